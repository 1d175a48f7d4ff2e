/*
 * A view model that declares no members of its own.
 */
package pay.vm

import model.BaseViewModel

class PlaceholderViewModel : BaseViewModel()
