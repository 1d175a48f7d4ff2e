/*
 * Shows a weekly issue's detail in a two-page ViewPager2 and toggles a top-right download icon
 * based on the loaded data and a download-permission query. onCreateView reads the "id" and
 * "isCatalogue" arguments and wires up the pager. onViewCreated then starts the load and observes
 * the view model's detail LiveData, whose result drives onDetailResult. That handler removes the
 * loading layout, records isDownloadable and, on a first visit, shows a short-lived tip dialog
 * kept in downloadDialog so that page changes and onDestroy can dismiss it.
 */
package com.zenmenix.android.component_weekly.fragment

import android.app.Dialog
import android.os.Bundle
import android.text.TextUtils
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.view.WindowManager
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.viewpager2.widget.ViewPager2
import app.DialogStyles
import app.storage.PreferenceStore
import app.weekly.WeeklyDetailViewModel
import app.weekly2.WeeklyDetailPagerAdapter
import cn.britelor.component_bus.ComponentBus
import com.zenmenix.android.component_weekly.info.WeeklyDetailInfo
import com.zenmenix.android.lib_core.api.ApiResult
import com.zenmenix.android.lib_core.base.BaseFragmentExtendStatus
import com.growingio.android.sdk.autoburry.VdsAgent
import weekly.databinding.DetailBinding
import weekly.databinding.WeeklyDetailBinding
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import weekly.LayoutIds
import weekly.WeeklyUtils

class WeeklyDetailFragment : BaseFragmentExtendStatus("WeeklyDetailFragment") {
    private lateinit var binding: WeeklyDetailBinding
    private var downloadDialog: Dialog? = null
    /**
     * Set from the "isCatalogue" argument; when true the pager opens on page 1 and the icon may be
     * shown as soon as data arrives.
     */
    private var isCatalogue: Boolean = false
    /**
     * Derived in onDetailResult and read by the page-change callback; it stays false until a
     * successful result with data arrives.
     */
    private var isDownloadable: Boolean = false
    val viewModel: WeeklyDetailViewModel by viewModels()
    /**
     * Preference key read with a default of true, so the tip dialog keeps appearing until this key
     * has once been written false.
     */
    private val FIRST_VISIT_KEY = "isfirst_visitingWeeklyDetail_5"
    /**
     * A null or empty id makes loadDetail do nothing and makes onClickDownload send no id.
     */
    private var weeklyId: String? = ""

    override fun onBackPressed() {
        // Finishes the host activity after the base class has handled back.
        super.onBackPressed()
        requireActivity().finish()
    }

    companion object {
        fun newInstance(bundle: Bundle): WeeklyDetailFragment {
            val fragment = WeeklyDetailFragment()
            fragment.arguments = bundle
            return fragment
        }
    }

    fun finishActivity() {
        requireActivity().finish()
    }

    fun dismissDialog() {
        // Does nothing when no dialog was created or it is already hidden; an exception from
        // dismiss is printed, not rethrown.
        downloadDialog?.apply {
            if (isShowing) {
                try {
                    dismiss()
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
        }
    }

    fun loadDetail() {
        weeklyId?.apply {
            // Only a non-empty id shows the loading layout and asks the view model to load;
            // otherwise the screen is left as it is.
            if (isNotEmpty()) {
                showLoadingLayout()
                viewModel.loadDetail(this)
            }
        }

    }

    fun refreshDetail() {
        loadDetail()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = DataBindingUtil.inflate(inflater, LayoutIds.weeklyDetail, container, false)
        binding.lifecycleOwner = this
        binding.setFragment(this)
        binding.setViewModel(viewModel)
        // Both arguments must be read before setupViewPager, which uses isCatalogue to pick the
        // start page.
        weeklyId = arguments?.get("id") as String?
        isCatalogue = arguments?.get("isCatalogue") as Boolean
        setupViewPager()
        return binding.root
    }

    override fun onDestroy() {
        super.onDestroy()
        WeeklyUtils.sendWeBankData()
        dismissDialog()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        registerBackPressed()
        // The load is requested here, but its result arrives only through detailLiveData observed
        // below.
        refreshDetail()
        viewModel.checkWeeklyPower()
        viewModel.hasPower.observe(viewLifecycleOwner){
            // The power result is copied into a field on the view model's companion, not kept on
            // this instance.
            WeeklyDetailViewModel.nightMode = it
        }
        // detailLiveData lives on the companion, so it is shared across instances; observing with
        // viewLifecycleOwner limits delivery to this view's lifetime.
        WeeklyDetailViewModel.detailLiveData.observe(viewLifecycleOwner) {
            onDetailResult(it)
        }
    }

    private fun onDetailResult(it: ApiResult<WeeklyDetailInfo>?) {
        // A null result is ignored; a failed result or an empty showList shows the error view,
        // whose retry calls loadDetail again.
        if (it != null) {
            if (it.isSuccess) {
                val data = it.data
                if (data != null) {
                    removeLoadingLayout()
                    // Download is allowed unless isDownload is exactly "0": for example null, ""
                    // or "1" give true, while "0" gives false and hides the icon.
                    if (TextUtils.isEmpty(data.isDownload) || "0" != data.isDownload) {
                        isDownloadable = true
                    }else{
                        isDownloadable = false
                        binding.imageRight.visibility = View.GONE
                    }
                    // The icon is shown here only when opened from the catalogue, the Authority
                    // component returns true, and the issue is downloadable.
                    if(isCatalogue && ComponentBus.with("Authority","isHaveDownloadPower").callSync().data == true){
                        if(isDownloadable){
                            binding.imageRight.visibility = View.VISIBLE
                        }
                    }
                    if (data.showList.isNotEmpty()) {
                        WeeklyUtils.weBank(viewLifecycleOwner,data.showList, data.magazine?.id)
                        // On the first visit, show the download tip dialog briefly
                        if (PreferenceStore.getBoolean(FIRST_VISIT_KEY, true)) {
                            // The tip appears after 600 ms and is dismissed 3000 ms later. The
                            // flag is written only after showing, so if the fragment is destroyed
                            // during the first delay, lifecycleScope cancels the coroutine and the
                            // tip is offered again next visit.
                            lifecycleScope.launch {
                                delay(600)
                                showDownloadDialog()
                                PreferenceStore.putBoolean(FIRST_VISIT_KEY, false)
                                delay(3000)
                                dismissDialog()
                            }

                        }
                    } else {
                        showErrorView {
                            loadDetail()
                        }
                    }
                }
            } else {
                showErrorView {
                    loadDetail()
                }
            }
        }
    }


    fun setupViewPager() {
        setThemeStatusBarDark()
        binding.pager.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                // Page 0 hides the icon when the issue is downloadable; page 1 dismisses the tip
                // and shows the icon again if the Authority component returns true and the issue
                // is downloadable.
                when (position) {
                    0 -> {
                        if(isDownloadable){
                            binding.imageRight.visibility=View.GONE
                        }
                    }
                    1 -> {
                        dismissDialog()
                            if(ComponentBus.with("Authority","isHaveDownloadPower").callSync().data == true){
                                if(isDownloadable){
                                    binding.imageRight.visibility = View.VISIBLE
                                }
                            }

                    }

                }
            }
        })
        binding.pager.adapter = WeeklyDetailPagerAdapter(childFragmentManager, lifecycle)
        if (isCatalogue) {
            // A catalogue entry starts on page 1 with a smooth scroll.
            binding.pager.setCurrentItem(1, true)
        }
    }


    fun onClickDownload() {
        // Runs in lifecycleScope, which is cancelled when the fragment is destroyed; type 2002 and
        // the activity are always sent, and the id only when it is non-empty.
        lifecycleScope.launch {
            ComponentBus.with("Download", "showChooseDownloadPageSuspend")
                .apply {
                    params["type"] = 2002
                    params["activity"] = requireActivity()
                    weeklyId?.apply {
                        if (isNotEmpty()) {
                            params["id"] = this
                        }
                    }
                }.call()
        }
    }

    fun selectPage(index: Int) {
        // ViewPager2 clamps index to the adapter's range, so out-of-range values land on the first
        // or last page.
        binding.pager.setCurrentItem(index, true)
    }

    fun showDownloadDialog() {
        // Each call creates a new Dialog and replaces the field, so only the latest one can be
        // dismissed through dismissDialog.
        downloadDialog = Dialog(requireContext(), DialogStyles.centerDialog)
        val binding =
            DataBindingUtil.inflate<DetailBinding>(
                LayoutInflater.from(requireContext()),
                LayoutIds.downloadDialog,
                null,
                false)
        // The dialog layout is bound to this fragment, the same way the main layout is in
        // onCreateView.
        binding.setFragment(this)
        downloadDialog!!.setContentView(binding.root)
        downloadDialog!!.setCanceledOnTouchOutside(false)
        val mWindow: Window? = downloadDialog!!.window
        if (mWindow != null) {
            // FLAG_NOT_FOCUSABLE keeps focus on the window behind and lets touches outside pass
            // through to it, while setCanceledOnTouchOutside(false) keeps those touches from
            // closing the tip.
            mWindow.setFlags(
                WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE,
                WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE
            )
            val attr = mWindow.attributes
            mWindow.setGravity(Gravity.CENTER)
            mWindow.setAttributes(attr)
        }
        downloadDialog!!.show()
        // Reports the shown dialog to the GrowingIO VdsAgent.
        VdsAgent.showDialog(downloadDialog!!)
    }
}
