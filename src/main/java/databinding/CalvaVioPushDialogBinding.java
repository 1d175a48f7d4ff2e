/*
 * Abstract base binding for a push dialog layout. It keeps seven view references, passed in by a
 * subclass constructor, and two @Bindable variables: a CalvaVioPushDialog and a ProductInfo. A
 * subclass must implement the setters for both variables. Nothing here reads the variables or
 * touches the views.
 */
package databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

public abstract class CalvaVioPushDialogBinding extends ViewDataBinding {

    @NonNull
    public final android.widget.ImageView iconView;
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
    @NonNull
    public final android.widget.RelativeLayout contentLayout;
    @NonNull
    public final android.widget.TextView titleView;
    @NonNull
    public final android.widget.TextView messageView;
    @NonNull
    public final android.widget.TextView confirmView;
    @NonNull
    public final android.widget.TextView cancelView;
    @Bindable
    public com.zenmenix.android.component_data.calvavio.dialog.CalvaVioPushDialog mDialog;
    @Bindable
    public com.zenmenix.android.component_data.info.ProductInfo mProductInfo;

    public CalvaVioPushDialogBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.ImageView iconView
        , androidx.constraintlayout.widget.ConstraintLayout rootLayout
        , android.widget.RelativeLayout contentLayout
        , android.widget.TextView titleView
        , android.widget.TextView messageView
        , android.widget.TextView confirmView
        , android.widget.TextView cancelView
        ) {
        // _localFieldCount tells the base ViewDataBinding how many observable slots the subclass
        // will register.
        super(_bindingComponent, _root, _localFieldCount);
        this.iconView = iconView;
        this.rootLayout = rootLayout;
        this.contentLayout = contentLayout;
        this.titleView = titleView;
        this.messageView = messageView;
        this.confirmView = confirmView;
        this.cancelView = cancelView;
    }
    /**
     * Whether setting the dialog or the product info marks anything dirty is decided by the
     * subclass implementation.
     */
    public abstract void setDialog(@Nullable com.zenmenix.android.component_data.calvavio.dialog.CalvaVioPushDialog dialog);
    public abstract void setProductInfo(@Nullable com.zenmenix.android.component_data.info.ProductInfo ProductInfo);
}
