/*
 * Fills binding.container with one inflated view per SubjectInfo, each showing its title and a
 * Glide-loaded picture, and recoloured whenever ThemeState.colors changes. Each call to
 * setSubjects removes the old views and their theme observers before adding new ones. Clicking a
 * subject saves a tracking record synchronously, then asks the Fm component to open the column
 * page from a coroutine. It also exposes promotion hint text read from KeyStore and a flag derived
 * from it.
 */
package fm.home.item

import adapters.setShadow
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.liveData
import androidx.lifecycle.map
import app.DrawableIds
import app.audio.tracking.AudioTrackingJson
import app.binding2.ScrollTabsBinding
import app.util.KeyStore
import app.generated2.LayoutIds
import app.generated2.ViewIds
import cn.britelor.component_bus.ComponentBus
import com.bumptech.glide.Glide
import com.zenmenix.android.component_fm.home.info.AudioInfo
import com.zenmenix.android.component_fm.home.info.SubjectInfo
import com.growingio.android.sdk.autoburry.VdsAgent
import kotlinx.coroutines.launch
import theme.ThemeColors
import theme.ThemeState
import tracking.ClickTracker

class SubjectsData(
    private val binding: ScrollTabsBinding,
    private val lifecycleOwner: LifecycleOwner
) {
    private val itemViews: MutableList<View> = mutableListOf()
    /**
     * One observer per inflated subject. They are kept so the next setSubjects can remove them;
     * otherwise they would keep updating views no longer shown until lifecycleOwner is destroyed.
     */
    private val themeObservers: MutableList<Observer<ThemeColors>> = mutableListOf()

    val promotionHints: LiveData<String> = liveData<String> {
        // Read once, when first observed; later changes to the stored value are not picked up.
        emit(KeyStore.getString("PROMOTION_HINTS_KEY", ""))
    }

    val promotionHintsVisible = liveData {
        // Follows promotionHints and is true only when the hint text is non-empty.
        emitSource(promotionHints.map {
            it.isNotEmpty()
        })
    }

    fun setSubjects(subjectsList: List<SubjectInfo>) {
        // Views and observers are cleared even when the new list is empty, which leaves the
        // container empty.
        binding.container.removeAllViews()
        themeObservers.forEach { ThemeState.colors.removeObserver(it) }
        themeObservers.clear()
        if (subjectsList.isNotEmpty()) {
            for (i in subjectsList.indices) {
                val subject =
                    View.inflate(binding.content.context, LayoutIds.subjectItem, null)
                val title = subject.findViewById<TextView>(ViewIds.title)

                val themeObserver = Observer<ThemeColors> { themeColors ->
                    subject.post { applyShadow(subject, themeColors) }
                    title.setTextColor(themeColors.pickColor("#FF181818", "#FFE0E0E0"))
                }
                themeObservers.add(themeObserver)
                // If the owner is active and colors already holds a value, this fires at once,
                // colouring the title before the view is added.
                ThemeState.colors.observe(lifecycleOwner, themeObserver)

                title.text = subjectsList[i].title
                val one = Glide.with(subject)
                    .load(subjectsList[i].picture)
                    .placeholder(DrawableIds.defaultCover)
                    .centerCrop()

                one.into(subject.findViewById<ImageView>(ViewIds.image))
                subject.setOnClickListener {
                    ClickTracker.track(it)
                    VdsAgent.lambdaOnClick(it)
                    val cxBean = ComponentBus.with("Statistics", "saveCxTracking")
                    cxBean.params.put("cxTrackingBean", AudioTrackingJson.trackClickArticle(
                        AudioInfo().apply {
                            index = i
                            article_type = 4
                            // article_type is always 4 here; the session fields fall back to ""
                            // when the view model or its audioInfo is null.
                            id = subjectsList[i].subjectId
                            webUrl = subjectsList[i].url
                            sessionId = binding.viewModel?.audioInfo?.sessionId ?: ""
                            tabFrom = binding.viewModel?.audioInfo?.tabFrom ?: ""
                            impPosition = binding.viewModel?.audioInfo?.impPosition
                                ?: ""
                        }
                    ))

                    // The tracking call completes before the page request is launched.
                    cxBean.callSync()

                    // Tied to lifecycleScope, so the request is cancelled if the owner is
                    // destroyed before it runs.
                    lifecycleOwner.lifecycleScope.launch {
                        ComponentBus.with("Fm", "showAudioColumnPage")
                            .let {
                                it.params.put("columnId", subjectsList[i].subjectId)
                                it.call()
                            }
                    }
                }

                binding.container.addView(subject)
            }

            // Only reached for a non-empty list.
            binding.container.invalidate()
        }
    }

    companion object {
        private fun applyShadow(
            subject: View,
            themeColors: ThemeColors
        ) {
            val shadowView = subject.findViewById<View>(ViewIds.shadow)
            // The same colour is passed for both choices, so the shadow looks the same under every
            // theme even though each theme change reapplies it.
            shadowView.setShadow(2f, 2f, 2f, 2f, 9.5f, themeColors.pickColor("#26133660", "#26133660"), 0f, 1f, 0f)
        }
    }
}
