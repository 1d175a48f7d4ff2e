/*
 * A Moshi-mapped news list item: the constructor parameters carry the item's JSON fields with
 * empty or "0" defaults, and the body holds nested card content, tracking fields and local state.
 * The ui_type string picks the list layout: each is* predicate tests one exact code, isDef is true
 * when none of them match, and the two transform methods rewrite ui_type in place into codes those
 * predicates recognise. createWebId rewrites id from web_url for article_type "6". All fields are
 * mutable vars, so callers change the same object in place.
 */
package com.zenmenix.android.component_news.info

import app.util.CryptoUtils
import com.zenmenix.android.component_news.relatedTopic.info.RelatedTopicCompanyPersonInfo
import com.squareup.moshi.JsonClass

/**
 * Moshi generates the adapter for this class at compile time, and a key missing from the JSON
 * takes the constructor default, so most fields end up as non-null strings.
 */
@JsonClass(generateAdapter = true)
data class ArticleInfo(
    /**
     * 首页自定义栏目标记位，1为添加到了首页栏目中，0表示没添加
     */
    var aType: String = "",

    var app_id: String = "",

    /**
     * 0,code为“mp4”，“gif”时，为视频
     * 1,code为“image”时，为图集
     * 2,code为三视频列表时, 如果code为“location_fee”(地方财新)时，为“欲罢不能”系列
     */
    var article_type: String = "",
    /**
     * 音频封面
     */
    var audio_image_url: String = "",
    var audio_title: String = "",
    var audios: Audios? = null,
    var author_name: String = "",
    var channel_name: String = "",
    /* cms语音*/
    var cms_audio_url: String = "",
    var comment_num: String = "",
    var fee_content_id: List<String>? = null,
    var from_channel: String = "",
    /**
     * 最新、相关、今日、滚动、要闻、继续、明日 7种类型
     */
    var group: String = "",
    /**
     * 还跟着group，但这个是记录title栏目的
     */
    var titleGroup: String = "",
    /**
     * 0：无图标样式
     * 1: 分享
     * 2：评论
     */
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

    /**
     * 团队列表、动图社交列表，多人视频位的图片数量
     */
    var pic_num: String = "0",
    // 社交列表  作者头像
    var author_img: String = "",
    /**
     * 音频播放状态,听财新VIP,用户使用权限
     * 0,默认未设置，显示普通状态
     * 1,表示用户使用权限一致，不需要操作
     * 2,表示用户使用权限不一致，需要进行跳转
     */
    var audioIsCheckAuth: String = "0",

    /**
     * 0: audioStatus=0，音频刚刚播放停止
     * 1: audioStatus=1，音频正在预加载中
     * 2: audioStatus=2，音频正在播放中
     * 3: audioStatus=3，音频被暂停播放了
     * 4: audioStatus=4，音频开始播放了
     * 5: audioStatus=5，音频结束播放了
     * 6: audioStatus=6，音频缓冲一下
     * 7: audioStatus=7，音频播放失败；音频流播放过程中出现异常
     */
    var audioStatus: String = "0",

    /**
     * 是否有声音频
     * 0-没有，1-有
     */
    var hasVoiceAudio: String = "0",
    /**
     * 是否有AI音频
     * 0-没有，1-有
     */
    var hasAiAudio: String = "0",

    // 企业信息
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
    var adBean: AdInfo? = null
    // Child items of the same type, so one ArticleInfo can carry a whole carousel of other
    // ArticleInfo entries.
    var bannerList: List<ArticleInfo>? = null
    var dataIndexList: List<DataIndexInfo>? = null
    var dataList: List<DataCarouselInfo>? = null
    // Plain Int defaulting to 0, unlike the string-coded flags in the constructor.
    var editorChoosePower: Int = 0
    var entranceInfos: List<EntranceInfo>? = null
    var exclusiveList: List<DataExclusiveInfo>? = null
    var fmList: List<AudioHomeDetail>? = null
    var freeChannelDocBean: FreeChannelDocBean? = null

    var miniInfos: MiniListInfo? = null
    var summaryList: List<String>? = null

    /**
     * 扩展字段，只第一列图集数据用,备注：图集里已有参数重复使用
     */
    var audio_url: String? = ""
    // Nullable, unlike most fields; createWebId treats a null web_url as an empty string.
    var video_url: String? = ""
    var web_url: String? = "" //如果article_type=6，表示外链，则该值为真实链接，需进行md5转换作为新的id，原id备用作为cxLogId
    var tag_name: String = ""
    var category_id: String = ""

    /**
     * 论点列表用，专题名
     */
    var category_name: String = ""

    /**
     * 逻辑字段 大家都在看，是否包含今日精选，这个表示不包含，证券–这个为空，其他栏目是有值的
     */
    var page: String = ""

    /**
     * 标签，用来判断是否为系列文章，值是系列具体id
     */
    var label: String = ""
    /**
     * 本地新闻用，记录docList需要插入到私有化地方站点
     */
    var local_channel_id: String = ""

    /**
     * 是http链接的新闻
     * 0代表是
     * 1 代表不是
     * -1 代表未赋值
     */
    var isHttp: String = "-1"

    /**
     * 视频广告位
     * 0不展示广告，1展示广告
     */
    var is_video_ad: String = ""

    /**
     * 动图社交列表，0：文章1：社交互动
     */
    var category: String = ""

    /**
     * hot:0/new:1，热点标签
     */
    var attr: String = ""
    /**
     * 热点描述
     */
    var tooltip: String = ""

    /**
     * 论点列表热点标签使用
     */
    var channel_id: String = ""
    /**
     * 图集、论点位
     */
    var img_url: String = ""
    /**
     * 热点命中resourceId
     */
    var article_id: String = ""

    // 关联专题/公司/人物的的id列表
    var otherList: List<RelatedTopicCompanyPersonInfo> = arrayListOf()

    /************Android的埋点字段**************/
    // tab栏目的频道名称
    var tabFrom: String = ""
    // Local Boolean starting at false; no method here reads or sets it.
    var hasImpLog: Boolean = false
    // 解锁失败记录时间。单位天
    var remainingDays: Int = 0
    // 热点榜单 图集卡片 下标
    var index: Int = 0
    // 须解锁  购买付费  播放秒数
    var fee_duration: Int = 0
    // Tracking strings default to empty; record_id defaults to null, while ex1 to ex5 and
    // appChannel are nullable but start as empty strings.
    var impPosition: String = ""
    var sessionId: String = ""
    var sourceSessionId: String = ""
    var record_id: String? = null
    var ex1: String? = ""
    var ex2: String? = ""
    var ex3: String? = ""
    var ex4: String? = ""
    var ex5: String? = ""
    var appChannel: String? = ""

    // Set only by createWebId, which stores the id the item had before hashing; it stays empty for
    // other article types.
    var cxLogId: String = ""

    /**
     * web链接的特殊处理
     */
    fun createWebId() {
        // Only article_type "6" is rewritten. cxLogId is assigned before id is overwritten, so it
        // gets the original id; a second call would store the hash instead.
        if (article_type == "6") {
            cxLogId = id
            // A null web_url is hashed as if empty, so every such item ends up with the same id.
            id = CryptoUtils.md5OfString(web_url ?: "")
        }
    }


    /**
     * 0 | 无图 普通列表项
     */
    fun isOnlyText() = ui_type == "0"

    /**
     * 1 | 右图 普通列表项
     */
    fun isRightPic() = ui_type == "1"

    /**
     * 2 | 视频列表项
     */
    fun isVideo() = ui_type == "2"

    /**
     * 3 | 多图列表项
     */
    fun isMultiPic() = ui_type == "3"

    /**
     * 4 | 左图 普通列表项
     */
    fun isZL() = ui_type == "4"

    /**
     * 5 | 单张banner
     */
    fun isBanner() = ui_type == "5"

    /**
     * 6 | 轮播大图
     */
    fun isFocus() = ui_type == "6"

    /**
     * 7 | 编辑推荐
     */
    fun isIndexData() = ui_type == "7"

    /**
     * 8 | 广告
     */
    fun isAd() = ui_type == "8"

    /**
     * 9 | 广告视频
     */
    fun isAdVideo() = ui_type == "9"

    /***
     * 10 | 大图列表项
     */
    fun isBigPic() = ui_type == "10"

    /**
     * 11 | 视音频
     */
    fun isAudiovisual() = ui_type == "11"

    /***
     * 12 | 图集
     */
    fun isPhotos() = ui_type == "12"

    /***
     * 13 | 精品FM
     */
    fun isFM() = ui_type == "13"

    /***
     * 14 | 列表入口（目前处理专题列表）
     */
    fun isEntrance() = ui_type == "14"

    /**
     * 15 | 迷你专栏
     */
    fun isMini() = ui_type == "15"

    /**
     * 16 | 关联专题
     */
    fun isRelatedTopic() = ui_type == "16"
    /**
     * 17 | 关联公司
     */
    fun isCompany() = ui_type == "17"
    /**
     * 18 | 关联人物
     */
    fun isPerson() = ui_type == "18"

    /**
     * 19 | 公司/关联人物
     */
    fun isCompanyPerson() = ui_type == "19"

    /**
     * -1 | 新榜单 （除了图集HD）
     */
    fun isSummary() = ui_type == "-1"

    /**
     * -2 | 今日精选
     */
    fun isEditorChoose() = ui_type == "-2"

    /**
     * 其它,没有对应的类型
     */
    fun isDef(): Boolean {
        // The check is true only when ui_type matches none of the 22 codes "0" to "19", "-1" and
        // "-2". Comparisons are exact, so "101", "" or "07" all count as default.
        return !isOnlyText() && !isRightPic() && !isVideo() && !isMultiPic() && !isZL() && !isBanner() && !isFocus()
                && !isIndexData() && !isAd() && !isAdVideo() && !isBigPic() && !isAudiovisual() && !isPhotos()
                && !isFM() && !isEntrance() && !isMini() && !isSummary() && !isEditorChoose() && !isRelatedTopic()
                && !isCompany() && !isPerson() && !isCompanyPerson()
    }


    /**
     * 转换租通过后端数据统计
     */
    fun uiTypeTransformCommonNews() {
        // This maps old codes to other codes, and unlisted codes, including "0" and "1", become
        // "1". The mapping is not stable under repeat calls: "4" becomes "0" on the first call and
        // "1" on the next.
        ui_type = when (ui_type) {
            "4" -> {
                "0"
            }

            "7", "8", "12" -> {
                // The result is "0" only when both pics and author_img are non-blank. If either is
                // blank, the item becomes "4", the left-picture layout.
                if (!pics.isNullOrBlank() && !author_img.isNullOrBlank()) "0" else "4"
            }

            "11" -> "10"

            "10" -> {
                "3"
            }

            "13" -> "12"

            "2" -> {
                // In this branch ui_type is always "2", so the test depends only on pics:
                // non-blank pics give "0", blank pics give "1".
                if (((ui_type == "2" && !pics.isNullOrBlank()) || ui_type != "2")) "0" else "1"
            }

            else -> {
                "1"
            }
        }
    }


    /**
     * 转换租通过后端数据统计
     */
     fun uiTypeTransform() {
        // Server codes in the 100 and 200 ranges map onto local codes: for example "104" becomes
        // "3", which isMultiPic then matches, and "201" becomes "16", which isRelatedTopic
        // matches. "9" is kept as it is, and any other code, including "0", becomes "1".
        ui_type = when (ui_type) {
            "4", "101" -> { //1-3张图，左图
                "0"
            }
    
            "105" -> "4"
            "7", "8", "12" -> { // 推荐、推荐位广告、个人多视频
                "4"
            }
    
            "9" -> { //视频位广告
                "9"
            }
    
            "10", "104" -> { // 单视频、图文间多视频
                "3"
            }
    
            "103" -> { //图文间单视频
                "2"
            }

            "201" ->"16"

            "202" ->"17"

            "203" ->"18"
    
            else -> {
                "1"
            }
        }
    }

}
