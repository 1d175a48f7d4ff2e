package com.zenmenix.android.component_data.calvavio

import android.os.Bundle
import androidx.databinding.DataBindingUtil
import app.resource.LayoutIds
import app.resource.ViewIds
import model.BaseActivity

/**
 * Hosts CalvaVioFragment and puts it on the back stack under its simple class name; back
 * presses are handled by the fragment.
 */
class CalvaVioActivity : BaseActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        DataBindingUtil.setContentView<androidx.databinding.ViewDataBinding>(this, LayoutIds.data_base_center_activity)
        applyWindowStyle(true, true)
        if (savedInstanceState != null) return
        supportFragmentManager.beginTransaction()
            .addToBackStack(CalvaVioFragment::class.java.simpleName)
            .replace(ViewIds.fragment_container, CalvaVioFragment()).commit()
    }

}
