/*
 * Holds one home or broadcast list item whose string fields are read from JSON by a
 * Moshi-generated adapter, plus extra mutable fields for list state such as banners, ads and
 * index. The ui_type string controls how the item is shown: uiTypeTransform rewrites the server's
 * code into the list's code, and the is… predicates then test that rewritten value. isDef is true
 * when none of the predicates match. createWebId can replace id with a hash of web_url, so web_url
 * must be set before it is called.
 */
package com.zenmenix.android.component_fm.home.info

import com.squareup.moshi.JsonClass
import app.util.CryptoUtils

/**
 * Description:首页、广播类 info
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
    var time: String = "",
    var title: String = "",
    var top: String = "",
    var ui_type: String = "",
    var video_ad_web_url: String = "",
    var video_ad_web_url_play: String = "",
    var audioStatus: String = "0",
    //图片数量
    var pic_num: String = "0",
    var author_img: String = ""
) {
    //广告对象
    var adBean: AdInfo? = null
    //轮播的数据
    var bannerList: List<ArticleInfo>? = null
    //是否可以心选
    var editorChoosePower: Int = 0
    var fee_duration: Int = 0
    //数组位置
    var index: Int = 0
    var record_id: String? = null
    var remainingDays: Int = 0
    //summary 里面的几条子数据
    var summaryList: List<String>? = null
    /**
     * createWebId reads this field, so it must be filled before that call.
     */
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

    //-1
    fun isSummary(): Boolean {
        return ui_type == "-1"
    }
    //-2
    fun isEditorChoose(): Boolean {
        return ui_type == "-2"
    }
    //0
    fun isOnlyText(): Boolean {
        return ui_type == "0"
    }
    //1
    fun isRightPic(): Boolean {
        return ui_type == "1"
    }
    //2
    fun isVideo(): Boolean {
        return ui_type == "2"
    }
    //3
    fun isMultiPic(): Boolean {
        return ui_type == "3"
    }
    //4
    fun isZL(): Boolean {
        return ui_type == "4"
    }
    //5
    fun isBanner(): Boolean {
        return ui_type == "5"
    }
    //6
    fun isFocus(): Boolean {
        return ui_type == "6"
    }
    //7
    fun isIndexData(): Boolean {
        return ui_type == "7"
    }
    //8
    fun isAd(): Boolean {
        return ui_type == "8"
    }
    //9
    fun isAdVideo(): Boolean {
        return ui_type == "9"
    }
    //10
    fun isBigPic(): Boolean {
        return ui_type == "10"
    }
    //11
    fun isAudiovisual(): Boolean {
        return ui_type == "11"
    }
    //12
    fun isPhotos(): Boolean {
        return ui_type == "12"
    }
    //13
    fun isFM(): Boolean {
        return ui_type == "13"
    }
    //14
    fun isEntrance(): Boolean {
        return ui_type == "14"
    }
    //15
    fun isMini(): Boolean {
        return ui_type == "15"
    }
    //非以上情况
    fun isDef(): Boolean {
        // True for any ui_type outside "-2" to "15", including the empty default, so unknown codes
        // fall through to a default layout.
        return !isOnlyText() && !isRightPic() && !isVideo() && !isMultiPic() && !isZL() && !isBanner() &&
                !isFocus() && !isIndexData() && !isAd() && !isAdVideo() && !isBigPic() && !isAudiovisual() &&
                !isPhotos() && !isFM() && !isEntrance() && !isMini() && !isSummary() && !isEditorChoose()
    }

    /**
     * 将接口返回的 ui_type 转换为列表使用的 ui_type
     */
    fun uiTypeTransform() {
        // Only "9" keeps its value; every other input is changed. For example, "104" becomes "3",
        // so isMultiPic is true. Any code not listed, including "-1" and "-2", becomes "1". The
        // method is not idempotent: a second call turns "3" into "1" and "0" into "1". Call it
        // exactly once on each raw server value.
        when (ui_type) {
            "101", "4" -> ui_type = "0"
            "103" -> ui_type = "2"
            "104", "10" -> ui_type = "3"
            "12", "7", "8", "105" -> ui_type = "4"
            "9" -> ui_type = "9"
            //走普通ui
            else -> ui_type = "1"
        }
    }

    fun createWebId() {
        // Only items with article_type "6" get a new id, so every other item keeps the id from the
        // server.
        if(article_type=="6")//web 链接中的
            // The MD5 of the link gives the same id each time for the same web_url.
            id = CryptoUtils.instance.md5OfString(this.web_url)
    }

}
