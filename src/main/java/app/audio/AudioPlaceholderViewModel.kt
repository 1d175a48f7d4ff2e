/*
 * Empty view model that only inherits what BaseViewModel provides.
 */
package app.audio

import model.BaseViewModel

class AudioPlaceholderViewModel : BaseViewModel() {

}
