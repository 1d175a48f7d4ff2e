/*
 * Supplies ArticleInfo as a TypeToken for parsing a single article from JSON.
 */
package com.zenmenix.android.component_topic

import app.json.TypeToken
import com.zenmenix.android.component_topic.info.ArticleInfo

internal class ArticleTypeToken : TypeToken<ArticleInfo>()
