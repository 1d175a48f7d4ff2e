package app.databinding2;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.zenmenix.android.component_mine.operation.OperationItemInfo;
import com.zenmenix.android.component_mine.setting.SettingFragment;

import app.mine.operation2.SettingViewModel;

/**
 * Abstract base for an operation item binding. It holds the three bindable variables and seven
 * views, and a subclass supplies the setters and the binding work. mSettingFragment has no
 * abstract setter declared here.
 */
public abstract class OperationItemBinding3 extends ViewDataBinding {

    // variables
    @Bindable
    public @Nullable OperationItemInfo mOperationItem;
    @Bindable
    public @Nullable SettingViewModel mViewModel;
    @Bindable
    public @Nullable SettingFragment mSettingFragment;
    /**
     * Used only by <code>Data Binding</code> framework.
     * <p>
     * <b>This API is not intended to be called by clients.</b>
     * </p>
     *
     * @param bindingComponent The bindings for binding expressions and listeners and
     *                         access to binding adapters. Defined in the data binding xml
     *                         layout file.
     * @param root The view that the ViewDataBinding is associated with.
     * @param localFieldCount The number of fields ViewDataBinding should reserve
     *                        space for local variables specific to the subclass.
     * @param startIcon startIcon
     * @param endIcon endIcon
     * @param titleView titleView
     * @param subtitleView subtitleView
     * @param badgeIcon badgeIcon
     * @param chevronIcon chevronIcon
     * @param valueView valueView
     */
    public OperationItemBinding3(Object bindingComponent, View root, int localFieldCount
        , android.widget.ImageView startIcon
        , android.widget.ImageView endIcon
        , android.widget.TextView titleView
        , android.widget.TextView subtitleView
        , android.widget.ImageView badgeIcon
        , android.widget.ImageView chevronIcon
        , android.widget.TextView valueView
    ) {
        // The subclass passes as localFieldCount the number of observed fields it registers. The
        // views must arrive in parameter order, because each is stored in the field of the same
        // name and these fields are final.
        super(bindingComponent, root, localFieldCount);
        this.startIcon = startIcon;
        this.endIcon = endIcon;
        this.titleView = titleView;
        this.subtitleView = subtitleView;
        this.badgeIcon = badgeIcon;
        this.chevronIcon = chevronIcon;
        this.valueView = valueView;
    }
    public abstract void setOperationItem(@Nullable OperationItemInfo OperationItem);
    public abstract void setViewModel(@Nullable SettingViewModel ViewModel);

    // views
    @NonNull
    public final android.widget.ImageView startIcon;
    @NonNull
    public final android.widget.ImageView endIcon;
    @NonNull
    public final android.widget.TextView titleView;
    @NonNull
    public final android.widget.TextView subtitleView;
    @NonNull
    public final android.widget.ImageView badgeIcon;
    @NonNull
    public final android.widget.ImageView chevronIcon;
    @NonNull
    public final android.widget.TextView valueView;
}
