/*
 * Groups the user-center settings configuration: an optional member-charge entry, a left button
 * and four optional lists of operation items; every property defaults to null, so absent keys
 * leave nulls.
 */
package com.zenmenix.android.component_mine.config

import com.zenmenix.android.component_mine.member.MemberChargeInfo
import com.zenmenix.android.component_mine.operation.OperationItemInfo
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class UserCenterSettingsConfigInfo(
    val memberCharge: MemberChargeInfo? = null,
    val settingsLeftBtn: OperationItemInfo? = null,
    val settings4Items: MutableList<OperationItemInfo>? = null,
    val settings3NItems: MutableList<OperationItemInfo>? =null,
    val settingsLists0: MutableList<OperationItemInfo>? = null,
    val settingsLists1: MutableList<OperationItemInfo>? = null,
)
