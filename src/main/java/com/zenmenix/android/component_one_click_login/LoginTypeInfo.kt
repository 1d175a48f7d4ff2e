/*
 * One login option: its channel, an optional icon and a top-text flag.
 */
package com.zenmenix.android.component_one_click_login

import android.graphics.drawable.Drawable

data class LoginTypeInfo(var channel: String = "", var icon: Drawable? = null, var isShowTopText: Boolean = false)
