/*
 * Hosts search: inflates the container layout through data binding and, on first creation only,
 * places a SearchFragment carrying the intent's hot key, search type and show-result flag.
 * Restored instances skip the transaction because the fragment manager restores the existing
 * fragment.
 */
package com.zenmenix.android.component_search

import android.os.Bundle

import androidx.databinding.DataBindingUtil

import app.attrs.SearchIds
import app.attrs.ViewIds
import app.search.binding.FragmentContainerBinding

import com.zenmenix.android.component_search.search.SearchFragment

import base.BaseActivity

class SearchContainerActivity : BaseActivity() {


    companion object {}

    lateinit var binding: FragmentContainerBinding
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(this, SearchIds.activityLayout)

        if (savedInstanceState == null) supportFragmentManager.beginTransaction()
                .addToBackStack(SearchFragment::class.java.simpleName)
                .replace(
                        ViewIds.fragmentContainer, SearchFragment().apply {
                    val bundle = Bundle()
                    bundle.putString("hotData", intent?.getStringExtra("HOTKEY"))
                    // A missing search type becomes an empty string and a missing flag false,
                    // while hotData may stay null.
                    bundle.putString("searchType", intent?.getStringExtra("SEARCH_TYPE")?:"")
                    bundle.putBoolean("isShowResult", intent?.getBooleanExtra("IS_SHOW_RESULT",false)?:false)
                    arguments = bundle
                }
                )
                .commit()

    }
}
