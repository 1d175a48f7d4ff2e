/*
 * Binds the loading layout by colouring the message text from the view model's theme LiveData. A
 * theme change (0x1), a new view model (0x2) or a full invalidation (0x4) sets a bit in dirtyFlags
 * and requests a rebind. executeBindings then re-reads the theme and applies the resolved colour.
 */
package databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;

import app.news.viewmodel.DataTabPagerNewsViewModel;
import app.resource.BindingIds;
import app.resource.ViewIds;
import theme.ThemeColors;
import theme.ThemeState;

public class LoadingBinding extends LoadingBaseBinding {
  @Nullable
  public static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  public static final SparseIntArray sViewsWithIds = new SparseIntArray();
  static {
    // The progress bar has no binding expression, so it is found by id into slot 2; slot 0 is the
    // root and slot 1 the message text.
    sViewsWithIds.put(ViewIds.progressBar, 2);
  }

  // views
  @NonNull
  public final ConstraintLayout rootLayout;

  public long dirtyFlags = -1;
  public LoadingBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
  }
  public LoadingBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 1
        , (ProgressBar) bindings[2]
        , (TextView) bindings[1]
        );

    this.rootLayout = (ConstraintLayout) bindings[0];
    this.rootLayout.setTag(null);
    this.messageText.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Assigning 0x4 marks everything; every test in executeBindings uses mask 0x7, which
        // includes it.
        dirtyFlags = 0x4L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      if (dirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    if (BindingIds.viewModel == variableId) {
      setViewModel((DataTabPagerNewsViewModel) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setViewModel(@Nullable DataTabPagerNewsViewModel ViewModel) {
    this.mViewModel = ViewModel;
    synchronized(this) {
      // 0x2 lies inside the 0x7 mask, so a new view model always re-reads the theme.
      dirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(BindingIds.viewModel);
    super.requestRebind();
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // Local field 0 is the theme LiveData registered in executeBindings; only changes with the
    // state field id set 0x1 and return true.
    switch (localFieldId) {
      case 0 :
        return onStateChanged((ThemeState) object, fieldId);
    }
    return false;
  }
  public final boolean onStateChanged(ThemeState object, int fieldId) {
    if (fieldId == BindingIds.state) {
        synchronized(this) {
            dirtyFlags |= 0x1L;
        }
        return true;
    }
    return false;
  }

  @Override
  public void executeBindings() {
    long dirtyFlags = 0;
    // Copy-and-clear under the lock keeps bits set during this pass for the next one.
    synchronized(this) {
      dirtyFlags = this.dirtyFlags;
      this.dirtyFlags = 0;
    }
    int messageTextTextColor = 0;
    DataTabPagerNewsViewModel viewModel = mViewModel;
    LiveData viewModelTheme = null;
    ThemeColors androidxLifecycleLiveDataGetValue = null;
    int androidxLifecycleLiveDataGetValueBHEXFF999999HEXFF747474 = 0;

    if ((dirtyFlags & 0x7L) != 0) {

        if (viewModel != null) {
          // read viewModel.getTheme()
          viewModelTheme = viewModel.getTheme();
        }
        // Registering before reading makes observation follow the current theme LiveData, and
        // drops it when the view model or its theme is null.
        updateLiveDataRegistration(0, viewModelTheme);

        if (viewModelTheme != null) {
          // read viewModel.getTheme().getValue()
          androidxLifecycleLiveDataGetValue = (ThemeColors) viewModelTheme.getValue();
        }

        // When the view model, its theme LiveData or the theme value is null, messageTextTextColor
        // stays 0 and the text gets colour 0, which is fully transparent.
        if((androidxLifecycleLiveDataGetValue) != (null)) {
          // read viewModel.getTheme().getValue().resolveColor("#FF999999", "#FF747474")
          androidxLifecycleLiveDataGetValueBHEXFF999999HEXFF747474 = androidxLifecycleLiveDataGetValue.resolveColor("#FF999999", "#FF747474");
        if ((dirtyFlags & 0x7L) != 0) {
        messageTextTextColor = androidxLifecycleLiveDataGetValueBHEXFF999999HEXFF747474;        }
        }
    }
    if ((dirtyFlags & 0x7L) != 0) {

        this.messageText.setTextColor(messageTextTextColor);
    }
  }
}
