package com.zenmenix.android

import android.view.LayoutInflater
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/**
 * The data-binding mappers as the app joins them: the generated mapper hands on to the app's mapper, which reaches the
 * mappers of the screenshot, topic and related-topic modules under the names that it calls.
 */
@RunWith(RobolectricTestRunner::class)
class DataBindingMappersTest {

    private fun bound(layout: Int): Class<out ViewDataBinding>? =
        DataBindingUtil.inflate<ViewDataBinding>(LayoutInflater.from(RuntimeEnvironment.getApplication()), layout, null, false)?.javaClass

    @Test
    fun layoutsOfTheJoinedModulesBind() {
        assertEquals(screenshot.databinding.ScreenShotDialogBinding::class.java, bound(R.layout.screen_shot_dialog))
        assertEquals(topic.detail.TopicCategoryBinding::class.java, bound(R.layout.topic_category))
        assertEquals(databinding.TopicGroupHeaderBinding::class.java, bound(R.layout.component_related_topic_group_header))
    }
}
