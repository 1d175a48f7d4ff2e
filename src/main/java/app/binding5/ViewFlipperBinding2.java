/*
 * Binds a header layout made of a flipper, a scrollable label strip, dividers, an icon, a title
 * and a subtitle. The item supplies theme colors through one LiveData; the header supplies three
 * LiveData values for promotion visibility, scroll visibility and hint text. Each of these four
 * LiveData values has its own local slot, 0 to 3, and its own dirty bit. Setters and change
 * callbacks set bits; executeBindings reads and clears them and recomputes only the groups whose
 * masks match, so, for example, a scroll-visibility change touches only the divider and the label
 * strip.
 */
package app.binding5;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.Converters;
import androidx.databinding.adapters.ImageViewBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.adapters.ViewBindingAdapter;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.zenmenix.android.lib_core.widgets.GabrielleViewFlipper;

import adapters.BindingAdaptersKt;
import app.article.ArticleInfoOptions;
import app.article.IndexDataHolder;
import resources.BackgroundDrawables;
import resources.BR;
import resources.ViewIds;
import theme.ThemeColors;

public class ViewFlipperBinding2 extends ViewFlipperBinding {
  @Nullable
  public static final ViewDataBinding.IncludedLayouts includes;

  @Nullable
  public static final SparseIntArray viewIds;

  static {
    includes = null;
    viewIds = new SparseIntArray();
    // Badge, flipper and labels container are found by id at indexes 11 to 13; indexes 0 to 10 are
    // found by their tags.
    viewIds.put(ViewIds.badge, 11);
    viewIds.put(ViewIds.flipper, 12);
    viewIds.put(ViewIds.labelsContainer, 13);
  }

  @NonNull
  public final View topDivider2;

  @NonNull
  public final View bottomDivider2;

  @NonNull
  public final TextView titleText3;

  @NonNull
  public final ImageView iconImage;

  /**
   * Bits: 0x1 theme, 0x2 promotion visibility, 0x4 scroll visibility, 0x8 hint, 0x10 item set,
   * 0x20 header set, 0x40 full rebind.
   */
  public long dirtyFlags = -1L;

  public ViewFlipperBinding2(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 14, includes, viewIds));
  }

  public ViewFlipperBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Four local slots, one per observed LiveData; bindings[0] is the root content layout.
    super(bindingComponent, root, 4
        ,(GabrielleViewFlipper) bindings[12]
        ,(View) bindings[7]
        ,(View) bindings[8]
        ,(LinearLayout) bindings[13]
        ,(HorizontalScrollView) bindings[9]
        ,(ConstraintLayout) bindings[0]
        ,(View) bindings[11]
        ,(ImageView) bindings[2]
        ,(TextView) bindings[3]
        ,(TextView) bindings[4]
        );
    // These fields were assigned by the super constructor; the views that exist only in this
    // subclass are assigned and untagged next.
    this.topDivider.setTag(null);
    this.bottomDivider.setTag(null);
    this.tagScroll.setTag(null);
    this.topDivider2 = (View) bindings[1];
    this.topDivider2.setTag(null);
    this.bottomDivider2 = (View) bindings[10];
    this.bottomDivider2.setTag(null);
    this.titleText3 = (TextView) bindings[5];
    this.titleText3.setTag(null);
    this.iconImage = (ImageView) bindings[6];
    this.iconImage.setTag(null);
    this.contentLayout.setTag(null);
    this.icon.setTag(null);
    this.titleText.setTag(null);
    this.subtitleText.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // 0x40 is included in every mask in executeBindings, so a full rebind recomputes
        // everything.
        dirtyFlags = 0x40L;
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
    if (BR.item == variableId) {
      setItem((ArticleInfoOptions) variable);
    }
    else if (BR.header == variableId) {
      setHeader((IndexDataHolder) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setItem(@Nullable ArticleInfoOptions Item) {
    this.mItem = Item;
    synchronized(this) {
      // 0x10 matches only the 0x51 theme mask, so setting the item recolors the views but leaves
      // the header state untouched.
      dirtyFlags |= 0x10L;
    }
    notifyPropertyChanged(BR.item);
    super.requestRebind();
  }
  @Override
  public void setHeader(@Nullable IndexDataHolder Header) {
    this.mHeader = Header;
    synchronized(this) {
      // 0x20 is part of 0x62, 0x64 and 0x68, so setting the header re-registers and re-reads all
      // three of its LiveData values.
      dirtyFlags |= 0x20L;
    }
    notifyPropertyChanged(BR.header);
    super.requestRebind();
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // Slot numbers match the indexes passed to updateLiveDataRegistration in executeBindings.
    switch (localFieldId) {
      case 0 :
        return onDataChanged((LiveData<ThemeColors>) object, fieldId);
      case 1 :
        return onLoadingChanged((LiveData<Boolean>) object, fieldId);
      case 2 :
        return onPlayingChanged((LiveData<Boolean>) object, fieldId);
      case 3 :
        return onTitleChanged((MutableLiveData<String>) object, fieldId);
    }
    return false;
  }
  public final boolean onDataChanged(LiveData<ThemeColors> item, int fieldId) {
    // Each handler below reacts only to BR._all, the id a LiveData change reports, and sets that
    // slot's bit.
    if (fieldId == BR._all) {
      synchronized(this) {
          dirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }
  public final boolean onLoadingChanged(LiveData<Boolean> header, int fieldId) {
    if (fieldId == BR._all) {
      synchronized(this) {
          dirtyFlags |= 0x2L;
      }
      return true;
    }
    return false;
  }
  public final boolean onPlayingChanged(LiveData<Boolean> header, int fieldId) {
    if (fieldId == BR._all) {
      synchronized(this) {
          dirtyFlags |= 0x4L;
      }
      return true;
    }
    return false;
  }
  public final boolean onTitleChanged(MutableLiveData<String> header, int fieldId) {
    if (fieldId == BR._all) {
      synchronized(this) {
          dirtyFlags |= 0x8L;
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
    ArticleInfoOptions item = this.mItem;
    IndexDataHolder header = this.mHeader;
    int titleTextColor = 0;
    int promotionColor = 0;
    Drawable iconDrawable = null;
    int titleText3Color = 0;
    int iconTint = 0;
    int dividerColor = 0;
    int subtitleTextColor = 0;
    int pageBackgroundColor = 0;
    LiveData<ThemeColors> itemThemeLiveData = null;
    ThemeColors itemColors = null;
    LiveData<Boolean> headerPromotionVisible = null;
    boolean headerPromotionVisibleValue = false;
    LiveData<Boolean> headerScrollVisible = null;
    boolean headerScrollVisibleValue = false;
    LiveData headerHint = null;
    String headerHintValue = null;

    // theme colors of the item
    if ((dirtyFlags & 0x51L) != 0) {
      // Two drawable resource ids, passed to drawableOf to choose the icon image.
      int lightBackground = BackgroundDrawables.lightBackground;
      int darkBackground = BackgroundDrawables.darkBackground;

          if (item != null) {
            itemThemeLiveData = item.getThemeLiveData();
          }
          updateLiveDataRegistration(0, itemThemeLiveData);

          if (itemThemeLiveData != null) {
            itemColors = itemThemeLiveData.getValue();
          }
          // Without colors every int stays 0 and iconDrawable stays null, so the icon is cleared
          // and the texts and dividers become transparent.
          if (itemColors != null) {
            titleTextColor = itemColors.colorOf("#FF181818","#FFE0E0E0");
            promotionColor = itemColors.colorOf("#FA4E57","#A5353C");
            iconDrawable = itemColors.drawableOf(lightBackground, darkBackground);
            titleText3Color = itemColors.colorOf("#FF999999","#FF747474");
            iconTint = itemColors.colorOf("#BBBBBB","#E0E0E0");
            dividerColor = itemColors.colorOf("#1A000820","#14F1F3FA");
            subtitleTextColor = itemColors.colorOf("#FFFFFFFF","#FFF6F6F6");
            pageBackgroundColor = itemColors.colorOf("#FFF5F6F8","#FF121212");
          }
    }
    // state of the header
    if ((dirtyFlags & 0x6eL) != 0) {
      if ((dirtyFlags & 0x62L) != 0) {
          if (header != null) {
            headerPromotionVisible = header.getPromotionVisible();
          }
          updateLiveDataRegistration(1, headerPromotionVisible);

          // safeUnbox turns a missing header, LiveData or value into false, which is then passed
          // to setVisibleOrGone.
          headerPromotionVisibleValue = ViewDataBinding.safeUnbox(headerPromotionVisible != null ? headerPromotionVisible.getValue() : null);
      }
      if ((dirtyFlags & 0x64L) != 0) {
          if (header != null) {
            headerScrollVisible = header.getScrollVisible();
          }
          updateLiveDataRegistration(2, headerScrollVisible);

          headerScrollVisibleValue = ViewDataBinding.safeUnbox(headerScrollVisible != null ? headerScrollVisible.getValue() : null);
      }
      if ((dirtyFlags & 0x68L) != 0) {
          if (header != null) {
            headerHint = header.getHint();
          }
          updateLiveDataRegistration(3, headerHint);

          if (headerHint != null) {
            // headerHintValue stays null if there is no header, LiveData or value, and null is
            // then set as the subtitle text.
            headerHintValue = (String) headerHint.getValue();
          }
      }
    }
    if ((dirtyFlags & 0x51L) != 0) {
      // The two thin dividers use dividerColor, while topDivider2 and bottomDivider2 use the page
      // background color.
      ViewBindingAdapter.setBackground(this.topDivider, Converters.convertColorToDrawable(dividerColor));
      ViewBindingAdapter.setBackground(this.bottomDivider, Converters.convertColorToDrawable(dividerColor));
      ViewBindingAdapter.setBackground(this.topDivider2, Converters.convertColorToDrawable(pageBackgroundColor));
      ViewBindingAdapter.setBackground(this.bottomDivider2, Converters.convertColorToDrawable(pageBackgroundColor));
      this.titleText3.setTextColor(titleText3Color);
      BindingAdaptersKt.setTint(this.iconImage, iconTint);
      ImageViewBindingAdapter.setImageDrawable(this.icon, iconDrawable);
      this.titleText.setTextColor(titleTextColor);
      this.subtitleText.setTextColor(subtitleTextColor);
      // The subtitle background is rebuilt on every theme change, with promotionColor as its color
      // argument.
      BindingAdaptersKt.applyBackground(this.subtitleText, null, promotionColor, 11.5f, null, null, null, null, null, null, null, 0, 0, 0.0f, 0.0f, 0.0f);
    }
    if ((dirtyFlags & 0x64L) != 0) {
      // Scroll visibility controls both bottomDivider and the tag strip together.
      BindingAdaptersKt.setVisibleOrGone(this.bottomDivider, headerScrollVisibleValue);
      BindingAdaptersKt.setVisibleOrGone(this.tagScroll, headerScrollVisibleValue);
    }
    if ((dirtyFlags & 0x68L) != 0) {
      // The subtitle gets its text from the hint and its visibility from promotion visibility,
      // each updated only when its own bit is set.
      TextViewBindingAdapter.setText(this.subtitleText, headerHintValue);
    }
    if ((dirtyFlags & 0x62L) != 0) {
      BindingAdaptersKt.setVisibleOrGone(this.subtitleText, headerPromotionVisibleValue);
    }
  }
}
