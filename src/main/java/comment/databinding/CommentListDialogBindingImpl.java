/*
 * Binds the comment list dialog: a view model drives theme colors, title and subtitle text, and
 * which of the list, footer and image views are shown, while a dialog object receives the close
 * and open-comment clicks. Four LiveData getters are watched in five slots, with the submitting
 * getter in two of them, and each slot owns a dirty bit. The setters mark 0x20 and 0x40, and
 * invalidateAll marks 0x80. executeBindings snapshots the bits, recomputes only the values whose
 * masks match, then writes the matching views. Click listeners are created once and look up the
 * dialog only when a click happens.
 */
package comment.databinding;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.Converters;
import androidx.databinding.adapters.ImageViewBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.adapters.ViewBindingAdapter;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.recyclerview.widget.RecyclerView;

import adapters.BindingAdaptersKt;
import app.comment.viewmodel.DialogListViewModel;
import events.IndexedClickListener;
import app.resources4.BindingVariables;
import app.resources4.DrawableRes;
import app.resources4.ResStrings;
import app.resources4.ViewIds;
import com.zenmenix.android.component_comment.dialog.CommentListDialog;
import com.scwang.smart.refresh.footer.ClassicsFooter;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import theme.ThemeColors;
import theme.ThemeState;

public class CommentListDialogBindingImpl extends CommentListBinding implements IndexedClickListener.OnIndexedClickListener {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(ViewIds.emptyView, 9);
        sViewsWithIds.put(ViewIds.recyclerView, 10);
    }
    @NonNull
    public final ConstraintLayout mboundView0;
    @NonNull
    public final ImageView mboundView1;
    @NonNull
    public final TextView titleView;
    /**
     * Both callbacks stay fixed for the binding's lifetime and dispatch to onIndexedClick with
     * their source id.
     */
    @Nullable
    public final View.OnClickListener mCallback6;
    @Nullable
    public final View.OnClickListener mCallback5;

    public CommentListDialogBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    /**
     * Local field count 5 reserves LiveData slots 0 through 4. The views at indexes 9 and 10 are
     * not tag-cleared like the others, since they are located by id rather than by a binding tag.
     */
    public CommentListDialogBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 5
            , (TextView) bindings[7]
            , (ClassicsFooter) bindings[4]
            , (SmartRefreshLayout) bindings[3]
            , (ImageView) bindings[8]
            , (RecyclerView) bindings[10]
            , (RelativeLayout) bindings[9]
            , (TextView) bindings[6]
            , (View) bindings[5]
            );
        this.titleText.setTag(null);
        this.footerView.setTag(null);
        this.refreshLayout.setTag(null);
        this.imageView.setTag(null);
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (ImageView) bindings[1];
        this.mboundView1.setTag(null);
        this.titleView = (TextView) bindings[2];
        this.titleView.setTag(null);
        this.subtitleText.setTag(null);
        this.dividerView.setTag(null);
        setRootTag(root);
        // click callbacks, identified by their source id
        mCallback6 = new IndexedClickListener(this, 2);
        mCallback5 = new IndexedClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x80 alone triggers a full bind because every view mask in executeBindings
                // includes it.
                mDirtyFlags = 0x80L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Unknown ids return false, so callers can detect a variable this layout does not use.
        boolean variableSet = true;
        if (BindingVariables.viewModel == variableId) {
            setViewModel((DialogListViewModel) variable);
        }
        else if (BindingVariables.dialog == variableId) {
            setDialog((CommentListDialog) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable DialogListViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // 0x20 is part of every view mask, so a new view model rereads all of its LiveData and
            // moves each registration over.
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(BindingVariables.viewModel);
        super.requestRebind();
    }
    @Override
    public void setDialog(@Nullable CommentListDialog Dialog) {
        this.mDialog = Dialog;
        synchronized(this) {
            // 0x40 is not part of 0xbf, so a new dialog triggers no view updates; the click
            // callbacks read mDialog at click time instead.
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(BindingVariables.dialog);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot numbers match the updateLiveDataRegistration calls in executeBindings: 0 theme
        // colors, 1 getIdle, 2 and 3 getSubmitting, 4 getPageSize. Each handler sets its slot's
        // bit and returns true to request a rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeThemeState((ThemeState) object, fieldId);
            case 1 :
                return onChangeViewModelVisible((MutableLiveData<Boolean>) object, fieldId);
            case 2 :
                return onChangeViewModelLoading((MutableLiveData<Boolean>) object, fieldId);
            case 3 :
                return onChangeViewModelEmpty((MutableLiveData<Boolean>) object, fieldId);
            case 4 :
                return onChangeViewModelExpandState((MutableLiveData<Integer>) object, fieldId);
        }
        return false;
    }
    /**
     * Sets bit 0x1 only for the matching field id; any other id returns false without touching the
     * flags.
     */
    public final boolean onChangeThemeState(ThemeState ThemeState, int fieldId) {
        if (fieldId == BindingVariables.themeState) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * Same shape as the theme handler but marks bit 0x2; the handlers below mark 0x4, 0x8 and 0x10
     * for slots 2, 3 and 4.
     */
    public final boolean onChangeViewModelVisible(MutableLiveData<Boolean> ViewModelVisible, int fieldId) {
        if (fieldId == BindingVariables.themeState) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeViewModelLoading(MutableLiveData<Boolean> ViewModelLoading, int fieldId) {
        if (fieldId == BindingVariables.themeState) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeViewModelEmpty(MutableLiveData<Boolean> ViewModelEmpty, int fieldId) {
        if (fieldId == BindingVariables.themeState) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeViewModelExpandState(MutableLiveData<Integer> ViewModelExpandState, int fieldId) {
        if (fieldId == BindingVariables.themeState) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Copying and clearing under the lock means changes that land during binding set new bits
        // and cause another pass rather than being dropped.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        DialogListViewModel viewModel = mViewModel;
        // These values default to 0, false or null and are replaced only inside the branch whose
        // mask matched; the views are then written under those same masks.
        ThemeColors viewModelThemeColorsGetValue = null;
        int colorsPickColor = 0;
        int colorsPickColor0 = 0;
        int colorsPickColor1 = 0;
        int colorsPickColor2 = 0;
        boolean viewModelVisibleGetValue = false;
        boolean notViewModelVisibleGetValue = false;
        boolean notViewModelLoadingGetValue = false;
        String titleTextText = null;
        String subtitleTextText = null;

        // 0xbf covers every bit except the dialog bit 0x40, which affects no computed value.
        if ((dirtyFlags & 0xbfL) != 0) {

            if ((dirtyFlags & 0xa1L) != 0) {

                LiveData viewModelThemeColors = null;
                if (viewModel != null) {
                    // read viewModel.themeColors
                    viewModelThemeColors = viewModel.getThemeColors();
                }

                // Registering on each pass follows the current view model; a null view model
                // leaves slot 0 observing nothing.
                updateLiveDataRegistration(0, viewModelThemeColors);

                if (viewModelThemeColors != null) {
                    // read viewModel.themeColors.value
                    viewModelThemeColorsGetValue = (ThemeColors) viewModelThemeColors.getValue();
                }
                // Without a theme value all four colors stay 0, and they are still written below
                // whenever 0xa1 matched.
                if (viewModelThemeColorsGetValue != null) {
                    colorsPickColor0 = viewModelThemeColorsGetValue.pickColor("#FFFFFFFF", "#FF1F1F1F");
                    colorsPickColor2 = viewModelThemeColorsGetValue.pickColor("FFF0F1F3", "FF2F2F2F");
                    colorsPickColor1 = viewModelThemeColorsGetValue.pickColor("FF999999", "FF747474");
                    colorsPickColor = viewModelThemeColorsGetValue.pickColor("FF181818", "FFE0E0E0");
                }
            }
            if ((dirtyFlags & 0xa2L) != 0) {

                LiveData viewModelVisible = null;
                if (viewModel != null) {
                    // read viewModel.visible
                    viewModelVisible = viewModel.getIdle();
                }

                // Example: a visible value of true gives viewModelVisibleGetValue true and its
                // negation false; a null LiveData or null value unboxes to false.
                updateLiveDataRegistration(1, viewModelVisible);

                viewModelVisibleGetValue = ViewDataBinding.safeUnbox(viewModelVisible != null ? (Boolean) viewModelVisible.getValue() : null);
                notViewModelVisibleGetValue = !viewModelVisibleGetValue;
            }
            if ((dirtyFlags & 0xa4L) != 0) {

                LiveData viewModelLoading = null;
                if (viewModel != null) {
                    // read viewModel.loading
                    viewModelLoading = viewModel.getSubmitting();
                }

                // Slot 2 drives only visibility, while slot 3 below observes the same getter again
                // for the title text, so one change can set both 0x4 and 0x8.
                updateLiveDataRegistration(2, viewModelLoading);

                // A null or false value yields true here, so refreshLayout and dividerView receive
                // true unless submitting holds true.
                notViewModelLoadingGetValue = !ViewDataBinding.safeUnbox(viewModelLoading != null ? (Boolean) viewModelLoading.getValue() : null);
            }
            long loadingTextFlags = dirtyFlags & 0xa8L;
            if (loadingTextFlags != 0) {

                LiveData viewModelLoading = null;
                if (viewModel != null) {
                    // read viewModel.loading
                    viewModelLoading = viewModel.getSubmitting();
                }

                updateLiveDataRegistration(3, viewModelLoading);

                boolean viewModelLoadingGetValue = ViewDataBinding.safeUnbox(viewModelLoading != null ? (Boolean) viewModelLoading.getValue() : null);
                if (loadingTextFlags != 0) {
                    if (viewModelLoadingGetValue) {
                            dirtyFlags |= 0x200L;
                    }
                    else {
                            dirtyFlags |= 0x100L;
                    }
                }

                // Example: a value of true selects loadingText, while false or null selects
                // idleText, resolved through titleText's resources.
                titleTextText = this.titleText.getResources().getString(viewModelLoadingGetValue ? ResStrings.loadingText : ResStrings.idleText);
            }
            long expandTextFlags = dirtyFlags & 0xb0L;
            if (expandTextFlags != 0) {

                LiveData viewModelExpandState = null;
                if (viewModel != null) {
                    // read viewModel.expandState
                    viewModelExpandState = viewModel.getPageSize();
                }

                updateLiveDataRegistration(4, viewModelExpandState);

                // A null value unboxes to 0, so only an exact 1 counts.
                boolean viewModelExpandStateIsOne = ViewDataBinding.safeUnbox(viewModelExpandState != null ? (Integer) viewModelExpandState.getValue() : null) == 1;
                if (expandTextFlags != 0) {
                    if (viewModelExpandStateIsOne) {
                            dirtyFlags |= 0x800L;
                    }
                    else {
                            dirtyFlags |= 0x400L;
                    }
                }

                // Example: a value of 1 selects expandText, while 20, 0 or null select
                // collapseText.
                subtitleTextText = this.subtitleText.getResources().getString(viewModelExpandStateIsOne ? ResStrings.expandText : ResStrings.collapseText);
            }
        }
        Drawable closeIconDrawable = null;
        // Computed outside the main block but under the same 0xa1 mask, so the theme value read
        // above is current whenever this runs.
        if ((dirtyFlags & 0xa1L) != 0) {
            if (viewModelThemeColorsGetValue != null) {
                closeIconDrawable = viewModelThemeColorsGetValue.pickDrawableId(DrawableRes.closeIconLight, DrawableRes.closeIconDark);
            }
        }
        // batch finished
        if ((dirtyFlags & 0xa8L) != 0) {
            TextViewBindingAdapter.setText(this.titleText, titleTextText);
        }
        if ((dirtyFlags & 0xa1L) != 0) {
            this.titleText.setTextColor(colorsPickColor1);
            ViewBindingAdapter.setBackground(this.mboundView0, Converters.convertColorToDrawable(colorsPickColor0));
            ImageViewBindingAdapter.setImageDrawable(this.mboundView1, closeIconDrawable);
            this.titleView.setTextColor(colorsPickColor);
            ViewBindingAdapter.setBackground(this.subtitleText, Converters.convertColorToDrawable(colorsPickColor2));
            this.subtitleText.setTextColor(colorsPickColor1);
        }
        if ((dirtyFlags & 0xa2L) != 0) {
            // titleText and footerView get the negated flag and imageView gets the flag itself, so
            // they toggle opposite to each other.
            BindingAdaptersKt.setVisibleOrGone(this.titleText, notViewModelVisibleGetValue);
            BindingAdaptersKt.setVisibleOrGone(this.footerView, notViewModelVisibleGetValue);
            BindingAdaptersKt.setVisibleOrGone(this.imageView, viewModelVisibleGetValue);
        }
        if ((dirtyFlags & 0xa4L) != 0) {
            BindingAdaptersKt.setVisibleOrGone(this.refreshLayout, notViewModelLoadingGetValue);
            BindingAdaptersKt.setVisibleOrGone(this.dividerView, notViewModelLoadingGetValue);
        }
        if ((dirtyFlags & 0x80L) != 0) {
            // This styling and these listeners depend on no variable, so they are applied only on
            // a full invalidation.
            BindingAdaptersKt.applyBackground(this.mboundView0, null, null, null, 5.0F, 5.0F, null, null, null, null, null, 0, 0, 0.0F, 0.0F, 0.0F);
            this.mboundView1.setOnClickListener(mCallback5);
            this.subtitleText.setOnClickListener(mCallback6);
            BindingAdaptersKt.setCoRadius(this.subtitleText, 3.0F);
        }
        if ((dirtyFlags & 0xb0L) != 0) {
            TextViewBindingAdapter.setText(this.subtitleText, subtitleTextText);
        }
    }
    @Override
    public final void onIndexedClick(int sourceId , View callbackArg_0) {
        switch(sourceId) {
            case 2: {
                CommentListDialog dialog = mDialog;
                if (dialog != null) {
                    dialog.openCommentDialog();
                }
                break;
            }
            case 1: {
                CommentListDialog dialog = mDialog;
                if (dialog != null) {
                    dialog.close();
                }
                break;
            }
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): themeState
        flag 1 (0x2L): viewModel.visible
        flag 2 (0x4L): viewModel.loading
        flag 3 (0x8L): viewModel.loading
        flag 4 (0x10L): viewModel.expandState
        flag 5 (0x20L): viewModel
        flag 6 (0x40L): dialog
        flag 7 (0x80L): null
        flag 8 (0x100L): viewModel.loading.value is false
        flag 9 (0x200L): viewModel.loading.value is true
        flag 10 (0x400L): viewModel.expandState.value != 1
        flag 11 (0x800L): viewModel.expandState.value == 1
    flag mapping end*/
}
