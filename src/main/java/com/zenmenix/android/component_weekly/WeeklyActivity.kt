/*
 * Hosts WeeklyFragment in the def_container view of a data-bound layout. It adds the fragment only
 * on a fresh start, because a recreated activity gets its fragments back from the fragment
 * manager.
 */
package com.zenmenix.android.component_weekly

import android.os.Bundle
import androidx.databinding.DataBindingUtil
import com.zenmenix.android.component_weekly.fragment.WeeklyFragment
import model.BaseActivity
import weekly.LayoutIds
import weekly.ResId
import weekly.databinding.FragmentBinding

class WeeklyActivity : BaseActivity() {

    /**
     * [FragmentBinding] generated from the layout XML file.
     */
    internal lateinit var mBinding: FragmentBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        mBinding = DataBindingUtil.setContentView(this, LayoutIds.weekly_activity_container)
        // Lets LiveData used in the layout's binding expressions follow this activity's lifecycle.
        mBinding.lifecycleOwner = this
        applyThemeStatusBar()
        val weeklyFragment = WeeklyFragment()

        if (savedInstanceState == null) {
            // Because the transaction is added to the back stack, the first back press pops it and
            // leaves the container empty rather than finishing the activity.
            supportFragmentManager
                .beginTransaction()
                .addToBackStack(WeeklyFragment::class.java.simpleName)
                .replace(ResId.def_container, weeklyFragment, "WeeklyFragment")
                .commit()
        }
    }
}
