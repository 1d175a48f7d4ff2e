/*
 * Shows two channel grids: the user's chosen channels in a drag grid and the remaining channels in
 * a plain grid, for either normal (type 0) or mini (type 1) channels. onViewCreated loads both
 * lists from ChannelRepository and keeps a JSON snapshot of the chosen list. In edit mode, tapping
 * a cell flips the channel's flags, appends it to the other adapter and flies a bitmap snapshot of
 * the cell across a full-window overlay; the source item is removed when the animation ends.
 * Leaving the page goes through saveChannels, which compares the adapter list to the snapshot,
 * updates the view model and publishes changes through CustomChannelComponent. On a phone with
 * normal channels, leaving then starts the main activity via ComponentBus; every other path only
 * finishes the host activity.
 */
package com.zenmenix.android.component_custom_channel.channel

import android.content.Intent
import android.graphics.Bitmap
import android.os.Bundle
import android.os.Handler
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.Animation
import android.view.animation.AnimationSet
import android.view.animation.TranslateAnimation
import android.widget.BaseAdapter
import android.widget.GridView
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope

import cn.britelor.component_bus.ComponentBus
import cn.britelor.component_bus.Result

import com.zenmenix.android.component_custom_channel.info.ChannelInfo
import com.zenmenix.android.component_custom_channel.view.DragGrid
import com.zenmenix.android.lib_core.base.BaseFragment

import app.customchannel.CustomChannelComponent
import customchannel.R

import app.channel.databinding.CustomChannelBinding

import app.json.JsonUtils

import app.channel.ChannelRepository

import app.util.DefaultHandler
import app.util.DimensionUtils
import app.util.ScreenUtils

import channel.ChannelListAdapter
import channel.CustomChannelViewModel
import channel.DragChannelAdapter

import kotlinx.coroutines.launch

class CustomChannelFragment : BaseFragment("CustomChannelFragment") {
    private lateinit var mBinding: CustomChannelBinding
    private lateinit var userChannelList: List<ChannelInfo>
    private lateinit var otherChannelList: List<ChannelInfo>
    /**
     * Number of leading entries in the user grid that cannot be moved; the click handler ignores
     * positions below it.
     */
    private var fixedCount = 0
    private var isEditing = false
    private var channelType = 0 // 0: 正常Channel, 1: Mini Channel

    private lateinit var userAdapter: DragChannelAdapter
    private lateinit var otherAdapter: ChannelListAdapter

    /**
     * Shared by both grids' click handlers, so one throttle covers taps in either grid.
     */
    private var lastClickTime: Long = 0
    private var isPhone = true

    /**
     * Returns true only when at least 500 ms have passed since the last allowed click, and only
     * allowed clicks move the timestamp. Clicks at 1000, 1300 and 1600 ms give allowed, rejected,
     * allowed (1600 - 1000 = 600).
     */
    private fun isClickAllowed(): Boolean {
        val now: Long = System.currentTimeMillis()
        val allow: Boolean = (now - lastClickTime >= 500)
        if (allow) lastClickTime = now
        return allow
    }

    /**
     * Asks the "Main" component over ComponentBus for its activity class inside lifecycleScope. On
     * success it starts that activity and finishes the host; on failure nothing happens and the
     * page stays open.
     */
    private fun goMainPage() {
        lifecycleScope.launch {
            val result: Result<Class<*>> =
                ComponentBus.with<Class<*>>("Main", "getMainActivityClass")
                    .call()
            if (result.isSuccess()) {
                val intent = Intent(context, result.data)
                startActivity(intent)
                getActivity()?.finish()
            }
        }
    }

    /**
     * Normal channels on a phone save and then open the main page; mini channels and non-phone
     * devices save and only close the host activity.
     */
    override fun onBackPressed() {
        if (this.channelType == 0 && isPhone) {
            this.saveChannels()
            this.goMainPage()
        } else {
            this.saveAndExit()
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        mBinding = DataBindingUtil.inflate(inflater, R.layout.custom_channel, container, false)
        mBinding.setchannel(viewModel)
        mBinding.setfragment(this)
        // Setting the lifecycle owner lets LiveData used in the layout's binding expressions
        // update the views.
        mBinding.setLifecycleOwner(this)
        return mBinding.getRoot()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        registerBackPressed()

        // 设置 Toolbar
        (getActivity() as AppCompatActivity).setSupportActionBar(mBinding.toolbar)
        // 隐藏 Activity 的默认标题
        (getActivity() as AppCompatActivity).getSupportActionBar()
            ?.setDisplayShowTitleEnabled(false)
        // requireArguments throws when the fragment has no arguments; getInstance always supplies
        // "type". A missing key reads as 0, the normal channel list.
        channelType = requireArguments().getInt("type")
        isPhone = ScreenUtils.isPhone()
        // The back icon appears for mini channels or on non-phone devices, and the edit icon only
        // for normal channels on a phone, so each screen shows exactly one of the two.
        mBinding.backImage.visibility = if ((channelType == 1 || !isPhone)) View.VISIBLE else View.GONE
        mBinding.editImage.visibility = if ((channelType == 0 && isPhone)) View.VISIBLE else View.GONE

        // 加载数据
        userChannelList = if (channelType == 0) ChannelRepository.getSelectedChannels() else ChannelRepository.getMiniSelectedChannels()
        otherChannelList = if (channelType == 0) ChannelRepository.getUnselectedChannels() else ChannelRepository.getMiniUnselectedChannels()
        fixedCount = if (channelType == 0) ChannelRepository.getChannelCountFixed() else ChannelRepository.getMiniChannelCountFixed()
        // Snapshot of the list before any edit; saveChannels compares against it to decide whether
        // to publish changes.
        savedChannelsJson = JsonUtils.toJson(this.userChannelList)

        // 初始化用户频道区
        userAdapter = DragChannelAdapter(getContext(), userChannelList, viewModel)
        userAdapter.fixedCount = fixedCount
        userAdapter.editable = isEditing
        mBinding.channelGrid.setAdapter(userAdapter)

        // 长按进入编辑模式
        mBinding.channelGrid
            .setOnMyItemLongClickListener {
                // A long press can only turn edit mode on; turning it off goes through
                // toggleEditMode.
                if (!isEditing) {
                    isEditing = true
                    mBinding.mineTitle.setText(getString(R.string.custom_channel_tip_edit))
                    mBinding.textView3.setText(getString(R.string.custom_channel_done))
                    userAdapter.editable = isEditing
                    userAdapter.notifyDataSetChanged()
                }
            }


        // 点击移动频道
        mBinding.channelGrid
            .setOnItemClickListener { parent, view, position, id ->
                if (isEditing) {
                    // 防止连点
                    if (this.isAnimating) return@setOnItemClickListener
                    if (!isClickAllowed()) return@setOnItemClickListener
                    // 判断只能在可编辑区域内移动
                    if (position < fixedCount || position >= userChannelList.size) {
                        if (position < userChannelList.size) {
                            return@setOnItemClickListener
                        }
                        // 保存并退出
                        saveAndExit()
                        return@setOnItemClickListener
                    }
                    val startView: ImageView? = createDragSnapshot(view)
                    if (startView == null) return@setOnItemClickListener
                    // The flight starts from the text view's window position, not from the cell's
                    // outer bounds.
                    val txt: TextView = view.findViewById(R.id.item_text)
                    val startLoc = IntArray(2)
                    txt.getLocationInWindow(startLoc)
                    val chan: ChannelInfo = userChannelList.get(position)
                    // Moving to the other grid toggles flag, clears select and stamps custom_time,
                    // mutating the same ChannelInfo object that the user adapter still holds until
                    // the animation ends.
                    chan.flag = if ((chan.flag == 0)) 1 else 0
                    chan.select = 0
                    chan.custom_time = System.currentTimeMillis()
                    // The channel is added to the destination first with setShowTarget(false), so
                    // the new cell exists but stays hidden until the snapshot lands there.
                    val otherIdx: Int = otherAdapter.addChannel(chan)
                    otherAdapter.setShowTarget(false)
                    otherAdapter.notifyDataSetChanged()
                    // The 50 ms delay lets the other grid lay out again after notifyDataSetChanged
                    // before the new child's window position is read.
                    Handler().postDelayed(Runnable {
                        try {
                            userAdapter.setHiddenPosition(position) // 隐藏用户频道
                            userAdapter.notifyDataSetChanged()

                            // 目标坐标：新加入的频道在其他频道区中的位置
                            val endLoc = IntArray(2)
                            // If the index is out of range or no child view exists, endLoc stays
                            // at (0, 0).
                            if (otherIdx >= 0 && otherIdx < otherChannelList.size) {
                                val endView: View? = mBinding.otherGrid.getChildAt(otherIdx)
                                endView?.getLocationInWindow(endLoc)
                            }
                            // Keeps the landing point at least 100 dp from the top of the window;
                            // for example, a missing target (0, 0) becomes (0, dpToPx(100)).
                            if (endLoc[1] < DimensionUtils.dpToPx(100)) {
                                endLoc[1] = DimensionUtils.dpToPx(100).toInt()
                            }
                            // Only marks the item; the actual removal happens in onAnimationEnd
                            // through removeSelected.
                            userAdapter.setRemovePosition(position)
                            runMoveAnimation(startView, startLoc, endLoc, chan, mBinding.channelGrid, false, otherAdapter)
                        } catch (e: java.lang.Exception) {
                            e.printStackTrace()
                        }
                    }, 50)

                } else {
                    // Outside edit mode, a tap records the position and sets the flag so that
                    // saveChannels posts a switch to that position.
                    requestUserInteraction = true
                    lastClickPosition = position
                    if (this.channelType == 0) {
                        this.exitFlow()
                    } else {
                        this.saveAndExit()
                        CustomChannelComponent.getMutableMiniSwitchPosition().postValue(position)
                    }
                }
            }

        // 初始化其他频道区
        otherAdapter = ChannelListAdapter(getContext(), otherChannelList, viewModel, ChannelListAdapter.ItemClickListener { view, position ->
            // 防止连点
            if (this.isAnimating) return@ItemClickListener
            if (!isClickAllowed()) return@ItemClickListener
            // A position outside the list closes the activity without calling saveChannels.
            if (position < 0 || position >= otherChannelList.size) {
                // 关闭页面
                getActivity()?.finish()
                return@ItemClickListener
            }
            val startView: ImageView? = createDragSnapshot(view)
            if (startView == null) return@ItemClickListener
            val txt: TextView = view.findViewById(R.id.item_text)
            val startLoc = IntArray(2)
            txt.getLocationInWindow(startLoc)
            val chan: ChannelInfo = otherChannelList.get(position)
            // Mirror of the user-grid move: select becomes 1 and the channel is appended to the
            // user adapter.
            chan.flag = if ((chan.flag == 0)) 1 else 0
            chan.select = 1
            chan.custom_time = System.currentTimeMillis()
            val userIdx: Int = userAdapter.addChannel(chan)
            userAdapter.setShowTarget(false)
            userAdapter.notifyDataSetChanged()
            Handler().postDelayed(Runnable {
                try {
                    otherAdapter.setHiddenPosition(position) // 隐藏其他频道
                    otherAdapter.notifyDataSetChanged()

                    // 目标坐标：新加入的频道在用户频道区中的位置
                    val endLoc = IntArray(2)
                    if (userIdx >= 0 && userIdx < userChannelList.size) {
                        val endView: View? = mBinding.channelGrid.getChildAt(userIdx)
                        endView?.getLocationInWindow(endLoc)
                    }
                    if (endLoc[1] < DimensionUtils.dpToPx(100)) {
                        endLoc[1] = DimensionUtils.dpToPx(100).toInt()
                    }
                    otherAdapter.setRemovePosition(position)
                    runMoveAnimation(startView, startLoc, endLoc, chan, mBinding.otherGrid, true, userAdapter)
                } catch (e: java.lang.Exception) {
                    e.printStackTrace()
                }
            }, 50)
        })
        mBinding.otherGrid.setAdapter(otherAdapter)


        // Copies each login-state change into the view model's changed field for as long as the
        // view lifecycle is active.
        viewModel.isLoginLiveData.observe(viewLifecycleOwner) { changed ->
            viewModel.changed = changed
        }
    }

    /**
     * The fragment is set as a binding variable in onCreateView, so the layout can call this
     * method. It flips edit mode, swaps both labels and re-renders the user grid in the new mode.
     */
    fun toggleEditMode() {
        // 切换编辑状态
        if (isEditing) {
            isEditing = false
            mBinding.mineTitle.setText(getString(R.string.custom_channel_tip))
            mBinding.textView3.setText(getString(R.string.custom_channel_edit))
        } else {
            isEditing = true
            mBinding.mineTitle.setText(getString(R.string.custom_channel_tip_edit))
            mBinding.textView3.setText(getString(R.string.custom_channel_done))
        }
        userAdapter.setEditable(isEditing)
        userAdapter.notifyDataSetChanged()
    }

    /**
     * The normal and mini branches both end in saveChannels, then the host activity is finished
     * without opening the main page.
     */
    fun saveAndExit() {
        if (this.channelType == 0) {
            // Normal channels are saved here on every device. The phone paths through exitFlow
            // and onBackPressed save on their own before leaving.
            this.saveChannels()
        } else this.saveChannelsOnly()
        requireActivity().finish()
    }

    /**
     * On a phone, saves and opens the main page; elsewhere it delegates to saveAndExit, which
     * finishes the activity.
     */
    fun exitFlow() {
        if (isPhone) {
            saveChannels()
            goMainPage()
        } else {
            saveAndExit()
        }
    }

    /**
     * 保存频道数据，频道有变化时通知更新，并通知点击的位置
     */
    private fun saveChannels() {
        // The adapter's list reflects every completed move, unlike userChannelList, which was
        // loaded once.
        val currentChannels: MutableList<ChannelInfo> = userAdapter.channels
        // 比较是否修改
        val resultJson = JsonUtils.toJson(currentChannels)
        // 首次启动时同步一次频道数据
        val firstStart = DefaultHandler.instance.getBoolean("IS_FIRST_START_APP", true)
        if (firstStart) {
            DefaultHandler.instance.putBoolean("IS_FIRST_START_APP", false)
            val selectedChannels: MutableList<ChannelInfo> = userAdapter.channels
            val nonSelectedChannels: MutableList<ChannelInfo> = otherAdapter.channels
            viewModel.updateChannels(channelType, selectedChannels, nonSelectedChannels)
        }

        // Any difference in the serialized list, such as order, membership or the flags and
        // timestamps set during a move, triggers the update and the LiveData publish.
        if (savedChannelsJson != resultJson) {
            val selectedChannels: MutableList<ChannelInfo> = userAdapter.channels
            val nonSelectedChannels: MutableList<ChannelInfo> = otherAdapter.channels
            viewModel.updateChannels(channelType, selectedChannels, nonSelectedChannels)
            // 通知频道数据已变更
            if (channelType == 0) {
                // The published data is read back from ChannelRepository, not from the adapter list.
                CustomChannelComponent.getMutableChannelLiveData().value =
                    JsonUtils.toJson(ChannelRepository.getSelectedChannels())
            } else {
                CustomChannelComponent.getMutableMiniChannelLiveData().value =
                    JsonUtils.toJson(ChannelRepository.getMiniSelectedChannels())
            }
        }

        // 点击了频道时通知切换到该位置
        if (requestUserInteraction) {
            if (channelType == 0) {
                CustomChannelComponent.getMutableSwitchPosition().postValue(lastClickPosition)
            } else {
                CustomChannelComponent.getMutableMiniSwitchPosition().postValue(lastClickPosition)
            }
        }

        // 保存一次数据
        viewModel.submitChannels(channelType)
    }

    private fun saveChannelsOnly() {
        this.saveChannels()
    }

    /**
     * True from the moment a flight starts until it ends; both grids drop taps while it is set.
     */
    private var isAnimating = false


    /**
     * 在指定起点显示图片，并移动到终点播放动画，完成后移除图片
     */
    private fun runMoveAnimation(
        moveImageView: View,
        startLocation: IntArray,
        endLocation: IntArray,
        moveChannel: ChannelInfo,
        grid: GridView,
        isUser: Boolean,
        adapter: BaseAdapter
    ) {
        val parentLocation = IntArray(2)
        moveImageView.getLocationInWindow(parentLocation)
        // The overlay is a full-size LinearLayout added to the window's decor view, so the
        // snapshot can fly over both grids.
        val moveLayout: ViewGroup = createOverlayLayout()
        val moveView: View = placeViewAt(moveLayout, moveImageView, parentLocation)
        // 创建移动动画
        val translate: Animation = TranslateAnimation(
            startLocation[0].toFloat(), endLocation[0].toFloat(),
            startLocation[1].toFloat(), endLocation[1].toFloat()
        )
        // The flight lasts 300 ms.
        translate.setDuration(300)
        val animationSet = AnimationSet(true)
        // fillAfter is false, so the view does not stay at the end point; it is removed in
        // onAnimationEnd anyway.
        animationSet.fillAfter = false
        animationSet.addAnimation(translate)
        moveView.startAnimation(animationSet)
        // The listener is attached after startAnimation, but the animation only begins on the next
        // frame, so onAnimationStart still fires.
        animationSet.setAnimationListener(object : Animation.AnimationListener {
            override fun onAnimationStart(animation: Animation) {
                isAnimating = true
            }

            // Removes the snapshot and then the overlay itself from the decor view, leaving no
            // extra layers after each move.
            override fun onAnimationEnd(animation: Animation) {
                // 移除移动图片
                moveLayout.removeView(moveView)
                (moveLayout.parent as? ViewGroup)?.removeView(moveLayout)
                // 显示目标GridView中的频道
                if (grid is DragGrid) {
                    otherAdapter.setShowTarget(true)
                    otherAdapter.notifyDataSetChanged()
                    userAdapter.clearHiddenPosition()
                    userAdapter.removeSelected()
                } else {
                    userAdapter.setShowTarget(true)
                    userAdapter.notifyDataSetChanged()
                    otherAdapter.clearHiddenPosition()
                    otherAdapter.removeSelected()
                }
                isAnimating = false
                // Refreshes the adapter passed in as the destination after both adapters have
                // updated their state.
                adapter.notifyDataSetChanged()
            }

            override fun onAnimationRepeat(animation: Animation) {
            }
        })
    }

    /**
     * 创建动画层
     */
    private fun createOverlayLayout(): ViewGroup {
        // Adding to the decor view puts the overlay above all of the activity's content.
        val decorView: ViewGroup = getActivity()?.window?.decorView as ViewGroup
        val animLayout = LinearLayout(getContext())
        val animLayoutParams =
            LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT
            )
        animLayout.layoutParams = animLayoutParams
        decorView.addView(animLayout)
        return animLayout
    }

    /**
     * 将 View 放置在指定位置
     */
    private fun placeViewAt(
        container: ViewGroup,
        view: View,
        location: IntArray
    ): View {
        // Inside the vertical LinearLayout the view is the only child, so its left and top margins
        // place it at x and y.
        val x = location[0]
        val y = location[1]
        container.addView(view)
        val layoutParams = LinearLayout.LayoutParams(
            ViewGroup.LayoutParams.WRAP_CONTENT,
            ViewGroup.LayoutParams.WRAP_CONTENT
        )
        layoutParams.leftMargin = x
        layoutParams.topMargin = y
        view.layoutParams = layoutParams
        return view
    }

    /**
     * 创建拖动快照
     */
    private fun createDragSnapshot(view: View): ImageView {
        // Clears any stale cache, renders the view into a fresh drawing cache and copies the
        // bitmap before the cache is disabled and released.
        view.destroyDrawingCache()
        view.setDrawingCacheEnabled(true)
        val drawing: Bitmap = Bitmap.createBitmap(view.getDrawingCache())
        view.setDrawingCacheEnabled(false)
        val v: ImageView = ImageView(getContext())
        v.setImageBitmap(drawing)
        return v
    }

    /**
     * The view model is scoped to this fragment, and the layout reads it through setchannel.
     */
    private val viewModel: CustomChannelViewModel by viewModels()
    private var savedChannelsJson: String? = null

    // 点击的频道位置
    private var lastClickPosition = 0

    // 是否点击了频道
    private var requestUserInteraction = false
    companion object{
        /**
         * The type travels in the arguments bundle, where onViewCreated reads it back with
         * requireArguments.
         */
        fun getInstance(type: Int): CustomChannelFragment {
            val fragment = CustomChannelFragment()
            val bundle = Bundle()
            bundle.putInt("type", type)
            fragment.arguments = bundle
            return fragment
        }
    }
}
