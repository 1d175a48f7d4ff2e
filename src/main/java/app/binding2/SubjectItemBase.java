/*
 * Holds the views of one subject card and the two variables bound to it, the subject and the list
 * view model. The views are fixed at construction. The variables are set through the abstract
 * setters, which a subclass implements, and read back through getters that return the public
 * fields directly. setSubjectInfo and getSubjectInfo give the subject pair a second name.
 */
package app.binding2;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import app.presenter.SubjectListViewModel;
import com.zenmenix.android.component_fm.home.info.SubjectInfo;

/**
 * Binding of one subject card: its views and the subject and view-model variables.
 */
public abstract class SubjectItemBase extends ViewDataBinding {
    @NonNull public final TextView countView;
    @NonNull public final TextView authorView;
    @NonNull public final View cardView;
    @NonNull public final ImageView pictureView;
    @NonNull public final ImageView divider;
    @NonNull public final TextView permissionView;
    @NonNull public final TextView summaryView;
    @NonNull public final TextView titleView;

    /**
     * Both are public and nullable, and the getters return them as they stand, so callers must
     * handle null.
     */
    @Nullable public SubjectInfo subject;
    @Nullable public SubjectListViewModel viewModel;

    protected SubjectItemBase(Object bindingComponent, View root, int localFieldCount,
            TextView countView, TextView authorView, View cardView, ImageView pictureView,
            ImageView divider, TextView permissionView, TextView summaryView, TextView titleView) {
        super(bindingComponent, root, localFieldCount);
        this.countView = countView;
        this.authorView = authorView;
        this.cardView = cardView;
        this.pictureView = pictureView;
        this.divider = divider;
        this.permissionView = permissionView;
        this.summaryView = summaryView;
        this.titleView = titleView;
    }

    public abstract void setSubject(@Nullable SubjectInfo subject);

    public abstract void setViewModel(@Nullable SubjectListViewModel viewModel);

    @Nullable
    public SubjectInfo getSubject() {
        return subject;
    }

    @Nullable
    public SubjectListViewModel getViewModel() {
        return viewModel;
    }

    /** The subject shown, under the name the list adapters give it. */
    public void setSubjectInfo(@Nullable SubjectInfo subjectInfo) {
        // Goes through the abstract setter rather than writing the field, so whatever the subclass
        // does on a subject change also happens under this name.
        setSubject(subjectInfo);
    }

    @Nullable
    public SubjectInfo getSubjectInfo() {
        return subject;
    }
}
