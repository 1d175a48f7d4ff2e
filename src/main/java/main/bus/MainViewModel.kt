/*
 * Derives the main screen's bottom navigation state: each tab's icon and text color follow the
 * shared selectedTab value and the theme LiveData, so a change to either updates every tab.
 * selectedTab, visibleFlag and goneDataFlag sit in the companion, so every instance of this view
 * model shares them. The data tab's hint point is stored in KeyStore; getPointInfo turns it on
 * from a server action, and selecting tab 2 turns it off. A separate countdown keeps the ad
 * overlay hidden until it reaches 0.
 */
package main.bus

import android.graphics.Color
import android.graphics.drawable.Drawable
import android.view.View

import androidx.core.content.ContextCompat
import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.liveData
import androidx.lifecycle.map
import androidx.lifecycle.viewModelScope

import app.device.isGoogleMarket
import app.mainpoint.PointInfoService
import app.util.AppUtils
import app.util.ChannelStore
import app.util.KeyStore

import cn.britelor.component_bus.ComponentBus

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

import model.BaseViewModel

import theme.ThemeColors

class MainViewModel : BaseViewModel() {
    /**
     * The label follows the shared visibleFlag: true gives tab_data and false gives tab_point.
     */
    val dataTabText: LiveData<String> = liveData {
        emitSource(visibleFlag.map {
            if (it) AppUtils.instance.appContext.getString(R.string.tab_data)
            else AppUtils.instance.appContext.getString(R.string.tab_point)
        })
    }

    private val pointRepository = PointInfoService()

    //是否需要展开
    val expandedFlag = MutableLiveData<Boolean>(false)

    /**
     * The Night theme gets a darker red. Any other theme, including a null value, falls to the
     * else branch.
     */
    val navPointColor: LiveData<Int> = liveData {
        emitSource(theme.map {
            Color.parseColor(
                when (it) {
                    ThemeColors.Night -> "#9A0000"
                    else -> "#E01D0E"
                }
            )
        })
    }

    val navNewsIcon: LiveData<Drawable?> = liveData {
        emitSource(selectedTab.map { position ->
            ContextCompat.getDrawable(
                AppUtils.instance.appContext,
                when (position) {
                    0 -> R.drawable.cx_main_ic_news_selected
                    else -> R.drawable.cx_main_ic_news_unselected
                }
            )
        })
    }
    /**
     * Listening to both sources recomputes the color when either the theme or the selected tab
     * changes. The theme branch reads the current tab index, and a null index counts as not
     * selected.
     */
    val navNewsColor = MediatorLiveData<Int>().apply {
        this.addSource(theme) {
            val selected = selectedTab.value == 0
            this.postValue(getTabColor(selected))
        }

        this.addSource(selectedTab) {
            this.postValue(getTabColor(it == 0))
        }
    }
    val navNewsSelected = MutableLiveData<Boolean>(false)

    val navWeeklyIcon: LiveData<Drawable?> = liveData {
        emitSource(selectedTab.map { position ->
            ContextCompat.getDrawable(
                AppUtils.instance.appContext,
                when (position) {
                    1 -> R.drawable.cx_main_ic_weekly_selected
                    else -> R.drawable.cx_main_ic_weekly_unselected
                }
            )
        })
    }
    val navWeeklyColor = MediatorLiveData<Int>().apply {
        this.addSource(theme) {
            // Elvis binds tighter than ==, so this reads (value ?: 0) == 1. A null tab is treated
            // as tab 0, which gives false here.
            val selected = selectedTab.value ?: 0 == 1
            this.postValue(getTabColor(selected))
        }

        this.addSource(selectedTab) {
            this.postValue(getTabColor(it == 1))
        }
    }
    val navWeeklySelected = MutableLiveData<Boolean>(false)

    val navMiniIcon: LiveData<Drawable?> = liveData {
        emitSource(theme.map {
            ContextCompat.getDrawable(
                AppUtils.instance.appContext,
                when (it) {
                    ThemeColors.Night -> {
                        if (ChannelStore.instance.isGoogleMarket())
                            R.drawable.cx_main_ic_pointstore_dark
                        else
                            R.drawable.cx_main_ic_miniapp_dark
                    }
                    else -> {
                        if (ChannelStore.instance.isGoogleMarket())
                            R.drawable.cx_main_ic_pointstore
                        else
                            R.drawable.cx_main_ic_miniapp
                    }
                }
            )
        })
    }

    /**
     * 数据提示点是否显示的存储键
     */
    private val dataPointShowSaveKey = "DataPointShowSaveKey"
    /**
     * Mapping position 2 has a side effect: it clears the stored hint point. Because the mapping
     * runs only while navDataIcon is observed, the hint is cleared only when a view is watching
     * this icon.
     */
    val navDataIcon: LiveData<Drawable?> = liveData {
        emitSource(selectedTab.map { position ->
            ContextCompat.getDrawable(
                AppUtils.instance.appContext,
                when (position) {
                    2 -> {
                        setDataPointShown(false)
                        R.drawable.cx_main_ic_data_selected
                    }
                    else -> R.drawable.cx_main_ic_data_unselected
                }
            )
        })
    }
    val navDataColor = MediatorLiveData<Int>().apply {
        this.addSource(theme) {
            val selected = selectedTab.value ?: 0 == 2
            this.postValue(getTabColor(selected))
        }

        this.addSource(selectedTab) {
            this.postValue(getTabColor(it == 2))
        }
    }
    /**
     * The initial value is read from KeyStore once at construction, so the hint survives restarts
     * until tab 2 is shown.
     */
    val dataPointShown =
        MutableLiveData<Boolean>(KeyStore.getBoolean(dataPointShowSaveKey, false))
    val navSpecialIcon: LiveData<Drawable?> = liveData {
        emitSource(selectedTab.map { position ->
            ContextCompat.getDrawable(
                AppUtils.instance.appContext,
                when (position) {
                    3 -> R.drawable.cx_main_ic_special_selected
                    else -> R.drawable.cx_main_ic_special_unselected
                }
            )
        })
    }
    val navSpecialColor = MediatorLiveData<Int>().apply {
        this.addSource(theme) {
            val selected = selectedTab.value ?: 0 == 3
            this.postValue(getTabColor(selected))
        }

        this.addSource(selectedTab) {
            this.postValue(getTabColor(it == 3))
        }
    }
    val navSpecialSelected = MutableLiveData<Boolean>(false)

    companion object {
        // Tab indices used by the mappings above: 0 is news, 1 weekly, 2 data, 3 special.
        val selectedTab = MutableLiveData<Int>(0)
        var firstShow = true
        val visibleFlag = MutableLiveData<Boolean>(true)

        /** 数据 Tab 是否以广告图标展示（由 updateDataTabIcon 设置） */
        val goneDataFlag = MutableLiveData<Boolean>(false)
        var goneDataFlag2 = false

        // Returns goneDataFlag typed as read-only LiveData, so callers cannot post to it.
        fun isAD(): LiveData<Boolean> = goneDataFlag
    }

    //倒计时：每秒依次发出 3、2、1、0
    val adTimer
        get() = liveData(Dispatchers.Default) {
            // Each read of adTimer builds a new LiveData that starts counting only once it is
            // observed. It emits 3, 2, 1 and 0, one second apart. adVisibility keeps the instance
            // it read at construction, so it stays GONE for 3, 2 and 1 and becomes VISIBLE about
            // three seconds after observation starts.
            for (i in 3 downTo 0) {
                emit(i)
                delay(1000)
            }
        }

    /** 广告浮层倒计时结束后变为 VISIBLE */
    val adVisibility: LiveData<Int> = adTimer.map { if (it <= 0) View.VISIBLE else View.GONE }

    fun loadPointInfo() = getPointInfo()

    fun getPointInfo() {
        //获取提示点信息并按 action 处理
        viewModelScope.launch {
            // The fetch runs in viewModelScope, so it is cancelled when the view model is cleared.
            val result = pointRepository.getPointInfo()
            // On failure or null data, the coroutine returns without changing any state.
            if (!result.isSuccessAndDataNotNull()) {
                return@launch
            }
            val lstPointInfo = result.data!!
            lstPointInfo.forEach {
                when (it.action) {
                    3 -> {
                        setDataPointShown(true)
                    }
                    // Action 5 forwards to the News component through ComponentBus. Other actions
                    // are ignored, and duplicate entries repeat the same call.
                    5 -> {
                        ComponentBus
                            .with("News", "showChannelEditPoint").call()

                    }
                    else -> {
                    }
                }
            }
        }
    }

    /**
     * Reads theme.value at call time, not when the source fired. For example, Night with selected
     * true gives #FFC4C4C4, and a non-Night theme with selected false gives #FF808080.
     */
    fun getTabColor(selected: Boolean): Int {
        return Color.parseColor(
            when (theme.value) {
                ThemeColors.Night -> {
                    if (selected) "#FFC4C4C4" else "#FFAFAFAF"
                }
                else -> {
                    if (selected) "#FF181818" else "#FF808080"
                }
            }
        )
    }


    fun setDataPointShown(b: Boolean) {
        // The flag is saved before it is posted, so a new view model reads the same state.
        // postValue also allows calls from the coroutine in getPointInfo.
        KeyStore.putBoolean(dataPointShowSaveKey, b)
        dataPointShown.postValue(b)
    }
}
