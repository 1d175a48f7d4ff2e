/*
 * Wraps the comment HTTP endpoints: listing, deleting, like and dislike toggles, and article
 * comments. Most methods first ask the user center for the user info over the component bus and
 * take "uid" as the user id. Every request is built the same way: set a TypeToken result type,
 * apply NetConfig's common headers and params, add the endpoint's own params, then build. The list
 * and delete methods turn a failed build into a fallback value, while the vote methods discard the
 * result.
 */
package comment3

import cn.britelor.component_bus.ComponentBus
import com.zenmenix.android.component_comment.source.service.CommentsInfo
import com.zenmenix.android.component_comment.source.service.SourceIdApiResult
import com.zenmenix.android.lib_core.api.ApiResult
import app.environment.AppUrlConfig
import app.json.GetBuilder
import app.json.NetConfig
import app.json.PostBuilder
import app.json.TypeToken

/**
@Description: 本工程评论接口
 */

class SourceIdCommentService {
    /**
     * 获取频道评论列表
     */

    suspend fun getComments(articleId:String?,appId:String?,pageNumber :Int):ApiResult<CommentsInfo>{
        val userResult = ComponentBus
            .with(
                "Usercenter",
                "userInfo"
            )
            .callSync()

        // The user id is an empty string when the bus call fails, returns null data, or "uid" is
        // missing or not a String.
        val userId=  if (userResult.isSuccessAndDataNotNull()){
            (userResult.data!! as Map<*, *>)["uid"] as? String ?: ""
        } else   ""

        // A failure is not thrown. getOrElse returns an ApiResult whose msg holds the error's
        // stack trace.
        return PostBuilder<ApiResult<CommentsInfo>>(
                "https://gateway.portal.example/api/comment-api/$articleId/comments",
                "获取用户评论列表"
            )
                .also {
                    it.resultType=CommentsResultType().type
                    it.setHeaders(NetConfig.commonHeaders)
                    // The common params are added before the endpoint params, so the endpoint
                    // values come later in the request.
                    for ((key, value) in NetConfig.commonParams) {
                        it.addParam(key, value)
                    }
                    it.addParam("source","0")
                    it.addParam("appId",appId)
                    it.addParam("pageSize","20")// 每页20个
                    // The page number is sent as text; with 20 per page, page 2 asks for comments
                    // 21–40.
                    it.addParam("pageNumber",pageNumber.toString())
                    it.addParam("userId",userId)
                }.build()
                .getOrElse { error ->
                    ApiResult(
                        msg = error.stackTraceToString()
                    )
                }
    }


    /**
     * 评论--删除评论
     */

    suspend fun deleteComment(appId: String?,commentId :String?):String{
        val userResult = ComponentBus
            .with(
                "Usercenter",
                "userInfo"
            )
            .callSync()

        val userId=  if (userResult.isSuccessAndDataNotNull()){
            (userResult.data!! as Map<*, *>)["uid"] as? String ?: ""
        } else   ""

        // Any failure makes this return the literal "fail" instead of the response string.
        return PostBuilder<String>("https://c2.portal.example/comment-api-portal/comment/del.do", "删除评论接口")
                .also {
                    it.resultType=DeleteResultType().type
                    it.setHeaders(NetConfig.commonHeaders)
                    for ((key, value) in NetConfig.commonParams) {
                        it.addParam(key, value)
                    }
                    it.addParam("appid",appId)  //应用APP id
                    it.addParam("commentid",commentId)  //评论id
                    it.addParam("user_id",userId) //用户id
                }.build()
                .getOrElse { "fail" }
    }

    /**
     * 评论-点赞功能
     * @param commentId 评论ID
     * @param appId  应用id
     * @param isAp 点赞 true
    */

    suspend fun apOrUnAp(appId: String? ,commentId: String? ,isAp:Boolean){
        // The user id starts as an empty string and is replaced only when the bus returns a String
        // "uid".
        var userId = ""
        ComponentBus.with(
            "Usercenter",
            "userInfo"
        )
            .callSync().run {
                if (isSuccessAndDataNotNull()) {
                    ((data!! as Map<*, *>)["uid"] as? String)?.let {
                        userId = it
                    }
                }
            }

        // The flag picks the URL tail. For example, isAp true with commentId "42" posts to
        // …/comment/42/like, and false posts to …/comment/42/unlike.
        val suffix = if (isAp) "like" else "unlike"

        // The built result is not returned or checked, so callers get Unit whether the request
        // succeeds or not.
        PostBuilder<String>("https://gateway.portal.example/api/comment-api/comment/$commentId/$suffix", "点赞")  //点赞接口
            .also {
                it.resultType=LikeResultType().type
                it.setHeaders(NetConfig.commonHeaders)
                for ((key, value) in NetConfig.commonParams) {
                    it.addParam(key, value)
                }
                it.addParam("appId", appId) //应用APP id
                it.addParam("userId",userId)//用户id
            }.build()
    }

    /**
     * 评论-点踩功能
     * @param commentId 评论ID
     * @param appId  应用id
     * @param isOp 点踩 true
    */

    suspend fun opOrUnOp(appId: String? ,commentId: String? ,isOp:Boolean){
        var userId = ""
        ComponentBus
            .with(
                "Usercenter",
                "userInfo"
            ).callSync().run {
                if (isSuccessAndDataNotNull()) {
                    ((data!! as Map<*, *>)["uid"] as? String)?.let {
                        userId = it
                    }
                }
            }

        // isOp true sends "dislike" and false sends "undislike", in the same path form as the like
        // call.
        val suffix = if (isOp) "dislike" else "undislike"

        PostBuilder<String>("https://gateway.portal.example/api/comment-api/comment/$commentId/$suffix", "踩")
            .also {
                it.resultType=DislikeResultType().type
                it.setHeaders(NetConfig.commonHeaders)
                for ((key, value) in NetConfig.commonParams) {
                    it.addParam(key, value)
                }
                // The app id goes under the key "appid" here, while the like request uses "appId".
                it.addParam("appid", appId)
                it.addParam("userId",userId)
            }.build()
    }


    /**
     * 获取文章的评论列表
     * @param source_id  文章id
     */

    suspend fun getUserComment(source_id:String?,app_id :String?, page :Int):SourceIdApiResult{

        // This request is a GET against AppUrlConfig.mapiUrl and does not look up the user.
        // Failures become a SourceIdApiResult carrying the stack trace in msg.
        return GetBuilder<SourceIdApiResult>(AppUrlConfig.mapiUrl + "android/article/getArticleComments?v=2", "获取用户评论列表")
                .also {
                    it.resultType=UserCommentsResultType().type
                    it.setHeaders(NetConfig.commonHeaders)
                    for ((key, value) in NetConfig.commonParams) {
                        it.addParam(key, value)
                    }
                    it.addParam("source_id",source_id)
                    it.addParam("app_id",app_id)
                    // Pages here hold 10 comments, not the 20 used by getComments.
                    it.addParam("page_size","10")
                    it.addParam("page_number",page.toString())
                }.build()
                .getOrElse { error ->
                    SourceIdApiResult(
                        msg = error.stackTraceToString()
                    )
                }
    }


    /**
     * 评论-点赞功能以及点踩功能
     * @param comment_id 评论id
     * @param type 操作类型
     */
    suspend fun spOrOp(comment_id: String?,type :String?) {
        // The appid is a fixed "2", not a parameter, and comment_id and type are passed through
        // unchanged. The result is discarded.
        GetBuilder<String>(AppUrlConfig.mapiUrl + "android/user/agree_comment?v=1", "赞或者踩")
            .also {
                it.resultType= AgreeResultType().type
                it.setHeaders(NetConfig.commonHeaders)
                for ((key, value) in NetConfig.commonParams) {
                    it.addParam(key, value)
                }
                it.addParam("appid","2")
                it.addParam("commentId",comment_id)
                it.addParam("type",type)
            }.build()
    }




    /**
     * Each subclass fixes a generic argument, and the builders read it through .type as their
     * resultType.
     */
    class LikeResultType : TypeToken<String>()

    class DeleteResultType : TypeToken<String>()

    class CommentsResultType : TypeToken<ApiResult<CommentsInfo>>()// 前台需要的评论列表数据

    class UserCommentsResultType : TypeToken<SourceIdApiResult>()//用户评论列表

    class DislikeResultType : TypeToken<String>()

    class AgreeResultType : TypeToken<String>()


}
