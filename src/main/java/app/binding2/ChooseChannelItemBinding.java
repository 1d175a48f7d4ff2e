/*
 * Binds a row of a choose-channel list: the view state's theme LiveData supplies the row
 * background, the title and subtitle colours and the check icon. Only setViewState and theme
 * changes mark the binding dirty. The fragment and audio info are stored, but executeBindings
 * never reads them. A pass takes and clears the flags under the lock. When the theme, view-state
 * or full-rebind bit is set, it re-registers the theme LiveData in slot 0 and applies all four
 * outputs together.
 */
package app.binding2;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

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

import fm.BR;
import app.generated2.FmViewModel;
import fm.UiDrawables;
import app.generated2.ViewIds;
import model.BaseViewModel;
import theme.ThemeColors;
import theme.ThemeState;

import com.zenmenix.android.component_fm.info.AudioCommonInfo;
import com.zenmenix.android.component_fm.playlist.add.ChooseChannelAudioAddToPlayListFragment;

/**
 * Dirty bits: 0x1 theme LiveData, 0x8 mViewState, 0x10 full rebind. 0x2 and 0x4 are never raised,
 * because the mFragment and mAudioInfo setters only store their values.
 */
public class ChooseChannelItemBinding extends ChooseChannelAudioBinding {
  @Nullable
  public static final ViewDataBinding.IncludedLayouts includes = null;

  @Nullable
  public static final SparseIntArray viewIds = new SparseIntArray();
  static {
      // Slot 4 is filled by looking the view up by this id rather than through a binding tag.
      viewIds.put(ViewIds.check_icon, 4);
  }

  @NonNull
  public final ConstraintLayout mboundView0;

  /**
   * Starts with every bit set until the constructor's invalidateAll replaces it with 0x10.
   */
  public long mDirtyFlags = -1L;

  public ChooseChannelItemBinding(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // Five slots, 0 to 4, one per view the next constructor reads.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, includes, viewIds));
  }

  public ChooseChannelItemBinding(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // One observable slot, used for the theme LiveData at index 0.
    super(bindingComponent, root, 1, (TextView) bindings[1], (ImageView) bindings[4], (ImageView) bindings[2], (TextView) bindings[3]);
    this.titleView.setTag(null);
    this.checkView.setTag(null);
    this.mboundView0 = (ConstraintLayout) bindings[0];
    this.mboundView0.setTag(null);
    this.subtitleView.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // 16 is bit 0x10, which lies inside 0x19, the only mask executeBindings uses, so the next
        // pass redoes everything.
        mDirtyFlags = 16L;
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
  public boolean setVariable(int variableId, @Nullable Object variable) {
    boolean variableSet = true;
    // The mFragment arrives under BR.addFragment, not BR.fragment.
    if (BR.addFragment == variableId) {
      setFragment((com.zenmenix.android.component_fm.playlist.add.ChooseChannelAudioAddToPlayListFragment) variable);
    }
    else if (BR.info == variableId) {
      setAudioInfo((com.zenmenix.android.component_fm.info.AudioCommonInfo) variable);
    }
    else if (BR.viewState == variableId) {
      setViewState((FmViewModel) variable);
    }
    else {
      // An unknown id returns false and leaves every variable as it was.
      variableSet = false;
    }
    return variableSet;
  }

  /**
   * Stores the value only, with no dirty bit and no rebind. Changing the mFragment or mAudioInfo
   * alone does not refresh any view.
   */
  @Override
  public void setFragment(@Nullable ChooseChannelAudioAddToPlayListFragment Fragment) {
    this.mFragment = Fragment;
  }

  @Override
  public void setAudioInfo(@Nullable AudioCommonInfo AudioInfo) {
    this.mAudioInfo = AudioInfo;
  }

  @Override
  public void setViewState(@Nullable FmViewModel ViewState) {
    this.mViewState = ViewState;
    synchronized(this) {
        // 0x8 lies in mask 0x19, so a new view state re-registers the theme and reapplies all four
        // outputs.
        mDirtyFlags |= 0x8L;
    }
    notifyPropertyChanged(BR.viewState);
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

  public final boolean onObservableChanged(ThemeState observable, int fieldId) {
    // Returning true lets the base class schedule the rebind that applies bit 0x1.
    if (fieldId == BR._all) {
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
    // Reading and clearing together under the lock keeps bits raised during this pass for the next
    // one.
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    // These defaults, 0 colours and a null icon, are what the views receive when the view state,
    // its theme or the theme's value is null.
    int viewStateBackground = 0;
    int viewStateSubTitleColor = 0;
    Drawable viewStateIcon = null;
    BaseViewModel mViewState = this.mViewState;
    int viewStateTitleColor = 0;

    // All four outputs derive from the theme value, so a change to the theme, to mViewState or a
    // full rebind recomputes all of them together.
    if ((dirtyFlags & 0x19L) != 0) {
            LiveData<?> viewStateTheme = null;
            if (mViewState != null) {
                // read mViewState.theme
                viewStateTheme = mViewState.getTheme();
            }
            // Passing null drops any earlier theme registration, so a cleared view state stops
            // delivering theme changes.
            updateLiveDataRegistration(0, viewStateTheme);

            ThemeColors viewStateThemeGetValue = null;
            if (viewStateTheme != null) {
                viewStateThemeGetValue = (ThemeColors) viewStateTheme.getValue();
            }
            if (viewStateThemeGetValue != null) {
                viewStateBackground = viewStateThemeGetValue.color("#FFFFFFFF", "#FF1F1F1F");
                viewStateSubTitleColor = viewStateThemeGetValue.color("#FF999999", "#FF747474");
                viewStateTitleColor = viewStateThemeGetValue.color("#FF181818", "#FFE0E0E0");
                // Both candidate drawables are loaded from the check view's context on every such
                // pass, before selectDrawable is called.
                viewStateIcon = viewStateThemeGetValue.selectDrawable(AppCompatResources.getDrawable(checkView.getContext(), UiDrawables.icon_light), AppCompatResources.getDrawable(checkView.getContext(), UiDrawables.icon_dark));
            }
    }
    // Same mask as the block above, so the views are only written on a pass that recomputed their
    // values.
    if ((dirtyFlags & 0x19L) != 0) {
        this.titleView.setTextColor(viewStateTitleColor);
        ImageViewBindingAdapter.setImageDrawable(this.checkView, viewStateIcon);
        // The int colour is wrapped in a drawable because setBackground takes a Drawable.
        ViewBindingAdapter.setBackground(this.mboundView0, Converters.convertColorToDrawable(viewStateBackground));
        this.subtitleView.setTextColor(viewStateSubTitleColor);
    }
  }
}
