/*
 * Binds the screen declared in MiniBinding to a MiniFragment, a Boolean flag and a MiniViewModel.
 * Three LiveData from the view model are observed as local fields 0 to 2: user info, theme and an
 * image source string. Their changes, like the setters, only set bits in mDirtyFlags and request a
 * rebind. executeBindings then derives theme, enabled and info masks from the bits, deciding which
 * icons are tinted or swapped, which are shown or hidden, and when moreIcon's image is reloaded.
 * Icon clicks come back through MiniClickListener to onClick, which calls a MiniFragment method
 * chosen by id.
 */
package mini.databinding;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.Converters;
import androidx.databinding.adapters.ImageViewBindingAdapter;
import androidx.databinding.adapters.ViewBindingAdapter;
import androidx.lifecycle.LiveData;
import androidx.viewpager2.widget.ViewPager2;

import com.zenmenix.android.component_mini.mini.MiniFragment;
import com.google.android.material.tabs.TabLayout;

import java.util.Map;

import adapters.BindingAdaptersKt;
import com.bumptech.glide.request.RequestOptions;
import mini2.MiniViewModel;
import minicallback.MiniClickListener;
import minires.BindingIds;
import minires.Drawables;
import minires.ViewIds;
import theme.ThemeColors;
import theme.ThemeState;

public class MiniBindingImpl extends MiniBinding implements MiniClickListener.MiniClickCallback {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        // Views found by id fill slots 11 to 14: toolbar, menuIcon, tabLayout and viewPager; all
        // other slots come from tagged views.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(ViewIds.toolbar, 11);
        sViewsWithIds.put(ViewIds.menuIcon, 12);
        sViewsWithIds.put(ViewIds.tabLayout, 13);
        sViewsWithIds.put(ViewIds.viewPager, 14);
    }

    /**
     * Bits are 0x1 info, 0x2 theme, 0x4 image string, 0x8 fragment, 0x10 enabled flag, 0x20 view
     * model and 0x40 full invalidation; the all-ones start is replaced by invalidateAll.
     */
    public long mDirtyFlags = -1L;

    // views
    @NonNull
    public final ConstraintLayout mboundView0;
    /**
     * A plain view whose background takes the divider color on each theme pass.
     */
    @NonNull
    public final View mboundView7;

    // listeners
    @Nullable
    public final View.OnClickListener mCallback2;
    @Nullable
    public final View.OnClickListener mCallback3;
    @Nullable
    public final View.OnClickListener mCallback1;
    @Nullable
    public final View.OnClickListener mCallback5;
    @Nullable
    public final View.OnClickListener mCallback6;
    @Nullable
    public final View.OnClickListener mCallback4;

    public MiniBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
    }

    public MiniBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Three local fields are reserved for the three observed LiveData; the casts map bindings
        // slots onto inherited fields, for example slot 10 to backIcon and slot 1 to moreIcon.
        super(bindingComponent, root, 3
                , (ImageView) bindings[10]
                , (FrameLayout) bindings[4]
                , (ImageView) bindings[8]
                , (ImageView) bindings[9]
                , (ImageView) bindings[3]
                , (ImageView) bindings[12]
                , (ImageView) bindings[5]
                , (ImageView) bindings[1]
                , (ImageView) bindings[6]
                , (TabLayout) bindings[13]
                , (ImageView) bindings[2]
                , (Toolbar) bindings[11]
                , (ViewPager2) bindings[14]
        );
        // Only tagged views get their tags cleared; the four views found by id are left as they
        // are.
        this.backIcon.setTag(null);
        this.container.setTag(null);
        this.shareIcon.setTag(null);
        this.searchIcon.setTag(null);
        this.closeIcon.setTag(null);
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView7 = (View) bindings[7];
        this.mboundView7.setTag(null);
        this.channelIcon.setTag(null);
        this.moreIcon.setTag(null);
        this.fontIcon.setTag(null);
        this.settingsIcon.setTag(null);
        setRootTag(root);
        // listeners
        mCallback2 = new MiniClickListener(this, 6);
        // Each listener gets this binding and an id from 1 to 6, the values onClick switches on;
        // field numbers differ from ids, so mCallback2 above carries 6 and this one carries 2.
        mCallback3 = new MiniClickListener(this, 2);
        mCallback1 = new MiniClickListener(this, 5);
        mCallback5 = new MiniClickListener(this, 1);
        mCallback6 = new MiniClickListener(this, 4);
        mCallback4 = new MiniClickListener(this, 3);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x40 lies in every mask used by executeBindings, so the first pass attaches
            // listeners and applies the theme, visibility and image.
            mDirtyFlags = 0x40L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        if (BindingIds.fragment == variableId) {
            setFragment((MiniFragment) variable);
        } else if (BindingIds.enabled == variableId) {
            setEnabled((Boolean) variable);
        } else if (BindingIds.viewModel == variableId) {
            setViewModel((MiniViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setViewModel(@Nullable MiniViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized (this) {
            // 0x20 lies in the theme and info masks but not the enabled mask, so visibility is
            // left unchanged.
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(BindingIds.viewModel);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The case numbers match the ids passed to updateLiveDataRegistration in executeBindings:
        // 0 info, 1 theme, 2 image string.
        switch (localFieldId) {
            case 0:
                return onInfoChanged((LiveData) object, fieldId);
            case 1:
                return onColorStateChanged((ThemeState) object, fieldId);
            case 2:
                return onTitleChanged((LiveData) object, fieldId);
        }
        return false;
    }

    public final boolean onInfoChanged(LiveData<Map<String, Object>> info, int fieldId) {
        // In this handler and the two below, only whole-value notifications mark a field dirty;
        // any other field id returns false.
        if (fieldId == BindingIds._all) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    public final boolean onColorStateChanged(ThemeState ColorState, int fieldId) {
        if (fieldId == BindingIds._all) {
            synchronized (this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    public final boolean onTitleChanged(LiveData<String> title, int fieldId) {
        if (fieldId == BindingIds._all) {
            synchronized (this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Read and cleared together under the lock, so updates arriving mid-pass set new bits
            // and cause a further pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        Boolean enabled = mEnabled;
        MiniViewModel viewModel = mViewModel;
        // 0x62 means a full, view model or theme change; only then are drawable ids loaded, and
        // the zero defaults otherwise are never used.
        long themeFlags = 0x62L & dirtyFlags;
        int settingsIconRes;
        int searchIconRes;
        int fontIconNightRes;
        int searchIconNightRes;
        int fontIconRes;
        int settingsIconNightRes;
        if (themeFlags != 0L) {
            settingsIconRes = Drawables.settingsIcon;
            searchIconRes = Drawables.searchIcon;
            fontIconNightRes = Drawables.fontIconNight;
            searchIconNightRes = Drawables.searchIconNight;
            fontIconRes = Drawables.fontIcon;
            settingsIconNightRes = Drawables.settingsIconNight;
        } else {
            settingsIconRes = 0;
            searchIconRes = 0;
            fontIconNightRes = 0;
            searchIconNightRes = 0;
            fontIconRes = 0;
            settingsIconNightRes = 0;
        }
        // 0x50 means a full or enabled change. A null mEnabled unboxes to false, so notEnabled is
        // true: channelIcon shows while fontIcon and settingsIcon are hidden.
        long enabledFlags = 0x50L & dirtyFlags;
        boolean enabledValue;
        boolean notEnabled;
        if (enabledFlags != 0L) {
            enabledValue = ViewDataBinding.safeUnbox(enabled);
            notEnabled = ViewDataBinding.safeUnbox(Boolean.valueOf(!enabledValue));
        } else {
            enabledValue = false;
            notEnabled = false;
        }
        // 0x67 adds the info and image-string bits to the theme mask. A change of the image string
        // alone (dirty 0x4) runs the block below and reloads the image, but 0x4 & 0x62 is 0, so
        // colors and drawables are neither recomputed nor applied.
        long infoFlags = dirtyFlags & 0x67L;
        int primarySurfaceColor = 0;
        int dividerColor = 0;
        int closeIconColor = 0;
        int iconColor = 0;
        int backIconColor = 0;
        Drawable searchIconDrawable = null;
        Drawable settingsIconDrawable = null;
        Drawable fontIconDrawable = null;
        Drawable avatarPlaceholder = null;
        String titleValueString = null;
        Object applierAdapterSignatureAddonSignatureValueOfMapInfo = null;
        RequestOptions imageOptions = null;

        if (infoFlags != 0L) {
                int avatarPlaceholderRes = Drawables.avatarPlaceholder;
                int avatarPlaceholderNightRes = Drawables.avatarPlaceholderNight;
                LiveData<Map<String, Object>> info = null;
                LiveData colorStateColors = null;
                LiveData<String> title = null;

                // A null view model leaves all three LiveData null, which removes their
                // observations and sends zero colors, null drawables and a null image source to
                // the views.
                if (viewModel != null) {
                    info = viewModel.getUserInfoLiveData();
                    imageOptions = viewModel.getCircleAvatarOptions();
                    colorStateColors = viewModel.getTheme();
                    title = viewModel.getAvatarLiveData();
                }
                // Re-registering on every pass keeps the observed LiveData in step with the
                // current view model, in the slots onFieldChange expects.
                updateLiveDataRegistration(0, info);
                updateLiveDataRegistration(1, colorStateColors);
                updateLiveDataRegistration(2, title);

                Map<String, Object> infoValue = null;
                if (info != null) {
                    infoValue = info.getValue();
                }
                ThemeColors colorStateColorsValue = null;
                if (colorStateColors != null) {
                    colorStateColorsValue = (ThemeColors) colorStateColors.getValue();
                }
                if (title != null) {
                    titleValueString = title.getValue();
                }
                // The value under "avatarSignature" is passed to loadImage unchanged; a missing
                // map or entry gives null.
                if (infoValue != null) {
                    applierAdapterSignatureAddonSignatureValueOfMapInfo = infoValue.get("avatarSignature");
                }
                if (colorStateColorsValue != null) {
                    // The placeholder is resolved on every info pass, not just theme passes,
                    // because loadImage below always takes it.
                    avatarPlaceholder = colorStateColorsValue.getDrawable(avatarPlaceholderRes, avatarPlaceholderNightRes);
                }

                // Colors and icon drawables are computed only under the theme mask; otherwise they
                // stay 0 and null but are not applied either.
                if (themeFlags != 0L && colorStateColorsValue != null) {
                    // each color and drawable is given as a light and a dark variant
                    dividerColor = colorStateColorsValue.getColor("#FF999999", "#FF747474");
                    settingsIconDrawable = colorStateColorsValue.getDrawable(settingsIconRes, settingsIconNightRes);
                    primarySurfaceColor = colorStateColorsValue.getColor("#FFFFFFFF", "#FF1F1F1F");
                    backIconColor = colorStateColorsValue.getColor("#9A9A9A", "#747474");
                    iconColor = colorStateColorsValue.getColor("#181818", "#E0E0E0");
                    closeIconColor = colorStateColorsValue.getColor("#202B71", "#E0E0E0");
                    fontIconDrawable = colorStateColorsValue.getDrawable(fontIconRes, fontIconNightRes);
                    searchIconDrawable = colorStateColorsValue.getDrawable(searchIconRes, searchIconNightRes);
                }
        }
        // Listeners never change, so they are attached only on full invalidation. Each icon's id
        // selects a case in onClick: backIcon 6 clickSettings, shareIcon 5 clickShare, channelIcon
        // 3 and settingsIcon 2 clickCustomizeChannel, moreIcon 1 clickClose, fontIcon 4
        // clickSearch. searchIcon and closeIcon get no listener.
        if ((dirtyFlags & 0x40L) != 0) {
            this.backIcon.setOnClickListener(mCallback2);
            this.shareIcon.setOnClickListener(mCallback1);
            this.channelIcon.setOnClickListener(mCallback4);
            this.moreIcon.setOnClickListener(mCallback5);
            this.fontIcon.setOnClickListener(mCallback6);
            this.settingsIcon.setOnClickListener(mCallback3);
        }
        if (themeFlags != 0L) {
            BindingAdaptersKt.setTint(this.backIcon, backIconColor);
            // The container background is rebuilt from the divider color and fixed numeric
            // arguments on every theme pass.
            BindingAdaptersKt.applyBackground(this.container, null, null, 16.0F, null, null, null, null, 1.0F, dividerColor, null, 0, 0, 0.0F, 0.0F, 0.0F);
            BindingAdaptersKt.setTint(this.shareIcon, iconColor);
            ImageViewBindingAdapter.setImageDrawable(this.searchIcon, searchIconDrawable);
            BindingAdaptersKt.setTint(this.closeIcon, closeIconColor);
            ViewBindingAdapter.setBackground(this.mboundView0, Converters.convertColorToDrawable(primarySurfaceColor));
            ViewBindingAdapter.setBackground(this.mboundView7, Converters.convertColorToDrawable(dividerColor));
            BindingAdaptersKt.setTint(this.channelIcon, iconColor);
            ImageViewBindingAdapter.setImageDrawable(this.fontIcon, fontIconDrawable);
            ImageViewBindingAdapter.setImageDrawable(this.settingsIcon, settingsIconDrawable);
        }
        if (enabledFlags != 0L) {
            // channelIcon is shown exactly when fontIcon and settingsIcon are not.
            BindingAdaptersKt.setVisibleOrGone(this.channelIcon, notEnabled);
            BindingAdaptersKt.setVisibleOrGone(this.fontIcon, enabledValue);
            BindingAdaptersKt.setVisibleOrGone(this.settingsIcon, enabledValue);
        }
        if (infoFlags != 0L) {
            // moreIcon loads the view model's image string with the theme placeholder, the
            // signature value and the view model's request options; any of these may be null when
            // no view model is set.
            BindingAdaptersKt.loadImage(this.moreIcon, titleValueString, null, avatarPlaceholder, applierAdapterSignatureAddonSignatureValueOfMapInfo, imageOptions);
        }
    }

    @Override
    public final void onClick(int sourceId, View callbackArg_0) {

        // Each case reads mFragment once into a local, so the null check and the call use the same
        // object, and a null fragment makes the click do nothing. Cases 2 and 3 call the same
        // method, and unknown ids fall to default.
        switch(sourceId) {
            case 1: {
                // localize component field
                MiniFragment component = mFragment;

                boolean androidxDatabindingViewDataBindingSafeUnboxComponent = (component) != null;



                if (androidxDatabindingViewDataBindingSafeUnboxComponent) {
                    component.clickClose();
                }
                break;
            }
            case 2: {
                // localize component field
                MiniFragment component = mFragment;

                boolean androidxDatabindingViewDataBindingSafeUnboxComponent = (component) != null;



                if (androidxDatabindingViewDataBindingSafeUnboxComponent) {
                    component.clickCustomizeChannel();
                }
                break;
            }
            case 3: {
                // localize component field
                MiniFragment component = mFragment;

                boolean androidxDatabindingViewDataBindingSafeUnboxComponent = (component) != null;

                if (androidxDatabindingViewDataBindingSafeUnboxComponent) {
                    component.clickCustomizeChannel();
                }
                break;
            }
            case 4: {
                // localize component field
                MiniFragment component = mFragment;

                boolean androidxDatabindingViewDataBindingSafeUnboxComponent = (component) != null;



                if (androidxDatabindingViewDataBindingSafeUnboxComponent) {
                    component.clickSearch();
                }
                break;
            }
            case 5: {
                // localize component field
                MiniFragment component = mFragment;

                boolean androidxDatabindingViewDataBindingSafeUnboxComponent = (component) != null;



                if (androidxDatabindingViewDataBindingSafeUnboxComponent) {
                    component.clickShare();
                }
                break;
            }
            case 6: {
                // localize component field
                MiniFragment component = mFragment;

                boolean androidxDatabindingViewDataBindingSafeUnboxComponent = (component) != null;



                if (androidxDatabindingViewDataBindingSafeUnboxComponent) {
                    component.clickSettings();
                }
                break;
            }
            default:
                break;
        }
    }

    @Override
    public void setFragment(@Nullable MiniFragment Fragment) {
        this.mFragment = Fragment;
        synchronized (this) {
            // 0x8 is in no mask of executeBindings; the fragment is read only when a click
            // arrives.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BindingIds.fragment);
        super.requestRebind();
    }

    @Override
    public void setEnabled(@Nullable Boolean Enabled) {
        this.mEnabled = Enabled;
        synchronized (this) {
            // 0x10 matches only the enabled mask, so a flag change updates only icon visibility.
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(BindingIds.enabled);
        super.requestRebind();
    }
}
