/*
 * Given a URL, builds an UnderLinedWordFragment with the URL under the "Url" argument and shows it
 * in fragment_container through the host's child fragment manager. It does this only while the
 * host is added; a null URL does nothing.
 */
package com.zenmenix.android.component_content.content

import android.os.Bundle
import androidx.fragment.app.FragmentManager
import app.resources2.ViewIds

/**
 * 下划线词弹窗打开器 - 收到链接后弹出下划线词弹窗。
 */
class UnderlinedWordOpener(private val host: ContentFragment) : Function1<String?, Unit> {
   override fun invoke(url: String?) {
        if (url == null) {
            return
        }
        val underline = UnderLinedWordFragment().apply {
            arguments = Bundle().apply {
                putString("Url", url)
            }
        }
        if (host.isAdded) {
            val fragmentManager: FragmentManager = host.childFragmentManager
            val containerId = ViewIds.fragment_container
            underline.show(fragmentManager, containerId)
        }
    }
}
