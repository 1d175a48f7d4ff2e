package pay.vm

import base.BaseViewModel

/**
 * Declares no members of its own; all behaviour comes from BaseViewModel.
 */
class PlaceholderViewModel : BaseViewModel()
