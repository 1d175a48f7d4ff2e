/*
 * Declares a purchased-section binding with an image, a title and a RecyclerView, plus bindable
 * DorbeVikPurchasedInfo and purchased view model variables. The constructor forwards the framework
 * arguments to ViewDataBinding and keeps the three views as final fields. A concrete subclass
 * implements the two abstract setters that receive the section data and the view model.
 */
package dorbevik.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.zenmenix.android.component_dorbevik.info.DorbeVikPurchasedInfo;
import dorbevik.DorbevikPurchasedViewModel;

public abstract class PurchasedBinding extends ViewDataBinding {
    @NonNull
    public final ImageView imageView;
    @NonNull
    public final TextView titleView;
    @NonNull
    public final RecyclerView recyclerView;

    @Bindable
    public DorbeVikPurchasedInfo mPurchasedInfo;
    @Bindable
    public DorbevikPurchasedViewModel mViewModel;

    public PurchasedBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView imageView, TextView titleView, RecyclerView recyclerView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.imageView = imageView;
        this.titleView = titleView;
        this.recyclerView = recyclerView;
    }

    public abstract void setPurchasedInfo(@Nullable DorbeVikPurchasedInfo dorbevikPurchasedInfo);

    public abstract void setViewModel(@Nullable DorbevikPurchasedViewModel viewModel);
}
