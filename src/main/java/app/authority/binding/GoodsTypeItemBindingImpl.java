/*
 * Shows one GoodsTypeInfo in a list row: its name goes into nameText, and dividerView's visibility
 * shows whether its userhaveTag equals 1. setGoodsType marks bit 0x2 and requests a rebind.
 * executeBindings reads the item only when bit 0x2 or the full-pass bit 0x4 is set, and then
 * writes both views. The view model variable is stored, but no binding reads it.
 */
package app.authority.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import app.authority.Alignment;
import app.authority.ResId;
import authority.AuthorityViewModel;
import com.zenmenix.android.component_authority.right.service.GoodsTypeInfo;
import com.growingio.android.sdk.autoburry.VdsAgent;

public class GoodsTypeItemBindingImpl extends GoodsTypeItemBinding {

  @Nullable
  public static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  public static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    // iconImage is looked up by id into slot 3; slots 0 to 2 (root layout, divider and name) come
    // from binding tags.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(ResId.iconImage, 3);
  }

  public long mDirtyFlags = -1L;

  /**
   * The root ConstraintLayout is kept only in this subclass and comes from slot 0.
   */
  @NonNull
  public final ConstraintLayout rootLayout;

  public GoodsTypeItemBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
  }

  public GoodsTypeItemBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // Local field count 0 means no observables are registered, so onFieldChange always returns
    // false.
    super(bindingComponent, root, 0, (AppCompatImageView) bindings[3], (View) bindings[2],
        (TextView) bindings[1]);
    this.rootLayout = (ConstraintLayout) bindings[0];
    this.rootLayout.setTag(null);
    this.dividerView.setTag(null);
    this.nameText.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      // Bit 0x4 marks the full pass; together with 0x2 it forms the 0x6 mask in executeBindings.
      mDirtyFlags = 4;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized (this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    boolean variableSet = true;
    if (Alignment.alignEnd == variableId) {
      setViewModel((AuthorityViewModel) variable);
    } else if (Alignment.alignFill == variableId) {
      setGoodsType((GoodsTypeInfo) variable);
    } else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setViewModel(@Nullable AuthorityViewModel viewModel) {
    // Sets no dirty bit, sends no notification and requests no rebind, so changing only the view
    // model leaves the row as it is.
    this.viewModel = viewModel;
  }

  @Override
  public void setGoodsType(@Nullable GoodsTypeInfo goodsType) {
    this.goodsType = goodsType;
    synchronized (this) {
      mDirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(Alignment.alignFill);
    super.requestRebind();
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  public void executeBindings() {
    long dirtyFlags = 0;
    synchronized (this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    GoodsTypeInfo goodsType = this.goodsType;
    int userhaveTagGoodsTypeInfoBooleanTrueJavaLangObjectJavaLangObjectInt1JavaLangObjectJavaLangObjectInt0 =
        0;
    String goodsTypeString = null;
    Integer goodsTypeUserhaveTag = null;
    boolean userhaveTagGoodsTypeInfoBooleanTrue = false;
    boolean goodsTypeUserhaveTagInt1 = false;

    // Example: a userhaveTag of 1 gives VISIBLE; 0, 2 or a null tag (unboxed to 0) gives
    // INVISIBLE, which hides the divider but keeps its space. A null goodsType leaves the name
    // null and the divider invisible.
    if ((dirtyFlags & 0x6L) != 0) {

      if (goodsType != null) {
        // read goodsType.getUserhaveTag()
        goodsTypeUserhaveTag = goodsType.getUserhaveTag();
        // read goodsType.getName()
        goodsTypeString = goodsType.getName();
      }

      // read (goodsType.userhaveTag == 1)
      goodsTypeUserhaveTagInt1 =
          ViewDataBinding.safeUnbox(goodsTypeUserhaveTag) == 1;
      // read (goodsType.userhaveTag == 1) ? true : false
      userhaveTagGoodsTypeInfoBooleanTrue = goodsTypeUserhaveTagInt1;
      if ((dirtyFlags & 0x6L) != 0) {
        if (userhaveTagGoodsTypeInfoBooleanTrue) {
          dirtyFlags |= 0x10L;
        } else {
          dirtyFlags |= 0x8L;
        }
      }

      // read (goodsType.userhaveTag == 1) ? true : false ? VISIBLE : INVISIBLE
      userhaveTagGoodsTypeInfoBooleanTrueJavaLangObjectJavaLangObjectInt1JavaLangObjectJavaLangObjectInt0 =
          userhaveTagGoodsTypeInfoBooleanTrue ? View.VISIBLE : View.INVISIBLE;
    }
    if ((dirtyFlags & 0x6L) != 0) {
      this.dividerView
          .setVisibility(userhaveTagGoodsTypeInfoBooleanTrueJavaLangObjectJavaLangObjectInt1JavaLangObjectJavaLangObjectInt0);
      // VdsAgent.onSetViewVisibility receives the same view and visibility value that was just
      // applied.
      VdsAgent.onSetViewVisibility(this.dividerView,
          userhaveTagGoodsTypeInfoBooleanTrueJavaLangObjectJavaLangObjectInt1JavaLangObjectJavaLangObjectInt0);

      // Set in the same pass as the divider, so the name and the divider always reflect the same
      // GoodsTypeInfo.
      TextViewBindingAdapter.setText(this.nameText, goodsTypeString);
    }
  }
}
