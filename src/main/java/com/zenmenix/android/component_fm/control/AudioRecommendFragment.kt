/*
 * Shows two grids, recommended columns and channels, filled from the view model's audioHomeData
 * LiveData. onCreateView binds the layout and view model; onViewCreated builds both adapters, then
 * observes the data, then starts the load, so the lateinit adapters exist before any result
 * arrives. Each result keeps the full lists and shows a first page of spanCount*2 recommendations
 * and spanCount channels. Tapping a section's count view replaces its grid with the next page,
 * wrapping around the list. fragmentType picks the click action: 0 and 1 open the column or
 * channel screen, and any other value starts ChooseAudioContainerActivity.
 */
package com.zenmenix.android.component_fm.control

import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.GridLayoutManager
import app.audio.AudioChannelAdapter
import app.audio.AudioRecommendAdapter
import app.audio.AudioRecommendViewModel
import com.zenmenix.android.component_fm.channel.AudioChannelContainerActivity
import com.zenmenix.android.component_fm.info.AudioChannelItemInfo
import com.zenmenix.android.component_fm.info.AudioHomeInfo
import com.zenmenix.android.component_fm.info.AudioRecommendItemInfo
import com.zenmenix.android.component_fm.playlist.add.ChooseAudioContainerActivity
import com.zenmenix.android.lib_core.api.ApiResult
import com.zenmenix.android.lib_core.base.BaseFragment
import com.growingio.android.sdk.autoburry.VdsAgent
import app.generated2.FmComponent
import component.R
import app.binding2.AudioRecommendBinding2 as AudioRecommendBinding
import decoration.ItemDecoration
import decoration.ItemDecoration.Direction
import decoration.ItemDecoration.ItemDecorationInfo
import tracking.ClickTracker
import app.util.AppUtils
import app.util.DimensionUtils
import app.util.KeyStore
import app.util.ScreenUtils

class AudioRecommendFragment() : BaseFragment("AudioRecommendFragment") {
    private lateinit var mBinding: AudioRecommendBinding
    /**
     * Defaults to 0 and is changed only by the secondary constructor; read on every item click to
     * choose the action.
     */
    var fragmentType: Int = 0
        private set
    private lateinit var audioRecommendItemAdapter: AudioRecommendAdapter
    /**
     * Index where the next recommend page starts, which is also the end of the page now shown;
     * channelCount plays the same role for channels.
     */
    private var recommendCount = 0
    private lateinit var audioChannelItemAdapter: AudioChannelAdapter
    private var channelCount = 0
    /**
     * Full lists from the last successful load; the adapters hold only the page currently shown.
     */
    private var channelList: List<AudioChannelItemInfo>? = null
    private var recommendList: List<AudioRecommendItemInfo>? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Inflated with attachToRoot false, since the fragment returns the root itself; setting
        // lifecycleOwner lets LiveData bound in the layout update the views.
        mBinding = DataBindingUtil.inflate(inflater, R.layout.component_fm_audio_recommend_fragment_layout, container, false)
        mBinding.setRecommendViewModel(recommendViewModel)
        mBinding.lifecycleOwner = this
        mBinding.setRecommendFragment(this)
        return mBinding.root
    }

    constructor(type: Int) : this() {
        fragmentType = type
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        (mBinding.recommendInclude1 as app.binding2.AudioRecommendBinding3).titleView.text = getString(R.string.text_base_resource_recommend_list)
        (mBinding.recommendInclude2 as app.binding2.AudioRecommendBinding3).titleView.text = getString(R.string.text_base_resource_channel)

        (mBinding.recommendInclude1 as app.binding2.AudioRecommendBinding3).countView.setOnClickListener {
            // Advances the recommend grid to its next page.
            ClickTracker.trackClick(it)
            VdsAgent.lambdaOnClick(it)
            appendRecommendItems()
        }

        (mBinding.recommendInclude2 as app.binding2.AudioRecommendBinding3).countView.setOnClickListener {
            // Advances the channel grid to its next page.
            ClickTracker.trackClick(it)
            VdsAgent.lambdaOnClick(it)
            appendChannelItems()
        }

        // 创建并设置 LayoutManager
        val itemDecoration = RecommendItemDecoration()
        // Both grids use spanCount columns and share one decoration instance. The decoration is
        // added only when the list has none, so spacing is never applied twice.
        mBinding.recommendInclude1.recycleView.layoutManager = GridLayoutManager(context, spanCount)
        if (mBinding.recommendInclude1.recycleView.itemDecorationCount == 0) {
            mBinding.recommendInclude1.recycleView.addItemDecoration(itemDecoration)
        }
        audioRecommendItemAdapter = AudioRecommendAdapter(
            this@AudioRecommendFragment, recommendViewModel, R.layout.component_fm_audio_recommend_channel_item_layout, null
        ) { item ->
            when (fragmentType) {
                0, 1 -> {
                    // Types 0 and 1 store "3" under this key before opening the column.
                    KeyStore.putString("audio_open_type", "3")
                    FmComponent.openAudioColumn(item.subjectId)
                }

                else -> ChooseAudioContainerActivity.startForColumn(requireActivity(), 1, item.title, item.subjectId)
            }
        }
        mBinding.recommendInclude1.recycleView.adapter = audioRecommendItemAdapter

        mBinding.recommendInclude2.recycleView.layoutManager = GridLayoutManager(context, spanCount)
        if (mBinding.recommendInclude2.recycleView.itemDecorationCount == 0) {
            mBinding.recommendInclude2.recycleView.addItemDecoration(itemDecoration)
        }
        audioChannelItemAdapter = AudioChannelAdapter(
            this, recommendViewModel, R.layout.component_fm_audio_recommend_mini_channel_item_layout, null
        ) { item ->
            when (fragmentType) {
                0, 1 -> {
                    // The channel screen gets its id, name, url and large picture url as extras.
                    startActivity(
                        Intent(requireActivity(), AudioChannelContainerActivity::class.java).apply {
                            putExtra("channelId", item.channel_id)
                            putExtra("channelName", item.name)
                            putExtra("url", item.url)
                            putExtra("imageUrl", item.big_pic_url)
                        }
                    )
                }

                else -> ChooseAudioContainerActivity.startWithUrl(requireActivity(), item.name, item.url)
            }
        }
        mBinding.recommendInclude2.recycleView.adapter = audioChannelItemAdapter

        // Observing with viewLifecycleOwner stops updates once the view is destroyed, so a late
        // result never touches a dead binding.
        recommendViewModel.audioHomeData.observe(viewLifecycleOwner) {
            onHomeDataLoaded(it)
        }

        loadHomeData()
    }

    private fun onHomeDataLoaded(result: ApiResult<AudioHomeInfo>) {
        // A failed result or null data is ignored, and the grids keep what they showed before.
        if (result.isSuccess) {
            val audioHomeInfo = result.data
            if (null != audioHomeInfo) {
                var list = audioHomeInfo.recommend
                if (null != list) {
                    recommendList = list
                    audioRecommendItemAdapter.clearData()
                    // Each load resets paging. With spanCount 3, recommendCount becomes 6, so a
                    // list of 10 shows items 0 to 5. A list of 4 shows all 4 while recommendCount
                    // still becomes 6.
                    recommendCount = spanCount * 2
                    if (list.size > recommendCount) {
                        list = list.subList(0, recommendCount)
                    }
                    audioRecommendItemAdapter.addData(list)
                    audioRecommendItemAdapter.notifyDataSetChanged()
                }
                var channels = audioHomeInfo.channels
                if (null != channels) {
                    channelList = channels
                    audioChannelItemAdapter.clearData()
                    // The channel page is one row, so spanCount 3 shows at most channels 0 to 2.
                    channelCount = spanCount
                    if (channels.size > channelCount) {
                        channels = channels.subList(0, channelCount)
                    }
                    audioChannelItemAdapter.addData(channels)
                    audioChannelItemAdapter.notifyDataSetChanged()
                }
            }
        }
    }

    private fun loadHomeData() {
        recommendViewModel.loadAudioHomeData()
    }

    private fun appendRecommendItems() {
        // Does nothing before any data has loaded. This also prevents the modulo below from
        // dividing by zero.
        if (recommendList.isNullOrEmpty()) {
            return
        }
        // With spanCount 3 and 8 items, a first tap fills indices 6 to 11, which are items 6, 7,
        // 0, 1, 2 and 3. The page always has spanCount*2 entries and may repeat items.
        val beginCount = recommendCount
        recommendCount += spanCount * 2
        audioRecommendItemAdapter.clearData()
        for (i in beginCount until recommendCount) {
            audioRecommendItemAdapter.addData(recommendList!![i % recommendList!!.size])
        }
        audioRecommendItemAdapter.notifyDataSetChanged()
    }

    private fun appendChannelItems() {
        // The same empty guard as for recommendations, which also keeps channelList.size nonzero
        // for the modulo.
        if (channelList.isNullOrEmpty()) {
            return
        }
        // With spanCount 3 and 4 channels, the first tap shows indices 3 to 5, which are channels
        // 3, 0 and 1.
        val beginCount = channelCount
        channelCount += spanCount
        audioChannelItemAdapter.clearData()
        for (i in beginCount until channelCount) {
            audioChannelItemAdapter.addData(channelList!![i % channelList!!.size])
        }
        audioChannelItemAdapter.notifyDataSetChanged()
    }

    /**
     * spanCount is computed once, when the companion is first used, from the screen width at that
     * moment. It is not recomputed on later size changes.
     */
    companion object {
        //宽度不小于480dp时显示6列，其他显示3列
        val spanCount =
            if (ScreenUtils.getScreenWidth() >= AppUtils.getAppContext().resources.getDimensionPixelSize(R.dimen.dp480)) {
                6
            } else {
                3
            }
    }

    /**
     * Gives each grid item transparent gaps of 7dp on the left, 8dp on the right and 15dp on top.
     * Any other direction returns null, so the bottom gets no gap info.
     */
    class RecommendItemDecoration : ItemDecoration() {

        /**
         * Intentionally empty; all spacing comes from getDecorationInfo.
         */
        override fun onDecorate(direction: Direction, info: ItemDecorationInfo, position: Int) {

        }

        override fun getDecorationInfo(direction: Direction, position: Int): ItemDecorationInfo? {
            return when (direction) {
                Direction.Left -> {
                    val itemDecorationInfo = ItemDecorationInfo()
                    itemDecorationInfo.setBackground(ColorDrawable(Color.TRANSPARENT))
                    itemDecorationInfo.setSpace(
                        DimensionUtils.dpToPx(7).toInt()
                    )
                    itemDecorationInfo
                }

                Direction.Right -> {
                    val itemDecorationInfo = ItemDecorationInfo()
                    itemDecorationInfo.setBackground(ColorDrawable(Color.TRANSPARENT))
                    itemDecorationInfo.setSpace(
                        DimensionUtils.dpToPx(8).toInt()
                    )
                    itemDecorationInfo
                }

                Direction.Top -> {
                    val itemDecorationInfo = ItemDecorationInfo()
                    itemDecorationInfo.setBackground(ColorDrawable(Color.TRANSPARENT))
                    itemDecorationInfo.setSpace(
                        DimensionUtils.dpToPx(15).toInt()
                    )
                    itemDecorationInfo
                }

                else -> null
            }
        }
    }

    /**
     * Fragment-scoped view model, created lazily on first access in onCreateView and shared with
     * both adapters and the binding.
     */
    val recommendViewModel by viewModels<AudioRecommendViewModel>()
}
