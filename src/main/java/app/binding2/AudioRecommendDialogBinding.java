/*
 * Declares the binding type for the audio recommend dialog layout: its three views, the fragment
 * and view-model variables, and factory methods that inflate the layout and return its binding.
 */
package app.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.zenmenix.android.component_fm.control.AudioRecommendDialogFragment;

import app.audio.AudioPlaceholderViewModel;
import app.generated2.LayoutIds;

/**
 * Abstract: the concrete class returned by inflateInternal supplies the two setters and the
 * binding logic.
 */
public abstract class AudioRecommendDialogBinding extends ViewDataBinding {

    @NonNull
    public final ImageView imageView;
    @NonNull
    public final RelativeLayout relativeLayout;
    @NonNull
    public final ConstraintLayout rootLayout;
    @Bindable
    public AudioRecommendDialogFragment mFragment;
    @Bindable
    public AudioPlaceholderViewModel mViewModel;

    /**
     * localFieldCount is the number of observable fields the concrete subclass tracks; the three
     * views are stored as passed.
     */
    public AudioRecommendDialogBinding(Object bindingComponent, View root, int localFieldCount, ImageView imageView, RelativeLayout relativeLayout, ConstraintLayout rootLayout) {
        super(bindingComponent, root, localFieldCount);
        this.imageView = imageView;
        this.relativeLayout = relativeLayout;
        this.rootLayout = rootLayout;
    }

    @NonNull
    public static AudioRecommendDialogBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
                                                      boolean attachToRoot) {
        // Uses the application's default DataBindingComponent, which is null if none has been set.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static AudioRecommendDialogBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
                                                      boolean attachToRoot, @Nullable Object component) {
        // The cast holds only when inflateInternal binds LayoutIds.audioRecommendDialog to a
        // subclass of this type.
        return (AudioRecommendDialogBinding) ViewDataBinding.inflateInternal(inflater, LayoutIds.audioRecommendDialog, root, attachToRoot, component);
    }

    public abstract void setFragment(@Nullable AudioRecommendDialogFragment Fragment);
    public abstract void setViewModel(@Nullable AudioPlaceholderViewModel ViewModel);
}
