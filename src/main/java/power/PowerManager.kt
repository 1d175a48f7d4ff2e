/*
 * Keeps the signed-in user's entitlement state in memory, rebuilt from values stored in KeyStore.
 * saveArticlePowerInfo writes each part of a server response to its own KeyStore key, then calls
 * reloadPowerInfo, which clears the lists and flags and refills them from those keys. The weekly,
 * database and video flags come from matching stored product-code lists against productCodes, so
 * productCodes must be filled first. Each save posts the full state to AuthorityComponent's power
 * live data. It posts a separate change event only when the stored subscription list or end time
 * differs from what was there before.
 */
package power

import app.authority.AuthorityComponent
import app.scope.AppScope
import app.json.JsonUtils
import app.json.TypeToken
import app.util.ChannelStore
import app.util.KeyStore
import app.util.Logger2
import cn.britelor.component_bus.ComponentBus
import com.zenmenix.android.component_authority.power.service.GoodsType
import com.zenmenix.android.component_authority.power.service.GroupUserInfo
import com.zenmenix.android.component_authority.power.service.PowerBean
import com.zenmenix.android.component_authority.power.service.PowerInfoArticles
import com.zenmenix.android.component_authority.power.service.PowerLivedataInfo
import com.zenmenix.android.component_authority.power.service.SingleArticleBean
import androidx.lifecycle.LiveData
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject

internal object PowerManager {
    /**
     * Codes of the subscribed beans that have a non-null product_code, in list order, with
     * duplicates kept; the flag checks search this list.
     */
    val productCodes = mutableListOf<String>()
    val articleTags = mutableListOf<String>()
    val singleArticles = mutableListOf<SingleArticleBean>()
    /**
     * Keyed by product_id, so a later bean with the same id replaces an earlier one. A bean
     * without product_id is left out here, but its product_code can still reach productCodes.
     */
    val powerBeans = HashMap<String, PowerBean>()

    /**
     * Stays null until the observer set up in init first fires, so reportStatistics sends an empty
     * uid before then.
     */
    var userInfo: Map<String, Any>? = null
    var loggedIn = false

    var hasWeeklyPower = false
    var hasDatabasePower = false
    var hasVideoPower = false

    /**
     * Set only by saveArticlePowerInfo; neither reloadPowerInfo nor clearPowerState resets it.
     */
    var goodsType: GoodsType? = null

    /**
     * Runs on first access to the object. LiveData.observeForever must be called on the main
     * thread, hence Dispatchers.Main. If the bus call fails or returns no data, userInfo stays
     * null.
     */
    init {
        // Keeps userInfo in sync with the user center's live data
        AppScope.scope.launch(Dispatchers.Main) {
            ComponentBus.with("Usercenter", "userInfoLiveData")
                .callSync()
                .takeIf { it.isSuccess }
                ?.data
                ?.let { it as LiveData<Map<String, Any>> }
                ?.observeForever { info ->
                    userInfo = info
                }
        }
    }

    /**
     * Always resets the flags and collections first, so a user who is not logged in ends with
     * everything empty and false.
     */
    fun reloadPowerInfo() {
        hasWeeklyPower = false
        hasDatabasePower = false
        hasVideoPower = false
        powerBeans.clear()
        productCodes.clear()
        articleTags.clear()
        singleArticles.clear()
        // Null data or any non-Boolean result counts as logged out.
        val isLogin = ComponentBus.with("Usercenter", "isLogin").callSync().data == true
        if (isLogin) {

            KeyStore.getString("ARTICLE_TAG_LIST")?.let { value ->
                JsonUtils.fromJson<List<String>>(ArticleTagListType().type!!, value)
            }?.let(articleTags::addAll)

            // A missing key or a null parse result gives an empty list, so the loop simply adds
            // nothing.
            val powerBeanList = KeyStore.getString("POWER_INFO_LIST")?.let { value ->
                JsonUtils.fromJson<List<PowerBean>>(PowerBeanListType().type!!, value)
            }.orEmpty()
            if (powerBeanList.isNotEmpty()) {
                for (bean in powerBeanList) {
                    bean.product_id?.let { powerBeans[it] = bean }
                    bean.product_code?.let { productCodes.add(it) }
                }
            }

            // These checks read productCodes, so they must run after the loop above has filled it.
            loadWeeklyPower()
            loadDatabasePower()
            checkVideoPower()
            loadSingleArticles()
            reportStatistics()
        }
    }

    /**
     * Linear scan by articleId; returns false whenever singleArticles is empty, for example while
     * logged out.
     */
    fun hasSingleArticle(articleId: String): Boolean {
        for (single in singleArticles) {
            if (articleId == single.articleId) return true
        }
        return false
    }

    fun clearGroupUserIds() {
        KeyStore.remove("group_user_contract_ids")
        KeyStore.remove("group_user_batch_ids")
    }

    /**
     * Removes only the census id, ad params and pay flag from KeyStore. The power and article
     * lists stay stored, so a later reloadPowerInfo while logged in restores them.
     */
    fun clearPowerState() {
        KeyStore.remove("groupUserCensusId")
        KeyStore.remove("ad_Params")
        KeyStore.remove("is_pay_user")
        hasWeeklyPower = false
        hasDatabasePower = false
        hasVideoPower = false
        powerBeans.clear()
        productCodes.clear()
        articleTags.clear()
        singleArticles.clear()
    }

    /**
     * The value is a comma-separated list of ids, split again by videoProductIds.
     */
    fun saveVideoProductIds(power: String) {
        KeyStore.putString("VideoListProductIdList", power)
        checkVideoPower()
        Logger2.log("视频及CNBC权限productCodeList${power}", "authority")
    }

    /**
     * If toJson returns null, the previous WEEKLY_POWER value is kept and reloaded.
     */
    fun saveWeeklyPower(productCodeList: List<String>) {
        JsonUtils.toJson(productCodeList, WeeklyPowerWriteType().type)?.let {
            KeyStore.putString("WEEKLY_POWER", it)
        }
        loadWeeklyPower()
    }

    fun saveArticlePowerInfo(info: PowerInfoArticles) {
        var isUpdate = false
        // Parses the text after the first "-": "g-42" gives 42. With no "-", indexOf returns -1,
        // so the whole string is parsed: "42" gives 42. A non-numeric remainder makes parseInt
        // throw, and nothing after this line runs.
        val groupUserCensusId = if (!info.ka.isNullOrEmpty()) {
            Integer.parseInt(info.ka!!.substring(info.ka!!.indexOf("-") + 1))
        } else {
            0
        }

        // Stores 0 when ka is null or empty.
        KeyStore.putInt("groupUserCensusId", groupUserCensusId)

        val adParams = info.ad_code
        if (adParams.isNullOrEmpty()) {
            KeyStore.remove("ad_Params")
        } else {
            KeyStore.putString(
                "ad_Params",
                JsonUtils.toJson(adParams, AdParamsMapType().type)!!
            )
        }

        // Each block below follows the same rule: a non-empty list overwrites its key, and a null
        // or empty one removes it, so the reload that follows sees no stale data.
        if (!info.power?.fee_content_id.isNullOrEmpty()) {
            val value = JsonUtils.toJson(info.power?.fee_content_id, FeeContentIdListType().type)
            value?.let {
                KeyStore.putString("ARTICLE_TAG_LIST", it)
            }
        } else {
            KeyStore.remove("ARTICLE_TAG_LIST")
        }

        if (!info.power?.article_list.isNullOrEmpty()) {
            val value = JsonUtils.toJson(info.power?.article_list, SingleArticleListWriteType().type)
            value?.let {
                KeyStore.putString("SINGLE_ARTICLE_LIST", it)
            }
        } else {
            KeyStore.remove("SINGLE_ARTICLE_LIST")
        }

        // isUpdate compares the new JSON with the stored text. On a first save, the old value ""
        // differs from any non-empty JSON, so the result is true.
        if (!info.power?.subscribe_list.isNullOrEmpty()) {
            val value = JsonUtils.toJson(info.power?.subscribe_list, PowerBeanWriteType().type)
            value?.let {
                val oldPowerList = KeyStore.getString("POWER_INFO_LIST") ?: ""
                isUpdate = it != oldPowerList
                KeyStore.putString("POWER_INFO_LIST", it)
            }
        } else {
            // An empty subscription list counts as a change only if a non-empty list was stored
            // before.
            isUpdate = !KeyStore.getString("POWER_INFO_LIST").isNullOrEmpty()
            KeyStore.remove("POWER_INFO_LIST")
        }

        // Replaced even with null, which then removes the stored end time and marks the user as
        // not paying.
        goodsType = info.power?.goodstype
        if (goodsType == null) {
            KeyStore.remove("POWER_INFO_END_TIME")
        } else {
            // The end time is compared only when the list itself is unchanged. A null end time is
            // stored as "", so both sides are compared with null treated as "".
            if (!isUpdate) {
                val endTime = KeyStore.getString("POWER_INFO_END_TIME")
                // Example: stored "" and a null goodsTypeEndTime both become "", so no change is
                // flagged.
                isUpdate = endTime.orEmpty() != goodsType!!.goodsTypeEndTime.orEmpty()
            }
            KeyStore.putString("POWER_INFO_END_TIME", goodsType!!.goodsTypeEndTime ?: "")
        }
        // Counts as paying only when goodsTypeCode is non-empty.
        val isPayUser = goodsType != null && !goodsType?.goodsTypeCode.isNullOrEmpty()
        KeyStore.putInt("is_pay_user", if (isPayUser) 1 else 0)
        Logger2.log("webank的用户是否付费标识 ## " + (if (isPayUser) 1 else 0), "authority")

        // Runs after all KeyStore writes so the in-memory state reflects them.
        reloadPowerInfo()

        val powerInfo = PowerLivedataInfo(
            action = PowerLivedataInfo.getPowerCompleteEvent(),
            rightsReminder = info.power?.rightsReminder
        ).setData(goodsTypeBean = goodsType)
        // LiveData.postValue can be called from any thread. If several posts happen before the
        // main thread runs, only the last one is delivered.
        AuthorityComponent.getPowerData()
            .postValue(JsonUtils.toJson(powerInfo, PowerLivedataInfoType().type))
        if (isUpdate) {
            AuthorityComponent.getPowerChangeData().postValue(PowerLivedataInfo.getPowerChangedEvent())
        }
    }

    /**
     * Example: "a,b" gives ["a","b"], and an empty stored string gives an empty array. split keeps
     * empty segments, so "a,,b" yields an element "".
     */
    val videoProductIds: Array<String>
        get() = KeyStore.getString("VideoListProductIdList", "").takeIf {
            it.isNotEmpty()
        }?.split(",")?.toTypedArray() ?: arrayOf()

    /**
     * With all == 1, every bean goes into product_list, in HashMap iteration order. Otherwise
     * productCode is looked up as a product_id key, and a miss returns an empty object with no
     * product_list.
     */
    fun buildProductJson(productCode: String, all: Int): JSONObject {
        if (all == 1) {
            val powerList = JSONArray()
            for (bean in powerBeans) {
                powerList.put(bean.value.getJsonObject())
            }
            val productIdMap = JSONObject()
            try {
                productIdMap.put("product_list", powerList)
            } catch (e: JSONException) {
                e.printStackTrace()
            }

            return productIdMap
        } else {
            val productIdMap = JSONObject()
            val bean = powerBeans[productCode] ?: return productIdMap
            val beanJson = bean.getJsonObject()
            val powerList = JSONArray()
            powerList.put(beanJson)
            try {
                productIdMap.put("product_list", powerList)
            } catch (e: JSONException) {
                e.printStackTrace()
            }

            return productIdMap
        }
    }

    /**
     * Both strings are joined in the same order, so the i-th contract id lines up with the i-th
     * batch id. A null or empty list stores empty strings instead of removing the keys.
     */
    fun saveGroupUserInfo(list: List<GroupUserInfo>?) {
        var contractIDs = ""
        var batchIDs = ""
        if (!list.isNullOrEmpty()) {
            val contractIdBuilder = StringBuilder()
            val batchIdBuilder = StringBuilder()
            for (i in list.indices) {
                contractIdBuilder.append(list[i].contract_id)
                batchIdBuilder.append(list[i].batch_id)
                if (i != list.size - 1) {
                    contractIdBuilder.append(",")
                    batchIdBuilder.append(",")
                }
            }
            contractIDs = contractIdBuilder.toString()
            batchIDs = batchIdBuilder.toString()
        }

        Logger2.log("contract_ids: $contractIDs; batch_ids: $batchIDs", "authority")

        KeyStore.putString("group_user_contract_ids", contractIDs)
        KeyStore.putString("group_user_batch_ids", batchIDs)
    }

    /**
     * Returns early when no video ids are stored. A match can only set the flag to true, so
     * resetting it relies on reloadPowerInfo or clearPowerState.
     */
    fun checkVideoPower() {
        val videoProductIds = videoProductIds
        if (videoProductIds.isEmpty()) return

        for (id in videoProductIds) {
            if (productCodes.contains(id)) {
                hasVideoPower = true
            }
        }
    }

    /**
     * Sets hasWeeklyPower when any stored weekly code is in productCodes. A missing key or an
     * empty list leaves the flag unchanged.
     */
    fun loadWeeklyPower() {
        KeyStore.getString("WEEKLY_POWER")?.let { value ->
            JsonUtils.fromJson<List<String>>(WeeklyPowerReadType().type!!, value)
        }?.let { list ->
            if (list.isNotEmpty()) {
                for (id in list) {
                    if (productCodes.contains(id)) {
                        hasWeeklyPower = true
                    }
                }
            }
        }
    }

    /**
     * Same matching as loadWeeklyPower, reading product codes from DATABASE_POWER.
     */
    fun loadDatabasePower() {
        KeyStore.getString("DATABASE_POWER")?.let { value ->
            JsonUtils.fromJson<List<String>>(DatabasePowerListType().type!!, value)
        }?.let { list ->
            if (list.isNotEmpty()) {
                for (id in list) {
                    if (productCodes.contains(id)) {
                        hasDatabasePower = true
                    }
                }
            }
        }
    }

    /**
     * Appends without clearing, so callers clear singleArticles first, as reloadPowerInfo does.
     */
    fun loadSingleArticles() {
        KeyStore.getString("SINGLE_ARTICLE_LIST")?.let { value ->
            JsonUtils.fromJson<List<SingleArticleBean>>(SingleArticleListType().type!!, value)
        }?.let { list ->
            singleArticles.addAll(list)
        }
    }

    /**
     * Subclassing keeps the generic argument available at runtime; the .type calls pass it to
     * JsonUtils.
     */
    private class ArticleTagListType : TypeToken<List<String>>()

    private class AdParamsMapType : TypeToken<Map<String, String>>()

    private class PowerBeanWriteType : TypeToken<List<PowerBean>>()

    private class SingleArticleListWriteType : TypeToken<List<SingleArticleBean>>()

    private class FeeContentIdListType : TypeToken<List<String>>()

    private class WeeklyPowerReadType : TypeToken<List<String>>()

    private class WeeklyPowerWriteType : TypeToken<List<String>>()

    private class SingleArticleListType : TypeToken<List<SingleArticleBean>>()

    private class DatabasePowerListType : TypeToken<List<String>>()

    private class PowerBeanListType : TypeToken<List<PowerBean>>()

    private class PowerLivedataInfoType : TypeToken<PowerLivedataInfo>()

    /**
     * Sends synchronous bus calls: uid, then channel, then goods-type attributes. When goodsType
     * is null, code, name and color fall back to "Freeuser", while userState_ppl and
     * vipExpireDate_ppl fall back to "0".
     */
    fun reportStatistics() {
        // 设置uid
        ComponentBus.with("Statistics", "signIn").apply {
            params["uid"] = userInfo?.get("uid") as? String ?: ""
        }.callSync()

        ComponentBus.with("Statistics", "gioEvarApp").apply {
            params["eventId"] = "CHANNEL"
            params["value"] = ChannelStore.getChannel()
        }.callSync()

        ComponentBus.with("Statistics", "gioEvarApp").apply {
            params["eventId"] = "goodsTypeCode"
            params["value"] = goodsType?.goodsTypeCode ?: "Freeuser"
        }.callSync()

        ComponentBus.with("Statistics", "gioEvarApp").apply {
            params["eventId"] = "goodsTypeName"
            params["value"] = goodsType?.goodsTypeName ?: "Freeuser"
        }.callSync()

        ComponentBus.with("Statistics", "gioEvarApp").apply {
            params["eventId"] = "goodsTypeColor"
            params["value"] = goodsType?.goodsTypeColor ?: "Freeuser"
        }.callSync()

        // 设置用户权限类型属性
        ComponentBus.with("Statistics", "gioEvar").apply {
            params["eventId"] = "userState_ppl"
            params["value"] = goodsType?.goodsTypeCode ?: "0"
        }.callSync()

        // 设置用户权限到期更新时间
        ComponentBus.with("Statistics", "gioEvar").apply {
            params["eventId"] = "vipExpireDate_ppl"
            params["value"] = goodsType?.goodsTypeEndTime ?: "0"
        }.callSync()

        ComponentBus.with("Statistics", "gioEvar").apply {
            params["eventId"] = "goodsTypeCode"
            params["value"] = goodsType?.goodsTypeCode ?: "Freeuser"
        }.callSync()

        ComponentBus.with("Statistics", "gioEvar").apply {
            params["eventId"] = "goodsTypeName"
            params["value"] = goodsType?.goodsTypeName ?: "Freeuser"
        }.callSync()

        ComponentBus.with("Statistics", "gioEvar").apply {
            params["eventId"] = "goodsTypeColor"
            params["value"] = goodsType?.goodsTypeColor ?: "Freeuser"
        }.callSync()

    }
}
