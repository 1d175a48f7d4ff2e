/*
 * Binds the product-selection screen to a SelectProductViewModelHW and routes two clicks to
 * SelectProductFragmentHW. The view model exposes five observed sources, registered as fields 0 to
 * 4: the price text, theme, user-come-from text, loading flag and message. Their changes and the
 * two setters OR bits into mDirtyFlags and request a rebind. executeBindings takes and clears the
 * bits, reads only the sources whose bits are set, and writes each group of views under the same
 * mask. Click listeners and fixed styling are applied only on a full invalidation pass.
 */
package pay.databinding;

import android.graphics.drawable.Drawable;
import android.text.SpannableString;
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
import androidx.databinding.adapters.ImageViewBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.adapters.ViewBindingAdapter;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.recyclerview.widget.RecyclerView;

import com.zenmenix.android.component_pay.fragment.SelectProductFragmentHW;
import com.google.android.material.appbar.AppBarLayout;

import adapters.BindingAdaptersKt;
import app.generated.BR;
import app.generated.R;
import ui.click.ClickDispatcher;
import pay.vm.SelectProductViewModelHW;
import theme.ThemeColors;
import theme.ThemeState;

public class SelectProductHWBindingImpl extends SelectProductHWBinding implements ClickDispatcher.ClickCallback {
  @Nullable
  public static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  public static final SparseIntArray sViewsWithIds = null;

  /**
   * Bits: 0x1 price text, 0x2 theme, 0x4 user-come-from, 0x8 loading, 0x10 message (fields 0 to
   * 4), 0x20 fragment set, 0x40 view model set, 0x80 full invalidation. The initial all-ones value
   * is replaced by 0x80 when the constructor calls invalidateAll.
   */
  public long mDirtyFlags = -1L;

  /**
   * Built once in the constructor and attached on each 0x80 pass, so the same listener objects are
   * reused for the binding's life.
   */
  @Nullable
  public final View.OnClickListener mCallback1;

  @Nullable
  public final View.OnClickListener mCallback2;

  public SelectProductHWBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // mapBindings fills a 12-slot array from the layout's tags, which the other constructor casts
    // into the typed fields.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
  }

  public SelectProductHWBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // 5 is the number of observed fields, matching the five sources registered in executeBindings.
    // The casts follow the base constructor's parameter order, and slot 0 is the bottom bar.
    super(bindingComponent, root, 5
        , (TextView) bindings[3]
        , (ImageView) bindings[4]
        , (TextView) bindings[2]
        , (LinearLayout) bindings[7]
        , (View) bindings[6]
        , (RecyclerView) bindings[5]
        , (ConstraintLayout) bindings[0]
        , (RelativeLayout) bindings[10]
        , (AppBarLayout) bindings[1]
        , (TextView) bindings[8]
        , (TextView) bindings[9]
        , (TextView) bindings[11]
        );
    this.nameText.setTag(null);
    this.closeIcon.setTag(null);
    this.subtitleText.setTag(null);
    this.container.setTag(null);
    this.divider.setTag(null);
    this.productList.setTag(null);
    this.bottomBar.setTag(null);
    this.headerLayout.setTag(null);
    this.appBar.setTag(null);
    this.priceText.setTag(null);
    this.titleText.setTag(null);
    // The layout tags have already served mapBindings, so they are cleared from each mapped view.
    this.confirmButton.setTag(null);
    setRootTag(root);
    // listeners
    mCallback1 = new ClickDispatcher(this, 1);
    mCallback2 = new ClickDispatcher(this, 2);
    // Must run after both callbacks exist, because it schedules the 0x80 pass that attaches them
    // to the views.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Replaces all bits with 0x80, which every mask in executeBindings includes, so the next
        // pass rebuilds every view value and attaches the listeners again.
        mDirtyFlags = 0x80L;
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
    // Any other id returns false and changes nothing.
    if (BR.fragment == variableId) {
      setFragment((SelectProductFragmentHW) variable);
    }
    else if (BR.viewModel == variableId) {
      setViewModel((SelectProductViewModelHW) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setFragment(@Nullable SelectProductFragmentHW Fragment) {
    this.fragment = Fragment;
    synchronized(this) {
        // 0x20 falls outside every mask in executeBindings, so a new fragment rewrites no view;
        // clicks read this.fragment when they happen.
        mDirtyFlags |= 0x20L;
    }
    notifyPropertyChanged(BR.fragment);
    super.requestRebind();
  }
  @Override
  public void setViewModel(@Nullable SelectProductViewModelHW ViewModel) {
    this.viewModel = ViewModel;
    synchronized(this) {
        // 0x40 is in every mask except the listener-only 0x80 check, so a new view model refetches
        // and re-registers all five sources and rereads the top padding.
        mDirtyFlags |= 0x40L;
    }
    notifyPropertyChanged(BR.viewModel);
    super.requestRebind();
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // These ids must match the ids passed to updateLiveDataRegistration in executeBindings; a
    // mismatch would mark the wrong view group dirty.
    switch (localFieldId) {
      case 0 :
        return onChangePrice((MutableLiveData<SpannableString>) object, fieldId);
      case 1 :
        return onChangeTheme((ThemeState) object, fieldId);
      case 2 :
        return onChangeSubtitle((MutableLiveData<String>) object, fieldId);
      case 3 :
        return onChangeLoading((MutableLiveData<Boolean>) object, fieldId);
      case 4 :
        return onChangeTitle((MutableLiveData<String>) object, fieldId);
    }
    return false;
  }
  public final boolean onChangePrice(MutableLiveData<SpannableString> ViewModelPriceText, int fieldId) {
    // Only a whole-object change (BR._all) counts; any other field id sets no bit and returns
    // false. The four handlers below follow the same rule for their own bits.
    if (fieldId == BR._all) {
      synchronized(this) {
          mDirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }
  public final boolean onChangeTheme(ThemeState ViewModelTheme, int fieldId) {
    if (fieldId == BR._all) {
      synchronized(this) {
          mDirtyFlags |= 0x2L;
      }
      return true;
    }
    return false;
  }
  public final boolean onChangeSubtitle(MutableLiveData<String> ViewModelUserComeFrom, int fieldId) {
    if (fieldId == BR._all) {
      synchronized(this) {
          mDirtyFlags |= 0x4L;
      }
      return true;
    }
    return false;
  }
  public final boolean onChangeLoading(MutableLiveData<Boolean> ViewModelLoading, int fieldId) {
    if (fieldId == BR._all) {
      synchronized(this) {
          mDirtyFlags |= 0x8L;
      }
      return true;
    }
    return false;
  }
  public final boolean onChangeTitle(MutableLiveData<String> ViewModelMessage, int fieldId) {
    if (fieldId == BR._all) {
      synchronized(this) {
          mDirtyFlags |= 0x10L;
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
      mDirtyFlags = 0;
    }
    // Read once into a local, so every section of this pass uses the same view model.
    SelectProductViewModelHW viewModel = this.viewModel;
    SpannableString viewModelPriceTextValue;
    int dividerColor;
    int surfaceColor;
    int listBackgroundColor;
    Drawable confirmButtonBackground;
    Drawable closeIconDrawable;
    int textColor;
    int appBarPaddingTop;
    boolean viewModelLoadingValue;
    String viewModelMessageValue;
    String viewModelUserComeFromValue;
    int nameTextColor;

    // 0xdf is every bit except the fragment's, so a pass triggered only by setFragment skips all
    // reads and leaves every value at its default.
    if ((dirtyFlags & 0xdfL) != 0) {
        if ((dirtyFlags & 0xc1L) != 0) {
            LiveData<SpannableString> viewModelPriceText = null;
            if (viewModel != null) {
                viewModelPriceText = viewModel.getPriceText();
            }
            // Registered as field 0; a null LiveData leaves nothing observed under that id.
            updateLiveDataRegistration(0, viewModelPriceText);
            if (viewModelPriceText != null) {
                viewModelPriceTextValue = viewModelPriceText.getValue();
            } else {
                viewModelPriceTextValue = null;
            }
        } else {
            viewModelPriceTextValue = null;
        }

        ThemeColors themeColors = null;
        // The theme is read only for a theme change, a new view model or full invalidation.
        // Otherwise themeColors stays null and the colors below fall back to 0, but they are then
        // not written, because the view block uses the same 0xc2 mask.
        if ((dirtyFlags & 0xc2L) != 0) {
            ThemeState viewModelTheme = null;
            if (viewModel != null) {
                viewModelTheme = viewModel.getTheme();
            }
            updateLiveDataRegistration(1, viewModelTheme);
            if (viewModelTheme != null) {
                themeColors = (ThemeColors) viewModelTheme.getValue();
            }
        }
        // each theme lookup takes the light value first and the dark value second
        if (themeColors != null) {
            dividerColor = themeColors.color("#1A000820", "#14F1F3FA");
            surfaceColor = themeColors.color("#FFFFFFFF", "#FF1F1F1F");
            listBackgroundColor = themeColors.color("#FFF5F6F8", "#FF121212");
            confirmButtonBackground = themeColors.drawable(
                    AppCompatResources.getDrawable(this.confirmButton.getContext(), R.drawable.action_background_day),
                    AppCompatResources.getDrawable(this.confirmButton.getContext(), R.drawable.action_background_night));
            closeIconDrawable = themeColors.drawable(
                    AppCompatResources.getDrawable(this.closeIcon.getContext(), common.R.drawable.close_icon_day),
                    AppCompatResources.getDrawable(this.closeIcon.getContext(), common.R.drawable.close_icon_night));
            nameTextColor = themeColors.color("#FF666666", "#FF666666");
            textColor = themeColors.color("#FF181818", "#FFE0E0E0");
        } else {
            // No view model, theme or theme value leaves every color at 0 and both drawables null.
            confirmButtonBackground = null;
            closeIconDrawable = null;
            nameTextColor = 0;
            textColor = 0;
            dividerColor = 0;
            surfaceColor = 0;
            listBackgroundColor = 0;
        }

        if ((dirtyFlags & 0xc4L) != 0) {
            LiveData<String> viewModelUserComeFrom = null;
            if (viewModel != null) {
                viewModelUserComeFrom = viewModel.getUserComeFrom();
            }
            updateLiveDataRegistration(2, viewModelUserComeFrom);
            if (viewModelUserComeFrom != null) {
                viewModelUserComeFromValue = viewModelUserComeFrom.getValue();
            } else {
                viewModelUserComeFromValue = null;
            }
        } else {
            viewModelUserComeFromValue = null;
        }

        // The top padding comes from a plain getter that is not observed, so it is reread only
        // when the view model is set or on full invalidation.
        appBarPaddingTop = (dirtyFlags & 0xc0L) != 0 && viewModel != null ? viewModel.getTopPadding() : 0;

        if ((dirtyFlags & 0xc8L) != 0) {
            LiveData<Boolean> viewModelLoading = null;
            if (viewModel != null) {
                viewModelLoading = viewModel.getLoading();
            }
            updateLiveDataRegistration(3, viewModelLoading);
            // A null LiveData or a null value counts as false.
            viewModelLoadingValue = ViewDataBinding.safeUnbox(viewModelLoading != null ? viewModelLoading.getValue() : null);
        } else {
            viewModelLoadingValue = false;
        }

        if ((dirtyFlags & 0xd0L) != 0) {
            LiveData<String> viewModelMessage = null;
            if (viewModel != null) {
                viewModelMessage = viewModel.getMessage();
            }
            updateLiveDataRegistration(4, viewModelMessage);
            if (viewModelMessage != null) {
                viewModelMessageValue = viewModelMessage.getValue();
            } else {
                viewModelMessageValue = null;
            }
        } else {
            viewModelMessageValue = null;
        }
    } else {
        viewModelUserComeFromValue = null;
        viewModelLoadingValue = false;
        viewModelMessageValue = null;
        viewModelPriceTextValue = null;
        confirmButtonBackground = null;
        closeIconDrawable = null;
        textColor = 0;
        nameTextColor = 0;
        dividerColor = 0;
        surfaceColor = 0;
        listBackgroundColor = 0;
        appBarPaddingTop = 0;
    }

    // The user-come-from value fills nameText; further down, the message fills subtitleText and
    // the price text fills titleText.
    if ((dirtyFlags & 0xc4L) != 0) {
        TextViewBindingAdapter.setText(this.nameText, viewModelUserComeFromValue);
    }
    // All theme-dependent styling is written together. The surface color serves the container,
    // bottom bar and app bar, and textColor both tints the close icon and colors the subtitle and
    // price texts.
    if ((dirtyFlags & 0xc2L) != 0) {
        this.nameText.setTextColor(nameTextColor);
        ImageViewBindingAdapter.setImageDrawable(this.closeIcon, closeIconDrawable);
        BindingAdaptersKt.setTint(this.closeIcon, textColor);
        this.subtitleText.setTextColor(textColor);
        // The shared adapter builds the container's background from the surface color alone, with
        // every other style argument null or zero.
        BindingAdaptersKt.applyBackground(this.container, null, surfaceColor, null, null, null, null, null, null, null, null, 0, 0, 0.0F, 0.0F, 0.0F);
        ViewBindingAdapter.setBackground(this.divider, Converters.convertColorToDrawable(dividerColor));
        ViewBindingAdapter.setBackground(this.productList, Converters.convertColorToDrawable(listBackgroundColor));
        ViewBindingAdapter.setBackground(this.bottomBar, Converters.convertColorToDrawable(surfaceColor));
        ViewBindingAdapter.setBackground(this.appBar, Converters.convertColorToDrawable(surfaceColor));
        this.priceText.setTextColor(textColor);
        ViewBindingAdapter.setBackground(this.confirmButton, confirmButtonBackground);
    }
    // 0x80 is set only by invalidateAll, so the listeners and the fixed header and confirm-button
    // styling are applied on the first pass and after any later full invalidation.
    if ((dirtyFlags & 0x80L) != 0) {
        this.closeIcon.setOnClickListener(mCallback1);
        BindingAdaptersKt.applyBackgroundFromStrings(this.headerLayout, null, "#18181A", null, null, null, null, null, null, null, null, 0, 0, 0.0F, 0.0F, 0.0F);
        this.confirmButton.setOnClickListener(mCallback2);
        BindingAdaptersKt.applyBackground(this.confirmButton, null, null, 4.0F, null, null, null, null, null, null, null, 0, 0, 0.0F, 0.0F, 0.0F);
    }
    if ((dirtyFlags & 0xd0L) != 0) {
        TextViewBindingAdapter.setText(this.subtitleText, viewModelMessageValue);
    }
    if ((dirtyFlags & 0xc8L) != 0) {
        // The loading flag, false when null, decides productList's visibility through
        // setVisibleOrGone.
        BindingAdaptersKt.setVisibleOrGone(this.productList, viewModelLoadingValue);
    }
    if ((dirtyFlags & 0xc0L) != 0) {
        // Applies the view model's top padding to the app bar; with no view model it is 0.
        ViewBindingAdapter.setPaddingTop(this.appBar, appBarPaddingTop);
    }
    if ((dirtyFlags & 0xc1L) != 0) {
        // A null price LiveData or value sets titleText to null.
        TextViewBindingAdapter.setText(this.titleText, viewModelPriceTextValue);
    }
  }

  // source 1 is the close icon, source 2 the confirm button
  @Override
  public final void onItemClick(int sourceId, View callbackArg_0) {
    // The fragment is read when the click happens; if none is set, the click does nothing.
    switch (sourceId) {
      case 1: {
        SelectProductFragmentHW Fragment = this.fragment;
        if (Fragment != null) {
          Fragment.onBackPressed();
        }
        break;
      }
      case 2: {
        SelectProductFragmentHW Fragment = this.fragment;
        if (Fragment != null) {
          Fragment.clickSubscribe();
        }
        break;
      }
    }
  }
}
