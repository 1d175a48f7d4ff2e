/*
 * Wraps the server's playlist and listening-history endpoints as suspend functions that each issue
 * one POST request through NetConfig.postJson. Every request carries NetConfig.commonHeaders and
 * adds each entry of NetConfig.commonParams as a field. Write operations then send a JSON body,
 * and queries send plain fields. The reply is parsed into an ApiResult of the type captured by a
 * nested TypeToken subclass, and the failure branch of fold becomes an ApiResult whose message is
 * the stack trace. The class keeps no state, so its methods can be called in any order.
 */
package playlist

import com.zenmenix.android.component_fm.playlist.info.ColumnPlayListInfo
import com.zenmenix.android.component_fm.playlist.info.DetailPlayListInfo
import com.zenmenix.android.component_fm.playlist.info.PlayListInfo
import com.zenmenix.android.component_fm.playlist.info.PlayedAudioInfo
import com.zenmenix.android.component_fm.playlist.info.PlayedColumnInfo
import com.zenmenix.android.component_fm.playlist.service.RequestAudioInfo
import com.zenmenix.android.lib_core.api.ApiResult
import app.json.NetConfig
import app.json.TypeToken
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Has no fields; each nested TypeToken subclass exists so the parser receives the full generic
 * type, such as ApiResult<PlayListInfo>, which a plain class literal would lose to erasure.
 */
class PlayListService {

    class SortPlayListParamType : TypeToken<Map<String, @JvmSuppressWildcards Any>>()
    /**
     * Request and reply types for createEmptyPlayList.
     */
    class CreateEmptyParamType : TypeToken<Map<String, @JvmSuppressWildcards Any>>()
    class CreateEmptyResultType : TypeToken<ApiResult<Unit>>()

    //创建播单/收藏文章到指定播单
    suspend fun addAndCreatePlayList(ydId: String, articlesId: String, audioName: String): ApiResult<Unit> {
        /**
         * audioType "0" marks an article playlist and "1" a column, matching the audioType filters
         * sent by getPlayList and getColumnPlayList; no audioId is set, so the request targets no
         * existing playlist.
         */
        val requestAudioInfo: RequestAudioInfo =
            RequestAudioInfo(audioType = "0", ydArticlesId = ydId, articlesId = articlesId, audioName = audioName)
        return NetConfig.postJson<ApiResult<Unit>>("https://gateway.example/api/app-api/cxAudioV2/insterNewAudioArticle", "添加文章并创建新播单") {
            type(AddAndCreateResultType().type)
            headers(NetConfig.commonHeaders)
            // Common params go in as fields while the payload goes in the JSON body below, so the
            // request carries both.
            NetConfig.commonParams.forEach { (key, value) -> addField(key, value) }
            // Even a single item is wrapped in a list under "cxAudioVOList", the same body shape
            // the batch method sends.
            json(
                AddAndCreateParamType().type, mapOf(
                    "cxAudioVOList" to listOf(requestAudioInfo),
                )
            )
        }.fold(onSuccess = { it }, onFailure = { ApiResult(message = it.stackTraceToString()) })
    }

    /**
     * Reply and body types captured for addAndCreatePlayList.
     */
    class AddAndCreateResultType : TypeToken<ApiResult<Unit>>()
    class AddAndCreateParamType : TypeToken<Map<String, @JvmSuppressWildcards Any>>()


    //收藏到已有播单
    suspend fun addAudioToPlayList(ydId: String, articlesId: String, playListId: String): ApiResult<Unit> {

        /**
         * The target playlist id travels in audioId, and no audioName is sent, unlike the create
         * call.
         */
        val requestAudioInfo: RequestAudioInfo =
            RequestAudioInfo(audioId = playListId, audioType = "0", ydArticlesId = ydId, articlesId = articlesId)
        /**
         * Posts to the same endpoint as the batch overload below; the two differ only in how many
         * items the list holds.
         */
        return NetConfig.postJson<ApiResult<Unit>>("https://gateway.example/api/app-api/cxAudioV2/insterOldAudioArticle", "添加文章到已有播单") {
            type(AddAudioResultType().type)
            headers(NetConfig.commonHeaders)
            NetConfig.commonParams.forEach { (key, value) -> addField(key, value) }
            json(
                AddAudioParamType().type, mapOf<String, Any>(
                    "cxAudioVOList" to listOf(requestAudioInfo),
                )
            )
        }.fold(onSuccess = { it }, onFailure = { ApiResult(message = it.stackTraceToString()) })
    }

    /**
     * Reply and body types for the single-article add.
     */
    class AddAudioResultType : TypeToken<ApiResult<Unit>>()
    class AddAudioParamType : TypeToken<Map<String, @JvmSuppressWildcards Any>>()

    //批量收藏到已有播单
    suspend fun addAudioToPlayList(
        ydArticlesIdList: ArrayList<String>,
        articlesIdList: ArrayList<String>,
        playListId: String
    ): ApiResult<Unit> {
        val requestAudioInfoList = ArrayList<RequestAudioInfo>()
        /**
         * Returns an ApiResult with message "fails" without any request when either list is empty
         * or their sizes differ, e.g. 3 ydArticlesIds with 2 articlesIds.
         */
        if (ydArticlesIdList.isEmpty() || articlesIdList.isEmpty() || ydArticlesIdList.size != articlesIdList.size) return ApiResult(
            message = "fails"
        )
        /**
         * Items are paired by index, and the loop variable size holds the ydArticlesId at index i;
         * e.g. ["a","b"] with ["x","y"] gives (a,x) and (b,y), each with audioId = playListId.
         */
        for ((i, size) in ydArticlesIdList.withIndex()) {
            val requestAudioInfo: RequestAudioInfo =
                RequestAudioInfo(audioId = playListId, audioType = "0", ydArticlesId = size, articlesId = articlesIdList[i])
            requestAudioInfoList.add(requestAudioInfo)
        }
        /**
         * The whole list goes out in one request, so the server receives all items or none from
         * this call.
         */
        return NetConfig.postJson<ApiResult<Unit>>("https://gateway.example/api/app-api/cxAudioV2/insterOldAudioArticle", "批量添加文章到已有播单") {
            type(BatchAddAudioResultType().type)
            headers(NetConfig.commonHeaders)
            NetConfig.commonParams.forEach { (key, value) -> addField(key, value) }
            json(
                BatchAddAudioParamType().type, mapOf<String, Any>(
                    "cxAudioVOList" to requestAudioInfoList,
                )
            )
        }.fold(onSuccess = { it }, onFailure = { ApiResult(message = it.stackTraceToString()) })
    }

    /**
     * Reply and body types for the batch add.
     */
    class BatchAddAudioResultType : TypeToken<ApiResult<Unit>>()
    class BatchAddAudioParamType : TypeToken<Map<String, @JvmSuppressWildcards Any>>()

    //添加专栏到播单
    suspend fun addColumnToPlayList(categoryId: String, audioName: String): ApiResult<Unit> {
        /**
         * A column entry carries categoryId and audioType "1" but no article ids.
         */
        val requestAudioInfo: RequestAudioInfo =
            RequestAudioInfo(categoryId = categoryId,audioType = "1" , audioName = audioName)
        return NetConfig.postJson<ApiResult<Unit>>("https://gateway.example/api/app-api/cxAudioV2/insterColumn", "添加专题") {
            type(AddColumnResultType().type)
            headers(NetConfig.commonHeaders)
            NetConfig.commonParams.forEach { (key, value) -> addField(key, value) }
            json(
                AddColumnParamType().type, mapOf<String, Any>(
                    "cxAudioVOList" to listOf(requestAudioInfo),
                )
            )
        }.fold(onSuccess = { it }, onFailure = { ApiResult(message = it.stackTraceToString()) })
    }

    class AddColumnResultType : TypeToken<ApiResult<Unit>>()
    class AddColumnParamType : TypeToken<Map<String, @JvmSuppressWildcards Any>>()

    //创建空播单
    suspend fun createEmptyPlayList(audioName: String): ApiResult<Unit> {
        /**
         * An empty playlist carries only its name and audioType "0".
         */
        val requestAudioInfo: RequestAudioInfo =
            RequestAudioInfo(audioType = "0", audioName = audioName)
        return NetConfig.postJson<ApiResult<Unit>>("https://gateway.example/api/app-api/cxAudioV2/insterEmptyAudio", "创建空播单") {
            type(CreateEmptyResultType().type)
            headers(NetConfig.commonHeaders)
            NetConfig.commonParams.forEach { (key, value) -> addField(key, value) }
            json(
                CreateEmptyParamType().type, mapOf<String, Any>(
                    "cxAudioVOList" to listOf(requestAudioInfo),
                )
            )
        }.fold(onSuccess = { it }, onFailure = { ApiResult(message = it.stackTraceToString()) })
    }

    //删除音频列表
    suspend fun deleteAudio(idList: List<Int>): ApiResult<Unit> {
        // The body is {"ids": idList}; an empty list is sent as-is without a local check.
        return NetConfig.postJson<ApiResult<Unit>>("https://gateway.example/api/app-api/cxAudioV2/delList", "删除音频列表") {
            type(DeleteAudioResultType().type)
            headers(NetConfig.commonHeaders)
            NetConfig.commonParams.forEach { (key, value) -> addField(key, value) }
            json(
                DeleteAudioParamType().type, mapOf(
                    "ids" to idList,
                )
            )
        }.fold(onSuccess = { it }, onFailure = { ApiResult(message = it.stackTraceToString()) })
    }

    /**
     * Unlike deleteAudio, the id and the type are sent as plain fields rather than a JSON body;
     * type is passed through as audioType.
     */
    suspend fun deletePlayList(id: Int, type: Int): ApiResult<Unit> {
        return NetConfig.postJson<ApiResult<Unit>>("https://gateway.example/api/app-api/cxAudioV2/deleteByKey", "删除音频列表") {
            type(DeletePlayListResultType().type)
            headers(NetConfig.commonHeaders)
            NetConfig.commonParams.forEach { (key, value) -> addField(key, value) }
            // addField returns the builder, which allows the chained call.
            addField("id", id).addField("audioType", type)
        }.fold(onSuccess = { it }, onFailure = { ApiResult(message = it.stackTraceToString()) })
    }

    /**
     * Reply types for both delete calls and the JSON body type for deleteAudio.
     */
    class DeleteAudioResultType : TypeToken<ApiResult<Unit>>()
    class DeletePlayListResultType : TypeToken<ApiResult<Unit>>()
    class DeleteAudioParamType : TypeToken<Map<String, @JvmSuppressWildcards Any>>()

    //获取栏目播单
    suspend fun getColumnPlayList(): ApiResult<ColumnPlayListInfo> {
        /**
         * Uses the same endpoint as getPlayList with audioType "1" instead of "0", sorted newest
         * first by create_time; no page or rows field is sent.
         */
        return NetConfig.postJson<ApiResult<ColumnPlayListInfo>>(
            "https://gateway.example/api/app-api/cxAudioV2/audioGetByConditionPage", "获取栏目播单"
        ) {
            type(ColumnPlayListResultType().type)
            headers(NetConfig.commonHeaders)
            NetConfig.commonParams.forEach { (key, value) -> addField(key, value) }
            addField("sortby", "create_time")
                .addField("order", "desc")
                .addField("audioType", "1")
        }.fold(onSuccess = { it }, onFailure = { ApiResult(message = it.stackTraceToString()) })
    }

    /**
     * Captures the column playlist reply type.
     */
    class ColumnPlayListResultType : TypeToken<ApiResult<ColumnPlayListInfo>>()

    //获取播单详情
    suspend fun getDetailPlayList(audioId: String): ApiResult<DetailPlayListInfo> {
        /**
         * Items of one playlist, selected by audioId and ordered ascending by sort_num.
         */
        return NetConfig.postJson<ApiResult<DetailPlayListInfo>>(
            "https://gateway.example/api/app-api/cxAudioV2/articleGetByConditionPage", "获取播单详情"
        ) {
            type(DetailPlayListResultType().type)
            headers(NetConfig.commonHeaders)
            NetConfig.commonParams.forEach { (key, value) -> addField(key, value) }
            addField("audioId", audioId)
                .addField("sortby", "sort_num")
                .addField("order", "asc")
        }.fold(onSuccess = { it }, onFailure = { ApiResult(message = it.stackTraceToString()) })
    }

    /**
     * Captures the playlist detail reply type.
     */
    class DetailPlayListResultType : TypeToken<ApiResult<DetailPlayListInfo>>()

    //获取音频播单
    suspend fun getPlayList(): ApiResult<PlayListInfo> {
        /**
         * Lists article playlists (audioType "0"), newest first by create_time.
         */
        return NetConfig.postJson<ApiResult<PlayListInfo>>(
            "https://gateway.example/api/app-api/cxAudioV2/audioGetByConditionPage", "获取音频播单"
        ) {
            type(PlayListResultType().type)
            headers(NetConfig.commonHeaders)
            NetConfig.commonParams.forEach { (key, value) -> addField(key, value) }
            addField("sortby", "create_time")
                .addField("order", "desc")
                .addField("audioType", "0")
        }.fold(onSuccess = { it }, onFailure = { ApiResult(message = it.stackTraceToString()) })
    }

    /**
     * Captures the playlist reply type.
     */
    class PlayListResultType : TypeToken<ApiResult<PlayListInfo>>()

    //获取最近播放的FM所有音频
    suspend fun getPlayedAudio(pageNum: Int): ApiResult<PlayedAudioInfo> {
        /**
         * Reads history in pages of 20 rows, newest first by id; type "0" selects audio, and
         * pageNum is passed through unchanged.
         */
        return NetConfig.postJson<ApiResult<PlayedAudioInfo>>(
            "https://gateway.example/api/app-api/cxAudioHistory/historyGetByConditionPage",
            "获取最近播放过的FM所有音频"
        ) {
            type(PlayedAudioResultType().type)
            headers(NetConfig.commonHeaders)
            NetConfig.commonParams.forEach{(key,value) -> addField(key,value)}
            addField("type","0")
                .addField("page", pageNum)
                .addField("rows", "20")
                .addField("sortby", "id")
                .addField("order", "desc")
        }.fold(onSuccess = { it }, onFailure = { ApiResult(message = it.stackTraceToString()) })
    }

    /**
     * Captures the played audio reply type.
     */
    class PlayedAudioResultType : TypeToken<ApiResult<PlayedAudioInfo>>()

    //获取最近播放的FM栏目
    suspend fun getPlayedColumn(pageNum: Int): ApiResult<PlayedColumnInfo> {
        /**
         * The only method that wraps its request in withContext(Dispatchers.IO), so the call and
         * the fold run on the IO dispatcher before the result returns to the caller.
         */
        return withContext(Dispatchers.IO) {
            NetConfig.postJson<ApiResult<PlayedColumnInfo>>(
                "https://gateway.example/api/app-api/cxAudioHistory/historyGetByConditionPage",
                "获取最近播放过的FM栏目"
            ) {
                type(PlayedColumnResultType().type)
                headers(NetConfig.commonHeaders)
                NetConfig.commonParams.forEach{(key,value) -> addField(key,value)}
                // Same history endpoint as getPlayedAudio; only type "1" and the result type
                // differ.
                addField("type","1")
                    .addField("page", pageNum)
                    .addField("rows", "20")
                    .addField("sortby", "id")
                    .addField("order", "desc")
            }.fold(onSuccess = { it }, onFailure = { ApiResult(message = it.stackTraceToString()) })
        }
    }

    /**
     * Captures the played column reply type.
     */
    class PlayedColumnResultType : TypeToken<ApiResult<PlayedColumnInfo>>()

    //播单排序
    suspend fun sortPlayList(idList: List<Int>): ApiResult<Unit> {
        /**
         * Sends the ids as a JSON array in the order of idList.
         */
        return NetConfig.postJson<ApiResult<Unit>>(
            "https://gateway.example/api/app-api/cxAudioV2/sortAudioArticle",
            "postJson"
        ) {
            type(SortPlayListResultType().type)
            headers(NetConfig.commonHeaders)
            NetConfig.commonParams.forEach{(key,value) -> addField(key,value)}
            json(
                SortPlayListParamType().type, mapOf<String, Any>(
                    "ids" to idList,
                )
            )
        }.fold(onSuccess = { it }, onFailure = { ApiResult(message = it.stackTraceToString()) })
    }

    /**
     * Captures the sort reply type.
     */
    class SortPlayListResultType : TypeToken<ApiResult<Unit>>()

}
