/*
 * Drives the personal settings screen. It inflates a data-bound layout that is handed this
 * fragment and SettingViewModel, then fills the screen from view-model LiveData, synchronous and
 * suspending ComponentBus calls, KeyStore and app-info config. onCreateView must run first because
 * most methods reach views through mBinding. onViewCreated then wires the observers, the snapping
 * membership-card carousel, the points row and the badge sizes, and onResume re-checks user info
 * each time the screen returns. defaultPosition is shared by the cached list, the refreshed list
 * and the scroll-to-default calls, and the snapped card drives the background and avatar through
 * updateBackground.
 */
package com.zenmenix.android.component_setting.setting

import adapter.core.ItemBinder
import android.app.Activity
import android.graphics.Color
import android.os.Bundle
import android.text.SpannableString
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.viewModels
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.lifecycleScope
import androidx.navigation.ActivityNavigator
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.PagerSnapHelper
import androidx.recyclerview.widget.RecyclerView
import app.bubble.BubbleManager
import cn.britelor.component_bus.ComponentBus
import com.bumptech.glide.Glide
import com.zenmenix.android.component_setting.integral.IntegralInfo
import com.zenmenix.android.component_setting.integral.SignInfo
import com.zenmenix.android.component_setting.member.ButtonInfo
import com.zenmenix.android.component_setting.member.MemberChargeInfo
import com.zenmenix.android.component_setting.member.MemberLevelInfo
import com.zenmenix.android.component_setting.option.OptionsFragment
import com.zenmenix.android.lib_core.api.ApiResult
import com.zenmenix.android.lib_core.base.BaseFragment
import app.json.JsonUtils
import app.json.NetworkMonitor
import app.json.TypeToken
import component.R
import app.setting.SettingComponent
import app.init.LibInitializer
import databinding.MemberSettingLayoutBinding
import java.lang.reflect.Type
import kotlin.math.abs
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import theme.ThemeColors
import theme.ThemeState
import app.util.AppUtils
import app.util.KeyStore
import app.util.ScreenUtils
import app.util.ThrottleGate
import app.util.dpToPx
import setting.viewmodel.SettingViewModel
import adapters.setShapeBackground

/**
 * The layout binding and MemberLevelAdapter are both handed this instance, and the public handlers
 * and drawButton below are what they can reach.
 */
class SettingFragment : BaseFragment("Settings") {

    private lateinit var mBinding: MemberSettingLayoutBinding
    /**
     * Assigned once in initMemberList. updateBackground and the memberLevels observer read it, so
     * neither may run before initMemberList.
     */
    private lateinit var mAdapter: ItemBinder<MemberLevelInfo>

    val viewModel: SettingViewModel by viewModels()

    /**
     * Index of the card to scroll to. It starts at 1 and only updateDefaultIndex moves it, so with
     * no flagged card it keeps its previous value.
     */
    private var defaultPosition = 1

    /**
     * Created in initMemberList and used by the idle-scroll listener to find the card that snapped
     * into place.
     */
    private lateinit var pagerSnapHelper: PagerSnapHelper

    /**
     * First points-button name from config, set by initIntegralData. onResume and bindIntegralText
     * fall back to it, and then to a string resource when it is null or empty.
     */
    private var integralTitle: String? = ""

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        // attachToRoot is false because the fragment manager adds the returned root to the
        // container itself.
        mBinding = DataBindingUtil.inflate(
            inflater, R.layout.component_setting_layout, container, false
        )

        mBinding.setSettingFragment(this)
        mBinding.setMemberViewModel(viewModel)
        // Bound LiveData follows the view's lifecycle, so it stops updating once the view is
        // destroyed even while the fragment sits on the back stack.
        mBinding.lifecycleOwner = viewLifecycleOwner

        return mBinding.root
    }

    override fun onResume() {
        super.onResume()
        //权限更新
        ComponentBus.with("Authority", "asyncPower").callSync()
        // callSync waits for the user-center component's answer. The code treats null data as no
        // signed-in user and otherwise reads the data as a map.
        val userInfoResponse =
            ComponentBus.with("Usercenter", "userInfo")
                .callSync()
        if (userInfoResponse.isSuccess) {
            if (userInfoResponse.data == null) {
                // Clearing the remembered uid lets the bind prompt show again for whichever
                // account signs in next.
                KeyStore.remove("BindingWXDialogKey")
                // With no user, the points title goes back to the configured name or the string
                // resource, replacing any sign-in status text.
                mBinding.appCompatTextView2.text = if (integralTitle.isNullOrEmpty()) {
                    AppUtils.getAppContext().resources.getString(R.string.string_integral_center)
                } else integralTitle
            } else {
                // Both loads fill LiveData that the signStatus and signInfo observers from
                // onViewCreated turn into text.
                viewModel.loadUserIntegral()
                viewModel.loadSignIn()
                //微信弹框展示
                val isBindWx: Boolean = (userInfoResponse.data!! as Map<*, *>)["isBindWX"] as Boolean
                if (isBindWx.not()) {
                    val uid = (userInfoResponse.data!! as Map<*, *>)["uid"] as? String
                    if (uid != null) {
                        val key = KeyStore.getNullableString("BindingWXDialogKey")
                        // The uid is stored before the dialog opens, so the prompt shows at most
                        // once per uid until a signed-out resume clears the key. Example: stored
                        // "A" and user "B" shows the prompt and stores "B"; the next resume with
                        // "B" skips it.
                        if (key != uid) {
                            KeyStore.putString("BindingWXDialogKey", uid)
                            ComponentBus.with("Dialog", "showSelectDialog").apply {
                                params["title"] = "绑定微信账号，可在App内快捷登录，微信内便利阅读"
                                params["startButton"] = "暂时不用"
                                params["endButton"] = "去绑定"
                                params["startCallback"] = DismissDialogAction
                                params["endCallback"] = ShowAccountManagerAction
                                params["validBackPressed"] = false
                                params["fragmentManager"] = childFragmentManager
                            }.callSync()
                        }
                    }
                }
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        bindScrollListener()

        viewModel.bubbleList.observe(viewLifecycleOwner) {
            resetScrollOnResult(it)
        }

        // Only a code of exactly 0 hides rows; other codes and null leave them as they are.
        viewModel.errorCode.observe(viewLifecycleOwner) {
            hideBubbles(it)
        }

        viewModel.loginState.observe(viewLifecycleOwner) {
            onLoginStateChanged(it)
        }

        // These three helpers take viewLifecycleOwner so their observers detach with the view.
        loadMessageCount(viewLifecycleOwner)

        loadPowerChangeState(viewLifecycleOwner)

        loadNetworkState(viewLifecycleOwner)

        // Runs synchronously during view setup. The cast to Activity needs the fragment to be
        // attached.
        ComponentBus.with("Board", "showPositionBoard").apply {
            params["activity"] = activity as Activity
            params["showPosition"] = 6
        }.callSync()

        viewModel.signStatus.observe(viewLifecycleOwner) {
            bindIntegralText(it)
        }

        viewModel.signInfo.observe(viewLifecycleOwner) {
            onSignInResult(it)
        }

        // Order matters: initMemberList creates mAdapter and pagerSnapHelper, which the
        // memberLevels observer and updateBackground need.
        initMemberList()

        // Both read app-info config once per view creation. initIntegralData also sets
        // integralTitle, which later fallbacks use.
        loadMemberCharge()
        initIntegralData()

        // Each call sizes one row's badge. The first LiveData gets a width taken from the myBuy
        // icon, and the second gets a height scaled to that row's own icon shape.
        observeBadgeLayout(
            mBinding.invitation,
            viewModel.bubbleBadge,
            viewModel.couponBadge
        )

        observeBadgeLayout(
            mBinding.myWelfare,
            viewModel.signInBadge,
            viewModel.taskBadge
        )

        observeBadgeLayout(
            mBinding.emailSub,
            viewModel.memberBadge,
            viewModel.messageBadge
        )
    }

    private fun bindScrollListener() {
        //滑动时隐藏悬浮窗
        mBinding.scroll.setOnScrollChangeListener(
            View.OnScrollChangeListener { _, _, scrollY, _, oldScrollY ->
                val distance = scrollY - oldScrollY
                // Hides the floating window when one scroll step moves more than 10 pixels either
                // way, but not at the very top. Example: 100→105 does nothing, while 100→115 or
                // 115→100 hides it.
                if (scrollY > 0 && (distance > 10 || distance < -10)) {
                    ComponentBus.with("Float", "hideFloatWindow").callSync()
                }
            }
        )
    }

    private fun resetScrollOnResult(response: ApiResult<*>) {
        // Whatever the result, the scroll view is handed to BubbleManager to reset; the response
        // is not inspected.
        BubbleManager.resetScroll(mBinding.scroll)
    }

    private fun hideBubbles(it: Int?) {
        if (it == 0) {
            // GONE removes the welfare and invitation rows, arrows and bubbles from layout
            // entirely. Nothing in this class sets them visible again.
            mBinding.myWelfareBubble.visibility = View.GONE
            mBinding.myWelfareBubbleText.visibility = View.GONE
            mBinding.myWelfare.visibility = View.GONE
            mBinding.myWelfareArrow.visibility = View.GONE

            mBinding.invitation.visibility = View.GONE
            mBinding.invitationArrow.visibility = View.GONE
            mBinding.invitationBubble.visibility = View.GONE
            mBinding.invitationBubbleText.visibility = View.GONE
        }
    }

    private fun onSignInResult(result: ApiResult<SignInfo>) {
        if (result.isSuccess) {
            val data = result.data
            if (data != null) {
                // canSignIn is true only when todayMarkRecord is exactly "0"; any other value,
                // including null, makes it false.
                viewModel.canSignIn.postValue(data.todayMarkRecord == "0")
                mBinding.signInTip.text = data.markRecordMsg
            }
        } else {
            // A failed call disables sign-in but keeps the previous tip text. A success with null
            // data changes nothing.
            viewModel.canSignIn.postValue(false)
        }
    }

    private fun loadPowerChangeState(owner: LifecycleOwner) {
        //权限变化监听
        val powerChangeResponse =
            ComponentBus.with("Authority", "getPowerChangeLiveData")
                .callSync()
        if (powerChangeResponse.isSuccess) {
            // If the Authority component returns a LiveData, every value it emits triggers a
            // member-level reload. A failed call or null data means nothing is observed.
            val changeSetLiveData = powerChangeResponse.data as LiveData<String>?
            changeSetLiveData?.observe(owner) {
                viewModel.loadMemberLevels()
            }
        }
    }

    private fun loadMessageCount(owner: LifecycleOwner) {
        val msgResponse =
            ComponentBus.with("Message", "getMsgLiveData")
                .callSync()
        if (msgResponse.isSuccess && msgResponse.data != null) {
            // Codes from this LiveData go to onMessageCountChanged. Nothing is observed when the
            // call fails or returns no data.
            val messageLIveData = msgResponse.data!! as LiveData<Int>
            messageLIveData.observe(owner) {
                onMessageCountChanged(it)
            }
        }
    }

    private fun loadNetworkState(owner: LifecycleOwner) {
        var isFirstCheckNet = true
        NetworkMonitor.observe(owner) {
            // The first callback only clears the flag, even when it reports a network. Every later
            // callback that reports one refreshes member levels and app init data.
            if (it.isAvailable && !isFirstCheckNet) {
                //重连以后刷新数据
                viewModel.loadMemberLevels()
                LibInitializer.NettedAppInitData(true)
            }
            isFirstCheckNet = false
        }
    }

    private fun bindIntegralText(it: ApiResult<String>) {
        if (it.isSuccess) {
            val title = it.data
            if (title != null) {
                // A non-empty status wins over the configured title. An empty status, like a
                // failed call, falls back to integralTitle and then to the string resource.
                if (title.isNotEmpty()) {
                    if (title.contains("积分")) {
                        val color: Int = Color.parseColor("#F34848")
                        val spanString = SpannableString(title).apply {
                            // Colors everything except the last two characters red. Example: a
                            // 6-character title gets the span [0, 4), so characters 0 to 3 are red
                            // and the last two keep the view's color.
                            setSpan(ForegroundColorSpan(color), 0, length - 2, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
                        }
                        mBinding.appCompatTextView2.text = spanString
                    } else {
                        mBinding.appCompatTextView2.text = title
                    }
                } else {
                    mBinding.appCompatTextView2.text =
                        if (integralTitle.isNullOrEmpty()) AppUtils.getAppContext().resources.getString(R.string.string_integral_center) else integralTitle
                }
            }
        } else {
            mBinding.appCompatTextView2.text =
                if (integralTitle.isNullOrEmpty()) AppUtils.getAppContext().resources.getString(R.string.string_integral_center) else integralTitle
        }
    }

    private fun observeBadgeLayout(
        textView: TextView,
        widthLiveData: MutableLiveData<Int>,
        heightLiveData: MutableLiveData<Int>
    ) {
        // Captured by the listener. Both staying 0 is what keeps it retrying on later layout
        // passes.
        var measureWidth = 0
        var countHeight = 0
        textView.viewTreeObserver.addOnGlobalLayoutListener(object : ViewTreeObserver.OnGlobalLayoutListener { override fun onGlobalLayout() {
            // This runs only until both values have been set once. After that the listener removes
            // itself. If either drawable is missing, it tries again on every
            // layout pass.
            if (measureWidth == 0 && countHeight == 0) {
                // compoundDrawables is ordered left, top, right, bottom, so index 0 below is each
                // view's left drawable.
                val rightDrawableMembers =
                    mBinding.myBuy.compoundDrawables

                val rightDrawableGift = textView.compoundDrawables

                // 获取0号下标的对应的Drawable
                if (rightDrawableMembers.isNotEmpty() && rightDrawableGift.isNotEmpty()) {
                    val rightDrawableMembersLIveData = rightDrawableMembers[0]

                    if (rightDrawableMembersLIveData != null) {
                        val memberWidth = rightDrawableMembersLIveData.intrinsicWidth
                        val invitationStartDrawable = rightDrawableGift[0]
                        if (invitationStartDrawable != null) {
                            measureWidth = memberWidth
                            // Keeps the row icon's aspect ratio at the member icon's width.
                            // Example: a myBuy icon 48 wide and a row icon 40×20 give scale 2.0
                            // and countHeight 24, so (48, 24) is posted.
                            val scale =
                                invitationStartDrawable.intrinsicWidth / invitationStartDrawable
                                    .intrinsicHeight.toDouble()
                            countHeight = (memberWidth / scale).toInt()
                            widthLiveData.postValue(measureWidth)
                            heightLiveData.postValue(countHeight)
                            // Removed from textView's observer, the same one it was added to, so
                            // this callback stops once a size has been posted.
                            textView.viewTreeObserver.removeOnGlobalLayoutListener(this)
                        }
                    }
                }
            }
        } })
    }

    private fun initMemberList() {
        // Horizontal, non-reversed list so the cards page sideways.
        mBinding.recyclerView1.layoutManager =
            LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
        mBinding.recyclerView1.addItemDecoration(
            ItemSpacingDecoration(
            )
        )

        //初始创建数据
        val memberLevelListStr = KeyStore.getString(
            "MEMBER_LEVEL_INFO_LIST",
            "[{\"authDescriptionColor\":\"#000000\",\"openAuth\":0,\"authCode\":\"MINI\",\"backgroundImg\":\"http://files.example/appfile/img/vip/card_mini.png\",\"isEnterpriseAuth\":0,\"defaultTag\":0,\"openAuthImg\":\"http://files.example/appfile/img/vip/false.png\",\"bgBackgroundImg\":\"http://files.example/appfile/img/vip/bgimg_mini.png\",\"buttonList\":[{\"buttonBackgroundColor\":\"#181818\",\"buttonText\":\"\u5f00\u901a\u4f1a\u5458\",\"buttonToAuthType\":\"showMINIRights\",\"buttonTextColor\":\"#FFFFFF\"}],\"authDescription\":\"\u767b\u5f55\u540e\u67e5\u770b\u60a8\u7684\u4f1a\u5458\u7b49\u7ea7\",\"authImg\":\"http://files.example/appfile/img/vip/name_mini.png\"},{\"authDescriptionColor\":\"#000000\",\"openAuth\":0,\"authCode\":\"QZSF\",\"backgroundImg\":\"http://files.example/appfile/img/vip/card_qzsf.png\",\"isEnterpriseAuth\":0,\"defaultTag\":0,\"openAuthImg\":\"http://files.example/appfile/img/vip/false.png\",\"bgBackgroundImg\":\"http://files.example/appfile/img/vip/bgimg_qzsf.png\",\"buttonList\":[{\"buttonBackgroundColor\":\"#181818\",\"buttonText\":\"\u5f00\u901a\u4f1a\u5458\",\"buttonToAuthType\":\"showQZSFRights\",\"buttonTextColor\":\"#FFFFFF\"}],\"authDescription\":\"\u767b\u5f55\u540e\u67e5\u770b\u60a8\u7684\u4f1a\u5458\u7b49\u7ea7\",\"authImg\":\"http://files.example/appfile/img/vip/name_qzsf.png\"},{\"authDescriptionColor\":\"#000000\",\"openAuth\":0,\"authCode\":\"PRO_LITE\",\"backgroundImg\":\"http://files.example/appfile/img/vip/card_pro_lite.png\",\"isEnterpriseAuth\":0,\"defaultTag\":0,\"openAuthImg\":\"http://files.example/appfile/img/vip/false.png\",\"bgBackgroundImg\":\"http://files.example/appfile/img/vip/bgimg_pro_lite.png\",\"buttonList\":[{\"buttonBackgroundColor\":\"#181818\",\"buttonText\":\"\u5f00\u901a\u4f1a\u5458\",\"buttonToAuthType\":\"showDataPlusRights\",\"buttonTextColor\":\"#FFFFFF\"}],\"authDescription\":\"\u767b\u5f55\u540e\u67e5\u770b\u60a8\u7684\u4f1a\u5458\u7b49\u7ea7\",\"authImg\":\"http://files.example/appfile/img/vip/name_pro_lite.png\"},{\"authDescriptionColor\":\"#FFFFFF\",\"openAuth\":0,\"authCode\":\"PRO\",\"backgroundImg\":\"http://files.example/appfile/img/vip/card_pro.png\",\"isEnterpriseAuth\":0,\"defaultTag\":0,\"openAuthImg\":\"http://files.example/appfile/img/vip/false_pro.png\",\"bgBackgroundImg\":\"http://files.example/appfile/img/vip/bgimg_pro.png\",\"buttonList\":[{\"buttonBackgroundColor\":\"#FFFFFF\",\"buttonText\":\"\u5f00\u901a\u4f1a\u5458\",\"buttonToAuthType\":\"showDataPlusRights\",\"buttonTextColor\":\"#181818\"}],\"authDescription\":\"\u767b\u5f55\u540e\u67e5\u770b\u60a8\u7684\u4f1a\u5458\u7b49\u7ea7\",\"authImg\":\"http://files.example/appfile/img/vip/name_pro.png\"}]"
        )
        // TypeToken keeps the generic List<MemberLevelInfo> type, so the JSON adapter builds a
        // typed list.
        val listType: Type? = object : TypeToken<List<MemberLevelInfo>>() {}.type
        val levelList: List<MemberLevelInfo>? =
            if (listType != null) JsonUtils.gson.adapter<List<MemberLevelInfo>>(listType).fromJson(memberLevelListStr) else null

        // The !! requires the cached or default JSON to parse to a non-null list before the
        // adapter is built.
        updateDefaultIndex(levelList!!)

        mAdapter = MemberLevelAdapter(
            levelList, this@SettingFragment, R.layout.component_setting_member_level_item_layout
        )
        mBinding.recyclerView1.adapter = mAdapter

        pagerSnapHelper = PagerSnapHelper()
        // The snap helper makes each fling settle on a single card, which the idle listener below
        // then looks up.
        pagerSnapHelper.attachToRecyclerView(mBinding.recyclerView1)

        mBinding.recyclerView1.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                super.onScrollStateChanged(recyclerView, newState)
                // The snapped card is only looked up when scrolling stops, so the background
                // changes once per settle rather than on every scrolled pixel.
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    if (recyclerView.childCount > 0) {
                        val centerView = pagerSnapHelper.findSnapView(recyclerView.layoutManager)
                        val lp = centerView?.layoutParams as RecyclerView.LayoutParams
                        // viewLayoutPosition is the card's index in the last layout, which is the
                        // index updateBackground reads from the adapter.
                        val position = lp.viewLayoutPosition
                        updateBackground(position)
                    }
                }
            }
        })

        viewModel.memberLevels.observe(viewLifecycleOwner) { response ->
            if (response.isSuccess) {
                response.data?.let {
                    val type: Type? = object : TypeToken<List<MemberLevelInfo>>() {}.type
                    val memberLevelStr =
                        if (type != null) JsonUtils.gson.adapter<List<MemberLevelInfo>>(type).toJson(it) else null
                    // Writing the fresh list back under the same key makes it the starting list
                    // the next time initMemberList runs.
                    memberLevelStr?.let { listStr ->
                        KeyStore.putString("MEMBER_LEVEL_INFO_LIST", listStr)
                    }

                    // Recomputed before rebinding so the posted scroll below targets the new
                    // list's flagged card.
                    updateDefaultIndex(it)

                    mAdapter.clearData()
                    mAdapter.addData(it)
                    // The adapter's contents are replaced wholesale, and notifyDataSetChanged
                    // rebinds every card.
                    mAdapter.notifyDataSetChanged()
                }
            } else {
                // On failure the index is recomputed from the cards already shown, so
                // defaultPosition still matches them.
                updateDefaultIndex(mAdapter.getData())
            }
            // Posted so the scroll happens after the RecyclerView has laid out the new data.
            mBinding.recyclerView1.post {
                scrollToDefaultItem()
            }
        }

        mBinding.frameLayout1.post {
            // Posted so constraintLayout1 has been measured before its height is copied.
            syncHeaderHeight()
        }

        mBinding.recyclerView1.post {
            // First scroll to the default card, after the first layout pass has run.
            scrollToDefaultItemLater()
        }

        // This listener drives the header fade and also hides the floating window by the same
        // more-than-10-pixel rule.
        mBinding.scroll.setOnScrollChangeListener(
            View.OnScrollChangeListener { v: View?, scrollX: Int, scrollY: Int, oldScrollX: Int, oldScrollY: Int ->
                onHeaderScrolled(v, scrollX, scrollY, oldScrollX, oldScrollY)
                //滑动时隐藏悬浮窗
                val distance = scrollY - oldScrollY
                if (scrollY > 0 && (distance > 10 || distance < -10)) {
                    ComponentBus.with("Float", "hideFloatWindow").callSync()
                }
            }
        )
    }

    private fun updateDefaultIndex(levelList: List<MemberLevelInfo>) {
        // The last card flagged with defaultTag 1 wins. Example: tags [0, 1, 0, 1] give 3, and an
        // empty or unflagged list leaves the old value.
        for (i in levelList.indices) {
            if (levelList[i].defaultTag == 1) {
                defaultPosition = i
            }
        }
    }

    private fun scrollToDefaultItem() {
        val layoutManager = mBinding.recyclerView1.layoutManager as LinearLayoutManager
        // Puts the default card 30dp from the list's start edge. This jump changes no scroll
        // state, so the idle listener does not fire, and the background is updated directly below.
        layoutManager.scrollToPositionWithOffset(
            defaultPosition, dpToPx(30).toInt()
        )

        updateBackground(defaultPosition)
    }

    private fun syncHeaderHeight() {
        val lp = mBinding.frameLayout1.layoutParams
        // Copies constraintLayout1's measured height onto frameLayout1. Before measurement that
        // height is 0.
        lp.height = mBinding.constraintLayout1.measuredHeight
        mBinding.frameLayout1.layoutParams = lp
    }

    fun onHeaderScrolled(
        v: View?, scrollX: Int, scrollY: Int, oldScrollX: Int, oldScrollY: Int
    ) {
        // Fades relativeLayout2 in over the first largeIconSize of scroll, measured after dpToPx.
        // Below that size the alpha is the ratio, and at or past it the alpha is 1. Example:
        // largeIconSize 120 and dpToPx(scrollY) 60 give alpha 0.5.
        if (abs(dpToPx(scrollY)) < viewModel.largeIconSize) {
            mBinding.relativeLayout2.alpha =
                abs(dpToPx(scrollY)) / viewModel.largeIconSize

        } else {
            mBinding.relativeLayout2.alpha =
                (if (abs(dpToPx(scrollY)) >= viewModel.largeIconSize)
                    1.0f
                else 0.0f)
        }
    }

    fun scrollToDefaultItemLater() {
        // Public entry to the same scroll-then-background step; initMemberList posts it for the
        // first layout.
        val layoutManager = mBinding.recyclerView1.layoutManager as LinearLayoutManager
        layoutManager.scrollToPositionWithOffset(
            defaultPosition, dpToPx(30).toInt()
        )
        updateBackground(defaultPosition)
    }

    private fun updateBackground(position: Int) {
        // Pushes the card's page background image and avatar into the view model. position must be
        // a valid adapter index.
        viewModel.inviteText.postValue(mAdapter.getItemAt(position).bgBackgroundImg)
        viewModel.avatarDrawable.postValue(
            ContextCompat.getDrawable(
                AppUtils.getAppContext(), when (mAdapter.getItemAt(position).authCode) {
                    "PRO_LITE" -> {
                        R.drawable.user_avatar_1
                    }

                    "PRO" -> {
                        R.drawable.user_avatar_2
                    }

                    "QZSF" -> {
                        R.drawable.user_avatar_3
                    }

                    else -> {
                        // PRO_LITE, PRO and QZSF each get their own avatar. MINI and any other or
                        // null code get this one.
                        R.drawable.user_avatar_4
                    }

                }
            )!!
        )
    }

    //绘制会员卡按钮并处理点击
    fun drawButton(authCode: String?, textView: TextView, info: ButtonInfo, isOutline: Boolean = false) {
        // Styles a card button from its ButtonInfo. A null text color becomes white. The size
        // argument given to setShapeBackground is 22.4 when the root measures at least 600dp wide
        // and 14.0 otherwise, including before the first measure, when measuredWidth is 0.
        textView.text = info.buttonText
        textView.setTextColor(Color.parseColor(info.buttonTextColor ?: "#ffffff"))
        // In outline mode the fill argument is null and the button's color moves to the later
        // color argument. That argument otherwise gets a fixed dark value.
        textView.setShapeBackground(
            null,
            if (isOutline) null else info.buttonBackgroundColor,
            if (mBinding.root.measuredWidth >= dpToPx(600)) 22.4f else 14.0f,
            null,
            null,
            null,
            null,
            1.0f,
            if (isOutline) info.buttonBackgroundColor else "#181818",
            null, 0, 0, 0f, 0f, 0f
        )
        textView.setOnClickListener {
            // ThrottleGate drops rapid repeat taps. A button with no buttonToAuthType does nothing
            // at all, not even the statistics event.
            if (ThrottleGate.canClick()) {
                lifecycleScope.launch {
                    if (info.buttonToAuthType.isNullOrEmpty()) {
                        return@launch
                    }
                    // call() suspends, so the statistics event below is sent only after the
                    // Authority call returns.
                    ComponentBus.with("Authority", "getGoodsTypeListSuspend").apply {
                        params["showUserRights"] = info.buttonToAuthType
                        params["activity"] = activity as Activity
                    }.call()

                    ComponentBus.with("Statistics", "gioEvent").apply {
                        params["eventId"] = "btnvipCardSubscribe"
                        // Unknown or null auth codes log an empty vipName, and a null button text
                        // logs an empty btnVipName.
                        params["map"] = mutableMapOf(
                            "btnVipName" to (info.buttonText ?: ""),
                            "vipName" to when (authCode) {
                                "PRO_LITE" -> "数据通lite"
                                "PRO" -> "数据通Pro"
                                "MINI" -> "mini"
                                "QZSF" -> "资讯通"
                                else -> ""
                            }
                        )
                    }.callSync()
                }
            }
        }
    }

    private fun onLoginStateChanged(it: Boolean) {
        //登录状态改变则处理角标内容
        if (BubbleManager.bubbleViews.isNotEmpty()) {
            // Badges registered with BubbleManager are reset on every login-state change, with
            // text cleared and images hidden, and then the registry is emptied.
            for (badge in BubbleManager.bubbleViews) {
                if (badge is TextView) {
                    badge.text = ""
                } else if (badge is ImageView) {
                    badge.visibility = View.GONE
                }
            }
            BubbleManager.bubbleViews.clear()
        }

        // Runs for both states. Only a true state goes on to fetch unread counts.
        viewModel.refreshUserState()
        viewModel.loadMemberLevels()

        if (it) {
            // The type "1" and type "2" counts are fetched one after the other in the same
            // coroutine.
            lifecycleScope.launch(Dispatchers.Main) {
                val resultPhone =
                    ComponentBus.with("Message", "getUnReadMessageCountSuspend")
                        .apply { params["msgType"] = "1" }.call()
                if (resultPhone.isSuccess) {
                    // Counts above 9 are shown as "9+". Example: 12 gives "9+" and 5 gives "5". A
                    // count of 0 or a failed call posts false and leaves the old text.
                    if (resultPhone.data != 0) {
                        viewModel.phoneNumber.postValue(
                            if ((resultPhone.data as Int) > 9) {
                                "9+"
                            } else (resultPhone.data as Int).toString()
                        )

                        // The raw, uncapped count is kept in viewModel.position.
                        viewModel.position = resultPhone.data as Int

                        viewModel.subscribeFlag.postValue(true)
                        // Sets BubbleManager's shared first unread flag, which
                        // onMessageCountChanged can clear later.
                        BubbleManager.unreadFirstLive.postValue(true)
                    } else {
                        viewModel.subscribeFlag.postValue(false)
                    }
                } else {
                    viewModel.subscribeFlag.postValue(false)
                }

                val resultBadge =
                    ComponentBus.with("Message", "getUnReadMessageCountSuspend")
                        .apply { params["msgType"] = "2" }.call()
                if (resultBadge.isSuccess) {
                    if (resultBadge.data != 0) {
                        viewModel.nickname.postValue(
                            if ((resultBadge.data as Int) > 9) {
                                "9+"
                            } else (resultBadge.data as Int).toString()
                        )
                        // The raw type-2 count is kept in pageIndex, which onMessageCountChanged
                        // reads to show one less.
                        viewModel.pageIndex = resultBadge.data as Int

                        viewModel.loginFlag.postValue(true)
                        BubbleManager.unreadSecondLive.postValue(true)
                    } else {
                        viewModel.loginFlag.postValue(false)
                    }
                } else {
                    viewModel.loginFlag.postValue(false)
                }
            }
        }
    }

    private fun initIntegralData() {
        // Reads the integralGroup JSON from app info. A null app info or an empty string leaves
        // the row as laid out.
        val integralJsonStr = LibInitializer.getAppInfo()?.optString("integralGroup", "")
        if (integralJsonStr.isNullOrEmpty()) {
            return
        } else {
            val integralInfoType: Type? = object : TypeToken<IntegralInfo>() {}.type
            val integralInfo: IntegralInfo? =
                if (integralInfoType != null) JsonUtils.gson.adapter<IntegralInfo>(integralInfoType).fromJson(integralJsonStr) else null
            if (integralInfo != null) {
                // Visibility is posted as soon as the config parses, even when the button list is
                // rejected below.
                viewModel.integralVisible.postValue(integralInfo.isShow)
                val integralList = integralInfo.integralBtnList
                // Indices 0 to 2 are read below, so any size other than 3 stops here.
                if (integralList == null || integralList.isEmpty() || integralList.size != 3) {
                    return
                }
                // Stored for the title fallbacks in onResume and bindIntegralText.
                integralTitle = integralList[0].name
                mBinding.appCompatTextView2.text = integralTitle
                mBinding.appCompatTextView4.text = integralList[1].name
                mBinding.appCompatTextView1.text = integralList[2].name

                // The theme is sampled once per call. Only ThemeColors.Night selects the nig
                // fields, and any other value selects the lig fields.
                val characteristicType = ThemeState.value

                val firstImageURL = if (characteristicType == ThemeColors.Night) {
                    integralList[0].nigIcon
                } else {
                    integralList[0].ligIcon
                }
                val secondImageURL = if (characteristicType == ThemeColors.Night) {
                    integralList[1].nigIcon
                } else {
                    integralList[1].ligIcon
                }
                val thirdImageURL = if (characteristicType == ThemeColors.Night) {
                    integralList[2].nigIcon
                } else {
                    integralList[2].ligIcon
                }

                val firstColor = if (characteristicType == ThemeColors.Night) {
                    integralList[0].nigFontColor
                } else {
                    integralList[0].ligFontColor
                }
                val secondColor = if (characteristicType == ThemeColors.Night) {
                    integralList[1].nigFontColor
                } else {
                    integralList[1].ligFontColor
                }
                val thirdColor = if (characteristicType == ThemeColors.Night) {
                    integralList[2].nigFontColor
                } else {
                    integralList[2].ligFontColor
                }

                // Color.parseColor needs a valid color string such as "#RRGGBB".
                mBinding.appCompatTextView2.setTextColor(Color.parseColor(firstColor))
                mBinding.appCompatTextView4.setTextColor(Color.parseColor(secondColor))
                mBinding.appCompatTextView1.setTextColor(Color.parseColor(thirdColor))

                // Each icon loads as a bitmap through Glide bound to the activity, and each has
                // its own fallback drawable if loading fails.
                Glide.with(requireActivity()).asBitmap().load(firstImageURL)
                    .error(R.drawable.app_place)
                    .into(mBinding.appCompatImageView2)
                Glide.with(requireActivity()).asBitmap().load(secondImageURL)
                    .error(R.drawable.app_consumption)
                    .into(mBinding.appCompatImageView3)
                Glide.with(requireActivity()).asBitmap().load(thirdImageURL)
                    .error(R.drawable.ic_integral_history)
                    .into(mBinding.appCompatImageView1)

                // Each tap checks its entry's url at tap time, and an empty url makes the tap do
                // nothing. linearLayout2, imageView4 and linearLayout1 map to entries 0, 1 and 2.
                mBinding.linearLayout2.setOnClickListener {
                    lifecycleScope.launch {
                        if (!integralList[0].url.isNullOrEmpty()) {
                            openIntegralItem(integralList[0])
                        }
                    }
                }

                mBinding.imageView4.setOnClickListener {
                    lifecycleScope.launch {
                        if (!integralList[1].url.isNullOrEmpty()) {
                            openIntegralItem(integralList[1])
                        }
                    }
                }

                mBinding.linearLayout1.setOnClickListener {
                    lifecycleScope.launch {
                        if (!integralList[2].url.isNullOrEmpty()) {
                            openIntegralItem(integralList[2])
                        }
                    }
                }
            }
        }
    }

    private fun openIntegralItem(buttonInfo: com.zenmenix.android.component_setting.integral.ButtonInfo) {

        // Callers reach this only with a non-empty url, so toString yields that url.
        ComponentBus.with("Router", "startPage").apply {
            params["activity"] = requireActivity()
            params["url"] = buttonInfo.url.toString()
            params["id"] = "-1"
            params["article_type"] = 6
        }.callSync()

        ComponentBus.with("Statistics", "gioEvent").apply {
            params["eventId"] = "jfEntryClick"
            // name and url are added to the event map only when they are non-null.
            params["map"] = HashMap<String, String>().apply {
                buttonInfo.name?.let {
                    put("jfEntryName", it)
                }
                buttonInfo.url?.let {
                    put("jfEntryUrl", it)
                }
            }
        }.callSync()
    }

    private fun loadMemberCharge() {
        // A null app info leaves the member-charge block untouched; nothing is posted.
        val appInfo = LibInitializer.getAppInfo()
        if (appInfo != null) {
            val memberChargeJsonStr = appInfo.optString("memberCharge", "")
            if (memberChargeJsonStr.isNullOrEmpty()) {
                // An empty config hides the block. A config that parses to null leaves it as it
                // is.
                viewModel.memberChargeVisible.postValue(false)
            } else {
                val chargeInfoType: Type? = object : TypeToken<MemberChargeInfo>() {}.type
                val chargeInfo: MemberChargeInfo? =
                    if (chargeInfoType != null) JsonUtils.gson.adapter<MemberChargeInfo>(chargeInfoType).fromJson(memberChargeJsonStr) else null

                if (chargeInfo != null) {
                    // Hands the parsed info to the layout's binding variable.
                    mBinding.setMemberChargeInfo(chargeInfo)

                    // ScreenUtils.isPad chooses the tablet background image instead of the phone
                    // one.
                    val chargeUrl = if (ScreenUtils.isPad(requireActivity())) {
                        chargeInfo.padBackgroundImg
                    } else {
                        chargeInfo.backgroundImg
                    }

                    Glide.with(requireActivity()).asBitmap().load(
                        chargeUrl
                    )
                        .into(mBinding.imageView11)
                }
            }
        }
    }

    private fun onMessageCountChanged(it: Int?) {
        // Only codes 10001, 10002 and 10003 act; any other value, including null, is ignored.
        when (it) {
            10001 -> {
                if (viewModel.pageIndex > 0) {
                    // Shows one less than pageIndex, capped as "9+". Example: pageIndex 4 shows
                    // "3", and 11 gives count 10, which shows "9+".
                    val count = viewModel.pageIndex - 1
                    viewModel.nickname.postValue(
                        if (count > 9) "9+"
                        else count.toString()
                    )
                } else {
                    return
                }
            }

            10002 -> {
                // Clears the second unread flag both in the view model and in BubbleManager; 10003
                // does the same for the first.
                viewModel.loginFlag.postValue(false)
                BubbleManager.unreadSecondLive.postValue(false)
            }

            10003 -> {
                viewModel.subscribeFlag.postValue(false)
                BubbleManager.unreadFirstLive.postValue(false)
            }
        }
    }

    /**--------------------------------------------事件发送处理----------------------------------------------**/
    fun onClickBack() {
        lifecycleScope.launch(Dispatchers.Main) {
            activity?.let {
                it.finish()
                // Applied right after finish so the closing transition uses the pop animations the
                // activity was opened with.
                ActivityNavigator.applyPopAnimationsToPendingTransition(it)
            }
        }
    }

    fun onClickPurchasingOptions() {
        ComponentBus.with("Statistics", "umEvent").apply {
            params["eventId"] = "PurchasingOptions"
        }.callSync()

        lifecycleScope.launch {
            // OnClickBuy()() builds the object and then calls its invoke operator inside the
            // coroutine.
            OnClickBuy()()
        }
        // Shown right away, while the coroutine above may still be running.
        BubbleManager.showBubble(
            mBinding.myBuyBubble, mBinding.myBuyBubbleText, 4
        )
    }

    fun onClickContact() {
        lifecycleScope.launch {
            ComponentBus.with("Content", "showContent").apply {
                interceptors.add("LoginInterceptor")
                params["activity"] = requireActivity()
                params["target"] = "outline"
                params["url"] = "https://files.example/appchannel/bianjibu/Editorial_office.html"
                params["isShowMoreAction"] = false
                params["isCanGoBack"] = true
            }.call()
        }
    }

    fun openUrl(url: String?) {
        ComponentBus.with("Router", "urlResolve").apply {
            params["activity"] = requireActivity()
            // A null or empty url sends the Router call with no url param at all.
            if (!url.isNullOrEmpty()) params["url"] = url
        }.callSync()
    }

    fun onClickFeedback() {
        lifecycleScope.launch {
            ComponentBus.with("Feedback", "showFeedbackPage")
                .call()
            // Shown only after the feedback call returns, because call() suspends first; help,
            // messages, attention and purchased follow the same order.
            BubbleManager.showBubble(
                mBinding.feedbackBubble, mBinding.feedbackBubbleText, 8
            )

        }
    }

    fun onClickHelp() {
        ComponentBus.with("Statistics", "umEvent").apply {
            // Logged before the coroutine starts, so it is sent even if opening the page fails.
            params["eventId"] = "HelpCenterClick"
        }.callSync()
        lifecycleScope.launch {
            ComponentBus.with("Content", "showContent").apply {
                interceptors.add("LoginInterceptor")
                params["activity"] = requireActivity()
                params["target"] = "outline"
                params["url"] = "https://corp.example/m/help"
                params["isShowMoreAction"] = true
                params["isCanGoBack"] = true
            }.call()
            BubbleManager.showBubble(
                mBinding.helpBubble, mBinding.helpBubbleText, 7
            )
        }
    }

    fun onClickLogin() {
        lifecycleScope.launch {
            OnClickLoginCx()()
        }
    }

    fun onClickUserInfo() {
        lifecycleScope.launch {
            OnClickUserInfo()()
        }
    }

    fun onClickMyOrder() {
        lifecycleScope.launch {
            OnClickHistory()()
        }
    }

    fun onClickInvitation(invitationUrl: String?, isInvitationLogin: String?) {
        BubbleManager.showBubble(
            mBinding.invitationBubble, mBinding.invitationBubbleText, 6
        )

        // Login is forced only when loginState is explicitly false and the entry requires it with
        // "1". A null state or any other flag goes to the URL resolver, without a url param when
        // it is empty.
        if (viewModel.loginState.value == false && isInvitationLogin == "1") {
            ComponentBus.with("Usercenter", "showLoginPage")
                .callSync()
        } else {
            ComponentBus.with("Router", "urlResolve").apply {
                params["activity"] = requireActivity()
                if (!invitationUrl.isNullOrEmpty()) {
                    params["url"] = invitationUrl
                }
            }.callSync()
        }
    }

    fun onClickRights() {
        lifecycleScope.launch {
            OnClickLoginCx()()
        }
    }

    fun onClickUrlEntry(rightUrl: String?) {
        lifecycleScope.launch {
            OnClickMemberCharge(rightUrl)()
        }
    }

    fun onClickMsg() {
        lifecycleScope.launch {
            ComponentBus.with("Message", "showMessagePage")
                .call()

            BubbleManager.showBubble(
                mBinding.myMsgBubble, mBinding.myMsgBubbleText, 1
            )
        }
    }

    fun onClickMyAttention() {
        lifecycleScope.launch {
            ComponentBus.with("Focus", "showFocusPage").call()

            BubbleManager.showBubble(
                mBinding.myAttentionBubble, mBinding.myAttentionBubbleText, 2
            )
        }
    }

    fun onClickMyCollection() {
        lifecycleScope.launch {
            OnClickMyCollect()()
        }
    }

    fun onClickMyHistory() {
        lifecycleScope.launch {
            ShowCommentPage()()
        }
    }

    fun onClickMyDownload() {
        lifecycleScope.launch {
            ShowDownloadPage()()
        }
    }

    fun onClickMyPlaylist() {
        lifecycleScope.launch {
            ComponentBus.with("Fm", "showPlayList").apply {
                params["activity"] = activity as Activity
            }.call()
        }
    }

    fun onClickPurchased() {
        ComponentBus.with("Statistics", "umEvent").apply {
            params["eventId"] = "PurchasedProductClick"
        }.callSync()
        lifecycleScope.launch {
            ComponentBus.with("Bought", "showBoughtPage")
                .call()

            BubbleManager.showBubble(
                mBinding.myPurchasedBubble, mBinding.myPurchasedBubbleText, 3
            )
        }
    }

    fun onClickAccountManage() {
        SettingComponent.showAccountManage(requireActivity())
    }

    fun onClickSetting() {
        BubbleManager.showBubble(
            mBinding.settingBubble, mBinding.settingBubbleText, 9
        )

        // Animations are given as enter, exit, popEnter and popExit. addToBackStack lets Back undo
        // the replace and restore this fragment.
        parentFragmentManager.beginTransaction().setCustomAnimations(
            R.anim.slide_in, R.anim.fade_out, R.anim.fade_in, R.anim.slide_out
        ).addToBackStack(OptionsFragment::class.java.simpleName).replace(R.id.fragment_layout, OptionsFragment())
            .commit()
    }

    fun refreshMemberData() {
        lifecycleScope.launch {
            OnClickUserInfo()()
        }
    }

    fun onClickMyWelfare(welfareUrl: String?, isWelfareLogin: String?) {
        BubbleManager.showBubble(
            mBinding.myWelfareBubble, mBinding.myWelfareBubbleText, 5
        )
        // Sets the statistics variable on every tap, before the login gate below.
        ComponentBus.with("Statistics", "setGioEvar").apply {
            params["eventId"] = "subscriberEntry_evar"
            params["value"] = "我的页我的权限"
        }.callSync()

        // Same login gate as onClickInvitation.
        if (viewModel.loginState.value == false && isWelfareLogin == "1") {
            ComponentBus.with("Usercenter", "showLoginPage")
                .callSync()
        } else {
            ComponentBus.with("Router", "urlResolve").apply {
                params["activity"] = requireActivity()
                if (!welfareUrl.isNullOrEmpty()) {
                    params["url"] = welfareUrl
                }
            }.callSync()
        }
    }

    /**
     * Wraps a suspend component call in an invoke operator so callers write ShowCommentPage()()
     * inside a coroutine; onClickMyHistory uses it.
     */
    class ShowCommentPage {
        suspend operator fun invoke() {
            ComponentBus.with("Comment", "showCommentPage").call()
        }
    }

    /**
     * Same invoke pattern for the download page, used by onClickMyDownload.
     */
    class ShowDownloadPage {
        suspend operator fun invoke() {
            ComponentBus.with("Download", "showDownloadPage").call()
        }
    }
}
