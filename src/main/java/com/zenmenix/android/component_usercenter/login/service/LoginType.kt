/*
 * Lists login channels, each paired with a fixed string id.
 */
package com.zenmenix.android.component_usercenter.login.service

enum class LoginType(val id: String) {
    WX("4"), WB("2"), PHONE("6"), QQ("3"), EMAIL("0"), HW("9"), XM("14"),GLOBAL("13"), HONOR("15")
}
