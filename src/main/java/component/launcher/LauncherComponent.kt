/*
 * Exposes launcher start-up, privacy consent and guide state to the component bus, keeping them in
 * KeyStore. Consent is tied to a stored agreement version and the guide to a stored guide version,
 * and a mismatch in either means the user sees it again.
 */
package component.launcher

import android.content.Intent
import androidx.lifecycle.MutableLiveData
import app.util.AppUtils
import app.util.KeyStore
import cn.britelor.component_bus.annotation.Action
import cn.britelor.component_bus.annotation.Component
import com.zenmenix.android.component_launcher.LauncherContainerActivity
import com.zenmenix.android.component_launcher.guide.GuideFragment
import com.zenmenix.android.lib_core.base.BaseFragment

@Component(componentName = "Launcher")
object LauncherComponent {

    /** The user's choice in the privacy dialog in this run: null before any, true agreed, false refused. */
    val privacyChoice = MutableLiveData<Boolean?>()

    @Action(actionName = "showLauncher")
    fun showLauncher(appInit: Boolean) {
        val intent = Intent(AppUtils.getAppContext(), LauncherContainerActivity::class.java)
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        intent.putExtra("showLauncherKey", appInit)
        AppUtils.getAppContext().startActivity(intent)
    }

    @Action(actionName = "isConsentToPrivacyAgreement")
    fun isConsentToPrivacyAgreement(): Boolean {
        // Example: a first run reads 0, stores 795 and clears consent, so it returns false; after
        // agreePrivacyAgreement it returns true until this constant changes.
        val defaultVersion = 795L
        val cacheVersion = KeyStore.store.getLong("consentToPrivacyAgreementVersionKey", 0L)
        if (cacheVersion != defaultVersion) {
            KeyStore.store.putLong("consentToPrivacyAgreementVersionKey", defaultVersion)
            KeyStore.store.putBoolean("consentToPrivacyAgreementKey", false)
        }
        return KeyStore.store.getBoolean("consentToPrivacyAgreementKey", false)
    }

    @Action(actionName = "getGuideFragment")
    fun getGuideFragment(): BaseFragment {
        return GuideFragment()
    }

    // The guide is shown whenever the stored guide version differs from the current one
    fun isGoToGuide(): Boolean {
        return KeyStore.store.getLong("isGoToGuideByVersion", 0L) != 780L
    }

    /**
     * Writes no version, so isConsentToPrivacyAgreement must have stored the current one first, or
     * its next check clears the consent; setting value needs the main thread.
     */
    fun agreePrivacyAgreement() {
        KeyStore.store.putBoolean("consentToPrivacyAgreementKey", true)
        privacyChoice.value = true
    }

    fun markPrivacyAgreed() = agreePrivacyAgreement()

    fun shouldShowGuide(): Boolean = isGoToGuide()

    fun markGuideShown() = saveGuideVersion()

    fun saveGuideVersion() {
        // After this, isGoToGuide returns false until 780 changes in both places.
        KeyStore.store.putLong("isGoToGuideByVersion", 780L)
    }
}
