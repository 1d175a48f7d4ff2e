/*
 * A full-width, title-less loading dialog whose data-binding layout receives the dialog itself, so
 * bound views can read message, contentVisibility and visible. contentVisibility follows message,
 * and once the view is created each value of visible is passed to updateCancelable.
 */
package com.zenmenix.android.lib_core.dialog

import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.DialogFragment
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.liveData
import androidx.lifecycle.map
import com.zenmenix.android.lib_core.base.BaseDialog
import app.databinding4.LoadingDialogBinding
import app.DialogStyles
import app.LayoutIds

class LoadingDialog : BaseDialog() {

  val message = MutableLiveData<String>()

  val contentVisibility: LiveData<Boolean> = liveData {
    // Null or "" maps to false and any other text to true, and emitSource keeps following message
    // while the result is observed.
    emitSource(message.map { !it.isNullOrEmpty() })
  }

  val visible = MutableLiveData(true)

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    setStyle(DialogFragment.STYLE_NO_TITLE, DialogStyles.DEFAULT)
  }

  private lateinit var mBinding: LoadingDialogBinding

  override fun onCreateView(
    inflater: LayoutInflater,
    container: ViewGroup?,
    savedInstanceState: Bundle?
  ): View {
    dialog?.requestWindowFeature(Window.FEATURE_NO_TITLE)
    dialog?.window?.attributes?.apply {
      width = ViewGroup.LayoutParams.MATCH_PARENT
      height = ViewGroup.LayoutParams.WRAP_CONTENT
      // A dim amount of 1 fully darkens whatever lies behind the dialog.
      dimAmount = 1F
      gravity = Gravity.CENTER
    }
    dialog?.setCanceledOnTouchOutside(false)
    // The fragment is the owner, so the current value (true unless changed) is delivered once it
    // starts, and later changes follow.
    visible.observe(this) { updateCancelable(it) }
    mBinding = DataBindingUtil.inflate(
      inflater,
      LayoutIds.LOADING_DIALOG,
      container,
      false
    )
    mBinding.dialog = this
    mBinding.lifecycleOwner = this
    return mBinding.contentLayout
  }

}
