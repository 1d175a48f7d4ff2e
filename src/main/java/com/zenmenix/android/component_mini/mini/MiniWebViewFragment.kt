/*
 * Fetches a fragment from the "Content" component over ComponentBus and shows it as a child once
 * this fragment's view exists and it is visible. Data binding ties the layout to this fragment and
 * to a MiniBaseViewModel. onViewCreated and onResume both call lazyLoad, which runs only when
 * isViewCreated and isVisibleToUser are both set. needsLoad keeps onResume from starting the load
 * again.
 */
package com.zenmenix.android.component_mini.mini

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import cn.britelor.component_bus.ComponentBus
import com.zenmenix.android.lib_core.base.BaseFragment
import com.growingio.android.sdk.autoburry.VdsAgent
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import mini.MiniBindingIds
import mini.MiniBrIds
import mini.databinding.MiniWebViewBinding
import mini2.MiniBaseViewModel

class MiniWebViewFragment : BaseFragment("MiniFragment") {

    lateinit var mBinding: MiniWebViewBinding

    private val viewModel by viewModels<MiniBaseViewModel>()

    var isVisibleToUser = false

    var isViewCreated = false

    var needsLoad = true

    companion object {

        /**
         * The url and tabName are stored under the argument keys that lazyLoad reads back.
         */
        fun newInstance(url: String, tabName:String): MiniWebViewFragment {
            val fragment = MiniWebViewFragment()
            fragment.arguments = Bundle().apply {
                putString("url", url)
                putString("tabName", tabName)
            }
            return fragment
        }
    }


    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        mBinding = DataBindingUtil.inflate(inflater, MiniBrIds.mini_web_view_layout, container, false)
        mBinding.setFragment(this@MiniWebViewFragment)
        mBinding.setViewModel(viewModel)
        mBinding.lifecycleOwner = this@MiniWebViewFragment
        return mBinding.root
    }

    override fun onDestroy() {
        super.onDestroy()
        isViewCreated = false
        isVisibleToUser = false
    }

    override fun onResume() {
        super.onResume()
        // After the first load, needsLoad is false, so later resumes only clear isVisibleToUser.
        if (userVisibleHint && needsLoad) {
            isVisibleToUser = true
            lazyLoad()
        }else{
            isVisibleToUser =  false
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        isViewCreated = true
        // On first creation isVisibleToUser is still false here, so this call does nothing and
        // onResume does the load.
        lazyLoad()
    }

    private fun lazyLoad() {
        if (isViewCreated && isVisibleToUser) {
            // This flag is cleared before the coroutine starts, so it stays false even if the bus
            // call fails or returns no fragment.
            needsLoad = false
            lifecycleScope.launch(Dispatchers.Main) {

                val callback = ComponentBus.with<Fragment>("Content", "getMiniWebViewFragment")
                callback.params["url"] = arguments?.get("url") as String
                // A missing tabName becomes an empty string.
                callback.params["tabName"] = arguments?.getString("tabName","").toString()
                val result = callback.call()
                if (result.isSuccess) {
                    //获取到fragment并显示
                    result.data?.run {
                        replaceChildFragment(this)
                    }
                }

            }
        }
    }

    private fun replaceChildFragment(fragment: Fragment) {
        // The back stack entry is named after the child's class simple name.
        val transaction = childFragmentManager.beginTransaction()
            .addToBackStack(fragment.javaClass.simpleName)
        val replaced = transaction.replace(MiniBindingIds.fragment_container, fragment)
        // GrowingIO tracking hook for the fragment replacement
        VdsAgent.onFragmentTransactionReplace(transaction, MiniBindingIds.fragment_container, fragment, replaced)
        // This commit does not throw if state was already saved, but the replacement can then be
        // lost.
        replaced.commitAllowingStateLoss()
    }

}
