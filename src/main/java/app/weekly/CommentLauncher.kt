/*
 * Opens the article comment list through the component bus. showCommentDialog first records a
 * comment-view event for the article. It then makes a synchronous bus call whose parameters are
 * taken from the article's fields and the fragment's child fragment manager.
 */
package app.weekly

import cn.britelor.component_bus.ComponentBus
import com.zenmenix.android.component_weekly.fragment.WeeklyDetailIndexFragment
import com.zenmenix.android.component_weekly.info.ArticleBean
import model.BaseViewModel
import weekly.WeeklyUtils

class CommentLauncher: BaseViewModel() {
    fun showCommentDialog(info: ArticleBean, fragment: WeeklyDetailIndexFragment) {

        // Missing fields are tracked as empty strings, and a missing index is tracked as 1.
        WeeklyUtils.trackCommentView(
            info.id?:"", info.article_type?.toString()?:"", info.index?:1, info.category_name?:"", info.record_id?:""
        )
        ComponentBus.with(
            "Comment", "showCommentListDialog"
        ).apply {
            // App id and source id are always sent, defaulting to empty. The optional fields below
            // are put in only when non-null, so the receiver finds the key absent rather than
            // empty.
            params["appId"] = info.app_id ?: ""
            params["sourceId"] = info.source_id ?: ""
            info.id?.let {
                params["articleId"] = it
            }
            info.article_type?.let {
                // The article type is sent as the text of its integer conversion, not as the raw
                // field.
                params["articleType"] = it.toInt().toString()
            }
            info.index?.let {
                params["cxLogIndex"] = it
            }
            info.record_id?.let {
                params["readSessionId"] = it
            }
            info.category_name?.let {
                params["cxLogAppChannel"] = it
            }
            // These two values are fixed, so every call from here reports the weekly list as its
            // origin.
            params["cxLogTabFrom"] = "weekly"
            params["cxLogImpPosition"] = "list_weekly"
            params["fragmentManager"] = fragment.childFragmentManager
        }.callSync()
    }
}
