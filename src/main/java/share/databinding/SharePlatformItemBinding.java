/*
 * Abstract base for one share platform item. It holds the item's four views and the two bindable
 * variables, the view model and the platform. It declares their setters, which the subclass
 * implements to record the value and schedule a rebind.
 */
package share.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.zenmenix.android.component_share.SharePlatformEnum;

import app.share.SharePanelViewModel;

public abstract class SharePlatformItemBinding extends ViewDataBinding {

    @Bindable
    public SharePanelViewModel shareViewModel;

    @Bindable
    public SharePlatformEnum platform;

    @NonNull
    public final ImageView icon;

    @NonNull
    public final ConstraintLayout rootLayout;

    @NonNull
    public final TextView nameText;

    @NonNull
    public final TextView labelText;

    /**
     * The views arrive already located from the inflated layout; fieldCount goes to
     * ViewDataBinding to size its table of observed fields.
     */
    public SharePlatformItemBinding(Object component, View root, int fieldCount, ImageView icon, ConstraintLayout rootLayout, TextView
            nameText, TextView labelText) {
        super(component, root, fieldCount);
        this.icon = icon;
        this.rootLayout = rootLayout;
        this.nameText = nameText;
        this.labelText = labelText;
    }

    public abstract void setPlatform(@Nullable SharePlatformEnum sharePlatformVM);

    public abstract void setShareViewModel(@Nullable SharePanelViewModel sharePanelViewModel);
}
