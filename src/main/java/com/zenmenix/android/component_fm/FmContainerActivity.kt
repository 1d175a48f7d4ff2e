/*
 * Hosts the FM home list as the single fragment of a generic container layout.
 */
package com.zenmenix.android.component_fm

import android.os.Bundle
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import app.generated2.LayoutIds
import app.generated2.ViewIds
import com.zenmenix.android.component_fm.home.FmHomeListFragment
import model.BaseActivity

/**
 * FM 首页容器
 */
class FmContainerActivity : BaseActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        DataBindingUtil.setContentView<ViewDataBinding>(this, LayoutIds.activityContainer)
        // Only on first creation: after a recreation the fragment manager restores the fragment
        // itself, and replacing it again would throw away its restored state.
        if (savedInstanceState == null) {
            supportFragmentManager.beginTransaction()
                .replace(ViewIds.fragmentContainer, FmHomeListFragment())
                .commit()
        }
    }
}
