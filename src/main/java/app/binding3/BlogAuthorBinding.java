/*
 * Declares the binding for the blog author screen, exposing twelve views: header controls, cover
 * and avatar images, name and count text, a pull-to-refresh layout with its classic footer
 * wrapping a RecyclerView, and a loading container. It also holds three bindable variables: the
 * BlogInfo shown, the BlogAuthorFragment hosting the screen, and the ContentViewModel. Callers
 * obtain an instance through inflate, which inflates Layouts.fragment_blog_author through the data
 * binding library; the concrete binding returned implements the three abstract setters.
 */
package app.binding3;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.zenmenix.android.component_content.content.blog.BlogAuthorFragment;
import com.zenmenix.android.component_content.content.info.BlogInfo;
import com.scwang.smart.refresh.footer.ClassicsFooter;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import app.content.ui.ContentViewModel;
import resources.Layouts;

public abstract class BlogAuthorBinding extends ViewDataBinding {

    @Bindable
    public BlogInfo blogInfo;
    @Bindable
    public BlogAuthorFragment authorFragment;
    @Bindable
    public ContentViewModel viewModel;
    @NonNull
    public final AppCompatImageView backView;
    @NonNull
    public final ImageView coverView;
    @NonNull
    public final RecyclerView recyclerView;
    @NonNull
    public final AppCompatImageView followView;
    @NonNull
    public final AppCompatImageView avatarView;
    @NonNull
    public final ClassicsFooter footer;
    @NonNull
    public final SmartRefreshLayout refreshLayout;
    @NonNull
    public final AppCompatImageView shareView;
    @NonNull
    public final FrameLayout loadingContainer;
    @NonNull
    public final AppCompatTextView nameView;
    @NonNull
    public final AppCompatTextView countView;
    @NonNull
    public final ConstraintLayout rootLayout;

    /**
     * Stores each located view in a final field, so the references stay fixed for the binding's
     * life; _localFieldCount reserves the base class's observable slots.
     */
    public BlogAuthorBinding(Object _bindingComponent, View _root, int _localFieldCount, AppCompatImageView backView, ImageView coverView, RecyclerView recyclerView, AppCompatImageView followView, AppCompatImageView avatarView, ClassicsFooter footer, SmartRefreshLayout refreshLayout, AppCompatImageView shareView, FrameLayout loadingContainer, AppCompatTextView nameView, AppCompatTextView countView, ConstraintLayout rootLayout) {
        super(_bindingComponent, _root, _localFieldCount);
        this.backView = backView;
        this.coverView = coverView;
        this.recyclerView = recyclerView;
        this.followView = followView;
        this.avatarView = avatarView;
        this.footer = footer;
        this.refreshLayout = refreshLayout;
        this.shareView = shareView;
        this.loadingContainer = loadingContainer;
        this.nameView = nameView;
        this.countView = countView;
        this.rootLayout = rootLayout;
    }

    /**
     * Each setter accepts null and is implemented by the concrete binding for this layout.
     */
    public abstract void setBlogInfo(@Nullable BlogInfo blogInfo);

    public abstract void setAuthorFragment(@Nullable BlogAuthorFragment authorFragment);

    public abstract void setViewModel(@Nullable ContentViewModel viewModel);

    @NonNull
    public static BlogAuthorBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static BlogAuthorBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return (BlogAuthorBinding) ViewDataBinding.inflateInternal(inflater, Layouts.fragment_blog_author, root, attachToRoot, component);
    }

}
