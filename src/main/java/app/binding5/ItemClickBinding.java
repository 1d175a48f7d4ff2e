/*
 * Binds an article item row: it loads the item's first picture into the icon with a placeholder,
 * colors the title from the item's theme LiveData and sends clicks on the root layout to the item.
 * Bits in dirtyFlags record which inputs changed. executeBindings reads and clears them,
 * re-registers the theme LiveData in slot 0 and then updates only the views that depend on those
 * bits. Clicks go through an IndexedClickListener with source id 1, which calls back into
 * onIndexedClick.
 */
package app.binding5;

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
import androidx.lifecycle.LiveData;

import adapters.BindingAdaptersKt;
import resources.DrawableIds;
import app.article.ArticleInfoOptions;
import events.IndexedClickListener;
import resources.BR;
import resources.ViewIds;
import theme.ThemeColors;

public class ItemClickBinding extends ItemBaseBinding implements IndexedClickListener.Listener {
  @Nullable
  public static final ViewDataBinding.IncludedLayouts includes;

  @Nullable
  public static final SparseIntArray viewIds;

  static {
    includes = null;
    viewIds = new SparseIntArray();
    viewIds.put(ViewIds.divider, 3);
  }

  /**
   * This field hides the inherited dividerView, so inside this class dividerView means the root
   * ConstraintLayout at bindings[0], while the base field holds bindings[3].
   */
  @NonNull
  public final ConstraintLayout dividerView;

  @Nullable
  public final View.OnClickListener clickListener;

  /**
   * Bit 0x1 means the theme LiveData changed, 0x2 means the item was set and 0x4 means a full
   * rebind.
   */
  public long dirtyFlags = -1L;

  public ItemClickBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, includes, viewIds));
  }

  public ItemClickBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 1
        ,(ImageView) bindings[1]
        ,(View) bindings[3]
        ,(TextView) bindings[2]
        );
    // iconView and titleView were assigned by the super constructor, so their tags can be cleared
    // here.
    this.iconView.setTag(null);
    this.dividerView = (ConstraintLayout) bindings[0];
    this.dividerView.setTag(null);
    this.titleView.setTag(null);
    setRootTag(root);
    // Created once and attached during the first executeBindings, because invalidateAll sets the
    // 0x4 bit that gates setOnClickListener.
    this.clickListener = new IndexedClickListener(this, 1);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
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
    // The item is accepted under BR.item, not BR.viewModel, and setViewModel also reports its
    // change as BR.item.
    if (BR.item == variableId) {
      setViewModel((ArticleInfoOptions) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setViewModel(@Nullable ArticleInfoOptions ViewModel) {
    this.viewModel = ViewModel;
    synchronized(this) {
      dirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(BR.item);
    super.requestRebind();
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      case 0 :
        // Slot 0 is the theme LiveData registered in executeBindings.
        return onLiveDataChanged((LiveData<ThemeColors>) object, fieldId);
    }
    return false;
  }
  public final boolean onLiveDataChanged(LiveData<ThemeColors> ViewModel, int fieldId) {
    if (fieldId == BR._all) {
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
    synchronized(this) {
      dirtyFlags = this.dirtyFlags;
      this.dirtyFlags = 0;
    }
    int titleTextColor = 0;
    ArticleInfoOptions viewModel = this.viewModel;
    LiveData<ThemeColors> viewModelLiveData = null;
    ThemeColors viewModelColors = null;
    String viewModelFirstPic = null;

    // 0x7 covers all three bits, so any change re-registers the LiveData and recomputes the title
    // color.
    if ((dirtyFlags & 0x7L) != 0) {
          if (viewModel != null) {
            viewModelLiveData = viewModel.getThemeLiveData();
          }
          updateLiveDataRegistration(0, viewModelLiveData);

          if (viewModelLiveData != null) {
            viewModelColors = viewModelLiveData.getValue();
          }
          if (viewModelColors != null) {
            titleTextColor = viewModelColors.colorOf("#FFFFFFFF","#FFF6F6F6");
          }
          // the picture only depends on the item itself, not on the theme
          if ((dirtyFlags & 0x6L) != 0 && viewModel != null) {
            viewModelFirstPic = viewModel.getFirstPic();
          }
    }
    // For a theme-only change (0x1) this load is skipped along with the picture lookup, so the
    // picture is not reloaded just to recolor.
    if ((dirtyFlags & 0x6L) != 0) {
      // The placeholder drawable is looked up from the icon's context on every load.
      BindingAdaptersKt.loadImage(this.iconView, viewModelFirstPic, null, AppCompatResources.getDrawable(this.iconView.getContext(), DrawableIds.placeholder), null, null);
    }
    if ((dirtyFlags & 0x4L) != 0) {
      // The listener never changes, so it is attached only on a full rebind.
      this.dividerView.setOnClickListener(this.clickListener);
    }
    if ((dirtyFlags & 0x7L) != 0) {
      // If colors are unavailable, titleTextColor stays 0 and the text becomes transparent.
      this.titleView.setTextColor(titleTextColor);
    }
  }

  @Override
  public final void onIndexedClick(int sourceId, View view) {
    // The item is read when the click happens, so a click while no item is set does nothing.
    ArticleInfoOptions viewModel = this.viewModel;
    if (viewModel != null) {
      viewModel.clickItem();
    }
  }
}
