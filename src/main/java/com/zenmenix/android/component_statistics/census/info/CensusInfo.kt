/*
 * Holds device and app details plus a list of CensusBean pages as one record; every field has a
 * default, so partial JSON still builds one.
 */
package com.zenmenix.android.component_statistics.census.info

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class CensusInfo(
    var device_model:String?="",//手机型号
    var device_id:String?="",//设备id
    var os_info:String?="",//操作系统
    var app_version:String?="",//app版本
    var device_type:String?="",//设备类型
    var channel:String?="",//渠道ID
    var app_type:String?="",// APP类型
    var exp_name:String?="",// 实验ID
    var pages:MutableList<CensusBean> = mutableListOf()
)
