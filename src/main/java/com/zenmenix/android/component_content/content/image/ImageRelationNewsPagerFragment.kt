/*
 * Shows the articles related to an image article in a list and reports an impression event for
 * each one. The constructor arguments go into the fragment's arguments bundle and are read back
 * from there. onViewCreated turns each related item into a JSONObject and asks the "News"
 * component, through ComponentBus, for a list adapter, which it sets on the recycler view when the
 * call succeeds. On the first onResume, one tracking record per item goes to the "Statistics"
 * component. Both paths tag items with "list_related" and the same session id, so list items and
 * impressions can be matched.
 */
package com.zenmenix.android.component_content.content.image

import android.content.res.Configuration
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.RecyclerView
import app.binding3.ContentListBinding
import app.content.ui.ContentViewModel
import app.device.IdGenerator
import json.toJsonIncludeNull2
import app.util.Logger2
import cn.britelor.component_bus.ComponentBus
import com.zenmenix.android.component_content.content.info.RelationNewsInfo
import com.zenmenix.android.lib_core.base.BaseFragmentExtendStatus
import kotlinx.coroutines.launch
import org.json.JSONObject

class ImageRelationNewsPagerFragment(
    articleId: String? = null,
    relationNews: List<RelationNewsInfo>? = null
) : BaseFragmentExtendStatus() {
    init {
        // Kept in the arguments, which the fragment manager hands back to the page it rebuilds.
        arguments = bundleOf("articleId" to articleId, "relationNews" to relationNews?.let { ArrayList(it) })
    }

    /**
     * Read from the bundle on every access rather than cached, so it matches the arguments even
     * after the fragment is recreated.
     */
    private val articleId: String?
        get() = arguments?.getString("articleId")

    @Suppress("UNCHECKED_CAST", "DEPRECATION")
    private val relationNews: List<RelationNewsInfo>? by lazy { arguments?.getSerializable("relationNews") as List<RelationNewsInfo>? }

    private val viewModel: ContentViewModel by activityViewModels()
    /**
     * Makes impressions report once per fragment instance. A recreated instance starts with true
     * again and reports again.
     */
    private var firstResume = true
    private lateinit var mBinding: ContentListBinding
    /**
     * When listening is enabled, any configuration change posts false to isDarkMode. postValue
     * delivers the value on the main thread later, not at once.
     */
    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        if (viewModel.isListenEnabled) {
            viewModel.isDarkMode.postValue(false)
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        mBinding= ContentListBinding.inflate(inflater,container,false)
        mBinding.lifecycleOwner = this
        mBinding.viewModel = viewModel
        return mBinding.root
    }

    override fun onResume() {
        super.onResume()
        // Report an impression event for every related article the first time the page is shown.
        if (firstResume) {
            firstResume = false
            // Fetched synchronously. uid is an empty string when the call fails, the data is null
            // or the "uid" value is not a String.
            val uid = ComponentBus.with("Usercenter", "userInfo").callSync().let {
                if (it.isSuccessAndDataNotNull) (it.data!! as Map<*, *>)["uid"] as? String ?: "" else ""
            }
            relationNews?.forEachIndexed { i, item ->
                val infoMap = mutableMapOf<String, Any>(
                    "uid" to uid,
                    "event_id" to "imp_article",
                    "article_id" to item.id!!,
                    "article_type" to item.type!!,
                )
                if (item.tabFrom.isNotEmpty()) {
                    infoMap["tab_from"] = item.tabFrom
                }
                if (item.appChannel.isNotEmpty()) {
                    infoMap["app_channel"] = item.appChannel
                }
                infoMap["imp_positions"] = "list_related"
                // One-based here, while the JSON list built in onViewCreated uses zero-based
                // positions. For example, the third item gets index 3 here and 2 there.
                infoMap["index"] = i + 1
                infoMap["session_id"] = sessionId ?: ""
                if (item.type == "6") {
                    infoMap["ex1"] = item.url ?: ""
                }
                if (!articleId.isNullOrEmpty()) {
                    infoMap["ex3"] = articleId!!
                }
                Logger2.i(infoMap.toJsonIncludeNull2<Map<String, Any>>().toString())
                ComponentBus.with("Statistics", "saveCxTracking").apply {
                    params["cxTrackingBean"] = infoMap.toJsonIncludeNull2<Map<String, Any>>().toString()
                }.callSync()
            }
        }
    }
    /**
     * Starts as an empty string and is replaced in onViewCreated. Because onViewCreated runs
     * before onResume, impressions carry the same id as the list items' sourceSessionId.
     */
    private var sessionId: String? = ""

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        when {
            true -> {
                val list = mutableListOf<JSONObject>()
                // A new id is generated each time the view is created.
                sessionId = IdGenerator.newUniqueId()
                relationNews?.forEach {
                    list += JSONObject().apply {
                        put("article_id",it.id)
                        put("article_type",it.type)
                        put("title",it.title)
                        // Only a positive numeric time is kept. A non-numeric string is skipped.
                        it.time?.toLongOrNull()?.takeIf { it > 0 }?.let { put("time",it) }
                        put("pics",it.pic_url)
                        put("web_url",it.url)
                        put("tag_image",it.tag_img)
                        put("author_name",it.author_name)
                        put("author_img",it.author_img)
                        put("icon_tag",it.icon_tag)
                        put("comment_num",it.comment_num)
                        put("sourceSessionId", sessionId)
                        put("tabFrom", it.tabFrom)
                        put("appChannel", it.appChannel)
                        // indexOf gives the position of the first element equal to this one, so
                        // equal duplicates share the same zero-based index.
                        put("index",relationNews!!.indexOf(it))
                        put("impPosition","list_related")
                        // An author image takes precedence over a picture. An item with both gets
                        // "4", one with only pic_url gets "1", and one with neither gets "0".
                        put("ui_type", when{
                            !it.author_img.isNullOrEmpty() -> "4"
                            !it.pic_url.isNullOrEmpty() -> "1"
                            else -> "0"
                        })
                        if (!articleId.isNullOrEmpty()) {
                            put("ex3", articleId!!)
                        }
                    }
                }
                // With no related items, no adapter is requested and the recycler view is left
                // without one.
                if (list.isEmpty()) return
                // Runs in the fragment's lifecycle scope, so the request is cancelled if the
                // fragment is destroyed first.
                lifecycleScope.launch{
                    val result = ComponentBus.with("News", "getNewListAdapterSuspend").apply {
                        params["viewLifecycleOwner"] = viewLifecycleOwner
                        params["fragmentManager"] = childFragmentManager
                        params["data"] = list
                        params["isNight"] = true
                        params["listType"] = 2
                    }.call()
                    // On failure no adapter is set and the list simply stays empty.
                    if (result.isSuccess) {
                        mBinding.recyclerView.adapter = result.data as RecyclerView.Adapter<*>?
                    }
                }
            }
        }
    }
}
