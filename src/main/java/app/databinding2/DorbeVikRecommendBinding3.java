/*
 * Holds the views and bindable variables of a recommendation block: an icon image, a title and a
 * RecyclerView, plus view model and info variables that concrete bindings assign through the two
 * abstract setters.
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

public abstract class DorbeVikRecommendBinding3 extends ViewDataBinding {

    @Bindable
    public MineTabViewModel viewModel;
    @Bindable
    public DorbeVikRecommendInfo info;
    @NonNull
    public final ImageView iconImage;
    @NonNull
    public final TextView titleText;
    @NonNull
    public final RecyclerView recyclerView;

    public abstract void setInfo(@Nullable DorbeVikRecommendInfo dorbeVikRecommendInfo);

    public abstract void setViewModel(@Nullable MineTabViewModel tabViewModel);

    /**
     * Stores the three views handed over by a concrete binding's constructor. fieldCount is passed
     * to ViewDataBinding as the number of observable fields the subclass will track.
     */
    public DorbeVikRecommendBinding3(Object bindingComponent, View root, int fieldCount, ImageView iconImage, TextView titleText, RecyclerView recyclerView) {
        super(bindingComponent, root, fieldCount);
        this.iconImage = iconImage;
        this.titleText = titleText;
        this.recyclerView = recyclerView;
    }

}
