package app.audio

import base.BaseViewModel

/**
 * Adds no members of its own, so all behaviour comes from BaseViewModel.
 */
class AudioPlaceholderViewModel : BaseViewModel() {

}
