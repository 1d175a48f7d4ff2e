/*
 * Shows one news channel that arrives in the launch intent under the key channel. It binds the
 * layout to itself and a PointRequestBase view model, sets the title from the channel name, then
 * picks a content fragment by the channel's ui_type. Type 14 gets a HomeNewsListFragment. Type 17
 * gets a fragment returned synchronously by the Content component over ComponentBus, with the
 * channel passed as JSON. Any other type gets a CommonNewsListFragment. The chosen fragment is
 * registered with the Statistics component before it is placed in fl_content. Without a channel
 * extra, nothing runs past the binding and window setup.
 */
package com.zenmenix.android.component_news.channel

import android.os.Bundle
import androidx.activity.viewModels
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import app.binding5.ChannelNewsBinding
import app.pointrequest.PointRequestBase
import app.json.JsonUtils
import cn.britelor.component_bus.ComponentBus
import com.zenmenix.android.component_news.list.common.CommonNewsListFragment
import com.zenmenix.android.component_news.list.home.HomeNewsListFragment
import com.zenmenix.android.component_news.pager.info.ChannelInfo
import model.BaseActivity
import resources.R

class ChannelNewsActivity : BaseActivity() {

    lateinit var mBinding: ChannelNewsBinding
    /**
     * Created lazily on first access and scoped to this activity, so it survives configuration
     * changes.
     */
    val viewModel by viewModels<PointRequestBase>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        mBinding = DataBindingUtil.setContentView(this, R.layout.component_news_channel_news_layout)
        mBinding.viewModel = viewModel
        mBinding.activity = this
        // The lifecycle owner lets LiveData-backed expressions in the layout observe and refresh,
        // and it needs the binding created just above.
        mBinding.lifecycleOwner = this

        initWindow()

        val channel = intent.getParcelableExtra<ChannelInfo>("channel")
        if (channel != null) {
            mBinding.title = channel.name
            val fragment: Fragment = when (channel.ui_type) {
                14 -> HomeNewsListFragment(channel.name).apply {
                    arguments = Bundle().apply {
                        putParcelable("channel", channel)
                    }
                }
                // 直播
                17 ->
                    ComponentBus.with("Content", "getRenneLixWebViewFragment").apply {
                        // The channel crosses the bus as a JSON string built with the Moshi
                        // adapter for ChannelInfo. If type were null, let would yield null and the
                        // cast to String would throw. The returned data is force-unwrapped and
                        // cast to Fragment.
                        params["channel"] = ChannelInfoTypeToken().type?.let { type ->
                            JsonUtils.getGson().adapter<ChannelInfo>(type).toJson(channel)
                        } as String
                        params["channelName"] = channel.name
                    }.callSync().data!! as Fragment
                else -> CommonNewsListFragment(channel.name).apply {
                    arguments = Bundle().apply {
                        putParcelable("channel", channel)
                    }
                }
            }
            // Both statistics calls are synchronous and run before the transaction, so the
            // fragment is already tracked when it is added.
            ComponentBus.with("Statistics", "trackFragment").apply {
                params["activity"] = this@ChannelNewsActivity
                params["fragment"] = fragment
            }.callSync()
            ComponentBus.with("Statistics", "setGioPage").apply {
                params["fragment"] = fragment
                // With a channel id of 42, for example, the page name is channel--42.
                params["pageName"] = "channel--${channel.id}"
            }.callSync()
            // On recreation the restored fragment is kept, so the new one is not committed.
            if (savedInstanceState == null) supportFragmentManager.beginTransaction().replace(R.id.fl_content, fragment).commit()
        }
    }

    /**
     * Ends the page with finish(), which returns to the screen below it in the task.
     */
    fun closePage() {
        finish()
    }
}
