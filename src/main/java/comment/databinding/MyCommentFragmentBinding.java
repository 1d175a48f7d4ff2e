/*
 * Declares the binding for a screen built around a refreshable comment list. It keeps seven views
 * that a concrete subclass passes in, plus two bindable variables: the fragment and the view
 * model. The getters return the stored fields directly. The setters are abstract so the
 * implementing binding can flag the change and request a rebind.
 */
package comment.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.mycomment.CommentViewModel;
import com.zenmenix.android.component_comment.comment.MyCommentFragment;
import com.scwang.smart.refresh.footer.ClassicsFooter;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public abstract class MyCommentFragmentBinding extends ViewDataBinding {

    @Bindable
    public MyCommentFragment mFragment;
    @Bindable
    public CommentViewModel mViewModel;

    /**
     * Each view argument is stored once in its final field, and _localFieldCount tells the base
     * class how many observable slots the subclass will use.
     */
    public MyCommentFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount
            , ClassicsFooter footerView, SmartRefreshLayout refreshLayout, TextView emptyText, RecyclerView commentList, RelativeLayout contentLayout, ConstraintLayout containerLayout, FrameLayout placeholderContainer) {
        super(_bindingComponent, _root, _localFieldCount);
        this.footerView = footerView;
        this.refreshLayout = refreshLayout;
        this.emptyText = emptyText;
        this.commentList = commentList;
        this.contentLayout = contentLayout;
        this.containerLayout = containerLayout;
        this.placeholderContainer = placeholderContainer;
    }

    /**
     * Abstract so the implementing binding decides which dirty bit a new view model marks before
     * rebinding.
     */
    public abstract void setViewModel(@Nullable CommentViewModel ViewModel);

    @Nullable
    public CommentViewModel getViewModel() {
        return mViewModel;
    }
    /**
     * Like setViewModel, the implementation must flag the change itself, since assigning mFragment
     * directly starts no rebind.
     */
    public abstract void setFragment(@Nullable MyCommentFragment Fragment);

    @Nullable
    public MyCommentFragment getFragment() {
        return mFragment;
    }
    @NonNull
    public final ClassicsFooter footerView;
    @NonNull
    public final SmartRefreshLayout refreshLayout;
    @NonNull
    public final TextView emptyText;
    @NonNull
    public final RecyclerView commentList;
    @NonNull
    public final RelativeLayout contentLayout;
    @NonNull
    public final ConstraintLayout containerLayout;
    @NonNull
    public final FrameLayout placeholderContainer;

}
