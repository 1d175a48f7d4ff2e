/*
 * Backs a content dialog with two actions: an AI paired-reading stream over server-sent events,
 * and a typo-feedback request. The stream's URL carries the article id and the selected text. Each
 * SSE callback becomes a Triple in sseEventLiveData: a state label ("Open", "Event", "Failure" or
 * "Closed"), the event data, and the failure throwable. The feedback result goes to
 * resultLiveData. The most recent stream is kept so it can be cancelled when the ViewModel is
 * cleared.
 */
package com.zenmenix.android.component_content.content.dialog

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.content.ContentService
import app.environment.AppUrlConfig
import app.json.NetConfig
import app.json.ServerOverride
import app.util.Logger2
import com.zenmenix.android.lib_core.api.ApiResult
import kotlinx.coroutines.launch
import model.BaseViewModel
import okhttp3.HttpUrl.Companion.toHttpUrl
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.Response
import okhttp3.sse.EventSource
import okhttp3.sse.EventSourceListener
import okhttp3.sse.EventSources

open class DialogViewModel : BaseViewModel() {

    private val repository = ContentService()
    val resultLiveData = MutableLiveData<ApiResult<Unit>>()
    val loadingLiveData = MutableLiveData<Boolean>(false)
    /**
     * Only "Event" fills the second element and only "Failure" fills the third; the third can
     * still be null on a failure that gives no throwable.
     */
    val sseEventLiveData = MutableLiveData<Triple<String,String?,Throwable?>>()
    /**
     * Holds only the latest stream from requestPairedReading; a later call replaces the reference,
     * and onCleared cancels whatever it holds then.
     */
    private var eventSource:EventSource?=null

    //发送ai伴读
     fun requestPairedReading(articleId: String, selectText: String) {
        // addQueryParameter percent-encodes the selected text, so any characters in the user's
        // selection are safe to put into the query.
        val url = (AppUrlConfig.appaiUrl+"/app-api/sse/aiPairedReading").toHttpUrl()
            .newBuilder()
            .addQueryParameter("articleId",articleId)
            .addQueryParameter("query",selectText)
            .build()

        val requestBuilder = Request.Builder()
        // Headers are copied only when the common map is non-empty; the request is built the same
        // way with or without them.
        if(!NetConfig.getCommonHeaders().isNullOrEmpty()){
            for (mutableEntry in NetConfig.getCommonHeaders()) {
                requestBuilder.addHeader(mutableEntry.key,mutableEntry.value)
            }
        }

        requestBuilder.url(url)
        requestBuilder.get()

        val request = requestBuilder.build()
        // A new client is built for each request, with ServerOverride as an application
        // interceptor on the SSE call.
        val httpClient = OkHttpClient.Builder().addInterceptor(ServerOverride).build()
        val eventSourceFactory = EventSources.createFactory(httpClient)
        // OkHttp calls these callbacks on its own threads, not the main thread, so every state
        // change is handed to the main thread one by one (postValue would keep only the last of
        // events that arrive together).
        eventSource = eventSourceFactory.newEventSource(request,object : EventSourceListener() {
            override fun onClosed(eventSource: EventSource) {
                Logger2.log("SSE连接关闭","AI伴读")
                emit(Triple("Closed",null,null))
            }

            override fun onEvent(
                eventSource: EventSource,
                id: String?,
                type: String?,
                data: String
            ) {
                Logger2.log("SSE event: $data","AI伴读")
                emit(Triple("Event",data,null))

            }

            override fun onFailure(
                eventSource: EventSource,
                t: Throwable?,
                response: Response?
            ) {
                if(t!=null){
                    Logger2.log("SSE连接失败" + t.message,"AI伴读")
                } else {
                    Logger2.log("SSE连接失败","AI伴读")
                }
                emit(Triple("Failure",null,t))

            }

            override fun onOpen(eventSource: EventSource, response: Response) {
                Logger2.log("SSE连接开启","AI伴读")
                emit(Triple("Open",null,null))
            }
        })
    }

    private fun emit(state: Triple<String, String?, Throwable?>) {
        // viewModelScope runs on the main dispatcher, so the value is set on the main thread. Each
        // event gets its own launch, so no state is dropped.
        viewModelScope.launch { sseEventLiveData.value = state }
    }

    //错字反馈
    fun getErrorTextFeedbackResult(articleId: String, errorText: String, rightText: String) {
        // The repository call suspends inside viewModelScope, and its ApiResult is posted whether
        // it succeeded or failed.
        viewModelScope.launch {
            resultLiveData.postValue(
                repository.sendErrorTextFeedback(
                    articleId,
                    errorText, rightText
                )
            )
        }
    }

    override fun onCleared() {
        super.onCleared()
        // Cancelling stops the stream, so no more callbacks arrive after the ViewModel is gone.
        eventSource?.cancel()
    }

}
