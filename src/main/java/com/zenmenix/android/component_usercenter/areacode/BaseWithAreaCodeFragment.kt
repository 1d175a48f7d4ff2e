/*
 * Base for fragments that need an area-code picker: areaCodeResult exposes the LiveData returned
 * by AreaCodeChooseFragment.getSelectedCountry(), and showAreaCodeChooser puts a chooser in place
 * of this fragment.
 */
package com.zenmenix.android.component_usercenter.areacode

import android.view.View
import androidx.lifecycle.MutableLiveData
import app.AnimIds
import com.zenmenix.android.lib_core.base.BaseFragment
import com.growingio.android.sdk.autoburry.VdsAgent

abstract class BaseWithAreaCodeFragment(sign: String = "") : BaseFragment(sign) {

    val areaCodeResult: MutableLiveData<Pair<String, String>> = AreaCodeChooseFragment.getSelectedCountry()
    private lateinit var areaCodeChooser: AreaCodeChooseFragment

    @Synchronized
    fun showAreaCodeChooser() {
        areaCodeChooser = AreaCodeChooseFragment()
        val fragment = areaCodeChooser
        (view?.parent as? View)?.let { parent ->
            val id = parent.id
            // The container is the id of this view's parent; if the view is null or its parent is
            // not a View, nothing is committed. The replace is animated and goes on the back
            // stack, so Back returns here.
            val transaction = parentFragmentManager.beginTransaction()
                .setCustomAnimations(AnimIds.enter, AnimIds.exit, AnimIds.popEnter, AnimIds.popExit)
                .addToBackStack(AreaCodeChooseFragment::class.java.simpleName)
            val replaced = transaction.replace(id, fragment)
            VdsAgent.onFragmentTransactionReplace(transaction, id, fragment, replaced)
            replaced.commit()
        }
    }
}
