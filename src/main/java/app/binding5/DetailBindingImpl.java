/*
 * Binds an ArticleInfoOptions view model to the detail screen. setViewModel stores the model, sets
 * bit 0x20 and asks for a rebind. executeBindings then reads five LiveData values from the model,
 * registers each in its own observer slot from 0 to 4, and pushes colors, texts and visibilities
 * to the views. When one of those LiveData objects changes, onFieldChange maps its slot to a bit
 * from 0x1 to 0x10, so the next pass refreshes just the views that value feeds. A click on the
 * root container goes through mCallback1 to onItemClick, which calls the view model.
 */
package app.binding5;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.Converters;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.adapters.ViewBindingAdapter;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import adapters.BindingAdaptersKt;
import app.article.ArticleInfoOptions;
import app.article.FooterItemProvider;
import events.IndexedClickListener;
import resources.BindingVariables;
import resources.ViewIds;
import theme.ThemeColors;

public class DetailBindingImpl extends DetailBinding implements IndexedClickListener.IndexedClickCallback {
  @Nullable
  public static final ViewDataBinding.IncludedLayouts sIncludes = null;

  /**
   * The avatar is located by id and stored at index 9 of the bindings array, so it is the only
   * captured view whose tag is not cleared.
   */
  @Nullable
  public static final SparseIntArray VIEW_ID_MAP = new SparseIntArray();

  static {
    VIEW_ID_MAP.put(ViewIds.avatar, 9);
  }

  /**
   * Built once in the constructor with this binding as callback and index 1. It is attached to
   * rootContainer only when the full-refresh bit is set.
   */
  @Nullable
  public final android.view.View.OnClickListener mCallback1;

  /**
   * A view at index 8 that has no field in DetailBinding; it only receives a background color.
   */
  @NonNull
  public final View clickTarget;

  /**
   * Bits: 0x1 theme, 0x2 the slot-1 boolean, 0x4 the slot-2 boolean, 0x8 the slot-3 boolean, 0x10
   * the slot-4 string, 0x20 viewModel, 0x80 everything.
   */
  public long mDirtyFlags = -1;

  public DetailBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // Ten slots, indices 0 to 9, are filled from the inflated tree.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, VIEW_ID_MAP));
  }

  public DetailBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // 5 is the number of observer slots, one per LiveData the view model exposes to this layout.
    super(bindingComponent, root, 5
        , (android.widget.TextView) bindings[7]
        , (android.widget.ImageView) bindings[9]
        , (androidx.recyclerview.widget.RecyclerView) bindings[6]
        , (android.widget.TextView) bindings[5]
        , (android.widget.TextView) bindings[2]
        , (android.widget.TextView) bindings[4]
        , (android.widget.FrameLayout) bindings[3]
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
        , (android.widget.TextView) bindings[1]
        );
    this.titleView.setTag(null);
    this.listView.setTag(null);
    this.countView.setTag(null);
    this.subtitleView.setTag(null);
    this.clickTarget = (android.view.View) bindings[8];
    this.clickTarget.setTag(null);
    this.actionView.setTag(null);
    this.footerContainer.setTag(null);
    this.rootContainer.setTag(null);
    this.emptyView.setTag(null);
    setRootTag(root);
    // Created before invalidateAll, so the first executeBindings has a listener to attach.
    mCallback1 = new IndexedClickListener(this, 1);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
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
    if (BindingVariables.viewModel == variableId) {
      setViewModel((ArticleInfoOptions) variable);
    }
    else if (BindingVariables.item == variableId) {
      setItem((FooterItemProvider) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setViewModel(@Nullable ArticleInfoOptions viewModel) {
    this.viewModel = viewModel;
    synchronized(this) {
      mDirtyFlags |= 0x20L;
    }
    notifyPropertyChanged(BindingVariables.viewModel);
    super.requestRebind();
  }

  @Override
  public void setItem(@Nullable FooterItemProvider item) {
    // Only stores the value: there is no dirty bit, no property notification and no rebind, and
    // executeBindings does not read it.
    this.item = item;
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      case 0 :
        return onThemeChanged((LiveData<ThemeColors>) object, fieldId);
      case 1 :
        return onLoadingChanged((MutableLiveData<Boolean>) object, fieldId);
      case 2 :
        return onSelectedChanged((MutableLiveData<Boolean>) object, fieldId);
      case 3 :
        return onExpandedChanged((LiveData<Boolean>) object, fieldId);
      case 4 :
        return onTitleChanged((MutableLiveData<String>) object, fieldId);
    }
    return false;
  }
  /**
   * Each handler reacts only to a whole-value change of its LiveData. It sets its slot's bit and
   * returns true so the library schedules a rebind; any other field id is ignored.
   */
  public final boolean onThemeChanged(LiveData<ThemeColors> Theme, int fieldId) {
    if (fieldId == BindingVariables._all) {
      synchronized(this) {
        mDirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }
  public final boolean onLoadingChanged(MutableLiveData<Boolean> Loading, int fieldId) {
    if (fieldId == BindingVariables._all) {
      synchronized(this) {
        mDirtyFlags |= 0x2L;
      }
      return true;
    }
    return false;
  }
  public final boolean onSelectedChanged(MutableLiveData<Boolean> Selected, int fieldId) {
    if (fieldId == BindingVariables._all) {
      synchronized(this) {
        mDirtyFlags |= 0x4L;
      }
      return true;
    }
    return false;
  }
  public final boolean onExpandedChanged(LiveData<Boolean> Expanded, int fieldId) {
    if (fieldId == BindingVariables._all) {
      synchronized(this) {
        mDirtyFlags |= 0x8L;
      }
      return true;
    }
    return false;
  }
  public final boolean onTitleChanged(MutableLiveData<String> Title, int fieldId) {
    if (fieldId == BindingVariables._all) {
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
    ArticleInfoOptions viewModel = this.viewModel;
    int textColor = 0;
    int accentColor = 0;
    int rootBackgroundColor = 0;
    int subtitleTextColor = 0;
    int subtitleBorderColor = 0;
    int clickTargetBackgroundColor = 0;
    int listBackgroundColor = 0;
    CharSequence countText = null;
    CharSequence actionText = null;
    boolean countVisible = false;
    boolean subtitleVisible = false;
    boolean footerVisible = false;
    java.lang.String emptyText = null;

    // 0xbf is the union of all bits used below, and each inner block reads only what its mask
    // demands. Every mask includes 0x20 and 0x80, because a new view model or a full refresh
    // invalidates all derived values.
    if ((dirtyFlags & 0xbfL) != 0) {
      if ((dirtyFlags & 0xa1L) != 0) {
        LiveData<ThemeColors> themeData = viewModel != null ? viewModel.getThemeLiveData() : null;
        // Registration runs on every pass that touches this value. It swaps the observer to the
        // current model's LiveData, or clears it when the model is null.
        updateLiveDataRegistration(0, themeData);
        ThemeColors colors = themeData != null ? themeData.getValue() : null;
        // If the model, its LiveData or its value is null, all seven colors stay 0 and are still
        // applied below.
        if (colors != null) {
          textColor = colors.select("#FF181818", "#FFE0E0E0");
          accentColor = colors.select("#FF0050F2", "#FF173FD7");
          rootBackgroundColor = colors.select("#FFFFFFFF", "#FF1F1F1F");
          subtitleTextColor = colors.select("#FFFFFFFF", "#FFF6F6F6");
          subtitleBorderColor = colors.select("#FF173FD7", "#FF1C369C");
          clickTargetBackgroundColor = colors.select("#FFF5F6F8", "#FF121212");
          listBackgroundColor = colors.select("#FFF5F6F8", "#1AF5F6F8");
        }
      }
      // These two texts come from plain getters, not LiveData, so they refresh only on a new view
      // model or a full refresh.
      if ((dirtyFlags & 0xa0L) != 0 && viewModel != null) {
        countText = viewModel.getSummaryText();
        actionText = viewModel.getPermissionText();
      }
      // Example: when the slot-1 LiveData changes, onLoadingChanged sets 0x2. 0x2 & 0xa2 is
      // nonzero, so only this read and the matching countView visibility update run. safeUnbox
      // maps a null value to false.
      if ((dirtyFlags & 0xa2L) != 0) {
        LiveData<Boolean> loading = viewModel != null ? viewModel.getEditorPowerVisible() : null;
        updateLiveDataRegistration(1, loading);
        countVisible = ViewDataBinding.safeUnbox(loading != null ? loading.getValue() : null);
      }
      if ((dirtyFlags & 0xa4L) != 0) {
        LiveData<Boolean> selected = viewModel != null ? viewModel.getCollectedFlagBottom() : null;
        updateLiveDataRegistration(2, selected);
        footerVisible = ViewDataBinding.safeUnbox(selected != null ? selected.getValue() : null);
      }
      if ((dirtyFlags & 0xa8L) != 0) {
        LiveData<Boolean> expanded = viewModel != null ? viewModel.getFreeVisible() : null;
        updateLiveDataRegistration(3, expanded);
        // Inverted: a value of true gives false here, while false or null gives true. Example:
        // getFreeVisible holding true yields subtitleVisible false for subtitleView.
        subtitleVisible = !ViewDataBinding.safeUnbox(expanded != null ? expanded.getValue() : null);
      }
      if ((dirtyFlags & 0xb0L) != 0) {
        LiveData<String> title = viewModel != null ? viewModel.getCarefullyLabel() : null;
        updateLiveDataRegistration(4, title);
        emptyText = title != null ? title.getValue() : null;
      }
    }
    if ((dirtyFlags & 0xa1L) != 0) {
      this.titleView.setTextColor(textColor);
      ViewBindingAdapter.setBackground(this.listView, Converters.convertColorToDrawable(listBackgroundColor));
      this.countView.setTextColor(accentColor);
      this.subtitleView.setTextColor(subtitleTextColor);
      BindingAdaptersKt.setShapeBackground(this.subtitleView, null, subtitleBorderColor, 2f, null, null, null, null, null, null, null, 0, 0, 0f, 0f, 0f);
      ViewBindingAdapter.setBackground(this.clickTarget, Converters.convertColorToDrawable(clickTargetBackgroundColor));
      this.actionView.setTextColor(accentColor);
      // The action view shares accentColor with the count view text and also passes it to the
      // shape call.
      BindingAdaptersKt.setShapeBackground(this.actionView, null, null, 11f, null, null, null, null, 1f, accentColor, null, 0, 0, 0f, 0f, 0f);
      ViewBindingAdapter.setBackground(this.rootContainer, Converters.convertColorToDrawable(rootBackgroundColor));
      this.emptyView.setTextColor(textColor);
    }
    if ((dirtyFlags & 0xa0L) != 0) {
      TextViewBindingAdapter.setText(this.countView, countText);
      TextViewBindingAdapter.setText(this.actionView, actionText);
    }
    if ((dirtyFlags & 0xa2L) != 0) {
      BindingAdaptersKt.setVisibleOrGone(this.countView, countVisible);
    }
    if ((dirtyFlags & 0xa8L) != 0) {
      BindingAdaptersKt.setVisibleOrGone(this.subtitleView, subtitleVisible);
    }
    if ((dirtyFlags & 0xa4L) != 0) {
      BindingAdaptersKt.setVisibleOrGone(this.footerContainer, footerVisible);
    }
    // Only the full-refresh bit attaches the listener, so it is set after construction or after
    // invalidateAll, not on each view model change. onItemClick reads the current viewModel at
    // click time instead.
    if ((dirtyFlags & 0x80L) != 0) {
      this.rootContainer.setOnClickListener(mCallback1);
    }
    if ((dirtyFlags & 0xb0L) != 0) {
      TextViewBindingAdapter.setText(this.emptyView, emptyText);
    }
  }
  // Listener Stub Implementations
  @Override
  public final void onItemClick(int index, android.view.View view) {
    // The index and view are ignored; with no view model set, a click does nothing.
    ArticleInfoOptions viewModel = this.viewModel;
    if (viewModel != null) {
      viewModel.clickItem();
    }
  }
}
