/*
 * Pairs a login channel string with an optional icon and a top-text flag.
 */
package com.zenmenix.android.component_usercenter.login.service

import android.graphics.drawable.Drawable

data class LoginTypeInfo(
    var channel: String = "",
    var icon: Drawable? = null,
    var isShowTopText: Boolean = false
)
