/*
 * Concrete binding for the weekly screen. It paints the share icon, refresh area and header from
 * the item's theme LiveData, sets the header's top padding from the item, and routes header clicks
 * to the fragment. Setters and the theme observer set bits in mDirtyFlags (1 theme, 2 fragment, 4
 * item, 8 full invalidation) and request a rebind. executeBindings snapshots and clears the bits
 * and reruns only the matching parts. The fragment is never read while binding, only when the
 * header is clicked.
 */
package weekly.databinding;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.Converters;
import androidx.databinding.adapters.ImageViewBindingAdapter;
import androidx.databinding.adapters.ViewBindingAdapter;
import androidx.lifecycle.LiveData;
import androidx.recyclerview.widget.RecyclerView;

import callback.OnClickListener;
import com.zenmenix.android.component_weekly.fragment.WeeklyFragment;
import com.zenmenix.android.component_weekly.widget.VerticalViewPager;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import model.BaseViewModel;
import theme.ThemeColors;
import theme.ThemeState;
import app.weekly.WeeklyFragmentViewModel;
import weekly.BR;
import weekly.ResDrawable;
import weekly.ResId;

public class WeeklyBindingImpl extends WeeklyBinding implements OnClickListener.Listener {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // Places the views with these resource ids into array slots 4 to 7. The second constructor
        // reads those slots as refreshLayout, listView, pager and backIcon.
        sViewsWithIds.put(ResId.refresh_layout, 4);
        sViewsWithIds.put(ResId.list_view, 5);
        sViewsWithIds.put(ResId.pager, 6);
        sViewsWithIds.put(ResId.back_icon, 7);
    }

    public long mDirtyFlags = -1L;
    @Nullable
    public final android.view.View.OnClickListener mCallback3;

    public WeeklyBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }

    public WeeklyBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the count of observed local fields: only the theme LiveData, registered as
        // field 0.
        super(bindingComponent, root, 1, (ImageView) bindings[7], (ImageView) bindings[2], (ImageView) bindings[3], (RecyclerView) bindings[5], (SmartRefreshLayout) bindings[4], (ConstraintLayout) bindings[1], (VerticalViewPager) bindings[6], (ConstraintLayout) bindings[0]);
        this.shareIcon.setTag(null);
        this.refreshLayout.setTag(null);
        this.headerLayout.setTag(null);
        this.footerLayout.setTag(null);
        setRootTag(root);
        // listeners
        mCallback3 = new OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0L) {
                return true;
            }
            else {
                return false;
            }
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 8 is in every mask executeBindings checks (0xd, 0xc and 8), so the next pass
            // redoes the theme, the padding and the click listener.
            mDirtyFlags = 8L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object value) {
        boolean variableSet = true;
        if (BR.fragment == variableId) {
            setFragment((WeeklyFragment) value);
        }
        else if (BR.item == variableId) {
            setItem((WeeklyFragmentViewModel) value);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setFragment(@Nullable WeeklyFragment Fragment) {
        this.mFragment = Fragment;
        synchronized (this) {
            // Bit 2 is in none of the masks, so a new fragment triggers a pass that changes no
            // view. The click handler reads mFragment at click time, so it still reaches the new
            // fragment.
            mDirtyFlags |= 2L;
        }
        notifyPropertyChanged(BR.fragment);
        super.requestRebind();
    }
    @Override
    public void setItem(@Nullable WeeklyFragmentViewModel Item) {
        this.mItem = Item;
        synchronized (this) {
            // Bit 4 is in masks 0xd and 0xc. A new item therefore re-reads its theme, moves the
            // LiveData registration and re-reads the header padding.
            mDirtyFlags |= 4L;
        }
        notifyPropertyChanged(BR.item);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The theme LiveData is the only observed field, in slot 0. Only BR._all counts as a
        // change, and returning true lets the base class schedule a rebind.
        switch (localFieldId) {
            case 0:
                return onChangeTheme((ThemeState) object, fieldId);
        }
        return false;
    }
    public final boolean onChangeTheme(ThemeState Theme, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 1L;
            }
            return true;
        }
        return false;
    }

    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , View callbackArg_0) {
        // fragment != null
        boolean fragmentJavaLangObjectNull = false;
        // fragment
        WeeklyFragment fragment = mFragment;



        // sourceId is not read, and this binding creates only one callback. A click before
        // setFragment, or after it was set to null, does nothing.
        fragmentJavaLangObjectNull = (fragment) != (null);
        if (fragmentJavaLangObjectNull) {


            fragment.refreshShelf();
        }
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        int headerBackgroundColor = 0;
        Drawable colorDrawableVarShareIconColorBg = null;
        int refreshBackgroundColor = 0;
        // Takes and zeroes the flags under the lock, so bits set during the update are kept for
        // the next pass.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int itemHeaderTopPadding = 0;
        // The item is read once, as a BaseViewModel. getTheme and getHeaderTopPadding are the only
        // calls made on it.
        BaseViewModel Item = mItem;
        // Mask 0xd is bits 1, 4 and 8. For example, a theme change sets only bit 1, so the padding
        // part (mask 0xc) is skipped and the header keeps its padding.
        if ((0xdL & dirtyFlags) != 0) {



                // read Item.getTheme()
                LiveData<?> itemTheme = Item != null ? Item.getTheme() : null;
                updateLiveDataRegistration(0, itemTheme);
                ThemeColors itemThemeValue = null;


                if (itemTheme != null) {
                    // read Item.getTheme().getValue()
                    itemThemeValue = (ThemeColors) itemTheme.getValue();
                }
                // If the item, its LiveData or its value is null, both colours stay 0 and the
                // drawable stays null. The share icon then gets no image, and the refresh and
                // header backgrounds become transparent. Both share drawables are loaded from
                // shareIcon's context each pass, and the ThemeColors value returns one.
                if (itemThemeValue != null) {
                    // read Item.getTheme().getValue().convertStringtoColor(#FFFFFFFF,#FF1F1F1F)
                    headerBackgroundColor = itemThemeValue.convertStringtoColor("#FFFFFFFF","#FF1F1F1F");
                    // read Item.getTheme().getValue().selectDrawable(@drawable/bg_weekly_shell_share,@drawable/bg_weekly_shell_night_share)
                    colorDrawableVarShareIconColorBg = itemThemeValue.selectDrawable(AppCompatResources.getDrawable(this.shareIcon.getContext(), ResDrawable.bg_weekly_shell_share),AppCompatResources.getDrawable(this.shareIcon.getContext(), ResDrawable.bg_weekly_shell_night_share));
                    // read Item.getTheme().getValue().convertStringtoColor(#FFFFFFFF,#FF18181A)
                    refreshBackgroundColor = itemThemeValue.convertStringtoColor("#FFFFFFFF","#FF18181A");
                }
        }

        // Mask 0xc is bits 4 and 8; a null item gives a padding of 0.
        if ((dirtyFlags & 0xcL) != 0) {



                // read Item.getHeaderTopPadding()
                itemHeaderTopPadding = Item != null ? Item.getHeaderTopPadding() : 0;
        }
        if ((dirtyFlags & 0xdL) != 0) {

            ImageViewBindingAdapter.setImageDrawable(this.shareIcon, colorDrawableVarShareIconColorBg);
            ViewBindingAdapter.setBackground(this.refreshLayout, Converters.convertColorToDrawable(refreshBackgroundColor));
            ViewBindingAdapter.setBackground(this.headerLayout, Converters.convertColorToDrawable(headerBackgroundColor));
        }
        if ((dirtyFlags & 0xcL) != 0) {

            ViewBindingAdapter.setPaddingTop(this.headerLayout, itemHeaderTopPadding);
        }
        // Only invalidateAll sets bit 8, so the listener is attached on full invalidation and not
        // when the item or theme changes.
        if ((dirtyFlags & 8) != 0) {

            this.headerLayout.setOnClickListener(mCallback3);
        }
    }
}
// flag mapping
//   flag 0 (0x1L): Theme
//   flag 1 (0x2L): fragment
//   flag 2 (0x4L): Item
//   flag 3 (0x8L): null
// flag mapping end
