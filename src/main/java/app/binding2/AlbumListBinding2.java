/*
 * Concrete binding that paints the root coordinator layout and the refresh layout with theme
 * background colors. Setters record which input changed as bits in dirtyFlags and request a
 * rebind. The view model's theme LiveData is observed in local slot 0, and each new value arrives
 * through onFieldChange as another dirty bit. executeBindings then takes and clears the flags
 * under the lock, reads the current theme colors, and applies both backgrounds only when a
 * theme-related bit was set.
 */
package app.binding2;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.Converters;
import androidx.databinding.adapters.ViewBindingAdapter;
import androidx.lifecycle.LiveData;
import androidx.recyclerview.widget.RecyclerView;

import app.generated2.BR;
import app.generated2.R;
import app.presenter.SubjectListViewModel;
import com.zenmenix.android.component_fm.home.subjects.pager.AlbumListFragment;
import com.scwang.smart.refresh.footer.ClassicsFooter;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import model.BaseViewModel;
import theme.ThemeColors;
import theme.ThemeState;

public class AlbumListBinding2 extends AlbumListBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        // These views are found by resource id rather than by binding tag: the list goes to slot 2
        // and the footer to slot 3. Slots 0 and 1 are the tagged root and refresh layout.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.recycler_view, 2);
        sViewsWithIds.put(R.id.footer, 3);
    }

    @NonNull public final CoordinatorLayout rootLayout;
    /**
     * Bits used are 0x1 for a new theme value, 0x4 for a replaced view model and 0x8 for a full
     * refresh. The field starts with every bit set, and the constructor's invalidateAll narrows it
     * to 0x8.
     */
    public long dirtyFlags = -1;

    public AlbumListBinding2(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Maps four views out of the inflated hierarchy, with sViewsWithIds supplying the
        // id-located ones, then delegates to the array constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    public AlbumListBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
            , (ClassicsFooter) bindings[3]
            , (SmartRefreshLayout) bindings[1]
            , (RecyclerView) bindings[2]
        );
        this.refreshLayout.setTag(null);
        this.rootLayout = (CoordinatorLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Ending with invalidateAll makes the first executeBindings paint the backgrounds even if
        // no variable is ever set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                dirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.hostFragment == variableId) {
            setAlbumListFragment((AlbumListFragment) variable);
        }
        else if (BR.viewModel == variableId) {
            setAlbumViewModel((SubjectListViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setAlbumListFragment(@Nullable AlbumListFragment albumListFragment) {
        this.albumListFragment = albumListFragment;
    }
    @Override
    public void setAlbumViewModel(@Nullable SubjectListViewModel albumViewModel) {
        this.albumViewModel = albumViewModel;
        synchronized(this) {
            dirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeTheme((ThemeState) object, fieldId);
        }
        return false;
    }
    /**
     * Only a new theme value (BR._all) counts; returning true asks the base class for a rebind.
     */
    public final boolean onChangeTheme(ThemeState Theme, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        final BaseViewModel albumViewModel = this.albumViewModel;
        // Mask 0xd covers bits 0x1, 0x4 and 0x8. For example, after only setAlbumViewModel the
        // flags are 0x4, and 0x4 & 0xd is nonzero, so the theme is reread and both backgrounds are
        // set again.
        final long themeDirty = dirtyFlags & 0xdL;
        int refreshBackgroundColor = 0;
        int rootBackgroundColor;

        if (themeDirty != 0) {
            ThemeColors themeColors = null;
            // theme colors observed from the view model
            final LiveData<ThemeColors> theme;
            if (albumViewModel != null) {
                theme = albumViewModel.getTheme();
            }
            else {
                theme = null;
            }
            // Moves the slot-0 observer to the current view model's theme LiveData, or drops it
            // when there is none, so later theme values reach onChangeTheme.
            updateLiveDataRegistration(0, theme);
            if (theme != null) {
                themeColors = theme.getValue();
            }
            if (themeColors != null) {
                rootBackgroundColor = themeColors.pickColor("#FFF5F6F8", "#FF121212");
                refreshBackgroundColor = themeColors.pickColor("#FFFFFFFF", "#FF18181A");
            }
            else {
                rootBackgroundColor = 0;
            }
        }
        else {
            rootBackgroundColor = 0;
        }
        if (themeDirty != 0) {
            ViewBindingAdapter.setBackground(this.refreshLayout, Converters.convertColorToDrawable(refreshBackgroundColor));
            ViewBindingAdapter.setBackground(this.rootLayout, Converters.convertColorToDrawable(rootBackgroundColor));
        }
    }

}
