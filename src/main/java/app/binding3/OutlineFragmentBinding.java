/*
 * Binds the outline screen's views to an OutLineViewModel, a NavInfo and an AdOutLineFragment. The
 * setters and the onChange handlers only OR a bit into mDirtyFlags and ask for a rebind.
 * executeBindings later takes and clears those bits and updates only the views whose masks
 * intersect them. Bits 0x1 to 0x200 belong to the ten LiveData slots registered during binding,
 * 0x400, 0x800 and 0x1000 to the three variables, and 0x2000 to invalidateAll, which every view
 * mask includes. Toolbar clicks come back through onPositionClick, which forwards them to the
 * fragment read at click time.
 */
package app.binding3;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.Converters;
import androidx.databinding.adapters.ImageViewBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.adapters.ViewBindingAdapter;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.zenmenix.android.component_content.outline.AdOutLineFragment;
import com.zenmenix.android.component_content.outline.info.NavInfo;
import com.zenmenix.android.component_content.view.xgvideo.VideoEnabledWebView;
import com.google.android.material.appbar.AppBarLayout;
import com.growingio.android.sdk.autoburry.VdsAgent;
import com.scwang.smart.refresh.header.ClassicsHeader;

import java.util.Map;

import adapters.BindingAdapters;
import app.content.listener.PositionClickListener;
import app.resources2.BR;
import app.resources2.Drawables;
import app.resources2.ViewIds;
import outline.OutLineViewModel;
import com.bumptech.glide.request.RequestOptions;
import theme.ThemeColors;
import theme.ThemeState;

/**
 * Most view fields and the mOutlineState, mNavInfo and mFragment variables live in
 * AdOutlineFragmentBinding. This subclass fills them, keeps the dirty bits and serves as the
 * callback target for its own click listeners.
 */
public class OutlineFragmentBinding extends AdOutlineFragmentBinding implements PositionClickListener.PositionCallback {

    @Nullable
    public static final IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Views that carry an id rather than a binding tag are mapped here to their slots, 21 to
        // 27, in the bindings array.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(ViewIds.coverImage, 21);
        sViewsWithIds.put(ViewIds.headerContainer, 22);
        sViewsWithIds.put(ViewIds.contentContainer, 23);
        sViewsWithIds.put(ViewIds.refreshLayout, 24);
        sViewsWithIds.put(ViewIds.refreshHeader, 25);
        sViewsWithIds.put(ViewIds.footerContainer, 26);
        sViewsWithIds.put(ViewIds.overlayContainer, 27);
    }
    // views
    @NonNull
    public final android.view.View mboundView22;
    /**
     * Each click listener is created once in the constructor and attached to its view only in a
     * pass that has bit 0x2000 set.
     */
    @Nullable
    public final android.view.View.OnClickListener mCallback7;
    @Nullable
    public final android.view.View.OnClickListener mCallback9;
    @Nullable
    public final android.view.View.OnClickListener mCallback6;
    @Nullable
    public final android.view.View.OnClickListener mCallback8;
    @Nullable
    public final android.view.View.OnClickListener mCallback3;
    @Nullable
    public final android.view.View.OnClickListener mCallback4;
    @Nullable
    public final android.view.View.OnClickListener mCallback1;
    @Nullable
    public final android.view.View.OnClickListener mCallback5;
    /**
     * ivLeftIcon and ivRightIcon are held in this class rather than the superclass, and both get a
     * line-colored shape background in the theme pass.
     */
    @NonNull
    public final android.widget.ImageView ivLeftIcon;

    @NonNull
    public final android.widget.ImageView ivRightIcon;

    /**
     * Starts at -1, all bits set, until the constructor's invalidateAll replaces it with 0x2000.
     * Every read and write happens under synchronized(this).
     */
    public long mDirtyFlags = -1L;

    @SuppressWarnings("unchecked")
    public OutlineFragmentBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the root and collects 28 views into an array, indexed by their binding
        // tag or by sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 28,
                sIncludes, sViewsWithIds));
    }
    public OutlineFragmentBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 10 is the number of observable slots, matching cases 0 to 9 in onFieldChange and the ids
        // passed to updateLiveDataRegistration. The casts pick views from the mapped array by
        // index.
        super(bindingComponent, root, 10
                , (android.widget.ImageView) bindings[5]
                , (android.widget.FrameLayout) bindings[22]
                , (android.widget.ImageView) bindings[18]
                , (android.widget.ImageView) bindings[6]
                , (android.widget.RelativeLayout) bindings[2]
                , (ClassicsHeader) bindings[25]
                , (android.widget.ImageView) bindings[11]
                , (android.widget.ImageView) bindings[7]
                , (android.view.View) bindings[17]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[12]
                , (android.widget.FrameLayout) bindings[23]
                , (android.widget.ProgressBar) bindings[19]
                , (android.widget.ImageView) bindings[21]
                , (com.scwang.smart.refresh.layout.SmartRefreshLayout) bindings[24]
                , (android.widget.RelativeLayout) bindings[0]
                , (android.widget.ImageView) bindings[15]
                , (android.widget.FrameLayout) bindings[8]
                , (android.widget.ImageView) bindings[9]
                , (android.widget.ImageView) bindings[16]
                , (android.widget.FrameLayout) bindings[27]
                , (android.widget.TextView) bindings[4]
                , (AppBarLayout) bindings[1]
                , (android.widget.ImageView) bindings[10]
                , (android.widget.FrameLayout) bindings[26]
                , (VideoEnabledWebView) bindings[20]

        );
        // Clears the tags that mapBindings read, so the views' tags are free again once binding is
        // set up.
        this.backButton.setTag(null);
        this.shareIcon.setTag(null);
        this.closeIcon.setTag(null);
        this.emptyLayout.setTag(null);
        this.searchIcon.setTag(null);
        this.ivLeftIcon = (android.widget.ImageView) bindings[13];
        this.ivLeftIcon.setTag(null);
        this.ivRightIcon = (android.widget.ImageView) bindings[14];
        this.ivRightIcon.setTag(null);
        this.mboundView22 = (android.view.View) bindings[3];
        this.mboundView22.setTag(null);
        this.refreshIcon.setTag(null);
        this.divider.setTag(null);
        this.titleText.setTag(null);
        this.progressBar.setTag(null);
        this.errorLayout.setTag(null);
        this.favoriteIcon.setTag(null);
        this.videoContainer.setTag(null);
        this.playIcon.setTag(null);
        this.fullscreenIcon.setTag(null);
        this.titleView.setTag(null);
        this.appBarLayout.setTag(null);
        this.moreIcon.setTag(null);
        this.webView.setTag(null);
        // Links the root view to this binding so the binding can later be found from the view.
        setRootTag(root);
        // listeners
        mCallback7 = new PositionClickListener(this, 1);
        mCallback9 = new PositionClickListener(this, 4);
        mCallback6 = new PositionClickListener(this, 7);
        mCallback8 = new PositionClickListener(this, 8);
        mCallback3 = new PositionClickListener(this, 2);
        mCallback4 = new PositionClickListener(this, 5);
        mCallback1 = new PositionClickListener(this, 3);
        mCallback5 = new PositionClickListener(this, 6);
        // Schedules the first executeBindings with only bit 0x2000, which is enough to refresh
        // every view.
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        // Stays true after any setter or LiveData change until executeBindings snapshots and
        // clears the flags.
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Routes by BR id to the typed setter. An unknown id returns false and changes nothing.
        boolean variableSet = true;
        if (BR.viewModel == variableId) {
            setOutlineState((OutLineViewModel) variable);
        }
        else if (BR.navInfo == variableId) {
            setNavInfo((NavInfo) variable);
        }
        else if (BR.fragment == variableId) {
            setFragment((AdOutLineFragment) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setOutlineState(@Nullable OutLineViewModel OutlineState) {
        // Bit 0x400 is part of every view-model mask, such as 0x24c2 and 0x2401. A new model
        // therefore re-reads and re-registers all ten LiveData slots and refreshes every
        // model-driven view.
        this.mOutlineState = OutlineState;
        synchronized(this) {
            mDirtyFlags |= 0x400L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }
    @Override
    public void setNavInfo(@Nullable NavInfo NavInfo) {
        // Bit 0x800 reaches only the navigation block. With dirty flags of 0x800, the check
        // against 0x27ff gives 0, so no LiveData is re-read.
        this.mNavInfo = NavInfo;
        synchronized(this) {
            mDirtyFlags |= 0x800L;
        }
        notifyPropertyChanged(BR.navInfo);
        super.requestRebind();
    }
    @Override
    public void setFragment(@Nullable AdOutLineFragment Fragment) {
        // Bit 0x1000 is not tested in executeBindings. The fragment is read only in
        // onPositionClick, so replacing it changes where clicks go without redrawing anything.
        this.mFragment = Fragment;
        synchronized(this) {
            mDirtyFlags |= 0x1000L;
        }
        notifyPropertyChanged(BR.fragment);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateLiveDataRegistration. Returning true tells the
        // framework that a bit was set and a rebind is needed, and unknown slots return false.
        switch (localFieldId) {
            case 0 :
                return onChangeFlagLiveData((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 1 :
                return onChangeInfoLiveData((androidx.lifecycle.LiveData<java.util.Map<java.lang.String, java.lang.Object>>) object, fieldId);
            case 2 :
                return onChangeRefreshLiveData((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 3 :
                return onChangeLoadingLiveData((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 4 :
                return onChangeStatusLiveData((androidx.lifecycle.MutableLiveData<java.lang.Integer>) object, fieldId);
            case 5 :
                return onChangeTitle((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 6 :
                return onChangeThemeState((ThemeState) object, fieldId);
            case 7 :
                return onChangeTitleLiveData((androidx.lifecycle.LiveData<java.lang.String>) object, fieldId);
            case 8 :
                return onChangeVisibilityLiveData((androidx.lifecycle.MutableLiveData<java.lang.Integer>) object, fieldId);
            case 9 :
                return onChangeProgressLiveData((androidx.lifecycle.MutableLiveData<java.lang.Integer>) object, fieldId);
        }
        return false;
    }
    /**
     * Each handler acts only on BR._all, which marks the whole observed value as changed, and
     * returns false for any other field id. Slot 7 sets 0x80, which is inside mask 0x24c2 that
     * reloads the avatar image.
     */
    public final boolean onChangeTitleLiveData(androidx.lifecycle.LiveData<String> TitleLiveData, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 3 sets 0x8, which re-reads showProgress and toggles emptyLayout against videoContainer.
     */
    public final boolean onChangeLoadingLiveData(MutableLiveData<Boolean> LoadingLiveData, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 0 sets 0x1, which re-reads showBackButton and drives refreshIcon's visibility.
     */
    public final boolean onChangeFlagLiveData(MutableLiveData<Boolean> FlagLiveData, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 2 sets 0x4, which re-reads showEdit for backButton, titleView and mboundView22.
     */
    public final boolean onChangeRefreshLiveData(MutableLiveData<Boolean> RefreshLiveData, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 4 sets 0x10, which re-reads loginVisibility and applies it to webView.
     */
    public final boolean onChangeStatusLiveData(MutableLiveData<Integer> StatusLiveData, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 9 sets 0x200, which updates progressBar's progress value.
     */
    public final boolean onChangeProgressLiveData(MutableLiveData<Integer> ProgressLiveData, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x200L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 8 sets 0x100, which updates progressBar's visibility.
     */
    public final boolean onChangeVisibilityLiveData(MutableLiveData<Integer> VisibilityLiveData, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 6 sets 0x40, which recomputes the themed colors and drawables and reloads the avatar
     * placeholder.
     */
    public final boolean onChangeThemeState(ThemeState ThemeState, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
            mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 5 sets 0x20, which re-reads the title text for titleView.
     */
    public final boolean onChangeTitle(MutableLiveData<String> LiveData, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 1 sets 0x2, which re-reads the user-info map so the avatar signature, and with it the
     * image load, is refreshed.
     */
    public final boolean onChangeInfoLiveData(androidx.lifecycle.LiveData<java.util.Map<java.lang.String, java.lang.Object>> InfoLiveData, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        // Flags are copied and zeroed under the lock. A change that arrives during this pass sets
        // a fresh bit and triggers another pass instead of being wiped out.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Variables are read once into locals so that a setter running mid-pass cannot mix two
        // models. Such a setter has already marked its own bit for the next pass.
        OutLineViewModel outlineState = mOutlineState;
        NavInfo navInfo = mNavInfo;
        // These defaults stand when a branch is skipped. Each apply block below uses the same mask
        // as the branch that fills its values, so a skipped default is never pushed to a view.
        RequestOptions circleOptions = null;
        ThemeColors themeColors = null;
        String avatarUrl = null;
        Object avatarSignature = null;
        int secondaryIconColor = 0;
        int lineColor = 0;
        int barColor = 0;
        int pageColor = 0;
        int titleColor = 0;
        int iconColor = 0;
        boolean showBackButton = false;
        int statusBarHeight = 0;
        boolean showEdit = false;
        boolean hideEdit = false;
        boolean showProgress = false;
        boolean hideProgress = false;
        int loginVisibility = 0;
        String title = null;
        int infoVisibility = 0;
        int progress = 0;

        // 0x27ff covers slots 0 to 9, 0x400 and 0x2000, but not navInfo's 0x800 or fragment's
        // 0x1000.
        if ((dirtyFlags & 0x27ffL) != 0) {
            // 0x24c2 is 0x2000, 0x400, 0x80, 0x40 and 0x2 combined. User info, theme and avatar
            // all feed the one image load, so a change to any of them recomputes all three.
            if ((dirtyFlags & 0x24c2L) != 0) {
                LiveData<Map<String, Object>> userInfo = null;
                LiveData<?> themeLiveData = null;
                LiveData<String> avatarLiveData = null;
                if (outlineState != null) {
                    circleOptions = outlineState.getCircleOptions();
                    userInfo = outlineState.getUserInfo();
                    themeLiveData = outlineState.getTheme();
                    avatarLiveData = outlineState.getAvatar();
                }
                // Each call observes the given LiveData under its slot and replaces whatever that
                // slot watched before. A null model passes null, which drops the observation.
                updateLiveDataRegistration(1, userInfo);
                updateLiveDataRegistration(6, themeLiveData);
                updateLiveDataRegistration(7, avatarLiveData);
                Map<String, Object> userInfoValue = userInfo != null ? userInfo.getValue() : null;
                themeColors = themeLiveData != null ? (ThemeColors) themeLiveData.getValue() : null;
                avatarUrl = avatarLiveData != null ? avatarLiveData.getValue() : null;
                // Missing map or missing key both give a null signature.
                avatarSignature = userInfoValue != null ? userInfoValue.get("avatarSignature") : null;
                // Colors are computed only on the theme mask. With no theme value they stay 0.
                if ((dirtyFlags & 0x2440L) != 0 && themeColors != null) {
                    // day and night colors
                    secondaryIconColor = themeColors.getColor("#181818", "#E0E0E0");
                    lineColor = themeColors.getColor("#FF999999", "#FF747474");
                    barColor = themeColors.getColor("#FFFFFFFF", "#FF202022");
                    pageColor = themeColors.getColor("#FFF5F6F8", "#FF18181A");
                    titleColor = themeColors.getColor("#FF181818", "#FF999999");
                    iconColor = themeColors.getColor("#FF181818", "#FFE0E0E0");
                }
            }
            if ((dirtyFlags & 0x2401L) != 0) {
                LiveData<Boolean> showBackButtonLiveData = null;
                if (outlineState != null) {
                    showBackButtonLiveData = outlineState.getShowBackButton();
                }
                updateLiveDataRegistration(0, showBackButtonLiveData);
                // safeUnbox turns a null value into false, so an unset LiveData hides refreshIcon.
                showBackButton = ViewDataBinding.safeUnbox(showBackButtonLiveData != null ? showBackButtonLiveData.getValue() : null);
            }
            // statusBarHeight is not observed. It is re-read only when the model is replaced or
            // everything is invalidated.
            if ((dirtyFlags & 0x2400L) != 0 && outlineState != null) {
                statusBarHeight = outlineState.getStatusBarHeight();
            }
            if ((dirtyFlags & 0x2404L) != 0) {
                LiveData<Boolean> showEditLiveData = null;
                if (outlineState != null) {
                    showEditLiveData = outlineState.getShowEdit();
                }
                updateLiveDataRegistration(2, showEditLiveData);
                showEdit = ViewDataBinding.safeUnbox(showEditLiveData != null ? showEditLiveData.getValue() : null);
                // hideEdit is simply the negation of showEdit, and likewise hideProgress of
                // showProgress below.
                hideEdit = ViewDataBinding.safeUnbox(Boolean.valueOf(!showEdit));
            }
            if ((dirtyFlags & 0x2408L) != 0) {
                LiveData<Boolean> showProgressLiveData = null;
                if (outlineState != null) {
                    showProgressLiveData = outlineState.getShowProgress();
                }
                updateLiveDataRegistration(3, showProgressLiveData);
                showProgress = ViewDataBinding.safeUnbox(showProgressLiveData != null ? showProgressLiveData.getValue() : null);
                hideProgress = ViewDataBinding.safeUnbox(Boolean.valueOf(!showProgress));
            }
            if ((dirtyFlags & 0x2410L) != 0) {
                LiveData<Integer> loginVisibilityLiveData = null;
                if (outlineState != null) {
                    loginVisibilityLiveData = outlineState.getLoginVisibility();
                }
                updateLiveDataRegistration(4, loginVisibilityLiveData);
                // The value is a raw View visibility constant applied to webView. A null value
                // unboxes to 0, which is View.VISIBLE.
                loginVisibility = ViewDataBinding.safeUnbox(loginVisibilityLiveData != null ? loginVisibilityLiveData.getValue() : null);
            }
            if ((dirtyFlags & 0x2420L) != 0) {
                LiveData<String> titleLiveData = null;
                if (outlineState != null) {
                    titleLiveData = outlineState.getTitle();
                }
                updateLiveDataRegistration(5, titleLiveData);
                // With no LiveData the title stays null, which clears titleView's text.
                if (titleLiveData != null) {
                    title = titleLiveData.getValue();
                }
            }
            if ((dirtyFlags & 0x2500L) != 0) {
                LiveData<Integer> infoVisibilityLiveData = null;
                if (outlineState != null) {
                    infoVisibilityLiveData = outlineState.getInfoVisibility();
                }
                updateLiveDataRegistration(8, infoVisibilityLiveData);
                infoVisibility = ViewDataBinding.safeUnbox(infoVisibilityLiveData != null ? infoVisibilityLiveData.getValue() : null);
            }
            if ((dirtyFlags & 0x2600L) != 0) {
                LiveData<Integer> progressLiveData = null;
                if (outlineState != null) {
                    progressLiveData = outlineState.getAvatarVisibility();
                }
                updateLiveDataRegistration(9, progressLiveData);
                // Unboxed to 0 when null and used as progressBar's progress.
                progress = ViewDataBinding.safeUnbox(progressLiveData != null ? progressLiveData.getValue() : null);
            }
        }

        Drawable fullscreenDrawable = null;
        Drawable moreDrawable = null;
        // These drawables depend only on the theme, so they share the theme mask and stay null
        // without a theme value.
        if ((dirtyFlags & 0x2440L) != 0) {
            if (themeColors != null) {
                fullscreenDrawable = themeColors.getDrawable(Drawables.fullscreen_icon, Drawables.fullscreen_icon_dark);
                moreDrawable = themeColors.getDrawable(Drawables.more_icon, Drawables.more_icon_dark);
            }
        }
        Drawable avatarPlaceholder = null;
        // The placeholder uses the wider avatar mask because the image load that consumes it
        // reruns on that mask.
        if ((dirtyFlags & 0x24c2L) != 0) {
            if (themeColors != null) {
                avatarPlaceholder = themeColors.getDrawable(Drawables.avatar_placeholder, Drawables.avatar_placeholder_dark);
            }
        }

        // navFlags is non-zero when navInfo changed or on a full invalidation. The same test gates
        // both computing and applying the navigation values.
        long navFlags = dirtyFlags & 0x2800L;
        String navTitle = null;
        boolean showTitleImage = false;
        boolean showTitleText = false;
        boolean showSearch = false;
        boolean showShareAndSearch = false;
        boolean showFavorite = false;
        boolean showRightIcon = false;
        if (navFlags != 0) {
            Integer showShareButton = null;
            Integer navTitleType = null;
            Integer showSearchButton = null;
            if (navInfo != null) {
                showShareButton = navInfo.getShowShareButton();
                navTitle = navInfo.getNavTitle();
                navTitleType = navInfo.getNavTitleType();
                showSearchButton = navInfo.getShowSearchButton();
            }
            // A null NavInfo or null fields unbox to 0. That gives titleType 0, so titleText is
            // shown, and share and search both off, so ivRightIcon is shown.
            int shareButton = ViewDataBinding.safeUnbox(showShareButton);
            int titleType = ViewDataBinding.safeUnbox(navTitleType);
            int searchButton = ViewDataBinding.safeUnbox(showSearchButton);
            boolean showShare = shareButton == 1;
            showTitleImage = titleType == 1;
            showTitleText = titleType == 0;
            showSearch = searchButton == 1;
            // Worked cases: share 1 and search 1 show fullscreenIcon and moreIcon. Search 1 and
            // share 0 show favoriteIcon. Both 0 show ivRightIcon. Share 1 and search 0 leaves all
            // three hidden.
            showShareAndSearch = showSearch && showShare;
            showFavorite = showSearch && !showShare;
            showRightIcon = !showSearch && !showShare;
        }

        // The listeners never change, so they are attached only on full invalidation.
        if ((dirtyFlags & 0x2000L) != 0) {
            this.backButton.setOnClickListener(mCallback7);
            this.shareIcon.setOnClickListener(mCallback8);
            this.closeIcon.setOnClickListener(mCallback3);
            this.refreshIcon.setOnClickListener(mCallback1);
            this.favoriteIcon.setOnClickListener(mCallback5);
            this.playIcon.setOnClickListener(mCallback9);
            this.fullscreenIcon.setOnClickListener(mCallback6);
            this.moreIcon.setOnClickListener(mCallback4);
        }
        // backButton and titleView follow showEdit, while mboundView22 takes the opposite state.
        if ((dirtyFlags & 0x2404L) != 0) {
            BindingAdapters.setVisibleOrGone(this.backButton, showEdit);
            BindingAdapters.setVisibleOrGone(this.mboundView22, hideEdit);
            BindingAdapters.setVisibleOrGone(this.titleView, showEdit);
        }
        // When themeColors is null, colors of 0, which is transparent, and null drawables are
        // still applied here.
        if ((dirtyFlags & 0x2440L) != 0) {
            BindingAdapters.setTintColor(this.backButton, iconColor);
            BindingAdapters.setTintColor(this.shareIcon, secondaryIconColor);
            BindingAdapters.setTintColor(this.closeIcon, iconColor);
            BindingAdapters.setShapeBackground(this.ivLeftIcon, null, null, 16.0F, null, null, null, null, 1.0F, lineColor, null, 0, 0, 0.0F, 0.0F, 0.0F);
            BindingAdapters.setShapeBackground(this.ivRightIcon, null, null, 100.0F, null, null, null, null, 1.0F, lineColor, null, 0, 0, 0.0F, 0.0F, 0.0F);
            BindingAdapters.setTintColor(this.refreshIcon, iconColor);
            // Converters wraps each color int in a ColorDrawable so it can serve as a background.
            ViewBindingAdapter.setBackground(this.divider, Converters.convertColorToDrawable(lineColor));
            BindingAdapters.setTintColor(this.favoriteIcon, secondaryIconColor);
            ImageViewBindingAdapter.setImageDrawable(this.fullscreenIcon, fullscreenDrawable);
            this.titleView.setTextColor(titleColor);
            ViewBindingAdapter.setBackground(this.appBarLayout, Converters.convertColorToDrawable(barColor));
            ImageViewBindingAdapter.setImageDrawable(this.moreIcon, moreDrawable);
            ViewBindingAdapter.setBackground(this.webView, Converters.convertColorToDrawable(pageColor));
        }
        // emptyLayout and videoContainer are toggled as opposites from showProgress.
        if ((dirtyFlags & 0x2408L) != 0) {
            BindingAdapters.setVisibleOrGone(this.emptyLayout, hideProgress);
            BindingAdapters.setVisibleOrGone(this.videoContainer, showProgress);
        }
        if (navFlags != 0) {
            // searchIcon follows titleType 1, while ivLeftIcon and divider follow the search flag.
            BindingAdapters.setVisibleOrGone(this.searchIcon, showTitleImage);
            BindingAdapters.setVisibleOrGone(this.ivLeftIcon, showSearch);
            BindingAdapters.setVisibleOrGone(this.ivRightIcon, showRightIcon);
            BindingAdapters.setVisibleOrGone(this.divider, showSearch);
            TextViewBindingAdapter.setText(this.titleText, navTitle);
            BindingAdapters.setVisibleOrGone(this.titleText, showTitleText);
            BindingAdapters.setVisibleOrGone(this.favoriteIcon, showFavorite);
            BindingAdapters.setVisibleOrGone(this.fullscreenIcon, showShareAndSearch);
            BindingAdapters.setVisibleOrGone(this.moreIcon, showShareAndSearch);
        }
        if ((dirtyFlags & 0x2401L) != 0) {
            BindingAdapters.setVisibleOrGone(this.refreshIcon, showBackButton);
        }
        if ((dirtyFlags & 0x2600L) != 0) {
            this.progressBar.setProgress(progress);
        }
        // The same visibility is applied to the view and then reported to VdsAgent.
        if ((dirtyFlags & 0x2500L) != 0) {
            this.progressBar.setVisibility(infoVisibility);
            VdsAgent.onSetViewVisibility(this.progressBar, infoVisibility);
        }
        if ((dirtyFlags & 0x24c2L) != 0) {
            // Loads avatarUrl into playIcon, with the themed placeholder, the signature from user
            // info and the model's circle options.
            BindingAdapters.loadImage(this.playIcon, avatarUrl, null, avatarPlaceholder, avatarSignature, circleOptions);
        }
        if ((dirtyFlags & 0x2420L) != 0) {
            TextViewBindingAdapter.setText(this.titleView, title);
        }
        if ((dirtyFlags & 0x2400L) != 0) {
            // The status bar height becomes appBarLayout's top padding.
            ViewBindingAdapter.setPaddingTop(this.appBarLayout, statusBarHeight);
        }
        if ((dirtyFlags & 0x2410L) != 0) {
            // The login visibility goes to webView and is reported to VdsAgent in the same way.
            this.webView.setVisibility(loginVisibility);
            VdsAgent.onSetViewVisibility(this.webView, loginVisibility);
        }
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs. The single bit 0x2000 lies in every mask, so one pass
                // redraws all views and attaches the click listeners.
                mDirtyFlags = 0x2000L;
        }
        requestRebind();
    }

    // Listener Stub Implementations
    @Override
    public final void onPositionClick(int sourceId, android.view.View callbackArg1) {
        // The fragment is read at click time, and every case returns early when it is null, so
        // clicks before setFragment do nothing. A sourceId outside 1 to 8 is ignored.
        boolean outlineState1 = false;
        // fragment
        AdOutLineFragment fragment = mFragment;
        // fragment != null
        boolean fragment1 = false;
        switch (sourceId) {
            // Source 1 comes from backButton's listener.
            case 1: {
                // null fragment
                outlineState1 = (fragment == null);
                if(outlineState1) {
                    return;
                }

                outlineState1 = (fragment) != (null);
                if(outlineState1) {
                    // fragment.requestGoBackCheck()
                    fragment.clickBack();
                }
                break;
            }
            // Source 2 comes from closeIcon's listener.
            case 2: {
                // null fragment
                outlineState1 = (fragment == null);
                if(outlineState1) {
                    return;
                }

                fragment1 = (fragment) != (null);
                if(fragment1) {
                    // fragment.requestFinishCheck()
                    fragment.clickClose();
                }
                break;
            }
            // Source 3 comes from refreshIcon's listener and calls clickMore.
            case 3: {
                // null fragment
                fragment1 = (fragment == null);
                if(fragment1) {
                    return;
                }

                fragment1 = (fragment) != (null);
                if(fragment1) {
                    // fragment.showBottomMenu()
                    fragment.clickMore();
                }
                break;
            }
            // Sources 4, 5 and 6 come from playIcon, moreIcon and favoriteIcon, and all three call
            // clickSearch.
            case 4: {
                // null fragment
                outlineState1 = (fragment == null);
                if(outlineState1) {
                    return;
                }

                outlineState1 = (fragment) != (null);
                if(outlineState1) {
                    // fragment.launchSearch()
                    fragment.clickSearch();
                }
                break;
            }
            case 5: {
                // null fragment
                outlineState1 = (fragment == null);
                if(outlineState1) {
                    return;
                }

                outlineState1 = (fragment) != (null);
                if(outlineState1) {
                    // fragment.clickSearch()
                    fragment.clickSearch();
                }
                break;
            }
            case 6: {
                // null fragment
                outlineState1 = (fragment == null);
                if(outlineState1) {
                    return;
                }

                outlineState1 = (fragment) != (null);
                if(outlineState1) {
                    // fragment.clickSearch()
                    fragment.clickSearch();
                }
                break;
            }
            // Sources 7 and 8 come from fullscreenIcon and shareIcon, and both call clickShare.
            case 7: {
                // null fragment
                outlineState1 = (fragment == null);
                if(outlineState1) {
                    return;
                }

                outlineState1 = (fragment) != (null);
                if(outlineState1) {
                    // fragment.clickShare()
                    fragment.clickShare();
                }
                break;
            }
            case 8: {
                // null fragment
                fragment1 = (fragment == null);
                if(fragment1) {
                    return;
                }

                fragment1 = (fragment) != (null);
                if(fragment1) {
                    // fragment.clickShare()
                    fragment.clickShare();
                }
                break;
            }
        }
    }
}
