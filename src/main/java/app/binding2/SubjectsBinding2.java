/*
 * Concrete binding for a subjects screen with a back icon, a tab bar and a pager. It colors the
 * back icon and background from the view model's theme LiveData, pads the root by the view model's
 * top padding, and routes back-icon clicks to the fragment. Setters and the theme observer set
 * bits in dirtyFlags, and executeBindings takes and clears them, recomputes what changed and
 * updates the views. The click listener is created once in the constructor and reads the fragment
 * only when a click happens.
 */
package app.binding2;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;

import adapters.BindingAdaptersKt;
import app.generated2.BindingVariables;
import app.generated2.ViewIds;
import app.listener2.IndexedClickListener;
import app.presenter.SubjectListViewModel;

import com.zenmenix.android.component_fm.home.subjects.SubjectsFragment;

import theme.ThemeColors;

public class SubjectsBinding2 extends SubjectsBinding implements IndexedClickListener.IndexedClickCallback {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts includes = null;
    @Nullable
    public static final android.util.SparseIntArray viewIds;

    static {
        // The tab bar and pager are found by view id rather than by binding tag, and they land in
        // slots 3 and 4 of the bindings array.
        viewIds = new android.util.SparseIntArray();
        viewIds.put(ViewIds.tabLayout, 3);
        viewIds.put(ViewIds.viewPager, 4);
    }

    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout rootLayout7;
    /**
     * Index 1 identifies this listener when onIndexedClick runs; it is attached to backIcon only
     * on a full invalidation.
     */
    @Nullable
    public final android.view.View.OnClickListener clickListener;
    /**
     * Bit layout: 0x1 means the theme LiveData changed, 0x2 the fragment was replaced, 0x4 the
     * view model was replaced, and 0x8 a full invalidation.
     */
    public long dirtyFlags = -1L;

    public SubjectsBinding2(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Five slots: 0 is the outer root, 1 the inner ConstraintLayout, 2 the back icon, and 3
        // and 4 the id-mapped views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, includes, viewIds));
    }

    public SubjectsBinding2(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 declares one observable local field, the theme LiveData registered in
        // executeBindings.
        super(bindingComponent, root, 1
                , (android.widget.ImageView) bindings[2]
                , (com.google.android.material.tabs.TabLayout) bindings[3]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
                , (androidx.viewpager2.widget.ViewPager2) bindings[4]
        );
        this.backIcon.setTag(null);
        this.rootLayout7 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout7.setTag(null);
        this.rootLayout.setTag(null);
        setRootTag(root);
        // The listener is built before invalidateAll so that the first binding pass can attach it.
        this.clickListener = new IndexedClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        if (BindingVariables.fragment == variableId) {
            setFragment((SubjectsFragment) variable);
        } else if (BindingVariables.viewModel == variableId) {
            setViewModel((SubjectListViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setFragment(@Nullable SubjectsFragment Fragment) {
        this.fragment = Fragment;
        synchronized (this) {
            // The fragment bit matches no mask in executeBindings, so the rebind it requests
            // changes no view; the click handler reads this.fragment at click time instead.
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BindingVariables.fragment);
        super.requestRebind();
    }

    @Override
    public void setViewModel(@Nullable SubjectListViewModel ViewModel) {
        this.viewModel = ViewModel;
        synchronized (this) {
            dirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BindingVariables.viewModel);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onStateChanged((theme.ThemeState) object, fieldId);
        }
        return false;
    }

    public final boolean onStateChanged(theme.ThemeState State, int fieldId) {
        // Only a whole-object change of the theme source sets bit 0x1; other field ids are ignored
        // and return false.
        if (fieldId == BindingVariables._all) {
            synchronized (this) {
                dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        app.presenter.SubjectListViewModel viewModel = this.viewModel;
        int viewModelTitleColorColorResId = 0;
        int viewModelTitleBarHeight = 0;
        int viewModelBgColorResID = 0;

        // 0xd covers the theme, the view model or a full invalidation. The top padding is read
        // only under 0xc because a theme-only change skips the padding update below: flags of 0x1
        // give 0x1 & 0xc = 0, so getTopPadding is not called.
        if ((dirtyFlags & 0xdL) != 0) {
            if ((dirtyFlags & 0xcL) != 0 && viewModel != null) {
                viewModelTitleBarHeight = viewModel.getTopPadding();
            }
            LiveData viewModelThemeColors = null;
            if (viewModel != null) {
                viewModelThemeColors = viewModel.getTheme();
            }
            // Registering the current source, even null, moves the observer off the previous view
            // model's theme.
            updateLiveDataRegistration(0, viewModelThemeColors);
            ThemeColors viewModelThemeColorsValue = null;
            if (viewModelThemeColors != null) {
                viewModelThemeColorsValue = (ThemeColors) viewModelThemeColors.getValue();
            }
            // Without a theme value, both colors stay 0 and are still applied, so the icon tint
            // and the background get 0.
            if (viewModelThemeColorsValue != null) {
                viewModelBgColorResID = viewModelThemeColorsValue.getColor("#FFFFFFFF",
                        "#FF1F1F1F");
                viewModelTitleColorColorResId = viewModelThemeColorsValue.getColor("#FF181818",
                        "#FFE0E0E0");
            }
        }
        // Only the full-invalidation bit attaches the listener, so it is set once per
        // invalidateAll rather than on every change.
        if ((dirtyFlags & 0x8L) != 0) {
            this.backIcon.setOnClickListener(this.clickListener);
        }
        if ((dirtyFlags & 0xdL) != 0) {
            BindingAdaptersKt.setTint(this.backIcon,
                    viewModelTitleColorColorResId);
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.rootLayout,
                    androidx.databinding.adapters.Converters.convertColorToDrawable(
                            viewModelBgColorResID));
        }
        if ((dirtyFlags & 0xcL) != 0) {
            androidx.databinding.adapters.ViewBindingAdapter.setPaddingTop(this.rootLayout,
                    viewModelTitleBarHeight);
        }
    }

    @Override
    public final void onIndexedClick(int index, android.view.View view) {
        com.zenmenix.android.component_fm.home.subjects.SubjectsFragment fragment = this.fragment;
        boolean fragmentJavaLangObjectNull = false;

        // Index and view are not used; when no fragment has been set, the click does nothing.
        fragmentJavaLangObjectNull = (fragment) != (null);
        if (fragmentJavaLangObjectNull) {
            fragment.clickBack();
        }
    }
}
