/*
 * An empty view model that PlaylistAdapter gives to every row binding.
 */
package fm.playlist

import model.BaseViewModel

class PlaylistViewModel : BaseViewModel() {

}
