/*
 * Hosts the subjects page as the single fragment of a generic container layout.
 */
package com.zenmenix.android.component_fm.home.subjects

import android.os.Bundle
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import app.generated2.LayoutIds
import app.generated2.ViewIds
import model.BaseActivity

/**
 * 专题页容器
 */
class SubjectsContainerActivity : BaseActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        DataBindingUtil.setContentView<ViewDataBinding>(this, LayoutIds.activityContainer)
        // Skipped when state is restored, since the fragment manager already brings back the
        // fragment; replacing it would throw that state away.
        if (savedInstanceState == null) {
            supportFragmentManager.beginTransaction()
                .replace(ViewIds.fragmentContainer, SubjectsFragment())
                .commit()
        }
    }
}
