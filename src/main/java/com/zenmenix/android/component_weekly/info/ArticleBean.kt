package com.zenmenix.android.component_weekly.info

import com.squareup.moshi.JsonClass

/**
 * 文章实体
 *
 * @property app_id 应用id
 * @property source_id 源id
 * @property article_type 文章类型 1专题
 * @property title 标题
 * @property operate_title 标题
 * @property summary 描述
 * @property pics 图片地址
 * @property pic_num 图片数
 * @property author_name 记者
 * @property author_img 记者头像
 * @property time 时间戳
 * @property comment_num 评论数
 * @property web_url 文章网页连接
 * @property video_url 视频路径
 * @property audio_url 音频路径
 * @property ui_type 视图类型
 * @property tag_image 标签图片
 * @property tag_name 标签名称
 * @property icon_tag 0 图片不显示“图集”标记 1 图片显示“图集”
 * @property category_id 文章模块id
 * @property category_name 文章模块名称
 * @property top  是否置顶，1是顶,0否
 * @property page 页码
 * @property local_channel_id 频道ID
 * @property channel_name 频道名称
 * @property isHttp 1 跳转到三方 其他默认
 * @property category 类型 1 普通稿件 2 活动 3 专题 4 专栏
 * @property attr (attr=6平台首页置顶，1国内，2国际，3观点，4财经，10每周)
 * @property aType 频道 0:其他频道 1:精选 2:刊内
 * @property fee_duration 收费时长 0无限期，时间戳，毫秒
 * @property tooltip 提示文字
 * @property audio_title 音频标题
 * @property audio_image_url 音频图标
 * @property channel_id 频道id
 * @property product_code 产品id
 * @property fee_content_id 收费内容id
 * @property failedCount 过期数量，不为0则过期
 * @property id 文章id
 * @property report_url 三方地址
 * @property isFree 0 收费文章，1免费文章
 * @property product_id 产品id
 * @property power 是否需要登录
 * @property need_login 是否需要登录（导航条用）
 * @property audios AudioPath 音频实体
 * @property playState 播放状态type
 * @property audioIsCheckAuth String 是否用户需要登录才能播放（但之前播放过可以继续播放）
 * @property audioStatus String 音频是否是需要付费
 * @property index 每一条数据的index
 * @property record_id 历史模块所需的id
 * @property imp_position 位置埋点值
 */
@JsonClass(generateAdapter = true)
data class ArticleBean(
    val app_id: String?,
    val source_id: String?,
    val article_type: Int?,
    val title: String?,
    val operate_title: String?,
    val summary: String?,
    val pics: String?,
    val pic_num: Int?,
    val author_name: String?,
    val author_img: String?,
    val time: Long?,
    val comment_num: Int?,
    val web_url: String?,
    val video_url: String?,
    val audio_url: String?,
    var ui_type: Int?,
    val tag_image: String?,
    val tag_name: String?,
    val icon_tag: Int?,
    var category_id: String?,
    var category_name: String?,
    val top: Int?,
    val page: Int?,
    val local_channel_id: String?,
    val channel_name: String?,
    val isHttp: Int? = -1,
    val category: Int?,
    val attr: Int?,
    val aType: Int? = -1,
    val fee_duration: Int?,
    val tooltip: String?,
    val audio_title: String?,
    val audio_image_url: String?,
    val channel_id: String?,
    val product_code: List<String> = arrayListOf(),
    val fee_content_id: List<String> = arrayListOf(),
    val failedCount: Int?,
    var id: String?,
    val report_url: String?,
    val isFree: Int?,
    val product_id: String?,
    val power: String?,
    val need_login: String?,
    val audios: AudioPath?,
    val playState: Int?,
    val audioIsCheckAuth: String = "0",
    val audioStatus: String = "0",
    var index: Int?,
    var record_id: String?,
    var imp_position: String?
) {
}
