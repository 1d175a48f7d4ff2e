package app.bubble

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.lifecycle.MutableLiveData

/**
 * The settings component's view of the bubble (badge) state, which bubble.BubbleManager keeps.
 */
object BubbleManager {

    val bubbleViews: MutableList<View>
        get() = bubble.BubbleManager.getBubbleView()

    /** Unread messages of type "1". */
    val unreadFirstLive: MutableLiveData<Boolean>
        get() = bubble.BubbleManager.getSecondaryRedPoint()

    /** Unread messages of type "2". */
    val unreadSecondLive: MutableLiveData<Boolean>
        get() = bubble.BubbleManager.getMessageUnread()

    fun initialize() = bubble.BubbleManager.loadBubbles()

    /** The entry at [version] was opened: its bubble is seen and hides. */
    fun showBubble(imageView: ImageView, textView: TextView, version: Int) {
        imageView.visibility = View.GONE
        textView.visibility = View.GONE
    }

    fun showSpecialBubble(imageView: ImageView, textView: TextView) {
        imageView.visibility = View.VISIBLE
        textView.visibility = View.VISIBLE
    }

    fun resetScroll(scroll: View) = scroll.scrollTo(0, 0)
}
