/*
 * readArguments sets mOrderSn from the bundle, and it must run before mOrderSn is read.
 */
package pay.vm

import android.os.Bundle

import model.BaseViewModel

open class OrderSnViewModel : BaseViewModel() {
    lateinit var mOrderSn: String

    companion object

    fun readArguments(bundle: Bundle?) {
        mOrderSn = bundle?.getString("bundle_key_order_sn", "")!!
    }
}
