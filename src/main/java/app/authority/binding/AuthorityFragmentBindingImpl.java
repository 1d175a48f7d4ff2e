/*
 * Keeps the authority screen's views in step with an AuthorityViewModel and sends their clicks to
 * an AuthorityFragment. Setters and LiveData callbacks only set bits in mDirtyFlags and request a
 * rebind. executeBindings then takes and clears those bits under the same lock and re-reads only
 * the values whose masks match. It also re-registers the four observed LiveData in slots 0 to 3
 * and writes colors, text, visibility, padding and backgrounds. Listeners are attached on full
 * passes, and each leads to a numbered case of onItemClick that calls the current fragment.
 */
package app.authority.binding;

import android.graphics.drawable.Drawable;
import android.text.SpannableString;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.adapters.ViewBindingAdapter;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import app.authority.Alignment;
import app.authority.ResId;
import adapters.BindingAdaptersKt;
import authority.AuthorityViewModel;
import app.click2.PositionClickListener;
import theme.ThemeColors;
import theme.ThemeState;
import com.zenmenix.android.component_authority.right.AuthorityFragment;
import com.zenmenix.android.component_authority.widget.TriangleView;

public class AuthorityFragmentBindingImpl extends AuthorityFragmentBinding
    implements PositionClickListener.ItemClickHandler {

  @Nullable
  public static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  public static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    // Views in this table are found by resource id and placed in slots 11 to 13 of the bindings
    // array; the other slots come from the layout's binding tags.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(ResId.rightsList, 11);
    sViewsWithIds.put(ResId.pager, 12);
    sViewsWithIds.put(ResId.dividerView, 13);
  }

  /**
   * Bits used by every mask below: 0x1 theme, 0x2 getColor and 0x4 getNicknameText changed, 0x8
   * getVisible changed, 0x10 fragment set, 0x20 view model set, 0x40 full pass. The initial -1 is
   * replaced by 0x40 when the constructor calls invalidateAll.
   */
  public long mDirtyFlags = -1L;

  public AuthorityFragmentBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
  }

  public AuthorityFragmentBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // The 4 reserves the four observable slots used by updateLiveDataRegistration. Each bindings
    // index must match either the layout's tag or the slot given in sViewsWithIds.
    super(bindingComponent, root, 4, (ImageView) bindings[3], (View) bindings[1],
        (View) bindings[13],
        (ConstraintLayout) bindings[0], (ImageView) bindings[6], (View) bindings[9],
        (TextView) bindings[7],
        (TriangleView) bindings[8], (RecyclerView) bindings[11], (RelativeLayout) bindings[2],
        (ImageView) bindings[5],
        (TextView) bindings[4], (TextView) bindings[10], (ViewPager) bindings[12]);
    this.closeImage.setTag(null);
    this.topBarView.setTag(null);
    this.rootLayout.setTag(null);
    this.arrowImage.setTag(null);
    this.maskView.setTag(null);
    this.sureText.setTag(null);
    this.triangleView.setTag(null);
    this.titleLayout.setTag(null);
    this.helpImage.setTag(null);
    this.cancelText.setTag(null);
    this.confirmText.setTag(null);
    setRootTag(root);
    // listeners
    mCallbackConfirm = new PositionClickListener(this, 6);
    // Each listener carries this handler and the number of its onItemClick case: 1 onClickBack, 2
    // onClickLogin, 3 onClickShare, 4 and 5 onClickMyPermission, 6 onClickSubscribe.
    mCallbackCancel = new PositionClickListener(this, 2);
    mCallbackDismiss = new PositionClickListener(this, 5);
    mCallbackClose = new PositionClickListener(this, 1);
    mCallbackArrow = new PositionClickListener(this, 4);
    mCallbackHelp = new PositionClickListener(this, 3);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      // The flags are assigned rather than OR-ed, but 0x40 alone matches every mask in
      // executeBindings, so a full pass still refreshes everything.
      mDirtyFlags = 64;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized (this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    boolean variableSet = true;
    // Known ids go to the typed setters, whose casts throw ClassCastException on a wrong type; any
    // other id is ignored and returns false.
    if (Alignment.alignCenter == variableId) {
      setFragment((AuthorityFragment) variable);
    } else if (Alignment.alignEnd == variableId) {
      setViewModel((AuthorityViewModel) variable);
    } else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setFragment(@Nullable AuthorityFragment fragment) {
    // Bit 0x10 is in none of executeBindings' masks, so no view is rewritten. The onItemClick
    // cases read this.fragment when a click arrives, which is enough to route later clicks to the
    // new fragment.
    this.fragment = fragment;
    synchronized (this) {
      mDirtyFlags |= 0x10L;
    }
    notifyPropertyChanged(Alignment.alignCenter);
    super.requestRebind();
  }

  @Override
  public void setViewModel(@Nullable AuthorityViewModel viewModel) {
    // Bit 0x20 is in every mask except the 0x40-only one. A new view model therefore re-reads all
    // values and moves each LiveData registration to it, while the listeners are not attached
    // again.
    this.viewModel = viewModel;
    synchronized (this) {
      mDirtyFlags |= 0x20L;
    }
    notifyPropertyChanged(Alignment.alignEnd);
    super.requestRebind();
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // localFieldId is the slot given to updateLiveDataRegistration: 0 theme, 1 getColor, 2
    // getNicknameText, 3 getVisible. Any other slot returns false.
    switch (localFieldId) {
      case 0:
        return onThemeChanged((ThemeState) object, fieldId);
      case 1:
        return onCountChanged((MutableLiveData<Integer>) object, fieldId);
      case 2:
        return onTitleChanged((MutableLiveData<SpannableString>) object, fieldId);
      case 3:
        return onLoadingChanged((MutableLiveData<Boolean>) object, fieldId);
    }
    return false;
  }

  public final boolean onThemeChanged(ThemeState bean, int fieldId) {
    // Only a change reported with the Alignment.alignNone field id sets the bit and returns true.
    // The three handlers below follow the same rule for bits 0x2, 0x4 and 0x8.
    if (fieldId == Alignment.alignNone) {
      synchronized (this) {
        mDirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }

  public final boolean onCountChanged(MutableLiveData<Integer> bean, int fieldId) {
    if (fieldId == Alignment.alignNone) {
      synchronized (this) {
        mDirtyFlags |= 0x2L;
      }
      return true;
    }
    return false;
  }

  public final boolean onTitleChanged(MutableLiveData<SpannableString> bean, int fieldId) {
    if (fieldId == Alignment.alignNone) {
      synchronized (this) {
        mDirtyFlags |= 0x4L;
      }
      return true;
    }
    return false;
  }

  public final boolean onLoadingChanged(MutableLiveData<Boolean> bean, int fieldId) {
    if (fieldId == Alignment.alignNone) {
      synchronized (this) {
        mDirtyFlags |= 0x8L;
      }
      return true;
    }
    return false;
  }

  @Override
  public void executeBindings() {
    // Copying and clearing the flags in one locked step means a change that arrives while views
    // are being written sets fresh bits for the next pass instead of being lost.
    long dirtyFlags = 0;
    synchronized (this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    AuthorityViewModel viewModel = this.viewModel;
    LiveData<ThemeColors> theme = null;
    LiveData<Integer> count = null;
    LiveData<SpannableString> title = null;
    LiveData<Boolean> loading = null;
    int bgPanelColor = 0;
    int background = 0;
    ThemeColors t = null;
    int vmDefaultAvatar = 0;
    int loadingT = 0;
    Drawable vmDefaultAvatar2 = null;
    int textColorCancel = 0;
    Integer countValue = null;
    int countColor = 0;
    SpannableString titleValue = null;
    boolean loadingValue = false;

    // Example: if only getVisible changed, the flags are 0x8 and this block is skipped. With no
    // view model or no theme value, all four colors stay 0 and are written as color 0.
    if ((dirtyFlags & 0x61L) != 0) {
      // read viewModel.getTheme()
      if (viewModel != null) {
        theme = viewModel.getTheme();
      }
      // Registering in slot 0 sends later changes of this LiveData to onFieldChange with
      // localFieldId 0; passing null drops any earlier registration.
      updateLiveDataRegistration(0, theme);
      // read viewModel.getTheme().getValue()
      t = theme != null ? theme.getValue() : null;

      if (t != null) {
        bgPanelColor = t.pick("#FFFFFFFF", "#FFF6F6F6");
        textColorCancel = t.pick("#959595", "#959595");
        background = t.pick("#FFFFFFFF", "#FFFFFFFF");
        loadingT = t.pick("#FFE0E0E0", "#FFE0E0E0");
      }
    }
    // These two getters are read directly rather than observed, so their values refresh only when
    // the view model is set or on a full pass.
    if ((dirtyFlags & 0x60L) != 0) {

      if (viewModel != null) {
        // read viewModel.getDefaultAvatar2()
        vmDefaultAvatar = viewModel.getStatusBarHeight();
        // read viewModel.getDefaultAvatar()
        vmDefaultAvatar2 = viewModel.getDefaultAvatar();
      }
    }
    if ((dirtyFlags & 0x62L) != 0) {
      // read viewModel.getColor()
      if (viewModel != null) {
        count = viewModel.getColor();
      }
      updateLiveDataRegistration(1, count);
      // read viewModel.getColor().getValue()
      countValue = count != null ? count.getValue() : null;
      // safeUnbox turns a missing value into 0, so maskView and triangleView then get color 0.
      countColor = ViewDataBinding.safeUnbox(countValue);
    }
    if ((dirtyFlags & 0x64L) != 0) {
      // read viewModel.getNicknameText()
      if (viewModel != null) {
        title = viewModel.getNicknameText();
      }
      updateLiveDataRegistration(2, title);
      titleValue = title != null ? title.getValue() : null;
    }
    // A missing getVisible value unboxes to false, which hides helpImage.
    if ((dirtyFlags & 0x68L) != 0) {
      // read viewModel.getVisible()
      if (viewModel != null) {
        loading = viewModel.getVisible();
      }
      updateLiveDataRegistration(3, loading);
      // read viewModel.getVisible().getValue()
      loadingValue = ViewDataBinding.safeUnbox(loading != null ? loading.getValue() : null);
    }
    // Listeners and the fixed sureText styling are applied only on full passes, not on value
    // changes.
    if ((dirtyFlags & 0x40L) != 0) {
      this.closeImage.setOnClickListener(mCallbackClose);
      this.arrowImage.setOnClickListener(mCallbackArrow);
      this.sureText.setOnClickListener(mCallbackDismiss);

      // sureText is made gone here, and nothing in this class shows it again.
      BindingAdaptersKt.setVisibleOrGone(this.sureText, false);

      BindingAdaptersKt.applyBackgroundFromStrings(this.sureText, null, "#4DFFFFFF",
          1.0F,
          null, null,
          null,
          null,
          null,
          null,
          null,
          0, 0, 0.0F,
          0.0F, 0.0F);

      this.helpImage.setOnClickListener(mCallbackHelp);
      this.cancelText.setOnClickListener(mCallbackCancel);
      this.confirmText.setOnClickListener(mCallbackConfirm);
    }
    if ((dirtyFlags & 0x61L) != 0) {
      BindingAdaptersKt.setTint(this.closeImage, loadingT);

      this.sureText.setTextColor(bgPanelColor);
      BindingAdaptersKt.setDrawableTint(this.sureText, textColorCancel);

      this.confirmText.setTextColor(background);
    }
    if ((dirtyFlags & 0x60L) != 0) {
      ViewBindingAdapter.setBackground(this.topBarView, vmDefaultAvatar2);
      ViewBindingAdapter.setPaddingTop(this.titleLayout, vmDefaultAvatar);
    }
    if ((dirtyFlags & 0x64L) != 0) {
      // The nickname text is written into cancelText. It is null when there is no view model or
      // the LiveData has no value yet.
      TextViewBindingAdapter.setText(this.cancelText, titleValue);
    }
    if ((dirtyFlags & 0x62L) != 0) {
      this.maskView.setBackgroundColor(countColor);
      this.triangleView.setBackgroundColor(countColor);
      // Here the boxed Integer is passed, so a missing value reaches applyBackground as null
      // rather than as the 0 used for countColor.
      BindingAdaptersKt.applyBackground(this.confirmText, null, countValue,
          3.0F,
          null, null,
          null,
          null,
          null,
          null,
          null,
          0, 0, 0.0F,
          0.0F, 0.0F);

    }
    if ((dirtyFlags & 0x68L) != 0) {
      BindingAdaptersKt.setVisibleOrGone(this.helpImage, loadingValue);
    }
  }

  // callback impls
  @Nullable
  public final View.OnClickListener mCallbackConfirm;
  @Nullable
  public final View.OnClickListener mCallbackCancel;
  @Nullable
  public final View.OnClickListener mCallbackDismiss;
  @Nullable
  public final View.OnClickListener mCallbackClose;
  @Nullable
  public final View.OnClickListener mCallbackArrow;
  @Nullable
  public final View.OnClickListener mCallbackHelp;

  @Override
  public final void onItemClick(int position, View view) {
    switch (position) {
      case 1: {
        // localize variables for thread safety
        // fragment
        AuthorityFragment fragment = this.fragment;
        // fragment != null
        boolean fragmentJavaLangObjectNull = false;

        // this.fragment is read once into a local, so a concurrent setFragment cannot make it null
        // between the check and the call. With no fragment, the click is dropped.
        fragmentJavaLangObjectNull = (fragment) != (null);
        if (fragmentJavaLangObjectNull) {

          fragment.onClickBack();
        }
        break;
      }
      case 2: {
        // localize variables for thread safety
        // fragment
        AuthorityFragment fragment = this.fragment;
        // fragment != null
        boolean fragmentJavaLangObjectNull = false;

        fragmentJavaLangObjectNull = (fragment) != (null);
        if (fragmentJavaLangObjectNull) {

          fragment.onClickLogin();
        }
        break;
      }
      case 3: {
        // localize variables for thread safety
        // fragment
        AuthorityFragment fragment = this.fragment;
        // fragment != null
        boolean fragmentJavaLangObjectNull = false;

        fragmentJavaLangObjectNull = (fragment) != (null);
        if (fragmentJavaLangObjectNull) {

          fragment.onClickShare();
        }
        break;
      }
      case 4: {
        // localize variables for thread safety
        // fragment
        AuthorityFragment fragment = this.fragment;
        // fragment != null
        boolean fragmentJavaLangObjectNull = false;

        fragmentJavaLangObjectNull = (fragment) != (null);
        if (fragmentJavaLangObjectNull) {

          fragment.onClickMyPermission();
        }
        break;
      }
      case 5: {
        // localize variables for thread safety
        // fragment
        AuthorityFragment fragment = this.fragment;
        // fragment != null
        boolean fragmentJavaLangObjectNull = false;

        fragmentJavaLangObjectNull = (fragment) != (null);
        if (fragmentJavaLangObjectNull) {

          fragment.onClickMyPermission();
        }
        break;
      }
      case 6: {
        // localize variables for thread safety
        // fragment
        AuthorityFragment fragment = this.fragment;
        // fragment != null
        boolean fragmentJavaLangObjectNull = false;

        fragmentJavaLangObjectNull = (fragment) != (null);
        if (fragmentJavaLangObjectNull) {

          fragment.onClickSubscribe();
        }
        break;
      }
    }
  }
}
