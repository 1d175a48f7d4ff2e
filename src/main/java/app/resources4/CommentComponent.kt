/*
 * Registered on the bus as "Comment", this singleton exposes actions that open comment screens and
 * dialogs and fetch comment-related numbers. The page actions start CommentContainerActivity from
 * the application context with FLAG_ACTIVITY_NEW_TASK and add only the extras that are non-null.
 * The dialog actions create a CommentDialog or CommentListDialog, copy the supplied arguments onto
 * it and show it on the given FragmentManager. The two suspend actions call comment services and
 * fall back to a fixed number whenever the response code is not 0 or data is missing. closeShowing
 * dismisses a shown comment sheet and then adjusts the screen.
 */
package app.resources4

import android.content.Intent
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager
import app.util.AppUtils
import app.util.ScreenUtils
import cn.britelor.component_bus.annotation.Action
import cn.britelor.component_bus.annotation.Component
import comment.CommentService
import comment3.SourceIdCommentService
import com.zenmenix.android.component_comment.CommentContainerActivity
import com.zenmenix.android.component_comment.dialog.CommentDialog
import com.zenmenix.android.component_comment.dialog.CommentListDialog

@Component(componentName = "Comment")
object CommentComponent {
    @Action(actionName = "closeShowing")
    fun closeShowing(fragmentManager: FragmentManager, requireActivity: FragmentActivity) {
        // Fragments are scanned in order. Other fragment types are skipped by continue, and break
        // stops after the first comment sheet, so at most one is dismissed.
        for (f in fragmentManager.fragments) {
            val bottomSheet = when (f) {
                is CommentDialog -> f
                is CommentListDialog -> f
                else -> continue
            }
            bottomSheet.dismissSheet()
            break
        }
        // Runs whether or not a sheet was found.
        ScreenUtils.fitActivity(requireActivity)
    }

    @Action(actionName = "getCommentTipsSuspend")
    suspend fun getCommentTips(): Int {
        // Returns the status of the first entry whose code is "cxComment", and 2 otherwise. For
        // example, data [{code "a"}, {code "cxComment", status 1}] gives 1; a non-zero result
        // code, null data or no match all give 2.
        val result = CommentService().getCommentTips()
        if (result.code == 0) {
            val list = result.data?.filter {
                it.code == "cxComment"
            }
            return list?.let {
                if (list.isNotEmpty()) list[0].status else 2
            } ?: 2
        }
        return 2
    }

    @Action(actionName = "getCommentCountSuspend")
    suspend fun showCommentCount(appId: String?, sourceId: String?): Int {
        // Returns 0 when the code is not 0, data is null or comment_count is null.
        return SourceIdCommentService().getUserComment(sourceId, appId, 1).run {
            if (code == 0 && data != null) {
                data!!.comment_count?.toInt() ?: 0
            }else{
                0
            }
        }
    }

    @Action(
        actionName = "showCommentPage",
        interceptorName = ["LoginInterceptor"]
    )
    /**
     * Guarded by LoginInterceptor, and started from the application context, hence NEW_TASK.
     */
    fun showCommentPage() {
        AppUtils.instance.appContext.run {
            startActivity(Intent(this, CommentContainerActivity::class.java).apply {
                flags = Intent.FLAG_ACTIVITY_NEW_TASK
            })
        }
    }

    @Action(
        actionName = "showCommentDetailPage",
        interceptorName = ["LoginInterceptor"]
    )
    fun showCommentDetailPage(
        appId: String,
        sourceId: String,
        articleId: String?,
        articleType: String?,
        cxLogTabFrom: String?,
        cxLogImpPosition: String?,
        cxLogIndex: Int?,
        readSessionId: String?,
        cxLogAppChannel: String?
    ) {
        AppUtils.instance.appContext.run {

            // Each nullable value is added only when non-null, so the receiver sees the key as
            // absent rather than null. cxLogIndex goes in as an Int extra.
            startActivity(Intent(this, CommentContainerActivity::class.java).apply {
                putExtra("appId",appId)
                putExtra("sourceId",sourceId)
                articleId?.let {
                    putExtra("articleId",it)
                }
                articleType?.let {
                    putExtra("articleType",it)
                }
                cxLogTabFrom?.let {
                    putExtra("cxLogTabFrom",it)
                }
                cxLogImpPosition?.let {
                    putExtra("cxLogImpPosition",it)
                }
                cxLogIndex?.let {
                    putExtra("cxLogIndex", it)
                }
                readSessionId?.let {
                    putExtra("readSessionId",it)
                }
                cxLogAppChannel?.let {
                    putExtra("cxLogAppChannel",it)
                }
                flags = Intent.FLAG_ACTIVITY_NEW_TASK
            })
        }
    }

    @Action(actionName = "showCommentDialog")
    fun showCommentDialog(
        appId: String,
        sourceId: String,
        isWonderful: Boolean?,
        articleId: String?,
        channelId: String?,
        recordId: String?,
        expName: String?,
        articleType: Int?,
        index: Int?,
        fragmentManager: FragmentManager
    ) {
        CommentDialog().run {
            // An empty appId becomes "100"; for example, "" gives circleId "100", while "7" stays
            // "7".
            this.circleId = appId.ifEmpty { "100" }
            this.sourceId = sourceId
            isWonderful?.let {
                this.wonderful = it
            }
            // Empty strings are treated like null here and leave the dialog's own value, while
            // isWonderful, articleType and index are skipped only when null.
            if (!articleId.isNullOrEmpty()) {
                this.entityId = articleId
            }
            if (!channelId.isNullOrEmpty()) {
                this.channelId = channelId
            }
            if (!recordId.isNullOrEmpty()) {
                this.recordId = recordId
            }
            if (!expName.isNullOrEmpty()) {
                this.expName = expName
            }
            articleType?.let {
                this.articleType = it
            }
            index?.let {
                this.index = it
            }
            // The tag is only a FragmentManager label; closeShowing finds the dialog by type, not
            // by tag.
            show(fragmentManager, "CommentDialog")
        }
    }

    @Action(actionName = "showCommentListDialog")
    fun showCommentListDialog(
        appId: String,
        sourceId: String,
        articleId: String?,
        articleType: String?,
        cxLogTabFrom: String?,
        cxLogAppChannel: String?,
        cxLogImpPosition: String?,
        cxLogIndex: Int?,
        readSessionId: String?,
        fragmentManager: FragmentManager
    ) {
        CommentListDialog().run {
            // appId maps to objectId (empty becomes "100") and sourceId maps to objectType. The
            // string arguments here are checked only for null, so empty strings are still set.
            this.objectId = appId.ifEmpty { "100" }
            this.objectType = sourceId
            articleId?.let {
                this.articleId = it
            }
            articleType?.let {
                this.articleType = it
            }
            cxLogTabFrom?.let {
                this.tabFrom = it
            }
            cxLogAppChannel?.let {
                this.appChannel = it
            }
            cxLogImpPosition?.let {
                this.impPositions = it
            }
            cxLogIndex?.let {
                this.index = it
            }
            readSessionId?.let {
                this.sessionId = it
            }
            // Shown on the caller's FragmentManager, where closeShowing can later find and dismiss
            // it.
            show(fragmentManager, "CommentListDialog")
        }
    }
}
