/*
 * Binds a title, subtitle, margin and theme holder to the content row's views. Each setter stores
 * its value, ORs its own bit into mDirtyFlags and requests a rebind. executeBindings later takes
 * and clears the bits under the lock and updates only the views whose mask matches. The theme is
 * also registered in observer slot 0, so a change to its value comes back through onFieldChange
 * and sets the same bit as setTheme. Bit 0x10 marks a full refresh and is part of every mask.
 */
package app.binding5;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import adapters.BindingAdaptersKt;
import resources.BindingVariables;
import resources.ViewIds;
import theme.ThemeColors;
import theme.ThemeState;

public class ContentBindingImpl extends ContentBinding {
  @Nullable
  public static final ViewDataBinding.IncludedLayouts sIncludes = null;

  /**
   * Lists views that carry an id instead of a binding tag. The icon is found by id and placed at
   * index 5 of the bindings array, which is why its tag is never cleared below.
   */
  @Nullable
  public static final SparseIntArray VIEW_ID_MAP = new SparseIntArray();

  static {
    VIEW_ID_MAP.put(ViewIds.icon, 5);
  }

  /**
   * Bits: 0x1 theme, 0x2 title, 0x4 subtitle, 0x8 margin, 0x10 everything. The field starts at -1,
   * but the constructor's invalidateAll replaces it with 0x10.
   */
  public long mDirtyFlags = -1;

  public ContentBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // mapBindings walks the inflated tree and fills an array of 6 views, indices 0 to 5, which the
    // other constructor unpacks.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, VIEW_ID_MAP));
  }

  public ContentBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // The 1 is the number of observed field slots; only the theme uses it, in slot 0.
    super(bindingComponent, root, 1
        , (android.view.View) bindings[2]
        , (android.widget.TextView) bindings[4]
        , (android.widget.ImageView) bindings[5]
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
        , (android.view.View) bindings[1]
        , (android.widget.TextView) bindings[3]
        );
    // The tags used to locate these views are cleared once the views are captured.
    this.backgroundView.setTag(null);
    this.subtitleView.setTag(null);
    this.container.setTag(null);
    this.separator.setTag(null);
    this.titleView.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        mDirtyFlags = 0x10L;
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
    if (BindingVariables.title == variableId) {
      setTitle((String) variable);
    }
    else if (BindingVariables.theme == variableId) {
      setTheme((ThemeState) variable);
    }
    else if (BindingVariables.subtitle == variableId) {
      setSubtitle((String) variable);
    }
    else if (BindingVariables.margin == variableId) {
      setMargin((Integer) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setMargin(@Nullable Integer margin) {
    this.margin = margin;
    synchronized(this) {
      mDirtyFlags |= 0x8L;
    }
    notifyPropertyChanged(BindingVariables.margin);
    super.requestRebind();
  }

  @Override
  public void setTheme(@Nullable ThemeState theme) {
    // Registers the new theme in slot 0 and drops any previous one, so later value changes reach
    // onFieldChange.
    updateLiveDataRegistration(0, theme);
    this.theme = theme;
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(BindingVariables.theme);
    super.requestRebind();
  }

  @Override
  public void setSubtitle(@Nullable String subtitle) {
    this.subtitle = subtitle;
    synchronized(this) {
      mDirtyFlags |= 0x4L;
    }
    notifyPropertyChanged(BindingVariables.subtitle);
    super.requestRebind();
  }

  @Override
  public void setTitle(@Nullable String title) {
    this.title = title;
    synchronized(this) {
      mDirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(BindingVariables.title);
    super.requestRebind();
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      case 0 :
        return onThemeChanged((ThemeState) object, fieldId);
    }
    return false;
  }
  public final boolean onThemeChanged(ThemeState Theme, int fieldId) {
    // Only a whole-object change marks the theme dirty; returning true tells the library a rebind
    // is needed.
    if (fieldId == BindingVariables._all) {
      synchronized(this) {
        mDirtyFlags |= 0x1L;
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
    java.lang.String title = this.title;
    ThemeState theme = this.theme;
    java.lang.String subtitle = this.subtitle;
    Integer margin = this.margin;
    int subtitleColor = 0;
    int backgroundColor = 0;
    int titleColor = 0;
    int shadowColor = 0;
    int marginValue = 0;

    // With a null theme or a null value, every color stays 0 and is still applied by the block
    // below.
    if ((dirtyFlags & 0x11L) != 0) {
      ThemeColors colors = theme != null ? (ThemeColors) theme.getValue() : null;
      if (colors != null) {
        shadowColor = colors.select("#26133660", "#26133660");
        subtitleColor = colors.select("#FF999999", "#FF747474");
        backgroundColor = colors.select("#FFFFFFFF", "#FF1F1F1F");
        titleColor = colors.select("#FF181818", "#FFE0E0E0");
      }
    }
    if ((dirtyFlags & 0x18L) != 0) {
      // safeUnbox turns a null margin into 0.
      marginValue = ViewDataBinding.safeUnbox(margin);
    }
    if ((dirtyFlags & 0x11L) != 0) {
      BindingAdaptersKt.setShapeBackground(this.backgroundView, null, backgroundColor, 2f, null, null, null, null, null, null, null, 0, 0, 0f, 0f, 0f);
      this.subtitleView.setTextColor(subtitleColor);
      BindingAdaptersKt.setShadow(this.separator, 2f, 2f, 2f, 2f, 8.5f, shadowColor, 0f, 2f, 0f);
      this.titleView.setTextColor(titleColor);
    }
    // Example: after setSubtitle alone, dirtyFlags is 0x4. 0x4 & 0x14 is nonzero, so the subtitle
    // text is set, while the 0x11, 0x18 and 0x12 blocks are skipped.
    if ((dirtyFlags & 0x14L) != 0) {
      TextViewBindingAdapter.setText(this.subtitleView, subtitle);
    }
    if ((dirtyFlags & 0x18L) != 0) {
      BindingAdaptersKt.setLayoutWidth(this.container, marginValue);
    }
    if ((dirtyFlags & 0x12L) != 0) {
      TextViewBindingAdapter.setText(this.titleView, title);
    }
  }
}
