/*
 * Abstract data binding base that keeps an arrow image, a share image, a name label and a recycler
 * view, plus two bindable variables: a DorbeVikRecommendInfo and a MineTabViewModel. The
 * constructor hands the binding component, root and local field count to ViewDataBinding and
 * stores the views, while concrete subclasses supply both setters.
 */
package app.databinding2;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class DorbeVikRecommendBaseBinding extends ViewDataBinding {
    @NonNull
    public final ImageView arrowImage;
    @NonNull
    public final ImageView shareImage;
    @Bindable
    public com.zenmenix.android.component_mine.dorbevik.info.DorbeVikRecommendInfo info;
    @Bindable
    public lannoto.MineTabViewModel viewModel;

    @NonNull
    public final RecyclerView recyclerView;
    @NonNull
    public final TextView nameText;

    /**
     * Views arrive in the order arrow, share, name, recycler rather than field order, so a
     * subclass must pass its mapped views in exactly this sequence.
     */
    public DorbeVikRecommendBaseBinding(Object _bindingComponent, View _root, int _localFieldCount
        , ImageView arrowImage
        , ImageView shareImage2
        , TextView nameText
        , RecyclerView recyclerView
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.arrowImage = arrowImage;
        this.shareImage = shareImage2;
        this.nameText = nameText;
        this.recyclerView = recyclerView;
    }


    public abstract void setInfo(@Nullable com.zenmenix.android.component_mine.dorbevik.info.DorbeVikRecommendInfo Info);

    public abstract void setViewModel(@Nullable lannoto.MineTabViewModel ViewModel);
}
