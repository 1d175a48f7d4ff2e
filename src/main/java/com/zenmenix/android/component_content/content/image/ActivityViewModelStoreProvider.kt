/*
 * Returns the host activity's ViewModelStore, so view models obtained through it are shared across
 * the activity.
 */
package com.zenmenix.android.component_content.content.image

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelStore

/**
 * () -> ViewModelStore provider for activityViewModels().
 */
internal class ActivityViewModelStoreProvider(private val fragment: Fragment) : () -> ViewModelStore {
    override fun invoke(): ViewModelStore = fragment.requireActivity().viewModelStore
}
