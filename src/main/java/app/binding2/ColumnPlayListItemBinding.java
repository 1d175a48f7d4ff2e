/*
 * Binds one column playlist row: a logo, a name, a count line formatted by the view model, a cover
 * action icon and theme colors, and it routes two clicks to the fragment. Setters and the theme
 * observer set dirty bits; executeBindings takes and clears them, computes values from the item,
 * view model, theme colors and fragment, and then writes only the views whose bits are set. The
 * bits are 0x1 theme LiveData, 0x2 item, 0x4 view model, 0x8 fragment and 0x10 full refresh. Bits
 * 0x20 and 0x40 are set inside a pass to record whether useType equals 2. The theme LiveData is
 * observed as local field 0, so its changes come back through onFieldChange.
 */
package app.binding2;

import android.graphics.drawable.Drawable;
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
import androidx.databinding.adapters.Converters;
import androidx.databinding.adapters.ImageViewBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.adapters.ViewBindingAdapter;
import androidx.lifecycle.LiveData;

import app.generated2.BindingVariables;
import app.generated2.FmViewModel;
import app.generated2.DrawableIds;
import app.listener2.IndexedClickListener;
import adapters.BindingAdaptersKt;
import theme.ThemeColors;
import theme.ThemeState;

import com.zenmenix.android.component_fm.playlist.info.ColumnPlayList;
import com.zenmenix.android.component_fm.playlist.pager.ColumnPlayListFragment;

public class ColumnPlayListItemBinding extends ColumnPlayListBinding2 implements IndexedClickListener.IndexedClickCallback {

  @Nullable
  public static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  public static final SparseIntArray sViewsWithIds = null;

  /**
   * Click listener for the cover image, built with source id 2, which onIndexedClick maps to
   * clickItemMore.
   */
  @Nullable
  public final View.OnClickListener mCallback1;

  /**
   * Click listener for the root layout, built with source id 1, which onIndexedClick maps to
   * handleItemClick.
   */
  @Nullable
  public final View.OnClickListener mCallback2;

  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final ImageView coverImage;

  public long dirtyFlags = -1L;

  public ColumnPlayListItemBinding(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // Five tagged views: 0 is the root, 1 the image, 2 the subtitle, 3 the title and 4 the cover
    // image.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
  }

  public ColumnPlayListItemBinding(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // One local field id, used for the theme LiveData.
    super(bindingComponent, root, 1
        , (ImageView) bindings[1]
        , (TextView) bindings[3]
        , (TextView) bindings[2]
        );
    this.imageView.setTag(null);
    this.rootLayout = (ConstraintLayout) bindings[0];
    this.rootLayout.setTag(null);
    this.coverImage = (ImageView) bindings[4];
    this.coverImage.setTag(null);
    this.titleView.setTag(null);
    this.subtitleView.setTag(null);
    setRootTag(root);
    // listeners
    mCallback1 = new IndexedClickListener(this, 2);
    mCallback2 = new IndexedClickListener(this, 1);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // 16 is the full-refresh bit, and every mask in executeBindings includes it.
      dirtyFlags = 16L;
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
  public boolean setVariable(int variableId, @Nullable Object variable) {
    boolean variableSet = true;
    if (BindingVariables.item == variableId) {
      setColumnPlayList((ColumnPlayList) variable);
    }
    else if (BindingVariables.viewModel == variableId) {
      setViewModel((FmViewModel) variable);
    }
    else if (BindingVariables.fragment == variableId) {
      setFragment((ColumnPlayListFragment) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setColumnPlayList(@Nullable ColumnPlayList ColumnPlayList) {
    this.columnPlayList = ColumnPlayList;
    synchronized(this) {
      dirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(BindingVariables.item);
    super.requestRebind();
  }
  @Override
  public void setViewModel(@Nullable FmViewModel ViewModel) {
    this.viewModel = ViewModel;
    synchronized(this) {
      dirtyFlags |= 0x4L;
    }
    notifyPropertyChanged(BindingVariables.viewModel);
    super.requestRebind();
  }
  @Override
  public void setFragment(@Nullable ColumnPlayListFragment Fragment) {
    this.fragment = Fragment;
    synchronized(this) {
      dirtyFlags |= 0x8L;
    }
    notifyPropertyChanged(BindingVariables.fragment);
    super.requestRebind();
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      case 0 :
        // Local field 0, the theme LiveData, is the only one registered, so any other id returns
        // false and causes no rebind.
        return onThemeChanged((ThemeState) object, fieldId);
    }
    return false;
  }
  /**
   * LiveData updates arrive with the _all field id; such an update sets theme bit 0x1 and returns
   * true so that the base class schedules a rebind.
   */
  public final boolean onThemeChanged(ThemeState ThemeState, int fieldId) {
      if (fieldId == BindingVariables._all) {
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
    ColumnPlayList columnPlayList = this.columnPlayList;
    FmViewModel viewModel = this.viewModel;
    ColumnPlayListFragment fragment = this.fragment;
    int columnPlayListUseType = 0;
    boolean columnPlayListUseTypeNotTwo = false;
    java.lang.String columnPlayListAudioName = null;
    java.lang.String columnPlayListLogo = null;
    int columnPlayListArticleCount = 0;
    java.lang.String viewModelFormatSumByStatusColumnPlayListUseTypeColumnPlayListArticleCount = null;
    LiveData viewModelTheme = null;
    LiveData viewModelTheme1 = null;
    ThemeColors viewModelThemeColors = null;
    Drawable viewModelThemeColorsActionIcon = null;
    int viewModelThemeColorsB999999B747474 = 0;
    int viewModelThemeColorsBFFFFFFFFBFF1F1F1F = 0;
    int viewModelThemeColorsBFF181818BFFE0E0E0 = 0;
    int subtitleTextColor = 0;
    int fragmentPageType = 0;
    boolean fragmentPageTypeZero = false;

    // 0x17 covers theme, item, view model and full refresh, which are every input of the subtitle
    // color below, so this block recomputes useType before that color is chosen.
    if ((dirtyFlags & 0x17L) != 0) {



        if (columnPlayList != null) {
          // read item.useType
          columnPlayListUseType = columnPlayList.getUseType();
        }


        // read item.useType != 2
        columnPlayListUseTypeNotTwo = (columnPlayListUseType) != (2);
        // The result is recorded as a bit so that the 0x60 block fetches only the color this
        // branch needs. Example: useType 2 gives false and sets 0x20; useType 5, or a null item
        // whose useType stays 0, gives true and sets 0x40.
        if (columnPlayListUseTypeNotTwo) {
          dirtyFlags |= 0x40L;
        }
        else {
          dirtyFlags |= 0x20L;
        }
        // The name and logo depend only on the item or a full refresh.
        if ((dirtyFlags & 0x12L) != 0) {

            if (columnPlayList != null) {
              // read item.audioName
              columnPlayListAudioName = columnPlayList.getAudioName();
              // read item.logo
              columnPlayListLogo = columnPlayList.getLogo();
            }
        }
        // The count text needs both the item and the view model; with no view model it stays null.
        if ((dirtyFlags & 0x16L) != 0) {

            if (columnPlayList != null) {
              // read item.articleCount
              columnPlayListArticleCount = columnPlayList.getArticleCount();
            }
            if (viewModel != null) {
              // read viewModel.formatSumByStatus(item.useType, item.articleCount)
              viewModelFormatSumByStatusColumnPlayListUseTypeColumnPlayListArticleCount = viewModel.formatSumByStatus(columnPlayListUseType, columnPlayListArticleCount);
            }
        }
        // Theme-derived values are read when the theme, the view model or a full refresh is dirty.
        if ((dirtyFlags & 0x15L) != 0) {

            if (viewModel != null) {
              // read viewModel.theme
              viewModelTheme = viewModel.getTheme();
            }
            // Registers the current theme LiveData as local field 0 so that later changes reach
            // onThemeChanged; a null value drops the earlier registration.
            updateLiveDataRegistration(0, viewModelTheme);


            if (viewModelTheme != null) {
              // read viewModel.theme.themeColors
              viewModelThemeColors = (ThemeColors) viewModelTheme.getValue();
            }


            // Both candidate drawables are loaded from coverImage's context on every pass, and
            // pickDrawable returns the one to show.
            if (viewModelThemeColors != null) {
              // read viewModel.theme.themeColors.pickDrawable(@drawable/ic_action_light, @drawable/ic_action_dark)
              viewModelThemeColorsActionIcon = viewModelThemeColors.pickDrawable(AppCompatResources.getDrawable(coverImage.getContext(), DrawableIds.ic_action_light), AppCompatResources.getDrawable(coverImage.getContext(), DrawableIds.ic_action_dark));
              // read viewModel.theme.themeColors.pickColor(#FF999999,#FF747474)
              viewModelThemeColorsB999999B747474 = viewModelThemeColors.pickColor("#FF999999", "#FF747474");
              // read viewModel.theme.themeColors.pickColor(#FFFFFFFF,#FF1F1F1F)
              viewModelThemeColorsBFFFFFFFFBFF1F1F1F = viewModelThemeColors.pickColor("#FFFFFFFF", "#FF1F1F1F");
            }
        }
    }
    // Cover visibility depends only on the fragment or a full refresh. A null fragment leaves
    // pageType at 0, so true is passed to setVisibleOrGone.
    if ((dirtyFlags & 0x18L) != 0) {


        if (fragment != null) {
          // read fragment.pageType
          fragmentPageType = fragment.getPageType();
        }


        // read fragment.pageType == 0
        fragmentPageTypeZero = (fragmentPageType) == (0);
    }
    // Runs whenever the 0x17 block ran, because that block always sets 0x20 or 0x40. It reads the
    // theme from the view model again and registers it once more as local field 0.
    if ((dirtyFlags & 0x60L) != 0) {

        viewModelTheme1 = viewModelTheme;
        if (viewModel != null) {
          // read viewModel.theme
          viewModelTheme1 = viewModel.getTheme();
        }
        updateLiveDataRegistration(0, viewModelTheme1);


        if (viewModelTheme1 != null) {
          // read viewModel.theme.themeColors
          viewModelThemeColors = (ThemeColors) viewModelTheme1.getValue();
        }
        // Under 0x40 only the #FF999999 pair is fetched, again if the 0x15 block already fetched
        // it; under 0x20 only the #FF181818 pair is fetched, so the unused one stays 0.
        if ((dirtyFlags & 0x40L) != 0 && viewModelThemeColors != null) {
          // read viewModel.theme.themeColors.pickColor(#FF999999,#FF747474)
          viewModelThemeColorsB999999B747474 = viewModelThemeColors.pickColor("#FF999999", "#FF747474");
        }
        if ((dirtyFlags & 0x20L) != 0 && viewModelThemeColors != null) {
          // read viewModel.theme.themeColors.pickColor(#FF181818,#FFE0E0E0)
          viewModelThemeColorsBFF181818BFFE0E0E0 = viewModelThemeColors.pickColor("#FF181818", "#FFE0E0E0");
        }
    }
    // Example: useType 2 selects the color picked under 0x20, and any other value selects the
    // color picked under 0x40.
    if ((dirtyFlags & 0x17L) != 0) {

        // read item.useType != 2 ? gray : dark text color
        subtitleTextColor = ((columnPlayListUseTypeNotTwo) ? (viewModelThemeColorsB999999B747474) : (viewModelThemeColorsBFF181818BFFE0E0E0));
    }
    if ((dirtyFlags & 0x12L) != 0) {

      // The same drawable is passed for both of the first two drawable arguments, and a null logo
      // is passed through unchanged.
      BindingAdaptersKt.loadImage(this.imageView, columnPlayListLogo, AppCompatResources.getDrawable(this.imageView.getContext(), DrawableIds.picture_d), AppCompatResources.getDrawable(this.imageView.getContext(), DrawableIds.picture_d), null, null);
      TextViewBindingAdapter.setText(this.subtitleView, columnPlayListAudioName);
    }
    if ((dirtyFlags & 0x15L) != 0) {

      // The root background is a color drawable made from the picked color.
      ViewBindingAdapter.setBackground(this.rootLayout, Converters.convertColorToDrawable(viewModelThemeColorsBFFFFFFFFBFF1F1F1F));
      ImageViewBindingAdapter.setImageDrawable(this.coverImage, viewModelThemeColorsActionIcon);
      this.titleView.setTextColor(viewModelThemeColorsB999999B747474);
    }
    // The listeners are attached only on a full refresh. They read the fragment and the item when
    // clicked, so later setters do not need to reattach them.
    if ((dirtyFlags & 0x10L) != 0) {

      this.rootLayout.setOnClickListener(mCallback2);
      this.coverImage.setOnClickListener(mCallback1);
    }
    if ((dirtyFlags & 0x18L) != 0) {

      BindingAdaptersKt.setVisibleOrGone(this.coverImage, fragmentPageTypeZero);
    }
    if ((dirtyFlags & 0x16L) != 0) {

      TextViewBindingAdapter.setText(this.titleView, viewModelFormatSumByStatusColumnPlayListUseTypeColumnPlayListArticleCount);
    }
    if ((dirtyFlags & 0x17L) != 0) {

      this.subtitleView.setTextColor(subtitleTextColor);
    }
  }
  // callback impls
  @Override
  public final void onIndexedClick(int sourceId , View callbackArg_0) {
    // sourceId is the id given to IndexedClickListener: 2 comes from the cover image and 1 from
    // the root layout.
    switch(sourceId) {
      case 2: {
        // fragment
        ColumnPlayListFragment fragment = this.fragment;
        // fragment.clickItemMore(item)
        ColumnPlayList columnPlayList = this.columnPlayList;
        // fragment != null
        boolean fragmentJavaLangObjectNull = false;



        fragmentJavaLangObjectNull = (fragment) != (null);
        // A click with no fragment set does nothing; the item passed on may still be null.
        if (fragmentJavaLangObjectNull) {


          fragment.clickItemMore(columnPlayList);
        }
        break;
      }
      case 1: {
        // fragment
        ColumnPlayListFragment fragment = this.fragment;
        // fragment.handleItemClick(item)
        ColumnPlayList columnPlayList = this.columnPlayList;
        // fragment != null
        boolean fragmentJavaLangObjectNull = false;



        fragmentJavaLangObjectNull = (fragment) != (null);
        if (fragmentJavaLangObjectNull) {


          fragment.handleItemClick(columnPlayList);
        }
        break;
      }
    }
  }
}
