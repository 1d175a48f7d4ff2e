/*
 * Binds one audio recommendation item: an item info object, a fragment and a view model feed the
 * item's image, text, text colours and the visibility of a second image. The view model's theme
 * LiveData is watched in observable slot 0. Each setter stores its value, raises its dirty bit
 * under the object lock and requests a rebind, and a theme change raises bit 0x1 through
 * onFieldChange. executeBindings then takes and clears the bits and recomputes only the outputs
 * whose masks overlap them.
 */
package app.binding2;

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
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LiveData;

import app.audio.AudioRecommendViewModel;
import fm.BR;
import fm.UiDrawables;
import adapters.BindingAdaptersKt;
import theme.ThemeColors;
import theme.ThemeState;

import com.zenmenix.android.component_fm.control.AudioRecommendFragment;
import com.zenmenix.android.component_fm.info.AudioRecommendItemInfo;

/**
 * Dirty bits: 0x1 theme LiveData, 0x2 mItemInfo, 0x4 mFragment, 0x8 mViewModel, 0x10 full rebind.
 * 0x20 and 0x40 are only set on the local copy inside executeBindings and are never stored.
 */
public class AudioRecommendItemBinding2 extends AudioRecommendFragmentBinding {
  @Nullable
  public static final ViewDataBinding.IncludedLayouts includes = null;

  @Nullable
  public static final SparseIntArray viewIds = null;

  @NonNull
  public final ConstraintLayout mboundView0;

  @NonNull
  public final ImageView mboundView3;

  /**
   * Starts at -1, so every bit is set until the constructor's invalidateAll narrows it to the
   * full-rebind bit 0x10.
   */
  public long mDirtyFlags = -1L;

  public AudioRecommendItemBinding2(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // The array holds six views in slots 0 to 5, which the next constructor casts and hands out.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, includes, viewIds));
  }

  public AudioRecommendItemBinding2(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // The 1 is the number of observable slots, matching the single theme LiveData registered at
    // index 0 in executeBindings.
    super(bindingComponent, root, 1, (ImageView) bindings[1], (TextView) bindings[2], (TextView) bindings[5], (TextView) bindings[4]);
    this.playButton.setTag(null);
    this.mboundView0 = (ConstraintLayout) bindings[0];
    this.mboundView0.setTag(null);
    this.mboundView3 = (ImageView) bindings[3];
    this.mboundView3.setTag(null);
    this.titleView.setTag(null);
    this.subtitleView.setTag(null);
    this.durationView.setTag(null);
    // The view tags are cleared once each view has been found, and setRootTag then marks the root
    // so the binding can be looked up from it.
    setRootTag(root);
    // Sets bit 0x10 and schedules the first pass, which applies every output, including the fixed
    // corner radii.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Assigns rather than ORs: 0x10 falls inside every mask used in executeBindings, so any
        // bits that were pending are covered anyway.
        mDirtyFlags = 16L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        // True from construction until the first executeBindings clears the flags, and again after
        // any setter call or theme change.
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    boolean variableSet = true;
    if (BR.info == variableId) {
      setItemInfo((com.zenmenix.android.component_fm.info.AudioRecommendItemInfo) variable);
    }
    else if (BR.fragment == variableId) {
      setFragment((com.zenmenix.android.component_fm.control.AudioRecommendFragment) variable);
    }
    else if (BR.viewModel == variableId) {
      setViewModel((AudioRecommendViewModel) variable);
    }
    else {
      // An unknown id leaves all three variables as they were and reports false to the caller.
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setItemInfo(@Nullable com.zenmenix.android.component_fm.info.AudioRecommendItemInfo ItemInfo) {
    this.mItemInfo = ItemInfo;
    synchronized(this) {
        // Bit 0x2 only overlaps the 0x12 masks, so a new item info rereads the title and picture
        // and reloads the image without touching the colours or the tag visibility.
        mDirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(BR.info);
    super.requestRebind();
  }

  @Override
  public void setViewModel(@Nullable AudioRecommendViewModel ViewModel) {
    this.mViewModel = ViewModel;
    synchronized(this) {
        // Example: bit 0x8 alone gives non-zero results for 0x8 & 0x1c and 0x8 & 0x19, so
        // fragmentType, the theme registration and all three text colours are redone. 0x8 & 0x12
        // and 0x8 & 0x14 are both 0, so the text, image and tag stay untouched.
        mDirtyFlags |= 0x8L;
    }
    notifyPropertyChanged(BR.viewModel);
    super.requestRebind();
  }

  @Override
  public void setFragment(@Nullable AudioRecommendFragment Fragment) {
    this.mFragment = Fragment;
    synchronized(this) {
        // Bit 0x4 hits masks 0x1c and 0x14, so the tag visibility and the subtitle and duration
        // colours update. Because 0x4 & 0x19 is 0, the title colour is kept.
        mDirtyFlags |= 0x4L;
    }
    notifyPropertyChanged(BR.fragment);
    super.requestRebind();
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      case 0 :
        // Slot 0 is the only observable slot, so any other id returns false and triggers no
        // rebind.
        return onObservableChanged((ThemeState) object, fieldId);
    }
    return false;
  }

  public final boolean onObservableChanged(ThemeState observable, int fieldId) {
    // Only a whole-object change marks the theme bit. Returning true lets the base class schedule
    // the rebind, because nothing here calls requestRebind.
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
    // Reading and clearing under the lock means a bit raised during this pass is kept for the next
    // one instead of being lost.
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    // The fields are copied once so every step of the pass works on the same objects, even if a
    // setter runs meanwhile.
    com.zenmenix.android.component_fm.info.AudioRecommendItemInfo mItemInfo = this.mItemInfo;
    java.lang.String itemInfoTitle = null;
    com.zenmenix.android.component_fm.control.AudioRecommendFragment mFragment = this.mFragment;
    AudioRecommendViewModel mViewModel = this.mViewModel;
    boolean fragmentIsOther = false;
    java.lang.String itemInfoPicture = null;
    // Each colour stays 0 when its source is null, and that 0 is still applied to the views.
    int titleColor = 0;
    int subtitleColor = 0;
    int durationColor = 0;
    int fragmentType = 0;
    boolean tagVisible = false;

    if ((dirtyFlags & 0x12L) != 0) {
        // A null item info leaves the title and picture null, and both are still passed to the
        // image loader and the text view below.
        if (mItemInfo != null) {
          // read mItemInfo.title
          itemInfoTitle = mItemInfo.getTitle();
          // read mItemInfo.picture
          itemInfoPicture = mItemInfo.getPicture();
        }
    }
    // Includes the mViewModel bit because the mViewModel colour lookups below need fragmentType. A
    // null mFragment leaves fragmentType at 0.
    if ((dirtyFlags & 0x1cL) != 0) {
        if (mFragment != null) {
          // read mFragment.fragmentType
          fragmentType = mFragment.getFragmentType();
        }
        // Example: fragmentType 0, including a null mFragment, sets 0x40 and shows the tag. 1 sets
        // 0x20 and shows it. 2 sets 0x20 and hides it.
        if ((dirtyFlags & 0x14L) != 0) {
            if (fragmentType == 0) {
                fragmentIsOther = true;
            }
            else {
                fragmentIsOther = false;
            }
            if((dirtyFlags & 0x14L) != 0) {
                if(fragmentIsOther) {
                        dirtyFlags |= 0x40L;
                }
                else {
                        dirtyFlags |= 0x20L;
                }
            }
        }
    }
    // 0x1d joins the theme bit with the fragment, view model and full bits so either colour group
    // can run. A theme-only change (0x1) passes 0x19 but not 0x1c, so only the title colour is
    // refreshed.
    if ((dirtyFlags & 0x1dL) != 0) {
            if ((dirtyFlags & 0x19L) != 0) {
                    LiveData<?> viewModelTheme = null;
                    if (mViewModel != null) {
                        // read mViewModel.theme
                        viewModelTheme = mViewModel.getTheme();
                    }
                    // Re-registers on every theme or mViewModel change, and a null LiveData leaves
                    // local field 0 unobserved. Updates reach onFieldChange only while a lifecycle
                    // owner is set on the binding.
                    updateLiveDataRegistration(0, viewModelTheme);

                    ThemeColors viewModelThemeGetValue = null;
                    if (viewModelTheme != null) {
                        viewModelThemeGetValue = (ThemeColors) viewModelTheme.getValue();
                    }
                    if (viewModelThemeGetValue != null) {
                        // titleColor stays 0 until the LiveData holds a ThemeColors value. The
                        // later value comes back through onFieldChange as bit 0x1.
                        titleColor = viewModelThemeGetValue.color("#FFFFFFFF", "#FFF6F6F6");
                    }
            }
            // These colours come from the mViewModel by fragmentType, not from the theme value.
            // They are therefore recomputed on mFragment or mViewModel changes.
            if ((dirtyFlags & 0x1cL) != 0) {
                    if (mViewModel != null) {
                        subtitleColor = mViewModel.getSubtitleColor(fragmentType);
                        durationColor = mViewModel.getTitleColor(fragmentType);
                    }
            }
    }
    if ((dirtyFlags & 0x14L) != 0) {
        // visible for mFragment type 0, or for type 1
        tagVisible = fragmentIsOther ? true : ((dirtyFlags & 0x20L) != 0 && fragmentType == 1);
    }
    // Corner radii are constants, so they are applied only on a full rebind.
    if ((dirtyFlags & 0x10L) != 0) {
        BindingAdaptersKt.setCoRadius(this.playButton, 3.0f);
        BindingAdaptersKt.setCoRadius(this.mboundView0, 3.0f);
        BindingAdaptersKt.setCoRadius(this.titleView, 1.0f);
    }
    if ((dirtyFlags & 0x12L) != 0) {
        // Both placeholder arguments load the same drawable resource from the image view's
        // context.
        BindingAdaptersKt.loadImage(this.playButton, itemInfoPicture, AppCompatResources.getDrawable(playButton.getContext(), UiDrawables.place_holder_rect), AppCompatResources.getDrawable(playButton.getContext(), UiDrawables.place_holder_rect), null, null);
        TextViewBindingAdapter.setText(this.durationView, itemInfoTitle);
    }
    if ((dirtyFlags & 0x14L) != 0) {
        BindingAdaptersKt.setVisible(this.mboundView3, tagVisible);
    }
    if ((dirtyFlags & 0x19L) != 0) {
        this.titleView.setTextColor(titleColor);
    }
    // Uses the same 0x1c mask as the computation above, so these colours are written only on a
    // pass that has just recomputed them.
    if ((dirtyFlags & 0x1cL) != 0) {
        this.subtitleView.setTextColor(subtitleColor);
        this.durationView.setTextColor(durationColor);
    }
  }
}
