/*
 * Shows the "previous" and "next" article cards at the end of an image set. onViewCreated builds a
 * list of up to two Page entries from the FinishPage stored in the arguments. It shares that list
 * with a ThemeSwitchMap adapter, which also receives this fragment and the activity-scoped
 * ContentViewModel. The viewModel's currentPage picks the layout: value 2 uses a grid with one
 * column per card, and any other value uses a vertical list. onConfigurationChanged builds that
 * layout manager again, so it must run after onCreateView has set mBinding. openPage sends a
 * tapped card to the router.
 */
package com.zenmenix.android.component_content.content.image

import adapter.ThemeSwitchMap
import android.content.res.Configuration
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.fragment.app.activityViewModels
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import app.binding3.RecyclerListBinding
import app.content.ui.ContentViewModel
import app.resources2.ContentStrings
import app.resources2.LayoutIds
import app.util.ScreenUtils
import cn.britelor.component_bus.ComponentBus
import com.zenmenix.android.component_content.content.info.FinishPage
import com.zenmenix.android.component_content.content.info.Page
import com.zenmenix.android.lib_core.base.BaseFragmentExtendStatus

class ImageFinishPagerFragment: BaseFragmentExtendStatus {

    /** Kept in the arguments, which the fragment manager hands back to the page it rebuilds. */
    @Suppress("DEPRECATION")
    private val finishPage: FinishPage? by lazy { arguments?.getSerializable("finishPage") as FinishPage? }
    constructor(finishPage: FinishPage) {
        arguments = bundleOf("finishPage" to finishPage)
    }

    /**
     * Used by the system to rebuild the page, whose finishPage comes back from its arguments.
     */
    constructor()

    /**
     * The adapter is handed this very list, so it is filled in before the adapter is created.
     */
    private val pages = arrayListOf<Page>()
    private lateinit var mBinding: RecyclerListBinding
    private val viewModel by activityViewModels<ContentViewModel>()
    private lateinit var adapter: ThemeSwitchMap
    private lateinit var linearLayoutManager : LinearLayoutManager

    /**
     * Sends a synchronous "startPage" request to the "Router" component with the activity, the id
     * as text and a numeric article type. A null or empty type becomes 3; any other type must
     * parse as an Int, or toInt throws.
     */
    fun openPage(page: Page) {
        val request = ComponentBus.with("Router", "startPage")
        request.params["activity"] = requireActivity()
        request.params["id"] = page.id.toString()
        request.params["article_type"] =
            if (page.type.isNullOrEmpty()) {
                3
            } else {
                page.type!!.toInt()
            }
        request.callSync()
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        // Both branches post false to isDarkMode; only the layout manager differs.
        linearLayoutManager = if (viewModel.currentPage == 2) {
            viewModel.isDarkMode.postValue(false)
            // The span count equals the page count, at least one, putting the cards side by side.
            // GridLayoutManager requires a span count of at least one.
            GridLayoutManager(requireActivity(), pages.size.coerceAtLeast(1))
        } else {
            viewModel.isDarkMode.postValue(false)
            LinearLayoutManager(requireActivity())
        }
        mBinding.recyclerView.layoutManager = linearLayoutManager
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        mBinding = RecyclerListBinding.inflate(inflater, container, false)
        mBinding.lifecycleOwner = this
        mBinding.item = viewModel
        return mBinding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // onViewCreated can run again when the view is rebuilt, and clearing first stops the cards
        // from appearing twice.
        pages.clear()
        // A prev_id of 0 means there is no previous article. If finishPage is null, the test is
        // still true, but let does nothing and no card is added.
        if (!(finishPage?.prev_id == 0)) {
            finishPage?.let {
                val page = Page(
                    id = it.prev_id,
                    title = getString(ContentStrings.content_prev, it.prev_title),
                    picture_url = it.prev_picture_url,
                    type = it.prevArticleType
                )
                pages.add(page)
            }
        }
        // Works like the previous-card step: a next_id of 0 leaves out the "next" card.
        if (!(finishPage?.next_id == 0)) {
            finishPage?.let {
                val page = Page(
                    id = it.next_id,
                    title = getString(ContentStrings.content_next, it.next_title),
                    picture_url = it.next_picture_url,
                    type = it.nextArticleType
                )
                pages.add(page)
            }
        }

        linearLayoutManager = if (viewModel.currentPage == 2) {
            // savedPosition is 87% of the screen height in grid mode and 87% of the width
            // otherwise; a 2000px-tall screen gives 1740.
            viewModel.savedPosition = (ScreenUtils.getScreenHeight() * 0.87).toInt()
            GridLayoutManager(requireActivity(), pages.size.coerceAtLeast(1))
        } else {
            viewModel.savedPosition = (ScreenUtils.getScreenWidth() * 0.87).toInt()
            LinearLayoutManager(requireActivity())
        }
        // The adapter gets this fragment, so its item layout can call back into it, for example
        // through openPage.
        adapter = ThemeSwitchMap(LayoutIds.item_finish_page,
            pages, this, viewModel)
        mBinding.recyclerView.adapter = adapter

        mBinding.recyclerView.layoutManager = linearLayoutManager
    }

}
