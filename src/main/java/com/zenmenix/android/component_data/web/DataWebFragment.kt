/*
 * Hosts a web content fragment that the "Content" component supplies through ComponentBus.
 * newInstance stores the url in the arguments. onCreateView binds the layout to this fragment and
 * an empty view model. onViewCreated then asks the bus for a fragment for that url and puts it in
 * the child container. It also observes a Boolean LiveData from the bus and passes each value to
 * the parent DataFragment's toggleBanner. setTopFragment hands the stored content fragment back to
 * the component.
 */
package com.zenmenix.android.component_data.web

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.LiveData
import androidx.lifecycle.lifecycleScope
import app.alvalio.EmptyViewModel
import app.resource.LayoutIds
import app.resource.ViewIds
import cn.britelor.component_bus.ComponentBus
import com.zenmenix.android.component_data.data.DataFragment
import com.zenmenix.android.lib_core.base.BaseFragment
import databinding.WebFragmentBinding
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class DataWebFragment : BaseFragment() {

    companion object {
        fun newInstance(url: String): DataWebFragment {
            val fragment = DataWebFragment()
            val args = Bundle()
            args.putString("url", url)
            fragment.arguments = args
            return fragment
        }
    }

    private val viewModel by viewModels<EmptyViewModel>()

    private lateinit var mBinding: WebFragmentBinding
    private var contentFragment: Fragment? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        mBinding =
            DataBindingUtil.inflate(inflater, LayoutIds.webFragment, container, false) as WebFragmentBinding
        mBinding.setWebFragment(this)
        mBinding.setWebViewModel(viewModel)
        mBinding.lifecycleOwner = this
        return mBinding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Runs on the main thread, because it changes child fragments and registers a LiveData
        // observer, and both must happen there.
        lifecycleScope.launch(Dispatchers.Main) {
            ComponentBus.with<Fragment>("Content", "getDataPlusWebViewFragment")
                .apply { params["url"] = arguments?.get("url") as String }
                .call().also {
                    // On failure or null data, nothing is shown and contentFragment stays null, so
                    // setTopFragment does nothing.
                    if (it.isSuccess) {
                        it.data?.let { fragment ->
                            contentFragment = fragment
                            replaceChild(fragment)
                        }
                    }
                }

            ComponentBus.with<LiveData<Boolean>>("Content", "isShowTabLayoutLiveData").call().let {
                if (it.isSuccess) {
                    // The observer is tied to the view lifecycle, so it stops when the view is
                    // destroyed; the parent must be a DataFragment or the cast throws.
                    it.data?.observe(viewLifecycleOwner) {isShowTabLayout ->
                        (parentFragment as DataFragment).toggleBanner(isShowTabLayout)
                    }
                }
            }
        }
    }

    private fun replaceChild(fragment: Fragment) {
        // commitAllowingStateLoss lets the transaction go through even if state was already saved
        // while the bus call was running.
        childFragmentManager.beginTransaction().addToBackStack(fragment.javaClass.simpleName)
            .replace(ViewIds.fragmentContainer, fragment)
            .commitAllowingStateLoss()
    }

    fun setTopFragment() {
        // This is a no-op until a content fragment has been attached; the result of callSync is
        // ignored.
        contentFragment?.let {
            ComponentBus.with("Content", "setTopWithDataPlusWebViewFragment")
                .params("fragment", it)
                .callSync()
        }
    }

}
