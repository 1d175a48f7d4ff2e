/*
 * Returns the host activity's default ViewModel factory, resolved anew on each invocation.
 */
package com.zenmenix.android.component_content.content.image

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider

/**
 * () -> ViewModelProvider.Factory provider for activityViewModels().
 */
internal class ActivityViewModelFactoryProvider(private val fragment: Fragment) : () -> ViewModelProvider.Factory {
    /**
     * requireActivity throws when the fragment is not attached to an activity.
     */
    override fun invoke(): ViewModelProvider.Factory = fragment.requireActivity().defaultViewModelProviderFactory
}
