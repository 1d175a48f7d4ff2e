/*
 * Holds one share request as mutable properties. They are filled either by one of two constructors
 * that each set a separate group of fields, or by the generated Moshi adapter. The adapter starts
 * from the no-argument constructor and overwrites only the keys found in the JSON.
 */
package com.zenmenix.android.component_share.info

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
class NativeShareData() {
    var shareTitle:String?=""
    var shareSummary:String?=""
    var imageUrl:String?=""
    var url:String?=""
    var isVideo:Boolean? = false
    var logoUrl:String?=""
    /**
     * Non-null, unlike its neighbours. When reading JSON, a null value here is rejected, and a
     * missing key leaves it false.
     */
    var hasTopbar:Boolean=false
    var shareWXTitle:String?=""
    var shareWXText:String?=""
    var shareWXUrl:String?=""
    var shareWXThumbUrl:String?=""
    var currentUrl:String?=""
    var shareImageUrl:String?=""
    var firstBigImgUrl:String?=""
    var htmlTitle:String?=""
    var shareText:String?=""
    var defaultPic:Int = 0

    /**
     * Sets only the first six properties. The others keep their declared defaults: empty strings,
     * false, and 0 for defaultPic.
     */
    constructor(
        shareTitle: String?,
        shareSummary: String?,
        imageUrl: String?,
        url: String?,
        isVideo: Boolean?,
        logoUrl: String?
    ) : this() {
        this.shareTitle = shareTitle
        this.shareSummary = shareSummary
        this.imageUrl = imageUrl
        this.url = url
        this.isVideo = isVideo
        this.logoUrl = logoUrl
    }
    /**
     * Sets hasTopbar and the nine properties after it. shareTitle through logoUrl stay empty
     * strings, isVideo stays false and defaultPic stays 0.
     */
    constructor(
        hasTopbar: Boolean,
        shareWXTitle: String?,
        shareWXText: String?,
        shareWXUrl: String?,
        shareWXThumbUrl: String?,
        currentUrl: String?,
        shareImageUrl: String?,
        firstBigImgUrl: String?,
        htmlTitle: String?,
        shareText: String?
    ) : this() {
        this.hasTopbar = hasTopbar
        this.shareWXTitle = shareWXTitle
        this.shareWXText = shareWXText
        this.shareWXUrl = shareWXUrl
        this.shareWXThumbUrl = shareWXThumbUrl
        this.currentUrl = currentUrl
        this.shareImageUrl = shareImageUrl
        this.firstBigImgUrl = firstBigImgUrl
        this.htmlTitle = htmlTitle
        this.shareText = shareText
    }

}
