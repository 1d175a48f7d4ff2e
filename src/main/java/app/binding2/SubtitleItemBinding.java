/*
 * Base binding for a subtitle row made of a divider view and a title text, bound to a subject-list
 * view model and a title string. A subclass passes the views in and implements both setters, which
 * may receive null.
 */
package app.binding2;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

public abstract class SubtitleItemBinding extends ViewDataBinding {

    // views
    @NonNull
    public final android.view.View divider;
    @NonNull
    public final android.widget.TextView titleText;
    // variables
    @Bindable
    public app.presenter.SubjectListViewModel viewModel;
    /**
     * Plain string field; assigning it directly bypasses whatever notification setTitle performs.
     */
    @Bindable
    public java.lang.String title;

    public SubtitleItemBinding(Object _bindingComponent, View _root, int _localFieldCount
            , android.view.View divider
            , android.widget.TextView titleText
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.divider = divider;
        this.titleText = titleText;
    }

    public abstract void setViewModel(@Nullable app.presenter.SubjectListViewModel ViewModel);

    public abstract void setTitle(@Nullable java.lang.String Title);

}
