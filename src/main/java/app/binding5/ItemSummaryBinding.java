/*
 * Declares the base binding for a summary item. It holds a container, an image and a label passed
 * in by a subclass constructor, plus a bindable ThemeState model and content string whose setters
 * a subclass implements.
 */
package app.binding5;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import theme.ThemeState;

public abstract class ItemSummaryBinding extends ViewDataBinding {

    @Bindable
    public ThemeState mModel;
    @Bindable
    public String mContent;

    @NonNull
    public final ConstraintLayout container;
    @NonNull
    public final ImageView image;
    @NonNull
    public final TextView label;

    public ItemSummaryBinding(Object bindingComponent,
                              View root, int localFieldCount,
                              ConstraintLayout container,
                              ImageView image,
                              TextView label) {
        // localFieldCount is the number of observable slots the subclass will register; it is
        // passed straight to ViewDataBinding.
        super(bindingComponent, root, localFieldCount);
        this.container = container;
        this.image = image;
        this.label = label;
    }

    public abstract void setContent(@Nullable String content);

    public abstract void setModel(@Nullable ThemeState model);
}
