/*
 * Holds a batch id and a contract id, both defaulting to null.
 */
package com.zenmenix.android.component_authority.power.service

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class GroupUserInfo(
    var batch_id: String? = null,
    var contract_id: String? = null
)
