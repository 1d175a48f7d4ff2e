/*
 * Declares what the fragment layout's binding exposes: two bindable variables, a view model and
 * the fragment that receives clicks, plus seven view references that subclasses pass in through
 * the constructor. Callers change the variables through the two abstract setters, whose
 * implementations mark state dirty and schedule a rebind.
 */
package message.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public abstract class InteractMessageFragmentBinding extends ViewDataBinding {
    // variables
    @androidx.databinding.Bindable
    public app.message.interact.InteractMessageViewModel viewModel;
    @androidx.databinding.Bindable
    public com.zenmenix.android.component_message.interact.InteractMessageFragment fragment;
    // views
    @NonNull
    public final com.scwang.smart.refresh.footer.ClassicsFooter footerView;
    @NonNull
    public final com.scwang.smart.refresh.layout.SmartRefreshLayout refreshLayout;
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView recyclerView;
    @NonNull
    public final android.widget.RelativeLayout contentLayout;
    @NonNull
    public final android.widget.FrameLayout frameContainer;
    @NonNull
    public final android.widget.TextView replyView;
    @NonNull
    public final android.widget.TextView likeView;

    /**
     * _localFieldCount tells the base class how many observable slots the subclass registers; the
     * subclass shown passes 7. Each view argument is stored in its final field in declaration
     * order and is never replaced afterwards.
     */
    public InteractMessageFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount
        , com.scwang.smart.refresh.footer.ClassicsFooter footerView
        , com.scwang.smart.refresh.layout.SmartRefreshLayout refreshLayout
        , androidx.recyclerview.widget.RecyclerView recyclerView
        , android.widget.RelativeLayout contentLayout
        , android.widget.FrameLayout frameContainer
        , android.widget.TextView replyView
        , android.widget.TextView likeView
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.footerView = footerView;
        this.refreshLayout = refreshLayout;
        this.recyclerView = recyclerView;
        this.contentLayout = contentLayout;
        this.frameContainer = frameContainer;
        this.replyView = replyView;
        this.likeView = likeView;
    }
    public abstract void setViewModel(@Nullable app.message.interact.InteractMessageViewModel viewModel);
    public abstract void setFragment(@Nullable com.zenmenix.android.component_message.interact.InteractMessageFragment fragment);
}
