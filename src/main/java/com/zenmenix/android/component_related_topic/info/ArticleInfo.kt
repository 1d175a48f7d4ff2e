/*
 * Holds one article record for the related-topic feed, which Moshi reads and writes through a
 * generated adapter. Constructor fields default to "" or "0", so keys missing from the JSON never
 * leave a String property null. The display kind lives in ui_type: each is* method tests one code,
 * and isDef is true only when none of them match. The two transform methods rewrite ui_type in
 * place, so the predicates answer differently before and after a call, and running a transform
 * twice can remap codes it already produced (for example "4" becomes "0", then "1").
 */
package com.zenmenix.android.component_related_topic.info

import com.squareup.moshi.JsonClass
import text.StringUtils
import app.util.CryptoUtils

/**
 * ================================================
 * 类描述：文章实体类
 * <p>
 * ================================================
 */
@JsonClass(generateAdapter = true)
data class ArticleInfo(
        var aType: String = "",
        var app_id: String = "",
        var article_type: String = "",
        var audio_image_url: String = "",
        var audio_title: String = "",
        var audios: Audios? = null,
        var author_name: String = "",
        var channel_name: String = "",
        var cms_audio_url: String = "",
        var comment_num: String = "",
        var fee_content_id: List<String>? = null,
        var from_channel: String = "",
        var group: String = "",
        var icon_tag: String = "",
        var id: String = "",
        var isFree: String = "",
        var need_login: String = "",
        var operate_title: String = "",
        var pics: String = "",
        var power: String = "",
        var product_code: List<String>? = null,
        var product_id: String = "",
        var report_url: String = "",
        var source_id: String = "",
        var summary: String = "",
        var tag_image: String = "",
        var time: String = "0",
        var title: String = "",
        var top: String = "",
        var ui_type: String = "",
        var video_ad_web_url: String = "",
        var video_ad_web_url_play: String = "",
        var pic_num: String = "0",
        var author_img: String = "",
        var audioIsCheckAuth: String = "0",
        var audioStatus: String = "0",
        var hasVoiceAudio: String = "0",
        var name: String = "",
        var namePrefix: String = "",
        var info: String = "",
        var operCond: String = "",
        var induSmaPar: String = "",
        var orgDele: String = "",
        var regCapDesc: String = "",
        var orgEstDate: String = "",
        var dataCode: String = ""
) {

    // These properties are declared in the class body, so the data-class equals, hashCode,
    // toString and copy ignore them and copy() resets them to these defaults.
    var fee_duration: Int = 0
    var web_url: String = ""
    var video_url: String = ""
    var audio_url: String = ""
    var tag_name: String = ""
    var category_id: String = ""
    var category_name: String = ""
    var page: String = ""
    var label: String = ""
    var local_channel_id: String = ""
    var isHttp: String = "-1"
    var is_video_ad: String = ""
    var category: String = ""
    var attr: String = ""
    var tooltip: String = ""
    var channel_id: String = ""
    var img_url: String = ""
    var article_id: String = ""
    // Starts as an empty mutable list rather than null, so callers can add items without a null
    // check.
    var otherList: MutableList<RelatedTopicCompanyPersonInfo> = mutableListOf()
    var impPosition: String = "page_huati"
    var sessionId: String = ""
    var sourceSessionId: String = ""
    var ex1: String? = ""
    var ex3: String? = ""
    var index: Int = 1
    var appChannel: String? = ""

    // Only article_type "6" records get a new id, taken from the MD5 of web_url, so web_url must
    // be set before this call. Every other type keeps its id unchanged.
    fun createWebId() {
        if (article_type == "6") {
            // The same web_url always yields the same id, so repeated loads of one web article
            // share an id.
            id = CryptoUtils.md5OfString(web_url)
        }
    }

    /**
     *是否为广告
     */
    fun isAd(): Boolean {
        return ui_type == "8"
    }

    /**
     *是否为广告视频
     */
    fun isAdVideo(): Boolean {
        return ui_type == "9"
    }

    /**
     *是否为视听
     */
    fun isAudiovisual(): Boolean {
        return ui_type == "11"
    }

    /**
     *是否为轮播图
     */
    fun isBanner(): Boolean {
        return ui_type == "5"
    }

    /**
     *是否为大图
     */
    fun isBigPic(): Boolean {
        return ui_type == "10"
    }

    /**
     *是否为企业
     */
    fun isCompany(): Boolean {
        return ui_type == "17"
    }

    /**
     *是否为企业人物
     */
    fun isCompanyPerson(): Boolean {
        // Neither transform method outputs "19", so this returns true only when the raw ui_type
        // was already "19".
        return ui_type == "19"
    }

    /**
     *是否为默认item
     */
    fun isDef(): Boolean {
        // Returns true only when ui_type matches none of the 22 codes tested by the predicates.
        // For example, "20" or an empty ui_type counts as a default item.
        return !isOnlyText() && !isRightPic() && !isVideo() && !isMultiPic() && !isZL() &&
                !isBanner() && !isFocus() && !isIndexData() &&
                !isAd() && !isAdVideo() && !isBigPic() &&
                !isAudiovisual() && !isPhotos() && !isFM() && !isEntrance() &&
                !isMini() && !isSummary() && !isEditorChoose() && !isRelatedTopic() &&
                !isCompany() && !isPerson() && !isCompanyPerson()
    }

    /**
     * 是否是编辑选择
     */
    fun isEditorChoose(): Boolean {
        // The negative codes "-2" and the summary code "-1" are never produced by either
        // transform, so they must arrive in ui_type as set.
        return ui_type == "-2"
    }

    /**
     *是否是入口
     */
    fun isEntrance(): Boolean {
        return ui_type == "14"
    }

    /**
     *是否是fm item
     */
    fun isFM(): Boolean {
        return ui_type == "13"
    }

    /**
     *是否是焦点
     */
    fun isFocus(): Boolean {
        return ui_type == "6"
    }

    /**
     *是否是指数
     */
    fun isIndexData(): Boolean {
        return ui_type == "7"
    }

    /**
     *是否是小图
     */
    fun isMini(): Boolean {
        return ui_type == "15"
    }

    /**
     *是否是多图
     */
    fun isMultiPic(): Boolean {
        return ui_type == "3"
    }

    /**
     *是否是只有文本
     */
    fun isOnlyText(): Boolean {
        return ui_type == "0"
    }

    /**
     *是否为图集
     */
    fun isPhotos(): Boolean {
        return ui_type == "12"
    }

    /**
     *是否是人物
     */
    fun isPerson(): Boolean {
        return ui_type == "18"
    }

    /**
     *是否为相关题目
     */
    fun isRelatedTopic(): Boolean {
        return ui_type == "16"
    }

    /**
     *是否是右图
     */
    fun isRightPic(): Boolean {
        return ui_type == "1"
    }

    /**
     *是否为摘要
     */
    fun isSummary(): Boolean {
        return ui_type == "-1"
    }

    /**
     * 是否为视频频道
     */
    fun isVideo(): Boolean {
        return ui_type == "2"
    }

    /**
     *是否为专栏
     */
    fun isZL(): Boolean {
        return ui_type == "4"
    }

    /**
     *统一uiType
     */
    fun uiTypeTransform() {
        // Maps raw codes into the predicate code set. For example, "201" becomes "16", so
        // isRelatedTopic() is then true. "9" is kept, "7" and "8" both become "4", and any
        // unlisted code, including "0" and "1", becomes "1".
        ui_type = when (ui_type) {
            "4" -> "0"
            "9" -> "9"
            "10" -> "3"
            "12" -> "4"
            "101" -> "0"
            "103" -> "2"
            "104" -> "3"
            "105" -> "4"
            "7","8" -> "4"
            "201" -> "16"  //相关题目
            "202" -> "17"  //相关题目企业
            "203" -> "18"  //相关题目人物
            else -> "1"
        }
    }

    /**
     *统一新闻类uiType
     */
    fun uiTypeTransformCommonNews() {
        // Some codes depend on the images. "2" becomes "0" when pics is blank and "1" otherwise.
        // "7", "8" and "12" become "4" if either pics or author_img is non-blank, else "0". For
        // example, ui_type "7" with an empty pics and a set author_img becomes "4". Every other
        // unlisted code falls to "1".
        ui_type = when (ui_type) {
            "1" -> "1"          //右侧图
            "2" -> if (StringUtils.isBlank(pics)) "0" else "1"
            "4" -> "0"          //无图
            "6" -> "1"          //焦点
            "7" -> if(!StringUtils.isBlank(pics) || !StringUtils.isBlank(author_img)) "4" else "0"
            "8" -> if(!StringUtils.isBlank(pics) || !StringUtils.isBlank(author_img)) "4" else "0"
            "10" -> "3"         //大图
            "11" -> "10"        //视听
            "12" -> if(!StringUtils.isBlank(pics) || !StringUtils.isBlank(author_img)) "4" else "0"
            "13" -> "12"        //FM
            else -> "1"
        }
    }
}
