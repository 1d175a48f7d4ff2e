/*
 * Shows one toast at a time. Every call funnels into replace() on the main thread, which cancels
 * the toast still held before showing the new one. Null or empty text shows nothing. The variants
 * differ only in duration, in whether the text comes from a string resource, and in whether an
 * icon is shown above the text.
 */
package app.util

import android.os.Handler
import android.os.Looper
import android.view.Gravity
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import android.widget.Toast
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes

/**
 * 应用内提示。可在任意线程调用，提示总在主线程弹出；新提示替换仍在显示的旧提示。
 */
object ToastUtils {
    @JvmField
    val instance: ToastUtils = this

    /**
     * Bound to the main looper, so blocks posted from any thread run on the UI thread.
     */
    private val mainHandler = Handler(Looper.getMainLooper())
    /**
     * Read and written only inside runOnMain blocks, so it needs no locking.
     */
    private var current: Toast? = null

    fun show(text: CharSequence?) = showText(text, Toast.LENGTH_SHORT)

    /**
     * The string is resolved on the calling thread. An unknown id throws
     * Resources.NotFoundException there, before anything is posted.
     */
    fun show(@StringRes resId: Int) = showText(AppUtils.appContext.getString(resId), Toast.LENGTH_SHORT)

    fun showToast(text: CharSequence?) = show(text)

    fun showToast(@StringRes resId: Int) = show(resId)

    /**
     * A toast with an icon above the text. Gravity 0 keeps the system position.
     */
    fun showToast(
        @DrawableRes iconRes: Int,
        text: CharSequence?,
        duration: Int = Toast.LENGTH_SHORT,
        gravity: Int = Gravity.CENTER
    ) {
        // With no text the toast is dropped even if an icon is given.
        if (text.isNullOrEmpty()) return
        runOnMain {
            val context = AppUtils.appContext
            val layout = LinearLayout(context).apply {
                orientation = LinearLayout.VERTICAL
                setGravity(Gravity.CENTER_HORIZONTAL)
                addView(ImageView(context).apply { setImageResource(iconRes) })
                addView(TextView(context).apply { this.text = text })
            }
            // Toasts with custom views are deprecated, hence the suppression.
            @Suppress("DEPRECATION")
            replace(Toast(context).apply {
                this.duration = duration
                view = layout
                if (gravity != 0) setGravity(gravity, 0, 0)
            })
        }
    }

    fun show(@DrawableRes iconRes: Int, text: CharSequence?, duration: Int, gravity: Int) = showToast(iconRes, text, duration, gravity)

    fun showToastRes(@StringRes resId: Int) = show(resId)

    fun showToastText(text: CharSequence?) = show(text)

    fun showText(text: CharSequence?) = show(text)

    fun showRes(@StringRes resId: Int) = show(resId)

    fun showResource(@StringRes resId: Int) = show(resId)

    fun showShort(text: CharSequence?) = show(text)

    fun showShort(@StringRes resId: Int) = show(resId)

    fun showError(text: CharSequence?) = show(text)

    fun showError(@StringRes resId: Int) = show(resId)

    fun showSuccess(text: CharSequence?) = show(text)

    fun showSuccess(@StringRes resId: Int) = show(resId)

    fun toast(text: CharSequence?) = show(text)

    fun toast(@StringRes resId: Int) = show(resId)

    /**
     * The server's acknowledgement for a news link, shown long since it is read in full.
     */
    fun showNewsAck(newsAck: CharSequence?) = showText(newsAck, Toast.LENGTH_LONG)

    fun showLong(text: CharSequence?) = showText(text, Toast.LENGTH_LONG)

    private fun showText(text: CharSequence?, duration: Int) {
        if (text.isNullOrEmpty()) return
        // The toast is built inside the main-thread block, since Toast must be created on a thread
        // with a looper.
        runOnMain { replace(Toast.makeText(AppUtils.appContext, text, duration)) }
    }

    /**
     * Cancelling before showing keeps a queue of toasts from piling up. Rapid calls show only the
     * newest.
     */
    private fun replace(toast: Toast) {
        current?.cancel()
        current = toast
        toast.show()
    }

    private fun runOnMain(block: () -> Unit) {
        // On the main thread the block runs at once. From other threads it is posted, so the call
        // returns before the toast appears.
        if (Looper.myLooper() == Looper.getMainLooper()) block() else mainHandler.post(block)
    }
}
