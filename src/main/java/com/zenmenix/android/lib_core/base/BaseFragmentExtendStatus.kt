/*
 * Overlays status views (loading, error, empty, no network) on top of the fragment's content
 * container. Each show call first removes its previous view of the same kind. It then builds a new
 * one through an open factory keyed by uiType and attaches it full size; each remove call detaches
 * the view and clears its field. The type-1 loading view also registers a ThemeState observer,
 * kept in loadingThemeObserver so removeLoadingLayout can unregister it. Factories log any
 * exception and return null, so an unknown uiType or a failed inflation shows nothing.
 */
package com.zenmenix.android.lib_core.base

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.Observer
import app.DrawableIds
import app.LayoutIds
import com.bumptech.glide.Glide
import app.databinding4.IconBadgeBinding
import app.databinding4.IconCaptionBinding
import app.databinding4.IconLabelBinding
import app.databinding4.ImageBackgroundBindingBase
import app.databinding4.ImageBindingBase
import app.databinding4.ImageStubBindingBase
import app.databinding4.ImageViewBindingBase
import app.databinding4.TextBindingBase
import app.databinding4.ThemedLayoutBinding
import log.Logger
import theme.ThemeColors
import theme.ThemeState

/**
 * <pre>
 *     desc   : Use custom loading StatusLayout for dynamic content layout
 * </pre>
 */
abstract class BaseFragmentExtendStatus(
    sign: String = "",
    themeStatusBarDarkDay: Boolean = true,
    themeStatusBarDarkNight: Boolean = false
) :
    BaseFragment(sign, themeStatusBarDarkDay, themeStatusBarDarkNight) {
    /**
     * Status layouts currently attached to the fragment's root view,
     * which must be a ViewGroup.
     */
    var loadingView: View? = null
    var errorView: View? = null
    var emptyView: View? = null
    var noNetworkView: View? = null
    /**
     * Kept so the type-1 loading observer can be removed when that view goes. Otherwise each
     * repeated showLoadingLayout would leave another observer reloading images into a detached
     * view until the view lifecycle ends.
     */
    private var loadingThemeObserver: Observer<ThemeColors?>? = null

    /**
     * Display empty status layout.
     */
    fun showEmptyLayout(uiType: Int = 1, content: String? = null) {
        // Only the previous empty view is removed, so calling twice replaces it rather than
        // stacking. Other status views stay attached; call hideStatusViews first to clear them.
        removeEmptyLayout()
        // content is read only by uiType 3 and 4. A null result, from a uiType outside 1..4 or a
        // caught failure, attaches nothing.
        emptyView = createLayoutView(uiType, content)
        emptyView?.let {
            attachLayoutView(it)
        }
    }

    /**
     * Display error status layout.
     */
    fun showErrorLayout(uiType: Int = 1, onClick: (View) -> Unit) {
        removeErrorLayout()
        // onClick is wired only to the layout's image view, not to the whole layout.
        errorView = createErrorView(uiType, onClick)
        errorView?.let {
            attachLayoutView(it)
        }
    }

    fun showErrorView(onClick: (View) -> Unit) = showErrorLayout(onClick = onClick)

    /**
     * Removes every status layout, showing the content again.
     */
    fun hideStatusViews() {
        // Each remove is a no-op when its field is already null. The loading removal also
        // unregisters the theme observer even if no loading view exists.
        removeLoadingLayout()
        removeErrorLayout()
        removeEmptyLayout()
        removeNoNetworkLayout()
    }

    /**
     * Same as hideStatusViews.
     */
    fun showContent() = hideStatusViews()

    /**
     * Display loading status layout.
     */
    fun showLoadingLayout(uiType: Int = 1) {
        removeLoadingLayout()
        // uiType 1 follows the current theme, uiType 2 always shows the night drawable, and any
        // other value returns null.
        loadingView = createThemedView(uiType)
        loadingView?.let {
            attachLayoutView(it)
        }
    }

    /**
     * Display no network status layout.
     */
    fun showNoNetworkLayout(uiType: Int = 1) {
        removeNoNetworkLayout()
        noNetworkView = createNoNetworkView(uiType)
        noNetworkView?.let {
            attachLayoutView(it)
        }
    }

    /**
     * Remove empty status layout.
     */
    fun removeEmptyLayout() {
        // If getContentGroup returns null, the field is still cleared, so the reference is dropped
        // without the view being detached.
        emptyView?.let {
            val contentView = getContentGroup()
            contentView?.removeView(it)
            emptyView = null
        }
    }

    /**
     * Remove error status layout.
     */
    fun removeErrorLayout() {
        errorView?.let {
            val contentView = getContentGroup()
            contentView?.removeView(it)
            errorView = null
        }
    }

    /**
     * Remove loading status layout.
     */
    fun removeLoadingLayout() {
        // Unregistered before the view check, so a leftover observer is removed even when
        // loadingView is already null.
        loadingThemeObserver?.let { ThemeState.removeObserver(it) }
        loadingThemeObserver = null
        loadingView?.let {
            val contentView = getContentGroup()
            contentView?.removeView(it)
            loadingView = null
        }
    }

    /**
     * Remove no network status layout.
     */
    fun removeNoNetworkLayout() {
        noNetworkView?.let {
            val contentView = getContentGroup()
            contentView?.removeView(it)
            noNetworkView = null
        }
    }

    /**
     * Detaching from any current parent first avoids the exception addView throws for a child that
     * already has one. The view is appended as the last child, so in stacking containers it draws
     * above the content.
     */
    fun attachLayoutView(view: View) {
        (view.parent as? ViewGroup)?.removeView(view)

        val contentView = getContentGroup()
        contentView?.addView(view, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        contentView?.requestLayout()
    }

    /**
     * Defaults to the fragment's root view. This is null before the view exists or when the root
     * is not a ViewGroup, and then attach and remove do nothing. Override it to target an inner
     * container.
     */
    open fun getContentGroup(): ViewGroup? {
        return view as? ViewGroup
    }

    open fun createThemedView(uiType: Int): View? {
        try {
            return when (uiType) {
                1 -> {
                    // Inflated with a null parent, so the XML root's layout params are dropped;
                    // attachLayoutView supplies MATCH_PARENT instead.
                    val binding = DataBindingUtil.bind<ImageBindingBase>(
                        LayoutInflater.from(context).inflate(LayoutIds.statusLoading, null)
                    )
                    binding?.let {
                        it.item = ThemeState
                        it.lifecycleOwner = this
                        // An empty click listener makes the root clickable, so taps are consumed
                        // by the status view instead of reaching the content underneath. The other
                        // factories do the same.
                        it.root.setOnClickListener {
                        }
                        val observer = Observer<ThemeColors?> { theme ->
                            onThemeChanged(it, theme)
                        }
                        loadingThemeObserver = observer
                        // Tied to viewLifecycleOwner, so this must run after the fragment's view
                        // exists. The observer reloads the spinner image whenever ThemeState
                        // emits.
                        ThemeState.observe(viewLifecycleOwner, observer)
                    }
                    binding?.root
                }
                2 -> {
                    val binding = DataBindingUtil.bind<ImageStubBindingBase>(
                        LayoutInflater.from(context).inflate(LayoutIds.statusLoadingStub, null)
                    )
                    binding?.let {
                        it.item = ThemeState
                        it.lifecycleOwner = this
                        it.root.setOnClickListener {
                        }
                        // No observer here, so this variant does not change when the theme
                        // switches.
                        Glide.with(this)
                            .asDrawable()
                            .load(DrawableIds.loadingNight)
                            .into(it.imageView)
                    }
                    binding?.root
                }
                else -> null
            }
        } catch (e: Exception) {
            // Falls through to return null after logging.
            Logger.error(e.stackTraceToString(), "BaseFragmentExtendStatus")
        }
        return null
    }

    open fun createLayoutView(uiType: Int, content: String?): View? {
        try {
            return when (uiType) {
                // 1 uses the themed layout, 2 the label, 3 the caption with content, and 4 the
                // badge with content.
                1 -> injectThemedLayout()
                2 -> injectLabelLayout()
                3 -> injectCaptionLayout(content)
                4 -> injectBadgeLayout(content)
                else -> null
            }
        } catch (e: Exception) {
            Logger.error(e.stackTraceToString(), "BaseFragmentExtendStatus")
        }
        return null
    }

    open fun createErrorView(uiType: Int = 1, onClick: (View) -> Unit): View? {
        try {
            return when (uiType) {
                1 -> {
                    val binding = DataBindingUtil.bind<ImageBackgroundBindingBase>(
                        LayoutInflater.from(context).inflate(LayoutIds.statusErrorBackground, null)
                    )
                    binding?.let {
                        it.item = ThemeState
                        it.lifecycleOwner = this
                        // Both error variants return rootLayout rather than root, so that view is
                        // what gets attached and later removed.
                        it.rootLayout.setOnClickListener {
                        }
                        // The retry callback receives the tapped image view.
                        it.imageView.setOnClickListener { view ->
                            onClick(view)
                        }
                    }
                    binding?.rootLayout
                }
                2 -> {
                    val binding = DataBindingUtil.bind<ImageViewBindingBase>(
                        LayoutInflater.from(context).inflate(LayoutIds.statusErrorImage, null)
                    )
                    binding?.let {
                        it.item = ThemeState
                        it.lifecycleOwner = this
                        it.rootLayout.setOnClickListener {
                        }
                        it.imageView.setOnClickListener { view ->
                            onClick(view)
                        }
                    }
                    binding?.rootLayout
                }
                else -> null
            }
        } catch (e: Exception) {
            Logger.error(e.stackTraceToString(), "BaseFragmentExtendStatus")
        }
        return null
    }

    open fun createNoNetworkView(uiType: Int): View? {
        try {
            return when (uiType) {
                1 -> {
                    // The no-network layout has no retry hook; only the swallowing root listener
                    // is set.
                    val binding = DataBindingUtil.bind<TextBindingBase>(
                        LayoutInflater.from(context).inflate(LayoutIds.statusNoNetwork, null)
                    )
                    binding?.let {
                        it.item = ThemeState
                        it.lifecycleOwner = this
                        it.rootLayout.setOnClickListener {
                        }
                    }
                    binding?.rootLayout
                }
                else -> null
            }
        } catch (e: Exception) {
            Logger.error(e.stackTraceToString(), "BaseFragmentExtendStatus")
        }
        return null
    }

    private fun injectCaptionLayout(content: String?): View? {
        val binding = DataBindingUtil.bind<IconCaptionBinding>(
            LayoutInflater.from(context).inflate(LayoutIds.statusEmptyCaption, null)
        )
        binding?.let {
            it.viewModel = ThemeState
            it.lifecycleOwner = this
            it.root.setOnClickListener {
            }
            // A null content clears the caption text.
            it.captionView.text = content
        }
        return binding?.root
    }

    private fun injectBadgeLayout(content: String?): View? {
        val binding = DataBindingUtil.bind<IconBadgeBinding>(
            LayoutInflater.from(context).inflate(LayoutIds.statusEmptyBadge, null)
        )
        binding?.let {
            it.viewModel = ThemeState
            it.lifecycleOwner = this
            it.root.setOnClickListener {
            }
            // Same as the caption variant, but the text goes to badgeView.
            it.badgeView.text = content
        }
        return binding?.root
    }

    private fun injectLabelLayout(): View? {
        val binding = DataBindingUtil.bind<IconLabelBinding>(
            LayoutInflater.from(context).inflate(LayoutIds.statusEmptyLabel, null)
        )
        binding?.let {
            it.viewModel = ThemeState
            it.lifecycleOwner = this
            it.root.setOnClickListener {
            }
        }
        return binding?.root
    }

    private fun injectThemedLayout(): View? {
        val binding = DataBindingUtil.bind<ThemedLayoutBinding>(
            LayoutInflater.from(context).inflate(LayoutIds.statusEmpty, null)
        )
        binding?.let {
            it.viewModel = ThemeState
            it.lifecycleOwner = this
            it.rootLayout.setOnClickListener {
            }
        }
        // Returns rootLayout, matching the error layouts, rather than root.
        return binding?.rootLayout
    }

    /**
     * Example: ThemeColors.Night loads loadingNight; any other value, including null, loads
     * loadingDay.
     */
    private fun onThemeChanged(binding: ImageBindingBase, theme: ThemeColors?) {
        Glide.with(this)
            .asDrawable()
            .load(if (theme == ThemeColors.Night) DrawableIds.loadingNight else DrawableIds.loadingDay)
            .into(binding.imageView)
    }
}
