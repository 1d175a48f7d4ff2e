/*
 * Shows at most three completed downloads and navigates to other download screens. On each resume
 * it asks the view model for a fresh completed-list LiveData, moves the observer onto it, and
 * rebuilds the title and adapter from the result. Each navigation method replaces the container
 * that holds this fragment's root view and adds a back-stack entry, all using the same animations.
 * Back handling depends on a standalone flag kept across recreation through the saved-state
 * bundle: when it is set the fragment pops the back stack, otherwise the hosting activity
 * finishes.
 */
package com.zenmenix.android.component_download.download

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.viewModels
import androidx.lifecycle.LiveData
import androidx.lifecycle.lifecycleScope
import androidx.navigation.ActivityNavigator
import androidx.recyclerview.widget.LinearLayoutManager
import app.AnimIds
import app.download2.DownloadStrings
import app.download2.LayoutIds
import app.databinding3.MyDownloadFragmentBinding
import app.util.AppUtils
import com.zenmenix.android.component_download.all.AllDownloadFragment
import com.zenmenix.android.component_download.database.info.DormeVioInfo
import com.zenmenix.android.component_download.magazine.MagazineFragment
import com.zenmenix.android.component_download.topic.TopicFragment
import com.zenmenix.android.lib_core.base.BaseFragmentExtendStatus
import download.manager.DownloadManager
import download.ui.CompletedAdapter
import download.ui.MyDownloadViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * The constructor argument is only a starting value. The framework recreates fragments through the
 * no-argument constructor, where it is false, so onCreate restores the real value from the bundle.
 */
class MyDownloadFragment(private val standalone: Boolean = false) : BaseFragmentExtendStatus() {

    private lateinit var mBinding: MyDownloadFragmentBinding

    private val viewModel: MyDownloadViewModel by viewModels()

    private lateinit var myDownloadAdapter: CompletedAdapter

    /**
     * A mutable copy, so that a restored value can replace the constructor default. onClickBack
     * reads this field.
     */
    private var standaloneState = standalone

    /**
     * Keeps the LiveData from the latest query so that observeDownloads can detach its observer
     * before replacing it.
     */
    private var completedList: LiveData<List<DormeVioInfo>>? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The key matches the one in onSaveInstanceState. If the key is absent, the constructor
        // value is kept.
        savedInstanceState?.let { standaloneState = it.getBoolean("standalone", standalone) }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putBoolean("standalone", standaloneState)
    }

    /**
     * The title counts the whole list while the adapter shows at most three entries. For example,
     * five entries give a title ending in 5 and an adapter holding the first three. A null or
     * empty list shows the plain title and the empty layout.
     */
    private fun updateDownloadList(list: List<DormeVioInfo>?) {
        if (!list.isNullOrEmpty()) {
            // postValue applies the title on the main thread later, not synchronously.
            viewModel.titleText.postValue(AppUtils.instance.appContext.getString(DownloadStrings.completedTitle) + "${list.size}条")
            myDownloadAdapter.clearData()
            // Only the first three downloads are listed here
            myDownloadAdapter.addData(if (list.size > 3) list.subList(0, 3) else list)
            // The whole list is refreshed because all items were cleared and added again.
            myDownloadAdapter.notifyDataSetChanged()
        } else {
            viewModel.titleText.postValue(AppUtils.instance.appContext.getString(DownloadStrings.completedTitle))
            showEmptyLayout(2)
        }
    }

    private fun observeDownloads() {
        // Each resume queries again; the previous query's observer is removed first.
        completedList?.removeObservers(viewLifecycleOwner)
        completedList = viewModel.queryCompletedList()
        // The observer is bound to the view lifecycle, so it stops when the view is destroyed even
        // if the fragment lives on.
        completedList?.observe(viewLifecycleOwner) {
            updateDownloadList(it)
        }
    }

    override fun onBackPressed() {
        onClickBack()
    }

    fun onClickBack() {
        if (standaloneState) {
            parentFragmentManager.popBackStack()
        } else {
            // Launching in lifecycleScope means the finish is dropped if the fragment is destroyed
            // before the coroutine runs.
            lifecycleScope.launch(Dispatchers.Main) {
                activity?.let {
                    it.finish()
                    // Called after finish so that the activity's exit uses the navigation pop
                    // animations.
                    ActivityNavigator.applyPopAnimationsToPendingTransition(it)
                }
            }
        }
    }

    fun showDownloadingFragment() {
        // This needs onCreateView to have run and the root view to be attached to a parent with an
        // id. Naming the back-stack entry after the target lets Back return to this screen.
        parentFragmentManager.beginTransaction()
            .setCustomAnimations(
                AnimIds.enterAnim,
                AnimIds.exitAnim,
                AnimIds.popEnterAnim,
                AnimIds.popExitAnim
            )
            .addToBackStack(DownloadingFragment::class.java.simpleName)
            .replace((mBinding.root.parent as View).id, DownloadingFragment())
            .commit()
    }

    fun showAllDownloadFragment() {
        parentFragmentManager.beginTransaction()
            .setCustomAnimations(
                AnimIds.enterAnim,
                AnimIds.exitAnim,
                AnimIds.popEnterAnim,
                AnimIds.popExitAnim
            )
            .addToBackStack(AllDownloadFragment::class.java.simpleName)
            .replace((mBinding.root.parent as View).id, AllDownloadFragment())
            .commit()
    }

    fun showTopicFragment() {
        parentFragmentManager.beginTransaction()
            .setCustomAnimations(
                AnimIds.enterAnim,
                AnimIds.exitAnim,
                AnimIds.popEnterAnim,
                AnimIds.popExitAnim
            )
            .addToBackStack(TopicFragment::class.java.simpleName)
            .replace((mBinding.root.parent as View).id, TopicFragment())
            .commit()
    }

    fun showMagazineFragment() {
        parentFragmentManager.beginTransaction()
            .setCustomAnimations(
                AnimIds.enterAnim,
                AnimIds.exitAnim,
                AnimIds.popEnterAnim,
                AnimIds.popExitAnim
            )
            .addToBackStack(MagazineFragment::class.java.simpleName)
            .replace((mBinding.root.parent as View).id, MagazineFragment())
            .commit()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // The view is not attached to the container here because the framework attaches it.
        // mBinding must exist before getContentGroup or any navigation method is called.
        mBinding = DataBindingUtil.inflate(inflater, LayoutIds.fragmentMyDownload, container, false)
        mBinding.setFragment(this)
        mBinding.setViewModel(viewModel)
        // The binding's lifecycle owner is the fragment itself, not viewLifecycleOwner.
        mBinding.lifecycleOwner = this
        return mBinding.root
    }

    override fun onResume() {
        super.onResume()
        // Querying on every resume refreshes the list when the user comes back from a pushed
        // screen.
        observeDownloads()
        lifecycleScope.launch {
            DownloadManager.saveDownloadingSum()
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        registerBackPressed()
        mBinding.recyclerView.layoutManager = LinearLayoutManager(context)
        // The adapter starts empty. onViewCreated runs before onResume, so the adapter is
        // initialized before updateDownloadList first uses it.
        myDownloadAdapter = CompletedAdapter(
            LayoutIds.itemMyDownload,
            emptyList(),
            viewModel,
            this@MyDownloadFragment
        ) { entity: DormeVioInfo ->
            lifecycleScope.launch {
                // Item taps open the entry in a coroutine tied to this fragment's lifecycle.
                DownloadManager.openOfflineArticle(entity)
            }
        }
        mBinding.recyclerView.adapter = myDownloadAdapter
    }

    /**
     * Reads mBinding, so it is valid only after onCreateView.
     */
    override fun getContentGroup(): ViewGroup = mBinding.rootView
}
