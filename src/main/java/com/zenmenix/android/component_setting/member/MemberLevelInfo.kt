/*
 * Holds one membership level as Moshi reads it from JSON, with every field nullable and given a
 * default for when its key is absent. The computed properties below turn the color strings into
 * color ints and pick fallback drawables from authCode and openAuth. Each drawable property looks
 * its resource up again through the application context on every read, and no state is cached
 * between reads.
 */
package com.zenmenix.android.component_setting.member

import android.graphics.Color
import android.graphics.drawable.Drawable
import androidx.core.content.ContextCompat
import app.setting.DrawableIds
import app.util.AppUtils
import com.squareup.moshi.JsonClass

/**
 * With generateAdapter set, Moshi uses the generated MemberLevelInfoJsonAdapter, which relies on
 * these default values when keys are missing.
 */
@JsonClass(generateAdapter = true)
data class MemberLevelInfo(
    val bgBackgroundImg: String? = "",

    val backgroundImg: String? = "",

    /**
     * 开通会员图片
     */
    val openAuthImg: String? = "",

    val authImg: String? = "",

    /**
     * 权益说明文字色值
     */
    val authDescriptionColor: String? = "",

    /**
     * 是否开通会员，1:已开通
     */
    val openAuth: Int? = 0,

    /**
     * 是否企业授权
     */
    val isEnterpriseAuth: Int? = 0,

    /**
     * 企业文字
     */
    val enterpriseText: String? = "",

    /**
     * 企业文字颜色
     */
    val enterpriseTextColor: String? = "",

    val defaultTag: Int? = 0,

    /**
     * 会员类型，如 "PRO_LITE"、"PRO"、"QZSF"、"MINI"
     */
    val authCode: String? = "",

    /**
     * 权益说明
     */
    val authDescription: String? = "",

    val buttonList: List<ButtonInfo>? = null
) {

    /**
     * A null or empty string falls back to "#FFFFFFFF". Any other string goes to Color.parseColor
     * unchanged, which throws IllegalArgumentException if it cannot be parsed.
     */
    val authDescriptionColorForInt: Int
        get() = Color.parseColor(if (authDescriptionColor.isNullOrEmpty()) "#FFFFFFFF" else authDescriptionColor)

    /**
     * Follows the same fallback rule as authDescriptionColorForInt but with "#ff181818" as the
     * default, so a malformed non-empty value also throws here.
     */
    val enterpriseColorForInt: Int
        get() = Color.parseColor(if (enterpriseTextColor.isNullOrEmpty()) "#ff181818" else enterpriseTextColor)

    val defaultBg: Drawable
        get() {
            val safeContext = AppUtils.getAppContext()
            // The match is exact and case-sensitive. "PRO" picks memberBgPro, while "MINI", null,
            // "" and any unknown code such as "pro" all fall to memberBgDefault.
            val drawableId = when (authCode) {
                "MINI" -> DrawableIds.memberBgDefault
                "QZSF" -> DrawableIds.memberBgQzsf
                "PRO_LITE" -> DrawableIds.memberBgProLite
                "PRO" -> DrawableIds.memberBgPro
                else -> DrawableIds.memberBgDefault
            }
            // The !! turns a null result from getDrawable into a NullPointerException instead of
            // returning a nullable Drawable.
            return ContextCompat.getDrawable(safeContext, drawableId)!!
        }

    val defaultOpenAuthImg: Drawable
        get() {
            // Only "PRO" has its own image pair, and every other code, including null, uses the
            // default pair. In both branches only openAuth == 1 selects the opened image, so 0,
            // null or 2 give the unopened one.
            return if (authCode == "PRO") {
                ContextCompat.getDrawable(
                    AppUtils.getAppContext(), if (openAuth == 1){
                        DrawableIds.openAuthImgProOpened
                    } else {
                        DrawableIds.openAuthImgPro
                    }
                )!!
            } else {
                val drawableId = if (openAuth == 1) {
                    DrawableIds.openAuthImgDefaultOpened
                } else {
                    DrawableIds.openAuthImgDefault
                }
                ContextCompat.getDrawable(AppUtils.getAppContext(), drawableId)!!
            }
        }

    val defaultMemberImage: Drawable
        get() {
            val safeContext = AppUtils.getAppContext()
            // Uses the same code-to-resource mapping as defaultBg, but returns the member image
            // set instead of the background set.
            val drawableId = when (authCode) {
                "MINI" -> DrawableIds.memberImageDefault
                "QZSF" -> DrawableIds.memberImageQzsf
                "PRO_LITE" -> DrawableIds.memberImageProLite
                "PRO" -> DrawableIds.memberImagePro
                else -> DrawableIds.memberImageDefault
            }
            return ContextCompat.getDrawable(safeContext, drawableId)!!
        }
}
