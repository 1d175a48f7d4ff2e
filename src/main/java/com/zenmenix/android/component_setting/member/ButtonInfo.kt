/*
 * Holds a jump button's text, text and background colours, and auth type, each defaulting to
 * empty.
 */
package com.zenmenix.android.component_setting.member

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ButtonInfo(
    val buttonText: String? = "",//跳转按钮文字
    val buttonToAuthType: String? = "",
    val buttonTextColor: String? = "",//跳转按钮文字颜色值
    val buttonBackgroundColor: String?  = "",//跳转按钮背景色
)
