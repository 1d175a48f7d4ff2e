/*
 * Adds picture selection and cropping to BaseFragment. A PictureCallback is bound to this fragment
 * in onViewCreated, and its selected and cropped results are passed to two abstract handlers that
 * subclasses implement. Because binding happens in onViewCreated, openPictureSelector and
 * openPictureCropper should only be called once the view has been created.
 */
package com.zenmenix.android.lib_core.base

import android.net.Uri
import android.os.Bundle
import android.view.View
import app.util.PictureCallback

abstract class BaseFragmentExtendPictures @JvmOverloads constructor(
    sign: String = "",
    themeStatusBarDarkDay: Boolean = true,
    themeStatusBarDarkNight: Boolean = false
) : BaseFragment(sign, themeStatusBarDarkDay, themeStatusBarDarkNight) {

    private val pictureCallback: PictureCallback = object : PictureCallback() {
        override fun onSelected(success: Boolean, code: Int, uri: Uri?) {
            onPictureSelected(success, code, uri)
        }

        override fun onCropped(success: Boolean, code: Int, uri: Uri?) {
            onPictureCropped(success, code, uri)
        }
    }

    fun openPictureSelector() = pictureCallback.openSelector()
    fun openPictureCropper() = pictureCallback.openCropper()

    abstract fun onPictureSelected(success: Boolean, code: Int, uri: Uri?)
    abstract fun onPictureCropped(success: Boolean, code: Int, uri: Uri?)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        pictureCallback.bindSelector(this)
        pictureCallback.bindCropper(this)
    }

}
