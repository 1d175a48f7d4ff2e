/*
 * Holds one record serialized by Moshi under its snake_case property names. Every property has a
 * default except title_group, which each caller must pass explicitly.
 */
package com.zenmenix.android.component_statistics.webank.info

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class WeBankBean(
    var entity_id: String? = "",
    var channel_id: String? = "",
    var reading_time: String? = "",
    var record_id: String? = "",
    var entity_title: String? = "",
    var log_time: String? = "",
    var article_action_type: Int? = 0,
    var visit_type: Int? = 90000,
    var article_type: Int? = 0,
    var dislike_type: Int? = 0,
    var exp_name: String? = "",
    var index: Int? = 0,
    var is_pay_user: Int? = 0,
    var title_group: String?
)
