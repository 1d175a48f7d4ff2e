/*
 * Shows a WeeklyDetailFragment, built from the launching intent's extras, inside def_container. It
 * commits the fragment only when there is no saved state, so a recreated activity keeps the
 * restored fragment.
 */
package com.zenmenix.android.component_weekly

import android.os.Bundle
import androidx.databinding.DataBindingUtil
import com.zenmenix.android.component_weekly.fragment.WeeklyDetailFragment
import model.BaseActivity
import weekly.LayoutIds
import weekly.ResId
import weekly.databinding.ContainerBinding

class WeeklyDetailActivity : BaseActivity() {
    /**
     * [ContainerBinding] generated from the layout XML file.
     */
    internal lateinit var mBinding: ContainerBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        mBinding = DataBindingUtil.setContentView(this, LayoutIds.weekly_activity_weekly_detail)
        mBinding.lifecycleOwner = this
        applyThemeStatusBar()
        // This throws if the activity was started without extras. The fragment is built on every
        // onCreate, even after recreation when it goes unused.
        val weeklyDetailFragment = WeeklyDetailFragment.newInstance(intent.extras!!)
        if (savedInstanceState == null) {
            supportFragmentManager
                    .beginTransaction()
                    .addToBackStack(weeklyDetailFragment.javaClass.simpleName)
                    .replace(ResId.def_container, weeklyDetailFragment, "WeeklyDetailFragment")
                    .commit()
        }
    }
}
