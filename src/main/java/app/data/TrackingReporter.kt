/*
 * Builds analytics event maps for index items, products and articles, logs each one as JSON and
 * passes it as a string to the "Statistics" component's saveCxTracking action. Each method fetches
 * the uid through the "Usercenter" userInfo action; reportProductExposures does this once per list
 * and the others once per event. It then adds fixed fields such as event_id, tab_from and
 * imp_positions along with item fields. Every bus call is synchronous, so the caller blocks for
 * both the lookup and the save, and the list methods make one save per item.
 */
package app.data

import app.json.JsonUtils
import app.util.KeyStore
import app.util.Logger2
import cn.britelor.component_bus.ComponentBus
import com.zenmenix.android.component_data.info.DataIndexInfo
import com.zenmenix.android.component_data.info.DataNewsInfo
import com.zenmenix.android.component_data.info.ProductInfo
import com.zenmenix.android.component_data.info.TabInfo

object TrackingReporter {


    /**
     * 指数页埋点
     */
    fun reportIndexExposure(
        position: Int,
        data: DataIndexInfo
    ) {
        // Values are Any? so that strings, ints and nulls can share one map before JsonUtils
        // serializes it.
        val trackingMap = mutableMapOf<String, Any?>()
        val userInfoRsp = ComponentBus.with("Usercenter", "userInfo").callSync()
        // uid is added only when the call succeeds with data and the map's "uid" entry is a
        // String; in every other case the key is left out.
        if (userInfoRsp.isSuccessAndDataNotNull()) {
            ((userInfoRsp.data!! as Map<*, *>)["uid"] as? String)?.let {
                trackingMap["uid"] = it
            }
        }
        trackingMap["event_id"] = "click_special"
        trackingMap["tab_from"] = "shujutong"
        trackingMap["imp_positions"] = "op_data"
        // index is 1-based: the item at position 0 is reported as 1.
        trackingMap["index"] = (position + 1)
        trackingMap["session_id"] = data.sessionId ?: ""

        trackingMap[""] =
            String.format("https://stock.newsapp.example/m/exponent/details/%s", data.indUniCode)
        trackingMap[""] = data.indShortName

        // The logged JSON and the uploaded JSON are both built from the same map, so their
        // contents match.
        val newTrackingListBeanJson = JsonUtils.toJson(trackingMap)
        Logger2.logTracking(newTrackingListBeanJson.toString())

        val newTrackingUploadJson = JsonUtils.toJson(trackingMap)

        // cxTrackingBean is set in params inside apply before callSync runs; the returned result
        // is not used.
        ComponentBus.with("Statistics", "saveCxTracking")
            .apply { params["cxTrackingBean"] = newTrackingUploadJson.toString() }
            .callSync()
    }


    /**
     * 商品详情点击
     */
    fun reportProductClick(
        position: Int,
        info: ProductInfo
    ) {
        val trackingMap = mutableMapOf<String, Any?>()
        val userInfoRsp = ComponentBus.with("Usercenter", "userInfo").callSync()
        if (userInfoRsp.isSuccessAndDataNotNull()) {
            ((userInfoRsp.data!! as Map<*, *>)["uid"] as? String)?.let {
                trackingMap["uid"] = it
            }
        }

        trackingMap["event_id"] = "click_caixindata"
        trackingMap["tab_from"] = "shujutong"
        trackingMap["imp_positions"] = "op_data"
        trackingMap["index"] = (position + 1)
        // This click event puts the item's session under source_session_id rather than session_id.
        trackingMap["source_session_id"] = info.sessionId ?: ""
        // A null url is sent as "".
        trackingMap[""] = info.url ?: ""

        val newTrackingListBeanJson = JsonUtils.toJson(trackingMap)
        Logger2.logTracking(newTrackingListBeanJson.toString())

        val newTrackingUploadJson = JsonUtils.toJson(trackingMap)

        ComponentBus.with("Statistics", "saveCxTracking")
            .apply { params["cxTrackingBean"] = newTrackingUploadJson.toString() }
            .callSync()
    }

    /**
     * 指数页曝光
     */
    fun reportIndexExposures(
        indexInfos: List<DataIndexInfo>
    ) {
        // An exception in any item stops the loop. Items saved before it stay saved, and the
        // exception is swallowed by the catch.
        try {
            indexInfos.forEachIndexed { position, indexInfo ->
                val trackingMap = mutableMapOf<String, Any?>()
                // The uid lookup happens inside the loop, so a list of n items makes n lookups as
                // well as n saves.
                val userInfoRsp = ComponentBus.with("Usercenter", "userInfo").callSync()
                if (userInfoRsp.isSuccessAndDataNotNull()) {
                    ((userInfoRsp.data!! as Map<*, *>)["uid"] as? String)?.let {
                        trackingMap["uid"] = it
                    }
                }
                trackingMap["event_id"] = "imp_operation"
                trackingMap["tab_from"] = "shujutong"
                trackingMap["imp_positions"] = "op_data"
                trackingMap["index"] = (position + 1)
                trackingMap["session_id"] = indexInfo.sessionId ?: ""
                trackingMap[""] =
                    String.format(
                        "https://stock.newsapp.example/m/exponent/details/%s",
                        indexInfo.indUniCode
                    )
                trackingMap[""] = indexInfo.indShortName


                val newTrackingListBeanJson = JsonUtils.toJson(trackingMap)
                Logger2.logTracking(newTrackingListBeanJson.toString())

                val newTrackingUploadJson = JsonUtils.toJson(trackingMap)
                ComponentBus.with("Statistics", "saveCxTracking")
                    .apply { params["cxTrackingBean"] = newTrackingUploadJson.toString() }
                    .callSync()
            }
        } catch (e: Exception) {

        }

    }

    /**
     * 商品列表曝光
     */
    fun reportProductExposures(
        list: List<ProductInfo>
    ) {
        try {
            val userInfoRsp = ComponentBus.with("Usercenter", "userInfo").callSync()
            // The uid is read once for the whole list. A failed call or a missing uid is sent as
            // "" instead of omitting the key, unlike the other methods.
            val uid = if (userInfoRsp.isSuccessAndDataNotNull()) {
                (userInfoRsp.data!! as Map<*, *>)["uid"] as? String ?: ""
            } else {
                ""
            }
            list.forEachIndexed { position, productInfo ->
                val trackingMap = mutableMapOf<String, Any?>()
                trackingMap["event_id"] = "imp_operation"
                trackingMap["uid"] = uid
                trackingMap["tab_from"] = "shujutong"
                trackingMap["imp_positions"] = "op_data"
                // 1-based, as in the other list method: position 2 becomes index 3.
                trackingMap["index"] = (position + 1)
                trackingMap["session_id"] = productInfo.sessionId ?: ""
                trackingMap[""] = productInfo.url ?: ""

                val newTrackingListBeanJson = JsonUtils.toJson(trackingMap)
                Logger2.logTracking(newTrackingListBeanJson.toString())

                val newTrackingUploadJson = JsonUtils.toJson(trackingMap)
                ComponentBus.with("Statistics", "saveCxTracking")
                    .apply { params["cxTrackingBean"] = newTrackingUploadJson.toString() }
                    .callSync()
            }
        } catch (e: Exception) {

        }


    }


    /**
     * 资讯点击和曝光
     */
    fun reportArticleEvent(
        dataNewsInfo: DataNewsInfo,
        position: Int,
        mTabInfo: TabInfo?,
        clickOrExp: Boolean = false
    ) {
        // Any exception skips the log, the KeyStore write and the save for this event.
        try {
            val trackingMap = mutableMapOf<String, Any?>()

            val userInfoRsp = ComponentBus.with("Usercenter", "userInfo").callSync()
            if (userInfoRsp.isSuccessAndDataNotNull()) {
                ((userInfoRsp.data!! as Map<*, *>)["uid"] as? String)?.let {
                    trackingMap["uid"] = it
                }
            }
            // clickOrExp true means a click; the default false reports an impression.
            trackingMap["event_id"] = if (clickOrExp) "click_article" else "imp_article"
            // Only a non-null tab whose columnFlag matches gets article_type 9 plus an article_id
            // entry. A null mTabInfo makes the comparison false, so the article's own articleType
            // is used.
            val articleType = if (mTabInfo?.columnFlag == "") {
                trackingMap["article_id"] = dataNewsInfo.id
                9
            } else {
                dataNewsInfo.articleType
            }
            trackingMap["article_type"] = articleType
            trackingMap["app_channel"] = mTabInfo?.name ?: ""
            trackingMap["tab_from"] = "shujutong"
            // Both branches write the same imp_positions and the raw, 0-based position as index,
            // unlike the +1 used elsewhere. They differ only in whether the session goes under
            // source_session_id or session_id.
            if (clickOrExp) {
                trackingMap["imp_positions"] = "list_channel"
                trackingMap["index"] = position
                trackingMap["source_session_id"] = dataNewsInfo.sessionId ?: ""
            } else {
                trackingMap["imp_positions"] = "list_channel"
                trackingMap["index"] = position
                trackingMap["session_id"] = dataNewsInfo.sessionId ?: ""
            }
            // The url entry is written only when the url is not blank.
            if (dataNewsInfo.url.isNotBlank()) {
                trackingMap[""] = dataNewsInfo.url
            }

            val newTrackingListBeanJson = JsonUtils.toJson(trackingMap)
            Logger2.logTracking(newTrackingListBeanJson.toString())
            // Click events are also saved to KeyStore.kv under "cxArticleClickLog"; each click
            // replaces the previous stored one.
            if (clickOrExp) {
                KeyStore.kv.putString(
                    "cxArticleClickLog",
                    JsonUtils.toJson(trackingMap)
                        .toString()
                )
            }


            val newTrackingUploadJson = JsonUtils.toJson(trackingMap)

            // As with the other methods, the save runs synchronously on the calling thread.
            ComponentBus.with("Statistics", "saveCxTracking")
                .apply { params["cxTrackingBean"] = newTrackingUploadJson.toString() }
                .callSync()
        } catch (e: Exception) {

        }

    }

}
