/*
 * Immutable holder of an optional target, URL, article id and content tag.
 */
package com.zenmenix.android.component_content.resolve

data class PageInfo(
        val target: String? = null,
        val url: String? = null,
        val articleId: String? = null,
        val articleContentTag: String? = null)
