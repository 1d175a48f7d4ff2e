/*
 * Keeps the main and mini channel lists in step between a remote channel service, JSON stored
 * through DefaultHandler and ChannelRepository, and exposes the results to other components as
 * ComponentBus actions and LiveData. The init actions first apply the app config's channel_show
 * and channel_hide lists, which also write the default selected IDs. They then fetch the user's
 * list and fetch it again whenever the login LiveData emits true. A logged-in user with a
 * non-empty server list gets any stored force list spliced in at its configured positions, and the
 * resulting selection is sent back to the server; otherwise the stored default list is used. Each
 * load ends by posting the repository's selected channels as a JSON array to the matching
 * LiveData.
 */
package app.customchannel

import android.content.Intent
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.liveData
import app.App
import app.channel.ChannelRepository
import app.channel.service.ChannelService
import app.init.LibInitializer
import app.json.JsonUtils
import app.json.TypeToken
import app.util.AppUtils
import app.util.DefaultHandler
import cn.britelor.component_bus.ComponentBus
import cn.britelor.component_bus.Result
import cn.britelor.component_bus.annotation.Action
import cn.britelor.component_bus.annotation.Component
import com.zenmenix.android.component_custom_channel.CustomChannelContainerActivity
import com.zenmenix.android.component_custom_channel.info.ChannelIdListInfo
import com.zenmenix.android.component_custom_channel.info.ChannelInfo
import com.zenmenix.android.component_custom_channel.info.CustomChannelInfo
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import org.json.JSONObject

@Component(componentName = "CustomChannel")
object CustomChannelComponent {
    /**
     * Built with the liveData builder, so its block runs only once the LiveData gains an active
     * observer. It mirrors the Usercenter component's login LiveData through emitSource. A failed
     * bus call emits false once. A successful call whose data is null emits nothing, so observers
     * are never called.
     */
    private val isLoginLiveData: LiveData<Boolean> = liveData {
        val result = ComponentBus.with("Usercenter", "isLoginLiveData").call() as Result<LiveData<Boolean>>
        if (result.isSuccess) {
            val liveData = result.data
            if (liveData != null) {
                emitSource(liveData)
            }
        } else {
            emit(false)
        }
    }
    /**
     * Holds the selected main channels as a JSON array of ChannelInfo, posted by getUserChannel
     * and loadLocalChannels. It is null when no type could be built for serialization.
     */
    private val channelLiveData = MutableLiveData<String?>()
    /**
     * Mini-channel counterpart of channelLiveData, posted by getUserMiniChannel and
     * loadLocalMiniChannels.
     */
    private val miniChannelLiveData = MutableLiveData<String?>()
    /**
     * Within this object the only write is the -1 from resetPositions; other values come from
     * callers through getMutableSwitchPosition.
     */
    private val switchPositionLiveData = MutableLiveData<Int>()
    private val miniSwitchPositionLiveData = MutableLiveData<Int>()

    /**
     * 频道初始化：应用频道配置并获取用户频道，之后每次登录时重新获取用户频道。
     */
    @Action(actionName = "channelInit")
    fun channelInit() {
        // Runs on the main dispatcher because LiveData.observeForever must be called on the main
        // thread.
        App.applicationScope.launch(Dispatchers.Main) {

            // The config is applied synchronously before getUserChannel starts its coroutine, so
            // ChannelsDefault and the repository's show and hide lists exist before the fallback
            // path reads them.
            if (LibInitializer.getAppInfo() != null) {
                applyChannelConfig(LibInitializer.getAppInfo()!!)
            }
            getUserChannel()
            // Once the builder emits, the new observer gets the current value, so for an already
            // logged-in user getUserChannel runs a second time right after the call above. Each
            // call to channelInit registers one more observer that is never removed.
            getIsLoginLiveData().observeForever { isLogin ->
                if (isLogin) {
                    getUserChannel()
                }
            }
        }
    }

    /**
     * 根据频道ID查找频道，并以JSON形式返回频道详情。
     */
    @Action(actionName = "getChannelById")
    fun getChannelById(channelId: String): Result<String> {
        // Linear scan of the shown channels in which the first matching id wins. When nothing
        // matches, the loop ends and an error result is returned.
        for (item in ChannelRepository.getShowChannels()) {
            if (item.id == channelId) {
                // The anonymous TypeToken subclass captures the full generic type so the JSON
                // adapter can be built for it.
                val type = object : TypeToken<ChannelInfo>() {}.type
                val json = if (type != null) JsonUtils.getGson().adapter<ChannelInfo>(type).toJson(item) else null
                return Result.resultSuccess(data = json)
            }
        }
        return Result.resultError(msg = "找不到对应频道")
    }

    /**
     * 获取频道信息的LiveData。
     */
    @Action(actionName = "channelLiveData")
    fun getChannelLiveData(): LiveData<String?> = channelLiveData

    fun getMutableChannelLiveData(): MutableLiveData<String?> = channelLiveData

    @Action(actionName = "miniChannelLiveData")
    fun getMiniChannelLiveData(): LiveData<String?> = miniChannelLiveData

    fun getMutableMiniChannelLiveData(): MutableLiveData<String?> = miniChannelLiveData

    /**
     * 当前选中频道位置的可变LiveData。
     */
    fun getMutableSwitchPosition() = switchPositionLiveData

    fun getMutableMiniSwitchPosition() = miniSwitchPositionLiveData

    /**
     * 获取用户频道：已登录时从服务端拉取用户定制的频道，拉取失败或为空时使用 ChannelsDefault 缓存；
     * 最后发布当前选中的频道。
     */
    @Synchronized
    fun getUserChannel() {
        // The lock covers only launching the coroutine. The body runs after this method returns,
        // so overlapping calls each run their own fetch.
        App.applicationScope.launch {
            // The login state is queried fresh over the bus rather than read from isLoginLiveData.
            val isLoginResult = ComponentBus.with("Usercenter", "isLogin").call()
            // Only a successful call whose data is exactly true counts as logged in. Otherwise
            // nothing is fetched or saved, and only the current selection is posted at the end.
            if (isLoginResult.isSuccess && isLoginResult.data == true) {
                val channelService = ChannelService()
                val response = channelService.getChannel()
                // A failed or empty response goes to the ChannelsDefault fallback below instead of
                // clearing the subscribed list.
                if (response.isSuccess && !response.data.isNullOrEmpty()) {
                    var subscribedList = response.data!!.filterNotNull().toMutableList()
                    // ChannelsForce holds a JSON list of ChannelIdListInfo whose channelId and
                    // position fields drive the splice below.
                    var defaultChannelsJson = DefaultHandler.getNullableString("ChannelsForce")
                    // With no force list, the server list is saved unchanged and nothing is sent
                    // back to the server.
                    if (defaultChannelsJson.isNullOrEmpty()) {
                        ChannelRepository.saveSubscribedChannels(subscribedList)
                    } else {
                        // 先从远端频道列表中移除需要强制显示的频道，再按运营配置的position将其重新插入
                        defaultChannelsJson?.run {
                            val gson = JsonUtils.getGson()
                            val type = object : TypeToken<List<ChannelIdListInfo>>() {}.type
                            val forceChannelIdList = if (type != null) {
                                gson.adapter<List<ChannelIdListInfo>>(type).fromJson(defaultChannelsJson)
                            } else null
                            // The force list is removed right after it is read, so it is applied
                            // at most once, whatever happens to the update below.
                            DefaultHandler.remove("ChannelsForce")
                            // Each forced id is first filtered out of the server list, so
                            // reinserting it cannot leave a duplicate.
                            forceChannelIdList?.forEach {
                                subscribedList =
                                    subscribedList.filter { channel -> channel.channelId != it.channelId }
                                        as MutableList<ChannelIdListInfo>
                            }
                            // Inserts run in force-list order, so each one shifts the ones after
                            // it. Example: list [A,B,C,D,E] with position 3 gives index 2, so the
                            // item goes before C. Positions below 1 are not inserted; positions
                            // past the current last index append the item at the end.
                            forceChannelIdList?.forEach {
                                val insertionIndex = it.position - 1 // 将 1 基运营配置索引转换为 0 基位置列表索引
                                if (insertionIndex >= 0) {
                                    // 按运营配置的position插入到远端已订阅列表
                                    subscribedList.add(insertionIndex.coerceAtMost(subscribedList.size), it)
                                }
                            }
                            // The list is saved before getSelectedChannels is read, so the
                            // selection sent to the server reflects the spliced list.
                            ChannelRepository.saveSubscribedChannels(subscribedList)
                            // 将当前选中的频道同步到远端
                            val selectedChannels = ChannelRepository.getSelectedChannels()
                                .map { channeldata -> ChannelIdListInfo(channelId = channeldata.id) }
                            // The first argument is 1 for the main list and 2 in the mini path;
                            // the selection is sent as id-only entries.
                            val customChannelInfo = CustomChannelInfo(1, selectedChannels)
                            val channelType = object : TypeToken<CustomChannelInfo>() {}.type
                            val data = if (channelType != null) {
                                gson.adapter<CustomChannelInfo>(channelType).toJson(customChannelInfo)
                            } else null
                            data?.let {
                                // flushSelectedChannels runs only when the update call reports
                                // success.
                                val update = channelService.updateChannel(data)
                                if (update.isSuccess) {
                                    ChannelRepository.flushSelectedChannels()
                                }
                            }
                        }
                    }
                } else {
                    // ChannelsDefault is written by applyChannelConfig. If it is missing or parses
                    // to null, the repository keeps its previous subscribed list.
                    val channelsJson = DefaultHandler.getNullableString("ChannelsDefault")
                    channelsJson?.run {
                        val gson = JsonUtils.getGson()
                        val type = object : TypeToken<List<ChannelIdListInfo>>() {}.type
                        val subscribedChannels = if (type != null) {
                            gson.adapter<List<ChannelIdListInfo>>(type).fromJson(this)
                        } else null

                        subscribedChannels?.also { ChannelRepository.saveSubscribedChannels(it) }
                    }
                }
            }
            // Reached on every path, including logged out, so each getUserChannel call posts
            // exactly once.
            val selectedChannels = ChannelRepository.getSelectedChannels()
            val type = object : TypeToken<List<ChannelInfo>>() {}.type
            // postValue is used because the coroutine may run off the main thread. If several
            // posts land before the main thread runs, observers see only the last one.
            getMutableChannelLiveData().postValue(
                if (type != null) JsonUtils.getGson().adapter<List<ChannelInfo>>(type).toJson(selectedChannels) else null
            )
        }
    }

    /**
     * 从本地缓存加载频道：优先使用 ChannelsDevice，为空时使用 ChannelsDefault。
     */
    fun loadLocalChannels() {
        // Starts empty and is saved even when parsing throws. Example: both keys blank and the
        // parse fails or yields null, so an empty subscribed list replaces the previous one.
        val defaultSubscribedChannels: MutableList<ChannelIdListInfo> = mutableListOf()
        try {
            val handler = DefaultHandler
            // ChannelsDevice takes priority. Example: ChannelsDevice is "" or whitespace, so the
            // ChannelsDefault text is parsed instead.
            val channelsJson = handler.getString("ChannelsDevice", "")
            val selectedChannelsJson =
                if (channelsJson.isNullOrBlank()) handler.getString("ChannelsDefault", "") else channelsJson
            val type = object : TypeToken<List<ChannelIdListInfo>>() {}.type
            val channels = if (type != null) {
                JsonUtils.getGson().adapter<List<ChannelIdListInfo>>(type).fromJson(selectedChannelsJson)
            } else null
            channels?.also {
                defaultSubscribedChannels.addAll(it)
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
        // This runs unconditionally, outside the try, replacing whatever subscribed list the
        // repository held.
        ChannelRepository.saveSubscribedChannels(defaultSubscribedChannels)
        val selectedChannels = ChannelRepository.getSelectedChannels()
        val type = object : TypeToken<List<ChannelInfo>>() {}.type
        // Runs synchronously in the caller's thread, and postValue makes that safe from any
        // thread.
        channelLiveData.postValue(
            if (type != null) JsonUtils.getGson().adapter<List<ChannelInfo>>(type).toJson(selectedChannels) else null
        )
    }

    /**
     * 获取用户迷你频道，逻辑同 getUserChannel，使用 ChannelsMiniForce、ChannelsMiniDefault 缓存。
     */
    @Synchronized
    fun getUserMiniChannel() {
        // Same flow as getUserChannel, but it fetches with getMiniChannel and uses the mini
        // repository methods and the mini storage keys.
        App.applicationScope.launch {
            val isLoginResult = ComponentBus.with("Usercenter", "isLogin").call()
            if (isLoginResult.isSuccess && isLoginResult.data == true) {
                val channelService = ChannelService()
                val response = channelService.getMiniChannel()
                if (response.isSuccess && !response.data.isNullOrEmpty()) {
                    var subscribedList = response.data!!.filterNotNull().toMutableList()
                    var defaultChannelsJson =
                        DefaultHandler.getNullableString("ChannelsMiniForce")
                    if (defaultChannelsJson.isNullOrEmpty()) {
                        ChannelRepository.saveMiniSubscribedChannels(subscribedList)
                    } else {
                        // 先从远端频道列表中移除需要强制显示的频道，再按运营配置的position将其重新插入
                        defaultChannelsJson?.run {
                            val gson = JsonUtils.getGson()
                            val type = object : TypeToken<List<ChannelIdListInfo>>() {}.type
                            val forceChannelIdList = if (type != null) {
                                gson.adapter<List<ChannelIdListInfo>>(type).fromJson(defaultChannelsJson)
                            } else null
                            // The mini force list is cleared after parsing, so it is applied at
                            // most once.
                            DefaultHandler.remove("ChannelsMiniForce")
                            forceChannelIdList?.forEach {
                                subscribedList =
                                    subscribedList.filter { channel -> channel.channelId != it.channelId }
                                        as MutableList<ChannelIdListInfo>
                            }
                            forceChannelIdList?.forEach {
                                // Same index rule as the main list: position 1 maps to index 0,
                                // positions below 1 are skipped and later ones append at the end.
                                val insertionIndex = it.position - 1
                                // 将 1 基运营配置索引转换为 0 基位置列表索引
                                if (insertionIndex >= 0) subscribedList.add(
                                    insertionIndex.coerceAtMost(subscribedList.size),
                                    it
                                )
                            }
                            ChannelRepository.saveMiniSubscribedChannels(subscribedList)
                            // 将当前选中的频道同步到远端
                            val selectedChannels = ChannelRepository.getMiniSelectedChannels()
                                .map { channeldata -> ChannelIdListInfo(channelId = channeldata.id) }
                            // The value 2 distinguishes this mini update from the main-list
                            // update, which passes 1.
                            val customChannelInfo = CustomChannelInfo(2, selectedChannels)
                            val channelType = object : TypeToken<CustomChannelInfo>() {}.type
                            val data = if (channelType != null) {
                                gson.adapter<CustomChannelInfo>(channelType).toJson(customChannelInfo)
                            } else null
                            data?.let {
                                val update = channelService.updateChannel(data)
                                if (update.isSuccess) {
                                    ChannelRepository.flushMiniSelectedChannels()
                                }
                            }
                        }
                    }
                } else {
                    // Fallback when the mini fetch fails or is empty. ChannelsMiniDefault is
                    // written by applyMiniChannelConfig.
                    val channelsJson =
                        DefaultHandler.getNullableString("ChannelsMiniDefault")
                    channelsJson?.run {
                        val gson = JsonUtils.getGson()
                        val type = object : TypeToken<List<ChannelIdListInfo>>() {}.type
                        val subscribedChannels = if (type != null) {
                            gson.adapter<List<ChannelIdListInfo>>(type).fromJson(this)
                        } else null
                        subscribedChannels?.also {
                            ChannelRepository.saveMiniSubscribedChannels(
                                it
                            )
                        }
                    }
                }
            }
            // Reached on every path, so each call posts the mini selection once.
            val selectedChannels = ChannelRepository.getMiniSelectedChannels()
            val type = object : TypeToken<List<ChannelInfo>>() {}.type
            getMutableMiniChannelLiveData().postValue(
                if (type != null) JsonUtils.getGson().adapter<List<ChannelInfo>>(type).toJson(selectedChannels) else null
            )
        }
    }

    /**
     * 从本地缓存加载迷你频道：优先使用 ChannelsMiniDevice，为空时使用 ChannelsMiniDefault。
     */
    fun loadLocalMiniChannels() {
        val defaultSubscribedChannels: MutableList<ChannelIdListInfo> = mutableListOf()
        try {
            val handler = DefaultHandler
            // ChannelsMiniDevice wins unless it is null or blank, in which case
            // ChannelsMiniDefault is parsed.
            val channelsJson = handler.getString("ChannelsMiniDevice", "")
            val selectedChannelsJson =
                if (channelsJson.isNullOrBlank()) handler.getString("ChannelsMiniDefault", "") else channelsJson
            val type = object : TypeToken<List<ChannelIdListInfo>>() {}.type
            val channels = if (type != null) {
                JsonUtils.getGson().adapter<List<ChannelIdListInfo>>(type).fromJson(selectedChannelsJson)
            } else null
            channels?.also {
                defaultSubscribedChannels.addAll(it)
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
        // Saved unconditionally, so a failed parse leaves an empty mini subscribed list.
        ChannelRepository.saveMiniSubscribedChannels(defaultSubscribedChannels)
        val selectedChannels = ChannelRepository.getMiniSelectedChannels()
        val type = object : TypeToken<List<ChannelInfo>>() {}.type
        miniChannelLiveData.postValue(
            if (type != null) JsonUtils.getGson().adapter<List<ChannelInfo>>(type).toJson(selectedChannels) else null
        )
    }

    /**
     * 解析配置中的 channel 数据：channel_show 中的频道标记为显示并记录默认选中状态，
     * channel_hide 中的频道标记为隐藏；选中的频道保存到 ChannelsDefault，再同步频道列表。
     */
    @Synchronized
    fun applyChannelConfig(config: JSONObject) {
        // optJSONObject returns null when "channel" is missing or not an object. Example: no
        // "channel" key, so both lists are null, ChannelsDefault becomes "[]" and syncChannelList
        // receives two nulls.
        val channelObj: JSONObject? = config.optJSONObject("channel")
        val showChannels: String? = channelObj?.optJSONArray("channel_show")?.toString()
        val hideChannels: String? = channelObj?.optJSONArray("channel_hide")?.toString()
        val gson = JsonUtils.getGson()
        val showList = showChannels?.let {
            val type = object : TypeToken<List<ChannelInfo>>() {}.type
            if (type != null) gson.adapter<List<ChannelInfo>>(type).fromJson(showChannels) else null
        }
        val hideList = hideChannels?.let {
            val type = object : TypeToken<List<ChannelInfo>>() {}.type
            if (type != null) gson.adapter<List<ChannelInfo>>(type).fromJson(hideChannels) else null
        }

        // default_select keeps the config's select value next to select and isShow marks the entry
        // as shown.
        showList?.forEach { show ->
            show.isShow = 1
            show.default_select = show.select
        }
        hideList?.forEach { hide -> hide.isShow = 0 }
        val savedChannels = mutableListOf<ChannelIdListInfo>()
        // Only entries whose select is exactly 1 are saved, in channel_show order, as id-only
        // entries.
        showList?.forEachIndexed { index, channel ->
            if (channel.select == 1) savedChannels.add(ChannelIdListInfo(channel.id))
        }
        val channelType = object : TypeToken<List<ChannelIdListInfo>>() {}.type
        val data = if (channelType != null) {
            gson.adapter<List<ChannelIdListInfo>>(channelType).toJson(savedChannels)
        } else null
        // Each call overwrites ChannelsDefault, the fallback read by getUserChannel and
        // loadLocalChannels.
        data?.also { DefaultHandler.putString("ChannelsDefault", it) }
        // The repository receives the marked show and hide lists; either may be null.
        ChannelRepository.syncChannelList(
            showList,
            hideList
        )
    }

    /**
     * 迷你频道配置，逻辑同 applyChannelConfig，选中的频道保存到 ChannelsMiniDefault。
     */
    @Synchronized
    fun applyMiniChannelConfig() {
        // The non-null assertion requires mini config to be present. miniChannelInit checks for it
        // before calling, and any other caller must do the same or get an exception.
        val config = LibInitializer.getAppMiniInfo()!!
        val channelObj: JSONObject? = config.optJSONObject("channel")
        val showChannels: String? = channelObj?.optJSONArray("channel_show")?.toString()
        val hideChannels: String? = channelObj?.optJSONArray("channel_hide")?.toString()
        val gson = JsonUtils.getGson()
        val showList = showChannels?.let {
            val type = object : TypeToken<List<ChannelInfo>>() {}.type
            if (type != null) gson.adapter<List<ChannelInfo>>(type).fromJson(showChannels) else null
        }
        val hideList = hideChannels?.let {
            val type = object : TypeToken<List<ChannelInfo>>() {}.type
            if (type != null) gson.adapter<List<ChannelInfo>>(type).fromJson(hideChannels) else null
        }

        // Marks mini entries in the same way as the main config: shown entries keep their select
        // value in default_select.
        showList?.forEach { show ->
            show.isShow = 1
            show.default_select = show.select
        }
        hideList?.forEach { hide -> hide.isShow = 0 }
        val savedChannels = mutableListOf<ChannelIdListInfo>()
        showList?.forEachIndexed { index, channel ->
            if (channel.select == 1) savedChannels.add(ChannelIdListInfo(channel.id))
        }
        val channelType = object : TypeToken<List<ChannelIdListInfo>>() {}.type
        val data = if (channelType != null) {
            gson.adapter<List<ChannelIdListInfo>>(channelType).toJson(savedChannels)
        } else null
        // Overwrites ChannelsMiniDefault, the fallback read by getUserMiniChannel and
        // loadLocalMiniChannels.
        data?.also { DefaultHandler.putString("ChannelsMiniDefault", it) }
        ChannelRepository.syncMiniChannelList(
            showList,
            hideList
        )
    }

    /**
     * 获取登录状态的LiveData。
     */
    fun getIsLoginLiveData(): LiveData<Boolean> = isLoginLiveData

    /**
     * 迷你频道初始化：应用迷你频道配置并获取用户迷你频道，之后每次登录时重新获取。
     */
    @Action(actionName = "miniChannelInit")
    fun miniChannelInit() {
        // Main dispatcher for the same reason as channelInit: observeForever must be called on the
        // main thread.
        App.applicationScope.launch(Dispatchers.Main) {

            // Without mini config, the config step is skipped but the user's mini channels are
            // still fetched.
            val miniAppInfo = LibInitializer.getAppMiniInfo()
            miniAppInfo?.run {
                applyMiniChannelConfig()
            }
            getUserMiniChannel()
            // As in channelInit, each call adds another permanent observer, and a logged-in user
            // triggers a second mini fetch at start.
            getIsLoginLiveData().observeForever { isLogin ->
                if (isLogin) {
                    getUserMiniChannel()
                }
            }
        }
    }

    /**
     * 重置切换位置
     */
    @Action(actionName = "reset")
    fun resetPositions() {
        // Both positions are reset to -1. postValue lets this run from any thread.
        switchPositionLiveData.postValue(-1)
        miniSwitchPositionLiveData.postValue(-1)
    }

    /**
     * 展示频道管理页
     */
    @Action(actionName = "showCustomChannelPage")
    fun showCustomChannelPage(type: Int?) {
        val intent = Intent(
            AppUtils.getAppContext(),
            CustomChannelContainerActivity::class.java
        )
        // FLAG_ACTIVITY_NEW_TASK is required because the activity is started from the application
        // context rather than from an Activity.
        intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
        // The "type" extra is added only when type is non-null; otherwise the intent carries no
        // such extra.
        type?.also {
            intent.putExtra("type", it)
        }
        AppUtils.getAppContext().startActivity(intent)
    }

    /**
     * 获取频道切换位置的LiveData。
     */
    @Action(actionName = "switchChannelPosition")
    fun getSwitchChannelPosition(): LiveData<Int> = switchPositionLiveData

    /**
     * Read-only view of the mini position; writers use getMutableMiniSwitchPosition.
     */
    @Action(actionName = "switchMiniChannelPosition")
    fun getSwitchMiniChannelPosition(): LiveData<Int> = miniSwitchPositionLiveData


    /**
     * 登出后从本地缓存重新加载频道和迷你频道
     */
    @Action(actionName = "whenLogoutGetUserChannel")
    fun resetChannelsOnLogout() {
        // Reloads both lists from local storage only, without any server call; the main list is
        // reloaded first, then the mini list, and each posts its own LiveData.
        loadLocalChannels()
        loadLocalMiniChannels()
    }

}
