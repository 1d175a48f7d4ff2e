/*
 * Concrete binding for the top bar that mirrors a WeeklyFragmentViewModel onto the views. Setting
 * the item, or a change in either of its two LiveData (isNoPower and getTheme), sets a bit in
 * mDirtyFlags and requests a rebind. executeBindings then snapshots and clears the bits and reruns
 * only the parts whose bits are set. The bits are 1 for isNoPower, 2 for theme, 4 for item and 8
 * for full invalidation. Each LiveData is re-registered as local field 0 or 1 whenever its part
 * runs, so a new item swaps the observed sources.
 */
package weekly.databinding;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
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
import androidx.lifecycle.MutableLiveData;

import adapters.BindingAdaptersKt;
import theme.ThemeColors;
import theme.ThemeState;
import app.weekly.WeeklyFragmentViewModel;
import weekly.BR;
import weekly.ResDrawable;
import weekly.ResId;

public class TopBarBindingImpl extends TopBarBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // Lets mapBindings place the views with these resource ids into array slots 5 to 8 of the
        // nine it fills.
        sViewsWithIds.put(ResId.content_layout, 5);
        sViewsWithIds.put(ResId.title_view, 6);
        sViewsWithIds.put(ResId.subtitle_view, 7);
        sViewsWithIds.put(ResId.more_view, 8);
    }

    /**
     * Starts with every bit set. The constructor's invalidateAll narrows it to 8, a bit that both
     * masks in executeBindings include.
     */
    public long mDirtyFlags = -1L;
    @NonNull
    public final ConstraintLayout mboundView0;

    public TopBarBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }

    public TopBarBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 2 is the count of observed local fields, matching the two LiveData registrations in
        // executeBindings.
        super(bindingComponent, root, 2, (RelativeLayout) bindings[5], (ImageView) bindings[7], (ImageView) bindings[6], (LinearLayout) bindings[3], (TextView) bindings[8], (TextView) bindings[1], (TextView) bindings[2], (TextView) bindings[4]);
        this.mboundView0 = (ConstraintLayout) bindings[0];
        // Tags are cleared on exactly the views this binding writes to: the root, contentLayout,
        // subtitleView, dateView and moreView.
        this.mboundView0.setTag(null);
        this.contentLayout.setTag(null);
        this.subtitleView.setTag(null);
        this.dateView.setTag(null);
        this.moreView.setTag(null);
        setRootTag(root);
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
            mDirtyFlags = 8L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object value) {
        boolean variableSet = true;
        // Only BR.item is accepted. Any other id returns false and leaves the binding unchanged.
        if (BR.item == variableId) {
            setItem((WeeklyFragmentViewModel) value);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setItem(@Nullable WeeklyFragmentViewModel Item) {
        this.mItem = Item;
        synchronized (this) {
            // Bit 4 is in both masks 0xd and 0xe. A new item therefore re-reads both isNoPower and
            // the theme, and moves both LiveData registrations to the new object.
            mDirtyFlags |= 4L;
        }
        notifyPropertyChanged(BR.item);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Called by the base class when an observed LiveData changes. The slot number matches the
        // index given to updateLiveDataRegistration, and returning true lets the base class
        // schedule a rebind.
        switch (localFieldId) {
            case 0:
                return onChangeItemIsNoPower((MutableLiveData<Boolean>) object, fieldId);
            case 1:
                return onChangeTheme((ThemeState) object, fieldId);
        }
        return false;
    }

    public final boolean onChangeItemIsNoPower(MutableLiveData<Boolean> ItemIsNoPower, int fieldId) {
        // Only BR._all marks the part dirty; any other field id is reported as no change.
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 1L;
            }
            return true;
        }
        return false;
    }

    public final boolean onChangeTheme(ThemeState Theme, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 2L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        boolean ItemIsNoPower = false;
        int themeItemColor = 0;
        // Copies and zeroes the flags under the lock, so a change that arrives while the views are
        // updated sets fresh bits for the next pass.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        LiveData<?> itemIsNoPowerData = null;
        Drawable colorDrawableVarMoreIconColorBg = null;
        boolean notItemIsNoPower = false;
        int moreTextColor = 0;
        int subtitleTextColor = 0;
        WeeklyFragmentViewModel Item = mItem;
        if ((0xfL & dirtyFlags) != 0) {


            // Mask 0xd is bits 1, 4 and 8. For example, a theme change alone sets only bit 2, so
            // this part and its visibility updates are skipped.
            if ((dirtyFlags & 0xdL) != 0) {

                    // read Item.isNoPower()
                    itemIsNoPowerData = Item != null ? Item.isNoPower() : null;
                    // A null item yields null here, which drops the old observation and leaves
                    // ItemIsNoPower false. safeUnbox also turns a null Boolean value into false.
                    updateLiveDataRegistration(0, itemIsNoPowerData);


                if (itemIsNoPowerData != null) {
                    // read Item.isNoPower().getValue()
                    ItemIsNoPower = safeUnbox((Boolean) itemIsNoPowerData.getValue());
                }


                // read !Item.isNoPower()
                notItemIsNoPower = !ItemIsNoPower;
            }
            // Mask 0xe is bits 2, 4 and 8: a theme change, a new item or full invalidation.
            if ((dirtyFlags & 0xeL) != 0) {



                // read Item.getTheme()
                LiveData<?> itemTheme = Item != null ? Item.getTheme() : null;
                updateLiveDataRegistration(1, itemTheme);
                ThemeColors itemThemeValue = null;


                if (itemTheme != null) {
                    // read Item.getTheme().getValue()
                    itemThemeValue = (ThemeColors) itemTheme.getValue();
                }
                // With no item, no LiveData or no value yet, all colours stay 0 and the drawable
                // stays null. The root then gets a transparent background, the texts get colour 0
                // and moreView gets no background. Both drawables are loaded from moreView's
                // context on each pass, and the ThemeColors value returns the one to use.
                if (itemThemeValue != null) {
                    // read Item.getTheme().getValue().convertStringtoColor(#f8ad18,#f6f6f6)
                    moreTextColor = itemThemeValue.convertStringtoColor("#f8ad18","#f6f6f6");
                    // read Item.getTheme().getValue().convertStringtoColor(#FF999999,#FF555555)
                    subtitleTextColor = itemThemeValue.convertStringtoColor("#FF999999","#FF555555");
                    // read Item.getTheme().getValue().selectDrawable(@drawable/bg_jump_next,@drawable/bg_jump_next_night)
                    colorDrawableVarMoreIconColorBg = itemThemeValue.selectDrawable(AppCompatResources.getDrawable(this.moreView.getContext(), ResDrawable.bg_jump_next),AppCompatResources.getDrawable(this.moreView.getContext(), ResDrawable.bg_jump_next_night));
                    // read Item.getTheme().getValue().convertStringtoColor(#FFF8F8F8,#FF242424)
                    themeItemColor = itemThemeValue.convertStringtoColor("#FFF8F8F8","#FF242424");
                }
            }
        }
        if ((dirtyFlags & 0xdL) != 0) {

            // Exactly one of the two views is passed true. With isNoPower true, dateView gets true
            // and contentLayout gets false.
            BindingAdaptersKt.setVisibleOrGone(this.contentLayout, notItemIsNoPower);
            BindingAdaptersKt.setVisibleOrGone(this.dateView, ItemIsNoPower);
        }
        if ((dirtyFlags & 0xeL) != 0) {

            ViewBindingAdapter.setBackground(this.mboundView0, Converters.convertColorToDrawable(themeItemColor));
            this.subtitleView.setTextColor(subtitleTextColor);
            ViewBindingAdapter.setBackground(this.moreView, colorDrawableVarMoreIconColorBg);
            this.moreView.setTextColor(moreTextColor);
        }
    }

}
// flag mapping
//   flag 0 (0x1L): Item.isNoPower()
//   flag 1 (0x2L): Item.getTheme()
//   flag 2 (0x4L): Item
//   flag 3 (0x8L): null
// flag mapping end
