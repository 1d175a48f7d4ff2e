/*
 * Holds one news item's type, title, target id and url; the spannable title lives in memory only
 * and never goes to JSON.
 */
package com.zenmenix.android.component_news.info

import android.text.SpannableString
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
class MiniInfo {
    var article_type: Int = 0
    var title: String? = null
    @Transient var titleSpannableString: SpannableString? = null
    var target_id: String? = null
    var url: String? = null
}
