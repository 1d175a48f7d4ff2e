/*
 * Holds the five views of a footer layout: a container, a divider, an indicator, and title and
 * subtitle texts. FooterBindingImpl maps them from the inflated layout; no variables are declared.
 */
package app.binding5;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

public abstract class FooterBinding extends ViewDataBinding {
    @NonNull
    public final View divider;
    @NonNull
    public final ConstraintLayout container;
    @NonNull
    public final View indicator;
    @NonNull
    public final TextView titleText;
    @NonNull
    public final TextView subtitleText;

    /**
     * Receives views that the subclass has already located; nothing here binds data into them.
     */
    public FooterBinding(Object _bindingComponent, View _root, int _localFieldCount, View divider, ConstraintLayout container, View indicator, TextView titleText, TextView subtitleText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.divider = divider;
        this.container = container;
        this.indicator = indicator;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
    }
}
