/*
 * Abstract base for the vertical module binding: it keeps four views found in the layout, assigned
 * once in the constructor, and two bindable fields for the recommend info and the tab view model.
 * Both setters are abstract, so the concrete binding decides how storing each value marks it dirty
 * and triggers a rebind.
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

import com.zenmenix.android.component_mine.dorbevik.info.DorbeVikRecommendInfo;
import lannoto.MineTabViewModel;

public abstract class VerticalModuleBinding extends ViewDataBinding {

    @Bindable
    public DorbeVikRecommendInfo recommendInfo;
    @Bindable
    public MineTabViewModel viewModel;

    @NonNull
    public final ImageView firstImage;
    @NonNull
    public final ImageView secondImage;
    @NonNull
    public final TextView titleText;
    @NonNull
    public final RecyclerView itemsRecycler;

    /**
     * _localFieldCount is passed through to ViewDataBinding, which sizes the observation slots
     * from it.
     */
    public VerticalModuleBinding(Object _bindingComponent, View _root, int _localFieldCount
        , ImageView firstImage
        , ImageView secondImage
        , TextView titleText
        , RecyclerView itemsRecycler
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.firstImage = firstImage;
        this.secondImage = secondImage;
        this.titleText = titleText;
        this.itemsRecycler = itemsRecycler;
    }
    public abstract void setRecommendInfo(@Nullable DorbeVikRecommendInfo recommendInfo);
    public abstract void setViewModel(@Nullable MineTabViewModel viewModel);
}
