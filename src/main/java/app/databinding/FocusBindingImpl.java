/*
 * Concrete data binding for the focus screen. From the tab-title state it tints the back button,
 * colors the root background and pads the container by the status-bar height, and it forwards
 * back-button clicks to the FocusFragment. Dirty bit 0x1 marks a theme LiveData change, 0x2 the
 * fragment, 0x4 the state and 0x8 a full invalidation, which the constructor requests.
 * executeBindings takes a snapshot of the mask, clears it, then uses 0xd for theme work, 0xc for
 * the padding and 0x8 for installing the click listener.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.clicks.ViewClickDispatcher;
import app.focus.BindingVariables;
import app.focus.ViewIds;
import adapters.BindingAdaptersKt;
import theme.ThemeState;

import com.zenmenix.android.component_focus.focus.FocusFragment;

import focus.FocusTabTitles;

public class FocusBindingImpl extends FocusBinding implements ViewClickDispatcher.ViewClickCallback {

  @Nullable
  public static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  public static final android.util.SparseIntArray sViewsWithIds;
  static {
    // Only the tab layout and the pager are found by id, at slots 3 and 4; slots 0 to 2 come from
    // binding tags.
    sViewsWithIds = new android.util.SparseIntArray();
    sViewsWithIds.put(ViewIds.tabLayout, 3);
    sViewsWithIds.put(ViewIds.viewPager, 4);
  }
  // views
  @NonNull
  public final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
  @NonNull
  public final android.widget.ImageView backButton;

  // listeners
  @Nullable
  public final View.OnClickListener backClickListener;

  public long mDirtyFlags = -1;

  public FocusBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // Five slots, indexes 0 to 4, match the casts below.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
  }
  public FocusBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 1
        , (android.widget.RelativeLayout) bindings[1]
        , (com.google.android.material.tabs.TabLayout) bindings[3]
        , (androidx.viewpager2.widget.ViewPager2) bindings[4]
        );
    // Only the tag-mapped views have their marker tags cleared here; the id-mapped tab layout and
    // pager are left alone.
    this.container.setTag(null);

    this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
    this.rootLayout.setTag(null);
    this.backButton = (android.widget.ImageView) bindings[2];
    this.backButton.setTag(null);

    setRootTag(root);
    // Source id 1 comes back in onViewClick; the listener is created once and installed only on
    // full invalidation.
    backClickListener = new ViewClickDispatcher(this, 1);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // The full-invalidation bit is part of every mask in executeBindings, so the next pass
      // rewrites all views.
      mDirtyFlags = 0x8L;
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
    boolean variableSet = true;
    // The tab-title state is registered under the variable id named state.
    if (BindingVariables.focusFragment == variableId) {
      setFocusFragment((com.zenmenix.android.component_focus.focus.FocusFragment) variable);
    }
    else if (BindingVariables.state == variableId) {
      setFocusData((focus.FocusTabTitles) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

    @Override
    public void setFocusFragment(@Nullable FocusFragment FocusFragment) {
        this.mFocusFragment = FocusFragment;
        synchronized(this) {
            // Bit 0x2 is in none of executeBindings' masks; onViewClick reads the fragment at
            // click time, so setting it needs no view work.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BindingVariables.focusFragment);
        super.requestRebind();
    }
    @Override
    public void setFocusData(@Nullable FocusTabTitles FocusTabTitles) {
        this.mFocusData = FocusTabTitles;
        synchronized(this) {
            // Bit 0x4 is in both 0xd and 0xc, so a new state refreshes the colors and the
            // status-bar padding.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BindingVariables.state);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Slot 0 is the only observed field. Only a change reported with the catch-all
                // field id sets bit 0x1.
                return onChangeDataTheme((ThemeState) object, fieldId);
        }
        return false;
    }
    public final boolean onChangeDataTheme(ThemeState DataTheme, int fieldId) {
        if (fieldId == app.focus.BindingVariables._all) {
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Copying and clearing under the lock keeps bits set during this pass for the next
            // one.
            mDirtyFlags = 0;
        }
        int dataThemeStatusBarHeight = 0;
        androidx.lifecycle.LiveData<theme.ThemeColors> dataThemeGetThemeData = null;
        int textViewColorPick = 0;
        int dataThemeColors = 0;
        // The state is read once through its BaseViewModel supertype, which exposes the status-bar
        // height and the theme LiveData.
        model.BaseViewModel dataTheme = mFocusData;
        theme.ThemeColors dataThemeColors_1 = null;

        if ((dirtyFlags & 0xdL) != 0) {



                if (dataTheme != null) {
                    // A pure theme change, 0x1, leaves the height at 0, but the padding block
                    // below is skipped in that case too.
                    if ((dirtyFlags & 0xcL) != 0) {
                        // read data.statusBarHeight
                        dataThemeStatusBarHeight = dataTheme.getStatusBarHeight();
                    }
                    // read data.themeData
                    dataThemeGetThemeData = dataTheme.getThemeData();
                }


                // Rebinding slot 0 on each pass follows the current state's LiveData, or
                // unregisters when it is null.
                updateLiveDataRegistration(0, dataThemeGetThemeData);


                if (dataThemeGetThemeData != null) {
                    // read data.themeData.value
                    dataThemeColors_1 = dataThemeGetThemeData.getValue();
                }


                // Without a theme value both colors stay 0 and are applied as 0.
                if (dataThemeColors_1 != null) {
                    // read data.themeData.value.pick("#FF181818", "#FFE0E0E0")
                    dataThemeColors = dataThemeColors_1.pick("#FF181818", "#FFE0E0E0");
                    // read data.themeData.value.pick("#FFFFFFFF", "#FF202022")
                    textViewColorPick = dataThemeColors_1.pick("#FFFFFFFF", "#FF202022");
                }
        }
        // batch finished
        if ((dirtyFlags & 0xdL) != 0) {
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.rootLayout, androidx.databinding.adapters.Converters.convertColorToDrawable(textViewColorPick));
            // The tint gets the first picked color and the root background the second.
            BindingAdaptersKt.setTint(this.backButton, dataThemeColors);
        }
        if ((dirtyFlags & 0x8L) != 0) {
            // The listener object never changes, so it is only set again when everything is
            // invalidated.
            this.backButton.setOnClickListener(backClickListener);
        }
        if ((dirtyFlags & 0xcL) != 0) {
            // With a null state the top padding becomes 0.
            androidx.databinding.adapters.ViewBindingAdapter.setPaddingTop(this.container, dataThemeStatusBarHeight);
        }
    }
    @Override
    public final void onViewClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // focusFragment
        com.zenmenix.android.component_focus.focus.FocusFragment focusFragment = mFocusFragment;
        // focusFragment != null
        boolean focusFragmentJavaLangObjectNull = false;



        // A click before any fragment is set does nothing.
        focusFragmentJavaLangObjectNull = (focusFragment) != (null);
        if (focusFragmentJavaLangObjectNull) {



            focusFragment.onClickBack();
        }
    }
}
