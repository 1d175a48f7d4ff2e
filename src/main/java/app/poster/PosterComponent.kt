/*
 * Exposes poster generation as the generatePoster action of the component bus "Poster" component.
 * The action copies its arguments onto a new GeneratePosterDialog and shows it through the
 * caller's FragmentManager.
 */
package app.poster

import androidx.fragment.app.FragmentManager
import cn.britelor.component_bus.annotation.Action
import cn.britelor.component_bus.annotation.Component
import com.zenmenix.android.component_poster.dialog.GeneratePosterDialog
import com.zenmenix.android.lib_core.api.ApiResult
import com.growingio.android.sdk.autoburry.VdsAgent

@Component(componentName = "Poster")
object PosterComponent {
    
    @Action(actionName = "generatePoster")
    fun generatePoster(
        id: String,
        sourceId: String,
        copyText: Boolean,
        posterStyle: Int,
        allowFallback: Boolean,
        showForwardHint: Boolean,
        isCoverMode: Boolean,
        extraText: String?,
        fragmentManager: FragmentManager,
        shareCallback: ((ApiResult<Unit>, String?, String?) -> Unit)?,
        screenshotId: String?
    ) {
        // Several arguments land on differently named dialog properties: id becomes source,
        // sourceId becomes posterId, copyText becomes altLayout and isCoverMode becomes fitWidth.
        val dialog = GeneratePosterDialog().apply {
            source = id
            posterId = sourceId
            altLayout = copyText
            this.showForwardHint = showForwardHint
            this.posterStyle = posterStyle

            // A null or empty extraText leaves the dialog's own default in place, as do a null
            // shareCallback and a null or empty screenshotId below.
            if (!extraText.isNullOrEmpty()) this.extraText = extraText

            this.allowFallback = allowFallback
            fitWidth = isCoverMode

            if (shareCallback != null) this.shareCallback = shareCallback

            if (!screenshotId.isNullOrEmpty()) this.screenshotId = screenshotId
        }
        dialog.show(fragmentManager, "GeneratePosterDialog")
        // VdsAgent is given the same dialog, manager and tag right after the dialog is shown.
        VdsAgent.showDialogFragment(dialog, fragmentManager, "GeneratePosterDialog")
    }
}
