/*
 * Binds one TextView row to a DialogItemInfo, setting its height, line limit, text, color and
 * size, and passes clicks to the owning dialog. Only the item and the initial full bind mark views
 * dirty. The dialog is stored and read at click time, while the view model is only stored.
 * executeBindings takes and clears dirtyFlags under the lock, then applies the groups those bits
 * select.
 */
package dialog.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.zenmenix.android.component_dialog.bottom.BottomListDialog;

import adapters.BindingAdaptersKt;
import app.click.PositionClickListener;
import app.ids.theme.GridValues;
import dialog.ButtonDialogViewModel;
import dialog.DialogItemInfo;

public class DialogTextBindingImpl extends DialogTextBinding implements PositionClickListener.ClickCallback {

  @Nullable
  public static final ViewDataBinding.IncludedLayouts includedLayouts = null;

  /**
   * Null because no view needs an id lookup; the root TextView is the only binding slot.
   */
  @Nullable
  public static final SparseIntArray viewsWithIds = null;
  // listeners
  @Nullable
  public final View.OnClickListener clickCallback;

  public long dirtyFlags = -1L;

  public DialogTextBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // A single slot is requested, and bindings[0] is the root, cast to the TextView below.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 1, includedLayouts, viewsWithIds));
  }

  public DialogTextBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // Zero local fields means nothing is observed, which is why onFieldChange always returns
    // false.
    super(bindingComponent, root, 0, (TextView) bindings[0]);
    this.textView.setTag(null);
    setRootTag(root);
    // listeners
    clickCallback = new PositionClickListener(this, 1);
    invalidateAll();
  }

  @Override
  public void setViewModel(@Nullable ButtonDialogViewModel viewModel) {
    this.viewModel = viewModel;
  }

  @Override
  public final void onItemClick(int position, View view) {
    final DialogItemInfo item = this.item;
    final BottomListDialog dialog = this.dialog;
    boolean dialogJavaLangObjectNull = false;

    dialogJavaLangObjectNull = (dialog) != (null);
    if (dialogJavaLangObjectNull) {
      dialog.onItemSelected(item);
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
    // Taking and clearing the flags under the same lock as the setters keeps bits set during this
    // pass for the next one.
    synchronized (this) {
      dirtyFlags = this.dirtyFlags;
      this.dirtyFlags = 0;
    }
    // localize variables for thread safety
    // item
    DialogItemInfo item = this.item;
    // item.color
    Integer itemColor = null;
    // item.textSize
    int itemTextSize = 0;
    // item.height
    int itemHeight = 0;
    // item.text
    String itemText = null;
    // item.lineCount
    int itemLineCount = 0;
    // item.color.intValue()
    int itemColorIntValue = 0;

    // 0x9 covers the item (0x1) and the full bind (0x8); with a null item the text stays null and
    // every number stays 0, and safeUnbox turns the null color into 0 rather than throwing.
    if ((dirtyFlags & 0x9L) != 0) {
      if (item != null) {
        // read item.color
        itemColor = item.getColor();
        // read item.text
        itemText = item.getText();
        // read item.textSize
        itemTextSize = item.getTextSize();
        // read item.height
        itemHeight = item.getHeight();
        // read item.lineCount
        itemLineCount = item.getLineCount();
      }
      // read item.color.intValue()
      itemColorIntValue = ViewDataBinding.safeUnbox(itemColor);
    }
    // batch finished
    if ((dirtyFlags & 0x9L) != 0) {
      // A missing item yields a line count of 0, which is passed straight to setMaxLines.
      BindingAdaptersKt.setLayoutHeight(this.textView, itemHeight);
      this.textView.setMaxLines(itemLineCount);
      TextViewBindingAdapter.setText(this.textView, itemText);
      this.textView.setTextColor(itemColorIntValue);
      TextViewBindingAdapter.setTextSize(this.textView, itemTextSize);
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
        // Assigns rather than ORs; 0x8 passes both masks, so the next pass rewrites the row and
        // reattaches the listener.
        dirtyFlags = 0x8L;
    }
    requestRebind();
  }


  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    // MEDIUM_GAP selects the item, SMALL_GAP the dialog and LARGE_GAP the view model; unknown ids
    // return false.
    if (GridValues.MEDIUM_GAP == variableId) {
      setItem((DialogItemInfo) variable);
    }
    else if (GridValues.SMALL_GAP == variableId) {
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
  public void setItem(@Nullable DialogItemInfo Item) {
    this.item = Item;
    synchronized (this) {
      // 0x1 & 0x9 = 1, so a new item rewrites every text view property on the next pass.
      dirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(GridValues.MEDIUM_GAP);
    super.requestRebind();
  }



  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }
}
