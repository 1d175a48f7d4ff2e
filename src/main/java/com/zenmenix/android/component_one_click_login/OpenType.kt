/*
 * Purposes a login screen opens for, each with a string id.
 */
package com.zenmenix.android.component_one_click_login

enum class OpenType(val id: String) {
    /**
     * 用户登录
     */
    LOGIN("1"),

    /**
     * 完善信息
     */
    PERFECT("2"),

    /**
     * 第三方登录
     */
    THIRD_LOGIN("3");

}
