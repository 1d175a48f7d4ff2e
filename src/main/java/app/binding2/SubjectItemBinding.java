/*
 * Binds one subject card: text, picture, author line and a permission badge from the subject, plus
 * text and card colors from the view model's theme. The dirty bits are 0x1 theme LiveData, 0x2
 * subject, 0x4 view model and 0x8 full refresh; setters and the theme observer set them under the
 * object lock, and executeBindings takes and clears them. Mask 0xa drives every value read from
 * the subject and mask 0xd drives every theme color, so a theme change recolors the card without
 * touching its text. Each visibility change is also passed to an agent hook right after it is
 * applied.
 */
package app.binding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.Converters;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.adapters.ViewBindingAdapter;
import androidx.lifecycle.LiveData;

import app.generated2.BindingVariables;
import app.generated2.ViewIds;
import app.CommonDrawableIds;
import app.presenter.SubjectListViewModel;
import adapters.BindingAdaptersKt;
import model.BaseViewModel;
import theme.ThemeColors;
import theme.ThemeState;

import com.zenmenix.android.component_fm.home.info.SubjectInfo;
import com.growingio.android.sdk.autoburry.VdsAgent;

public class SubjectItemBinding extends SubjectItemBase {

  @Nullable
  public static final ViewDataBinding.IncludedLayouts sIncludes = null;

  /**
   * The divider has an id but no bound expression, so it is found by id and given binding index 8.
   */
  @Nullable
  public static final SparseIntArray sViewsWithIds = new SparseIntArray();
  static {
    sViewsWithIds.put(ViewIds.divider, 8);
  }

  @NonNull
  public final RelativeLayout rootLayout;

  public long dirtyFlags = -1L;

  public SubjectItemBinding(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // Nine slots: 0 is the root, 1 to 7 come from binding tags and 8 is the divider from the id
    // table.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
  }

  public SubjectItemBinding(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // A single local field id, which holds the theme LiveData.
    super(bindingComponent, root, 1
        , (TextView) bindings[6]
        , (TextView) bindings[5]
        , (View) bindings[7]
        , (ImageView) bindings[1]
        , (ImageView) bindings[8]
        , (TextView) bindings[4]
        , (TextView) bindings[3]
        , (TextView) bindings[2]
        );
    this.countView.setTag(null);
    this.authorView.setTag(null);
    this.cardView.setTag(null);
    this.pictureView.setTag(null);
    this.rootLayout = (RelativeLayout) bindings[0];
    this.rootLayout.setTag(null);
    this.summaryView.setTag(null);
    this.titleView.setTag(null);
    this.permissionView.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // 8 alone is the full-refresh bit, and it matches both masks.
      dirtyFlags = 8L;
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
      setSubject((SubjectInfo) variable);
    }
    else if (BindingVariables.model == variableId) {
      // The layout's model variable goes to setViewModel, which sets bit 0x4 and notifies under
      // the model id.
      setViewModel((SubjectListViewModel) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setSubject(@Nullable SubjectInfo Subject) {
    this.subject = Subject;
    synchronized(this) {
      dirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(BindingVariables.item);
    super.requestRebind();
  }
  @Override
  public void setViewModel(@Nullable SubjectListViewModel ViewModel) {
    this.viewModel = ViewModel;
    synchronized(this) {
      dirtyFlags |= 0x4L;
    }
    notifyPropertyChanged(BindingVariables.model);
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
  public final boolean onThemeChanged(ThemeState ThemeState, int fieldId) {
      // Only LiveData updates, which arrive with _all, mark the theme dirty and request a rebind.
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
    java.lang.String subjectSummary = null;
    int subjectPermissionVisibility = 0;
    java.lang.String subjectPicture = null;
    int cardColor = 0;
    int permissionTextColor = 0;
    java.lang.String subjectPermission = null;
    int subjectPermissionColor = 0;
    int countColor = 0;
    java.lang.String subjectTotal = null;
    java.lang.String subjectTotalText = null;
    java.lang.String subjectAuthor = null;
    java.lang.String subjectAuthorText = null;
    int subjectAuthorVisibility = 0;
    java.lang.String subjectTitle = null;
    int titleColor = 0;
    int summaryColor = 0;
    SubjectInfo subject = this.subject;
    BaseViewModel viewModel = this.viewModel;
    int subjectAuthorLength = 0;
    boolean hasAuthor = false;
    LiveData viewModelTheme = null;
    ThemeColors viewModelThemeValue = null;

    // With no subject, every string stays null and every int stays 0; subjectPermissionVisibility
    // 0 equals View.VISIBLE.
    if ((dirtyFlags & 0xaL) != 0) {



        if (subject != null) {
          // read item.summary
          subjectSummary = subject.getSummary();
          // read item.permissionVisibility
          subjectPermissionVisibility = subject.getPermissionVisibility();
          // read item.picture
          subjectPicture = subject.getPicture();
          // read item.permission
          subjectPermission = subject.getPermission();
          // read item.author
          subjectAuthor = subject.getAuthor();
          // read item.permissionColor
          subjectPermissionColor = subject.getPermissionColor();
          // read item.title
          subjectTitle = subject.getTitle();
          // read item.total
          subjectTotal = subject.getTotal();
        }


        // read "主播: " + item.author
        subjectAuthorText = "主播: " + subjectAuthor;
        // read item.total + "条音频"
        subjectTotalText = subjectTotal + "条音频";


        // Example: author "Ann" has length 3, so hasAuthor is true and the author line is VISIBLE.
        // A null or empty author keeps the length at 0 and gives GONE, which also hides the label
        // text that Java concatenation built around null.
        if (subjectAuthor != null) {
          // read item.author.length()
          subjectAuthorLength = subjectAuthor.length();
        }


        // read item.author.length() > 0
        hasAuthor = (subjectAuthorLength) > (0);
        dirtyFlags |= (hasAuthor) ? 0x20L : 0x10L;


        // read item.author.length() > 0 ? View.VISIBLE : View.GONE
        subjectAuthorVisibility = (hasAuthor) ? (View.VISIBLE) : (View.GONE);
    }
    // Theme colors are recomputed when the theme, the view model or a full refresh is dirty.
    if ((dirtyFlags & 0xdL) != 0) {



        if (viewModel != null) {
          // read viewModel.theme
          viewModelTheme = viewModel.getTheme();
        }
        // Registers the current theme LiveData as local field 0, replacing any earlier one, so
        // that later changes reach onThemeChanged.
        updateLiveDataRegistration(0, viewModelTheme);


        if (viewModelTheme != null) {
          // read viewModel.theme.themeColors
          viewModelThemeValue = (ThemeColors) viewModelTheme.getValue();
        }


        // With no theme colors, every color stays 0.
        if (viewModelThemeValue != null) {
          // read viewModel.theme.themeColors.pickColor(#1A000820,#14F1F3FA)
          cardColor = viewModelThemeValue.pickColor("#1A000820", "#14F1F3FA");
          // read viewModel.theme.themeColors.pickColor(#FFFFFFFF,#FFF6F6F6)
          permissionTextColor = viewModelThemeValue.pickColor("#FFFFFFFF", "#FFF6F6F6");
          // read viewModel.theme.themeColors.pickColor(#FF181818,#FFE0E0E0)
          titleColor = viewModelThemeValue.pickColor("#FF181818", "#FFE0E0E0");
          // read viewModel.theme.themeColors.pickColor(#FF666666,#FF9F9F9F)
          summaryColor = viewModelThemeValue.pickColor("#FF666666", "#FF9F9F9F");
          // read viewModel.theme.themeColors.pickColor(FF999999,FF747474)
          countColor = viewModelThemeValue.pickColor("FF999999", "FF747474");
        }
    }
    if ((dirtyFlags & 0xaL) != 0) {

      // Example: total "12" is shown as 12 followed by the fixed suffix.
      TextViewBindingAdapter.setText(this.countView, subjectTotalText);
      TextViewBindingAdapter.setText(this.authorView, subjectAuthorText);
      this.authorView.setVisibility(subjectAuthorVisibility);
      // The hook receives the same view and visibility that were just applied.
      VdsAgent.onSetViewVisibility(this.authorView, subjectAuthorVisibility);
      // list_default is passed as the fourth argument, and a null picture URL is passed through
      // unchanged.
      BindingAdaptersKt.loadImage(this.pictureView, subjectPicture, null, AppCompatResources.getDrawable(this.pictureView.getContext(), CommonDrawableIds.list_default), null, null);
      TextViewBindingAdapter.setText(this.summaryView, subjectSummary);
      TextViewBindingAdapter.setText(this.titleView, subjectTitle);
      // The badge background comes from the subject's own color, while its text color comes from
      // the theme in the block below.
      ViewBindingAdapter.setBackground(this.permissionView, Converters.convertColorToDrawable(subjectPermissionColor));
      TextViewBindingAdapter.setText(this.permissionView, subjectPermission);
      this.permissionView.setVisibility(subjectPermissionVisibility);
      VdsAgent.onSetViewVisibility(this.permissionView, subjectPermissionVisibility);
    }
    if ((dirtyFlags & 0xdL) != 0) {

      this.countView.setTextColor(countColor);
      // The author text uses the same color as the count.
      this.authorView.setTextColor(countColor);
      ViewBindingAdapter.setBackground(this.cardView, Converters.convertColorToDrawable(cardColor));
      this.summaryView.setTextColor(summaryColor);
      this.titleView.setTextColor(titleColor);
      this.permissionView.setTextColor(permissionTextColor);
    }
  }
}
