package com.zenmenix.android.component_setting.bubble.service

import com.squareup.moshi.JsonClass

/**
 * 气泡位置信息
 * @param id 位置ID StringType型  非空(NotNull)
 * @param position 位置地址 StringType型  可为空(Nullable)
 * @param positionName  位置名称 StringType型  可为空(Nullable)
 * @param createTime 创建时间 StringType型  可为空(Nullable)
 * @param level  位置层级 StringType型  可为空(Nullable)
 * @param parentId 父级位置ID StringType型  可为空(Nullable)
 * @param cxBubblePlaceList 子级位置列表 ArrayType型  非空(NotNull)
 */
@JsonClass(generateAdapter = true)
data class BubblePlace(
    val id: String = "",
    val position: String? = "",
    val positionName: String? = "",
    val createTime: String? = "",
    val level: String? = "",
    val parentId: String? = "",
    val cxBubblePlaceList: List<BubblePlace> =  emptyList()
)
