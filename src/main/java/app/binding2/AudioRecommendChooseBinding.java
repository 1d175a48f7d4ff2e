/*
 * Declares the views and bindable variables for the layout LayoutIds.audioRecommendChoose. It
 * holds four view references fixed at construction, plus a model and a fragment that subclasses
 * store through the abstract setters. The static inflate methods inflate that layout and cast the
 * binding the data binding library creates for it to this type.
 */
package app.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.zenmenix.android.component_fm.playlist.add.AudioRecommendChooseFragment;

import app.generated2.FmViewModel;
import app.generated2.LayoutIds;

public abstract class AudioRecommendChooseBinding extends ViewDataBinding  {
    
    @NonNull
    public final ImageView icon;
    @NonNull
    public final ConstraintLayout firstLayout;
    @NonNull
    public final ConstraintLayout secondLayout;
    @NonNull
    public final TextView titleView;
    @Bindable
    public FmViewModel mModel;
    @Bindable
    public AudioRecommendChooseFragment mFragment;
    
    /**
     * Stores the view arguments as given and passes localFieldCount to ViewDataBinding, which
     * sizes the subclass's observable slots.
     */
    public AudioRecommendChooseBinding(Object bindingComponent, View root, int localFieldCount
        , ImageView icon, ConstraintLayout firstLayout, ConstraintLayout secondLayout, TextView titleView) {
        super(bindingComponent, root, localFieldCount);
        this.icon = icon;
        this.firstLayout = firstLayout;
        this.secondLayout = secondLayout;
        this.titleView = titleView;
    }

    public abstract void setModel(@Nullable FmViewModel Model) ;public abstract void setFragment(@Nullable AudioRecommendChooseFragment Fragment) ;

    /**
     * Behaves like the four-argument overload, using DataBindingUtil.getDefaultComponent() as the
     * component.
     */
    @NonNull
    public static AudioRecommendChooseBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
}
    /**
     * The cast requires that the layout resource is bound to a subclass of this type; any other
     * binding class throws ClassCastException.
     */
    @Deprecated
    @NonNull
    public static AudioRecommendChooseBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot,  @Nullable Object component) {
        return (AudioRecommendChooseBinding)ViewDataBinding.inflateInternal(inflater, LayoutIds.audioRecommendChoose
        , root, attachToRoot, component);
    }
};
