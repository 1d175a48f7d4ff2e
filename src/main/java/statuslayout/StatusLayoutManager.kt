package statuslayout

import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ProgressBar
import android.widget.TextView

/**
 * Shows a loading or error state in place of a content view: the content is wrapped in a frame
 * whose status views cover it. A tap on the error view calls [onRetry].
 */
class StatusLayoutManager(private val contentView: View, private val onRetry: () -> Unit) {

    private val frame: FrameLayout = FrameLayout(contentView.context)

    private val loadingView: View = FrameLayout(contentView.context).apply {
        addView(ProgressBar(context), FrameLayout.LayoutParams(
            ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.CENTER))
        isClickable = true
    }

    private val errorView: View = TextView(contentView.context).apply {
        text = "加载失败，点击重试"
        gravity = Gravity.CENTER
        setOnClickListener { onRetry() }
    }

    init {
        (contentView.parent as? ViewGroup)?.let { parent ->
            val index = parent.indexOfChild(contentView)
            val params = contentView.layoutParams
            parent.removeViewAt(index)
            // in a FragmentContainerView the frame stands for the fragment's view
            frame.setTag(androidx.fragment.R.id.fragment_container_view_tag, contentView.getTag(androidx.fragment.R.id.fragment_container_view_tag))
            parent.addView(frame, index, params)
        }
        val match = ViewGroup.LayoutParams.MATCH_PARENT
        frame.addView(contentView, FrameLayout.LayoutParams(match, match))
        frame.addView(loadingView, FrameLayout.LayoutParams(match, match))
        frame.addView(errorView, FrameLayout.LayoutParams(match, match))
        showContent()
    }

    fun showLoading() = show(loadingView)

    fun showError() = show(errorView)

    fun showContent() = show(contentView)

    private fun show(view: View) {
        contentView.visibility = if (view === contentView) View.VISIBLE else View.INVISIBLE
        loadingView.visibility = if (view === loadingView) View.VISIBLE else View.GONE
        errorView.visibility = if (view === errorView) View.VISIBLE else View.GONE
    }
}
