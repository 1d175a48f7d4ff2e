/*
 * Backs the saved-items screen. It fetches pages of saved items into collectListLiveData, using
 * lastCollectTime as the cursor, and toggles an item's saved state through the same repository. It
 * also supplies helpers for time labels, the first image of a '#'-separated list, the icon width
 * and a shared Glide transform. The screen width is cached after the first isWideScreen call.
 */
package collect

import android.annotation.SuppressLint
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.liveData
import androidx.lifecycle.viewModelScope
import app.util.AppUtils
import app.util.DimensionUtils
import app.util.ScreenUtils
import com.zenmenix.android.component_collect.collect.service.CollectListInfo
import com.zenmenix.android.lib_core.api.ApiResult
import kotlinx.coroutines.launch
import model.BaseViewModel
import app.collect.DimenIds
import app.collect2.CollectService
import java.text.SimpleDateFormat
import java.util.ArrayList
import java.util.Calendar
import java.util.Date

/**
 * 个人中心，我的收藏界面的viewModel
 */
internal class CollectFragmentViewModel : BaseViewModel() {
    private val repository = CollectService()

    //请求我的收藏列表数据LiveData
    val collectListLiveData = MutableLiveData<ApiResult<CollectListInfo>>()

    /**
     * The collect_time of the last item shown, which loadUserCollectList sends as the paging
     * cursor; stays 0 until the first page arrives.
     */
    var lastCollectTime = 0L

    //缓存的屏幕宽度
    private var screenWidthPx = 0

    /**
     * Built once as a center crop followed by 2 dp rounded corners; every caller of
     * avatarTransform() gets this same instance.
     */
    private val avatarTransform = com.bumptech.glide.request.RequestOptions.bitmapTransform(
        com.bumptech.glide.load.MultiTransformation(
            com.bumptech.glide.load.resource.bitmap.CenterCrop(),
            com.bumptech.glide.load.resource.bitmap.RoundedCorners(DimensionUtils.dpToPx(2).toInt())
        )
    )

    fun avatarTransform() = avatarTransform

    /**
     * The liveData builder calls collectOrCancleCollect once it is observed and emits that single
     * result; type is passed through as the action.
     */
    fun cancelCollect(articleId:String,type:Int) = liveData {
        emit(
            repository.collectOrCancleCollect(
                articleId = articleId,
                action = type
            )
        )
    }

    /**
     * 格式化收藏时间(时间戳)
     */
    @SuppressLint("SimpleDateFormat")
    fun formatCollectTime(timeInSecond: Long):String{
        val timestamp = timeInSecond * 1000L
        val diffSecond = (Calendar.getInstance().timeInMillis - Date(timestamp).time) / 1000
        // Within the last 24 hours (0..86400 s), 7300 s gives "2小时前", 150 s gives "2分钟前", 45 s
        // gives "刚刚", and exactly 3600 s falls to the minutes branch as "60分钟前". Future times (a
        // negative difference) and older ones use the date pattern.
        val formatTime =if (diffSecond in 0..24*60*60) {
            when {
                diffSecond > 60 * 60 -> {
                    "${(diffSecond / (60 * 60)).toInt()}小时前"
                }
                diffSecond <= 60 -> {
                    "刚刚"
                }
                else -> {
                    "${(diffSecond / 60).toInt()}分钟前"
                }
            }
        } else {
            SimpleDateFormat("yyyy/M/d").format(Date(timestamp))
        }
        return "收藏于 $formatTime"
    }

    /**
     * 加载用户收藏列表
     */
    fun loadUserCollectList(){
        viewModelScope.launch {
            // lastCollectTime is read when the coroutine runs, not when this method is called.
            // postValue hands the result to observers on the main thread.
            collectListLiveData.postValue(
                repository.getUserCollect(
                    collectTime = lastCollectTime
                )
            )
        }
    }

    /**
     * 是否是大屏
     */
    fun isWideScreen():Boolean{
        // Display metrics are read only while the cache is still 0, then reused. "Wide" means
        // wider than the PADDING_LARGE dimension in pixels.
        if (screenWidthPx <= 0){
            screenWidthPx = AppUtils.instance.getAppContext().resources.displayMetrics.widthPixels
        }
        return screenWidthPx > AppUtils.instance.getAppContext().resources.getDimensionPixelSize(DimenIds.PADDING_LARGE)
    }

    fun firstPicture(pics: String?): String {
        pics ?: return ""
        if (pics.isEmpty())
            return ""
        // "a#b" yields "a"; a string without '#' is returned whole.
        val images = pics.split("#")
        if (images.isNotEmpty())
            return images[0]
        return ""
    }

    /**
     * 计算item宽度
     */
    fun calcItemWidth(): Int {
        // Three columns share 36 dp of spacing. If the screen is 1080 px and dpToPx(36) is 108,
        // each item is (1080 - 108) / 3 = 324 px.
        return (ScreenUtils.instance.getScreenWidth() - DimensionUtils.dpToPx(12 * 3)
            .toInt()) / 3
    }

    // 图片
    var pictures: ArrayList<String> = arrayListOf()
        private set
}
