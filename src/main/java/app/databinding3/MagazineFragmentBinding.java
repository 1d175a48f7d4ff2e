/*
 * Holds typed references to the views of a magazine screen layout, plus two bindable variables, a
 * fragment and a view model, that the layout can read. The views arrive through the constructor
 * and stay fixed for the life of the binding. The two variables are set later through abstract
 * setters that a concrete subclass implements. The root view, binding component and local field
 * count go straight to ViewDataBinding.
 */
package app.databinding3;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import app.magazine.MagazineViewModel;
import com.zenmenix.android.component_download.magazine.MagazineFragment;
import com.zenmenix.android.lib_core.recyclerview.RecyclerViewExtend;

public abstract class MagazineFragmentBinding extends ViewDataBinding {
    @NonNull
    public final TextView dateText;
    @NonNull
    public final View dividerView;
    @NonNull
    public final ConstraintLayout footerLayout;
    @NonNull
    public final ConstraintLayout headerLayout;
    @NonNull
    public final ConstraintLayout contentLayout;
    @NonNull
    public final ImageView coverImage;
    @NonNull
    public final RelativeLayout emptyLayout;

    @Bindable
    public MagazineFragment mMagazineFragment;

    @Bindable
    public MagazineViewModel mMagazineViewModel;
    @NonNull
    public final TextView nameText;
    @NonNull
    public final RecyclerViewExtend pageList;
    @NonNull
    public final TextView pageNumberText;
    @NonNull
    public final TextView priceText;
    @NonNull
    public final View shadowView;
    @NonNull
    public final TextView subtitleText;
    @NonNull
    public final TextView tipText;
    @NonNull
    public final TextView titleText;
    @NonNull
    public final LinearLayout toolbarLayout;

    /**
     * The views are taken in a different order from the field declarations, so callers must follow
     * this parameter order. For example, the second view argument is titleText and the sixth is
     * subtitleText.
     */
    public MagazineFragmentBinding(Object bindingComponent, View root, int localFieldCount, View dividerView, TextView titleText, ConstraintLayout headerLayout,ConstraintLayout contentLayout, ConstraintLayout footerLayout, TextView subtitleText, ImageView coverImage, RecyclerViewExtend pageList, LinearLayout toolbarLayout, RelativeLayout emptyLayout, TextView pageNumberText, TextView dateText, TextView priceText, TextView nameText, TextView tipText, View shadowView) {
        super(bindingComponent, root, localFieldCount);
        this.dividerView = dividerView;
        this.titleText = titleText;
        this.headerLayout = headerLayout;
        this.contentLayout = contentLayout;
        this.footerLayout = footerLayout;
        this.subtitleText = subtitleText;
        this.coverImage = coverImage;
        this.pageList = pageList;
        this.toolbarLayout = toolbarLayout;
        this.emptyLayout = emptyLayout;
        this.pageNumberText = pageNumberText;
        this.dateText = dateText;
        this.priceText = priceText;
        this.nameText = nameText;
        this.tipText = tipText;
        this.shadowView = shadowView;
    }

    /**
     * This is abstract, so the subclass decides how the fragment is stored and passed on to the
     * layout.
     */
    public abstract void setMagazineFragment(@Nullable MagazineFragment fragment);

    public abstract void setMagazineViewModel(@Nullable MagazineViewModel magazineViewModel);
}
