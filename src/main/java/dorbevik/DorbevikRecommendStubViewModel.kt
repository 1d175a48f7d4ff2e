/*
 * Empty view model that only inherits what BaseViewModel provides.
 */
package dorbevik

import model.BaseViewModel

class DorbevikRecommendStubViewModel : BaseViewModel() {
}
