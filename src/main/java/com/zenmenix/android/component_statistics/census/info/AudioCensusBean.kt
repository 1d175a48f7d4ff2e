/*
 * Holds one audio play event record whose property names match its JSON keys, so the Moshi adapter
 * maps each key straight onto a property.
 */
package com.zenmenix.android.component_statistics.census.info

import com.squareup.moshi.JsonClass

/**
 * Every property is nullable and has a default. Only visit_type defaults to "10". The adapter
 * applies these defaults when keys are missing.
 */
@JsonClass(generateAdapter = true)
data class AudioCensusBean(
    var log_time:String?="",
    var ui_type:String?="",
    var article_type:String?="",
    var action_step:Int?=0,
    var action_type:String?="",
    var entity_id:String?="",
    var visit_type:String?="10",
    var channel_id:String?="",
    var uid:String?="",
    var category_id:String?="",
    var start_timestamp:String?="",
    var end_timestamp:String?="",
    var play_duration:String?="",
    var total_duration:String?="",
    var isDragged:Boolean?=false,
    var voiceType:Int?=0)
