package statistics

import com.zenmenix.android.component_news.info.ArticleInfo
import news.stats.buildArticleActionJson
import news.stats.buildArticleLogJson
import news.stats.buildListLogJson

/**
 * The news list's tracking records under the names the list items call them by.
 */
object StatisticsBuilder {

    /** Article action record for the WeBank census (see [buildArticleActionJson]). */
    fun buildWeBankCensus(articleInfo: ArticleInfo, channelId: String, articleActionType: Int, dislikeType: Int): String =
        buildArticleActionJson(articleInfo, channelId, articleActionType, dislikeType)

    /** The list fields added to an article's census record (see [buildListLogJson]). */
    fun buildTongJiJson(
        recordId: String, index: Int, channelId: String, channelName: String, isFromRecommend: Boolean,
        articleId: String, tabFrom: String, impPosition: String, appChannel: String, sourceSessionId: String,
        cxLogIndex: Int
    ): String? = buildListLogJson(
        recordId, index, channelId, channelName, isFromRecommend, articleId, tabFrom, impPosition,
        appChannel, sourceSessionId, cxLogIndex
    )

    /** Article log record of an impression or click (see [buildArticleLogJson]). */
    fun buildCxTracking(eventId: String, index: Int, articleInfo: ArticleInfo, channelId: String, isClick: Boolean = false): String =
        buildArticleLogJson(eventId, index, articleInfo, channelId, isClick)
}
