/*
 * Supports channel customization by exposing login state from the component bus, handing the
 * user's edited lists to ChannelRepository and uploading the stored selection. submitChannels
 * takes no list; it uploads what the repository returns when it runs and flushes the cached
 * selection only after the server accepts it.
 */
package channel

import androidx.lifecycle.LiveData
import androidx.lifecycle.liveData

import cn.britelor.component_bus.ComponentBus

import com.zenmenix.android.component_custom_channel.info.ChannelIdListInfo
import com.zenmenix.android.component_custom_channel.info.ChannelInfo
import com.zenmenix.android.component_custom_channel.info.CustomChannelInfo

import app.App
import app.channel.ChannelRepository
import app.channel.service.ChannelService
import app.json.JsonUtils
import app.json.TypeToken

import model.BaseViewModel

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class CustomChannelViewModel : BaseViewModel() {
    private val api = ChannelService()
    var changed: Boolean = false
    /**
     * On bus success the LiveData in result.data is mirrored through emitSource, a success with
     * null data emits nothing, and a failure emits false.
     */
    val isLoginLiveData = liveData {
        ComponentBus.with("Usercenter", "isLoginLiveData")
            .call()
            .let { result ->
                if (result.isSuccess) {
                    if (result.data != null) emitSource(result.data as LiveData<Boolean>)
                } else {
                    emit(false)
                }
            }
    }

    /**
     * 保存用户调整后的栏目
     */
    fun submitChannels(type: Int/**0大分类改1小分类 */) {
        // This runs on the application scope rather than this view model's scope, so clearing the
        // view model does not cancel it.
        App.applicationScope.launch(Dispatchers.IO) {
            val list = if (type == 0) {
                ChannelRepository.getSelectedChannels()
            } else {
                ChannelRepository.getMiniSelectedChannels()
            }
            val channels = list.map { ChannelIdListInfo(it.id) }
            // Type 0 sends the main selection with code 1 and any other type sends the mini
            // selection with code 2; e.g. type 1 with ids 7 and 9 sends CustomChannelInfo(2, [7,
            // 9]).
            val customChannelInfo = CustomChannelInfo(if (type == 0) 1 else 2, channels)
            val jsonType = SubmitChannels.CustomChannelInfoType().type
            (if (jsonType != null) JsonUtils.gson.adapter<CustomChannelInfo>(jsonType).toJson(customChannelInfo) else null)?.run {
                if (api.updateChannel(this).isSuccess()) {
                    //清除缓存
                    if (type == 0) ChannelRepository.flushSelectedChannels() else ChannelRepository.flushMiniSelectedChannels()
                }
            }
        }
    }

    fun updateChannels(
        type: Int,
        selectList: MutableList<ChannelInfo>,
        unSelectList: MutableList<ChannelInfo>
    ) {
        ChannelRepository.saveSelectedChannels(changed, type, selectList, unSelectList)
    }

    /**
     * json解析
     */
    private class SubmitChannels {
        /**
         * The subclass captures CustomChannelInfo as a generic runtime type for the JSON adapter.
         */
        class CustomChannelInfoType : TypeToken<CustomChannelInfo>()
    }
}
