/*
 * Declares the base binding for a text card. It holds an icon, three text views and the root
 * RelativeLayout supplied by a subclass, plus a bindable text string whose setter a subclass
 * implements.
 */
package app.binding5;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

public abstract class TextCardBinding extends ViewDataBinding {

    @Bindable
    public String text;

    @NonNull
    public final ImageView icon;

    @NonNull
    public final TextView titleText;

    @NonNull
    public final TextView subtitleText;
    @NonNull
    public final TextView infoText;

    @NonNull
    public final RelativeLayout rootLayout;

    public TextCardBinding(Object bindingComponent, View root,
                           int localFieldCount,
                           ImageView icon,
                           TextView titleText, TextView subtitleText, TextView infoText,
                           RelativeLayout rootLayout

    ) {
        // bindingComponent and localFieldCount go to ViewDataBinding, and the five views are kept
        // exactly as passed.
        super(bindingComponent, root, localFieldCount);
        this.icon = icon;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.infoText = infoText;
        this.rootLayout = rootLayout;
    }

    public abstract void setText(@Nullable String text);
}
