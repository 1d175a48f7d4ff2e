/*
 * Binds a product row: the name text and icon image come from the ProductInfo, and the name colour
 * from the view model's theme LiveData. Setters and the theme observer set bits in dirtyFlags (0x1
 * theme changed, 0x2 product, 0x4 view model, 0x8 everything) and request a rebind.
 * executeBindings then reruns only the product part (mask 0xa), the colour part (mask 0xd), or
 * both. An index of 14 switches the icon from the product's icon string to its placeholder
 * drawable.
 */
package databinding;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LiveData;

import adapters.BindingAdaptersKt;
import app.news.viewmodel.DataTabPagerNewsViewModel;
import app.resource.BindingIds;
import app.resource.ViewIds;
import theme.ThemeColors;
import theme.ThemeState;

import com.zenmenix.android.component_data.info.ProductInfo;

public class ProductBinding extends ProductBaseBinding {
  @Nullable
  public static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  public static final SparseIntArray sViewsWithIds = new SparseIntArray();
  static {
    // thumbnail has no binding expression, so it is found by id into slot 3; slots 0 to 2 are the
    // root, icon and name.
    sViewsWithIds.put(ViewIds.thumbnail, 3);
  }

  // views
  @NonNull
  public final RelativeLayout rootLayout;
  @NonNull
  public final TextView nameView;

  public long dirtyFlags = -1;
  public ProductBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
  }
  public ProductBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 1
        , (ImageView) bindings[3]
        , (ImageView) bindings[1]
        );

    this.rootLayout = (RelativeLayout) bindings[0];
    this.rootLayout.setTag(null);
    this.nameView = (TextView) bindings[2];
    this.nameView.setTag(null);
    this.icon.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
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
    if (BindingIds.product == variableId) {
      setProduct((ProductInfo) variable);
    }
    else if (BindingIds.viewModel == variableId) {
      setViewModel((DataTabPagerNewsViewModel) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setProduct(@Nullable ProductInfo Product) {
    this.mProduct = Product;
    synchronized(this) {
      // 0x2 is in mask 0xa only, so a new product rebinds the name and icon but not the colour.
      dirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(BindingIds.product);
    super.requestRebind();
  }
  @Override
  public void setViewModel(@Nullable DataTabPagerNewsViewModel ViewModel) {
    this.mViewModel = ViewModel;
    synchronized(this) {
      // 0x4 is in mask 0xd only, so a new view model re-reads the theme colour and leaves the name
      // and icon alone.
      dirtyFlags |= 0x4L;
    }
    notifyPropertyChanged(BindingIds.viewModel);
    super.requestRebind();
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // Local field 0 is the theme LiveData registered in executeBindings; a change with the state
    // field id sets 0x1, which only the colour mask 0xd includes.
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
    // Copy-and-clear under the lock, so changes during this pass set fresh bits and schedule
    // another.
    synchronized(this) {
      dirtyFlags = this.dirtyFlags;
      this.dirtyFlags = 0;
    }
    ProductInfo product = mProduct;
    int nameTextColor = 0;
    Integer productIndex = null;
    boolean productIndex14 = false;
    boolean productIndexNot14 = false;
    String productName = null;
    DataTabPagerNewsViewModel viewModel = mViewModel;
    LiveData viewModelTheme = null;
    ThemeColors androidxLifecycleLiveDataGetValue = null;
    int androidxLifecycleLiveDataGetValueBHEXFFFF181818HEXFFFFE0E0E0 = 0;
    Drawable productPlaceholderDrawable = null;
    String productIcon = null;
    Drawable productPlaceholderDrawableJavaLangObjectNull = null;
    String productIconAppCautionIconPlaceholder = null;

    // A null product or null index unboxes to 0, so productIndexNot14 is true and the icon path is
    // taken, with productIcon left null when the product is null.
    if ((dirtyFlags & 0xaL) != 0) {

        if (product != null) {
          // read product.getIndex()
          productIndex = product.getIndex();
          // read product.getName()
          productName = product.getName();
        }

        // read androidx.databinding.ViewDataBinding.safeUnbox(product.getIndex())
        productIndex14 = (ViewDataBinding.safeUnbox(productIndex)) == (14);
        // read androidx.databinding.ViewDataBinding.safeUnbox(product.getIndex()) != 14
        productIndexNot14 = (ViewDataBinding.safeUnbox(productIndex)) != (14);
      if((dirtyFlags & 0xaL) != 0) {
        if(productIndex14) {
            dirtyFlags |= 0x80L;
        }
        else {
            dirtyFlags |= 0x40L;
        }
      }
      if((dirtyFlags & 0xaL) != 0) {
        if(productIndexNot14) {
                dirtyFlags |= 0x20L;
        }
        else {
                dirtyFlags |= 0x10L;
        }
      }
    }
    if ((dirtyFlags & 0xdL) != 0) {

        if (viewModel != null) {
          // read viewModel.getTheme()
          viewModelTheme = viewModel.getTheme();
        }
        // Registering before reading makes observation follow the current theme LiveData; with a
        // null view model, theme or theme value, nameTextColor stays 0, which is fully
        // transparent.
        updateLiveDataRegistration(0, viewModelTheme);

        if (viewModelTheme != null) {
          // read viewModel.getTheme().getValue()
          androidxLifecycleLiveDataGetValue = (ThemeColors) viewModelTheme.getValue();
        }

        if((androidxLifecycleLiveDataGetValue) != (null)) {
          // read viewModel.getTheme().getValue().resolveColor("#FF181818", "#FFE0E0E0")
          androidxLifecycleLiveDataGetValueBHEXFFFF181818HEXFFFFE0E0E0 = androidxLifecycleLiveDataGetValue.resolveColor("#FF181818", "#FFE0E0E0");
        if ((dirtyFlags & 0xdL) != 0) {
        nameTextColor = androidxLifecycleLiveDataGetValueBHEXFFFF181818HEXFFFFE0E0E0;        }
        }
    }
    // The two flags are exact opposites, so only one getter runs. Example: index 14 reads only
    // getPlaceholderDrawable and passes "" as the image string; index 3 reads only getIcon and
    // passes a null placeholder.
    if ((dirtyFlags & 0xaL) != 0) {

        if (productIndex14) {
            if(product != null) {
                // read product.getPlaceholderDrawable()
                productPlaceholderDrawable = product.getPlaceholderDrawable();
            }
        }
        if (productIndexNot14) {
            if(product != null) {
                // read product.getIcon()
                productIcon = product.getIcon();
            }
        }
    }
    // index 14 shows the placeholder drawable instead of the product icon
    if ((dirtyFlags & 0xaL) != 0) {

        if (productIndex14) {
            // read product.getPlaceholderDrawable()
            productPlaceholderDrawableJavaLangObjectNull = productPlaceholderDrawable;
        }
        else {
            productPlaceholderDrawableJavaLangObjectNull = null;
        }
        if (productIndexNot14) {
            // read product.getIcon()
            productIconAppCautionIconPlaceholder = productIcon;
        }
        else {
            // read ""
            productIconAppCautionIconPlaceholder = "";
        }
    }
    if ((dirtyFlags & 0xaL) != 0) {

        TextViewBindingAdapter.setText(this.nameView, productName);
        // loadImage receives the icon string as its second argument and the placeholder drawable
        // as its fourth; the remaining arguments are null here.
        BindingAdaptersKt.loadImage(this.icon, productIconAppCautionIconPlaceholder, null, productPlaceholderDrawableJavaLangObjectNull, null, null);
    }
    if ((dirtyFlags & 0xdL) != 0) {

        this.nameView.setTextColor(nameTextColor);
    }
  }
}
