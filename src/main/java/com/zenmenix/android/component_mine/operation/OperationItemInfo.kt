/*
 * Describes one menu entry that Moshi builds from JSON through the generated adapter. The
 * constructor holds the eight JSON fields. The code picks a built-in fallback icon and holds view
 * state in LiveData. The remote icon URL follows the theme only after initIconImageUrl has been
 * called with a theme source.
 */
package com.zenmenix.android.component_mine.operation

import android.graphics.drawable.Drawable
import androidx.core.content.ContextCompat
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import app.util.AppUtils
import com.squareup.moshi.JsonClass
import lannoto.DrawableIds
import theme.ThemeColors
import theme.ThemeState

@JsonClass(generateAdapter = true)
data class OperationItemInfo(
    val isLogin: String = "0",
    val code: String? = "",
    val title: String? = "",
    val url: String? = "",
    val ligIcon: String? = "",
    val nigIcon: String? = "",
    val ligFontColor: String? = "",
    val nigFontColor: String? = ""
) {
    /**
     * Each read looks the drawable up again and returns a new object. A code not in the list,
     * including null or "", gets the generic operation icon. The !! throws if getDrawable returns
     * null.
     */
    val imgDefault: Drawable
        get() = ContextCompat.getDrawable(
            AppUtils.appContext,
            when (code) {
                "myPlaylist" -> DrawableIds.icon_me_my_playlist
                "myDownloads" -> DrawableIds.icon_me_my_downloads
                "myCoupon" -> DrawableIds.icon_me_my_coupon
                "myCollection" -> DrawableIds.icon_me_my_collection
                "myPoints" -> DrawableIds.icon_me_my_points
                "codeScan" -> DrawableIds.activity_scan_code
                "myHistory" -> DrawableIds.icon_me_my_history
                "myMessage" -> DrawableIds.icon_me_my_message
                "feedback" -> DrawableIds.icon_me_feedback
                "myComments" -> DrawableIds.icon_me_my_comments
                "dailyAttendance" -> DrawableIds.icon_me_daily_attendance
                "contactEditor" -> DrawableIds.icon_me_contact_editor
                "helpCenter" -> DrawableIds.icon_me_help_center
                "myAttention" -> DrawableIds.icon_me_my_attention
                "pointsMall" -> DrawableIds.icon_me_points_mall
                "inviteFriends" -> DrawableIds.icon_me_invite_friends
                "purchaseOptions" -> DrawableIds.icon_me_purchase_options
                "purchasedItems" -> DrawableIds.icon_me_purchased_items
                else -> DrawableIds.icon_mine_operation_default
            }
        )!!

    /**
     * These three flags start as false, and nothing in this file changes them, so other code must
     * set them.
     */
    val isShowBubble = MutableLiveData(false)

    val isShowRedPoint = MutableLiveData(false)

    val isShowBubbleImage = MutableLiveData(false)

    /**
     * Holds no value until initIconImageUrl is called and the theme source emits. The mediator
     * only forwards changes while it has an active observer.
     */
    val iconImageUrl = MediatorLiveData<String>()

    /**
     * Returns this, so the call can be chained right after deserialising. The theme value picks
     * the URL: Night gives nigIcon and any other theme gives ligIcon, even when that URL is null
     * or "".
     */
    fun initIconImageUrl(themeManager: ThemeState) = apply {
        iconImageUrl.addSource(themeManager) {
            // postValue can be called from any thread, but the new URL reaches observers later on
            // the main thread, not right after this call.
            iconImageUrl.postValue(
                if (it == ThemeColors.Night) nigIcon else ligIcon
            )
        }
    }
}
