package com.zenmenix.android.component_pay.fragment

import com.zenmenix.android.lib_core.base.BaseDialog
import kotlin.jvm.functions.Function1

/**
 * Shared stateless callback for the cancel button; it only dismisses.
 */
internal object DismissDialogAction : Function1<BaseDialog, Unit> {
  override fun invoke(dialog: BaseDialog) {
      dialog.dismiss()
  }
}
