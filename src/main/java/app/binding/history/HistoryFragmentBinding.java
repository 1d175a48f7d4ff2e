/*
 * Binds the history screen's layout to a HistoryFragment and a HistoryViewModel, caching the views
 * once and then pushing view-model values into them. Setters and LiveData change callbacks only
 * set bits in dirtyFlags and request a rebind; executeBindings later snapshots and clears those
 * bits and refreshes just the views whose bits are set. Five LiveData values from the view model
 * are observed under registration ids 0 to 4, and onFieldChange routes each id back to the flag
 * for that value. Clicks on four views come back through onClick and are forwarded to the fragment
 * held at that moment.
 */
package app.binding.history;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.Converters;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.adapters.ViewBindingAdapter;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.recyclerview.widget.RecyclerView;

import adapters.BindingAdapters;
import app.history.LayoutConstants;
import app.history.TextResIds;
import callback.HistoryClickHandler;
import com.zenmenix.android.component_history.history.HistoryFragment;
import com.scwang.smart.refresh.footer.ClassicsFooter;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import history.ui.HistoryViewModel;
import theme.ThemeColors;
import theme.ThemeState;

public class HistoryFragmentBinding extends HistoryFragmentBaseBinding implements HistoryClickHandler.ClickHandler {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps three layout view ids to slots 10, 11 and 12 of the 13-slot bindings array that
     * mapBindings fills.
     */
    @Nullable
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // Slots 10 to 12 are cast in the second constructor to SmartRefreshLayout, RecyclerView
        // and FrameLayout, so these numbers and those casts must change together.
        sViewsWithIds.put(TextResIds.captionId, 10);
        sViewsWithIds.put(TextResIds.summaryId, 11);
        sViewsWithIds.put(TextResIds.thumbId, 12);
    }

    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout constraintRoot;
    @NonNull
    public final ImageView imageView;
    @NonNull
    public final TextView titleText;
    @NonNull
    public final TextView summaryText;
    @NonNull
    public final View leftDivider;
    @NonNull
    public final View rightDivider;
    @Nullable
    public final View.OnClickListener clickListener4;
    @Nullable
    public final View.OnClickListener clickListener2;
    @Nullable
    public final View.OnClickListener clickListener3;
    @Nullable
    public final View.OnClickListener clickListener1;
    /**
     * Holds one bit per entry of the flag mapping at the end of the class. It starts at -1 so
     * every bit is set, and the constructor's invalidateAll then narrows it to 0x80.
     */
    public long dirtyFlags = -1L;

    public HistoryFragmentBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }

    public HistoryFragmentBinding(DataBindingComponent bindingComponent, View root, Object[] bindings)
    {
        // The 5 passed here matches the five local field ids, 0 to 4, that executeBindings
        // registers and onFieldChange handles.
        super(bindingComponent, root, 5,
                (ClassicsFooter) bindings[5],
                (SmartRefreshLayout) bindings[10],
                (RecyclerView) bindings[11],
                (RelativeLayout) bindings[1],
                (FrameLayout) bindings[12],
                (TextView) bindings[7],
                (TextView) bindings[9]);
        // Clears the tags that identified these views while the bindings array was built, so they
        // no longer carry layout tags.
        this.footer.setTag(null);
        ConstraintLayout constraintLayout = (ConstraintLayout) bindings[0];
        this.constraintRoot = constraintLayout;
        constraintLayout.setTag(null);
        ImageView imageView = (ImageView) bindings[2];
        this.imageView = imageView;
        imageView.setTag(null);
        TextView textView = (TextView) bindings[3];
        this.titleText = textView;
        textView.setTag(null);
        TextView textView2 = (TextView) bindings[4];
        this.summaryText = textView2;
        textView2.setTag(null);
        View view = (View) bindings[6];
        this.leftDivider = view;
        view.setTag(null);
        View view2 = (View) bindings[8];
        this.rightDivider = view2;
        view2.setTag(null);
        this.headerLayout.setTag(null);
        this.emptyText.setTag(null);
        this.counterText.setTag(null);
        setRootTag(root);
        // The number given to each handler is the case that onClick switches on, so listener n
        // ends up in case n.
        this.clickListener4 = new HistoryClickHandler(this, 4);
        this.clickListener2 = new HistoryClickHandler(this, 2);
        this.clickListener3 = new HistoryClickHandler(this, 3);
        this.clickListener1 = new HistoryClickHandler(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Only bit 7 is set, but every mask in executeBindings except 0x300 includes 0x80. The
            // next pass therefore refreshes every view, re-registers all five LiveData values and
            // reattaches the click listeners.
            this.dirtyFlags = 0x80L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // This stays true from the moment any setter or change callback sets a bit until
            // executeBindings clears the flags.
            return this.dirtyFlags != 0L;
        }
    }


    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)
    {
        // Returns true only for the fragment and view-model variable ids. Any other id is left
        // unhandled and reported as false.
        if (LayoutConstants.centerValue == variableId)
        {
            setFragment((HistoryFragment) variable);
        }
        else if (LayoutConstants.topBottomValue == variableId)
        {
            setViewModel((HistoryViewModel) variable);
        }
        else
        {
            return false;
        }
        return true;
    }

    @Override
    public void setFragment(@Nullable HistoryFragment Fragment) {
        this.mFragment = Fragment;
        synchronized (this) {
            // No mask in executeBindings tests bit 0x20, so no view is redrawn for a new fragment.
            // onClick reads mFragment when a click arrives.
            this.dirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(LayoutConstants.centerValue);
        super.requestRebind();
    }

    @Override
    public void setViewModel(@Nullable HistoryViewModel viewModel) {
        this.mViewModel = viewModel;
        synchronized (this) {
            // Bit 0x40 is in every view-model mask, so a new view model makes the next pass fetch
            // and re-register all of its LiveData values.
            this.dirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(LayoutConstants.topBottomValue);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Each case number is the registration id used in executeBindings: 0 rightTitle, 1
        // enabled, 2 theme, 3 editing, 4 checked. The handlers are named differently, but each one
        // sets the bit for its id.
        switch (localFieldId) {
            case 0 :
                return onChangeTitle((LiveData<String>) object, fieldId);
            case 1 :
                return onChangeHasMore((MutableLiveData<Boolean>) object, fieldId);
            case 2 :
                return onChangeColorTheme((ThemeState) object, fieldId);
            case 3 :
                return onChangeShowEmpty((MutableLiveData<Boolean>) object, fieldId);
            case 4 :
                return onChangeShowRetry((MutableLiveData<Boolean>) object, fieldId);
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // Copies and clears the flags under the lock. A change that arrives during the rest of
            // this pass sets fresh bits for the next pass instead of being lost.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        HistoryViewModel viewModel = this.mViewModel;
        ThemeState viewModelGetTheme = null;
        String viewModelGetRightTitleValue;
        boolean booleanGetEnabled;
        ThemeColors themeValue;
        int dividerColor;
        int backgroundColor;
        int iconTint;
        int textColor;
        boolean viewModelGetEditing;
        boolean booleanGetChecked;
        boolean viewModelGetChecked;
        int topPadding;
        // 0xdf covers every flag bit except 0x20, the fragment, because nothing below depends on
        // the fragment.
        if ((dirtyFlags & 0xdfL) != 0L) {
            if ((dirtyFlags & 0xc1L) != 0L) {
                LiveData<String> viewModelGetRightTitle = viewModel != null ? viewModel.getRightTitle() : null;
                // Registering again under the same id replaces whatever that id observed before,
                // so swapping view models moves the observation to the new LiveData.
                updateLiveDataRegistration(0, viewModelGetRightTitle);
                viewModelGetRightTitleValue = viewModelGetRightTitle != null ? viewModelGetRightTitle.getValue() : null;
            } else {
                viewModelGetRightTitleValue = null;
            }
            if ((dirtyFlags & 0xc2L) != 0L) {
                LiveData<Boolean> viewModelGetEnabled = viewModel != null ? viewModel.getEnabled() : null;
                updateLiveDataRegistration(1, viewModelGetEnabled);
                // safeUnbox turns a null LiveData or a null value into false.
                booleanGetEnabled = ViewDataBinding.safeUnbox(viewModelGetEnabled != null ? viewModelGetEnabled.getValue() : null);
            } else {
                booleanGetEnabled = false;
            }
            themeValue = null;
            dividerColor = 0;
            backgroundColor = 0;
            iconTint = 0;
            textColor = 0;
            if ((dirtyFlags & 0xc4L) != 0L) {
                viewModelGetTheme = viewModel != null ? viewModel.getTheme() : null;
                updateLiveDataRegistration(2, viewModelGetTheme);
                themeValue = viewModelGetTheme != null ? viewModelGetTheme.getValue() : null;
                // With no view model or no theme value, all four colors stay 0.
                if (themeValue != null) {
                    dividerColor = themeValue.resolveColor("#1A000820", "#14F1F3FA");
                    backgroundColor = themeValue.resolveColor("#FFFFFFFF", "#FF1F1F1F");
                    iconTint = themeValue.resolveColor("#FF181818", "#FFE0E0E0");
                    textColor = themeValue.resolveColor("FF181818", "FFE0E0E0");
                }
            }
            // 0xcc combines the theme and editing bits, because the counter color depends on both.
            long editingDirty = dirtyFlags & 0xccL;
            if (editingDirty != 0L) {
                LiveData<Boolean> viewModelGetEditingData = viewModel != null ? viewModel.getEditing() : null;
                updateLiveDataRegistration(3, viewModelGetEditingData);
                viewModelGetEditing = ViewDataBinding.safeUnbox(viewModelGetEditingData != null ? viewModelGetEditingData.getValue() : null);
                if (editingDirty != 0L) {
                    // remember which counter text color the editing state selects
                    if (viewModelGetEditing) {
                        // These bits exist only in the local copy and tell the second phase which
                        // theme color to resolve for the counter. For example, when editing is
                        // true, bit 0x200 is set and the counter later takes textColor.
                        dirtyFlags |= 0x200L;
                    } else {
                        dirtyFlags |= 0x100L;
                    }
                }
            } else {
                viewModelGetEditing = false;
            }
            if ((dirtyFlags & 0xd0L) != 0L) {
                LiveData<Boolean> viewModelGetCheckedData = viewModel != null ? viewModel.getChecked() : null;
                updateLiveDataRegistration(4, viewModelGetCheckedData);
                booleanGetChecked = ViewDataBinding.safeUnbox(viewModelGetCheckedData != null ? viewModelGetCheckedData.getValue() : null);
                // Holds the negation of checked, for the footer, while the raw value drives the
                // other views.
                viewModelGetChecked = ViewDataBinding.safeUnbox(Boolean.valueOf(!booleanGetChecked));
            } else {
                booleanGetChecked = false;
                viewModelGetChecked = false;
            }
            // getTopPadding is read as a plain value and not observed, so it refreshes only when
            // the view model is set or everything is invalidated.
            if ((dirtyFlags & 0xc0L) != 0L && viewModel != null) {
                topPadding = viewModel.getTopPadding();
            } else {
                topPadding = 0;
            }
        } else {
            viewModelGetRightTitleValue = null;
            themeValue = null;
            viewModelGetEditing = false;
            booleanGetChecked = false;
            booleanGetEnabled = false;
            textColor = 0;
            viewModelGetChecked = false;
            backgroundColor = 0;
            iconTint = 0;
            dividerColor = 0;
            topPadding = 0;
        }

        int counterTextColor;
        if ((dirtyFlags & 0x300L) != 0L) {
            // The theme block above runs only when bit 0x4 or a view-model bit is set. For
            // example, if only editing changed (flags 0x8), textColor is still 0 here, so the
            // theme is read again to resolve the counter color. Registering it again under id 2
            // keeps the same observation.
            ThemeState themeData = viewModel != null ? viewModel.getTheme() : viewModelGetTheme;
            updateLiveDataRegistration(2, themeData);
            if (themeData != null) {
                themeValue = themeData.getValue();
            }
            // Resolved only when editing is false (bit 0x100); otherwise it starts at 0 and is
            // replaced with textColor below.
            counterTextColor = (dirtyFlags & 0x100L) != 0L && themeValue != null ? themeValue.resolveColor("FF999999", "FF747474") : 0;
            if ((dirtyFlags & 0x200L) != 0L && themeValue != null) {
                // Resolved again so that textColor is valid even when the theme block did not run
                // in this pass.
                textColor = themeValue.resolveColor("FF181818", "FFE0E0E0");
            }
        } else {
            counterTextColor = 0;
        }
        long counterDirty = dirtyFlags & 0xccL;
        // The 0x300 bits were set exactly when this mask matched, so the two phases always run
        // together. When editing is true, the counter takes the main text color; when it is false,
        // it keeps the muted color resolved above.
        if (counterDirty != 0L) {
            if (viewModelGetEditing) {
                counterTextColor = textColor;
            }
        } else {
            counterTextColor = 0;
        }
        if ((dirtyFlags & 0xd0L) != 0L) {
            // The footer receives the opposite value from the dividers, the empty text and the
            // counter, so the two groups always switch in opposite directions.
            BindingAdapters.bindVisibility(this.footer, viewModelGetChecked);
            BindingAdapters.bindVisibility(this.leftDivider, booleanGetChecked);
            BindingAdapters.bindVisibility(this.rightDivider, booleanGetChecked);
            BindingAdapters.bindVisibility(this.emptyText, booleanGetChecked);
            BindingAdapters.bindVisibility(this.counterText, booleanGetChecked);
        }
        if ((dirtyFlags & 0xc4L) != 0L) {
            // Theme colors are applied whenever bit 0x4 or a view-model bit is set, even when they
            // fall back to 0 for lack of a theme.
            ViewBindingAdapter.setBackground(constraintRoot, Converters.convertColorToDrawable(backgroundColor));
            BindingAdapters.bindTint(imageView, iconTint);
            this.titleText.setTextColor(textColor);
            this.summaryText.setTextColor(textColor);
            ViewBindingAdapter.setBackground(this.leftDivider, Converters.convertColorToDrawable(dividerColor));
            ViewBindingAdapter.setBackground(this.rightDivider, Converters.convertColorToDrawable(dividerColor));
        }
        // The listeners are final and created once, so they are attached only on a full
        // invalidate.
        if ((dirtyFlags & 0x80L) != 0L) {
            this.imageView.setOnClickListener(clickListener1);
            this.summaryText.setOnClickListener(clickListener2);
            this.emptyText.setOnClickListener(clickListener3);
            this.counterText.setOnClickListener(clickListener4);
        }
        if ((dirtyFlags & 0xc1L) != 0L) {
            TextViewBindingAdapter.setText(summaryText, viewModelGetRightTitleValue);
        }
        if ((dirtyFlags & 0xc2L) != 0L) {
            BindingAdapters.bindVisibility(summaryText, booleanGetEnabled);
        }
        if ((dirtyFlags & 0xc0L) != 0L) {
            ViewBindingAdapter.setPaddingTop(this.headerLayout, topPadding);
        }
        // Enables the counter while editing is true and disables it otherwise.
        if ((dirtyFlags & 0xc8L) != 0L) {
            this.counterText.setEnabled(viewModelGetEditing);
        }
        if (counterDirty != 0L) {
            this.counterText.setTextColor(counterTextColor);
        }
    }

    public final boolean onChangeColorTheme(ThemeState theme, int fieldId) {
        // Only a change reported with noneValue, meaning the whole value changed, marks the theme
        // bit. Any other field id is ignored, and false is returned.
        if (fieldId == LayoutConstants.noneValue) {
            synchronized (this) {
                dirtyFlags |= 4L;
                return true;
            }
        }
        return false;
    }

    /**
     * Called for registration id 1, the enabled LiveData, and sets bit 0x2 so the summary's
     * visibility is rebound.
     */
    public final boolean onChangeHasMore(MutableLiveData<Boolean> data, int fieldId) {
        if (fieldId == LayoutConstants.noneValue) {
            synchronized (this) {
                dirtyFlags |= 2L;
                return true;
            }
        }
        return false;
    }

    /**
     * Called for registration id 0, the rightTitle LiveData, and sets bit 0x1 so the summary text
     * is set again.
     */
    public final boolean onChangeTitle(LiveData<String> data, int fieldId) {
        if (fieldId == LayoutConstants.noneValue) {
            synchronized (this) {
                dirtyFlags |= 1L;
                return true;
            }
        }
        return false;
    }

    /**
     * Called for registration id 4, the checked LiveData, and sets bit 0x10, which rebinds the
     * visibility of the footer, dividers, empty text and counter.
     */
    public final boolean onChangeShowRetry(MutableLiveData<Boolean> data, int fieldId) {
        if (fieldId == LayoutConstants.noneValue) {
            synchronized (this) {
                dirtyFlags |= 0x10L;
                return true;
            }
        }
        return false;
    }

    /**
     * Called for registration id 3, the editing LiveData, and sets bit 0x8, which rebinds the
     * counter's enabled state and color.
     */
    public final boolean onChangeShowEmpty(MutableLiveData<Boolean> data, int fieldId) {
        if (fieldId == LayoutConstants.noneValue) {
            synchronized (this) {
                dirtyFlags |= 8L;
                return true;
            }
        }
        return false;
    }

    // Listener Stub Implementations
    // callback impls
    @Override
    public final void onClick(int Value, View view) {
        // Reads mFragment at click time, so a click before a fragment is set, or after it is
        // cleared, does nothing.
        switch (Value) {
            case 1: {
                HistoryFragment fragment = this.mFragment;
                // fragment != null
                boolean fragmentJavaLangObjectNull = (fragment != null);
                if (fragmentJavaLangObjectNull) {
                    fragment.onClickBack();
                }
                break;
            }
            case 2: {
                HistoryFragment fragment1 = this.mFragment;
                // fragment1 != null
                boolean fragment1JavaLangObjectNull = (fragment1 != null);
                if (fragment1JavaLangObjectNull) {
                    fragment1.onClickSelectAll();
                }
                break;
            }
            case 3: {
                // cameraFragment != null
                HistoryFragment cameraFragment = this.mFragment;
                boolean cameraFragmentJavaLangObjectNull = (cameraFragment != null);
                if (cameraFragmentJavaLangObjectNull) {
                    cameraFragment.onClickAllDelete();
                }
                break;
            }
            case 4: {
                HistoryFragment fragment3 = this.mFragment;
                // fragment3 != null
                boolean fragment3JavaLangObjectNull = (fragment3 != null);
                if (fragment3JavaLangObjectNull) {
                    fragment3.deleteSelected();
                }
                break;
            }
        }
    }
    /* flag mapping
        flag 0 (0x1L): viewModel.rightTitle
        flag 1 (0x2L): viewModel.enabled
        flag 2 (0x4L): viewModel.theme
        flag 3 (0x8L): viewModel.editing
        flag 4 (0x10L): viewModel.checked
        flag 5 (0x20L): fragment
        flag 6 (0x40L): viewModel
        flag 7 (0x80L): click listeners
        flag 8 (0x100L): viewModel.editing.getValue() is false
        flag 9 (0x200L): viewModel.editing.getValue() is true
    flag mapping end*/
}
