/*
 * Hosts the purchase and activation-code screens in one container and chooses the fragment from
 * the launching intent. When the "page" extra is "Buy", the store channel and the device ROM pick
 * one of four buy fragments; any other value, or no extra, shows the activation-code fragment. A
 * fragment is placed only on a fresh start.
 */
package com.zenmenix.android.component_buy

import app.util.ChannelStore

import android.os.Bundle

import androidx.databinding.DataBindingUtil

import com.zenmenix.android.component_buy.buy.ActivationCodeFragment
import com.zenmenix.android.component_buy.buy.BuyFragment
import com.zenmenix.android.component_buy.buy.BuyFragmentGoogle
import com.zenmenix.android.component_buy.buy.BuyFragmentHN
import com.zenmenix.android.component_buy.buy.BuyFragmentHW

import kf.BaseActivity

import app.res.BuyLayoutIds
import app.res.ViewIds

import app.databinding5.ComponentBuyActivityLayoutBinding

import app.device.RomUtils
import app.device.isGoogleMarket
import app.device.isHonor
import app.device.isHuawei

class AcvatitionContainerActivity : BaseActivity() {

    private lateinit var binding: ComponentBuyActivityLayoutBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(
            this,
            BuyLayoutIds.activityLayout
        )
        // After recreation the fragment manager restores the current fragment itself, so adding
        // another one here would stack a duplicate.
        if (savedInstanceState != null) return

        if (intent.getStringExtra("page") == "Buy") {
            val channelState = ChannelStore.instance
            supportFragmentManager.beginTransaction().apply {
                // Branches are tried in order: a Google Market channel wins on any device, while
                // the Huawei and Honor branches each need both a matching ROM and a matching
                // channel.
                when {
                    //google  谷歌商店 支付
                    channelState.isGoogleMarket() -> {
                        // addToBackStack and replace belong to the same transaction, so their
                        // order in the chain does not matter.
                        addToBackStack(BuyFragmentGoogle::class.java.simpleName)
                            .replace(
                                ViewIds.VIEW_PRIMARY,
                                BuyFragmentGoogle()
                            )
                    }

                    //Huawei  华为商店 支付
                    RomUtils.isEmuiDevice() && channelState.isHuawei() -> {
                        addToBackStack(
                            BuyFragmentHW::class.java.simpleName
                        ).replace(
                                ViewIds.VIEW_PRIMARY,
                                BuyFragmentHW()
                            )
                    }
                    // honor 荣耀商店 支付
                    RomUtils.isHonorDevice() && channelState.isHonor() -> {
                        addToBackStack(
                            BuyFragmentHN::class.java.simpleName
                        ).replace(
                                ViewIds.VIEW_PRIMARY,
                                BuyFragmentHN()
                            )
                    }

                    else -> {
                        // This is the fallback for every other channel and device pair, including
                        // Huawei or Honor channels running on other ROMs.
                        addToBackStack(BuyFragment::class.java.simpleName)
                            .replace(
                                ViewIds.VIEW_PRIMARY,
                                BuyFragment()
                            )
                    }

                }
            }.commit()

        } else {
            // Reached when the extra is null or is any string other than the exact, case-sensitive
            // "Buy".
            supportFragmentManager.beginTransaction()
                .addToBackStack(ActivationCodeFragment::class.java.simpleName)
                .replace(
                    ViewIds.VIEW_PRIMARY,
                    ActivationCodeFragment()
                )
                .commit()
        }
    }
}
