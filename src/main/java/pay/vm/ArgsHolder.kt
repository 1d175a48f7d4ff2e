/*
 * An open view model with no state beyond an empty companion object.
 */
package pay.vm

import model.BaseViewModel

open class ArgsHolder : BaseViewModel() {

    companion object
}
