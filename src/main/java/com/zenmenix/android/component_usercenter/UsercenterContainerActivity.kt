/*
 * Hosts the user-center screens in a single container and picks the first one from the string
 * extra stored under KEY_BUNDLE_PAGE. onCreate sets the content view, then, unless a restore makes
 * it stop early, every branch follows the same order: begin a transaction, add it to the back
 * stack under the fragment's simple class name, replace ViewIds.container, hand the transaction,
 * container id, fragment and replace result to VdsAgent, and commit. Only the ComplementMobile
 * branch reads further intent extras.
 */
package com.zenmenix.android.component_usercenter

import android.os.Bundle
import androidx.databinding.DataBindingUtil
import app.binding.FragmentContainerBinding
import app.generated.AppLayout
import app.generated.ViewIds
import com.zenmenix.android.component_usercenter.account.AccountManagerFragment
import com.zenmenix.android.component_usercenter.email.LoginEmailFragment
import com.zenmenix.android.component_usercenter.login.LoginFragment
import com.zenmenix.android.component_usercenter.perfect.PerfectPhoneNumberFragment
import com.zenmenix.android.component_usercenter.register.RegisterFragment
import com.zenmenix.android.component_usercenter.userinfo.UserInfoFragment
import com.growingio.android.sdk.autoburry.VdsAgent
import model.BaseActivity

class UsercenterContainerActivity : BaseActivity() {

    // use "lateinit", since onCreate will always create it (even on onSaveInstanceState() scenarios)
    lateinit var binding: FragmentContainerBinding

    companion object {
        /**
         * Intent extra key whose value selects the page; the matched values are "Email",
         * "Register", "UserInfo", "AccountManager" and "ComplementMobile", and any other value, or
         * no extra at all, opens LoginFragment.
         */
        const val KEY_BUNDLE_PAGE = "PageKey"
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Assigned before the restore check, so binding is set even when onCreate returns early.
        binding = DataBindingUtil.setContentView(this, AppLayout.usercenter_container_layout)

        // A restored activity keeps its fragments and back stack, so only a fresh onCreate
        // commits a replace into the container. Email, Register and ComplementMobile take their
        // values through a constructor that a restore does not call, so they are built again.
        val page = intent.getStringExtra(KEY_BUNDLE_PAGE)
        // Example: recreated with page "UserInfo" returns here and keeps the restored fragment;
        // recreated with "Register" carries on and commits a new replace.
        if (savedInstanceState != null && page !in listOf("Email", "Register", "ComplementMobile")) return
        when (page) {
            "Email" -> {
                // Because even the first page goes on the back stack, Back pops this entry before
                // the activity itself handles Back.
                val transaction = supportFragmentManager.beginTransaction()
                    .addToBackStack(LoginEmailFragment::class.java.simpleName)
                val fragment = LoginEmailFragment(true)
                val replaced = transaction.replace(ViewIds.container, fragment)
                // Called after replace and before commit, with the same arguments replace received
                // plus its result.
                VdsAgent.onFragmentTransactionReplace(transaction, ViewIds.container, fragment, replaced)
                replaced.commit()
            }
            "Register" -> {
                val transaction = supportFragmentManager.beginTransaction()
                    .addToBackStack(RegisterFragment::class.java.simpleName)
                val fragment = RegisterFragment(fromOneKey = true)
                val replaced = transaction.replace(ViewIds.container, fragment)
                VdsAgent.onFragmentTransactionReplace(transaction, ViewIds.container, fragment, replaced)
                replaced.commit()
            }
            "UserInfo" -> {
                val transaction = supportFragmentManager.beginTransaction()
                    .addToBackStack(UserInfoFragment::class.java.simpleName)
                val fragment = UserInfoFragment()
                val replaced = transaction.replace(ViewIds.container, fragment)
                VdsAgent.onFragmentTransactionReplace(transaction, ViewIds.container, fragment, replaced)
                replaced.commit()
            }
            "AccountManager" -> {
                val transaction = supportFragmentManager.beginTransaction()
                    .addToBackStack(AccountManagerFragment::class.java.simpleName)
                val fragment = AccountManagerFragment()
                val replaced = transaction.replace(ViewIds.container, fragment)
                VdsAgent.onFragmentTransactionReplace(transaction, ViewIds.container, fragment, replaced)
                replaced.commit()
            }
            "ComplementMobile" -> {
                // 当前目标页面是「完善手机号」，需要从 Intent 中取出 key, type, isRegistered 三个参数
                val key = intent.getStringExtra("key")
                // A missing "type" extra yields 9999, which is passed to the fragment unchanged.
                val typeCode = intent.getIntExtra("type", 9999)
                val isRegistered = intent.getBooleanExtra("isRegistered", false)

                val transaction = supportFragmentManager.beginTransaction()
                    .addToBackStack(PerfectPhoneNumberFragment::class.java.simpleName)
                // orEmpty turns a missing "key" extra into an empty string; isRegistered falls
                // back to false.
                val fragment = PerfectPhoneNumberFragment(
                    isRegistered = isRegistered,
                    key = key.orEmpty(),
                    type = typeCode
                )
                val replaced = transaction.replace(ViewIds.container, fragment)
                VdsAgent.onFragmentTransactionReplace(transaction, ViewIds.container, fragment, replaced)
                replaced.commit()
            }
            else -> {
                // Also reached when page is null, since when compares with equals and no branch
                // matches null.
                val transaction = supportFragmentManager.beginTransaction()
                    .addToBackStack(LoginFragment::class.java.simpleName)
                val fragment = LoginFragment()
                val replaced = transaction.replace(ViewIds.container, fragment)
                VdsAgent.onFragmentTransactionReplace(transaction, ViewIds.container, fragment, replaced)
                replaced.commit()
            }
        }
    }
}
