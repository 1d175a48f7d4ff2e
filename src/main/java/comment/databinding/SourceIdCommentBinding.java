/*
 * Binds a comment screen layout to a fragment and a view model. Views are located once from the
 * root. Theme colors and a top padding are pushed into them whenever the view model or its theme
 * LiveData changes, and two click listeners route taps back to the fragment. Setters and the theme
 * observer only set bits in mDirtyFlags and request a rebind; executeBindings later consumes those
 * bits and touches just the views whose inputs changed. The fragment is never read during binding,
 * only at click time in onIndexedClick.
 */
package comment.databinding;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.Converters;
import androidx.databinding.adapters.ViewBindingAdapter;
import androidx.lifecycle.LiveData;
import androidx.recyclerview.widget.RecyclerView;

import adapters.BindingAdaptersKt;
import model.BaseViewModel;
import events.IndexedClickListener;
import app.resources4.BindingVariables;
import app.resources4.DrawableRes;
import app.resources4.ViewIds;
import com.zenmenix.android.component_comment.source.SourceIdCommentFragment;
import com.scwang.smart.refresh.footer.ClassicsFooter;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import theme.ThemeColors;
import theme.ThemeState;
import app.comment.SourceIdCommentViewModel;

public class SourceIdCommentBinding extends FragmentSourceIdCommentBinding implements IndexedClickListener.OnIndexedClickListener {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts includedLayouts = null;
    @Nullable
    public static final SparseIntArray viewIdMap = new SparseIntArray();

    static {
        // Layout ids of views with no binding expression map to fixed slots 5 to 9 of the array
        // that mapBindings fills; the constructor reads those same slots, so the numbers here and
        // there must agree.
        viewIdMap.put(ViewIds.refreshLayout, 5);
        viewIdMap.put(ViewIds.recyclerView, 6);
        viewIdMap.put(ViewIds.footer, 7);
        viewIdMap.put(ViewIds.editSpace, 8);
        viewIdMap.put(ViewIds.dialogDividerVC, 9);
    }

    // views
    @NonNull
    public final ImageView closeButton;
    @NonNull
    public final TextView titleText;
    // OnClickListeners
    @Nullable
    public final View.OnClickListener backClickListener;
    @Nullable
    public final View.OnClickListener closeClickListener;
    // bit 0: theme, bit 1: fragment, bit 2: view model, bit 3: one-time setup
    public long mDirtyFlags = -1L;

    public SourceIdCommentBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Ten slots in all: 0 to 4 come from views tagged for binding, 5 to 9 from viewIdMap.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 10, includedLayouts, viewIdMap));
    }

    public SourceIdCommentBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The third argument, 1, is the number of observed fields; slot 0 is the one
        // updateLiveDataRegistration uses for the theme LiveData.
        super(bindingComponent, root, 1, (ClassicsFooter) bindings[7], (SmartRefreshLayout) bindings[5], (RecyclerView) bindings[6],
                (RelativeLayout) bindings[1], (ConstraintLayout) bindings[0], (FrameLayout) bindings[8], (TextView) bindings[4],
                (View) bindings[9]);
        this.closeButton = (ImageView) bindings[2];
        // Clears the marker tag that mapBindings used to find this view.
        this.closeButton.setTag(null);
        this.titleText = (TextView) bindings[3];
        this.titleText.setTag(null);
        this.commentContainer.setTag(null);
        this.itemLayout.setTag(null);
        this.contentText.setTag(null);
        setRootTag(root);
        // listeners
        backClickListener = new IndexedClickListener(this, 2);
        closeClickListener = new IndexedClickListener(this, 1);
        // Replaces the initial -1 with only the one-time setup bit 8, so the first executeBindings
        // installs the listeners and, through masks 0xd and 0xc, also applies theme and padding.
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Any set bit, including the setup bit left by the constructor, means executeBindings
            // has work to do.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 8L;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only local field 0, the theme LiveData registered in executeBindings, is observed.
        switch (localFieldId) {
            case 0:
                return onDataChanged((ThemeState) object, fieldId);
        }
        return false;
    }

    public final boolean onDataChanged(ThemeState DataChanged, int fieldId) {
        // Any other property id is ignored and returns false, so it triggers no rebind.
        if (fieldId == BindingVariables.theme) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Ids other than fragment and viewModel are rejected with false.
        boolean variableSet = true;
        if (BindingVariables.fragment == variableId) {
            setFragment((SourceIdCommentFragment) variable);
        } else if (BindingVariables.viewModel == variableId) {
            setViewModel((SourceIdCommentViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setViewModel(@Nullable SourceIdCommentViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized (this) {
            // Bit 2 feeds both masks in executeBindings: 0x4 & 0xd and 0x4 & 0xc are non-zero, so
            // a new view model re-reads both the theme and the padding.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BindingVariables.viewModel);
        super.requestRebind();
    }

    @Override
    public void setFragment(@Nullable SourceIdCommentFragment fragment) {
        this.mFragment = fragment;
        synchronized (this) {
            // Bit 1 is in neither mask 0xd nor 0xc, so a new fragment changes no view; it matters
            // only when a click reads mFragment.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BindingVariables.fragment);
        super.requestRebind();
    }

    @Override
    public void executeBindings() {
        long ThemeDirtyFlags;
        // Flags are copied and cleared under the lock, so a change that arrives while views are
        // being updated sets fresh bits and schedules another pass instead of being lost.
        synchronized (this) {
            ThemeDirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        BaseViewModel ViewModel = this.mViewModel;
        ThemeColors themeColors = null;
        int commentBackgroundColor = 0;
        int textDividerColor = 0;
        Drawable editBackground = null;
        LiveData ThemeTheme = null;
        int commentContainerPaddingTop = 0;
        int iconAllColor = 0;
        int textComboLinkColor = 0;
        // Mask 0xd covers the theme, view model and setup bits; any of them causes the theme to be
        // re-read.
        if ((ThemeDirtyFlags & 0xdL) != 0) {
            if (ViewModel != null) {
                ThemeTheme = ViewModel.getTheme();
            }
            // Called even when ThemeTheme is null, so switching to a view model without a theme
            // releases the observer on the previous LiveData.
            updateLiveDataRegistration(0, ThemeTheme);
            if (ThemeTheme != null) {
                themeColors = (ThemeColors) ThemeTheme.getValue();
            }
            // With no view model, no theme or no value yet, the colors stay 0 and editBackground
            // stays null, and those defaults are still applied below.
            if (themeColors != null) {
                // Each getColor call passes two color strings and ThemeColors chooses between
                // them; getDrawable does the same with the two edit backgrounds.
                commentBackgroundColor = themeColors.getColor("#FFFFFFFF", "#FF1F1F1F");
                editBackground = themeColors.getDrawable(AppCompatResources.getDrawable(contentText.getContext(),
                        DrawableRes.editBackgroundDay), AppCompatResources.getDrawable(contentText.getContext(),
                        DrawableRes.editBackgroundNight));
                iconAllColor = themeColors.getColor("#FF181818", "#FFE0E0E0");
                textDividerColor = themeColors.getColor("FF181818", "FFE0E0E0");
                // The title text reuses the divider color.
                textComboLinkColor = textDividerColor;
            }
        }
        // Padding depends only on the view model and setup bits (mask 0xc), so a theme change
        // alone leaves it untouched.
        if ((ThemeDirtyFlags & 0xcL) != 0) {
            if (ViewModel != null) {
                commentContainerPaddingTop = ViewModel.getPaddingTop();
            }
        }
        // Listeners never change, so they are attached once, on the pass after invalidateAll.
        if ((ThemeDirtyFlags & 0x8L) != 0) {
            this.closeButton.setOnClickListener(closeClickListener);
            this.contentText.setOnClickListener(backClickListener);
        }
        // A color of 0 becomes a transparent ColorDrawable here.
        if ((ThemeDirtyFlags & 0xdL) != 0) {
            BindingAdaptersKt.setTint(this.closeButton, iconAllColor);
            this.titleText.setTextColor(textComboLinkColor);
            ViewBindingAdapter.setBackground(this.itemLayout, Converters.convertColorToDrawable(
                    commentBackgroundColor));
            ViewBindingAdapter.setBackground(this.contentText, editBackground);
        }
        if ((ThemeDirtyFlags & 0xcL) != 0) {
            ViewBindingAdapter.setPaddingTop(this.commentContainer, commentContainerPaddingTop);
        }
    }

    @Override
    public final void onIndexedClick(int num, View source) {
        // Index 1 (closeButton) calls onClickBack and index 2 (contentText) calls showWriteDialog;
        // other indexes, or a null fragment, do nothing.
        if (num != 1) {
            if (num == 2) {
                final SourceIdCommentFragment fragmentOnClickBack = this.mFragment;
                if (fragmentOnClickBack != null) {
                    fragmentOnClickBack.showWriteDialog();
                }
            }
        } else {
            final SourceIdCommentFragment fragmentOnClickBack = this.mFragment;
            if (fragmentOnClickBack != null) {
                fragmentOnClickBack.onClickBack();
            }
        }
    }
}
