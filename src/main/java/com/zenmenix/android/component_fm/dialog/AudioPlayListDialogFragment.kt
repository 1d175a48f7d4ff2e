/*
 * Shows a bottom-anchored dialog holding two audio lists: the common play list and the
 * latest-listened list. Both are read as JSON from the "Audio" component in initData before
 * onViewCreated builds their PlaylistAdapters. Row clicks and deletes become play, switch and
 * update requests back to the Audio component. A play-state LiveData from that component moves the
 * highlighted row and the "current/total" title. Audios picked in AddAudioToPlayerPagerFragment go
 * through onGetAudioFromPlayList, which drops duplicates and caps the common list at 200; picks
 * arriving while the dialog is not resumed wait in pendingAudioJson until onResume.
 */
package com.zenmenix.android.component_fm.dialog

import android.annotation.SuppressLint
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.util.DisplayMetrics
import android.util.Log
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import androidx.appcompat.app.AppCompatDialogFragment
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.LiveData
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import cn.britelor.component_bus.ComponentBus
import com.zenmenix.android.component_fm.info.AudioMediaItem
import com.zenmenix.android.component_fm.playlist.add.AddAudioToPlayerPagerFragment
import com.zenmenix.android.lib_core.utils.UtilsEventObserver
import app.binding2.AudioPlayListDialogBinding
import decoration.ItemDecoration as BaseItemDecoration
import decoration.ItemDecoration.Direction
import decoration.ItemDecoration.ItemDecorationInfo
import app.json.JsonUtils
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import fm.playlist.PlaylistAdapter
import fm.playlist.PlaylistViewModel
import app.generated2.LayoutIds
import app.generated2.StringRes
import app.DialogStyles
import app.util.Logger2 as LogUtils
import app.storage.PreferenceStore
import app.util.ScreenUtils
import app.util.ThrottleGate
import app.util.ToastUtils
import app.util.DefaultHandler as ValueStore
import app.util.dpToPx
import app.util.floatDpToPx
import java.math.RoundingMode

//点击播放列表弹窗
class AudioPlayListDialogFragment() : AppCompatDialogFragment() {

    /**
     * Assigned in onCreateView; onViewCreated, updateEmptyState, handleAdUI and the add flow all
     * touch views through it, so none of them may run before onCreateView.
     */
    private lateinit var mBinding: AudioPlayListDialogBinding

    //当前播放列表的id
    private var listId: String = ""

    //点击添加到播放列表之后选择到的音频列表
    private var pendingAudioJson = ""

    /**
     * Set only by the secondary constructor. A fragment built through the no-argument constructor
     * leaves it uninitialized, hence the isInitialized checks before each invocation.
     */
    private lateinit var refreshAudioListCallback: () -> Unit
    /**
     * Common play list parsed in initData; stays null when the Audio component returns no data or
     * parsing throws. The add and click paths dereference it with !!, so they need it filled.
     */
    var playList: MutableList<AudioMediaItem>? = null
    /**
     * Latest-listened list, writable only inside this class; when it is null or empty,
     * updateEmptyState hides the whole latest section.
     */
    var latestAudioList: MutableList<AudioMediaItem>? = null
        private set
    private var commonAdapter: PlaylistAdapter? = null
    private var latestAdapter: PlaylistAdapter? = null

    /**
     * Bound into the layout and passed to both adapters; TopSpaceDecoration also reads its theme
     * for the divider colour.
     */
    private val viewModel by viewModels<PlaylistViewModel>()

    constructor(refreshAudioListCallback: () -> Unit) : this() {
        this.refreshAudioListCallback = refreshAudioListCallback
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Called in onCreate so the no-title bottom style is in place before the dialog object is
        // created.
        setStyle(DialogFragment.STYLE_NO_TITLE, DialogStyles.BottomDialog)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        dialog?.requestWindowFeature(Window.FEATURE_NO_TITLE)
        // Full width, content height and bottom gravity make the dialog sit as a sheet along the
        // bottom edge.
        dialog?.window?.attributes?.let { attr ->
            attr.width = ViewGroup.LayoutParams.MATCH_PARENT // 宽度宽铺
            attr.height = ViewGroup.LayoutParams.WRAP_CONTENT // 根据内容自适应高度
            attr.gravity = Gravity.BOTTOM // 显示在底部
        }
        dialog?.setCancelable(true)  // 设置弹窗可以被返回键关掉
        dialog?.setCanceledOnTouchOutside(true) // 设置弹窗可以被触摸外部关掉
        // initData runs before the root is returned, so playList and latestAudioList are filled by
        // the time onViewCreated hands them to the adapters.
        mBinding = DataBindingUtil.inflate(inflater, LayoutIds.dialog_audio_play_list, container, false)
        mBinding.setDialogFragment(this@AudioPlayListDialogFragment)
        mBinding.setViewModel(viewModel)
        mBinding.lifecycleOwner = this@AudioPlayListDialogFragment
        initData()
        return mBinding.root
    }

    override fun onStart() {
        super.onStart()
        val dialog = dialog
        if (dialog != null) {
            val metrics = DisplayMetrics()
            requireActivity().windowManager.defaultDisplay.getMetrics(metrics)
            // Applied in onStart, once the dialog window exists, setting its width to the display
            // width in pixels while the height keeps wrapping content.
            dialog.window?.setLayout(metrics.widthPixels, ViewGroup.LayoutParams.WRAP_CONTENT)
        }
    }

    @SuppressLint("NotifyDataSetChanged")
    @Suppress("UNCHECKED_CAST")
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        mBinding.commonList.layoutManager =
            LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false)
        if (mBinding.commonList.itemDecorationCount == 0) {
            mBinding.commonList.addItemDecoration(TopSpaceDecoration())
        }

        // The index is fetched once here and reused below. If the common list is playing, it goes
        // to the common adapter and latest gets -1; if latest is playing, the reverse. Example:
        // index 3 with latest playing gives common -1 and latest 3. The !! uses require this call
        // to return an index.
        val currentAudioIdInCommonList = ComponentBus.with("Audio", "getCurrentIndexInList")
            .callSync().data as Int?//开始展示播放列表的时候，计算最新播放列表的序号，确定播放的是否是最新列表内的音频
        val currentAudioId =
            if (ComponentBus.with("Audio", "getCurrentIsLatestList").callSync().data == true) {
                -1
            } else currentAudioIdInCommonList!!

        // Builds the common adapter around playList with a click callback and a delete callback;
        // the current index decides which row starts highlighted.
        commonAdapter = PlaylistAdapter(currentAudioId,
            viewModel,
            this@AudioPlayListDialogFragment,
            LayoutIds.item_audio_play_list,
            playList,
            { pos ->
                //更换打开来源
                ValueStore.putString("audio_open_type", "4")
                // While the latest list is playing, a click moves playback onto the common list at
                // that position. Otherwise a different row plays that index, and the same row
                // toggles play/pause.
                if (ComponentBus.with("Audio", "getCurrentIsLatestList")
                        .callSync().data == true
                ) {//当前播放的是最新听过列表
                    // The adapter highlight is not touched in this branch, unlike the direct-play
                    // branch below.
                    val request = ComponentBus.with("Audio", "switchToCommonPlayList")
                    request.params["index"] = pos
                    request.callSync()
                } else {
                    // The index is fetched again at click time, because playback may have moved
                    // since the adapter was built.
                    val playingAudioId =
                        ComponentBus.with("Audio", "getCurrentIndexInList")
                            .callSync().data as Int?
                    if (playingAudioId == null || pos != playingAudioId) {//选中音频不是当前音频
                        val request = ComponentBus.with("Audio", "playSpecifiedAudio")
                        request.params["index"] = pos
                        request.callSync()
                        // Highlights the row and refreshes the ad right away instead of waiting
                        // for the play-state observer.
                        commonAdapter!!.setCurrentIndex(pos)
                        handleAdUI()
                    } else {//选中播放的是同一个音频
                        ComponentBus.with("Audio", "playOrPause").callSync()
                    }
                }
            }, deleteCommon@{ pos ->
                if (ComponentBus.with("Audio", "getCurrentIsLatestList").callSync().data != true) {
                    // The playing row is protected only while the common list is playing; while
                    // the latest list plays, any common row can be removed.
                    val playingAudioId =
                        ComponentBus.with("Audio", "getCurrentIndexInList")
                            .callSync().data as Int?
                    //当前播放的音频不删除
                    if (playingAudioId != null && playingAudioId == pos) {
                        return@deleteCommon
                    }
                }
                // Removes the row from the local list and the adapter, then sends the whole
                // remaining list as JSON so the Audio component holds the same items.
                if (pos > -1) {
                    playList?.removeAt(pos)
                    commonAdapter!!.removeItem(pos)

                    val request = ComponentBus.with("Audio", "updateCommonAudios")
                    request.params["audioJson"] = JsonUtils.toJson(playList) as String
                    request.callSync()

                    if (ComponentBus.with("Audio", "getCurrentIsLatestList").callSync().data == true) {
                        // With the latest list playing, no common row is current, so the title
                        // counts zero. Example: deleting one of 5 rows shows "0/4".
                        mBinding.titleText.text = "0/${commonAdapter!!.itemCount}"
                    }
                }
                // Runs even when pos is -1, so a rejected position still refreshes the empty-text
                // and section visibility.
                updateEmptyState()
            }, 1)

        mBinding.latestList.layoutManager =
            LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false)
        if (mBinding.latestList.itemDecorationCount == 0) {
            mBinding.latestList.addItemDecoration(TopSpaceDecoration())
        }

        // Mirrors the common index choice: the latest adapter gets the fetched index only while
        // the latest list is playing.
        val currentLatestAudioId =
            if (ComponentBus.with("Audio", "getCurrentIsLatestList")
                    .callSync().data == true
            ) {
                currentAudioIdInCommonList!!
            } else -1

        // Latest-list adapter, same layout as the common one but with the roles of the two lists
        // swapped in its callbacks.
        latestAdapter = PlaylistAdapter(currentLatestAudioId,
            viewModel,
            this@AudioPlayListDialogFragment,
            LayoutIds.item_audio_play_list,
            latestAudioList,
            { pos ->
                //更换打开来源
                ValueStore.putString("audio_open_type", "4")
                // While the latest list is playing, a different row plays that index and the same
                // row toggles play/pause. Otherwise playback switches to the latest list at the
                // clicked position.
                if (ComponentBus.with("Audio", "getCurrentIsLatestList")
                        .callSync().data == true
                ) {//当前播放的是最新听过列表
                    val playingAudioId =
                        ComponentBus.with("Audio", "getCurrentIndexInList")
                            .callSync().data as Int?
                    if (playingAudioId == null || pos != playingAudioId) {
                        val request = ComponentBus.with("Audio", "playSpecifiedAudio")
                        request.params["index"] = pos
                        request.callSync()
                        latestAdapter!!.setCurrentIndex(pos)
                        handleAdUI()
                    } else {//选中播放的是同一个音频
                        ComponentBus.with("Audio", "playOrPause").callSync()
                    }
                } else {
                    val request = ComponentBus.with("Audio", "switchToLatestPlayList")
                    request.params["index"] = pos
                    request.callSync()
                }
                // Any click here turns the successive switch on. If it was off, setChecked fires
                // the listener below, which also stores the flag and refreshes the latest rows.
                mBinding.successiveSwitch.isChecked = true
                PreferenceStore.putBoolean("audio_is_successive", true)
                latestAdapter!!.notifyDataSetChanged()
                // Runs in every branch, including the play/pause toggle; the common title drops to
                // "0/size" because playback is now on the latest list.
                mBinding.titleText.text = "0/${commonAdapter!!.itemCount}"
            }, deleteLatest@{ pos ->
                if (ComponentBus.with("Audio", "getCurrentIsLatestList").callSync().data == true) {
                    // The playing row is protected only while the latest list is playing.
                    val playingAudioId =
                        ComponentBus.with("Audio", "getCurrentIndexInList")
                            .callSync().data as Int?
                    //当前播放的音频不删除
                    if (playingAudioId != null && playingAudioId == pos) {
                        return@deleteLatest
                    }
                }
                // Unlike the common delete, this path has no pos > -1 check. It removes the row,
                // updates visibility (an emptied list hides the latest section), then sends the
                // remaining list as JSON.
                latestAudioList?.removeAt(pos)
                latestAdapter!!.removeItem(pos)
                updateEmptyState()

                val request = ComponentBus.with("Audio", "updateLatestAudios")
                request.params["audioJson"] = JsonUtils.toJson(latestAudioList) as String
                request.callSync()
            }, 2)

        // Both adapters are attached only after both exist.
        mBinding.commonList.adapter = commonAdapter
        mBinding.latestList.adapter = latestAdapter

        // The play-state LiveData is fetched with the suspending call and observed against
        // viewLifecycleOwner. Each event pairs an action code with an optional Bundle.
        lifecycleScope.launch {
            val playStateCallback =
                ComponentBus.with("Audio", "getPlayStateCallback").call()
            if (playStateCallback.isSuccess) {
                val playStateLD =
                    playStateCallback.data as LiveData<Pair<Int, Bundle?>>?
                if (playStateLD != null) {
                    UtilsEventObserver.observe(playStateLD, viewLifecycleOwner) { event ->
                        val action = event.first
                        val bean = event.second
                        Log.d(
                            "AudioPlayListDialogFragment",
                            "action: $action"
                        )

                        when (action) {
                            // Actions 0 and 12 carry an "index". It highlights that row in
                            // whichever list is playing and clears the other list. Only the common
                            // list updates the title; example: index 2 in a 10-item list gives
                            // "3/10".
                            0, 12 -> {
                                val index = bean?.getInt("index")
                                if (index != null) {
                                    val isLatestList =
                                        ComponentBus.with("Audio", "getCurrentIsLatestList")
                                            .callSync().data
                                    // Compared with false explicitly, so a null reply from the
                                    // Audio component takes the latest-list branch.
                                    if (isLatestList == false) {
                                        commonAdapter!!.setCurrentIndex(index)
                                        latestAdapter!!.setCurrentIndex(-1)
                                        mBinding.titleText.text = "${index + 1}/${commonAdapter!!.itemCount}"
                                    } else {
                                        commonAdapter!!.setCurrentIndex(-1)
                                        latestAdapter!!.setCurrentIndex(index)
                                    }
                                }
                            }
                            // Action 16 names a deleted audio id and which list was playing. The
                            // first row with that id is removed from the matching local list and
                            // adapter.
                            16 -> {
                                val deletedAudioId = bean?.getString("deletedAudioId")
                                val isPlayingLatestList = bean?.getBoolean("isPlayingLatestList")
                                if (deletedAudioId != null && isPlayingLatestList != null) {
                                    if (!isPlayingLatestList) {
                                        if (playList != null) {
                                            val size = playList!!.size
                                            // The loop bound is the size taken before removal, so
                                            // the break right after removeAt keeps it from
                                            // indexing past the shortened list.
                                            for (i in 0 until size) {
                                                if (deletedAudioId == playList!![i].id) {
                                                    playList!!.removeAt(i)
                                                    commonAdapter!!.removeItem(i)
                                                    break
                                                }
                                            }
                                            // The current index is fetched fresh; when none comes
                                            // back it falls back to the index taken at setup.
                                            // Example: index 4 after shrinking to 7 items shows
                                            // "5/7".
                                            mBinding.titleText.text =
                                                "${(ComponentBus.with("Audio", "getCurrentIndexInList").callSync().data as Int? ?: currentAudioIdInCommonList!!) + 1}/${playList?.size}"
                                        }
                                    } else if (latestAudioList != null) {
                                        val size = latestAudioList!!.size
                                        for (i in 0 until size) {
                                            if (deletedAudioId == latestAudioList!![i].id) {
                                                latestAudioList?.removeAt(i)
                                                latestAdapter!!.removeItem(i)
                                                break
                                            }
                                        }
                                    }
                                    updateEmptyState()
                                }
                            }
                        }
                    }
                }
            }
        }

        // Initial title: "0/size" while the latest list plays, otherwise index+1 over size;
        // example: index 0 of 12 shows "1/12".
        if (
            ComponentBus.with("Audio", "getCurrentIsLatestList")
                .callSync().data == true
        ) {
            mBinding.titleText.text = "0/${playList?.size}"
        } else {
            mBinding.titleText.text = "${currentAudioIdInCommonList!! + 1}/${playList?.size}"
        }

        //获取状态缓存，设置checkbox的选中状态
        val successive = PreferenceStore.getBoolean("audio_is_successive", true)
        // Defaults to true when nothing has been stored yet.
        mBinding.successiveSwitch.isChecked = successive

        //设置checkbox事件
        mBinding.successiveSwitch.setOnCheckedChangeListener { _, checked ->
            PreferenceStore.putBoolean("audio_is_successive", checked)
            // The latest rows are redrawn after each toggle, and the new value is persisted under
            // the same key the latest-list click writes.
            latestAdapter!!.notifyDataSetChanged()
        }

        //更新缺省视图的状态
        updateEmptyState()

        //处理广告UI
        handleAdUI()
    }

    override fun onResume() {
        super.onResume()
        // Audios picked in AddAudioToPlayerPagerFragment while this dialog is not resumed are stored
        // by its callback. They are merged here, once this dialog is back in the resumed state.
        if (!pendingAudioJson.isBlank()) {
            // The field is cleared before merging, so a later onResume does not add the same picks
            // twice. The cast requires the parsed list to be an ArrayList, because the merge
            // removes duplicates from it in place.
            val audios = JsonUtils.fromJson<List<AudioMediaItem>>(pendingAudioJson)
            pendingAudioJson = ""
            onGetAudioFromPlayList(audios as ArrayList<AudioMediaItem>)
        }
    }

    /**
     * One try covers all three fetches. A parse failure in the common list skips the latest fetch,
     * and whatever was not assigned keeps its earlier value. A null list id becomes the string
     * "null" through toString.
     */
    private fun initData() {
        try {
            listId = ComponentBus.with("Audio", "getCurrentListId").callSync().data.toString()
            val common = ComponentBus.with("Audio", "getCommonAudioList").callSync()
            if (common.isSuccessAndDataNotNull) {
                playList = JsonUtils.fromJson<MutableList<AudioMediaItem>>(common.data!! as String)
            }
            val latest = ComponentBus.with("Audio", "getLatestAudioList").callSync()
            if (latest.isSuccessAndDataNotNull) {
                latestAudioList = JsonUtils.fromJson<MutableList<AudioMediaItem>>(latest.data!! as String)
            }
        } catch (e: Exception) {
            LogUtils.error("initData() json解析失败", "AudioPlayListDialogFragment")
        }
    }

    /**
     * Loads an ad for the current audio only when its JSON parses and has audioAuth. The request
     * runs on the main dispatcher with the activity, screen width and a 53 dp height. Category and
     * channel ids are added only when present. Each call observes a new result LiveData.
     */
    @Suppress("UNCHECKED_CAST")
    private fun handleAdUI() {
        val current = ComponentBus.with("Audio", "getCurrentAudio").callSync()
        if (current.isSuccessAndDataNotNull) {
            try {
                val item = JsonUtils.fromJson<AudioMediaItem>(current.data!! as String)
                item?.audioAuth?.let { auth ->
                    lifecycleScope.launch(Dispatchers.Main) {
                        val request = ComponentBus.with("Ad", "loadAudioAdForId")
                        request.params["activity"] = requireActivity()
                        request.params["width"] = ScreenUtils.getScreenWidth()
                        request.params["height"] = dpToPx(53).toInt()
                        auth.mobileCategoryId?.let { request.params["categoryId"] = auth.mobileCategoryId }
                        auth.mobileChannelId?.let { request.params["channelId"] = auth.mobileChannelId }
                        // Mode is 1 only for a non-null channel id other than 257. Example:
                        // channel 12 gives 1; a null channel or 257 gives 0.
                        request.params["mode"] =
                            if (auth.mobileChannelId != null && auth.mobileChannelId != 257) 1 else 0
                        request.params["ad_position"] = 2
                        request.params["ad_type"] = 10
                        val adResult = request.call()
                        if (adResult.isSuccessAndDataNotNull) {
                            (adResult.data!! as LiveData<Triple<String, Any?, Any?>>).observe(viewLifecycleOwner) { triple ->
                                val state = triple.first
                                // "Success" shows the container with the View carried in the third
                                // slot, and "Failed" hides it. Any other state leaves the
                                // container unchanged.
                                if (state == "Success") {
                                    mBinding.container.visibility = View.VISIBLE
                                    // Clearing first keeps only the newest ad view in the
                                    // container.
                                    mBinding.container.removeAllViews()
                                    mBinding.container.addView(triple.third as View)
                                } else if (state == "Failed") {
                                    mBinding.container.visibility = View.GONE
                                }
                            }
                        }
                    }
                }
            } catch (e: Exception) {
                LogUtils.error("handleAdUI() json解析失败", "AudioPlayListDialogFragment")
            }
        }
    }

    @SuppressLint("SetTextI18n", "NotifyDataSetChanged")
    private fun onGetAudioFromPlayList(list: ArrayList<AudioMediaItem>) {
        var isRemove = false
        val mIterator = list.iterator()
        while (mIterator.hasNext()) {
            val item = mIterator.next()
            playList!!.forEach {
                if (item.id == it.id) {
                    mIterator.remove()
                    isRemove = true
                }
            }
        }
        if (isRemove) {
            ToastUtils.show(requireActivity().getString(StringRes.from_my_play_list_toast_1))
        }
        if (list.isEmpty()) {
            return
        }
        var tempAudios: List<AudioMediaItem> = list
        if ((200 - playList!!.size) < 0) {
            ToastUtils.show(requireActivity().getString(StringRes.from_my_play_list_toast_2))
            return
        }
        if ((playList!!.size + list.size) > 200) {
            tempAudios = list.subList(0, 200 - playList!!.size)
            ToastUtils.show(requireActivity().getString(StringRes.from_my_play_list_toast_2))
        }
        // The request depends on which list is playing. With the common list, picks are inserted
        // after the current index (index 3 inserts at 4) and the list is re-read via getAudioList.
        // With the latest list, they are appended to the common list's end and re-read via
        // getCommonAudioList.
        lifecycleScope.launch {
            var added = false
            if (ComponentBus.with("Audio", "getCurrentIsLatestList").callSync().data != true) {
                val request = ComponentBus.with("Audio", "addPlayAudioList")
                request.params["index"] =
                    ComponentBus.with("Audio", "getCurrentIndexInList").callSync().data as Int + 1
                JsonUtils.toJson(tempAudios)?.let { request.params["audioJson"] = it }
                // Stores the call's success in added, which alone decides the success toast at the
                // end.
                if (request.call().isSuccess.also { added = it }) {
                    val audios = ComponentBus.with("Audio", "getAudioList").callSync()
                    if (audios.isSuccessAndDataNotNull) {
                        if ((audios.data!! as CharSequence).isNotBlank()) {
                            try {
                                playList = JsonUtils.fromJson<MutableList<AudioMediaItem>>(audios.data!! as String)
                            } catch (e: Exception) {
                                LogUtils.error("onGetAudioFromPlayList() json解析失败", "AudioPlayListDialogFragment")
                            }
                        }
                    }
                }

                // The adapter is refilled from playList whether or not the add succeeded; a failed
                // add or a failed re-read leaves the previous list. The title updates only when an
                // index comes back. The refresh callback runs afterwards.
                lifecycleScope.launch(Dispatchers.Main) {
                    commonAdapter!!.clearData()
                    commonAdapter!!.addData(playList!!)
                    commonAdapter!!.notifyDataSetChanged()
                    val index = ComponentBus.with("Audio", "getCurrentIndexInList").callSync().data as Int?
                    index?.let {
                        mBinding.titleText.text = "${it + 1}/${playList?.size}"
                    }
                    updateEmptyState()
                    if (::refreshAudioListCallback.isInitialized) refreshAudioListCallback.invoke()
                }
            } else {
                val request = ComponentBus.with("Audio", "addPlayAudioListToCommonAudioListEnd")
                JsonUtils.toJson(tempAudios)?.let { request.params["audioJson"] = it }
                if (request.call().isSuccess.also { added = it }) {
                    val audios = ComponentBus.with("Audio", "getCommonAudioList").callSync()
                    if (audios.isSuccessAndDataNotNull) {
                        if ((audios.data!! as CharSequence).isNotBlank()) {
                            try {
                                playList = JsonUtils.fromJson<MutableList<AudioMediaItem>>(audios.data!! as String)
                            } catch (e: Exception) {
                                LogUtils.error("onGetAudioFromPlayList() json解析失败", "AudioPlayListDialogFragment")
                            }
                        }
                    }
                }

                lifecycleScope.launch(Dispatchers.Main) {
                    commonAdapter!!.clearData()
                    commonAdapter!!.addData(playList!!)
                    commonAdapter!!.notifyDataSetChanged()
                    // Stays at "0/size" because playback remains on the latest list.
                    mBinding.titleText.text = "0/${playList?.size}"
                    updateEmptyState()
                    if (::refreshAudioListCallback.isInitialized) refreshAudioListCallback.invoke()
                }
            }
            if (added) {
                ToastUtils.show(requireActivity().getString(StringRes.from_my_play_list_toast_3))
            }
        }
    }

    //修改列表的缺省视图的状态
    private fun updateEmptyState() {
        // The empty text covers only the common list; a null list counts as empty.
        if (playList == null || playList!!.size <= 0) {
            mBinding.emptyText.visibility = View.VISIBLE
        } else {
            mBinding.emptyText.visibility = View.GONE
        }
        // A null or empty latest list hides the whole latest section and the common title.
        if (latestAudioList.isNullOrEmpty()) {
            mBinding.commonTitle.visibility = View.GONE
            mBinding.latestList.visibility = View.GONE
            mBinding.latestTitle.visibility = View.GONE
            mBinding.successiveSwitch.visibility = View.GONE
            mBinding.successiveSwitch.visibility = View.GONE
        } else {
            mBinding.commonTitle.visibility = View.VISIBLE
            mBinding.latestList.visibility = View.VISIBLE
            mBinding.latestTitle.visibility = View.VISIBLE
            mBinding.successiveSwitch.visibility = View.VISIBLE
            mBinding.successiveSwitch.visibility = View.VISIBLE
        }
    }

    /**
     * Throttled entry for adding audios, and it requires a logged-in user. The picker is given the
     * remaining room: 180 existing items allow 20. A full list gets a toast, and a user who is not
     * logged in is sent to the login page.
     */
    fun clickAddPlayList() {
        //限制特定范围点击频率
        if (ThrottleGate.tryAcquire()) {
            lifecycleScope.launch {
                val isLogin = ComponentBus.with("Usercenter", "isLogin").callSync()
                if (isLogin.isSuccess && isLogin.data == true) {
                    if ((200 - playList!!.size) > 0) {
                        AddAudioToPlayerPagerFragment(
                            (200 - playList!!.size)
                        ) { audioListJson ->
                            if (isResumed) {
                                // Picks are merged at once only while resumed; a stashed pick
                                // replaces any earlier one still waiting in pendingAudioJson.
                                onGetAudioFromPlayList(JsonUtils.fromJson<List<AudioMediaItem>>(audioListJson) as ArrayList<AudioMediaItem>)
                            } else {
                                //存起来待回到列表页面再加入
                                pendingAudioJson = audioListJson
                            }
                        }.show(requireActivity().supportFragmentManager, null)
                    } else {
                        ToastUtils.show(
                            requireActivity().getString(
                                StringRes.from_my_play_list_toast_2
                            )
                        )
                    }
                } else {
                    ComponentBus.with("Usercenter", "showLoginPage").call()
                }
            }
        }
    }

    fun closeDialog() {
        dismiss()
    }

    /**
     * Supplies only a top divider per item; other directions return null.
     */
    inner class TopSpaceDecoration : BaseItemDecoration() {

        override fun getDecorationInfo(direction: Direction, position: Int): ItemDecorationInfo? {
            var itemDecorationInfo: ItemDecorationInfo? = null
            if (direction == Direction.Top) {
                itemDecorationInfo = ItemDecorationInfo()
                // The theme LiveData must already hold a value when rows are laid out, or the !!
                // throws.
                val color = viewModel.theme.value!!.getColor("#12D5E3FF", "#12D5E3FF")
                itemDecorationInfo.drawable = ColorDrawable(color)
                // The pixel value of 0.5 dp is rounded up to a whole pixel, so 1.5 becomes 2 and
                // 0.5 becomes 1, and the line never collapses to zero.
                itemDecorationInfo.height =
                    floatDpToPx(0.5f).toBigDecimal().setScale(0, RoundingMode.UP).toInt()
            }
            return itemDecorationInfo
        }

        override fun onDecorate(
            direction: Direction,
            info: ItemDecorationInfo,
            interval: Int,
        ) {

        }
    }

    companion object
}
