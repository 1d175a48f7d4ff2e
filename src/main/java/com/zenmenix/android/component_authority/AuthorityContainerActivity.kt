/*
 * Hosts the rights screen. onCreate sets the container layout through data binding, reads the
 * rights info and three string extras from the launching intent, and gives them to an
 * AuthorityFragment placed in the fragment container. On a fresh start the fragment is built with
 * those values. After recreation the fragment manager restores the fragment and the activity
 * copies the intent values back onto it.
 */
package com.zenmenix.android.component_authority

import android.os.Bundle
import androidx.databinding.DataBindingUtil
import app.authority.LayoutId
import app.authority.ResId
import app.authority.binding.FragmentContainerBinding
import com.zenmenix.android.component_authority.right.AuthorityFragment
import com.zenmenix.android.component_authority.right.service.RightsInfo
import model.BaseActivity

class AuthorityContainerActivity : BaseActivity() {

    private lateinit var binding: FragmentContainerBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(
            this,
            LayoutId.activityAuthorityContainer
        )

        val goodsInfo = intent.getParcelableExtra<RightsInfo>("goodsTypeList")
        // The "showUserRights" extra is required: both branches force it to non-null, so launching
        // without it throws inside onCreate.
        val showUserRights = intent.getStringExtra("showUserRights")
        val channel = intent.getStringExtra("channel")
        val extData = intent.getStringExtra("extData")
        if (savedInstanceState == null) {
            supportFragmentManager.beginTransaction()
                .addToBackStack(AuthorityFragment::class.java.simpleName).replace(ResId.fragmentContainer, AuthorityFragment(goodsInfo, showUserRights!!,channel,extData))
                .commit()
        } else {
            // The restored fragment is made without arguments, so it gets the intent's values again.
            (supportFragmentManager.findFragmentById(ResId.fragmentContainer) as? AuthorityFragment)?.apply {
                rightsInfo = goodsInfo
                this.showUserRights = showUserRights!!
                this.channel = channel
            }
        }
    }

    companion object


}
