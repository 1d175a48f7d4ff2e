/*
 * Hosts FocusFragment in a container layout. On a fresh start it sets the bound content view and
 * replaces the container with the fragment in a back-stack transaction, reporting the replace to
 * VdsAgent before committing.
 */
package com.zenmenix.android.component_focus

import android.os.Bundle

import androidx.databinding.DataBindingUtil
import androidx.fragment.app.FragmentTransaction

import app.databinding.FragmentContainerBinding
import app.focus.LayoutIds
import app.focus.ViewIds

import com.zenmenix.android.component_focus.focus.FocusFragment
import com.growingio.android.sdk.autoburry.VdsAgent

import kf.BaseActivity

/**
 * 焦点区间的容器页，托管碎片
 */
class FocusContainerActivity : BaseActivity() {
    lateinit var binding: FragmentContainerBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = DataBindingUtil.setContentView(this, LayoutIds.fragment_container)
        // After recreation the fragment manager restores the fragment itself, so adding it again
        // would stack a duplicate.
        if (savedInstanceState != null) return

        val transaction: FragmentTransaction = supportFragmentManager.beginTransaction()
            .addToBackStack(FocusFragment::class.java.simpleName)
        val containerId = ViewIds.fragment_container_view
        val fragment = FocusFragment()
        val replaced: FragmentTransaction = transaction.replace(containerId, fragment)
        // VdsAgent receives the transaction, the container id, the fragment and the result of
        // replace before the commit.
        VdsAgent.onFragmentTransactionReplace(transaction, containerId, fragment, replaced)
        replaced.commit()
    }
}
