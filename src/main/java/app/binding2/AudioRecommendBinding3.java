/*
 * Abstract binding layer over VerticalListBinding that keeps a recycler view plus title and count
 * text views. It also declares a bindable fragment and view model whose setters a subclass
 * implements.
 */
package app.binding2;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.audio.AudioRecommendViewModel;
import com.zenmenix.android.component_fm.control.AudioRecommendFragment;

public abstract class AudioRecommendBinding3 extends VerticalListBinding{

    @NonNull
    public final RecyclerView recyclerView;
    @NonNull
    public final TextView titleView;
    @NonNull
    public final TextView countView;

    @Bindable
    public AudioRecommendFragment fragment;
    @Bindable
    public AudioRecommendViewModel model;

    public AudioRecommendBinding3(Object _bindingComponent, View _root, int _localFieldCount
        , RecyclerView recyclerView
        , TextView titleView
        , TextView countView
    ) {
        // The three views are kept as final fields exactly as passed, after the base constructor
        // receives the component, root and observed-field count.
        super(_bindingComponent, _root, _localFieldCount);
        this.recyclerView = recyclerView;
        this.titleView = titleView;
        this.countView = countView;
    }

    public abstract void setFragment(@Nullable AudioRecommendFragment fragment);

    public abstract void setModel(@Nullable AudioRecommendViewModel model);

}
