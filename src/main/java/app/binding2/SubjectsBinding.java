/*
 * Declares the binding type for the subjects screen layout: a back icon, tab layout, root layout
 * and ViewPager2, plus bindable viewModel and fragment variables whose setters a subclass
 * implements. Instances come from inflate, which asks the data binding runtime to inflate
 * LayoutIds.subjects and return the binding mapped to it.
 */
package app.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;

import app.generated2.LayoutIds;
import app.presenter.SubjectListViewModel;

public abstract class SubjectsBinding extends androidx.databinding.ViewDataBinding {

    @Bindable
    public SubjectListViewModel viewModel;
    public abstract void setViewModel(@Nullable SubjectListViewModel viewModel);

    @NonNull
    public final android.widget.ImageView backIcon;
    @NonNull
    public final com.google.android.material.tabs.TabLayout tabLayout;
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
    @NonNull
    public final androidx.viewpager2.widget.ViewPager2 viewPager;


    @Bindable
    public com.zenmenix.android.component_fm.home.subjects.SubjectsFragment fragment;
    public abstract void setFragment(@Nullable com.zenmenix.android.component_fm.home.subjects.SubjectsFragment fragment);

    /**
     * Stores the views exactly as passed; _localFieldCount is the number of observed data slots
     * the subclass uses.
     */
    public SubjectsBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.ImageView backIcon , com.google.android.material.tabs.TabLayout tabLayout , androidx.constraintlayout.widget.ConstraintLayout rootLayout , androidx.viewpager2.widget.ViewPager2 viewPager
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.backIcon = backIcon;
        this.tabLayout = tabLayout;
        this.rootLayout = rootLayout;
        this.viewPager = viewPager;
    }

    @NonNull
    public static SubjectsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // The default DataBindingComponent is null unless one was installed through
        // DataBindingUtil.
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static SubjectsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        // attachToRoot decides whether the inflated view is added to root; the cast throws
        // ClassCastException if LayoutIds.subjects maps to another binding class.
        return ((SubjectsBinding)androidx.databinding.ViewDataBinding.inflateInternal(inflater, LayoutIds.subjects, root, attachToRoot, bindingComponent));
    }


}
