package service

import app.json.GetBuilder
import app.json.HttpCall
import app.json.NetConfig
import app.json.PostJsonStringBuilder
import com.zenmenix.android.lib_core.api.ApiResult
import network.HttpClientOptions

/** A GET of this url answering ApiResult<D>, set up in [block]. */
fun <D> String?.getBuild(tag: String, block: GetBuilder<ApiResult<D>>.() -> Unit): GetBuilder<ApiResult<D>> =
    GetBuilder<ApiResult<D>>(this ?: "", tag).apply(block)

/** A POST of a JSON body to this url answering ApiResult<D>, set up in [block]. */
fun <D> String.postJson(tag: String, block: PostJsonStringBuilder<ApiResult<D>>.() -> Unit): PostJsonStringBuilder<ApiResult<D>> =
    PostJsonStringBuilder<ApiResult<D>>(this, tag).apply(block)

/** Sends this request through the shared client with [options] applied. */
fun <T> HttpCall<T>.withClient(options: HttpClientOptions): HttpCall<T> =
    client(options.applyTo(NetConfig.okClient))
