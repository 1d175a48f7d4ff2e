package com.zenmenix.android.component_mine.bubble.service

import com.squareup.moshi.JsonClass

/**
 * 气泡获取接口返回的 info
 */
@JsonClass(generateAdapter = true)
data class BubbleInfo(
    val id: String = "",
    /** 气泡类别。 */
    val bubbleType: String? = "",
    /** 气泡有链接的时候，链接地址。 */
    val urlTextContent: String? = "",
    /** 气泡关联版位 id */
    val cxBubblePlaceId: String? = "",
    /** 气泡结束方式： 手动关闭，时间结束。 */
    val endType: String? = "",
    /**
     * 气泡类别时间定时气泡，它的开始时间。
     */
    val startTime: String? = "",
    /**
     * 气泡类别时间定时气泡，它的结束时间。
     */
    val endTime: String? = "",
    /** 气泡在版本上的区分。 */
    val edition: String? = "",
    /** 气泡在地域的区分。 */
    val editionCode: String? = "",
    /** 气泡适用的平台。 */
    val platform: String? = "",
    /** 版位状态 */
    val status: String? = "",
    /** 版位客户 */
    val proposer: String? = "",
    /** 版位运营人员 */
    val operator: String? = "",
    val createTime: String,
    val bubblePlace: BubblePlace
)
