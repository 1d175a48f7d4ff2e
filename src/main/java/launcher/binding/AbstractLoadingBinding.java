/*
 * Declares the views and two bindable variables shared by the loading-screen bindings. The
 * constructor receives views that have already been located and keeps them in final fields.
 * Subclasses implement the two setters and the binding pass that reads fragment and viewModel.
 */
package launcher.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.zenmenix.android.component_launcher.loading.LauncherLoadingFragment;

import launcher.loading.LauncherLoadingViewModel;

abstract public class AbstractLoadingBinding extends ViewDataBinding {
    @NonNull
    public final FrameLayout frameLayout;
    @NonNull
    public final View maskView;
    @NonNull
    public final ImageView imageView;
    @NonNull
    public final View actionView;
    @NonNull
    public final TextView titleText;
    @NonNull
    public final ConstraintLayout rootLayout;
    /**
     * This is the only view that may be null, and a caller passes null when its layout has no such
     * view.
     */
    @Nullable
    public final View overlayView;

    public AbstractLoadingBinding(Object _bindingComponent, View _root, int _localFieldCount
        , FrameLayout frameLayout
        , View maskView
        , ImageView imageView
        , View actionView
        , TextView titleText
        , ConstraintLayout rootLayout
        , View overlayView
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.frameLayout = frameLayout;
        this.maskView = maskView;
        this.imageView = imageView;
        this.actionView = actionView;
        this.titleText = titleText;
        this.rootLayout = rootLayout;
        this.overlayView = overlayView;
    }

    /**
     * Each subclass stores the fragment in the field below and decides whether setting it
     * schedules a rebind.
     */
    public abstract void setFragment(@Nullable LauncherLoadingFragment fragment);

    public abstract void setViewModel(@Nullable LauncherLoadingViewModel viewModel);

    /**
     * These are set through the subclass setters and read by their binding passes and click
     * handling.
     */
    @Bindable
    public LauncherLoadingFragment fragment;
    @Bindable
    public LauncherLoadingViewModel viewModel;
}
