/*
 * Binds a shelf layout, whose view fields are inherited from WeeklyShelfBinding, to a
 * WeeklyFragmentViewModel for theme colors and to a WeeklyShelfFragment for click handling.
 * Setters and the theme observer set bits in dirtyFlags: 1 theme, 2 fragment, 4 view model and 8
 * full invalidation. executeBindings applies the list and bottom-shadow backgrounds under mask 0xd
 * and attaches two click listeners only under bit 8. Clicks are routed by source id to the
 * fragment's clearSearchResult or showPopWindow.
 */
package weekly.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.Converters;
import androidx.databinding.adapters.ViewBindingAdapter;
import androidx.lifecycle.LiveData;

import app.weekly.WeeklyFragmentViewModel;
import callback.ClickListener;
import com.zenmenix.android.component_weekly.fragment.WeeklyShelfFragment;
import com.zenmenix.android.component_weekly.widget.MyGridView;
import model.BaseViewModel;
import theme.ThemeColors;
import theme.ThemeState;
import weekly.BR;
import weekly.ResId;

public class WeeklyShelfBinding2 extends WeeklyShelfBinding implements ClickListener.ClickHandler {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts includedLayouts;
    @Nullable
    public static final SparseIntArray viewsWithIds;

    static {
        includedLayouts = null;
        viewsWithIds = new SparseIntArray();
        // Indices 5 to 12 are found by id. Slots 0 to 4 have no id entry and are the views whose
        // tags the constructor clears.
        viewsWithIds.put(ResId.shelfImage, 5);
        viewsWithIds.put(ResId.shelfGrid, 6);
        viewsWithIds.put(ResId.shelfGrid2, 7);
        viewsWithIds.put(ResId.shelfIcon, 8);
        viewsWithIds.put(ResId.shelfPanel, 9);
        viewsWithIds.put(ResId.shelfLine, 10);
        viewsWithIds.put(ResId.shelfText, 11);
        viewsWithIds.put(ResId.shelfMask, 12);
    }

    public long dirtyFlags = -1L;

    @Nullable
    public final android.view.View.OnClickListener firstClickListener;
    @Nullable
    public final android.view.View.OnClickListener secondClickListener;

    public WeeklyShelfBinding2(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 13 slots, indices 0 to 12, all passed to the parent constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, includedLayouts, viewsWithIds));
    }

    public WeeklyShelfBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots go to the parent constructor by position, so this order must match its parameter
        // list.
        super(bindingComponent, root, 1
                , (MyGridView) bindings[6]
                , (MyGridView) bindings[7]
                , (ImageView) bindings[5]
                , (ImageView) bindings[8]
                , (View) bindings[10]
                , (LinearLayout) bindings[1]
                , (View) bindings[12]
                , (RelativeLayout) bindings[3]
                , (RelativeLayout) bindings[9]
                , (TextView) bindings[11]
                , (View) bindings[4]
                , (View) bindings[2]
                , (ConstraintLayout) bindings[0]
        );
        // Clears the tags of the five views held in slots 0 to 4; the views found by id are not
        // touched.
        this.listLayout.setTag(null);
        this.headerLayout.setTag(null);
        this.shadowTop.setTag(null);
        this.shadowBottom.setTag(null);
        this.rootLayout.setTag(null);
        setRootTag(root);
        // listeners
        firstClickListener = new ClickListener(this, 1);
        secondClickListener = new ClickListener(this, 2);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return dirtyFlags != 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 8 is the full-invalidation bit, which is present in both masks used by
            // executeBindings.
            dirtyFlags = 8;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        if (BR.fragment == variableId) {
            setFragment((WeeklyShelfFragment) variable);
        }
        else if (BR.viewModel == variableId) {
            setViewModel((WeeklyFragmentViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setFragment(@Nullable WeeklyShelfFragment fragment) {
        this.mFragment = fragment;
        synchronized(this) {
            // Bit 2 is in neither mask, so a new fragment changes no view. It is read only when a
            // click is handled.
            dirtyFlags |= 2;
        }
        notifyPropertyChanged(BR.fragment);
        super.requestRebind();
    }
    @Override
    public void setViewModel(@Nullable WeeklyFragmentViewModel viewModel) {
        this.mViewModel = viewModel;
        synchronized(this) {
            // Bit 4 makes the next pass rerun the theme lookup against the new model's LiveData.
            dirtyFlags |= 4;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onObservableChanged((ThemeState) object, fieldId);
        }
        return false;
    }
    public final boolean onObservableChanged(ThemeState ThemeState, int fieldId) {
        // Only a BR._all change sets bit 1; any other field id returns false.
        if (fieldId == BR._all) {
            synchronized(this) {
                dirtyFlags |= 1;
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
            // Copying and zeroing under the lock keeps bits set during this pass for the next one.
            this.dirtyFlags = 0;
        }
        BaseViewModel viewModel1 = mViewModel;
        int listBackgroundColor = 0;
        int dividerColor = 0;
        // 0xd is 1 | 4 | 8: a theme, view model or full-pass change. For example, after
        // setFragment alone the flags are 2, and 2 & 0xd = 0, so this block is skipped.
        if ((dirtyFlags & 0xdL) != 0) {
            ThemeColors themeColors = null;
            LiveData themeLiveData;
            if (viewModel1 != null) {
                themeLiveData = viewModel1.getTheme();
            } else {
                themeLiveData = null;
            }
            // Moves the id-0 observer to the model's current LiveData, or drops it when either is
            // null.
            updateLiveDataRegistration(0, themeLiveData);
            if (themeLiveData != null) {
                themeColors = (ThemeColors) themeLiveData.getValue();
            }
            // Without a theme value both colors stay 0, and the list and bottom shadow get color-0
            // drawables.
            if (themeColors != null) {
                dividerColor = themeColors.pickColor("#FFDDDDDD", "#FF535353");
                listBackgroundColor = themeColors.pickColor("#FFF8F8F8", "#FF242424");
            }
        }
        if ((dirtyFlags & 0xdL) != 0) {
            ViewBindingAdapter.setBackground(this.listLayout, Converters.convertColorToDrawable(listBackgroundColor));
            ViewBindingAdapter.setBackground(this.shadowBottom, Converters.convertColorToDrawable(dividerColor));
        }
        // Attached only on a full pass, which the constructor's invalidateAll always schedules.
        // headerLayout gets listener 1 and shadowTop gets listener 2.
        if ((dirtyFlags & 8) != 0) {
            this.headerLayout.setOnClickListener(firstClickListener);
            this.shadowTop.setOnClickListener(secondClickListener);
        }
    }

    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId, android.view.View view) {
        // Source 1 clears the search result and source 2 opens the pop window; other ids and a
        // null fragment do nothing. The fragment is read at click time, so the latest setFragment
        // value is the one used.
        if (sourceId != 1) {
            if (sourceId == 2) {
                WeeklyShelfFragment fragment1 = mFragment;
                if (fragment1 != null) {
                    fragment1.showPopWindow();
                }
            }
        } else {
            WeeklyShelfFragment fragment1 = mFragment;
            if (fragment1 != null) {
                fragment1.clearSearchResult();
            }
        }
    }
}
