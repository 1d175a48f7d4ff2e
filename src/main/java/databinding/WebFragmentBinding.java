/*
 * Abstract binding for a layout with a ConstraintLayout and a FragmentContainerView. It holds a
 * DataWebFragment and an EmptyViewModel as bindable fields and declares abstract setters that the
 * subclass implements.
 */
package databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.FragmentContainerView;

import com.zenmenix.android.component_data.web.DataWebFragment;
import app.alvalio.EmptyViewModel;

public abstract class WebFragmentBinding extends ViewDataBinding {

    /**
     * A FragmentContainerView hosts a fragment; the subclass finds it through its view id rather
     * than a binding tag.
     */
    @NonNull
    public final FragmentContainerView fragmentContainer;
    @NonNull
    public final ConstraintLayout contentLayout;
    @Bindable
    public DataWebFragment mWebFragment;
    @Bindable
    public EmptyViewModel mWebViewModel;

    public WebFragmentBinding(Object bindingComponent, View root, int localFieldCount
        , FragmentContainerView fragmentContainer
        , ConstraintLayout contentLayout
        ) {
        // Both views are stored as given; the subclass chooses which mapped slot feeds each one.
        super(bindingComponent, root, localFieldCount);
        this.fragmentContainer = fragmentContainer;
        this.contentLayout = contentLayout;
    }
    public abstract void setWebFragment(@Nullable DataWebFragment webFragment) ;

    public abstract void setWebViewModel(@Nullable EmptyViewModel webViewModel) ;
}
