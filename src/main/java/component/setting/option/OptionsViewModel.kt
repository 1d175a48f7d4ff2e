/*
 * Backs a settings screen with observable values: night-theme state mapped from ThemeState, a
 * formatted cache-size string, image-loading and Wi-Fi-only flags stored in KeyStore, a
 * Google-channel flag and the login state fetched through ComponentBus. The cache size is measured
 * on the IO dispatcher in viewModelScope when the model is created and again after the cache is
 * cleared. The setters post the new value and write it under the same key it was first read from.
 */
package component.setting.option

import android.os.Build
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.liveData
import androidx.lifecycle.map
import androidx.lifecycle.viewModelScope
import cn.britelor.component_bus.ComponentBus
import device.isGoogleMarket
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import model.BaseViewModel
import theme.ThemeColors
import theme.ThemeState
import app.util.ChannelStore
import app.util.FileUtils
import app.util.KeyStore
import app.util.Logger2

class OptionsViewModel : BaseViewModel() {
    init {
        getAppCacheDirSize()
    }

    /**黑夜主题切换，true：黑夜，开启状态；false：非黑夜，关闭状态**/
    val themeSwitchLiveData = liveData {
        emitSource(
            ThemeState.themeColors.map {
                it == ThemeColors.Night
            }
        )
    }
    /**App缓存*/
    /**App缓存大小显示**/
    val cacheSize = MutableLiveData<String>("0MB")

    /**设置中的图片开关选项**/
    val loadImage = MutableLiveData(KeyStore.kv.getBoolean("ContentPageIsLoadImage", true))
    val wifiOnly = MutableLiveData(KeyStore.kv.getBoolean("wifiKey", false))


    /**是否为Google渠道**/
    val isGoogleChannel = liveData {
        emit(isGoogleMarket(ChannelStore))
    }

    /**登录状态**/
    val isLogin = liveData {
        // 从Usercenter组件，获取一个存储登录状态的LiveData
        val result1 = ComponentBus.with("Usercenter", "isLoginLiveData")
            .call()

        // If the bus call fails or returns no LiveData, nothing is emitted, so observers of
        // isLogin never receive a value.
        if (result1.isSuccess) {
            val liveData1 = (result1.data as LiveData<Boolean>?)


            liveData1?.let {
                emitSource(it)
            }

        }
    }

    /**
     * The caller suspends until the directory is cleared and the search history is removed, but
     * the size refresh is launched in viewModelScope, so cacheSize updates later.
     */
    suspend fun clearAppCacheDirSize() {
        withContext(Dispatchers.IO) {
            FileUtils.clearDirectory(FileUtils.getCacheDir2().toString())
            getAppCacheDirSize()
            clearSearchHistory()
        }
    }

    /**清除搜索历史**/
    fun clearSearchHistory(){
        KeyStore.kv.remove("APP_SEARCH")
        KeyStore.kv.remove("APP_MINI_SEARCH")
        KeyStore.kv.remove("APP_WE_NEWS_SEARCH")
    }

    /**获取缓存大小**/
    fun getAppCacheDirSize() {
        viewModelScope.launch(Dispatchers.IO) {
            try {
                FileUtils.getCacheDir2()?.let {
                    val fileSize = FileUtils.getSize(it)
                    // Worked example: 5,242,880 bytes gives KB 5120 and MB 5.0, shown as "5.00
                    // MB". Exactly 1,048,576 bytes gives MB equal to 1, which is not greater than
                    // 1, so it shows "1024.00 KB".
                    val KB = fileSize / 1024.toDouble()
                    val MB = KB / 1024.toDouble()
                    val GB = MB / 1024.toDouble()
                    cacheSize.postValue(
                        when {
                            GB > 1 -> String.format("%.2f GB", GB)
                            MB > 1 -> String.format("%.2f MB", MB)
                            else -> String.format("%.2f KB", KB)
                        }
                    )
                }
            } catch (e: Exception) {
                Logger2.log("OptionsViewModel ## getAppCacheDirSize: ${e.stackTraceToString()}")
            }
        }
    }

    /**切换图片加载是否显示**/
    fun setLoadImage(isLoadImage: Boolean) {
        // postValue publishes on the main thread later, while the KeyStore write happens at once.
        loadImage.postValue(isLoadImage)
        KeyStore.kv.putBoolean("ContentPageIsLoadImage", isLoadImage)
    }

    fun setWifiOnly(isWiFiOnly: Boolean) {
        wifiOnly.postValue(isWiFiOnly)
        KeyStore.kv.putBoolean("wifiKey", isWiFiOnly)
    }

    fun isAndroid10OrLater(): Boolean {
        // Q is API level 29.
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q
    }

    companion object
}
