/*
 * Declares a recommend-section binding with an icon image, a picture image, a title and a
 * RecyclerView, plus bindable DorbeVikRecommendInfo and recommend view model variables. The
 * constructor forwards the framework arguments to ViewDataBinding and keeps the four views as
 * final fields. A concrete subclass implements the two abstract setters.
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

public abstract class RecommendBinding extends ViewDataBinding {
    @NonNull
    public final ImageView iconView;
    @NonNull
    public final ImageView pictureView;
    @NonNull
    public final TextView titleView;
    @NonNull
    public final RecyclerView recyclerView;

    @Bindable
    public DorbeVikRecommendInfo mRecommendInfo;
    @Bindable
    public DorbevikRecommendViewModel mViewModel;

    public RecommendBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView iconView, ImageView pictureView, TextView titleView, RecyclerView recyclerView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.iconView = iconView;
        this.pictureView = pictureView;
        this.titleView = titleView;
        this.recyclerView = recyclerView;
    }

    public abstract void setRecommendInfo(@Nullable DorbeVikRecommendInfo dorbevikRecommendInfo);

    public abstract void setViewModel(@Nullable DorbevikRecommendViewModel viewModel);
}
