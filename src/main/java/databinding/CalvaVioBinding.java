/*
 * Binds the CalvaVio screen layout: the title text and the subtitle and icon visibility follow the
 * view model's edit-mode LiveData, the root is padded by the view model's top padding, and taps on
 * three views go to the fragment. Setters and the LiveData observer only set bits in dirtyFlags
 * (0x1 edit mode changed, 0x2 fragment, 0x4 view model, 0x8 everything) and request a rebind.
 * executeBindings then updates only the views whose inputs are marked.
 */
package databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.adapters.ViewBindingAdapter;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.recyclerview.widget.RecyclerView;

import growing.clicks.PositionClickListener;
import calvavio.CalvaVioViewModel;
import app.resource.BindingIds;
import app.resource.ViewIds;

import com.zenmenix.android.component_data.calvavio.CalvaVioFragment;
import com.growingio.android.sdk.autoburry.VdsAgent;

public class CalvaVioBinding extends CalvaVioBaseBinding implements PositionClickListener.PositionClickCallback {
  @Nullable
  public static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  public static final SparseIntArray sViewsWithIds = new SparseIntArray();
  static {
    // recyclerView has no binding expression, so mapBindings finds it by id and stores it in slot
    // 5; slots 0 to 4 come from the tagged views.
    sViewsWithIds.put(ViewIds.recyclerView, 5);
  }

  // views
  @NonNull
  public final RelativeLayout layoutRoot;
  @NonNull
  public final ImageView iconView;

  // listeners
  @Nullable
  public final View.OnClickListener callback2;
  @Nullable
  public final View.OnClickListener callback0;
  @Nullable
  public final View.OnClickListener callback1;

  public long dirtyFlags = -1;
  public CalvaVioBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
  }
  public CalvaVioBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // The 1 is the number of observable slots; slot 0 holds the edit-mode LiveData registered in
    // executeBindings.
    super(bindingComponent, root, 1
        , (FrameLayout) bindings[0]
        , (RecyclerView) bindings[5]
        , (TextView) bindings[4]
        , (TextView) bindings[3]
        );
    this.container.setTag(null);

    this.layoutRoot = (RelativeLayout) bindings[1];
    this.layoutRoot.setTag(null);
    this.iconView = (ImageView) bindings[2];
    this.iconView.setTag(null);
    this.subtitleView.setTag(null);
    this.titleView.setTag(null);
    setRootTag(root);
    // listeners
    callback2 = new PositionClickListener(this, 3);
    callback0 = new PositionClickListener(this, 1);
    callback1 = new PositionClickListener(this, 2);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Assigns rather than ORs, so 0x8 alone stands for "everything"; every mask tested in
        // executeBindings includes 0x8.
        dirtyFlags = 0x8L;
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
    if (BindingIds.fragment == variableId) {
      setFragment((CalvaVioFragment) variable);
    }
    else if (BindingIds.vm == variableId) {
      setViewModel((CalvaVioViewModel) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setFragment(@Nullable CalvaVioFragment Fragment) {
    this.mFragment = Fragment;
    synchronized(this) {
      // Bit 0x2 appears in none of the masks in executeBindings, so a new fragment changes no
      // view; it is only read when a click arrives.
      dirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(BindingIds.fragment);
    super.requestRebind();
  }
  @Override
  public void setViewModel(@Nullable CalvaVioViewModel ViewModel) {
    this.mViewModel = ViewModel;
    synchronized(this) {
      dirtyFlags |= 0x4L;
    }
    notifyPropertyChanged(BindingIds.vm);
    super.requestRebind();
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // Local field 0 is the edit-mode LiveData; a change reported with the state field id sets 0x1,
    // which rebinds only the edit-mode views, and any other id returns false so no rebind follows.
    switch (localFieldId) {
      case 0 :
        return onStateChanged((MutableLiveData<Boolean>) object, fieldId);
    }
    return false;
  }
  public final boolean onStateChanged(MutableLiveData<Boolean> object, int fieldId) {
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
    // Copies and clears the flags under the lock, so a setter or observer firing during this pass
    // sets fresh bits and triggers another pass instead of being wiped out.
    synchronized(this) {
      dirtyFlags = this.dirtyFlags;
      this.dirtyFlags = 0;
    }
    int subtitleViewVISIBLEGONE = 0;
    CalvaVioViewModel viewModel = mViewModel;
    String titleViewDONENULL = null;
    LiveData vmEditMode = null;
    boolean vmEditModeJavaLangBooleanFalse = false;
    int iconViewVISIBLEGONE = 0;
    int layoutRootPaddingTop = 0;
    Boolean vmEditModeValue = null;

    // Example: after only setViewModel the flags are 0x4; 0x4 & 0xd and 0x4 & 0xc are non-zero, so
    // edit mode and padding are read again, but 0x4 & 0x8 is zero, so the listeners are not
    // reassigned.
    if ((dirtyFlags & 0xdL) != 0) {

        if ((dirtyFlags & 0xcL) != 0) {
            if(viewModel != null) {
                // read viewModel.getTopPadding()
                layoutRootPaddingTop = viewModel.getTopPadding();
            }
        }

        if (viewModel != null) {
          // read viewModel.getEditMode()
          vmEditMode = viewModel.getEditMode();
        }
        // Registering before reading moves observation to the current LiveData, or drops it when
        // the view model is null, so later emissions set bit 0x1.
        updateLiveDataRegistration(0, vmEditMode);

        // safeUnbox turns a null value into false, so a missing view model, LiveData or value
        // shows the normal state: EDIT title, subtitle gone, icon visible.
        if (vmEditMode != null) {
          // read viewModel.editMode.value
          vmEditModeValue = (Boolean) vmEditMode.getValue();
        }

        // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.editMode.value)
        vmEditModeJavaLangBooleanFalse = ViewDataBinding.safeUnbox(vmEditModeValue);
      if((dirtyFlags & 0xdL) != 0) {
        if(vmEditModeJavaLangBooleanFalse) {
                dirtyFlags |= 0x20L;
                dirtyFlags |= 0x80L;
        }
        else {
                dirtyFlags |= 0x10L;
                dirtyFlags |= 0x40L;
        }
      }
      if((dirtyFlags & 0xdL) != 0) {
        if(vmEditModeJavaLangBooleanFalse) {
                dirtyFlags |= 0x200L;
        }
        else {
                dirtyFlags |= 0x100L;
        }
      }

        if (vmEditModeJavaLangBooleanFalse) {
            // read "完成"
            titleViewDONENULL = CalvaVioBinding.DONE;
        }
        else {
            // read "编辑"
            titleViewDONENULL = CalvaVioBinding.EDIT;
        }
        if (vmEditModeJavaLangBooleanFalse) {
            subtitleViewVISIBLEGONE = View.VISIBLE;
        }
        else {
            subtitleViewVISIBLEGONE = View.GONE;
        }
        if (vmEditModeJavaLangBooleanFalse) {
            iconViewVISIBLEGONE = View.GONE;
        }
        else {
            iconViewVISIBLEGONE = View.VISIBLE;
        }
    }
    if ((dirtyFlags & 0xcL) != 0) {

        ViewBindingAdapter.setPaddingTop(this.layoutRoot, layoutRootPaddingTop);
    }
    // Listeners are assigned only on a full invalidation, which the constructor triggers, as the
    // callbacks never change; the ids 1, 2 and 3 given to them belong to the icon, title and
    // subtitle.
    if ((dirtyFlags & 0x8L) != 0) {

        this.iconView.setOnClickListener(callback0);
        this.subtitleView.setOnClickListener(callback2);
        this.titleView.setOnClickListener(callback1);
    }
    if ((dirtyFlags & 0xdL) != 0) {

        this.iconView.setVisibility(iconViewVISIBLEGONE);
        this.subtitleView.setVisibility(subtitleViewVISIBLEGONE);
        VdsAgent.onSetViewVisibility(this.subtitleView, subtitleViewVISIBLEGONE);
        TextViewBindingAdapter.setText(this.titleView, titleViewDONENULL);
    }
  }
  // Listener Stub Implementations
  @Override
    public final void onPositionClick(int viewId, View callbackArg_0) {
        // localize variables for thread safety
        boolean fragmentJavaLangObjectNull2 = false;
        // Reads mFragment once so the null check and the call use the same reference even if
        // setFragment runs meanwhile; with no fragment the tap is ignored.
        CalvaVioFragment fragment = mFragment;

        // fragment != null
        fragmentJavaLangObjectNull2 = (fragment) != (null);
        // fragment != null
        if (fragmentJavaLangObjectNull2) {

            // Any id other than 1, 2 or 3 does nothing.
            switch(viewId) {
                case 2: {
                    // fragment.commitProducts()
                    fragment.commitProducts();
                    break;
                }
                case 1: {
                    // fragment.finishHost()
                    fragment.finishHost();
                    break;
                }
                case 3: {
                    // fragment.resetEditing()
                    fragment.resetEditing();
                    break;
                }
            }
        }
    }
  /**
   * Title texts for edit mode (DONE) and normal mode (EDIT), chosen in executeBindings.
   */
  public static final String DONE ="完成";
  public static final String EDIT ="编辑";
}
