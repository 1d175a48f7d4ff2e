/*
 * Shows the cover of the newest weekly issue and sends taps from the bound layout to payment,
 * download and reading screens through ComponentBus calls. onCreateView binds the layout to this
 * fragment and an activity-scoped view model, then starts the power checks and the weekly list
 * observer. The list observer publishes the first issue into weeklyInfoLiveData and loads its
 * image, and the power observer reads that issue back to decide whether the download icon
 * (imageOne) is shown. Opening an issue starts WeeklyDetailActivity when online, or shows an
 * offline fragment inside this view when disconnected.
 */
package com.zenmenix.android.component_weekly.fragment

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.LiveData
import androidx.lifecycle.lifecycleScope
import cn.britelor.component_bus.ComponentBus
import com.bumptech.glide.Glide
import com.zenmenix.android.component_weekly.WeeklyDetailActivity
import com.zenmenix.android.component_weekly.info.WeeklyInfo
import com.zenmenix.android.component_weekly.info.WeeklyListInfo
import com.zenmenix.android.lib_core.base.BaseFragment
import app.App
import app.AnimIds
import app.StringRes
import app.json.ConnectionState
import app.json.NetworkMonitor
import app.stats.UtilsWeekly
import app.util.ToastUtils
import app.weekly.WeeklyFragmentViewModel
import weekly.LayoutIds
import weekly.databinding.WeeklyCoverBinding
import kotlinx.coroutines.launch

class WeeklyCoverFragment : BaseFragment("WeeklyCoverFragment") {

    /**
     * Scoped to the host activity, so sibling fragments of that activity share this instance and
     * its LiveData.
     */
    private val viewModel: WeeklyFragmentViewModel by activityViewModels()

    /**
     * Assigned in onCreateView, and the observers and handlers below read it, so none may run
     * before the view exists.
     */
    lateinit var mBinding: WeeklyCoverBinding

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        mBinding = DataBindingUtil.inflate(inflater, LayoutIds.fragment_weekly_cover, container, false)
        mBinding.lifecycleOwner = this
        mBinding.setFragment(this)
        mBinding.setViewModel(viewModel)
        // initView registers the power observer before the list observer, and both use
        // viewLifecycleOwner, so they stop with the view.
        initView()
        observeWeeklyData()
        return mBinding.root
    }

    fun showProductSelect() {
        // The cast allows null, so products reaches buildPayJson as null when the Pay call returns
        // no array.
        val products =
            ComponentBus.with("Pay", "getWeeklyPowerList").callSync().data as Array<String>?
        ComponentBus.with("Pay", "showProductSelect").apply {
            params["activity"] = requireActivity()
            params["productInfo"] =
                UtilsWeekly.buildPayJson(
                    products,
                    101,
                    1013
                ) as String
        }.callSync()
    }

    fun downloadWeekly(info: WeeklyInfo) {
        if (info.isDownload == 1) {
            if (!info.id.isNullOrEmpty()) {
                // The suspend call runs in the application-wide scope, not lifecycleScope, so
                // leaving this fragment does not cancel it.
                App.applicationScope.launch {
                    ComponentBus.with("Download", "showChooseDownloadPageSuspend")
                        .apply {
                            params["type"] = 2002
                            params["id"] = info.id
                            params["activity"] = requireActivity()
                        }.call()
                }
            }
        }
    }
    fun onProbationClick(magazineId: String) {

        // The event is sent only while the class-wide isPowerChecked flag is false; the issue
        // opens either way, not in catalogue mode.
        if (!WeeklyFragmentViewModel.isPowerChecked) {
            ComponentBus.with("Statistics", "umEvent").apply {
                params["eventId"] = "ProbationClick"
                params["map"] = mutableMapOf<String, String>().apply {
                    put("magazine_id", magazineId)
                }
            }.callSync()
        }

        openMagazineDetail(magazineId, false)
    }

    fun openMagazine(magazineId: String) {
        openMagazineDetail(magazineId, false)
    }

    fun openCatalogue(magazineId: String) {

        // Unlike onProbationClick, this logs the event unconditionally, then opens the detail in
        // catalogue mode.
        ComponentBus.with("Statistics", "umEvent").apply {
            params["eventId"] = "ProbationClick"
            params["map"] = mutableMapOf<String, String>().apply {
                put("magazine_id", magazineId)
            }
        }.callSync()

        openMagazineDetail(magazineId, true)
    }


    private fun observeWeeklyData() =
        WeeklyFragmentViewModel.weeklyListLiveData.observe(viewLifecycleOwner) {
            // A null emission is skipped; run lets isSuccess and data below refer to the emitted
            // result.
            if (it == null) return@observe
            it.run {
                if (isSuccess) {
                    val data = data as WeeklyListInfo?
                    data?.apply {
                        // An empty list is ignored. Only the first
                        // issue feeds the cover and the download icon.
                        if (list.isEmpty()) return@apply
                        viewModel.weeklyInfoLiveData.postValue(list[0])
                        // A null URL leaves the image view untouched; GIF URLs load through asGif
                        // so they animate, others as a still bitmap.
                        list[0].image_big_url?.let { url ->
                            if (WeeklyFragmentViewModel.isGifUrl(url)) {
                                Glide.with(requireActivity()).asGif().load(url).into(mBinding.imageTwo)
                            } else {
                                Glide.with(requireActivity()).asBitmap().load(url).into(mBinding.imageTwo)
                            }
                        }
                        // Anything but Boolean true, null included, counts as no download power.
                        // This path only ever shows the icon; hiding it is left to the power
                        // observer.
                        if (ComponentBus.with("Authority", "isHaveDownloadPower").callSync().data == true) {
                            if (list[0].isDownload == 1) {
                                list[0].id?.run {
                                    if (isNotEmpty()) {
                                        mBinding.imageOne.visibility = View.VISIBLE
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }

    private fun initView() {

        // Checked now, and again each time the authority LiveData emits; if that call fails, only
        // this first check runs.
        viewModel.checkWeeklyPower()

        lifecycleScope.launch {
            val res =
                ComponentBus.with("Authority", "getPowerLiveData").call()
            if (res.isSuccess) {
                (res.data as LiveData<String>?)?.observe(viewLifecycleOwner) {
                    this@WeeklyCoverFragment.viewModel.checkWeeklyPower()
                }
            }
        }

        viewModel.weeklyPowerLiveData.observe(viewLifecycleOwner) {
            // postValue delivers later, so a power result arriving before any issue is dropped;
            // the list observer then shows the icon itself when allowed.
            val weeklyInfo = viewModel.weeklyInfoLiveData.value ?: return@observe
            val hasPower =
                ComponentBus.with("Authority", "isHaveDownloadPower").callSync().data == true
            if (hasPower) {
                if (weeklyInfo.isDownload == 1) {
                    weeklyInfo.id?.run {
                        // A blank id such as " " counts as missing here and falls through to GONE.
                        if (!this.isNullOrBlank()) {
                            mBinding.imageOne.visibility = View.VISIBLE
                            // The early return skips the GONE below; no power, isDownload other
                            // than 1, or a missing id all hide the icon.
                            return@observe
                        }
                    }
                }
            }
            mBinding.imageOne.visibility = View.GONE
        }


    }

    private fun openMagazineDetail(magazineId: String, isCatalogue: Boolean) {

        // Only the Disconnected state takes the offline path; any other state launches the online
        // detail activity.
        if (NetworkMonitor.value == ConnectionState.Disconnected) {
            // 进入离线欣赏界面
            val target =
                ComponentBus.with("Download", "MagaIndexFragmentSuspend").apply {
                    params["magazineId"] = magazineId
                }.callSync().data as BaseFragment?
            if (target != null) {
                childFragmentManager.beginTransaction()
                    .setCustomAnimations(
                        AnimIds.enterAnim,
                        AnimIds.exitAnim,
                        AnimIds.popEnterAnim,
                        AnimIds.popExitAnim
                    )
                    .addToBackStack(target.javaClass.simpleName)
                    .replace(mBinding.root.id, target)
                    .commit()
            } else {
                ToastUtils.show(requireActivity().getString(StringRes.lib_toast_no_network))
            }
        } else {
            val intent = Intent(requireContext(), WeeklyDetailActivity::class.java)
            intent.putExtra("id", magazineId)
            intent.putExtra("isCatalogue", isCatalogue)
            requireContext().startActivity(intent)
        }
    }
}
