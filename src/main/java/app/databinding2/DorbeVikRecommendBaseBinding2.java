/*
 * Abstract data binding for recommend-section layouts. It keeps four view references and two
 * bindable variables, a recommend info and a tab view model. Each subclass finds the views in its
 * layout, hands them to this constructor, and implements the two setters.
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

public abstract class DorbeVikRecommendBaseBinding2 extends ViewDataBinding {

    @NonNull
    public final ImageView iconView;

    @NonNull
    public final ImageView arrowView;

    @NonNull
    public final TextView titleView;

    @NonNull
    public final RecyclerView recyclerView;
    @Bindable
    public DorbeVikRecommendInfo mRecommendInfo;

    @Bindable
    public MineTabViewModel mViewModel;

    /**
     * The subclass passes the views already cast. The parameter order decides which field gets
     * which view: iconMore is stored as arrowView and titleText as titleView.
     */
    public DorbeVikRecommendBaseBinding2(Object _bindingComponent, View _root, int _localFieldCount, ImageView iconView, ImageView iconMore, TextView titleText, RecyclerView recyclerView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.iconView = iconView;
        this.arrowView = iconMore;
        this.titleView = titleText;
        this.recyclerView = recyclerView;
    }

    public abstract void setRecommendInfo(@Nullable DorbeVikRecommendInfo info);

    public abstract void setViewModel(@Nullable MineTabViewModel viewModel);
}
