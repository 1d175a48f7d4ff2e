/*
 * Abstract base for a text row binding. It holds the four views each subclass binds and the
 * bindable item state. Subclasses implement setItemState to store that state and schedule a
 * rebind.
 */
package binding.generated;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

public abstract class ChannelTextBinding extends ViewDataBinding {
    @NonNull
    public final android.widget.TextView titleView;
    @NonNull
    public final android.widget.TextView subtitleView;
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
    @NonNull
    public final android.widget.TextView tagView;

    public abstract void setItemState(@Nullable app.onelogin.OneKeyLoginViewModel ItemState);

    /**
     * Subclasses assign this in setItemState and read it in executeBindings. Writing it directly
     * sets no dirty flag and schedules no rebind.
     */
    @Bindable
    public  app.onelogin.OneKeyLoginViewModel mItemState;

    public ChannelTextBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.TextView titleView
        , android.widget.TextView subtitleView
        , androidx.constraintlayout.widget.ConstraintLayout rootLayout
        , android.widget.TextView tagView) {
        // The local field count tells ViewDataBinding how many observable slots to keep. The views
        // arrive already mapped.
        super(_bindingComponent, _root, _localFieldCount);
        this.titleView = titleView;
        this.subtitleView = subtitleView;
        this.rootLayout = rootLayout;
        this.tagView = tagView;
    }
}
