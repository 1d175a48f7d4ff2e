/*
 * Shows the mine tab's operation entries, each bound through data binding to the shared view
 * model, with this adapter as its display info. onViewHolderCreated binds each row once and
 * installs a click handler. The handler checks login, routes the item's url through ComponentBus
 * and then tells BubbleManager. onBindItem uses the item's code to pick which view model LiveData
 * drives the row's bubble, red point or title, and registers those observers through
 * observeForRow. Observers are tracked per holder in observerRemovers, so each bind first detaches
 * what the holder's previous bind added.
 */
package app.mine.operation

import adapter.ItemViewHolder
import adapter.core.ItemBinder
import android.graphics.Color
import android.text.InputFilter
import android.text.SpannableString
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import androidx.lifecycle.Observer
import app.databinding2.OperationItemBinding
import app.util.ThrottleGate
import bubble.BubbleManager
import cn.britelor.component_bus.ComponentBus
import com.zenmenix.android.component_mine.operation.OperationItemInfo
import com.growingio.android.sdk.autoburry.VdsAgent
import lannoto.MineBrIds
import lannoto.MineTabViewModel
import theme.ThemeColors
import tracking.ClickTracker

class OperationAdapter(
    val activity: FragmentActivity,
    data: List<OperationItemInfo>?,
    val lifecycleOwner: LifecycleOwner,
    val mViewModel: MineTabViewModel,
) : ItemBinder<OperationItemInfo>(
    layoutId = MineBrIds.layoutRes,
    dataList = data
) {
    /** Removes the observers that a row's last bind added, before the row is bound again. */
    private val observerRemovers = HashMap<ItemViewHolder, MutableList<() -> Unit>>()

    /**
     * Observes with the adapter's lifecycle owner, so an active owner gets the current value at
     * once. Records a remover under the holder so the next bind of that holder can detach this
     * observer.
     */
    private fun <T> observeForRow(holder: ItemViewHolder, data: LiveData<T>, observer: Observer<T>) {
        data.observe(lifecycleOwner, observer)
        observerRemovers.getOrPut(holder) { mutableListOf() }.add { data.removeObserver(observer) }
    }

    /**
     * A view without an OperationItemBinding returns early and never gets a click listener.
     */
    override fun onViewHolderCreated(holder: ItemViewHolder) {
        DataBindingUtil.bind<OperationItemBinding>(holder.itemView)?.apply {
            setViewModel(this@OperationAdapter.mViewModel)
            lifecycleOwner = this@OperationAdapter.lifecycleOwner
            setDisplayInfo(this@OperationAdapter)
        } ?: return

        holder.itemView.setOnClickListener {
            ClickTracker.track(it)
            VdsAgent.lambdaOnClick(it)
            // bindingAdapterPosition is negative while the holder is detached or being removed, so
            // those clicks are dropped, as are clicks ThrottleGate refuses.
            holder.bindingAdapterPosition.takeIf { index ->
                ThrottleGate.canClick() && index >= 0
            }?.run {
                val item = getItemAt(this)

                //登录判断
                if (mViewModel.loginState.value == false && item.isLogin == "1") {
                    ComponentBus
                        .with<Unit>("Usercenter", "showLoginPage")
                        .callSync()
                    return@run
                }

                // The activity is always passed; the url is added only when present, so an item
                // without one still sends the request.
                val request = ComponentBus.with<Unit>("Router", "urlResolve")
                request.params["activity"] = activity
                if (!item.url.isNullOrEmpty()) {
                    request.params["url"] = item.url
                }
                request.callSync()

                // Reached only by clicks that got past the login check.
                BubbleManager.handleOperationClick(item)//处理消息提示
            }
        }
    }

    override fun onBindItem(
        holder: ItemViewHolder,
        integralItemInfo: OperationItemInfo,
        position: Int
    ) {
        // Holders are reused for other items; without this, observers from an earlier bind would
        // keep posting into that earlier item and writing to this row's views.
        observerRemovers.remove(holder)?.forEach { it() }
        DataBindingUtil.findBinding<OperationItemBinding>(holder.itemView)?.apply {
            // ThemeColors.Night picks nigIcon and any other theme picks ligIcon. The choice goes
            // through postValue, so it reaches iconImageUrl on the main thread later.
            observeForRow(holder, mViewModel.themeColors) {
                integralItemInfo.iconImageUrl.postValue(
                    if (it == ThemeColors.Night) {
                        integralItemInfo.nigIcon
                    } else {
                        integralItemInfo.ligIcon
                    }
                )
            }

            setOperationItemInfo(integralItemInfo)

            // Codes not listed here fall through to the default bubble handling.
            when (integralItemInfo.code) {
                //我的评论 消息提示
                "myComments" -> observeForRow(holder, mViewModel.loadingMore) { isShow ->
                    if (isShow) {
                        integralItemInfo.isShowBubble.postValue(true)
                        integralItemInfo.isShowBubbleImage.postValue(false)
                        integralItemInfo.isShowRedPoint.postValue(false)
                        // rightTopText is read once each time loadingMore changes, not observed,
                        // so a change to rightTopText alone does not update this text.
                        bubbleTextView.text = mViewModel.rightTopText.value
                    } else {
                        integralItemInfo.isShowBubble.postValue(false)
                        integralItemInfo.isShowBubbleImage.postValue(false)
                        integralItemInfo.isShowRedPoint.postValue(false)
                    }
                }
                //签到item
                "dailyAttendance" -> observeForRow(holder, mViewModel.signInLiveData) { result ->
                    if (result.isSuccess) {
                        result.data?.let { data ->
                            integralItemInfo.isShowBubble.postValue(data.todayMarkRecord == "0")
                            bubbleTextView.text = data.markRecordMsg
                        }
                    } else {
                        integralItemInfo.isShowBubble.postValue(false)
                    }
                }
                "myMessage" -> {
                    observeForRow(holder, mViewModel.refreshing) { isShow ->
                        if (isShow) {
                            integralItemInfo.isShowBubble.postValue(true)
                            integralItemInfo.isShowBubbleImage.postValue(false)
                            integralItemInfo.isShowRedPoint.postValue(false)
                            // Same pattern, with refreshing and leftTopText. When refreshing is
                            // false, BubbleManager takes over the three bubble views.
                            bubbleTextView.text = mViewModel.leftTopText.value
                        } else {
                            integralItemInfo.isShowBubble.postValue(false)
                            integralItemInfo.isShowBubbleImage.postValue(false)
                            integralItemInfo.isShowRedPoint.postValue(false)

                            BubbleManager.bindBubbles(
                                itemInfo = integralItemInfo,
                                textView = bubbleTextView,
                                imgView = bubbleImage,
                                redImageView = redPoint
                            )
                        }
                    }
                }
                //用户积分
                "myPoints" -> observeForRow(holder, mViewModel.userInfoResult) {
                    // The default title is used for failed results and for "0积分". A null, empty or
                    // suffix-less string returns early and keeps whatever title the row already
                    // had.
                    var text: CharSequence = "我的积分"
                    if (it.isSuccessAndDataNotNull) {
                        val data = it.data as String?
                        if (data.isNullOrEmpty()) {
                            return@observeForRow
                        }
                        if (data != "0积分") {
                            if (!data.endsWith("积分", false)) {
                                return@observeForRow
                            }

                            // Colors everything before the two-character suffix: "120积分" has
                            // length 5, so the span covers indices 0 to 3, the "120".
                            text = SpannableString(data).apply {
                                val foregroundColorSpan =
                                    ForegroundColorSpan(Color.parseColor("#F34848"))
                                setSpan(
                                    foregroundColorSpan,
                                    0,
                                    this.length - 2,
                                    Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                                )
                            }
                        }
                    }
                    titleTextView.text = text
                }


                else -> {
                    // Limits the bubble text to four characters on default rows.
                    bubbleTextView.filters = arrayOf(InputFilter.LengthFilter(4))
                    // 默认红点和小气泡展示
                    observeForRow(holder, mViewModel.bubbleLiveData) {
                        // Each bubbleLiveData emission just reruns bindBubbles for this item; the
                        // emitted value itself is ignored.
                        BubbleManager.bindBubbles(
                            itemInfo = integralItemInfo,
                            textView = bubbleTextView,
                            imgView = bubbleImage,
                            redImageView = redPoint
                        )
                    }
                }
            }
        }
    }
}
