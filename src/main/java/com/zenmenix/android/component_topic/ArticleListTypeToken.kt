/*
 * Captures the full type List<ArticleInfo> so JSON parsing keeps the element type.
 */
package com.zenmenix.android.component_topic

import com.zenmenix.android.component_topic.info.ArticleInfo
import app.json.TypeToken

internal class ArticleListTypeToken : TypeToken<List<ArticleInfo>>()
