/*
 * A concrete view model that adds nothing to BaseViewModel.
 */
package app.audio

import model.BaseViewModel

class FallbackViewModel : BaseViewModel()
