/*
 * Holds RelationNewsInfo, EnglishRelationNewsInfo and AudioInfo lists, a count defaulting to 0, a
 * magazine and a contributor for JSON mapping.
 */
package com.zenmenix.android.component_content.content.info

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ContentInfo(
  var relatarticle: MutableList<RelationNewsInfo>? = null,
  var news_relation_article: MutableList<EnglishRelationNewsInfo>? = null,
  var related_audio_info: MutableList<AudioInfo>? = null,
  val count: Int = 0,
  var magazine: MagazineEntity? = null,
  var contributor: Contributor? = null
) {
  /**
   * The text covers five of the six properties, leaves out related_audio_info, and prints
   * news_relation_article and magazine under other labels.
   */
  override fun toString(): String {
    return "ContentInfo(relatarticle=$relatarticle, englishRelationNewsList=$news_relation_article, count=$count, magazineEntity=$magazine, contributor=$contributor)"
  }
}
