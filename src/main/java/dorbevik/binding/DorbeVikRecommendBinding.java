/*
 * Declares the abstract binding for a recommendation block: four view references that are fixed
 * when the binding is built, plus two bindable variables, info and presenter. A concrete subclass
 * resolves the views from the inflated layout and implements both setters. Those setters are how
 * callers change what the views show.
 */
package dorbevik.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.zenmenix.android.component_dorbevik.info.DorbeVikRecommendInfo;

import dorbevik.DorbevikRecommendViewModel;

public abstract class DorbeVikRecommendBinding extends ViewDataBinding {
    @NonNull
    public final ImageView arrowIcon;
    @NonNull
    public final ImageView changeIcon;
    @NonNull
    public final TextView nameText;
    @NonNull
    public final RecyclerView recyclerView;
    @Bindable
    public DorbeVikRecommendInfo info;
    @Bindable
    public DorbevikRecommendViewModel presenter;
    /**
     * The subclass passes in views it has already resolved, so callers reach them through these
     * final fields without searching the view tree.
     */
    public DorbeVikRecommendBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView arrowIcon, ImageView changeIcon, TextView nameText, RecyclerView recyclerView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.arrowIcon = arrowIcon;
        this.changeIcon = changeIcon;
        this.nameText = nameText;
        this.recyclerView = recyclerView;
    }
    /**
     * Each implementation decides whether a new value marks the binding dirty and schedules a
     * rebind.
     */
    public abstract void setInfo(@Nullable DorbeVikRecommendInfo info);
    public abstract void setPresenter(@Nullable DorbevikRecommendViewModel presenter);
}
