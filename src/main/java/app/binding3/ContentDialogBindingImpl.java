/*
 * Binds the settings dialog's views to a SettingsViewModel and a ContentDialog. Four LiveData
 * slots from the view model are observed: theme colors, night mode (registered twice) and font
 * size. Their values become text colors, backgrounds, which cover image is visible, the icon
 * background and the seek bar progress. Setters and change callbacks only OR bits into dirtyFlags
 * under the instance lock; executeBindings later takes and clears those bits in one step and
 * touches only the views whose bits are set. The icon and subtitle get click callbacks with ids 1
 * and 2, which _internalCallbackOnPositionClick maps to the dialog.
 */
package app.binding3;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.utils.widget.ImageFilterView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.Converters;
import androidx.databinding.adapters.SeekBarBindingAdapter;
import androidx.databinding.adapters.ViewBindingAdapter;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.zenmenix.android.component_content.content.ContentDialog;
import app.callback.CaptionedInteractionCallback;
import app.content.ui.SettingsViewModel;
import app.resources2.BR;
import app.resources2.ViewIds;
import adapters.BindingAdaptersKt;
import theme.ThemeColors;
import theme.ThemeState;

/**
 * Passes itself as the Listener to both click callbacks built in the constructor, so their ids
 * come back to _internalCallbackOnPositionClick.
 */
public class ContentDialogBindingImpl extends ContentDialogBinding implements CaptionedInteractionCallback.Listener {

    /**
     * Null because the layout includes no other layouts that would need their own bindings.
     */
    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Views that are found by id rather than by binding tag, mapped to the slots 19, 20 and 21
        // that the constructor reads for the panel layout and the two line views.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(ViewIds.panelLayout, 19);
        sViewsWithIds.put(ViewIds.firstLine, 20);
        sViewsWithIds.put(ViewIds.secondLine, 21);
    }
    // Dirty bits: 0 theme, 1 and 2 night mode, 3 progress, 4 view model, 5 dialog, 6 full rebind.
    // Bits 7 and 8 are set inside executeBindings to pick the day or night icon background.
    public long dirtyFlags = -1L;
    // views
    @NonNull
    public final View separatorView3;
    @NonNull
    public final ImageFilterView coverImage;
    @NonNull
    public final ImageFilterView nightCoverImage;
    @NonNull
    public final View separatorView1;
    @NonNull
    public final View separatorView2;
    /**
     * Created once in the constructor with id 2 and attached to subtitleView during the first full
     * rebind.
     */
    @Nullable
    public final View.OnClickListener mCallback2;
    /**
     * Created once with id 1 and attached to iconView during the first full rebind.
     */
    @Nullable
    public final View.OnClickListener mCallback1;

    /**
     * mapBindings walks the view tree under root into a 22-slot array, so slots 0 to 21 are valid
     * indices below.
     */
    public ContentDialogBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 22, sIncludes, sViewsWithIds));
    }
    public ContentDialogBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 4 is the number of observed slots (0 to 3) used by updateLiveDataRegistration and
        // onFieldChange. The casts must follow the parameter order of the base constructor, or
        // each field would hold the wrong view.
        super(bindingComponent, root, 4
            , (TextView) bindings[14]
            , (TextView) bindings[18]
            , (ConstraintLayout) bindings[19]
            , (View) bindings[5]
            , (View) bindings[17]
            , (ConstraintLayout) bindings[0]
            , (View) bindings[7]
            , (View) bindings[10]
            , (View) bindings[21]
            , (View) bindings[20]
            , (TextView) bindings[12]
            , (TextView) bindings[13]
            , (TextView) bindings[15]
            , (TextView) bindings[1]
            , (ImageView) bindings[2]
            , (TextView) bindings[6]
            , (SeekBar) bindings[16]
            );
        // Clears the tag that was used to locate each view, once the view is held in a field.
        this.labelView1.setTag(null);
        this.subtitleView.setTag(null);
        this.dividerView.setTag(null);
        this.dividerView2.setTag(null);
        // These five views are declared in this class rather than in the base, so they are taken
        // from slots 11, 3, 4, 8 and 9 here.
        this.separatorView3 = (View) bindings[11];
        this.separatorView3.setTag(null);
        this.coverImage = (ImageFilterView) bindings[3];
        this.coverImage.setTag(null);
        this.nightCoverImage = (ImageFilterView) bindings[4];
        this.nightCoverImage.setTag(null);
        this.separatorView1 = (View) bindings[8];
        this.separatorView1.setTag(null);
        this.separatorView2 = (View) bindings[9];
        this.separatorView2.setTag(null);
        this.footerLayout.setTag(null);
        this.dividerView.setTag(null);
        this.dividerView2.setTag(null);
        this.labelView2.setTag(null);
        this.labelView3.setTag(null);
        this.labelView4.setTag(null);
        this.titleView.setTag(null);
        this.iconView.setTag(null);
        this.labelView5.setTag(null);
        this.seekBar.setTag(null);
        // Links the root view to this binding so the binding can be looked up again from the root.
        setRootTag(root);
        // listeners
        mCallback2 = new CaptionedInteractionCallback(this, 2);
        // Ids 1 and 2 are the cases in _internalCallbackOnPositionClick: 1, on iconView, toggles
        // day and night; 2, on subtitleView, dismisses the dialog.
        mCallback1 = new CaptionedInteractionCallback(this, 1);
        // Replaces the initial -1 with bit 6 alone, which the first executeBindings treats as
        // "apply everything".
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigning instead of ORing is enough because bit 6 is inside every mask that
                // executeBindings tests against the stored flags, so no view is skipped.
                dirtyFlags = 0x40L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True from any setter, LiveData change or invalidateAll until the next
            // executeBindings clears the flags.
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Ids other than viewModel and dialog return false and change nothing; a value of the
        // wrong type for a known id throws ClassCastException at the cast.
        if (BR.viewModel == variableId) {
            setViewModel((SettingsViewModel) variable);
        }
        else if (BR.dialog == variableId) {
            setDialog((ContentDialog) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setDialog(@Nullable ContentDialog Dialog) {
        // Sets bit 5, which no mask in executeBindings tests, so a new dialog changes no view; the
        // click cases read this.dialog at click time instead.
        this.dialog = Dialog;
        synchronized(this) {
            dirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(BR.dialog);
        super.requestRebind();
    }
    @Override
    public void setViewModel(@Nullable SettingsViewModel ViewModel) {
        // Bit 4 is in every data mask, so a new view model makes the next pass re-read theme,
        // night mode and font size and move all four registrations to the new LiveData objects.
        this.viewModel = ViewModel;
        synchronized(this) {
            dirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateLiveDataRegistration: 0 theme, 1 and 2 night
        // mode, 3 font size. Any other slot returns false, so no rebind follows.
        switch (localFieldId) {
            case 0 :
                return onThemeChanged((ThemeState) object, fieldId);
            case 1 :
                return onLoadingChanged((MutableLiveData<Boolean>) object, fieldId);
            case 2 :
                return onPlayingChanged((MutableLiveData<Boolean>) object, fieldId);
            case 3 :
                return onProgressChanged((MutableLiveData<Integer>) object, fieldId);
        }
        return false;
    }
    public final boolean onThemeChanged(ThemeState object, int fieldId) {
        // Only a whole-value change (BR._all) marks bit 0; other field ids are ignored. Returning
        // true lets the base class schedule a rebind.
        if (fieldId == BR._all) {
            synchronized(this) {
                    dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 1 holds the night-mode LiveData registered in executeBindings, so this sets bit 1,
     * which drives the icon background and the night cover image.
     */
    public final boolean onLoadingChanged(MutableLiveData<Boolean> object, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    dirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 2 holds the same night-mode LiveData; its bit 2 drives only coverImage visibility.
     */
    public final boolean onPlayingChanged(MutableLiveData<Boolean> object, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    dirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 3 holds the font-size LiveData; bit 3 updates only the seek bar.
     */
    public final boolean onProgressChanged(MutableLiveData<Integer> object, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    dirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        // The flags are copied and cleared under the lock, so a change that arrives during this
        // pass sets fresh bits and gets its own pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        SettingsViewModel viewModel = this.viewModel;
        ThemeState themeState = null;
        ThemeColors colorTheme = null;
        LiveData<Boolean> nightModeLiveData = null;
        LiveData<Integer> progressLiveData = null;
        int imageBgColor = 0;
        int lineColor = 0;
        int serialBgColor = 0;
        int titleColor = 0;
        int iconBgColor = 0;
        boolean nightMode = false;
        boolean notNightMode = false;
        int progress = 0;

        // 0x5f covers bits 0 to 4 and 6, so a pass with only bit 5 (dialog) set reads no LiveData.
        if ((dirtyFlags & 0x5fL) != 0) {
            // If the view model is null, themeState stays null and slot 0 is registered with null.
            // All four colors then stay 0, a transparent color, when they are applied below.
            if ((dirtyFlags & 0x51L) != 0) {
                if (viewModel != null) {
                    themeState = viewModel.getTheme();
                }
                updateLiveDataRegistration(0, themeState);
                if (themeState != null) {
                    colorTheme = themeState.getValue();
                }
                if (colorTheme != null) {
                    imageBgColor = colorTheme.getColor("#FFFFFFFF", "#FFF6F6F6");
                    lineColor = colorTheme.getColor("#FFF0F1F3", "#FF2F2F2F");
                    serialBgColor = colorTheme.getColor("#FFFFFFFF", "#FF1F1F1F");
                    titleColor = colorTheme.getColor("#FF181818", "#FFE0E0E0");
                }
            }
            // Marks bit 8 for night or bit 7 for day on the local copy only, so exactly one branch
            // of the 0x180 block below runs in this pass.
            if ((dirtyFlags & 0x53L) != 0) {
                if (viewModel != null) {
                    nightModeLiveData = viewModel.getNightModeLiveData();
                }
                updateLiveDataRegistration(1, nightModeLiveData);
                // safeUnbox turns a missing view model or an unset value into false, so absent
                // data is treated as day mode.
                nightMode = ViewDataBinding.safeUnbox(nightModeLiveData != null ? nightModeLiveData.getValue() : null);
                if (nightMode) {
                    dirtyFlags |= 0x100L;
                }
                else {
                    dirtyFlags |= 0x80L;
                }
            }
            if ((dirtyFlags & 0x54L) != 0) {
                if (viewModel != null) {
                    nightModeLiveData = viewModel.getNightModeLiveData();
                }
                updateLiveDataRegistration(2, nightModeLiveData);
                // Inverted so the day cover image is shown exactly when the night one is not.
                notNightMode = !ViewDataBinding.safeUnbox(nightModeLiveData != null ? nightModeLiveData.getValue() : null);
            }
            if ((dirtyFlags & 0x58L) != 0) {
                if (viewModel != null) {
                    progressLiveData = viewModel.getFontSizeLiveData();
                }
                updateLiveDataRegistration(3, progressLiveData);
                // A missing font-size value unboxes to 0, which moves the seek bar to 0.
                progress = ViewDataBinding.safeUnbox(progressLiveData != null ? progressLiveData.getValue() : null);
            }
        }
        // Reached only when the night-mode block ran. The theme is re-read because the 0x51 block
        // may have been skipped. For example, with only bit 1 dirty and night mode false,
        // lineColor is still 0 until the 0x80 branch fills it in.
        if ((dirtyFlags & 0x180L) != 0) {
            ThemeState themeLiveData = viewModel != null ? viewModel.getTheme() : themeState;
            updateLiveDataRegistration(0, themeLiveData);
            if (themeLiveData != null) {
                colorTheme = themeLiveData.getValue();
            }
            if ((dirtyFlags & 0x100L) != 0 && colorTheme != null) {
                iconBgColor = colorTheme.getColor("#FF173FD7", "#FF1C369C");
            }
            if ((dirtyFlags & 0x80L) != 0 && colorTheme != null) {
                lineColor = colorTheme.getColor("#FFF0F1F3", "#FF2F2F2F");
            }
        }
        // In day mode the icon takes the line color; in night mode it keeps the color set by the
        // 0x100 branch. When night mode is not dirty the value is 0, but the icon background is
        // not applied then.
        if ((dirtyFlags & 0x53L) != 0) {
            if (!nightMode) {
                iconBgColor = lineColor;
            }
        }
        else {
            iconBgColor = 0;
        }

        // Applies the theme colors whenever theme, view model or a full rebind is dirty.
        if ((dirtyFlags & 0x51L) != 0) {
            this.labelView1.setTextColor(titleColor);
            this.subtitleView.setTextColor(titleColor);
            ViewBindingAdapter.setBackground(this.dividerView, Converters.convertColorToDrawable(lineColor));
            ViewBindingAdapter.setBackground(this.dividerView2, Converters.convertColorToDrawable(lineColor));
            ViewBindingAdapter.setBackground(this.separatorView3, Converters.convertColorToDrawable(lineColor));
            ViewBindingAdapter.setBackground(this.nightCoverImage, Converters.convertColorToDrawable(imageBgColor));
            ViewBindingAdapter.setBackground(this.separatorView1, Converters.convertColorToDrawable(lineColor));
            ViewBindingAdapter.setBackground(this.separatorView2, Converters.convertColorToDrawable(lineColor));
            ViewBindingAdapter.setBackground(this.footerLayout, Converters.convertColorToDrawable(serialBgColor));
            ViewBindingAdapter.setBackground(this.dividerView, Converters.convertColorToDrawable(lineColor));
            ViewBindingAdapter.setBackground(this.dividerView2, Converters.convertColorToDrawable(lineColor));
            this.labelView2.setTextColor(titleColor);
            this.labelView3.setTextColor(titleColor);
            this.labelView4.setTextColor(titleColor);
            this.titleView.setTextColor(titleColor);
            this.labelView5.setTextColor(titleColor);
            // View.setForeground only exists from API 23, so on older devices coverImage gets no
            // foreground color.
            if (getBuildSdkInt() >= 23) {
                this.coverImage.setForeground(Converters.convertColorToDrawable(imageBgColor));
            }
        }
        // Listeners and corner radii do not depend on any data, so they are applied only on a full
        // rebind.
        if ((dirtyFlags & 0x40L) != 0) {
            this.subtitleView.setOnClickListener(mCallback2);
            BindingAdaptersKt.setCoRadius(this.footerLayout, 2.0f);
            this.iconView.setOnClickListener(mCallback1);
            BindingAdaptersKt.setCoRadius(this.iconView, 15.0f);
        }
        // Each cover image follows its own slot, so a change on slot 2 touches only coverImage and
        // a change on slot 1 touches only nightCoverImage.
        if ((dirtyFlags & 0x54L) != 0) {
            BindingAdaptersKt.setVisibleOrGone(this.coverImage, notNightMode);
        }
        if ((dirtyFlags & 0x52L) != 0) {
            BindingAdaptersKt.setVisibleOrGone(this.nightCoverImage, nightMode);
        }
        if ((dirtyFlags & 0x53L) != 0) {
            ViewBindingAdapter.setBackground(this.iconView, Converters.convertColorToDrawable(iconBgColor));
        }
        if ((dirtyFlags & 0x58L) != 0) {
            SeekBarBindingAdapter.setProgress(this.seekBar, progress);
        }
    }

    @Override
    public final void _internalCallbackOnPositionClick(int positionId, View view) {
        // positionId is the id each CaptionedInteractionCallback was created with in the
        // constructor.
        switch(positionId) {
            case 2: {
                // localize variables for thread safety
                ContentDialog dialog = this.dialog;
                // With no dialog set, the click does nothing.
                if (dialog != null) {
                    dialog.dismissDialog();
                }
                break;
            }
            case 1: {
                // localize variables for thread safety
                ContentDialog dialog = this.dialog;
                if (dialog != null) {
                    dialog.toggleDayNight();
                }
                break;
            }
        }
    }
}
