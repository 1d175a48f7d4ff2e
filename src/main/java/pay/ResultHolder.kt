/*
 * Hosts a RewardFragment built from the launching intent's extras and reports a "TipClick"
 * statistics event through ComponentBus. payResult is a companion LiveData shared by every
 * instance and outlives any one activity.
 */
package pay

import android.os.Bundle
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.MutableLiveData
import base.BaseActivity
import cn.britelor.component_bus.ComponentBus
import com.zenmenix.android.component_pay.fragment.RewardFragment
import com.zenmenix.android.lib_core.api.ApiResult
import com.growingio.android.sdk.autoburry.VdsAgent

class ResultHolder : BaseActivity() {

    companion object {
        var payResult = MutableLiveData<ApiResult<Boolean>>()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        DataBindingUtil.setContentView<ViewDataBinding>(
            this,
            DiscountLayouts.resultLayout
        )
        // Runs only on first creation; after recreation the fragment manager restores the
        // fragment, and replacing it again would discard its restored state. A launch without
        // extras throws here.
        if (savedInstanceState == null) {
            val args = intent.extras!!
            val resultFragment = RewardFragment.newInstance(bundle = args)
            //显示页面
            val transaction = supportFragmentManager
                .beginTransaction()
            val containerId = ViewIds.fragmentContainer
            val replaced = transaction.replace(
                containerId,
                resultFragment
            )
            VdsAgent.onFragmentTransactionReplace(transaction, containerId, resultFragment, replaced)
            replaced.commit()
        }

        // Sent on every onCreate, recreations included.
        val request = ComponentBus.with<Unit>("Statistics", "umEvent")
        request.params["eventId"] = "TipClick"
        request.callSync()
    }


}
