/*
 * mUrl is unset until readArguments copies the bundle's "url" string into it.
 */
package pay.vm

import android.os.Bundle

import model.BaseViewModel

open class WebUrlViewModel : BaseViewModel() {

    lateinit var mUrl: String

    companion object

    fun readArguments(bundle: Bundle?) {
        mUrl = bundle?.getString("url", "")!!
    }
}
