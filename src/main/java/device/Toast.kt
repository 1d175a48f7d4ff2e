package device

import androidx.fragment.app.Fragment
import app.util.ToastUtils

/** Shows [text] as a short toast from a fragment. */
fun Fragment.toast(text: CharSequence?) = ToastUtils.show(text)
