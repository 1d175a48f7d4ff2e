/*
 * Binds the banner layout. The constructor finds the root ConstraintLayout, the Banner and the
 * IndicatorView, then queues a first binding pass. The only variable it accepts is bannerData; it
 * is stored but drives no view update, so executeBindings just clears the dirty state. Dirty-state
 * reads and writes are synchronized on the instance.
 */
package app.binding5;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.article.ArticleInfoOptions;
import resources.BindingVariables;
import resources.ViewIds;

import com.zenmenix.android.lib_depend.widgets.banner.Banner;
import com.zenmenix.android.lib_depend.widgets.banner.IndicatorView;

public class BannerLayoutBinding extends BannerBinding {
    
    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;

    /**
     * Maps the banner and indicator view ids to slots 1 and 2 of the array that mapBindings fills;
     * slot 0 is the tagged root.
     */
    @Nullable
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    /**
     * Starts with every bit set, so the binding reports pending work until invalidateAll narrows
     * it to a single bit.
     */
    public long mDirtyFlags = -1L;

    @NonNull
    public final ConstraintLayout root;

    static {
        sViewsWithIds.put(ViewIds.banner, 1);
        sViewsWithIds.put(ViewIds.indicator, 2);
    }

    public BannerLayoutBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View view) {
        // Asks for three slots: the root plus the two id-mapped views.
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 3, sIncludes, sViewsWithIds));
    }

    public BannerLayoutBinding(DataBindingComponent bindingComponent, View view, Object[] objects) {
        super(bindingComponent, view, 0, (Banner) objects[1], (IndicatorView) objects[2]);
        root = (ConstraintLayout) objects[0];
        root.setTag(null);
        setRootTag(view);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Any non-zero value keeps hasPendingBindings true until executeBindings resets it to
            // zero.
            mDirtyFlags = 2;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return (mDirtyFlags) != 0;
        }
    }


    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Matches the bannerData id. Any other id returns false.
        if (BindingVariables.bannerData == variableId) {
            setBannerData((ArticleInfoOptions) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setBannerData(@Nullable ArticleInfoOptions bannerData) {
        this.bannerData = bannerData;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }
}
