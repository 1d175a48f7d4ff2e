package com.zenmenix.android.component_usercenter.account.service

import android.text.SpannableString

/**
 * @param channel 每种登录凭证的 channel
 * @param channelText 每种登录凭证的显示名
 * @param nickname 每个昵称的显示内容
 * @param canClickable 当前凭证的按钮是否可交互
 * @param isShowWXRecommend 当前凭证的 item 是否显示「推荐」字样
 */
data class AccountTypeInfo(
    var channel: String = "",

    var channelText: SpannableString? = null,

    var nickname: CharSequence = "",

    var canClickable: Boolean = true,

    var isShowWXRecommend: Boolean = false
)
