/*
 * Declares the base binding for the comment list screen. It keeps the inflated refresh layout,
 * footer, list, containers, text and divider as final fields, plus bindable fragment and view
 * model fields. A subclass passes the views into the constructor and implements the two setters;
 * the getters return whatever those setters stored.
 */
package comment.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

public abstract class FragmentSourceIdCommentBinding extends ViewDataBinding {

    @NonNull
    public final com.scwang.smart.refresh.footer.ClassicsFooter footer;
    @NonNull
    public final com.scwang.smart.refresh.layout.SmartRefreshLayout refreshLayout;
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView recyclerView;
    @NonNull
    public final android.widget.RelativeLayout commentContainer;
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout itemLayout;
    @NonNull
    public final android.widget.FrameLayout emptyContainer;
    @NonNull
    public final android.widget.TextView contentText;
    @NonNull
    public final android.view.View divider;

    @Bindable
    public com.zenmenix.android.component_comment.source.SourceIdCommentFragment mFragment;
    @Bindable
    public app.comment.SourceIdCommentViewModel mViewModel;

    /**
     * _localFieldCount is the number of observable slots the subclass uses. The views are stored
     * as given, with no null checks.
     */
    public FragmentSourceIdCommentBinding(Object _bindingComponent, View _root, int _localFieldCount
        , com.scwang.smart.refresh.footer.ClassicsFooter footer
        , com.scwang.smart.refresh.layout.SmartRefreshLayout refreshLayout
        , androidx.recyclerview.widget.RecyclerView recyclerView
        , android.widget.RelativeLayout commentContainer
        , androidx.constraintlayout.widget.ConstraintLayout itemLayout
        , android.widget.FrameLayout emptyContainer
        , android.widget.TextView contentText
        , android.view.View divider
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.footer = footer;
        this.refreshLayout = refreshLayout;
        this.recyclerView = recyclerView;
        this.commentContainer = commentContainer;
        this.itemLayout = itemLayout;
        this.emptyContainer = emptyContainer;
        this.contentText = contentText;
        this.divider = divider;
    }
    /**
     * Null is allowed; getFragment then returns null until a later call sets a fragment.
     */
    public abstract void setFragment(@Nullable com.zenmenix.android.component_comment.source.SourceIdCommentFragment Fragment);

    @Nullable
    public com.zenmenix.android.component_comment.source.SourceIdCommentFragment getFragment() {
        return mFragment;
    }

    public abstract void setViewModel(@Nullable app.comment.SourceIdCommentViewModel ViewModel);

    @Nullable
    public app.comment.SourceIdCommentViewModel getViewModel() {
        return mViewModel;
    }
}
