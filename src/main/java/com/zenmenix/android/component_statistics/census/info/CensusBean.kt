package com.zenmenix.android.component_statistics.census.info

import com.squareup.moshi.JsonClass

/**
 * 埋点上传通用数据类
 * */
@JsonClass(generateAdapter = true)
data class CensusBean(
        var log_time: String? = "",         //访问时间
        var entity_id: String? = "",        //被访问实体ID
        var entity_title: String? = "",     //被访问实体的Title
        var entity_type: String? = "",      //被访问实体类型
        var visit_type: String? = "1",      //埋点时机
        var parent_entity_id: String? = "", //父正文ID
        var channel_id: String? = "",       //来源渠道
        var subscribe_id: String? = "",     //专栏ID
        var category_id: String? = "",      //栏目ID
        var location: String? = "",         //埋点位置
        var product_id: String? = "",       //商品ID
        var attr: String? = "",             //用户属性
        var rechargeable: String? = "",     //商品状态
        var new_tags: String? = "",         //tags_ids
        var tag_names: String? = "",        //tags
        var contract_id: String? = "",      //购买/浏览 订阅号来源
        var batch_id: String? = ""          //推荐batch_id
)
