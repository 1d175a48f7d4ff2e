/*
 * Holds the header views of a recommend module and the RecyclerView for its products, plus two
 * bindable variables set through abstract setters. The constructor hands the root to
 * ViewDataBinding, then stores each view once in a final field.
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
import model.BaseViewModel;

/**
 * Views and variables of a recommend module with a horizontally scrolled product list
 * (component_mine_dorbevik_image_text_card_layout).
 */
public abstract class ScrollProductBinding extends ViewDataBinding {
    @NonNull
    public final ImageView iconImage;
    @NonNull
    public final TextView titleText;
    @NonNull
    public final RecyclerView recyclerView;

    @Bindable
    protected DorbeVikRecommendInfo mInfo;
    @Bindable
    protected BaseViewModel mViewModel;

    protected ScrollProductBinding(Object bindingComponent, View root, int localFieldCount, ImageView iconImage,
            TextView titleText, RecyclerView recyclerView) {
        super(bindingComponent, root, localFieldCount);
        this.iconImage = iconImage;
        this.titleText = titleText;
        this.recyclerView = recyclerView;
    }

    public abstract void setInfo(@Nullable DorbeVikRecommendInfo info);

    public abstract void setViewModel(@Nullable MineTabViewModel viewModel);
}
