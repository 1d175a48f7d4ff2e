/*
 * Exposes the normal and selected player icon drawables and two visibility values as LiveData for
 * a layout to observe. The drawables are read from app resources once, when the view model is
 * constructed.
 */
package app.content.ui

import android.annotation.SuppressLint
import android.graphics.drawable.Drawable
import android.view.View
import androidx.lifecycle.MutableLiveData
import app.resources2.R2
import app.util.AppUtils
import model.BaseViewModel

class PlayerIconViewModel : BaseViewModel() {

    /**
     * The framework getDrawable is called without a theme, which is why the lint warning is
     * suppressed.
     */
    @SuppressLint("UseCompatLoadingForDrawables")
    val normalIcon: MutableLiveData<Drawable> = MutableLiveData(
        AppUtils.getAppContext().resources.getDrawable(
            R2.ResourceIds.iconNormal)
        )


    @SuppressLint("UseCompatLoadingForDrawables")
    val selectedIcon: MutableLiveData<Drawable> = MutableLiveData(
        AppUtils.getAppContext().resources.getDrawable(
            R2.ResourceIds.iconSelected)
    )

    val barVisibility: MutableLiveData<Int> = MutableLiveData(8)

    val loadingVisibility: MutableLiveData<Int> = MutableLiveData(View.VISIBLE)

}
