/*
 * Holds one feed item that Moshi builds from JSON. Almost all of its logic reads ui_type as a
 * string code: each is* property checks it against a single value, isDef is true when it matches
 * none of them, and the two transform methods rewrite it in place. Call a transform before reading
 * the flags, because the flags report the rewritten code. createWebId reads web_url, so web_url
 * has to be set before it is called.
 */
package com.zenmenix.android.component_topic.info

import app.util.CryptoUtils
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ArticleInfo(
        var aType: String = "",
        var app_id: String = "",//文章APPId
        var article_type: String = "",//文章类型 0=图文,1=视频,2=赞说,3=IPO,4=话题,5=约谈
        var audio_image_url: String = "",//音频关联 图片地址
        var audio_title: String = "",//音频关联 标题
        var audios: Audios? = null,
        var author_name: String = "",//作者名
        var channel_name: String = "",//频道名
        var cms_audio_url: String = "",
        var comment_num: String = "",//评论数量
        var fee_content_id: List<String?>? = null,//付费文章对应的contentId
        var from_channel: String = "",//所属频道ID
        var group: String = "",//赞说,IPO,话题编号
        var icon_tag: String = "",//赞说,IPO,话题 Icon图标
        var id: String = "",//文章ID
        var isFree: String = "",//是否免费
        var need_login: String = "",//是否需要登录
        var operate_title: String = "",//赞说,IPO,话题 标题
        var pics: String = "",//文章 多张图片(多个中间用 ','分割)
        var power: String = "",//阅读权限 -2=不可见，-1=只能看标题,0=可见全文,1=付费阅读,2=只显示摘要,3=级别文章,4=站内信,5=分享APP 显示摘要
        var product_code: List<String?>? = null, //付费文章product_code用于判断权限
        var product_id: String = "", //频道ID
        var report_url: String = "",//请求报告地址
        var source_id: String = "",//来源ID
        var summary: String = "",//文章摘要
        var tag_image: String = "",//多图文章 多张图片
        var time: String = "",//发布时间
        var title: String = "",//文章标题
        var top: String = "",//置顶时间
        var ui_type: String = "",//样式类型 0=仅仅文字 1=右侧图片 2=视频样式 3=多张图片 4=专题、RSS 5=BANNER广告 6=焦点图 7=指数数据 8=信息卡
        var video_ad_web_url: String = "",//广告跳转地址
        var video_ad_web_url_play: String = "",//广告播放地址
        // 沪市公司
        var pic_num: String = "0",//图集专属
        var author_img: String = "",//指标专属
        var audioIsCheckAuth: String = "0",//音频权限相关
        var audioStatus: String = "0",//音频权限相关
        var hasVoiceAudio: String = "0",//音频权限相关
        var name: String = "",// 	                              Y         	上市公司名称
        var namePrefix: String = "",//上市公司名称前缀  Y         证监会编码
        var info: String = "",// Y 	    上市公司简介,部分公司字段内容为空
        var operCond: String = "",// 	经营状态
        var induSmaPar: String = "",// 	所属行业
        var orgDele: String = "",// 	机构代表
        var regCapDesc: String = "",// 	注册资本描述
        var orgEstDate: String = "",// 	机构成立日期
        var dataCode: String = "",// 	信用代码
) {
    // These properties are declared in the body, so the data class's equals, hashCode, toString
    // and copy leave them out. Two items that differ only here compare equal, and copy resets
    // these properties to their defaults.
    var adBean: AdInfo? = null
    var index: Int = 0//文章位置
    var web_url: String = ""//web地址
    var video_url: String = ""//视频地址
    var audio_url: String = ""//音频地址
    var tag_name: String = ""//标签名
    var category_id: String = ""//所在栏目id
    var category_name: String = ""//所在栏目名称
    var page: String = ""//加载页码
    var label: String = ""//标签id
    var local_channel_id: String = ""//所在栏目id
    var isHttp: String = "-1"//视频请求地址 0表示成功
    var is_video_ad: String = ""//是否是广告
    var category: String = ""//所属栏目
    var attr: String = ""//是否需要登录，付费，会员文章，可见标题,在ui_type为0,-1,12时有意义。-1为需要登录，1为付费，2可见标题
    var tooltip: String = ""//气泡文字
    var channel_id: String = ""
    var img_url: String = ""
    var article_id: String = ""//这个是运营平台给的contentId contentId;contId;contentId;contId;
    var impPosition: String = "page_topics"//电梯id用于智能推荐
    var fee_duration: Int = 0//付费文章试阅时长
    var sessionId: String = ""//本篇文章同一会话内需要用到的sessionId
    var sourceSessionId: String = ""//合作媒体使用的sessionId(上一个页面带来的sessionId)
    var ex1: String? = ""
    var ex3: String? = ""

    // Only when article_type is "6" is id replaced, by an MD5 of web_url. Items of any other type
    // keep their id. If this runs before web_url is assigned, it hashes the default value instead.
    fun createWebId() {
        if (article_type == "6") id = CryptoUtils.md5OfString(web_url)
    }

    val isAd: Boolean
        get() = this.ui_type == "8"
    val isAdVideo: Boolean
        get() = this.ui_type == "9"
    val isAudiovisual: Boolean
        get() = this.ui_type == "11"
    val isBanner: Boolean
        get() = this.ui_type == "5"
    val isBigPic: Boolean
        get() = this.ui_type == "10"
    val isCompany: Boolean
        get() = this.ui_type == "17"
    val isCompanyPerson: Boolean
        get() = this.ui_type == "19"
    // isDef is true only when ui_type matches none of the 22 flags listed. For example, "20", or a
    // raw "101" that has not been transformed yet, gives true. A new is* flag must also be added
    // here, or its code will still count as default.
    val isDef: Boolean
        get() = !this.isOnlyText && !this.isRightPic && !this.isVideo && !this.isMultiPic && !this.isZL && !this.isBanner && !this.isFocus && !this.isIndexData && !this.isAd && !this.isAdVideo && !this.isBigPic && !this.isAudiovisual && !this.isPhotos && !this.isFM && !this.isEntrance && !this.isMini && !this.isSummary && !this.isEditorChoose && !this.isRelatedTopic && !this.isCompany && !this.isPerson && !this.isCompanyPerson
    val isEditorChoose: Boolean
        get() = this.ui_type == "-2"
    val isEntrance: Boolean
        get() = this.ui_type == "14"
    val isFM: Boolean
        get() = this.ui_type == "13"
    val isFocus: Boolean
        get() = this.ui_type == "6"
    val isIndexData: Boolean
        get() = this.ui_type == "7"
    val isMini: Boolean
        get() = this.ui_type == "15"
    val isMultiPic: Boolean
        get() = this.ui_type == "3"
    val isOnlyText: Boolean
        get() = this.ui_type == "0"
    val isPerson: Boolean
        get() = this.ui_type == "18"
    val isPhotos: Boolean
        get() = this.ui_type == "12"
    val isRelatedTopic: Boolean
        get() = this.ui_type == "16"
    val isRightPic: Boolean
        get() = this.ui_type == "1"
    val isSummary: Boolean
        get() = this.ui_type == "-1"
    val isVideo: Boolean
        get() = this.ui_type == "2"
    val isZL: Boolean
        get() = this.ui_type == "4"

    //转跳转化
    fun uiTypeTransform() {
        // Maps raw codes onto the layout codes. Any code not listed falls to "1", and that
        // includes "0", "3", "5" and "6". For example, "202" becomes "17", so isCompany is true
        // afterward. Running this twice can change the result: "201" becomes "16" and then "1".
        this.ui_type = when (this.ui_type) {
            "4" -> "0"
            "10" -> "3"
            "12", "7", "8" -> "4"
            "9" -> "9"
            "101" -> "0"
            "102" -> "1"
            "103" -> "2"
            "104" -> "3"
            "105" -> "4"
            "201" -> "16"
            "202" -> "17"
            "203" -> "18"
            else -> "1"
        }
    }

    //普通新闻转跳 需要特殊处理
    fun uiTypeTransformCommonNews() {
        // "2" becomes "0" when pics is blank and "1" otherwise. "12", "8" and "7" become "4"
        // unless both pics and author_img are blank, in which case they become "0". Any code not
        // listed, "0" included, becomes "1". Running this twice can change the result: "11"
        // becomes "10" and then "3".
        this.ui_type = when (this.ui_type) {
            "2" -> if (this.pics.isBlank()) "0" else "1"
            "10" -> "3"
            "4" -> "0"
            "11" -> "10"
            "13" -> "12"
            "12", "8", "7" -> if (this.pics.isBlank() && this.author_img.isBlank()) "0" else "4"
            else -> "1"
        }

    }
}
