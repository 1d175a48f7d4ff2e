/*
 * Login channels, each paired with the string id it carries.
 */
package com.zenmenix.android.component_one_click_login

enum class LoginType(val id: String) {
    WX("4"),
    WB("2"),
    PHONE("6"),
    QQ("3"),
    EMAIL("0"),
    HW("9"),
    XM("14"),
    GLOBAL("13"),
    HONOR("15")
}
