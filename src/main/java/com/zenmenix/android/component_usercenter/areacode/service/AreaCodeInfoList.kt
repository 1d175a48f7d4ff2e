/*
 * Area codes grouped under each country's initial letter, plus a separate list of common countries
 * or regions.
 */
package com.zenmenix.android.component_usercenter.areacode.service

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class AreaCodeInfoList(
    /**
     * 按国家首字母进行区分组合
     */
    val begins: Map<String, List<AreaCodeInfo>>,
    /**
     * 常用国家/地区
     */
    val common: List<AreaCodeInfo>
)
