/*
 * Abstract base for the share sheet binding: it holds the three views and the two bindable
 * variables that the generated subclass reads. It also declares the setters the subclass
 * implements to store a value and schedule a rebind.
 */
package share.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.zenmenix.android.component_share.ShareDialog;

import app.share.SharePanelViewModel;

public abstract class ShareDialogBinding extends ViewDataBinding {

    @Bindable
    public SharePanelViewModel shareViewModel;

    @Bindable
    public ShareDialog shareDialog;

    @NonNull
    public final TextView cancelText;

    @NonNull
    public final View divider;

    @NonNull
    public final RecyclerView platformList;

    /**
     * fieldCount is passed through to ViewDataBinding, which uses it to size its table of observed
     * fields.
     */
    public ShareDialogBinding(Object component, View root, int fieldCount, TextView cancelText, View divider, RecyclerView platformList) {
        super(component, root, fieldCount);
        this.cancelText = cancelText;
        this.divider = divider;
        this.platformList = platformList;
    }

    public abstract void setShareDialog(@Nullable ShareDialog shareDialog);

    public abstract void setShareViewModel(@Nullable SharePanelViewModel sharePanelViewModel);
}
