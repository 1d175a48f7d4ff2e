/*
 * Binds the list dialog layout to a dialog and a themed view model. Setters and theme LiveData
 * callbacks set bits in dirtyFlags and request a rebind, and executeBindings reapplies only the
 * groups those bits select. Clicking the text view dismisses whichever dialog is set at that
 * moment.
 */
package dialog.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.Converters;
import androidx.databinding.adapters.ViewBindingAdapter;
import androidx.lifecycle.LiveData;
import androidx.recyclerview.widget.RecyclerView;

import com.zenmenix.android.component_dialog.bottom.BottomListDialog;

import app.click.PositionClickListener;
import app.ids.theme.GridValues;
import app.ids.theme.TextStyleIds;
import dialog.ButtonDialogViewModel;
import model.BaseViewModel;
import theme.ThemeColors;
import theme.ThemeState;

public class DialogListBindingImpl extends DialogListBinding implements PositionClickListener.ClickCallback {

  @Nullable
  public static final ViewDataBinding.IncludedLayouts includedLayouts = null;

  /**
   * The view carrying TextStyleIds.TITLE_STYLE is placed in binding slot 3, which the constructor
   * casts to the RecyclerView.
   */
  @Nullable
  public static final SparseIntArray viewsWithIds;
  static {
    viewsWithIds = new SparseIntArray();
    viewsWithIds.put(TextStyleIds.TITLE_STYLE, 3);
  }
  // views
  @NonNull
  public final TextView textView;
  // listeners
  @Nullable
  public final View.OnClickListener clickCallback;

  /**
   * Starts with every bit set; the constructor's invalidateAll then replaces it with 0x8 so the
   * first pass applies colors and attaches the listener.
   */
  public long dirtyFlags = -1L;

  public DialogListBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 4, includedLayouts, viewsWithIds));
  }

  public DialogListBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // One local field slot is reserved, and slot 0 is later used to observe the theme LiveData.
    super(bindingComponent, root, 1
        , (View) bindings[1]
        , (RecyclerView) bindings[3]
        , (ConstraintLayout) bindings[0]
        );
    this.divider.setTag(null);
    this.textView = (TextView) bindings[2];
    this.textView.setTag(null);
    this.container.setTag(null);
    setRootTag(root);
    // listeners
    clickCallback = new PositionClickListener(this, 1);
    invalidateAll();
  }

  @Override
  public final void onItemClick(int position, View view) {
    final BottomListDialog dialog = this.dialog;
    boolean dialogJavaLangObjectNull = false;

    dialogJavaLangObjectNull = (dialog) != (null);
    if (dialogJavaLangObjectNull) {

      dialog.dismissDialog();
    }
  }

  @Override
  public void setDialog(@Nullable BottomListDialog Dialog) {
    this.dialog = Dialog;
    synchronized (this) {
      dirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(GridValues.SMALL_GAP);
    super.requestRebind();
  }

  @Override
  public void executeBindings() {
    long dirtyFlags = 0;
    // Copying and clearing under the lock the setters use keeps any bit set during this pass for
    // the next one.
    synchronized (this) {
      dirtyFlags = this.dirtyFlags;
      this.dirtyFlags = 0;
    }
    // localize variables for thread safety
    // viewModel
    BaseViewModel viewModel = this.viewModel;
    // viewModel.color
    int viewModelColor = 0;
    // viewModel.textColor
    int viewModelTextColor = 0;
    // viewModel.divider
    int viewModelDivider = 0;

    // 0xd covers the theme (0x1), the view model (0x4) and the full bind (0x8); after setViewModel
    // the flags are 0x4, and 0x4 & 0xd = 4 triggers a color refresh.
    if ((dirtyFlags & 0xdL) != 0) {
      // viewModel.theme
      LiveData viewModelTheme = null;
      // viewModel.theme.getValue()
      ThemeColors viewModelThemeValue = null;

      if (viewModel != null) {
        // read viewModel.theme
        viewModelTheme = viewModel.getTheme();
      }
      // Replaces whatever slot 0 observed before; with no view model a null is registered, so
      // nothing is watched.
      updateLiveDataRegistration(0, viewModelTheme);

      if (viewModelTheme != null) {
        // read viewModel.theme.getValue()
        viewModelThemeValue = (ThemeColors) viewModelTheme.getValue();
      }

      // With no view model, theme or theme value, all three colors stay 0 and are still applied
      // below.
      if (viewModelThemeValue != null) {
        // day and night variants of each color
        viewModelColor = viewModelThemeValue.resolveColor("#FFFFFFFF", "#FF1F1F1F");
        viewModelDivider = viewModelThemeValue.resolveColor("#1A000820", "#14F1F3FA");
        viewModelTextColor = viewModelThemeValue.resolveColor("#FF181818", "#FFE0E0E0");
      }
    }
    // batch finished
    if ((dirtyFlags & 0xdL) != 0) {
      ViewBindingAdapter.setBackground(this.divider, Converters.convertColorToDrawable(viewModelDivider));
      ViewBindingAdapter.setBackground(this.textView, Converters.convertColorToDrawable(viewModelColor));
      this.textView.setTextColor(viewModelTextColor);
      ViewBindingAdapter.setBackground(this.container, Converters.convertColorToDrawable(viewModelColor));
    }
    if ((dirtyFlags & 0x8L) != 0) {
      this.textView.setOnClickListener(clickCallback);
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
    synchronized (this) {
        // Assigns rather than ORs, dropping pending bits; 0x8 alone still passes both masks.
        dirtyFlags = 0x8L;
    }
    requestRebind();
  }


  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    // SMALL_GAP is the dialog's variable id and LARGE_GAP the view model's; any other id returns
    // false and changes nothing.
    if (GridValues.SMALL_GAP == variableId) {
      setDialog((BottomListDialog) variable);
    }
    else if (GridValues.LARGE_GAP == variableId) {
      setViewModel((ButtonDialogViewModel) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setViewModel(@Nullable ButtonDialogViewModel ViewModel) {
    this.viewModel = ViewModel;
    synchronized (this) {
      dirtyFlags |= 0x4L;
    }
    notifyPropertyChanged(GridValues.LARGE_GAP);
    super.requestRebind();
  }



  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      case 0 :
        return ongWithdrawalsChange((ThemeState) object, fieldId);
    }
    return false;
  }

  public final boolean ongWithdrawalsChange(ThemeState ThemeState, int fieldId) {
    // Marks the theme dirty only when fieldId equals GridValues.NONE; other field ids return
    // false.
    if (fieldId == GridValues.NONE) {
      synchronized(this) {
        dirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }


  /* flag mapping
      flag 0 (0x1L): viewModel.theme
      flag 1 (0x2L): dialog
      flag 2 (0x4L): viewModel
      flag 3 (0x8L): null
    flag mapping end*/
}
