/*
 * A view model with no members of its own; everything comes from BaseViewModel.
 */
package fm.playlist

import model.BaseViewModel

class DefaultViewModel : BaseViewModel() {

}
