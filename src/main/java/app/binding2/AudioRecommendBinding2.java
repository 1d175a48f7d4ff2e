/*
 * Abstract data-binding holder for the recommendation layout, which embeds two included
 * VerticalListBinding layouts exposed as recommendInclude1 and recommendInclude2. A subclass
 * implements the setters for the bindable view model and fragment and passes both to the includes
 * when it rebinds.
 */
package app.binding2;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import app.audio.AudioRecommendViewModel;
import com.zenmenix.android.component_fm.control.AudioRecommendFragment;

public abstract class AudioRecommendBinding2 extends ViewDataBinding {

    @Bindable
    public AudioRecommendViewModel viewModel;

    @Bindable
    public AudioRecommendFragment recommendFragment;

    @NonNull
    public final VerticalListBinding recommendInclude1;

    @NonNull
    public final VerticalListBinding recommendInclude2;

    /**
     * The two included bindings are stored as given, and the subclass supplies them from its
     * mapped bindings.
     */
    public AudioRecommendBinding2(Object _bindingComponent, View _root,
                                     int _localFieldCount, VerticalListBinding recommendInclude1
            ,
                                     VerticalListBinding recommendInclude2) {
        super(_bindingComponent, _root, _localFieldCount);
        this.recommendInclude1 = recommendInclude1;
        this.recommendInclude2 = recommendInclude2;
    }

    public abstract void setRecommendViewModel(@Nullable AudioRecommendViewModel recommendViewModel);

    public abstract void setRecommendFragment(@Nullable AudioRecommendFragment recommendFragment);

}
