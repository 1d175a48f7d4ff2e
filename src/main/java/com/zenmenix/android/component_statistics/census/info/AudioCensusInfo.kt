/*
 * Holds one audio census report: device, OS, app, channel and experiment strings that each default
 * to an empty string, plus a mutable list of per-page AudioCensusBean entries, with property names
 * that AudioCensusInfoJsonAdapter uses as JSON keys.
 */
package com.zenmenix.android.component_statistics.census.info

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class AudioCensusInfo(

        /***
         * 机型名称
         */
        var device_model: String? = "",

        /***
         * 设备编号
         */
        var device_id: String? = "",

        /***
         * 操作系统相关信息
         */
        var os_info: String? = "",

        /***
         * 应用版本
         */
        var app_version: String? = "",

        /***
         * 设备类型
         */
        var device_type: String? = "",

        /***
         * 渠道代码
         */
        var channel: String? = "",

        /***
         * 应用类型
         */
        var app_type: String? = "",

        /***
         * 实验名称
         */
        var exp_name: String? = "",

        var pages:MutableList<AudioCensusBean> = arrayListOf()

)
