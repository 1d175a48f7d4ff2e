/*
 * Keeps two channel lists as JSON in the store returned by DefaultHandler.default: the main list
 * under "channel_info" and the mini list under "mini_channel_info", with built-in defaults used
 * and written back whenever a stored list is missing or empty. The channelList and miniChannelList
 * getters decode storage on every access. The query methods filter those results and sort them by
 * orderId. The save, sync and flush methods rebuild a list, usually renumber orderId from zero,
 * and write it back under the same key. Each main-list method has a mini counterpart that differs
 * in keys and token classes, and in saveMiniSubscribedChannels also in not moving fixed channels
 * to the front.
 */
package app.channel

import cn.britelor.component_bus.ComponentBus
import com.zenmenix.android.component_custom_channel.info.ChannelIdListInfo
import com.zenmenix.android.component_custom_channel.info.ChannelInfo
import app.environment.AppUrlConfig
import app.json.JsonTypeToken
import app.json.JsonUtils
import app.util.DefaultHandler

/**
 * There is one shared instance, and it keeps no cached copy of the stored lists. Every method goes
 * through DefaultHandler.default, so the only state held here is the fields declared below.
 */
object ChannelRepository {

    /**
     * Object properties initialize in source order, so both prefixes are set before
     * defaultChannelList reads them. Moving them below that list would make it read uninitialized
     * fields. Changing a prefix later leaves the URLs already built unchanged.
     */
    @JvmField
    var channelListUrlPrefix = AppUrlConfig.mappsUrl + "/channelv5/list_"

    @JvmField
    var subscribeListUrlPrefix = AppUrlConfig.mappsUrl + "/subscribev5/list_"

    /**
     * Appended after the id in every prefix-built URL of defaultChannelList. That list reads it
     * once, when it is initialized.
     */
    @JvmField
    var listUrlSuffix = "_20_1.json"

    /**
     * These are shared mutable defaults. The getters fall back to toList() of this list, which is
     * a shallow copy, so items returned then are these very objects. Setting orderId, select or
     * flag on them also changes this list for the rest of the process.
     */
    @JvmField
    var defaultChannelList: MutableList<ChannelInfo> = mutableListOf(
        ChannelInfo(
            "134", "首页", 1, 14, 0, 1, "", "",
            AppUrlConfig.mappsUrl + "/index_page_v5/index_page_1.json", 1
        ),
        ChannelInfo(
            "58", "金融", 1, 2, 0, 0, "", "",
            channelListUrlPrefix + "11" + listUrlSuffix, 1
        ),
        ChannelInfo(
            "62", "公司", 1, 2, 0, 0, "", "",
            channelListUrlPrefix + "7" + listUrlSuffix, 1
        ),
        ChannelInfo(
            "61", "宏观", 1, 2, 0, 0, "", "",
            channelListUrlPrefix + "8" + listUrlSuffix, 1
        ),
        ChannelInfo(
            "63", "政经", 1, 2, 0, 0, "", "",
            channelListUrlPrefix + "6" + listUrlSuffix, 1
        ),
        ChannelInfo(
            "67", "视听", 1, 11, 0, 0, "", "",
            channelListUrlPrefix + "2" + listUrlSuffix, 1
        ),
        ChannelInfo(
            "64", "世界", 1, 2, 0, 0, "", "",
            channelListUrlPrefix + "5" + listUrlSuffix, 1
        ),
        ChannelInfo(
            "59", "观点", 1, 12, 0, 0, "", "",
            channelListUrlPrefix + "10" + listUrlSuffix, 1
        ),
        ChannelInfo(
            "49", "示例PMI", 1, 15, 0, 0, "", "",
            channelListUrlPrefix + "164" + listUrlSuffix, 1
        ),
        ChannelInfo(
            "66", "文化", 1, 2, 0, 0, "", "",
            channelListUrlPrefix + "3" + listUrlSuffix, 1
        ),
        ChannelInfo(
            "56", "博客", 1, 8, 0, 0, "", "",
            channelListUrlPrefix + "150" + listUrlSuffix, 1
        ),
        ChannelInfo(
            "68", "图片", 1, 13, 0, 0, "", "",
            channelListUrlPrefix + "1" + listUrlSuffix, 1
        ),
        ChannelInfo(
            "50", "English", 1, 16, 0, 0, "", "",
            channelListUrlPrefix + "158" + listUrlSuffix, 1
        ),
        ChannelInfo(
            "69", "智库", 0, 2, 1, 0, "", "",
            subscribeListUrlPrefix + "192" + listUrlSuffix, 0
        ),
        ChannelInfo(
            "85", "无所不能", 0, 2, 1, 0, "", "",
            subscribeListUrlPrefix + "176" + listUrlSuffix, 0
        ),
        ChannelInfo(
            "93", "健康点", 0, 2, 1, 0, "", "",
            subscribeListUrlPrefix + "168" + listUrlSuffix, 0
        )
    )

    /**
     * Plays the same role for the mini list as defaultChannelList does for the main list. Its URLs
     * are literals, not built from the prefix fields.
     */
    @JvmField
    var defaultMiniChannelList: MutableList<ChannelInfo> = mutableListOf(
        ChannelInfo(
            "12", "全部", 1, 17, 0, 1, "", "",
            "https://mini.example/m/app-index.html", 1
        ),
        ChannelInfo(
            "13", "读书连", 1, 17, 0, 0, "", "",
            "https://mini.example/m/reading/app-index.html", 1
        ),
        ChannelInfo(
            "14", "心智慧", 1, 17, 0, 0, "", "",
            "https://mini.example/m/mind/app-index.html", 1
        ),
        ChannelInfo(
            "15", "随笔集", 1, 17, 0, 0, "", "",
            "https://mini.example/m/prose/app-index.html", 1
        ),
        ChannelInfo(
            "16", "大家谈", 1, 17, 0, 0, "", "",
            "https://mini.example/m/discussion/app-index.html", 1
        ),
        ChannelInfo(
            "17", "体育迷", 1, 17, 0, 0, "", "",
            "https://mini.example/m/sports/app-index.html", 1
        ),
        ChannelInfo(
            "18", "生活家", 1, 17, 0, 0, "", "",
            "https://mini.example/m/lifestyle/app-index.html", 1
        ),
        ChannelInfo(
            "19", "逝者", 1, 17, 0, 0, "", "",
            "https://mini.example/m/thedeparted/app-index.html", 1
        ),
        ChannelInfo(
            "20", "显影", 1, 17, 0, 0, "", "",
            "https://mini.example/m/picturestory/app-index.html", 1
        )
    )

    /**
     * Storage is decoded on each access, so each call yields objects separate from the previous
     * call's. Edits to them are kept only when they are passed to a save method.
     */
    val channelList: List<ChannelInfo>
        get() {
            val sharedPreference = DefaultHandler.default
            val strJson = sharedPreference.getNullableString("channel_info")
            var defaultChannelList: List<ChannelInfo>? = null

            if (strJson != null) {
                // When the token yields no type, nothing is decoded, and the defaults are used as
                // if storage were empty.
                val listType = ChannelWildListType().type
                defaultChannelList = if (listType != null)
                    JsonUtils.serializer.getAdapter<List<ChannelInfo>>(listType).fromJson(strJson)
                else
                    null
            }
            // A stored list that decodes to no items is treated like a missing one, so the
            // defaults come back and overwrite it.
            if (defaultChannelList.isNullOrEmpty()) {
                // Nothing stored yet: fall back to the built-in channels and store them
                defaultChannelList = ChannelRepository.defaultChannelList.toList()
                val channelList = ChannelRepository.defaultChannelList
                val jsonType = ChannelListType().type
                val json = if (jsonType != null)
                    JsonUtils.serializer.getAdapter<MutableList<ChannelInfo>>(jsonType).toJson(channelList)
                else
                    null

                // If encoding is impossible, the defaults are still returned but not stored, so
                // the next access falls back again.
                if (json != null) {
                    sharedPreference.putString(
                        "channel_info",
                        json
                    )
                }
            }
            return defaultChannelList
        }

    /**
     * Mirrors channelList, using "mini_channel_info" and defaultMiniChannelList, with the same
     * fallback on empty storage and the same write-back.
     */
    val miniChannelList: List<ChannelInfo>
        get() {
            val sharedPreference = DefaultHandler.default
            val strJson = sharedPreference.getNullableString("mini_channel_info")
            var defaultChannelList: List<ChannelInfo>? = null
            if (strJson != null) {
                val listType = MiniChannelWildListType().type
                defaultChannelList = if (listType != null)
                    JsonUtils.serializer.getAdapter<List<ChannelInfo>>(listType).fromJson(strJson)
                else
                    null
            }
            if (defaultChannelList.isNullOrEmpty()) {
                // Nothing stored yet: fall back to the built-in channels and store them
                defaultChannelList = ChannelRepository.defaultMiniChannelList.toList()
                val jsonType = MiniChannelListType().type
                val json = if (jsonType != null)
                    JsonUtils.serializer.getAdapter<MutableList<ChannelInfo>>(jsonType)
                        .toJson(
                            ChannelRepository.defaultMiniChannelList
                        )
                else
                    null
                if (json != null) {
                    sharedPreference.putString(
                        "mini_channel_info",
                        json
                    )
                }
            }
            return defaultChannelList
        }

    /**
     * Counts channels that are both fixed and shown. Each call decodes storage once through
     * channelList, and may write the defaults if storage is empty.
     */
    fun getChannelCountFixed(): Int {
        var count = 0
        for (item in ChannelRepository.channelList) {
            if (item.fixed == 1 && item.isShow == 1) {
                count++
            }
        }
        return count
    }

    /**
     * Keeps shown channels with select 0. The fixed field is not checked, so a fixed channel
     * stored with select 0 is included.
     */
    fun getUnselectedChannels(): List<ChannelInfo> {
        val unselectList = ArrayList<ChannelInfo>()
        for (item in channelList) {
            if (item.select == 0 && item.isShow == 1) {
                unselectList.add(item)
            }
        }

        if (unselectList.size > 1) {
            // sortBy is stable, so channels that share an orderId keep their stored order. The
            // size guard only skips sorting lists of zero or one item.
            unselectList.sortBy { it.orderId }
        }

        return unselectList
    }

    /**
     * Same filter and ordering as getUnselectedChannels, applied to the mini list.
     */
    fun getMiniUnselectedChannels(): List<ChannelInfo> {
        val unselectList = ArrayList<ChannelInfo>()
        for (item in miniChannelList) {
            if (item.select == 0 && item.isShow == 1) {
                unselectList.add(item)
            }
        }

        if (unselectList.size > 1) {
            unselectList.sortBy { it.orderId }
        }

        return unselectList
    }

    fun getSelectedChannels(): List<ChannelInfo> {
        val selectList: MutableList<ChannelInfo> = ArrayList()
        for (item in channelList) {
            // && binds tighter than ||, so a shown fixed channel counts as selected whatever its
            // select value, while a shown non-fixed channel needs select 1. Example: fixed 1,
            // select 0, shown 1 is included; fixed 0, select 0, shown 1 is not.
            if (item.fixed == 1 && item.isShow == 1 || item.fixed == 0 && item.isShow == 1 && item.select == 1) {
                selectList.add(item)
            }
        }
        if (selectList.size > 1) {
            selectList.sortBy { it.orderId }
        }
        return selectList
    }

    fun getMiniSelectedChannels(): List<ChannelInfo> {
        val selectList: MutableList<ChannelInfo> = ArrayList()
        for (item in miniChannelList) {
            // Same rule as in getSelectedChannels: shown fixed channels always count, and shown
            // non-fixed channels only with select 1.
            if (item.fixed == 1 && item.isShow == 1 || item.fixed == 0 && item.isShow == 1 && item.select == 1) {
                selectList.add(item)
            }
        }
        if (selectList.size > 1) {
            selectList.sortBy { it.orderId }
        }
        return selectList
    }

    /**
     * Returns every shown channel, selected or not, ordered by orderId. syncChannelList and
     * saveSubscribedChannels start from this list, so channels with isShow other than 1 never
     * reach them.
     */
    fun getShowChannels(): List<ChannelInfo> {
        val channelInfoList: MutableList<ChannelInfo> = ArrayList()
        for (item in channelList) {
            if (item.isShow == 1) {
                channelInfoList.add(item)
            }
        }
        val channelInfos = channelInfoList.toMutableList()
        if (channelInfos.size > 1) {
            channelInfos.sortBy { it.orderId }
        }
        return channelInfos
    }

    /**
     * Same as getShowChannels for the mini list; syncMiniChannelList and
     * saveMiniSubscribedChannels start from it.
     */
    fun getMiniShowChannels(): List<ChannelInfo> {
        val channelInfoList: MutableList<ChannelInfo> = ArrayList()
        for (item in miniChannelList) {
            if (item.isShow == 1) {
                channelInfoList.add(item)
            }
        }
        val channelInfos = channelInfoList.toMutableList()
        if (channelInfos.size > 1) {
            channelInfos.sortBy { it.orderId }
        }
        return channelInfos
    }

    /**
     * Counts fixed, shown mini channels, reading the mini list once per call.
     */
    fun getMiniChannelCountFixed(): Int {
        var count = 0
        for (item in ChannelRepository.miniChannelList) {
            if (item.fixed == 1 && item.isShow == 1) {
                count++
            }
        }
        return count
    }

    /**
     * Persists an edited order: selected channels first, then unselected ones, with orderId
     * renumbered from 0. entryType 0 addresses the main list, and any other value addresses the
     * mini list. select and flag are stored exactly as the items carry them; this method does not
     * change them.
     */
    fun saveSelectedChannels(
        isShortcut: Boolean,
        entryType: Int,
        selectList: List<ChannelInfo>,
        unSelectList: List<ChannelInfo>
    ) {
        // Outside the shortcut path, the selected ids are also saved on their own, in selection
        // order, under a key that depends on entryType.
        if (!isShortcut) {
            val idList: MutableList<ChannelIdListInfo> = ArrayList()
            for (channel in selectList) {
                idList.add(ChannelIdListInfo(channel.id))
            }
            val idListType = ChannelIdListType().type
            val json = if (idListType != null)
                JsonUtils.serializer.getAdapter<MutableList<ChannelIdListInfo>>(idListType)
                    .toJson(
                        idList
                    )
            else
                null

            if (json != null) {
                val deviceKey = if (entryType == 0) "ChannelsDevice" else "ChannelsMiniDevice"
                DefaultHandler.default.putString(deviceKey, json)
            }
        }

        // LinkedHashSet keeps insertion order and drops an item equal to one already added. An
        // item present in both lists therefore keeps its selected position.
        val tempSet: MutableSet<ChannelInfo> = LinkedHashSet()
        selectList.map { tempSet.add(it) }
        unSelectList.asIterable().map { tempSet.add(it) }

        // orderId is written on the caller's objects. Example: selected [A, B] and unselected [C]
        // give A=0, B=1, C=2, and the getters later sort by these numbers.
        var index = 0
        for (item in tempSet) {
            item.orderId = index
            index++
        }

        val setType = ChannelSetType().type
        val json = if (setType != null)
            JsonUtils.serializer.getAdapter<MutableSet<ChannelInfo>>(setType).toJson(tempSet)
        else
            null

        if (json != null) {
            val key = if (entryType == 0) "channel_info" else "mini_channel_info"
            DefaultHandler.default.putString(key, json)
        }

        // On the shortcut path, a statistics event is sent synchronously with the selected names,
        // taken as the second component of each ChannelInfo. Names A and B give "A/B/", ending in
        // a slash.
        if (isShortcut) {
            val categoryNames = StringBuilder()
            selectList.forEach { (_, name) -> categoryNames.append(name + "/") }
            val request = ComponentBus.with("Statistics", "gioEvarApp")
            request.params["eventId"] = "SUBSCRIBE"
            request.params["value"] = categoryNames.toString()
            request.callSync()
        }
    }

    /**
     * Merges a server channel list into the stored main list. Each incoming channel is matched by
     * id against the shown stored channels so that it carries over orderId, custom_time, select
     * and flag. A new or changed non-empty timestamp instead forces the channel into the selected
     * list at its position. Stored channels missing from both arguments are dropped. A null or
     * empty first argument leaves storage untouched.
     */
    fun syncChannelList(
        mappsChannels: List<ChannelInfo>?,
        unSelectedChannelList: List<ChannelInfo>?
    ) {
        if (mappsChannels.isNullOrEmpty()) {
            return
        }
        // The copy lets the iterator remove forced channels without touching the caller's list.
        // The items themselves are shared and are mutated in place.
        val mChannelList = mappsChannels.toMutableList()
        // Because this goes through getShowChannels, hidden stored channels are neither matched
        // nor kept, and an empty store is first filled with the defaults.
        val visibleChannelListOld = getShowChannels()

        // Channels whose timestamp changed are forced into the selected list at their position
        val reForcedChannelList: MutableList<ChannelInfo> = ArrayList()
        val selectChannelList: MutableList<ChannelInfo> = ArrayList()
        val unSelectChannelList: MutableList<ChannelInfo> = ArrayList()
        val iterator = mChannelList.iterator()
        while (iterator.hasNext()) {
            val item = iterator.next()
            val storedIterator = visibleChannelListOld.iterator()
            var isNewAdd = true
            // Scans every stored channel, then classifies the item once when the scan is
            // exhausted. Both forced cases break out early and skip classification.
            while (true) {
                if (storedIterator.hasNext()) {
                    val storedChannel = storedIterator.next()
                    if (item.id == storedChannel.id) {
                        // An empty incoming timestamp counts as unchanged. Example: if the
                        // incoming default_select is 1 and the stored one was 0, the channel
                        // becomes selected with flag 0. Otherwise select and flag are taken from
                        // storage.
                        if (item.timestamp.isEmpty() || item.timestamp == storedChannel.timestamp) {
                            item.orderId = storedChannel.orderId
                            item.custom_time = storedChannel.custom_time
                            if (item.default_select == 1 && item.default_select != storedChannel.default_select) {
                                item.select = 1
                                item.flag = 0
                            } else {
                                item.select = storedChannel.select
                                item.flag = storedChannel.flag
                            }
                            isNewAdd = false
                            continue
                        } else {
                            // The stored object, with its stored fields including position, goes
                            // into the forced list. The incoming item is removed from the working
                            // list.
                            storedChannel.select = 1
                            reForcedChannelList.add(storedChannel)
                            iterator.remove()
                            break
                        }
                    }
                    continue
                } else if (isNewAdd) {
                    item.select = item.default_select
                    if (item.timestamp.isNotEmpty()) {
                        item.select = 1
                        reForcedChannelList.add(item)
                        iterator.remove()
                        break
                    }
                }
                // Fixed channels are always selected and get orderId 0, which sorts them ahead of
                // channels with positive carried-over orderIds.
                if (item.fixed == 1) {
                    item.orderId = 0
                    item.select = 1
                }
                if (item.select == 1) {
                    selectChannelList.add(item)
                } else {
                    unSelectChannelList.add(item)
                }
                break
            }
        }
        if (selectChannelList.size > 1) {
            selectChannelList.sortBy { it.orderId }
        }
        if (unSelectChannelList.size > 1) {
            unSelectChannelList.sortBy { it.orderId }
        }
        // Forced channels are inserted in ascending position, so each later insert lands after the
        // earlier ones.
        if (reForcedChannelList.size > 1) {
            reForcedChannelList.sortBy { it.position }
        }

        // The (id, position) pairs are saved under "ChannelsForce" only when something was forced.
        // Otherwise any earlier value stays in place.
        val tempList = ArrayList<ChannelIdListInfo>()
        reForcedChannelList.forEach { tempList.add(ChannelIdListInfo(it.id, it.position)) }
        if (tempList.size > 0) {
            val forcedType = ForcedIdListType().type
            val forceIdJson = if (forcedType != null)
                JsonUtils.serializer.getAdapter<MutableList<ChannelIdListInfo>>(forcedType)
                    .toJson(
                        tempList
                    )
            else
                null
            if (forceIdJson != null) {
                DefaultHandler.default.putString("ChannelsForce", forceIdJson)
            }
        }
        for (channelIndex in 0 until reForcedChannelList.size) {
            val forcedChannel = reForcedChannelList[channelIndex]
            // position is 1-based. Example: selected [A, B, C] with forced X at position 2 puts X
            // at index 1, giving [A, X, B, C]. A forced Y at position 3 then lands at index 2,
            // giving [A, X, Y, B, C]. Position 0, or any position past the end, appends.
            val pos = forcedChannel.position - 1
            if (pos >= selectChannelList.size || pos < 0) {
                selectChannelList.add(forcedChannel)
            } else {
                selectChannelList.add(pos, forcedChannel)
            }
        }

        // Final order: selected channels, then the server's unselected ones, then the caller's
        // extra unselected channels. Items equal to one already added are dropped.
        val channelList = LinkedHashSet<ChannelInfo>()
        selectChannelList.map { channelList.add(it) }
        unSelectChannelList.asIterable().map { channelList.add(it) }
        unSelectedChannelList?.asIterable()?.map { channelList.add(it) }

        // orderId is renumbered from 0 over the merged order, replacing the values carried over
        // from storage above.
        var index = 0
        for (item in channelList) {
            index++
            item.orderId = index - 1
        }

        val setType = ChannelOrderSetType().type
        val json = if (setType != null)
            JsonUtils.serializer.getAdapter<MutableSet<ChannelInfo>>(setType).toJson(channelList)
        else
            null

        if (json != null) {
            DefaultHandler.default.putString("channel_info", json)
        }
    }

    /**
     * Performs the same merge as syncChannelList on the mini list. Forced pairs go under
     * "ChannelsMiniForce" and the result under "mini_channel_info".
     */
    fun syncMiniChannelList(
        mappsChannels: List<ChannelInfo>?,
        unSelectedChannelList: List<ChannelInfo>?
    ) {
        if (mappsChannels.isNullOrEmpty()) {
            return
        }
        val mChannelList = mappsChannels.toMutableList()
        // Matching uses only shown mini channels, and an empty mini store is first filled with the
        // mini defaults.
        val visibleChannelListOld = getMiniShowChannels()

        // Channels whose timestamp changed are forced into the selected list at their position
        val reForcedChannelList: MutableList<ChannelInfo> = ArrayList()
        val selectChannelList: MutableList<ChannelInfo> = ArrayList()
        val unSelectChannelList: MutableList<ChannelInfo> = ArrayList()
        val iterator = mChannelList.iterator()
        while (iterator.hasNext()) {
            val item = iterator.next()
            val storedIterator = visibleChannelListOld.iterator()
            var isNewAdd = true
            while (true) {
                if (storedIterator.hasNext()) {
                    val storedChannel = storedIterator.next()
                    if (item.id == storedChannel.id) {
                        if (item.timestamp.isEmpty() || item.timestamp == storedChannel.timestamp) {
                            item.orderId = storedChannel.orderId
                            item.custom_time = storedChannel.custom_time
                            if (item.default_select == 1 && item.default_select != storedChannel.default_select) {
                                item.select = 1
                                item.flag = 0
                            } else {
                                item.select = storedChannel.select
                                item.flag = storedChannel.flag
                            }
                            isNewAdd = false
                            continue
                        } else {
                            storedChannel.select = 1
                            reForcedChannelList.add(storedChannel)
                            iterator.remove()
                            break
                        }
                    }
                    continue
                } else if (isNewAdd) {
                    item.select = item.default_select
                    if (item.timestamp.isNotEmpty()) {
                        item.select = 1
                        reForcedChannelList.add(item)
                        iterator.remove()
                        break
                    }
                }
                if (item.fixed == 1) {
                    item.orderId = 0
                    item.select = 1
                }
                if (item.select == 1) {
                    selectChannelList.add(item)
                } else {
                    unSelectChannelList.add(item)
                }
                break
            }
        }
        if (selectChannelList.size > 1) {
            selectChannelList.sortBy { it.orderId }
        }
        if (unSelectChannelList.size > 1) {
            unSelectChannelList.sortBy { it.orderId }
        }
        if (reForcedChannelList.size > 1) {
            reForcedChannelList.sortBy { it.position }
        }

        val tempList = ArrayList<ChannelIdListInfo>()
        reForcedChannelList.forEach { tempList.add(ChannelIdListInfo(it.id, it.position)) }
        if (tempList.size > 0) {
            val forcedType = MiniForcedIdListType().type
            val forceIdJson = if (forcedType != null)
                JsonUtils.serializer.getAdapter<MutableList<ChannelIdListInfo>>(forcedType)
                    .toJson(
                        tempList
                    )
            else
                null
            if (forceIdJson != null) {
                DefaultHandler.default.putString("ChannelsMiniForce", forceIdJson)
            }
        }
        for (channelIndex in 0 until reForcedChannelList.size) {
            val forcedChannel = reForcedChannelList[channelIndex]
            // Same 1-based insertion as in the main merge: position 1 goes to the head, while
            // position 0 or any position past the end appends.
            val pos = forcedChannel.position - 1
            if (pos >= selectChannelList.size || pos < 0) {
                selectChannelList.add(forcedChannel)
            } else {
                selectChannelList.add(pos, forcedChannel)
            }
        }

        val channelList = LinkedHashSet<ChannelInfo>()
        selectChannelList.map { channelList.add(it) }
        unSelectChannelList.asIterable().map { channelList.add(it) }
        unSelectedChannelList?.asIterable()?.map { channelList.add(it) }

        var index = 0
        for (item in channelList) {
            index++
            item.orderId = index - 1
        }

        val setType = MiniChannelSetType().type
        val json = if (setType != null)
            JsonUtils.serializer.getAdapter<MutableSet<ChannelInfo>>(setType).toJson(channelList)
        else
            null

        if (json != null) {
            DefaultHandler.default.putString("mini_channel_info", json)
        }
    }

    /**
     * When both the id list and the shown list are non-empty, this rewrites the main list from
     * subscribed ids. Matched channels are selected with flag 0 and moved to the front in id-list
     * order. Other non-fixed channels are deselected, and fixed channels are then pulled ahead of
     * everything. Otherwise, the current selection is marked with flag 1 and handed to
     * persistChannels.
     */
    fun saveSubscribedChannels(channelIdList: List<ChannelIdListInfo>) {
        // The list is built from shown channels only, so hidden stored channels are absent from
        // what is written back under "channel_info".
        val mChannelList = getShowChannels().toMutableList()
        if (channelIdList.isNotEmpty() && mChannelList.isNotEmpty()) {
            val selectChannelList: MutableList<ChannelInfo> = ArrayList()
            for (channel in mChannelList) {
                // select is reset before matching, so a channel selected earlier but missing from
                // channelIdList loses its selection unless it is fixed.
                channel.select = if (channel.fixed == 1) 1 else 0
                for (idChannel in channelIdList) {
                    if (channel.id == idChannel.channelId) {
                        channel.select = 1
                        channel.flag = 0
                        selectChannelList.add(channel)
                        break
                    }
                }
            }
            // Walking the ids backwards while moving each match to the head leaves the matches in
            // id-list order. Example: ids [B, D] over [A, B, C, D]: D first gives [D, A, B, C],
            // then B gives [B, D, A, C]. Ids without a shown channel are skipped.
            var position = channelIdList.size
            while (--position >= 0) {
                val id = channelIdList[position].channelId
                for (selectedChannel in selectChannelList) {
                    if (selectedChannel.id == id) {
                        mChannelList.remove(selectedChannel)
                        mChannelList.add(0, selectedChannel)
                    }
                }
            }
            // Fixed channels are inserted at a growing index and the rest are appended, so fixed
            // channels lead in their current relative order. Example: with A fixed, [B, D, A, C]
            // becomes [A, B, D, C].
            val sortChannels: MutableList<ChannelInfo> = ArrayList()
            var index = 0
            for (channel in mChannelList) {
                if (channel.fixed == 1) {
                    sortChannels.add(index, channel)
                    index++
                } else {
                    sortChannels.add(channel)
                }
            }

            var order = 0
            for (item in sortChannels) {
                item.orderId = order
                order++
            }

            val listType = ReorderedChannelListType().type
            val json = if (listType != null)
                JsonUtils.serializer.getAdapter<MutableList<ChannelInfo>>(listType).toJson(sortChannels)
            else
                null

            if (json != null) {
                DefaultHandler.default.putString("channel_info", json)
            }
        } else {
            // Fallback path: every currently selected channel gets flag 1 and select 1 before
            // persisting. map is used only for its side effect.
            val channels = getSelectedChannels()
            val channelsMutable = channels.toMutableList()
            channelsMutable.map {
                it.flag = 1
                it.select = 1
            }

            persistChannels(0, channelsMutable)
        }
    }

    /**
     * Works like saveSubscribedChannels on the mini list, except that fixed channels are not moved
     * ahead. After the id-ordered front, the remaining channels keep their shown order.
     */
    fun saveMiniSubscribedChannels(channelIdList: List<ChannelIdListInfo>) {
        val mChannelList = getMiniShowChannels().toMutableList()
        if (channelIdList.isNotEmpty() && mChannelList.isNotEmpty()) {
            val selectChannelList: MutableList<ChannelInfo> = ArrayList()
            for (channel in mChannelList) {
                channel.select = if (channel.fixed == 1) 1 else 0
                for (idChannel in channelIdList) {
                    if (channel.id == idChannel.channelId) {
                        channel.select = 1
                        channel.flag = 0
                        selectChannelList.add(channel)
                        break
                    }
                }
            }
            var position = channelIdList.size
            while (--position >= 0) {
                val id = channelIdList[position].channelId
                for (selectedChannel in selectChannelList) {
                    if (selectedChannel.id == id) {
                        mChannelList.remove(selectedChannel)
                        mChannelList.add(0, selectedChannel)
                    }
                }
            }
            // orderId is renumbered directly over the id-ordered list.
            var index = 0
            for (item in mChannelList) {
                item.orderId = index
                index++
            }

            val listType = MiniReorderedChannelListType().type
            val json = if (listType != null)
                JsonUtils.serializer.getAdapter<MutableList<ChannelInfo>>(listType).toJson(mChannelList)
            else
                null

            if (json != null) {
                DefaultHandler.default.putString("mini_channel_info", json)
            }
        } else {
            val channels = getMiniSelectedChannels()
            val channelsMutable = channels.toMutableList()
            channelsMutable.map {
                it.flag = 1
                it.select = 1
            }
            persistChannels(1, channelsMutable)
        }
    }

    /**
     * type 0 picks the main key and any other value picks the mini key. The read and the write use
     * the same test, so the decoded list goes back under the key it came from.
     */
    fun persistChannels(type: Int, channels: List<ChannelInfo>) {
        val sharedPreference = DefaultHandler.default

        val listKey = if (type == 0) "channel_info" else "mini_channel_info"
        val infoJson: String? = if (type == 0)
            sharedPreference.getNullableString("channel_info")
        else
            sharedPreference.getNullableString("mini_channel_info")

        var infoList: List<ChannelInfo>? = null
        // When nothing is stored, infoList stays null, and that null is what gets passed to the
        // encoder.
        if (infoJson != null) {
            val listType = StoredChannelListType().type
            infoList = if (listType != null)
                JsonUtils.serializer.getAdapter<List<ChannelInfo>>(listType).fromJson(infoJson)
            else
                null
        }

        // The stored list is written back as read; the given channels are only compared by id
        channels.asIterable().forEach { channel ->
            infoList?.asIterable()?.map { file ->
                if (file.id == channel.id) {
                }
            }
        }
        val jsonType = StoredChannelListWildType().type
        val json = if (jsonType != null)
            JsonUtils.serializer.getAdapter<List<ChannelInfo>?>(jsonType).toJson(infoList)
        else
            null
        // If the token has no type, json is null and storage is left as it was.
        if (json != null) {
            sharedPreference.putString(listKey, json)
        }
    }

    /**
     * Collects the stored main-list entries with flag 1, orders them by orderId, sets their flag
     * to 0, and passes them to persistChannels with type 0. Nothing happens when no list is stored
     * or it does not decode.
     */
    fun flushSelectedChannels() {
        val infoListStr = DefaultHandler.default.getNullableString("channel_info")
        infoListStr?.let {
            val listType = SelectedChannelListType().type
            val infoList = if (listType != null)
                JsonUtils.serializer.getAdapter<List<ChannelInfo>>(listType).fromJson(it)
            else
                null
            infoList?.let { files ->
                val selectChannels: MutableList<ChannelInfo> = ArrayList()
                for (file in files) {
                    if (file.flag == 1) {
                        selectChannels.add(file)
                    }
                }

                if (selectChannels.size > 1) {
                    selectChannels.sortBy { channelInfo -> channelInfo.orderId }
                }
                for (item in selectChannels) {
                    item.flag = 0
                }
                persistChannels(0, selectChannels)
            }
        }
    }

    /**
     * Does the same as flushSelectedChannels on "mini_channel_info", passing type 1 to
     * persistChannels.
     */
    fun flushMiniSelectedChannels() {
        val infoListStr = DefaultHandler.default.getNullableString("mini_channel_info")
        infoListStr?.let {
            val listType = SelectedMiniChannelListType().type
            val infoList = if (listType != null)
                JsonUtils.serializer.getAdapter<List<ChannelInfo>>(listType).fromJson(it)
            else
                null
            infoList?.let { files ->
                val selectChannels: MutableList<ChannelInfo> = ArrayList()
                for (file in files) {
                    if (file.flag == 1) {
                        selectChannels.add(file)
                    }
                }
                if (selectChannels.size > 1) {
                    selectChannels.sortBy { channelInfo -> channelInfo.orderId }
                }
                for (item in selectChannels) {
                    item.flag = 0
                }
                persistChannels(1, selectChannels)
            }
        }
    }

    /**
     * Each token class below captures one generic collection type for the serializer. Callers read
     * its type and skip the read or write when that type is null. Several tokens share the same
     * type and differ only in which method uses them.
     */
    class ChannelListType : JsonTypeToken<MutableList<ChannelInfo>>()

    class SelectedChannelListType : JsonTypeToken<List<ChannelInfo>>()

    class ChannelWildListType : JsonTypeToken<List<ChannelInfo>>()

    class MiniChannelListType : JsonTypeToken<MutableList<ChannelInfo>>()

    class SelectedMiniChannelListType : JsonTypeToken<List<ChannelInfo>>()

    class MiniChannelWildListType : JsonTypeToken<List<ChannelInfo>>()

    class ChannelIdListType : JsonTypeToken<MutableList<ChannelIdListInfo>>()

    class ChannelSetType : JsonTypeToken<MutableSet<ChannelInfo>>()

    class ForcedIdListType : JsonTypeToken<MutableList<ChannelIdListInfo>>()

    class ChannelOrderSetType : JsonTypeToken<MutableSet<ChannelInfo>>()

    class MiniForcedIdListType : JsonTypeToken<MutableList<ChannelIdListInfo>>()

    class MiniChannelSetType : JsonTypeToken<MutableSet<ChannelInfo>>()

    class ReorderedChannelListType : JsonTypeToken<MutableList<ChannelInfo>>()

    class MiniReorderedChannelListType : JsonTypeToken<MutableList<ChannelInfo>>()

    class StoredChannelListWildType : JsonTypeToken<List<ChannelInfo>>()

    class StoredChannelListType : JsonTypeToken<List<ChannelInfo>>()
}
