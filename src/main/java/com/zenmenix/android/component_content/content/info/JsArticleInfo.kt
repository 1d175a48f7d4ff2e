/*
 * Holds article metadata that Moshi decodes from JSON, with generated adapters for the outer class
 * and the nested Picture. Every field is nullable, so a JSON object missing any key still decodes
 * and the absent fields keep their defaults. Audio links come in several separate fields and are
 * not merged. The custom toString prints only a subset of the fields for logging.
 */
package com.zenmenix.android.component_content.content.info

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class JsArticleInfo(
        val aType: String? = null,
        val app_id: String? = null,
        val articleId: String? = null,
        val articleType: String? = null,
        val attr: String? = null,
        val audioImageUrl: String? = null,
        val audioUrl: String? = null,
        val audio_url: String? = null,
        val author_summary: String? = null,
        val author_url: String? = null,
        val big_image: String? = null, //大图片地址
        val category_id: String? = null,
        val channel_id: String? = null,
        val channel_title: String? = null,
        val charge_text: String? = null,
        val cms_audio_url: String? = null,
        val fee_duration: String? = null,
        val from_web_url: String? = null,
        val from_channel: String? = null,
        val hideToolbar: Boolean? = false,
        val isDownload: String? = null,
        val isSupportSubscribe: String? = null,
        val is_appreciate: String? = null,
        val login_text: String? = null,
        val man_audio_url: String? = null,
        val new_channel_id: String? = null,
        val new_tag_names: String? = null,
        val new_tags: String? = null,
        val old_channel_title: String? = null,
        val picture_url: String? = null,
        val pro_view: String? = null,
        val product_id: String? = null,
        val red_packet: String? = null,
        val regain_text: String? = null,
        val share_logo: String? = null,
        val share_summary: String? = null,
        val share_title: String? = null,
        val source_category_id: String? = null,
        val subscribe_id: String? = null,
        val source_id: String? = null,
        val subscribe_text: String? = null,
        val summary: String? = null, //文章的简介
        val title: String? = null,
        val top_text: String? = null,
        val xgvid: String? = null,
        val _adtag: String? = null,
        val miniDayLogo: String? = null,
        val miniNightLogo: String? = null,
        val miniDaybgColor: String? = null,
        val miniNightbgColor: String? = null,
        val picture: Picture? = null,
        val rechargeable: String? = null,
        val woman_audio_url: String? = null
) {

    // 只输出部分字段：不含 from_channel、xgvid、_adtag、mini* 、picture、rechargeable
    override fun toString(): String {
        // The fields are printed in constructor order, minus the omitted ones. A string template
        // prints a null value as the text null, so an absent field and a field holding the literal
        // string "null" look the same here. For example, with only title set to "A", the output
        // starts aType=null and later shows title=A.
        return "JsArticleInfo(aType=$aType, app_id=$app_id, articleId=$articleId, articleType=$articleType" +
                ", attr=$attr, audioImageUrl=$audioImageUrl, audioUrl=$audioUrl, audio_url=$audio_url" +
                ", author_summary=$author_summary, author_url=$author_url, big_image=$big_image" +
                ", category_id=$category_id, channel_id=$channel_id, channel_title=$channel_title" +
                ", charge_text=$charge_text, cms_audio_url=$cms_audio_url, fee_duration=$fee_duration" +
                ", from_web_url=$from_web_url, hideToolbar=$hideToolbar, isDownload=$isDownload" +
                ", isSupportSubscribe=$isSupportSubscribe, is_appreciate=$is_appreciate, login_text=$login_text" +
                ", man_audio_url=$man_audio_url, new_channel_id=$new_channel_id, new_tag_names=$new_tag_names" +
                ", new_tags=$new_tags, old_channel_title=$old_channel_title, picture_url=$picture_url" +
                ", pro_view=$pro_view, product_id=$product_id, red_packet=$red_packet, regain_text=$regain_text" +
                ", share_logo=$share_logo, share_summary=$share_summary, share_title=$share_title" +
                ", source_category_id=$source_category_id, subscribe_id=$subscribe_id, source_id=$source_id" +
                ", subscribe_text=$subscribe_text, summary=$summary, title=$title, top_text=$top_text" +
                ", woman_audio_url=$woman_audio_url)"
    }

    // Unlike the outer class's val properties, these are var, so a decoded Picture can be changed
    // after parsing. Because the outer equals and hashCode include picture, changing it also
    // changes the outer object's hash code. This matters if the outer object is already stored in
    // a hash-based set or map.
    @JsonClass(generateAdapter = true)
    data class Picture(
            var defaultPicture: String? = null,
            var summary: String? = null,
            var url: String? = null
    )
}
