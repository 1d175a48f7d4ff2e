/*
 * Abstract data binding base for a settings screen layout. It holds header and footer constraint
 * layouts, a nested scroll view, a recycler view, top and bottom relative layouts, a content
 * frame, several images and a version label, plus bindable SettingFragment and SettingViewModel
 * fields. The constructor forwards the binding component, root and local field count to
 * ViewDataBinding and stores the fourteen views. Subclasses implement the two setters.
 */
package app.databinding2;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class SettingFragmentBinding extends ViewDataBinding {
    @NonNull
    public final ImageView backImage;
    @NonNull
    public final ImageView shareImage;
    @Bindable
    public com.zenmenix.android.component_mine.setting.SettingFragment settingFragment;
    @Bindable
    public app.mine.operation2.SettingViewModel viewModel;

    @NonNull
    public final ImageView arrowImage;
    @NonNull
    public final ImageView checkImage;
    @NonNull
    public final ConstraintLayout footerLayout;
    @NonNull
    public final ConstraintLayout headerLayout;
    @NonNull
    public final ImageView avatarImage;
    @NonNull
    public final RelativeLayout bottomRelative;
    @NonNull
    public final FrameLayout contentFrame;
    @NonNull
    public final ImageView logoImage;
    @NonNull
    public final NestedScrollView scrollView;
    @NonNull
    public final RecyclerView recyclerView;
    @NonNull
    public final RelativeLayout topRelative;
    @NonNull
    public final TextView versionText;

    /**
     * Parameters follow a fixed order unlike the field declarations, starting with arrowImage and
     * checkImage and ending with shareImage and versionText. A subclass must pass its mapped views
     * in exactly this sequence, or fields of the same type, such as the five ImageViews, silently
     * end up holding each other's views.
     */
    public SettingFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount
        , ImageView arrowImage
        , ImageView checkImage
        , ConstraintLayout footerLayout
        , RecyclerView recyclerView
        , RelativeLayout bottomRelative
        , RelativeLayout topRelative
        , NestedScrollView scrollView
        , FrameLayout contentFrame
        , ImageView avatarImage
        , ConstraintLayout headerLayout
        , ImageView logoImage
        , ImageView backImage
        , ImageView shareImage
        , TextView versionText
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.arrowImage = arrowImage;
        this.checkImage = checkImage;
        this.footerLayout = footerLayout;
        this.recyclerView = recyclerView;
        this.bottomRelative = bottomRelative;
        this.topRelative = topRelative;
        this.scrollView = scrollView;
        this.contentFrame = contentFrame;
        this.avatarImage = avatarImage;
        this.headerLayout = headerLayout;
        this.logoImage = logoImage;
        this.backImage = backImage;
        this.shareImage = shareImage;
        this.versionText = versionText;
    }


    /**
     * Implementations receive the hosting SettingFragment, which the annotation allows to be null.
     */
    public abstract void setSettingFragment(@Nullable com.zenmenix.android.component_mine.setting.SettingFragment SettingFragment);

    /**
     * Implementations receive the SettingViewModel, which the annotation allows to be null.
     */
    public abstract void setViewModel(@Nullable app.mine.operation2.SettingViewModel ViewModel);
}
