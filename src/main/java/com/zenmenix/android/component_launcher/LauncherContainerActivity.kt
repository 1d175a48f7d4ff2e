/*
 * Hosts the launcher's loading fragment and forwards an incoming view deep link to the Router
 * component over ComponentBus. goMainPage is the exit, and GuideFragment calls it. If the intent
 * carries showLauncherKey, it only closes this screen. Otherwise it asks the Main component for
 * its activity class, starts that activity and finishes with a fade. The back key is swallowed for
 * the whole life of the screen.
 */
package com.zenmenix.android.component_launcher

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.lifecycleScope
import cn.britelor.component_bus.ComponentBus
import com.zenmenix.android.component_launcher.loading.LauncherLoadingFragment
import com.growingio.android.sdk.autoburry.VdsAgent
import component.launcher.LayoutIds
import component.launcher.ViewIds
import kotlinx.coroutines.launch
import model.BaseActivity

/**
 * desc : launcher容器Activity，承载加载中Fragment
 */
class LauncherContainerActivity : BaseActivity("LauncherContainerActivity") {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        DataBindingUtil.setContentView<ViewDataBinding>(this, LayoutIds.activityLauncherContainer)
        // A recreated activity keeps its restored loading fragment; the deep link is forwarded
        // again, as the Router holds it only in memory until the main page reads it.
        if (savedInstanceState == null) showLoadingFragment()
        // Only a view intent with data is forwarded; any other action skips the Router call.
        if (Intent.ACTION_VIEW == intent.action) {
            val uri: Uri? = intent.data
            if (uri != null) {
                lifecycleScope.launch {
                    ComponentBus.with("Router", "setDeeplinkData").apply {
                        uri.host?.let {
                            params["host"] = it
                        }
                        params["path"] = uri.toString()
                    }.call()
                }
            }
        }
    }

    override fun onBackPressed() {
        // 拦截返回键不处理
    }

    /**
     * Replaces the container's content with a new loading fragment and puts it on the back stack.
     * The replace is reported to the VdsAgent hook before commit.
     */
    fun showLoadingFragment() {
        val fragment = LauncherLoadingFragment()
        val transaction = supportFragmentManager.beginTransaction()
            .addToBackStack(LauncherLoadingFragment::class.java.simpleName)
        val replaced = transaction.replace(ViewIds.fragmentContainer, fragment)
        VdsAgent.onFragmentTransactionReplace(transaction, ViewIds.fragmentContainer, fragment, replaced)
        replaced.commit()
    }

    fun goMainPage() {
        // 通过组件总线获取主页Activity后跳转
        lifecycleScope.launch {
            if (intent.getBooleanExtra("showLauncherKey", false)) {
                finish()
                // 带showLauncherKey时只关闭启动页，不跳转主页
                overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out)
                return@launch
            }
            val componentGetMain = ComponentBus.with("Main", "getMainActivityClass").call()
            // When the Main component cannot supply its class, nothing navigates and the launcher
            // stays open.
            if (componentGetMain.isSuccess) {
                startActivity(Intent(this@LauncherContainerActivity, componentGetMain.data as Class<*>))
            } else {
                // 找不到主界面
                return@launch
            }

            overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out)
            finish()
            overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out)
        }
    }
}
