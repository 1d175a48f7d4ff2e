/*
 * Holds five optional strings, all null by default, with changeShareIconDelay kept as text rather
 * than a number, read and written by Moshi.
 */
package com.zenmenix.android.component_content.content.info

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ChangeShareInfo(val ligShareIcon: String? = null,
                      val nigShareIcon: String? = null,
                      val nigRedShareIcon: String? = null,
                      val ligRedShareIcon: String? = null,
                      val changeShareIconDelay: String? = null)
