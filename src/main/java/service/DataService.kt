/*
 * Fetches data-center content from HTTP endpoints and posts the user's edited database groups.
 * Each method starts from a URL string and calls getBuild or postJson with a label. It sets a
 * TypeToken subclass naming the ApiResult response type, then adds the shared NetConfig headers
 * and, for GET calls, every common parameter. Some calls also attach a client with a 10-second
 * timeout. build() yields a Result, and getOrElse turns any failure into an ApiResult, so callers
 * receive a value instead of an exception.
 */
package service

import app.environment.AppUrlConfig
import app.json.GetBuilder
import app.json.JsonUtils
import app.json.NetConfig
import app.json.PostJsonStringBuilder
import app.json.TypeToken
import com.zenmenix.android.component_data.info.CommitDataBaseIds
import com.zenmenix.android.component_data.info.DataAdInfo
import com.zenmenix.android.component_data.info.CalvaVioInfo
import com.zenmenix.android.component_data.info.DataIndexInfo
import com.zenmenix.android.component_data.info.DataNewsInfo
import com.zenmenix.android.component_data.info.HotWordsInfo
import com.zenmenix.android.component_data.info.ProductInfo
import com.zenmenix.android.component_data.info.TabInfo
import com.zenmenix.android.lib_core.api.ApiResult
import network.HttpClientOptions
import java.util.concurrent.TimeUnit

// Every request turns a failure into an ApiResult carrying the exception's stack trace
class DataService {
    suspend fun getIndexData(): ApiResult<List<DataIndexInfo>> =
        "https://gateway.newsapp.example/api/index/IndexRealTimeDataNew".getBuild<List<DataIndexInfo>>("获取示例指数") {
            // The token names the whole ApiResult wrapper, not just the list, so the parsed body
            // matches the declared return type.
            setType(IndexListType().type)
            setHeaders(NetConfig.commonHeaders)
            // Every entry in NetConfig.commonParams is added as a request parameter under its own
            // key.
            NetConfig.commonParams.forEach {
                addParam(it.key, it.value)
            }
        }.withClient(HttpClientOptions.Builder().timeout(10, TimeUnit.SECONDS).build())
            .build()
            .getOrElse { ApiResult(msg = it.stackTraceToString()) }


    suspend fun getDataBaseData(): ApiResult<List<CalvaVioInfo>> =
        "${AppUrlConfig.entitiesApiUrl}api/dataplus/databaseGroup".getBuild<List<CalvaVioInfo>>("获取数据库中心分组") {
            // The group list reuses CalvaVioInfo, the same element type that getDataInsertData
            // returns on its own.
            setType(CalvaVioListType().type)
            setHeaders(NetConfig.commonHeaders)
            NetConfig.commonParams.forEach {
                addParam(it.key, it.value)
            }
        }.build()
            .getOrElse { ApiResult(msg = it.stackTraceToString()) }


    suspend fun getDataChannelArticleAds(): ApiResult<List<DataAdInfo>> =
        "https://gateway.newsapp.example/api/app-api/adInfoData/getDateAdAll".getBuild<List<DataAdInfo>>("数据通广告") {
            setType(DataAdListType().type)
            setHeaders(NetConfig.commonHeaders)
            NetConfig.commonParams.forEach {
                addParam(it.key, it.value)
            }
        }.withClient(HttpClientOptions.Builder().timeout(10, TimeUnit.SECONDS).build())
            .build()
            .getOrElse { ApiResult(msg = it.stackTraceToString()) }


    /**
     * This call returns a single CalvaVioInfo rather than a list, so it uses CalvaVioType instead
     * of CalvaVioListType.
     */
    suspend fun getDataInsertData(): ApiResult<CalvaVioInfo> =
        "${AppUrlConfig.entitiesApiUrl}api/dataplus/insertGroup".getBuild<CalvaVioInfo>("获取数据库首页tab插入数据库") {
            setType(CalvaVioType().type)
            setHeaders(NetConfig.commonHeaders)
            NetConfig.commonParams.forEach {
                addParam(it.key, it.value)
            }
        }.build()
            .getOrElse { ApiResult(msg = it.stackTraceToString()) }


    /**
     * Hot words come from the entities API host but still get the 10-second client, unlike the
     * other calls on that host.
     */
    suspend fun getHotWordsData(): ApiResult<List<HotWordsInfo>> =
        "${AppUrlConfig.entitiesApiUrl}api/dataplus/search/hotSearchNew".getBuild<List<HotWordsInfo>>("获取数据通热词") {
            setType(HotWordsListType().type)
            setHeaders(NetConfig.commonHeaders)
            NetConfig.commonParams.forEach {
                addParam(it.key, it.value)
            }
        }.withClient(HttpClientOptions.Builder().timeout(10, TimeUnit.SECONDS).build())
            .build()
            .getOrElse { ApiResult(msg = it.stackTraceToString()) }


    /**
     * The URL comes from the caller and may be null. It is handed to getBuild as is, with no check
     * here.
     */
    suspend fun getNewsData(url:String?,pageNum: Int): ApiResult<List<DataNewsInfo>> =
        url.getBuild<List<DataNewsInfo>>("获取首页tab页新闻数据") {
            setType(DataNewsListType().type)
            setHeaders(NetConfig.commonHeaders)
            NetConfig.commonParams.forEach {
                addParam(it.key, it.value)
            }
        }.addParam("pageNum",pageNum.toString())
            .build()
            .getOrElse { ApiResult(msg = it.stackTraceToString()) }

    suspend fun getProductData(): ApiResult<List<ProductInfo>> =
        "${AppUrlConfig.entitiesApiUrl}api/dataplus/databases".getBuild<List<ProductInfo>>("获取首页推荐页卡片接口数据") {
            setType(ProductListType().type)
            setHeaders(NetConfig.commonHeaders)
            NetConfig.commonParams.forEach {
                addParam(it.key, it.value)
            }
        }.build()
            .getOrElse { ApiResult(msg = it.stackTraceToString()) }

    suspend fun getTabData(): ApiResult<List<TabInfo>> =
        "${AppUrlConfig.entitiesApiUrl}api/dataplus/columns".getBuild<List<TabInfo>>("获取首页推荐页tab接口数据") {
            setType(TabListType().type)
            setHeaders(NetConfig.commonHeaders)
            NetConfig.commonParams.forEach {
                addParam(it.key, it.value)
            }
        }.build()
            .getOrElse { ApiResult(msg = it.stackTraceToString()) }


    /**
     * The POST sets only the common headers and a JSON body. No NetConfig.commonParams are added.
     */
    suspend fun postDataBaseData(ids: CommitDataBaseIds): ApiResult<Unit> =
        "${AppUrlConfig.entitiesApiUrl}api/dataplus/sjtUserDatabase".postJson<Unit>("提交首页用户编辑数据库分组") {
            // The server reply carries no payload, so the response is read as ApiResult<Unit>.
            setType(ApiResultVoidType().type)
            setHeaders(NetConfig.commonHeaders)
            // ids is serialized with CommitDataBaseIdsType. If toJson returns null, setJson is
            // skipped and the request is built without a JSON body being set.
            with(JsonUtils) { ids.toJson(CommitDataBaseIdsType().type) }?.let { setJson(it) }
        }.build()
            .getOrElse { ApiResult(msg = it.stackTraceToString()) }


    /**
     * Each subclass fixes a full generic type in its supertype, so .type can describe it at
     * runtime despite erasure. A new instance is made for every request.
     */
    class IndexListType : TypeToken<ApiResult<List<DataIndexInfo>>>()
    class CalvaVioListType : TypeToken<ApiResult<List<CalvaVioInfo>>>()
    class DataAdListType : TypeToken<ApiResult<List<DataAdInfo>>>()
    class CalvaVioType : TypeToken<ApiResult<CalvaVioInfo>>()
    class HotWordsListType : TypeToken<ApiResult<List<HotWordsInfo>>>()
    class DataNewsListType : TypeToken<ApiResult<List<DataNewsInfo>>>()
    class ProductListType : TypeToken<ApiResult<List<ProductInfo>>>()
    class TabListType : TypeToken<ApiResult<List<TabInfo>>>()
    class ApiResultVoidType : TypeToken<ApiResult<Unit>>()
    /**
     * This is the only token not wrapped in ApiResult, because it describes the outgoing request
     * body rather than a response.
     */
    class CommitDataBaseIdsType : TypeToken<CommitDataBaseIds>()



}
