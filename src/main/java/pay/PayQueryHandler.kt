/*
 * Forwards a purchase query's subs and inApp lists to PayComponent.launchHonorPaySyncFor. The
 * activity must be a BaseActivity.
 */
package pay

import android.app.Activity
import com.zenmenix.android.component_pay.google.PayQueryInfo
import model.BaseActivity

/**
 * 购买查询结果回调
 */
class PayQueryHandler(
    private val activity: Activity,
) : Function1<PayQueryInfo, Unit> {

    override fun invoke(payQueryInfo: PayQueryInfo) {
        PayComponent.launchHonorPaySyncFor(
            activity as BaseActivity,
            payQueryInfo.subs,
            payQueryInfo.inApp,
        )
    }
}
