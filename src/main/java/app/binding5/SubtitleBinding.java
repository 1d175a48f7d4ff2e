/*
 * Holds the subscribe icon and root layout of a subtitle layout together with a bindable subtitle
 * string. The constructor stores both views after ViewDataBinding is set up, and setSubtitle is
 * left abstract for a subclass to store the value and schedule a rebind.
 */
package app.binding5;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

public abstract class SubtitleBinding extends ViewDataBinding {
	 @NonNull
    public final ImageView subscribeIcon;
  @NonNull
    public final ConstraintLayout subtitleRoot;
    public SubtitleBinding(Object _bindingComponent, View _root, int _localFieldCount
        , ImageView subscribeIcon
        , ConstraintLayout subtitleRoot
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.subscribeIcon = subscribeIcon;
        this.subtitleRoot = subtitleRoot;
    }

    public abstract void setSubtitle(@Nullable String _item);
    @Bindable
    public String subtitle;
}
