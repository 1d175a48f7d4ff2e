/*
 * Shows the current column's subject text as HTML in a WebView, styled for the day or night theme.
 * onCreateView inflates the binding and stores it in mBinding, which the theme observer set up in
 * onViewCreated then uses. The text is read once from the shared
 * AudioColumnViewModel.currentColumn. Each theme emission sets the WebView background and, when
 * there is text, reloads the page with a style head for that theme.
 */
package com.zenmenix.android.component_fm.column

import android.graphics.Color
import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import app.binding2.WebViewBinding
import audio.column.viewmodel.AudioColumnViewModel
import app.generated2.LayoutIds
import com.zenmenix.android.lib_core.base.BaseFragmentExtendStatus
import com.growingio.android.sdk.autoburry.VdsAgent
import theme.ThemeColors
import theme.ThemeState
import tracking.ClickTracker

class ColumnIntroFragment : BaseFragmentExtendStatus() {
    /**
     * Set in onCreateView; reading it before then throws.
     */
    lateinit var mBinding: WebViewBinding

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val binding = DataBindingUtil.inflate<WebViewBinding>(
            inflater,
            LayoutIds.fragmentColumnIntro,
            container,
            false
        )
        mBinding = binding
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Read once here, so a later change to currentColumn is not shown until the view is
        // created again.
        val text =
            AudioColumnViewModel.currentColumn.value?.subject?.text
        // The two style heads differ only in paragraph colour; both scale images to 95% width,
        // centred.
        val headHtmlDay =
            "<head><style>p{color:#181818}img{display:block;width:95% !important;margin:0 auto;height:auto;}</style></head>"
        val headHtmlNight =
            "<head><style>p{color:#E0E0E0}img{display:block;width:95% !important;margin:0 auto;height:auto;}</style></head>"
        // Tied to viewLifecycleOwner, so updates stop once the view is destroyed.
        ThemeState.themeLiveData.observe(viewLifecycleOwner) { themeColors ->
            mBinding.webView.setBackgroundColor(
                if (themeColors == ThemeColors.Day) Color.parseColor("#FFFFFFFF") else Color.parseColor(
                    "#FF1F1F1F"
                )
            )

            // The background is set before this check, so even an empty page follows the theme.
            if (TextUtils.isEmpty(text)) {
                return@observe
            }
            val webView = mBinding.webView
            // The style head is prepended to the raw text; e.g. night theme gives headHtmlNight
            // followed by the subject HTML.
            val html =
                (if (themeColors == ThemeColors.Day) headHtmlDay else headHtmlNight) + text
            val mimeType = "text/html"
            val encoding = "utf-8"
            ClickTracker.loadDataWithBaseURL(webView, null, html, mimeType, encoding, null)
            VdsAgent.loadDataWithBaseURL(webView, null, html, mimeType, encoding, null)
        }
    }
}
