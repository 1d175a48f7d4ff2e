/*
 * When the article callback gives a source category id, it makes the audio column row open a
 * column page through ComponentBus with that id. It also requests that subject and fills the
 * cover, name and count once the result succeeds with data.
 */
package com.zenmenix.android.component_content.content

import android.os.Bundle
import android.view.View
import androidx.lifecycle.lifecycleScope
import cn.britelor.component_bus.ComponentBus
import com.bumptech.glide.Glide
import com.growingio.android.sdk.autoburry.VdsAgent
import kotlinx.coroutines.launch
import app.resources2.ResourceIds
import tracking.ClickTracker

class AudioContentFragment: ContentFragment() {
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setJsArticleCallback {
            // A null source_category_id leaves the row without a click listener and makes no
            // request or observer.
            it.source_category_id?.let { id ->
                binding.audioColumnLayout.setOnClickListener { clickedView ->
                    ClickTracker.trackClick(clickedView)
                    VdsAgent.lambdaOnClick(clickedView)
                    // The bus call runs in the fragment's lifecycleScope, so it is cancelled when
                    // the fragment's lifecycle is destroyed.
                    lifecycleScope.launch {
                        ComponentBus.with("Fm", "showAudioColumnPage")
                            .apply { params["columnId"] = id }
                            .call()
                    }
                }
                viewModel.getAudioSubject(id)//开始请求专题信息
                // Tied to viewLifecycleOwner, so updates stop once the fragment's view is
                // destroyed.
                viewModel.audioSubjectResult.observe(viewLifecycleOwner) { result ->
                    if (result.isSuccess && result.data != null) {
                        // Copied into a local with an early return so the lines below work on a
                        // non-null value.
                        val data = result.data ?: return@observe
                        viewModel.audioSubjectVisible().postValue(true)
                        // The placeholder shows while the cover loads and again if loading fails.
                        Glide.with(requireActivity()).asBitmap().load(data.picurl)
                            .placeholder(ResourceIds.placeholder).error(ResourceIds.placeholder).into(binding.audioColumnCover)
                        binding.audioColumnName.text = data.name
                        binding.audioColumnCount.text = viewModel.formatSubjectCount(data.total.toString())
                    }
                }
            }
        }
    }
}
