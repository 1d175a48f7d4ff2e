/*
 * Colors a layout holding tabs, a header icon and a pager from a ThemeState. The root and content
 * layouts get a background color resolved from the state's ThemeColors, and the root gets a corner
 * radius on full invalidation. The ThemeState is observed in slot 0, so both a new state from
 * setStatus and a change inside it set bit 0x1 and request a rebind. invalidateAll sets 0x2, which
 * the constructor uses to run the first full pass.
 */
package app.binding2;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.Converters;
import androidx.databinding.adapters.ViewBindingAdapter;

import adapters.BindingAdaptersKt;
import app.generated2.BR;
import app.generated2.ViewIds;
import theme.ThemeColors;
import theme.ThemeState;

@SuppressWarnings("all")
public class ThemeTabsBinding extends TabPagerFragmentBinding  {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts includes = null;
    @Nullable
    public static final SparseIntArray viewIdToIndex = new SparseIntArray();

    public   long dirtyFlags = -1L;
    @NonNull
    public final ConstraintLayout rootLayout;

    static {
        // Views found by id go to slots 2 to 4. Slot 1 is the content layout, whose tag is reset
        // in the constructor, and slot 0 is the root, for 5 slots in all.
        viewIdToIndex.put(ViewIds.tabLayout, 2);
        viewIdToIndex.put(ViewIds.headerIcon, 3);
        viewIdToIndex.put(ViewIds.viewPager, 4);
    }

    public ThemeTabsBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, includes, viewIdToIndex));
    }
    public ThemeTabsBinding(DataBindingComponent bindingComponent, View root, Object[] binds) {
        super(bindingComponent, root, 1
            , (android.widget.ImageView) binds[3]
            , (com.google.android.material.tabs.TabLayout) binds[2]
            , (androidx.constraintlayout.widget.ConstraintLayout) binds[1]
            , (androidx.viewpager2.widget.ViewPager2) binds[4]
        );
        this.rootLayout = (ConstraintLayout) binds[0];
        this.rootLayout.setTag((Object)null);
        this.contentLayout.setTag((Object)null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void setStatus(@Nullable ThemeState Status) {
        // Moves the slot-0 observation to the new state. Passing null leaves nothing observed.
        updateLiveDataRegistration(0, Status);

        this.mStatus = Status;
        synchronized(this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.status);
        super.requestRebind();
    }

    /**
     * Only BR._all marks 0x1 and returns true; any other field id returns false and causes no
     * rebind.
     */
    public final boolean onThemeChanged(ThemeState ViewModel, int fieldId) {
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
        long dirtyFlagsLocal = 0;
        synchronized (this) {
            dirtyFlagsLocal = dirtyFlags;
            dirtyFlags = 0;
        }
        int backgroundColor = 0;
        ThemeState status = mStatus;

        // 0x3 covers a status change and a full invalidation. A null status, or a state with no
        // value, gives color 0, which convertColorToDrawable turns into a fully transparent
        // drawable.
        if ((dirtyFlagsLocal & 0x3L) != 0) {
            ThemeColors statusValue = null;
            if(status != null) {
                statusValue = status.getValue();
            }
            backgroundColor = null != statusValue ? statusValue.resolveColor("#FFFFFFFF", "#FF1F1F1F") : 0;
        }
        if ((dirtyFlagsLocal & 0x3L) != 0) {
            ViewBindingAdapter.setBackground(rootLayout, Converters.convertColorToDrawable(backgroundColor));

            ViewBindingAdapter.setBackground(contentLayout, Converters.convertColorToDrawable(backgroundColor));
        }
        // Only invalidateAll sets 0x2, so the radius is applied on the first pass and on later
        // full invalidations, never on theme changes.
        if ((dirtyFlagsLocal & 0x2L) != 0) {

            BindingAdaptersKt.setCoRadius((android.view.View) this.rootLayout, 6.0F);
        }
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
        synchronized(this) {

            // Assigning 0x2 replaces any pending 0x1, but 0x2 alone passes both the 0x3 and the
            // 0x2 tests, so the backgrounds are still recomputed.
            dirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId ) {
            case 0:
                return onThemeChanged((ThemeState) object, fieldId);
        }
        return false;
    }
    /**
     * Returns true only for BR.status.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        if (BR.status == variableId) {
            setStatus((ThemeState)variable);
            variableSet = true;
        }
         else {
            variableSet = false;
        }
        return variableSet;
    }


}
