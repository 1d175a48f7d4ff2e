/*
 * Holds the message list screen's state: a page counter, one-page list results posted as LiveData,
 * and Glide options that center-crop images with 3 dp rounded corners. formatTime turns a
 * timestamp into a short relative label in Chinese. getMessageList loads 20 items for the current
 * pageIndex, so callers change pageIndex before calling it to move between pages. The list load
 * and the read-flag call both run in viewModelScope.
 */
package app.message.list

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.bumptech.glide.load.MultiTransformation
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.bumptech.glide.request.RequestOptions
import com.zenmenix.android.component_message.message.service.MessageInfo
import com.zenmenix.android.lib_core.api.ApiResult
import app.util.DimensionUtils
import app.message.MessageService
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale
import model.BaseViewModel
import kotlinx.coroutines.launch

class MessageViewModel constructor() : BaseViewModel() {

    /**
     * Starts at 1 and is only read in this class; callers advance or reset it.
     */
    var pageIndex = 1
    fun formatTime(timeInMillis: Long): String {
        // 获取当前时间
        val now = System.currentTimeMillis()
        // 计算当前时间与指定时间之间的时间差
        val diff = now - timeInMillis
        // 将时间差转换为秒
        val seconds = diff / 1000

        // A negative difference means the timestamp is in the future, and the plain date is shown
        // for it.
        if (seconds < 0) {
            // 如果时间差为负数,则返回指定时间
            return SimpleDateFormat("yyyy/MM/dd", Locale.PRC).format(timeInMillis)
        } else if (seconds < 60) {
            // 如果时间差小于60秒,则返回“刚刚”
            return "刚刚"
        } else if (seconds < 3600) {
            // 如果时间差小于1小时,则返回“分钟前”
            return "${seconds / 60}分钟前"
        } else if (seconds < 86400) {
            // 如果时间差小于24小时,则返回“小时前”
            return "${seconds / 60 / 60}小时前"
        } else if (seconds < 86400 * 2) {
            // 如果时间差小于2天,则返回“昨天”
            val adjust = Calendar.getInstance().get(Calendar.HOUR_OF_DAY)
            // adjust is the hours since midnight today, and subtracting it tells whether the time
            // falls on the previous calendar day. At 10:00, a 30-hour gap gives 30 - 10 = 20,
            // under 24, so "yesterday". A 40-hour gap gives 30, so the date is shown.
            if (seconds / 60 / 60 - adjust < 24) {
                return "昨天"
            } else {
                return SimpleDateFormat("yyyy/MM/dd", Locale.PRC).format(timeInMillis)
            }

        } else {
            // 如果时间差大于2天,则返回指定时间
            return SimpleDateFormat("yyyy/MM/dd", Locale.PRC).format(timeInMillis)
        }
    }


    //圆角图片加载选项
    val requestOptions: RequestOptions =
        RequestOptions.bitmapTransform(MultiTransformation(CenterCrop(), RoundedCorners(DimensionUtils.dpToPx(3).toInt())))

    //消息列表
    val messageList = MutableLiveData<ApiResult<List<MessageInfo>>>()

    //消息数据提供服务对象
    val repository = MessageService()

    //载入消息
    fun getMessageList() {
        // The whole ApiResult is posted, so observers have to check it for success themselves.
        viewModelScope.launch {
            messageList.postValue(
                repository.getMessageList(
                    "2",
                    pageIndex,
                    20
                )
            )
        }
    }


    /**
     * 消息的读写状态
     */
    fun setReadMsg(operation: String, msgType: String, listId: List<String>) {
        //mark read
        viewModelScope.launch {
            // The call's result is discarded, and no LiveData is updated here.
            repository.setMsgReadFlag(operation, msgType, listId)
        }
    }

}
