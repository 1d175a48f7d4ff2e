/*
 * Binds a comment input dialog's views to LiveData values from CommentDialogViewModel and rewrites
 * the views when those values change. Each observed change or setter ORs a bit into mDirtyFlags
 * under the binding's lock and requests a rebind. executeBindings later takes and clears those
 * bits, re-reads only the LiveData whose masks match, and writes only the views whose masks match.
 * Clicks on rootFrame, ivClose and tvSubmit go through IndexedClickListener into
 * _internalCallbackOnIndexedClick, which forwards them to whichever CommentDialog was last set.
 */
package comment.databinding;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.Converters;
import androidx.databinding.adapters.ImageViewBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.adapters.ViewBindingAdapter;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import adapters.BindingAdaptersKt;
import events.IndexedClickListener;
import app.comment.viewmodel.CommentDialogViewModel;
import app.resources4.BindingVariables;
import com.zenmenix.android.component_comment.dialog.CommentDialog;
import com.zenmenix.android.lib_core.base.BaseBottomDialog;
import theme.ThemeColors;
import theme.ThemeState;

public class CommentDialogBinding2 extends CommentDialogBinding implements IndexedClickListener.OnIndexedClickListener {

  /**
   * Null because the layout has no included layouts; it is passed with sViewsWithIds to
   * mapBindings.
   */
  @Nullable
  public static final ViewDataBinding.IncludedLayouts sIncludes = null;
  @Nullable
  public static final SparseIntArray sViewsWithIds = null;
  /**
   * Bit set of pending changes, guarded by synchronized(this): 0x1 theme, 0x2 reply text, 0x4
   * input text, 0x8 send enabled, 0x10 loading, 0x20 icon, 0x40 hint, 0x80 view model, 0x100
   * dialog, 0x200 full refresh. The -1 start value is replaced by invalidateAll in the
   * constructor.
   */
  public long mDirtyFlags = -1L;
  @NonNull
  public final android.widget.FrameLayout rootFrame;
  /**
   * Listener with source id 2, attached to ivClose; ids 1 and 3 go to rootFrame and tvSubmit.
   */
  @Nullable
  public final android.view.View.OnClickListener mCallback33;
  @Nullable
  public final android.view.View.OnClickListener mCallback31;
  @Nullable
  public final android.view.View.OnClickListener mCallback32;

  /**
   * The 6 is the number of view slots mapBindings fills, indices 0 to 5, which the next
   * constructor casts to their view types.
   */
  public CommentDialogBinding2(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
  }

  public CommentDialogBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // The 7 is the count of observed local fields, ids 0 to 6, matching the cases in onFieldChange
    // and the updateLiveDataRegistration calls.
    super(bindingComponent, root, 7
      , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
      , (android.widget.EditText) bindings[2]
      , (android.widget.TextView) bindings[5]
      , (android.widget.ImageView) bindings[3]
      , (android.widget.TextView) bindings[4]
    );
    // Clears the tags that mapBindings used to find each view.
    this.rootLayout.setTag(null);
    this.etContent.setTag(null);
    this.tvSubmit.setTag(null);
    this.ivClose.setTag(null);
    this.tvHint.setTag(null);
    this.rootFrame = (android.widget.FrameLayout) bindings[0];
    this.rootFrame.setTag(null);
    // Tags the root with this binding so the binding can be found again from the root view.
    setRootTag(root);
    // Each listener carries its source id back to _internalCallbackOnIndexedClick; being final,
    // they are attached only during a full refresh.
    mCallback33 = new IndexedClickListener(this, 2);
    mCallback31 = new IndexedClickListener(this, 1);
    mCallback32 = new IndexedClickListener(this, 3);
    // Sets 0x200 so the first executeBindings reads every value and attaches the click listeners.
    invalidateAll();
  }

  /**
   * Called when an observed LiveData changes; localFieldId is the id given to
   * updateLiveDataRegistration, so 0 is the theme colors, 1 reply text, 2 input text, 3 send
   * enabled, 4 loading, 5 icon and 6 hint. Returning true asks for a rebind; any other id returns
   * false.
   */
  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      case 0 :
        return onThemeChanged((ThemeState) object, fieldId);
      case 1 :
        return onInputTextChanged((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
      case 2 :
        return onTextChanged((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
      case 3 :
        return onEnabledChanged((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
      case 4 :
        return onFlagChanged((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
      case 5 :
        return onIconChanged((androidx.lifecycle.LiveData<android.graphics.drawable.Drawable>) object, fieldId);
      case 6 :
        return onHintChanged((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
    }
    return false;
  }

  /**
   * Each handler marks its bit only when fieldId is BindingVariables.all and returns whether it
   * did; any other fieldId is ignored. Here 0x40 brings back the hint branch of executeBindings.
   */
  public final boolean onHintChanged(MutableLiveData<String> viewModelHintText, int fieldId) {
    if (fieldId == BindingVariables.all) {
      synchronized(this) {
          mDirtyFlags |= 0x40L;
      }
      return true;
    }
    return false;
  }

  /**
   * Sets 0x4, which the 0x2c4 masks test, so a change re-reads the input text and recomputes the
   * hint.
   */
  public final boolean onTextChanged(MutableLiveData<String> viewModelReplyText, int fieldId) {
    if (fieldId == BindingVariables.all) {
      synchronized(this) {
          mDirtyFlags |= 0x4L;
      }
      return true;
    }
    return false;
  }

  /**
   * Sets 0x2, tested by the 0x282 masks, so the reply text is re-read and written into etContent.
   */
  public final boolean onInputTextChanged(MutableLiveData<String> viewModelInputText, int fieldId) {
    if (fieldId == BindingVariables.all) {
      synchronized(this) {
          mDirtyFlags |= 0x2L;
      }
      return true;
    }
    return false;
  }

  /**
   * Sets 0x10, which the 0x291 and 0x290 masks test, so the submit view's enabled state and
   * background are redone.
   */
  public final boolean onFlagChanged(MutableLiveData<Boolean> viewModelLoading, int fieldId) {
    if (fieldId == BindingVariables.all) {
      synchronized(this) {
          mDirtyFlags |= 0x10L;
      }
      return true;
    }
    return false;
  }

  /**
   * Sets 0x8, tested by 0x288, so the visibility of ivClose and tvHint is recomputed.
   */
  public final boolean onEnabledChanged(MutableLiveData<Boolean> viewModelSendEnabled, int fieldId) {
    if (fieldId == BindingVariables.all) {
      synchronized(this) {
          mDirtyFlags |= 0x8L;
      }
      return true;
    }
    return false;
  }

  /**
   * Sets 0x1; both 0x281 and 0x291 include it, so a theme change redoes the plain colours and the
   * submit background.
   */
  public final boolean onThemeChanged(ThemeState viewModelThemeId, int fieldId) {
    if (fieldId == BindingVariables.all) {
      synchronized(this) {
          mDirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }

  /**
   * Sets 0x20, tested by 0x2a0, so only the ivClose drawable is rewritten.
   */
  public final boolean onIconChanged(LiveData<Drawable> viewModelWbIcon, int fieldId) {
    if (fieldId == BindingVariables.all) {
      synchronized(this) {
          mDirtyFlags |= 0x20L;
      }
      return true;
    }
    return false;
  }

  /**
   * Each block reads a value only when a bit in its mask is set; every value mask includes 0x200
   * and 0x80, so a full refresh or a new view model re-reads all of them. Example: after only the
   * loading value changes, dirtyFlags is 0x10, so the 0x291 block reads loading and adds 0x400 or
   * 0x800, the 0xc00 block reads the theme to pick one submit colour, and only tvSubmit's enabled
   * state and background are written.
   */
  @Override
  public void executeBindings() {
    long dirtyFlags = 0;
    // Takes and clears the pending bits under the lock; a change arriving mid-pass sets fresh bits
    // for the next pass instead of being lost.
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    // Read once so every block in this pass sees the same view model; a null view model leaves
    // each value at its default of 0, null or false.
    CommentDialogViewModel viewModel = mDialogViewModel;
    int viewModelSubmitTextColor = 0;
    int viewModelBgColor = 0;
    int viewModelHintTextColor = 0;
    int viewModelInputBgColor = 0;
    int viewModelTextColor = 0;
    int viewModelEnabledSubmitColor = 0;
    int viewModelDisabledSubmitColor = 0;
    LiveData viewModelThemeThemeColors = null;
    ThemeColors viewModelThemeColors = null;
    String viewModelReplyTextValue = null;
    String viewModelInputTextValue = null;
    String viewModelHintTextValue = null;
    boolean viewModelInputLengthGt0 = false;
    boolean viewModelSendEnabled = false;
    boolean viewModelLoading = false;
    Drawable viewModelWbIconValue = null;

    // 0x2ff covers the direct bits 0x1 to 0x80 and 0x200; 0x100 from setDialog is outside every
    // mask here.
    if ((dirtyFlags & 0x2ffL) != 0) {

      if ((dirtyFlags & 0x281L) != 0) {
        if (viewModel != null) {
          viewModelThemeThemeColors = viewModel.getThemeColors();
        }
        // Moves the observer for local field 0 onto the current theme LiveData, or drops it when
        // that is null, so later theme changes arrive through onFieldChange case 0.
        updateLiveDataRegistration(0, viewModelThemeThemeColors);

        if (viewModelThemeThemeColors != null) {
          viewModelThemeColors = (ThemeColors) viewModelThemeThemeColors.getValue();
        }

        // With no ThemeColors value these colours stay 0 and are still written below.
        if (viewModelThemeColors != null) {
          viewModelSubmitTextColor = viewModelThemeColors.pick("#FFFFFFFF", "#FFF6F6F6");
          viewModelBgColor = viewModelThemeColors.pick("#FFFFFFFF", "#FF1F1F1F");
          viewModelHintTextColor = viewModelThemeColors.pick("#FFAAAAAA", "#FF676767");
          viewModelInputBgColor = viewModelThemeColors.pick("#FFF5F6F8", "#FF121212");
          viewModelTextColor = viewModelThemeColors.pick("#FF181818", "#FFE0E0E0");
        }
      }

      if ((dirtyFlags & 0x282L) != 0) {
        LiveData viewModelReplyText = null;
        if (viewModel != null) {
          viewModelReplyText = viewModel.getReplyText();
        }
        updateLiveDataRegistration(1, viewModelReplyText);

        if (viewModelReplyText != null) {
          viewModelReplyTextValue = (String) viewModelReplyText.getValue();
        }
      }

      if ((dirtyFlags & 0x2c4L) != 0) {
        LiveData viewModelInputText = null;
        if (viewModel != null) {
          viewModelInputText = viewModel.getInputText();
        }
        updateLiveDataRegistration(2, viewModelInputText);

        if (viewModelInputText != null) {
          viewModelInputTextValue = (String) viewModelInputText.getValue();
        }

        // Null and empty both count as length 0, so "" and null give false and "a" gives true.
        viewModelInputLengthGt0 = (viewModelInputTextValue != null ? viewModelInputTextValue.length() : 0) > 0;
        // 0x2000 shows the input text as hint, 0x1000 falls back to the hint text
        if((dirtyFlags & 0x2c4L) != 0) {
          // These derived bits live only in the local dirtyFlags for this pass; 0x1000 decides
          // whether the hint LiveData is read below.
          if(viewModelInputLengthGt0) {
              dirtyFlags |= 0x2000L;
          }
          else {
              dirtyFlags |= 0x1000L;
          }
        }
      }

      if ((dirtyFlags & 0x288L) != 0) {
        LiveData viewModelSendEnabledData = null;
        if (viewModel != null) {
          viewModelSendEnabledData = viewModel.getSendEnabled();
        }
        updateLiveDataRegistration(3, viewModelSendEnabledData);
        // safeUnbox turns a missing or null Boolean into false.
        viewModelSendEnabled = ViewDataBinding.safeUnbox(viewModelSendEnabledData != null ? (Boolean) viewModelSendEnabledData.getValue() : null);
      }

      if ((dirtyFlags & 0x291L) != 0) {
        LiveData viewModelLoadingData = null;
        if (viewModel != null) {
          viewModelLoadingData = viewModel.getLoading();
        }
        updateLiveDataRegistration(4, viewModelLoadingData);
        viewModelLoading = ViewDataBinding.safeUnbox(viewModelLoadingData != null ? (Boolean) viewModelLoadingData.getValue() : null);
        // 0x800 selects the enabled submit color, 0x400 the disabled one
        if((dirtyFlags & 0x291L) != 0) {
          if(viewModelLoading) {
              dirtyFlags |= 0x800L;
          }
          else {
              dirtyFlags |= 0x400L;
          }
        }
      }

      if ((dirtyFlags & 0x2a0L) != 0) {
        LiveData<Drawable> viewModelWbIcon = null;
        if (viewModel != null) {
          viewModelWbIcon = viewModel.getWbIcon();
        }
        updateLiveDataRegistration(5, viewModelWbIcon);

        if (viewModelWbIcon != null) {
          viewModelWbIconValue = viewModelWbIcon.getValue();
        }
      }
    }

    // Runs only when the loading block chose a submit colour; the theme is read again because the
    // 0x281 block may have been skipped, for example when dirtyFlags is 0x10 alone.
    if ((dirtyFlags & 0xc00L) != 0) {
      if (viewModel != null) {
        viewModelThemeThemeColors = viewModel.getThemeColors();
      }
      updateLiveDataRegistration(0, viewModelThemeThemeColors);

      if (viewModelThemeThemeColors != null) {
        viewModelThemeColors = (ThemeColors) viewModelThemeThemeColors.getValue();
      }

      // Only the colour for the chosen state is computed; the other stays 0 and is never selected
      // below.
      if ((dirtyFlags & 0x400L) != 0 && viewModelThemeColors != null) {
        viewModelDisabledSubmitColor = viewModelThemeColors.pick("#FFCCCCCC", "#FF4A4A4A");
      }
      if ((dirtyFlags & 0x800L) != 0 && viewModelThemeColors != null) {
        viewModelEnabledSubmitColor = viewModelThemeColors.pick("#FF0050F2", "#FF173FD7");
      }
    }

    // Hint text is read, and its LiveData observed, only when the input is empty; with non-empty
    // input the hint value stays null and is not used.
    if ((dirtyFlags & 0x1000L) != 0) {
      LiveData viewModelHintText = null;
      if (viewModel != null) {
        viewModelHintText = viewModel.getHintText();
      }
      updateLiveDataRegistration(6, viewModelHintText);

      if (viewModelHintText != null) {
        viewModelHintTextValue = (String) viewModelHintText.getValue();
      }
    }

    int viewModelSubmitColor = 0;
    if ((dirtyFlags & 0x291L) != 0) {
      // Example: loading true set 0x800 above, so this picks the enabled colour; false picks the
      // disabled one.
      viewModelSubmitColor = viewModelLoading ? viewModelEnabledSubmitColor : viewModelDisabledSubmitColor;
    }

    String viewModelHint = null;
    if ((dirtyFlags & 0x2c4L) != 0) {
      // Non-empty input becomes the hint of etContent; otherwise the hint LiveData's value does,
      // or null when there is none.
      viewModelHint = viewModelInputLengthGt0 ? viewModelInputTextValue : viewModelHintTextValue;
    }

    // All theme colours are written together whenever 0x281 matches; tvHint shares the main text
    // colour.
    if ((dirtyFlags & 0x281L) != 0) {
        ViewBindingAdapter.setBackground(this.rootLayout, Converters.convertColorToDrawable(viewModelBgColor));
        ViewBindingAdapter.setBackground(this.etContent, Converters.convertColorToDrawable(viewModelInputBgColor));
        this.etContent.setTextColor(viewModelTextColor);
        this.etContent.setHintTextColor(viewModelHintTextColor);
        this.tvSubmit.setTextColor(viewModelSubmitTextColor);
        this.tvHint.setTextColor(viewModelTextColor);
    }
    if ((dirtyFlags & 0x2c4L) != 0) {
        this.etContent.setHint(viewModelHint);
    }
    // The reply text, not the input text, is what is written into etContent.
    if ((dirtyFlags & 0x282L) != 0) {
        TextViewBindingAdapter.setText(this.etContent, viewModelReplyTextValue);
    }
    if ((dirtyFlags & 0x290L) != 0) {
        // The submit view is enabled exactly when loading is true.
        this.tvSubmit.setEnabled(viewModelLoading);
    }
    // The listeners are final and never change, so they are attached only on a full refresh.
    if ((dirtyFlags & 0x200L) != 0) {
        this.tvSubmit.setOnClickListener(mCallback32);
        this.ivClose.setOnClickListener(mCallback33);
        this.rootFrame.setOnClickListener(mCallback31);
    }
    if ((dirtyFlags & 0x291L) != 0) {
        // Rebuilds tvSubmit's background from the submit colour whenever theme, loading or view
        // model changed.
        BindingAdaptersKt.applyBackground(this.tvSubmit, null, viewModelSubmitColor, 2.0F, null, null, null, null, null, null, null, 0, 0, 0.0F, 0.0F, 0.0F);
    }
    if ((dirtyFlags & 0x2a0L) != 0) {
        ImageViewBindingAdapter.setImageDrawable(this.ivClose, viewModelWbIconValue);
    }
    if ((dirtyFlags & 0x288L) != 0) {
        // Both views follow the same sendEnabled value, so they are shown or hidden together.
        BindingAdaptersKt.setVisibleOrGone(this.ivClose, viewModelSendEnabled);
        BindingAdaptersKt.setVisibleOrGone(this.tvHint, viewModelSendEnabled);
    }
  }

  // sourceId: 1 = root frame, 2 = icon, 3 = submit button
  @Override
  public final void _internalCallbackOnIndexedClick(int sourceId , android.view.View callbackArg_0) {
    // Each branch reads mDialog at click time, so clicks before setDialog, or after it is set to
    // null, do nothing.
    if (sourceId == 1) {
      BaseBottomDialog dialog = this.mDialog;
      if (dialog != null) {
        dialog.dismissSheet();
      }
    }
    else if (sourceId == 2) {
      CommentDialog dialog = this.mDialog;
      if (dialog != null) {
        dialog.onClickWb();
      }
    }
    else if (sourceId == 3) {
      CommentDialog dialog = this.mDialog;
      if (dialog != null) {
        dialog.onClickSend();
      }
    }
  }

  /**
   * The click handlers read mDialog when a click happens, so this change needs no view update; the
   * 0x100 bit only makes hasPendingBindings report true until the next pass clears it.
   */
  @Override
  public void setDialog(@Nullable CommentDialog dialog) {
    this.mDialog = dialog;
    synchronized(this) {
      mDirtyFlags |= 0x100L;
    }
    notifyPropertyChanged(BindingVariables.dialog);
    super.requestRebind();
  }
  /**
   * Routes generic variable ids to the typed setters and returns false for any other id, so a
   * caller can tell the variable is not part of this layout; a value of the wrong type fails the
   * cast with ClassCastException.
   */
  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    if (BindingVariables.dialogViewModel == variableId) {
      setDialogViewModel((app.comment.viewmodel.CommentDialogViewModel) variable);
    }
    else if (BindingVariables.dialog == variableId) {
      setDialog((com.zenmenix.android.component_comment.dialog.CommentDialog) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  /**
   * Bit 0x80 is in every value mask, so the next pass re-reads all LiveData from the new view
   * model and moves each observer onto it.
   */
  @Override
  public void setDialogViewModel(@Nullable app.comment.viewmodel.CommentDialogViewModel DialogViewModel) {
    this.mDialogViewModel = DialogViewModel;
    synchronized(this) {
      mDirtyFlags |= 0x80L;
    }
    notifyPropertyChanged(BindingVariables.dialogViewModel);
    super.requestRebind();
  }
  /**
   * Replaces, rather than ORs, the pending bits with 0x200; the derived 0x400 to 0x2000 bits then
   * follow from the values read.
   */
  @Override
  public void invalidateAll() {
    synchronized(this) {
        mDirtyFlags = 0x200L;
    }
    requestRebind();
  }
  /**
   * True while any bit is set, including 0x100 from setDialog, until executeBindings clears them.
   */
  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }
}
