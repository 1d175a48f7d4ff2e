/*
 * Picks a launch-screen poster from two JSON poster lists cached in DefaultHandler, and refreshes
 * those lists from the network in the background. getPoster starts loadPoster without waiting for
 * it. It then keeps the priority entries whose priority window contains the current time and
 * returns one at random; only if none is left does it do the same with the ordinary list.
 * loadPoster sorts a successful response into the two lists, preloads their images and rewrites
 * both keys, so getPoster reads whatever the last finished refresh stored.
 */
package app.launcher.poster

import app.App
import app.json.GetBuilder
import app.json.JsonUtils
import app.json.NetConfig
import app.json.TypeToken
import app.util.DefaultHandler
import app.util.ImageLoader
import app.util.Logger2
import com.zenmenix.android.component_launcher.loading.service.PosterInfo
import com.zenmenix.android.lib_core.api.ApiResult
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * 启动页海报加载类
 *
 */

class LauncherLoadingService {
    //存储优先播放数据的 Key
    private val priorityKey = "Key_Poster_Priority_Loading"
    //存储普通数据的 Key
    private val ordinaryKey = "Key_Poster_Ordinary_Loading"

    /**
     * Each subclass fixes its generic argument so that .type gives the full parameterized type for
     * JSON reading and writing; PosterResultListType describes the wrapped API response.
     */
    class PriorityPosterListType : TypeToken<List<PosterInfo>>()
    class OrdinaryPosterListType : TypeToken<List<PosterInfo>>()
    class PriorityPosterListTypeToken : TypeToken<List<PosterInfo>>()
    class OrdinaryPosterListTypeToken : TypeToken<List<PosterInfo>>()
    class PosterResultListType : TypeToken<ApiResult<List<PosterInfo>>>()

    /**
     * 从本地缓存中拿到数据并手动处理
     * 超出过期时间的数据会被过滤
     * 全部数据过滤后如果存在可用数据就会随机抽取进行展示
     */
    suspend fun getPoster(): PosterInfo? {
        //异步去更新数据
        loadPoster()
        /**
         * Preference reads and JSON parsing run on the IO dispatcher, and any exception in them is
         * logged and turned into a null result.
         */
        return withContext(Dispatchers.IO) {
            try {
                //先从优先配置文件中取数据
                val priorityJson = DefaultHandler.instance.getNullableString(priorityKey)
                if (priorityJson != null) {
                    val type = PriorityPosterListType().type!!
                    val posterList: List<PosterInfo>? =
                        JsonUtils.instance.fromJson<List<PosterInfo>?>(type, priorityJson)
                    val arrayList: MutableList<PosterInfo?> = mutableListOf()
                    if (posterList != null && posterList.isNotEmpty()) {
                        val currentTime = System.currentTimeMillis()
                        for (i in posterList.indices) {
                            val posterInfo = posterList[i]
                            val prioStartTimeStamp = posterInfo.prioStartTimeStamp
                            val prioEndTimeStamp = posterInfo.prioEndTimeStamp
                            //如果优先信息不在有效展示时间内，不返回
                            if (currentTime <= prioEndTimeStamp && prioStartTimeStamp <= currentTime) {
                                arrayList.add(posterInfo)
                            }
                        }
                        //如果仍有可用数据，返回其中的随机一条
                        if (arrayList.isNotEmpty()) {
                            // Each valid entry is equally likely to be picked on each call.
                            val randomIndex = arrayList.indices.random()
                            return@withContext arrayList[randomIndex]
                        }
                    }
                }
                //如果优先配置文件中数据已被以上规则过滤完毕，再从普通配置文件中取
                val ordinaryJson = DefaultHandler.instance.getNullableString(ordinaryKey)
                if (ordinaryJson != null) {
                    val type = OrdinaryPosterListType().type!!
                    val list: List<PosterInfo>? =
                        JsonUtils.instance.fromJson<List<PosterInfo>?>(type, ordinaryJson)
                    val arrayList: MutableList<PosterInfo?> = mutableListOf()
                    if (list != null && list.isNotEmpty()) {
                        val currentTime = System.currentTimeMillis()
                        for (i in list.indices) {
                            val posterInfo = list[i]
                            val startTimeStamp = posterInfo.startTimeStamp
                            val endTimeStamp = posterInfo.endTimeStamp
                            if (currentTime <= endTimeStamp && startTimeStamp <= currentTime) {
                                arrayList.add(posterInfo)
                            }
                        }
                        if (arrayList.isNotEmpty()) {
                            val randomIndex = arrayList.indices.random()
                            return@withContext arrayList[randomIndex]
                        }
                    }
                }
            } catch (e: Exception) {
                Logger2.instance.log("获取 Loading 页海报数据失败: $e", "Launcher")
            }
            // Null when neither cached list has an entry valid now, or when reading failed.
            return@withContext null
        }
    }

    /**
     * Launches on the application scope and returns at once, so callers cannot await the refresh;
     * errors are only logged.
     */
    fun loadPoster() {
        App.Companion.applicationScope.launch(Dispatchers.Default) {
            try {
                val build =
                    GetBuilder<ApiResult<List<PosterInfo>>>("https://gateway.news.example/api/app-api/poster/getAll",
                        "获取启动页海报"
                    )
                build.setResultType(PosterResultListType().type!!)
                build.addHeaders(NetConfig.instance.commonHeaders)
                for ((key, value) in NetConfig.instance.commonParams) {
                    build.addParam(key, value)
                }
                // A failed request becomes an ApiResult with code 0, the stack trace as message
                // and no data, so it goes through the same isSuccess check as a server reply.
                val result = build.build().getOrElse { e ->
                    ApiResult<List<PosterInfo>>(0, e.stackTraceToString(), null)
                }
                if (result.isSuccess) {
                    withContext(Dispatchers.IO) {
                        val preference = DefaultHandler.instance
                        // Both keys are cleared before anything is written, so a successful
                        // response with null or empty data leaves no cached posters and getPoster
                        // then returns null.
                        preference.remove(ordinaryKey)
                        preference.remove(priorityKey)
                        val list = result.data
                        if (list != null && list.isNotEmpty()) {
                            val priorityList: MutableList<PosterInfo?> = ArrayList<PosterInfo?>()
                            val ordinaryList: MutableList<PosterInfo?> = ArrayList<PosterInfo?>()
                            for (posterInfo in list) {
                                val currentTime = System.currentTimeMillis()
                                // Traced with now at 1000: level 0 with end 1500 goes to ordinary,
                                // and level 0 with end 900 is dropped by the next check. Level 2
                                // with prioEnd 1200 goes to priority, while level 2 with prioEnd
                                // 900 and end 1500 is demoted to level 0 and stored as ordinary.
                                // Level 2 with both ends at 900 is dropped, and negative levels
                                // are always dropped.
                                if (posterInfo.priorityLevel != 0 || posterInfo.endTimeStamp <= currentTime) {
                                    if (posterInfo.priorityLevel <= 0) continue
                                    val prioEndTimeStamp = posterInfo.prioEndTimeStamp
                                    if (prioEndTimeStamp > currentTime) {
                                        // Only the end of the priority window is checked here;
                                        // getPoster also checks its start when reading.
                                        priorityList.add(posterInfo)
                                    } else {
                                        val endTime = posterInfo.endTimeStamp
                                        if (endTime <= currentTime) continue
                                        //将其优先级降为0
                                        posterInfo.priorityLevel = 0
                                        ordinaryList.add(posterInfo)
                                    }
                                } else {
                                    ordinaryList.add(posterInfo)
                                }
                                // 预加载海报图片
                                ImageLoader.Companion.instance.preload(posterInfo.imgUrl)
                            }
                            //保存数据
                            val ordinaryList0: List<PosterInfo?> = ordinaryList.toList()
                            var ordinaryJson = JsonUtils.instance.toJson(
                                ordinaryList0,
                                OrdinaryPosterListTypeToken().type
                            )
                            // A null result leaves the key unset, since it was removed above.
                            if (ordinaryJson != null) {
                                preference.putString(ordinaryKey, ordinaryJson)
                            }
                            val priorityList0: List<PosterInfo?> = priorityList.toList()
                            // The same variable now holds the priority JSON, which is written
                            // under priorityKey.
                            ordinaryJson = JsonUtils.instance.toJson(
                                priorityList0,
                                PriorityPosterListTypeToken().type
                            )
                            if (ordinaryJson != null) {
                                preference.putString(priorityKey, ordinaryJson)
                            }
                        }
                    }
                }
            } catch (e: Exception) {
                Logger2.instance.log(
                    "加载 Loading 页海报数据失败: ${e.stackTraceToString()}", "Launcher"
                )
            }
        }
    }
}
