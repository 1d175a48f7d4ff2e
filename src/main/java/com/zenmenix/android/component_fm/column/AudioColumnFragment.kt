/*
 * Shows an audio column page from a URL argument: it asks the view model whether the column is
 * already in the play list and loads the column data. Once the data arrives it fills the header
 * LiveData, reports page statistics and builds a tab pager. Login, statistics, sharing, poster and
 * payment work goes through component bus requests named by component and action, with parameters
 * placed in the request's map. The loaded ColumnInfo is cached in columnInfo and read later by the
 * subscribe, share, poster and purchase handlers. The fragment itself is handed to the binding, so
 * the layout can reach its public click handlers.
 */
package com.zenmenix.android.component_fm.column

import android.app.Activity
import android.graphics.Typeface
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import android.widget.Toast
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.viewModels
import androidx.lifecycle.LiveData
import androidx.lifecycle.lifecycleScope
import androidx.navigation.ActivityNavigator
import androidx.viewpager2.widget.ViewPager2
import utils.InputValidationUtils as ApiCodes
import cn.britelor.component_bus.ComponentBus as Bus
import com.zenmenix.android.component_fm.column.service.ColumnInfo
import com.zenmenix.android.lib_core.api.ApiResult
import com.zenmenix.android.lib_core.base.BaseFragmentExtendStatus
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import app.binding2.AudioColumnBinding
import app.binding2.TextItemBinding
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import org.json.JSONObject
import resources.R
import app.util.ToastUtils
import app.audio.tracking.AudioTrackingJson
import app.util.AppUtils
import audio.column.viewmodel.AudioColumnViewModel
import audio.column.viewmodel.ColumnPagerAdapter

class AudioColumnFragment : BaseFragmentExtendStatus() {
  private lateinit var mBinding: AudioColumnBinding
  private val viewModel: AudioColumnViewModel by viewModels()
  private lateinit var tabMediator: TabLayoutMediator
  private lateinit var itemBinding: TextItemBinding
  /**
   * Last successfully loaded column. It is null until columnInfoResult delivers data, and a later
   * failed load leaves the previous value in place.
   */
  private var columnInfo: ColumnInfo? = null
  /**
   * Kept so that setupViewPager can unregister the previous callback before it registers a new one
   * when column data arrives again.
   */
  private var pageChangeCallback: ViewPager2.OnPageChangeCallback? = null

  companion object {
    /**
     * The URL is stored under the "url" key and may be null; onViewCreated reads it back and
     * passes it unchanged to both queries.
     */
    fun newInstance(url: String?): AudioColumnFragment {
      return AudioColumnFragment().apply {
        arguments = Bundle().apply {
          putString("url", url)
        }
      }
    }
  }

  /**
   * Hands the coordinator layout to the base class as the content group; mBinding must already be
   * inflated, so this works only after onCreateView.
   */
  override fun getContentGroup(): ViewGroup {
    return mBinding.coordinatorLayout
  }

  override fun onCreateView(
      inflater: LayoutInflater,
      container: ViewGroup?,
      savedInstanceState: Bundle?
  ): View {
    mBinding = DataBindingUtil.inflate<AudioColumnBinding>(
        inflater, R.layout.component_fm_audio_column_fragment, container, false
    ).apply {
      fragment = this@AudioColumnFragment
      setViewModel(this@AudioColumnFragment.viewModel)
      // With a lifecycle owner set, LiveData values bound in the layout update the views while the
      // fragment is alive.
      lifecycleOwner = this@AudioColumnFragment
    }
    return mBinding.root
  }

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    super.onViewCreated(view, savedInstanceState)
    // Status views are hidden and the loading layout is shown before the first query; they stay
    // until columnInfoResult calls showContent.
    hideStatusViews()
    val url = arguments?.getString("url")
    showLoadingLayout()
    viewModel.queryIsAdd(url)

    viewModel.addPlayListResult.observe(viewLifecycleOwner) { playListResult ->
      if (playListResult.isSuccess && playListResult.data != null) {
        // Only the exact string "1" in total counts as already added. In that case isSelected
        // becomes true and the follow button is disabled.
        val inPlayList = "1" == playListResult.data!!.total
        viewModel.isSelected.postValue(inPlayList)
        mBinding.followText.isEnabled = !inPlayList
      }
    }

    // The column is requested only from this observer, so each isLogin emission reloads it with
    // the same url.
    viewModel.isLogin.observe(viewLifecycleOwner) {
      viewModel.getColumnData(url)
    }

    // The authority call yields a LiveData only on success. Each emission re-runs showSubs with
    // the cached column, which passes nulls if the column has not loaded yet.
    val powerResult = Bus.with("Authority", "getPowerLiveData").callSync()
    if (powerResult.isSuccess) {
      (powerResult.data as LiveData<String>?)?.observe(viewLifecycleOwner) {
        viewModel.showSubs(
            columnInfo?.subject?.attr,
            columnInfo?.subject?.productCodeList,
            columnInfo?.subject?.fee_content_id
        )
      }
    }

    // showContent runs on every result, whether it succeeded or failed.
    viewModel.columnInfoResult.observe(viewLifecycleOwner) { columnInfoApiResult ->
      showContent()
      if (columnInfoApiResult.isSuccess && columnInfoApiResult.data != null) {
        // Must be set before reportStatistics, because that method reads columnInfo rather than
        // info.
        columnInfo = columnInfoApiResult.data!!
        val info = columnInfoApiResult.data!!
        viewModel.title.postValue(info.subject?.name)
        viewModel.subtitle.postValue(info.subject?.summary)
        // desc carries the picture URL; onClickShare and generatePoster offer the generated-image
        // option only when it is non-empty.
        viewModel.desc.postValue(info.subject?.picurl)
        viewModel.showSubs(
            info.subject?.attr,
            info.subject?.productCodeList,
            info.subject?.fee_content_id
        )
        // Set with value rather than postValue, so the current column is visible at once on the
        // companion LiveData.
        AudioColumnViewModel.currentColumn.value = info
        reportStatistics()
        // Runs on every successful result; setupViewPager removes the previous mediator and
        // callback itself.
        setupViewPager()
      } else {
        mBinding.followText.visibility = View.GONE
        mBinding.toolbarLayout.visibility = View.GONE
        // The retry action removes the error layout, shows loading again and repeats the column
        // request with the same url.
        showErrorLayout {
          removeErrorLayout()
          showLoadingLayout()
          viewModel.getColumnData(url)
        }
      }
    }

    viewModel.addResult.observe(viewLifecycleOwner) {
      dismissLoadingDialog()
      // Success is judged from the response code through ApiCodes. The loading dialog is always
      // dismissed, but a failure with a null or empty msg shows no toast.
      if (ApiCodes.isSuccess(it.code)) {
        viewModel.isSelected.postValue(true)
        ToastUtils.show(R.drawable.ic_toast_success, getString(R.string.add_play_list_success), Toast.LENGTH_SHORT, Gravity.CENTER)
      } else if (!it.msg.isNullOrEmpty()) {
        ToastUtils.show(R.drawable.ic_toast_error, it.msg, Toast.LENGTH_SHORT, Gravity.CENTER)
      }
    }

    // Only false changes the follow button's icon to the subscribed drawable; onClickSub posts
    // false after a purchase with code 0.
    viewModel.checkedState.observe(viewLifecycleOwner) {
      if (!it) {
        mBinding.followText.setCompoundDrawablesWithIntrinsicBounds(
            ContextCompat.getDrawable(AppUtils.getAppContext(), R.drawable.ic_subscribed), null, null, null
        )
      }
    }
  }

  private fun setupViewPager() {
    val fragmentManager = childFragmentManager
    val fragmentLifecycle = lifecycle
    val pagerAdapter = ColumnPagerAdapter(fragmentManager, fragmentLifecycle)
    mBinding.viewPager.adapter = pagerAdapter
    // Removing the old callback and detaching the old mediator before attaching new ones keeps
    // repeated calls from stacking listeners on the same pager.
    pageChangeCallback?.let { mBinding.viewPager.unregisterOnPageChangeCallback(it) }
    if (::tabMediator.isInitialized) {
      tabMediator.detach()
    }
    val callback = object : ViewPager2.OnPageChangeCallback() {
      // Restyles the tabs on each page change. The selected tab gets a bold title and a visible
      // icon; the others get a normal title and an invisible icon that still keeps its space.
      override fun onPageSelected(position: Int) {
        super.onPageSelected(position)
        val tabCount = mBinding.tabLayout.tabCount
        for (i in 0..tabCount) {
          mBinding.tabLayout.getTabAt(i)?.let {
            val customView = it.customView
            val textViewTitle = customView?.findViewById<TextView>(R.id.title)
            val icon = customView?.findViewById<ImageView>(R.id.icon)
            if (position == i) {
              textViewTitle?.typeface = Typeface.DEFAULT_BOLD
              icon?.visibility = View.VISIBLE
            } else {
              textViewTitle?.typeface = Typeface.DEFAULT
              icon?.visibility = View.INVISIBLE
            }
          }
        }
      }
    }
    pageChangeCallback = callback
    mBinding.viewPager.registerOnPageChangeCallback(callback)
    // The mediator calls configureTab once for each adapter position to build that tab's custom
    // view.
    val strategy = TabLayoutMediator.TabConfigurationStrategy { tab, position ->
      configureTab(tab, position)
    }
    tabMediator = TabLayoutMediator(mBinding.tabLayout, mBinding.viewPager, strategy)
    tabMediator.attach()
  }

  private fun configureTab(tab: TabLayout.Tab, position: Int) {
    // Each call inflates a fresh tab view, and itemBinding keeps only the most recent one.
    // tabNames needs an entry for every adapter position.
    itemBinding = DataBindingUtil.inflate<TextItemBinding>(
        layoutInflater, R.layout.component_fm_column_tab_item_layout, null, false
    ).apply {
      setData(viewModel)
      lifecycleOwner = this@AudioColumnFragment
      setText(viewModel.tabNames[position])
      // Tab 0 is styled as selected up front because the page callback styles tabs only when a
      // page is selected.
      if (position == 0) {
        titleView.typeface = Typeface.DEFAULT_BOLD
        icon.visibility = View.VISIBLE
      }
    }
    tab.setCustomView(itemBinding.root)
  }

  override fun onBackPressed() {
    onClickBack()
  }

  /**
   * Sends two synchronous statistics calls: page variables with the activity and a JSON of the
   * column name and id, then a page start. For a column named Jazz, pageName becomes "FM-Jazz".
   * With no cached column the JSON stays empty and pageName is unset; a null subject name throws
   * at the !! operator.
   */
  private fun reportStatistics() {
    val bus = Bus
    val request = bus.with("Statistics", "setGioPageVariable")
    val json = JSONObject().apply {
      columnInfo?.let {
        put(
            "articleChannelName_pvar", it.subject?.name!!
        )
        // A null subject or id is sent as the text "null".
        put("articleChannelId_pvar", it.subject?.id.toString())
      }
    }
    request.params["activity"] = requireActivity()
    request.params["json"] = json
    request.callSync()

    // 更新当前页面PV统计埋点
    bus.with("Statistics", "pageStart").apply {
      columnInfo?.let {
        params["pageName"] = "FM-${it.subject?.name!!}"
      }
      callSync()
    }
  }

  private fun generatePoster(
      id: String,
      sourceId: String
  ) {
    val request = Bus.with("Poster", "generatePoster")
    request.params["id"] = id
    request.params["sourceId"] = ""
    request.params["isRedpack"] = false
    request.params["share_type"] = 14
    request.params["isCanGreate"] = viewModel.desc.value?.isNotEmpty() == true
    request.params["isFormContent"] = true
    request.params["isShotScreen"] = false
    request.params["fragmentManager"] = childFragmentManager
    // The share callback logs a shareImageToChannel event only when the result succeeded, and it
    // sends sourceId as the topic title.
    request.params["shareCallback"] = { apiResult: ApiResult<Unit>, channelName: String, _: String ->
      if (apiResult.isSuccess) {
        val eventRequest = Bus.with("Statistics", "event")
        eventRequest.params["eventId"] = "shareImageToChannel"
        eventRequest.params["map"] = mutableMapOf<String, Any>(
            "topicId_var" to id,
            "topicTitle_var" to sourceId,
            "imageShareChannelName_var" to channelName,
            "imageShareEntry_var" to "生成图片按钮",
            "sharingMethod" to "FM专题分享",
        )
        eventRequest.callSync()
      }
    }
    request.callSync()
  }

  /**
   * Returns at once when the column is already selected. When the user is logged in, it shows a
   * non-cancelable loading dialog and asks the view model to add the column; the addResult
   * observer dismisses that dialog. Otherwise it opens the login page.
   */
  fun onClickSubscribe() {
    if (viewModel.isSelected.value == true) {
      return
    }
    val bus = Bus
    if (bus.with("Usercenter", "isLogin").callSync().data == true) {
      showLoadingDialog(cancelable = false)
      columnInfo?.let {
        viewModel.addColumnToPlayList(
          it.subject?.id.toString(),
          it.subject?.name!!
        )
      }

    } else {
      bus.with("Usercenter", "showLoginPage").callSync()
    }
  }

  /**
   * Finishes the host activity on the main thread and applies the navigation pop animations to the
   * pending transition; onBackPressed also routes here.
   */
  fun onClickBack() {
    lifecycleScope.launch(Dispatchers.Main) {
      activity?.apply {
        finish()
        ActivityNavigator.applyPopAnimationsToPendingTransition(this)
      }
    }
  }

  fun onClickShare() {
    lifecycleScope.launch {
      val request = Bus.with("Share", "showShareDialog")

      // Platforms are listed in a fixed order, with GeneratedImage inserted before Email only when
      // desc is non-empty. With an empty desc the list is Wechat, WechatMoments, SinaWeibo, QQ,
      // Email, More.
      val platforms = mutableListOf("Wechat",
          "WechatMoments",
          "SinaWeibo",
          "QQ",)
      val desc = viewModel.desc.value
      if(desc?.isNotEmpty() == true){
        platforms.add("GeneratedImage")
      }
      platforms.add("Email")
      platforms.add("More")
      request.params["platforms"] = platforms
      val id = columnInfo?.subject?.id
      request.params["id"] = id.toString()
      request.params["shareType"] = 14
      request.params["fragmentManager"] = childFragmentManager
      request.params["redPacket"] = 0

      // Choosing GeneratedImage hands off to generatePoster with the column id and name as text;
      // other channels need nothing more here.
      request.params["shareCallback"] = { _: ApiResult<Unit>, channelName: String ->
        if(channelName == "GeneratedImage"){
          generatePoster(columnInfo?.subject?.id.toString(),columnInfo?.subject?.name.toString())
        }
      }

      // Logs a shareToChannel event for any clicked channel, using the cached column's id and name
      // converted to text.
      request.params["onShareClick"] = { channelName: String ->
        val eventRequest = Bus.with("Statistics", "event")
        eventRequest.params["eventId"] = "shareToChannel"
        eventRequest.params["map"] = mutableMapOf<String, Any>(
            "topicId_var" to columnInfo?.subject?.id.toString(),
            "topicTitle_var" to columnInfo?.subject?.name.toString(),
            "sharechannelName_var" to channelName,
            "sharingMethod" to "FM专题分享",
        )
        eventRequest.callSync()
      }

      request.call()
    }
  }

  fun onClickSub() {
    lifecycleScope.launch {
      val bus = Bus
      val request = bus.with("Usercenter", "isLogin")
      // When the login call does not return true, the login page opens and no purchase flow
      // starts.
      val response = request.call()
      if (response.data != true) {
        bus.with("Usercenter", "showLoginPage").call()  // 登录
      } else {
        val showProductSelectRequest = Bus.with("Pay", "showProductSelect")
        showProductSelectRequest.params["activity"] = activity as Activity
        // Product selection receives the column's product codes, with its id as text in three
        // positions.
        showProductSelectRequest.params["productInfo"] = AudioTrackingJson.buildSubscribeParamsJsonLegacy(
          columnInfo?.subject?.productCodeList,
          columnInfo?.subject?.id.toString(),
          columnInfo?.subject?.id.toString(),
          columnInfo?.subject?.id.toString(),
          158,
          1059,
          "fm_clumPage"
        )
        val rs = showProductSelectRequest.call()
        // On success the returned LiveData is observed. A result with code 0 sets checkedState to
        // false, updates the subscribe state and posts a purchase success message.
        if (rs.isSuccess) {
          (rs.data as LiveData<ApiResult<Any?>>?)?.observe(viewLifecycleOwner) { productInfoSelectApiResult  ->
            if(productInfoSelectApiResult.code ==0){
                viewModel.checkedState.postValue(false)
                viewModel.updateSubscribeState(5, -1)
                viewModel.message.postValue(
                        AppUtils.getAppContext().getString(R.string.purchase_success))
            }
          }
        }
        // The subscriber-entry variable is sent whether or not product selection succeeded; its
        // value is left unset when no column is cached.
        val evarRequest = Bus.with("Statistics", "setGioEvar")
        evarRequest.params["eventId"] = "subscriberEntry_evar"
        columnInfo?.let {
          evarRequest.params["value"] = "音频栏目购买${it.subject?.name!!}"
        }
        evarRequest.callSync()
      }
    }
  }
}
