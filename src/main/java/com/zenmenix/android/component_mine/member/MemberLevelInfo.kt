/*
 * Holds one member level's display data as read from JSON and converts it into Android values. The
 * color getters parse hex strings and use fixed fallbacks. The drawable getters choose a bundled
 * drawable from authCode, and the open-auth image also depends on openAuth.
 */
package com.zenmenix.android.component_mine.member

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.Drawable
import androidx.core.content.ContextCompat
import app.util.AppUtils
import lannoto.DrawableIds
import com.squareup.moshi.JsonClass

/**
 * Every property is nullable with a default, so the adapter can leave absent keys to their
 * defaults, while a key sent as JSON null ends up null.
 */
@JsonClass(generateAdapter = true)
data class MemberLevelInfo(
    val bgBackgroundImg: String? = "",
    val backgroundImg: String? = "",
    val openAuthImg: String? = "",
    val authImg: String? = "",
    val authDescriptionColor: String? = "",
    val openAuth: Int? = 0, 		    	//是否开通：0-未开通，1-已开通
    val isEnterpriseAuth: Int? = 0,//是否企业
    val enterpriseText: String? = "",     //企业名称
    val enterpriseTextColor: String? = "", //企业名称颜色
    val defaultTag: Int? = 0,
    val authCode: String? = "", 			//权限码，如 PRO、PRO_LITE、QZSF
    val authDescription: String? = "",    //权限介绍
    val buttonList: List<ButtonInfo>? = null //按钮列表

){
    fun getAuthDescriptionColorForInt(): Int {
        // Null and empty both fall back to opaque white "#FFFFFFFF".
        return Color.parseColor(if (authDescriptionColor.isNullOrEmpty()) "#FFFFFFFF" else authDescriptionColor)
    }
    /**
     * A null or empty value falls back to a fixed opaque color; any other string must be a format
     * Color.parseColor accepts, or it throws IllegalArgumentException.
     */
    fun getEnterpriseColorForInt(): Int {
        return Color.parseColor(if (enterpriseTextColor.isNullOrEmpty()) "#ff181818" else enterpriseTextColor)
    }
    /**
     * An unknown or null authCode maps to the default background; the !! throws if the resource
     * lookup returns null.
     */
    fun getDefaultBg(): Drawable {
        return ContextCompat.getDrawable(AppUtils.getAppContext(), when(authCode){
            "QZSF" -> DrawableIds.memberBgQzsf
            "PRO_LITE" -> DrawableIds.memberBgProLite
            "PRO" -> DrawableIds.memberBgPro
            else -> DrawableIds.memberBgDefault
        })!!
    }
    fun getDefaultMemberImage(): Drawable {
        return ContextCompat.getDrawable(AppUtils.getAppContext(), when(authCode){
            "QZSF" -> DrawableIds.memberImageQzsf
            "PRO_LITE" -> DrawableIds.memberImageProLite
            "PRO" -> DrawableIds.memberImagePro
            else -> DrawableIds.memberImageDefault
        })!!
    }

    /**
     * Only PRO has its own image pair, and every other code, null included, uses the default pair;
     * openAuth must equal 1 to count as opened, so null or 0 picks the not-opened image.
     */
    fun getDefaultOpenAuthImg(): Drawable {
        return ContextCompat.getDrawable(AppUtils.getAppContext(), when(authCode){
            "PRO" -> {
                if (openAuth == 1){
                    DrawableIds.openAuthProOpened
                } else {
                    DrawableIds.openAuthPro
                }
            }
            else ->{
                if (openAuth == 1){
                    DrawableIds.openAuthDefaultOpened
                } else {
                    DrawableIds.openAuthDefault
                }
            }
        })!!

    }
}
