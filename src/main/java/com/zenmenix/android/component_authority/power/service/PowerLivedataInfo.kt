/*
 * Holds mutable permission and goods-type values that Moshi can read and write through a generated
 * adapter. Every property has a default, so an instance can be built empty and filled in later.
 * setData copies the shared fields from a WeeklyPermissionInfo and a GoodsType into this instance.
 * The companion hands out fixed event-name strings through getters.
 */
package com.zenmenix.android.component_authority.power.service

import com.squareup.moshi.JsonClass

@JsonClass(
        generateAdapter = true
)
data class PowerLivedataInfo(
    var uuid: String? = "",
    var articlePower: Int = 0,
    var isShowRedPackage: String? = "",
    var action: String? = "",
    var sourceId: String? = "",
    var json: String? = null,
    var code: Int = 0,
    var msg: String? = "",
    var first: Int = 0,
    var content: String? = null,
    var data: String? = null,

    var goodsTypeCode: String? = "",
    var goodsTypeName: String? = "",
    var goodsTypeColor: String? = "",
    var goodsTypeEndTime: String? = "",
    var fromAuth: Int? = null,
    var rightsReminder: String? = ""
) {

    /**
     * Each getter returns its constant unchanged, so callers share one spelling of every event
     * name.
     */
    companion object {
        private const val SYNC_POWER_COMPLETE = "power_complete"
        private const val SYNC_POWER_CHANGED = "power_changed"

        private val GET_SINGEL_PERMISSIN_COMPLETE = "single_permission"
        private val GET_SINGEL_PERMISSIN_COMPLETE_JS = "js_single_permission"

        fun getSinglePermissionEvent() = GET_SINGEL_PERMISSIN_COMPLETE
        fun getSinglePermissionJsEvent() = GET_SINGEL_PERMISSIN_COMPLETE_JS
        fun getPowerChangedEvent() = SYNC_POWER_CHANGED
        fun getPowerCompleteEvent() = SYNC_POWER_COMPLETE
    }

    /**
     * Mutates and returns this same instance for chaining, not a copy; a null argument leaves its
     * group of fields untouched, so setData() with no arguments changes nothing, and uuid,
     * articlePower, isShowRedPackage, action, sourceId, json and rightsReminder are never written
     * here.
     */
    fun setData(info: WeeklyPermissionInfo? = null, goodsTypeBean: GoodsType? =  null): PowerLivedataInfo {
        info?.let {
            this.code = it.code
            this.msg = it.msg
            this.first = it.first
            this.content = it.content
            this.data = it.data
        }

        goodsTypeBean?.let {
            this.goodsTypeCode = it.goodsTypeCode
            this.goodsTypeName = it.goodsTypeName
            this.goodsTypeColor = it.goodsTypeColor
            this.goodsTypeEndTime = it.goodsTypeEndTime
            this.fromAuth = it.fromAuth
        }

        return this
    }

}
