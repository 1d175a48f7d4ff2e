package com.zenmenix.android.component_history.history.service

import com.squareup.moshi.JsonClass

/**
 * 阅读历史数据实体
 */
@JsonClass(generateAdapter = true)
data class HistoryInfo(
    var total: Int = 0,
    var list: List<History>? = null,
    var pageNum: Int = 0,
    var pageSize: Int = 0,
    var pages: Int = 0,
    var size: Int = 0
)
