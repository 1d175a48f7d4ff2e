/*
 * Declares an abstract binding for a recommendation header made of two images, a name label and a
 * list. The constructor stores the four views once, and subclasses must implement setInfo and
 * setViewModel. Those two setters feed the bindable fields, which the subclass then reads when it
 * redraws the views.
 */
package dorbevik.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

public abstract class DorbeVikRecommendBindingBase extends ViewDataBinding {
    @NonNull
    public final android.widget.ImageView imageLeft;
    @NonNull
    public final android.widget.ImageView imageRight;
    @NonNull
    public final android.widget.TextView nameText;
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView recyclerView;
    // variables
    @Bindable
    public com.zenmenix.android.component_dorbevik.info.DorbeVikRecommendInfo mInfo;
    @Bindable
    public dorbevik.DorbevikRecommendViewModel mViewModel;

    /**
     * The caller decides which inflated view lands in which field, and the order of the arguments
     * must match the fields. DorbeVikRecommendBindingImpl, for example, passes bindings[3] as
     * imageLeft and bindings[2] as imageRight.
     */
    public DorbeVikRecommendBindingBase(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.ImageView imageLeft
        , android.widget.ImageView imageRight
        , android.widget.TextView nameText
        , androidx.recyclerview.widget.RecyclerView recyclerView
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.imageLeft = imageLeft;
        this.imageRight = imageRight;
        this.nameText = nameText;
        this.recyclerView = recyclerView;
    }
    /**
     * Implementations decide whether setting info schedules a redraw. The subclass in this package
     * sets a dirty bit and requests a rebind.
     */
    public abstract void setInfo(@Nullable com.zenmenix.android.component_dorbevik.info.DorbeVikRecommendInfo Info);
    public abstract void setViewModel(@Nullable dorbevik.DorbevikRecommendViewModel ViewModel);
}
