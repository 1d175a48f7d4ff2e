/*
 * Binds the image pager views to its two variables. Setters and LiveData changes each OR a bit
 * into dirtyFlags and request a rebind. executeBindings later takes and clears those bits and
 * touches only the views they concern. The view model's theme LiveData is observed as local field
 * 0, so its updates come back through onFieldChange and retint the back button. The back button's
 * click listener is installed once and calls onPositionClick, which reads the current fragment at
 * click time.
 */
package app.binding3;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;
import androidx.viewpager2.widget.ViewPager2;

import com.zenmenix.android.component_content.content.image.ImageFromContentFragment;
import com.zenmenix.android.component_content.view.DropdownCloseView;

import app.resources2.BR;
import app.resources2.ViewIds;
import app.content.listener.PositionClickListener;
import app.content.ui.ContentViewModel;
import model.BaseViewModel;
import theme.ThemeState;
import theme.ThemeColors;
import adapters.BindingAdaptersKt;

public class ImagePagerBindingImpl extends ImagePagerBinding implements PositionClickListener.PositionCallback {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps view ids to slots in the bindings array for views located by id: closeView goes to slot
     * 2 and viewPager to slot 3. The root container and the back button take slots 0 and 1 from
     * the layout's binding tags.
     */
    @Nullable
    public static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(ViewIds.closeView, 2);
        sViewsWithIds.put(ViewIds.viewPager, 3);
    }

    @Nullable
    public final View.OnClickListener clickListener;

    /**
     * Pending-work bits: 0x1 theme LiveData changed, 0x2 fragment set, 0x4 view model set, 0x8
     * full refresh. The constructor's invalidateAll replaces the -1 start value. Every read and
     * write happens under synchronized(this).
     */
    public long dirtyFlags = -1L;

    public ImagePagerBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills a 4-slot array from the inflated tree. That array is then handed to
        // the constructor below, which casts each slot.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    public ImagePagerBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1, (AppCompatImageView) bindings[1], (DropdownCloseView) bindings[2],
                (ConstraintLayout) bindings[0], (ViewPager2) bindings[3]);
        // Clears the binding tags that mapping relied on, then records this binding on the root
        // view.
        this.backButton.setTag(null);
        this.container.setTag(null);
        setRootTag(root);

        // The listener is built with this binding as its PositionCallback, so onPositionClick
        // below is the callback it can reach.
        clickListener = new PositionClickListener(this, 1);

        // Sets the full-refresh bit. The first executeBindings then installs the click listener
        // and computes the tint.
        invalidateAll();
    }

    @Override
    public void setFragment(@Nullable ImageFromContentFragment fragment) {
        // Marks only 0x2, which no mask in executeBindings checks. The fragment matters only when
        // onPositionClick reads it.
        this.mFragment = fragment;
        synchronized (this) {
            dirtyFlags |= 0x2L;
        }

        notifyPropertyChanged(BR.fragment);
        super.requestRebind();
    }

    @Override
    public void setViewModel(@Nullable ContentViewModel viewModel) {
        // Marks 0x4, which is in the 0xd mask, so the next pass re-reads the theme LiveData from
        // the new model and moves the field-0 observation to it.
        this.mViewModel = viewModel;
        synchronized (this) {
            dirtyFlags |= 0x4L;
        }

        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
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
        // Assigns rather than ORs. 0x8 lies in every mask that does view work here, so keeping the
        // other bits would change nothing.
        synchronized (this) {
            dirtyFlags = 0x8L;
        }

        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only local field 0, the theme LiveData, is observed. Any other id returns false, meaning
        // no rebind is needed.
        switch (localFieldId) {
            case 0: {
                return onChangeThemeState((ThemeState) object, fieldId);
            }
        }
        return false;
    }

    public final boolean onChangeThemeState(ThemeState themeState, int fieldId) {
        // Only a whole-value change (BR._all, the id a changed LiveData value arrives with) sets
        // 0x1. Returning true tells the base class to schedule a rebind.
        if (fieldId == BR._all) {
            synchronized (this) {
                dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        if (BR.fragment == variableId) {
            setFragment((ImageFromContentFragment) variable);
        } else if (BR.viewModel == variableId) {
            setViewModel((ContentViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public final void onPositionClick(int position, View view) {
        ImageFromContentFragment fragment = mFragment;
        boolean fragmentJavaLangObjectNull = (fragment) != (null);
        if (fragmentJavaLangObjectNull) {
            fragment.goBack();
        }
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Takes and clears the bits in one locked step. A setter that runs during this pass sets
        // fresh bits for the next pass, and those bits are not wiped.
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        final BaseViewModel viewModel = mViewModel;
        // 0xd covers a theme change (0x1), a new view model (0x4) and a full refresh (0x8).
        // Example: after only setFragment, dirtyFlags is 0x2, 0x2 & 0xd is 0, and neither view
        // update below runs.
        long themeDirtyFlags = dirtyFlags & 0xdL;
        // Stays 0 when there is no view model, no LiveData or no current value. setTint below then
        // receives 0.
        int androidDrawableTint = 0;

        if (themeDirtyFlags != 0) {
            ThemeColors viewModelThemeStateThemeState = null;
            LiveData<ThemeColors> viewModelThemeStateLiveData = null;
            // A null view model leaves the LiveData null, and registering null drops any LiveData
            // observed from an earlier model.
            if (viewModel != null) {
                viewModelThemeStateLiveData = viewModel.getThemeLiveData();
            }
            // 更新 LiveData 监听
            updateLiveDataRegistration(0, viewModelThemeStateLiveData);
            if (viewModelThemeStateLiveData != null) {
                viewModelThemeStateThemeState = viewModelThemeStateLiveData.getValue();
            }
            if (viewModelThemeStateThemeState != null) {
                androidDrawableTint = viewModelThemeStateThemeState.resolveColor("#FFFFFF", "#FFFFFF");
            }
        }

        if ((dirtyFlags & 0x8L) != 0) {
            // clickListener is final, so setting it once per full refresh is enough.
            this.backButton.setOnClickListener(clickListener);
        }
        if (themeDirtyFlags != 0) {
            // Runs under the same condition as the tint computation, so it never applies a stale
            // default from a skipped branch.
            BindingAdaptersKt.setTint(this.backButton, androidDrawableTint);
        }
    }
}
