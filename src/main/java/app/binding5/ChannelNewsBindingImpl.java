/*
 * Binds the channel news layout: each setter stores its value, ORs a bit into dirtyFlags and
 * requests a rebind, and executeBindings later consumes those bits to push theme colors, the title
 * and the icon click listener into the views. Theme colors come from the view model's theme
 * LiveData, observed in slot 0, so its changes set bit 0x1. Icon clicks go through
 * IndexedClickListener to onItemClick, which reads the activity only at click time.
 */
package app.binding5;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.adapters.Converters;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.adapters.ViewBindingAdapter;
import androidx.fragment.app.FragmentContainerView;
import androidx.lifecycle.LiveData;

import adapters.BindingAdaptersKt;
import events.IndexedClickListener;
import model.BaseViewModel;
import app.pointrequest.PointRequestBase;
import resources.BindingVariables;
import resources.ViewIds;
import theme.ThemeColors;
import theme.ThemeState;

import com.zenmenix.android.component_news.channel.ChannelNewsActivity;

public class ChannelNewsBindingImpl extends ChannelNewsBinding  implements IndexedClickListener.IndexedClickCallback{

  @Nullable
  public static final IncludedLayouts includedLayouts = null;
  @Nullable
  public static final SparseIntArray viewsWithIds;

  static {
    viewsWithIds = new SparseIntArray();
    // Maps the fragment container's id to slot 3 of the bindings array; the constructor reads the
    // root, icon and label from slots 0 to 2.
    viewsWithIds.put(ViewIds.fragmentContainer, 3);
  }

  /**
   * Pending-work bits: 0x1 theme LiveData changed, 0x2 title, 0x4 activity, 0x8 view model, 0x10
   * full refresh. Starts at -1 (all bits) and is replaced by 0x10 when the constructor calls
   * invalidateAll.
   */
  public long dirtyFlags = -1L;

  @NonNull
  public final RelativeLayout fragmentContainer; // root view
  @Nullable
  public final View.OnClickListener clickListener;

  /**
   * event-listener for iconView clicks
   */
  @Override
  public final void onItemClick(int position, View v) {
    // Reads the field once so the null check and the call use the same reference; with no activity
    // set, the click does nothing.
    ChannelNewsActivity activity = this.activity;
    final boolean activityNotNull = (activity != null);
    if (activityNotNull) {
      activity.closePage();
    }
  }

  public ChannelNewsBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    this(bindingComponent, root,
        mapBindings(bindingComponent, root, 4, includedLayouts, viewsWithIds));
  }

  public ChannelNewsBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 1, (ImageView) bindings[1],
        (FragmentContainerView) bindings[3], (TextView) bindings[2]);

    this.icon.setTag(null);
    this.fragmentContainer = (RelativeLayout) bindings[0];
    this.fragmentContainer.setTag(null);
    this.label.setTag(null);
    setRootTag(root);

    // listeners
    clickListener = new IndexedClickListener(this, 1);

    invalidateAll();
  }


  @Override
  public void executeBindings() {
    String title = null;
    BaseViewModel viewModel = null;
    LiveData<ThemeColors> themeLiveData = null;
    long dirtyFlags = 0;
    int androidFFFFFF = 0; // fragmentContainer.background
    int android181818 = 0; // label.textColor
    synchronized(this) {
      // Takes and clears the flags under the lock, so changes arriving during this pass set fresh
      // bits and trigger another pass.
      dirtyFlags = this.dirtyFlags;
      this.dirtyFlags = 0;
    }
    title = this.title;
    viewModel = this.viewModel;

    // 0x19 covers theme change, view model change and full refresh; re-registering slot 0 moves
    // the observer to the current view model's LiveData, or drops it when the view model is null.
    // Example: setViewModel sets 0x8, and 0x8 & 0x19 is nonzero, so colors are recomputed.
    if ((dirtyFlags & 0x19L) != 0) {
      themeLiveData = viewModel != null ? viewModel.getThemeData() : null; // live-data listener
      updateLiveDataRegistration(0, themeLiveData);
      if (themeLiveData != null) {
        ThemeColors themeColors = themeLiveData.getValue(); // live-data active value
        // With no view model or no theme value yet, both colors stay 0 and are still applied
        // below.
        if (themeColors != null) {
          androidFFFFFF = themeColors.getColor("#FFFFFFFF", "#FF1F1F1F");
          android181818 = themeColors.getColor("#FF181818", "#FFE0E0E0");
        }
      }
    }

    if ((dirtyFlags & 0x19L) != 0) {
      BindingAdaptersKt.setTint(icon, android181818);
      ViewBindingAdapter.setBackground(fragmentContainer,
          Converters.convertColorToDrawable(androidFFFFFF));
      label.setTextColor(android181818);
    }

    // 0x12: the title changed or a full refresh is pending.
    if ((dirtyFlags & 0x12L) != 0) {
      TextViewBindingAdapter.setText(label, title);
    }
    if ((dirtyFlags & 0x10L) != 0) {
      icon.setOnClickListener(clickListener);
    }

  }

  @Override
  public boolean hasPendingBindings() {
    synchronized (this) {
      return dirtyFlags != 0;
    }
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      // Replaces rather than ORs the flags: 0x10 alone selects every branch in executeBindings,
      // because each mask there includes it.
      dirtyFlags = 0x10L;
    }
    requestRebind();
  }

  @Override
  @SuppressWarnings("all")
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      case 0:
        return onStateChanged((ThemeState) object, fieldId);
    }
    return false;
  }

  @SuppressWarnings("all")
  public final boolean onStateChanged(ThemeState valueLiveData, int fieldId) {
    // Only a whole-value change marks bit 0x1; returning true makes the base class schedule a
    // rebind.
    if (fieldId == BindingVariables._all) {
      synchronized (this) {
        dirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }

  // region original setters
  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    boolean variableSet = true;
    if (BindingVariables.title == variableId) {
      setTitle((String) variable);
    } else if (BindingVariables.activity == variableId) {
      setActivity((ChannelNewsActivity) variable);
    } else if (BindingVariables.viewModel == variableId) {
      setViewModel((PointRequestBase) variable);
    } else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setTitle(@Nullable String title) {
    this.title = title;
    synchronized (this) {
      dirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(BindingVariables.title);
    super.requestRebind();
  }

  @Override
  public void setViewModel(@Nullable PointRequestBase viewModel) {
    this.viewModel = viewModel;
    synchronized (this) {
      dirtyFlags |= 0x8L;
    }
    notifyPropertyChanged(BindingVariables.viewModel);
    super.requestRebind();
  }

  @Override
  public void setActivity(@Nullable ChannelNewsActivity activity) {
    // Bit 0x4 is in none of the masks executeBindings checks; the activity matters only when the
    // icon is clicked.
    this.activity = activity;
    synchronized (this) {
      dirtyFlags |= 0x4L;
    }
    notifyPropertyChanged(BindingVariables.activity);
    super.requestRebind();
  }
  // endregion

}
