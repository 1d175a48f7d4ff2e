/*
 * Exposes entitlement checks, entitlement data and stored user flags to other components, each as
 * an annotated action on one singleton object. Most checks read state held by PowerManager and
 * return true on the first match. Network work goes through AuthorityService and PowerService, and
 * some of it is launched on AppScope.scope without waiting. init fills downloadPowerList from app
 * info, so hasDownloadPower gives a meaningful answer only after init has run. Results bound for
 * other layers are serialized to JSON strings through JsonUtils adapters.
 */
package app.authority

import android.app.Activity
import android.content.Intent
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import cn.britelor.component_bus.annotation.Action
import cn.britelor.component_bus.annotation.Component
import com.zenmenix.android.component_authority.AuthorityContainerActivity
import com.zenmenix.android.component_authority.power.service.GoodsType
import com.zenmenix.android.component_authority.power.service.PowerLivedataInfo
import com.zenmenix.android.component_authority.power.service.WeeklyPermissionInfo
import com.zenmenix.android.component_authority.right.service.RightsInfo
import app.init.LibInitializer
import app.scope.AppScope
import app.json.JsonUtils
import app.json.TypeToken
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.json.JSONObject
import power.PowerManager
import app.authority2.AuthorityService
import power2.PowerService
import app.util.AppUtils
import app.util.KeyStore
import app.util.ToastUtils

/**
 * 权益组件，用于其他非权益相关组件，调用方便
 */

@Component(componentName = "Authority")
object AuthorityComponent{


    /**
     * 下载需要的权益产品的codeList
     * */
    var downloadPowerList = mutableListOf<String>()

    /**
     * 从应用配置中读取下载所需的权益codeList，并请求ip企业权益
     * */
    @Action(actionName = "init")
    fun init() {
        // When app info is null, the download list is left as it is, but the enterprise IP request
        // below still runs.
        val appInfo = LibInitializer.getAppInfo()
        if (appInfo != null) {
            val downloadNeedPowerJson = appInfo.optString("downloadNeedPower", "")
            // The configured value is parsed as a JSON list of strings and cast. addAll appends,
            // so calling init twice repeats entries. Example: '["A","B"]' adds A and B, and a null
            // parse result adds nothing.
            val list = object : TypeToken<List<String?>?>() {}.type?.let { JsonUtils.getGson().adapter<Any?>(it).fromJson(downloadNeedPowerJson) } as List<String>?
            if (list != null) downloadPowerList.addAll(list)
        }
        // Runs whether or not any app info was found.
        requestIpPower()
    }

    /**
     * This object never posts values to either LiveData. It only hands out the same instances to
     * callers.
     */
    private val powerLiveData: MutableLiveData<String> = MutableLiveData()
    private val powerChangeLiveData: MutableLiveData<String> = MutableLiveData()

    /**
     * Returns the same instance as getPowerLiveData, but typed as mutable so the caller can post
     * to it.
     */
    fun getPowerData(): MutableLiveData<String> {
        return powerLiveData
    }

    fun getPowerChangeData(): MutableLiveData<String> {
        return powerChangeLiveData
    }

    @Action(actionName = "getPowerLiveData")
    fun getPowerLiveData(): LiveData<String> {
        return powerLiveData
    }

    @Action(actionName = "getPowerChangeLiveData")
    fun getPowerChangeLiveData(): LiveData<String> {
        return powerChangeLiveData
    }

    /**
     * 进入权益页面的方法
     * */
    fun startAuthorityActivity(
        goodsTypeList: RightsInfo?,
        showUserRights: String?,
        channel: String?,
        extData: String?) {
        // The activity is started from the application context, not an Activity, so
        // FLAG_ACTIVITY_NEW_TASK below is required by Android.
        val intent = Intent(
            AppUtils.appContext, AuthorityContainerActivity::class.java
        )
        intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
        // This putExtra overload only compiles if RightsInfo is Parcelable or Serializable.
        intent.putExtra("goodsTypeList", goodsTypeList)
        intent.putExtra("showUserRights", showUserRights)
        intent.putExtra("channel", channel)
        intent.putExtra("extData", extData)
        AppUtils.appContext.startActivity(intent)
    }

    /**
     * 是否有单品权限
     * */
    @Action(actionName = "isHasSinglePower")
    fun hasSinglePower(): Boolean = PowerManager.productCodes.isNotEmpty()

    /**
     * 是否有订阅权限
     * */
    @Action(actionName = "isHasSubscribePower")
    fun hasSubscribePower(): Boolean = PowerManager.goodsType != null && PowerManager.goodsType?.goodsTypeCode.isNullOrEmpty().not()

    /**
     * 是否有周刊权限
     * */
    @Action(actionName = "isHasWeeklyPower")
    fun hasWeeklyPower(): Boolean = PowerManager.hasWeeklyPower

    /**
     * 是否有下载权限
     * */
    @Action(actionName = "isHaveDownloadPower")
    fun hasDownloadPower(): Boolean {
        // The configured marker ALLCANDOWNLOAD grants download to everyone. Otherwise download is
        // granted when any configured code is among the owned product codes. Example: the list
        // holds ["X","Y"] and productCodes contains Y, so the result is true. An empty list gives
        // false.
        with(downloadPowerList) {
            if (contains("ALLCANDOWNLOAD")) {
                return true
            }
            if (this.isNotEmpty()) {
                for (it in this) {
                    if (PowerManager.productCodes.contains(it)) {
                        return true
                    }
                }
            }
        }
        return false
    }

    /**
     * 是否有视频列表权限
     * */
    @Action(actionName = "isIsHasVideoNewsListPower")
    fun hasVideoNewsListPower(): Boolean = PowerManager.hasVideoPower

    /**
     * 存储视频列表针对权益的codelist
     * */
    @Action(actionName = "saveVideoListPower")
    fun saveVideoListPower(power: String) {
        // Pure delegation; the parsing and storage of the string happen inside PowerManager.
        PowerManager.saveVideoProductIds(power)
    }

    /**
     * 存储有哪些周刊权限
     * */
    @Action(actionName = "saveWeeklyPower")
    fun saveWeeklyPower(list: List<String>){
        PowerManager.saveWeeklyPower(list)
    }

    /**
     * 獲取產品權益
     */
    @Action(
        actionName = "getGoodsTypeListSuspend",
        interceptorName = ["LoadingDialogInterceptor"]
    )
    /**
     * On success with non-null data it opens the rights screen. On success with null data it does
     * nothing. On failure it shows a toast.
     */
    suspend fun getGoodsTypeList(
        showUserRights: String?,
        channel: String?,
        extData: String?,
        activity: Activity?
    ) {
        val result = AuthorityService().getGoodsTypeList(showUserRights)
        if (result.isSuccess()) {
            val data: RightsInfo? = result.data
            if (data != null) {
                startAuthorityActivity(
                    data,
                    showUserRights,
                    channel,
                    extData
                )
            }
        } else {
            // The caller's dispatcher is not fixed, and the toast must be shown on the main
            // thread, so the call switches to Dispatchers.Main here.
            withContext(Dispatchers.Main) {
                ToastUtils.showToast(AppUtils.appContext.getString(R.string.component_authority_get_fail))
            }
        }
    }

    /**
     * 根据产品code和文章tag判断是否有权益
     * */
    @Action(actionName = "isHasProductPower")
    fun hasProductPower(codeList: List<String>?, articleTagList: List<String>?): Boolean {
        // Product codes are checked before article tags, and null or empty lists are skipped.
        // Example: codeList ["P1"] and tags ["T9"], where only T9 is in articleTags, gives true
        // after the tag loop.
        if(codeList != null && codeList.isNotEmpty()){
            for(productCode in codeList){
                if (PowerManager.productCodes.contains(productCode)) return true
            }
        }
        if(articleTagList != null && articleTagList.isNotEmpty()){
            for(requestArticleCode in articleTagList){
                if(PowerManager.articleTags.contains(requestArticleCode)) return true
            }
        }
        return false
    }

    /**
     * 根据单篇文章、产品code和文章tag判断是否有权益
     * */
    @Action(actionName = "isHasProductListPower")
    fun hasProductListPower(articleId:String?, codeList: List<String>?, articleTagList: List<String>?): Boolean {
        // Adds a check ahead of the product and tag checks: a purchased single article with this
        // id wins at once. A null or empty id skips that check.
        if (!articleId.isNullOrEmpty()) {
            if (PowerManager.singleArticles.any { articleId == it.articleId }) {
                return true
            }
        }
        if(codeList != null && codeList.isNotEmpty()){
            for(productCode in codeList){
                if (PowerManager.productCodes.contains(productCode)) return true
            }
        }
        if(articleTagList != null && articleTagList.isNotEmpty()){
            for(requestArticleCode in articleTagList){
                if(PowerManager.articleTags.contains(requestArticleCode)) return true
            }
        }
        return false
    }

    /**
     * 根据单篇文章、产品code和文章tag判断是否有权益
     * */
    @Action(actionName = "isHasProductArrayPower")
    fun hasProductArrayPower(articleId:String?, codeList: Array<String>?, articleTagList: Array<String>?): Boolean {
        // Same order and rules as hasProductListPower, taking arrays instead of lists.
        if (!articleId.isNullOrEmpty()) {
            if (PowerManager.singleArticles.any { articleId == it.articleId }) {
                return true
            }
        }
        if(codeList != null && codeList.isNotEmpty()){
            for(productCode in codeList){
                if (PowerManager.productCodes.contains(productCode)) return true
            }
        }
        if(articleTagList != null && articleTagList.isNotEmpty()){
            for(requestArticleCode in articleTagList){
                if(PowerManager.articleTags.contains(requestArticleCode)) return true
            }
        }
        return false
    }

    /**
     * 判断是否有单篇文章权限
     */
    @Action(actionName = "isHasArticlePower")
    fun hasArticlePower(
        isFree: Int,
        id: String,
        need_login: String,
        product_code: List<String>,
        fee_content_id: List<String>
    ): Boolean {

        // Free content (isFree 0) is decided only by need_login. "0" means open, "1" needs a
        // logged-in user (userInfo not null), and any other value denies without looking at
        // purchases. Every other isFree value falls through to the paid checks.
        if (isFree == 0) {
            return when (need_login) {
                "0" -> true
                "1" -> PowerManager.userInfo != null
                else -> false
            }
        }
        //产品权限判断
        if (product_code.isNotEmpty()) {
            if (product_code.any { PowerManager.productCodes.contains(it) }) {
                return true
            }
        }
        //文章tag权限判断
        if (fee_content_id.isNotEmpty()) {
            if (fee_content_id.any { PowerManager.articleTags.contains(it) }) {
                return true
            }
        }
        //单篇文章判断
        return if (id.isNotEmpty()) {
            // The single-article purchase is checked last. An empty id returns false without
            // searching.
            PowerManager.singleArticles.any { id == it.articleId }
        } else {
            false
        }
    }

    /**
     * 是否有数据库权益
     */
    @Action(actionName = "isHasDatabasePower")
    fun hasDatabasePower() = PowerManager.hasDatabasePower

    /**
     * 获取视频列表的权益codeList
     * */
    @Action(actionName = "getVideoListPowerCodeList")
    fun getVideoListPowerCodeList(): Array<String> {
        // Returns PowerManager's array itself, so the caller and PowerManager share the same
        // array.
        return PowerManager.videoProductIds
    }

    /**
     * 生成单篇权限事件的json
     * */
    @Action(actionName = "getJSSinglePermission")
    fun getJsSinglePermission(isShowRedPackage: String, articlePower: Int, uuid: String): String? {
        // Builds the payload for the single-permission JS event from the values the caller passes
        // in.
        val powerLivedataInfo = PowerLivedataInfo(
            uuid = uuid,
            articlePower = articlePower,
            isShowRedPackage = isShowRedPackage,
            action = PowerLivedataInfo.getSinglePermissionJsEvent()
        )
        // Yields null only if the token type is null. Otherwise it returns the serialized payload.
        return object : TypeToken<PowerLivedataInfo?>() {}.type?.let { JsonUtils.getGson().adapter<Any?>(it).toJson(powerLivedataInfo) }
    }

    /**
     * 获取单篇文章权限
     * */
    @Action(actionName = "getSinglePermissionSuspend")
    suspend fun fetchSinglePermission(articleId: String?, sourceId: String?, appId: String?, rechargeable: String?, uuid: String?): String? {
        // An article already owned locally skips the network and answers with code 4. The json
        // field then carries {"code":4,"msg":""}.
        return if (!articleId.isNullOrEmpty() && PowerManager.hasSingleArticle(articleId)) {
            val errorInfo = hashMapOf<String, Any>().apply {
                this["code"] = 4
                this["msg"] = ""
            }
            val powerInfo = PowerLivedataInfo(
                uuid = uuid,
                action = PowerLivedataInfo.getSinglePermissionEvent(),
                sourceId = sourceId,
                json = object : TypeToken<Map<String, Any>?>() {}.type?.let { JsonUtils.getGson().adapter<Any?>(it).toJson(errorInfo.toMap()) },
                code = 4
            )
            object : TypeToken<PowerLivedataInfo?>() {}.type?.let { JsonUtils.getGson().adapter<Any?>(it).toJson(powerInfo) }
        } else {
            // Null ids are sent to the server as empty strings.
            val response = PowerService().getUserPower(sourceId ?: "", appId ?: "", rechargeable ?: "")
            // The response is treated as WeeklyPermissionInfo. It is serialized into the json
            // field and also attached through setData.
            var weeklyPermission = response as WeeklyPermissionInfo
            var powerInfo = PowerLivedataInfo(
                uuid = uuid,
                action = PowerLivedataInfo.getSinglePermissionEvent(),
                sourceId = sourceId,
                json = object : TypeToken<WeeklyPermissionInfo?>() {}.type?.let { JsonUtils.getGson().adapter<Any?>(it).toJson(weeklyPermission) }
            ).setData(weeklyPermission)
            object : TypeToken<PowerLivedataInfo?>() {}.type?.let { JsonUtils.getGson().adapter<Any?>(it).toJson(powerInfo) }
        }
    }

    /**
    * 获取ip是否有企业权益
    * */
    @Action(actionName = "getIpIsHavePower")
    fun requestIpPower() {
        // Fire-and-forget: the call returns at once, and the request's result is not passed back
        // to the caller.
        AppScope.scope.launch {
            PowerService().getIsHaveEnterpriseAuth()
        }
    }
    /**
     * 获取ip是否有企业权益
     * */
    @Action(actionName = "getIpIsHaveEnterPriseAuth")
    fun hasEnterpriseAuth() = PowerManager.loggedIn

    /**
     * 根据产品代码获取JSONObject类型的产品权益
     * */
    @Action(actionName = "getProductJson")
    fun getProductJson(productCode: String, all: Int): JSONObject? {
        // The all flag is passed through unchanged to PowerManager.buildProductJson.
        return PowerManager.buildProductJson(productCode, all)
    }


    /**
     * 获取
     * ad_Params  值
     * */

    @Action(actionName = "getAdParamsJson")
    fun getAdParamsJson(): String {
        // Returns the raw stored JSON, or an empty string when the key is absent.
        val adParams = KeyStore.getString("ad_Params", "")
        return adParams
    }
    /**
     * 获取
     * ad_Params 解析后的map
     * */
    @Action(actionName = "getAdCode")
    fun getAdCodeMap(): Map<String, String>? {
        val adParams = KeyStore.getString("ad_Params", "")
        // Parses the same ad_Params value as a string-to-string map and casts it.
        val mapParams = object : TypeToken<Map<String, String?>?>() {}.type?.let { JsonUtils.getGson().adapter<Any?>(it).fromJson(adParams) } as Map<String, String>?
        return mapParams
    }
    /**
     * 获取
     * group_user_batch_ids  值
     * */
    @Action(actionName = "getBatchIds")
    fun getBatchIds(): String {
        // Each KeyStore getter below returns its default ("" or 0) when the key has never been
        // stored.
        return KeyStore.getString("group_user_batch_ids", "")
    }
    /**
     * 获取
     * group_user_contract_ids  值
     * */
    @Action(actionName = "getContractIds")
    fun getContractIds(): String {
        return KeyStore.getString("group_user_contract_ids", "")
    }
    /**
     * 获取
     * is_pay_user  值
     * */
    @Action(actionName = "getIsPayUser")
    fun getIsPayUser(): Int {
        return KeyStore.getInt("is_pay_user", 0)
    }
    /**
     * 获取
     * groupUserCensusId  值
     * */
    @Action(actionName = "getCensusId")
    fun getCensusId(): Int {
        return KeyStore.getInt("groupUserCensusId", 0)
    }
    /**
     * 根据isDelay异步初始化产品权益
     * */
    @Action(actionName = "asyncPower")
    fun loadPowerAsync(isDelay: Boolean?) {
        // One PowerService, built with isDelay, runs both requests as concurrent child coroutines.
        // The outer job completes only after both finish.
        AppScope.scope.launch {
            with(PowerService(isDelay)){
                launch { getPowerInfo() }
                launch { getGroupUserInfo() }
            }
        }
    }

    /**
     * 获取周刊权限列表
     * */
    @Action(actionName = "getWeeklyPowerList")
    fun getWeeklyPowerList(): Array<String> {
        // Reads the list stored under WEEKLY_POWER. A null or empty parse result becomes an empty
        // array.
        val weeklyCodes:String = KeyStore.getString("WEEKLY_POWER", "")
        val weeklyPowers = object : TypeToken<List<String?>?>() {}.type?.let { JsonUtils.getGson().adapter<Any?>(it).fromJson(weeklyCodes) } as List<String>?
        if (weeklyPowers != null && weeklyPowers.isNotEmpty()) {
            return weeklyPowers.toTypedArray()
        } else {
            return arrayOf()
        }
    }

    /**
     * 获取goodsType
     * */
    @Action(actionName = "getGoodsType")
    fun getGoodsType(): String? {
        // Serializes the current goodsType, which may be null, to a JSON string for callers.
        val goodTypes = PowerManager.goodsType
        return object : TypeToken<GoodsType?>() {}.type?.let { JsonUtils.getGson().adapter<Any?>(it).toJson(goodTypes) }
    }
}
