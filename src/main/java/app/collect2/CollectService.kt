/*
 * Sends the three collect requests against the mapi base URL: saving or deleting a collect,
 * fetching the user's collect list from a given time, and checking whether one article is
 * collected. Each method starts a builder with the common headers and params. It then asks the
 * "Usercenter" component over ComponentBus for user info and adds uid and code when they are
 * strings, and only then adds its own params and builds. A failure from build() becomes an
 * ApiResult whose msg holds the stack trace, so callers get a result instead of an exception.
 */
package app.collect2

import cn.britelor.component_bus.ComponentBus
import com.zenmenix.android.component_collect.collect.service.CollectListInfo
import com.zenmenix.android.lib_core.api.ApiResult
import app.environment.AppUrlConfig
import app.json.GetBuilder
import app.json.NetConfig
import app.json.PostBuilder
import app.json.TypeToken

/**
 * desc:   收藏模块
 */
class CollectService {

    /**
     * 收藏接口
     * action 为0 收藏 ,其他取消收藏
     */
    suspend fun collectOrCancleCollect(articleId: String,action:Int): ApiResult<Unit> {
        // Only action 0 saves; any other value, such as 1 or -1, sends the delete path.
        val path = if(action==0) "android/collect/save?v=1" else "android/collect/delete?v=1"
        val builder =PostBuilder<ApiResult<Unit>>("${AppUrlConfig.mapiUrl}$path","收藏或者取消收藏")
            .setResponseType(CollectResultTypeToken().type)
            .addHeaders(NetConfig.commonHeaders)
        NetConfig.commonParams.forEach {
            builder.addParam(it.key,it.value)
        }
        val result= ComponentBus.with("Usercenter","userInfo").call()
        if(result.isSuccess&&result.data!=null){
            val data=result.data as Map<String,Any>
            // as? skips a uid that is missing or not a String instead of failing, so the request
            // goes out without it.
            val uid =data["uid"] as? String
            if(uid!=null){
                builder.addParam("uid",uid)
            }
            val code =data["code"] as? String
            if(code!=null){
                builder.addParam("code",code)
            }
        }

        builder.addParam("article_id",articleId)
        // getOrElse turns a failed build into an ApiResult carrying only the stack trace text as
        // msg.
        return builder.build().getOrElse {
            ApiResult(msg = it.stackTraceToString())
        }
    }

    /**
     * Set at the start of each getUserCollect call. Each call reports its running time from its own
     * local copy of this value.
     */
    var startTime = 0L
    /**
     * 获取用户收藏列表
     */
    suspend fun getUserCollect(collectTime: Long): ApiResult<CollectListInfo> {
        // Kept in a local so another call that overwrites startTime meanwhile cannot change this
        // call's reported duration.
        val callStartTime = System.currentTimeMillis()
        startTime = callStartTime
        val builder =PostBuilder<ApiResult<CollectListInfo>>("${AppUrlConfig.mapiUrl}android/collect/get?v=1","获取用户收藏列表")
            .setResponseType(CollectListTypeToken().type)
            .addHeaders(NetConfig.commonHeaders)
        NetConfig.commonParams.forEach {
            builder.addParam(it.key,it.value)
        }
        val result=ComponentBus.with("Usercenter","userInfo").call()
        if(result.isSuccessAndDataNotNull){
                val data=result.data as Map<String,Any>
                val uid =data["uid"] as? String
                if(uid!=null){
                    builder.addParam("uid",uid)
                }
                val code =data["code"] as? String
                if(code!=null){
                    builder.addParam("code",code)
                }
        }
        // The Long is sent as decimal text, so 1500 becomes "1500".
        builder.addParam("collect_time",collectTime.toString())
        return builder.build().getOrElse {
            ApiResult(msg = it.stackTraceToString())
        }.also {
            // Only a successful result reports running time, under the event id given here;
            // failures send no statistic.
            if(it.isSuccess){
                ComponentBus.with("Statistics","calculateRunningTime").params("startTime", callStartTime).params("eventId", "RTGetDynamicMyCollection").callSync()
            }
        }
    }

    /**
     * 查询文章是否已经收藏
     */
    suspend fun queryIsCollect(articleId: String): Boolean {
        val builder =GetBuilder<ApiResult<Any>>("${AppUrlConfig.mapiUrl}android/collect/findCollectByArtId","查询是否已经收藏")
            .setResponseType(CollectQueryTypeToken().type)
            .addHeaders(NetConfig.commonHeaders)
        NetConfig.commonParams.forEach {
            builder.addParam(it.key,it.value)
        }
        val result=ComponentBus.with("Usercenter","userInfo").call()
        if(result.isSuccessAndDataNotNull){
            val data=result.data as Map<String,Any>
            val uid =data["uid"] as? String
            if(uid!=null){
                builder.addParam("uid",uid)
            }
            val code =data["code"] as? String
            if(code!=null){
                builder.addParam("code",code)
            }
        }
        builder.addParam("article_id",articleId)
        // Only isSuccess is returned and the body is discarded, so a failed request reads the same
        // as "not collected".
        return builder.build().getOrElse {
            ApiResult(msg = it.stackTraceToString())
        }.isSuccess

    }

    /**
     * These subclasses carry the full generic response types that setResponseType hands to each
     * builder.
     */
    class CollectResultTypeToken: TypeToken<ApiResult<Unit>>()
    class CollectListTypeToken: TypeToken<ApiResult<CollectListInfo>>()
    class CollectQueryTypeToken: TypeToken<ApiResult<Any>>()

}
