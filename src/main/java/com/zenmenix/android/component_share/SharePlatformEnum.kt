/*
 * Lists the share targets: value holds each target's identifier string, and text holds the label
 * shown for it.
 */
package com.zenmenix.android.component_share

enum class SharePlatformEnum(val value:String, val text:String) {
    SHARE_INSTAGRAM("Instagram", "Instagram"),
    SHARE_FACEBOOK("Facebook", "Facebook"),
    SHARE_TWITTER("Twitter", "Twitter"),
    SHARE_WHATSAPP("WhatsApp", "WhatsApp"),

    SHARE_LINKEDIN("LinkedIn", "LinkedIn"),
    SHARE_WECHAT("Wechat", "微信好友"),
    SHARE_WECHAT_MOMENT("WechatMoments", "朋友圈"),
    SHARE_QQ("QQ", "QQ好友"),
    SHARE_WEIBO("SinaWeibo", "微博"),
    SHARE_EMAIL("Email", "邮件"),
    SHARE_MORE("more", "更多"),
    SHARE_GENERATEIMG("GeneratedImage", "海报分享")
}
