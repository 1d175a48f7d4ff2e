/*
 * Abstract binding for the message list page: it holds five final views fixed at construction,
 * namely the refresh footer, refresh layout, recycler list, content layout and loading layout, and
 * two @Bindable variables, viewModel and fragment, whose abstract setters the concrete binding
 * implements to mark dirty bits and request a rebind.
 */
package message.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.message.list.MessageViewModel;

import com.zenmenix.android.component_message.message.MessageFragment;
import com.scwang.smart.refresh.footer.ClassicsFooter;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public abstract class MessageFragmentBinding extends ViewDataBinding {
  @NonNull
  public final ClassicsFooter footer;
  @NonNull
  public final SmartRefreshLayout refreshLayout;
  @NonNull
  public final RecyclerView recyclerView;
  @NonNull
  public final RelativeLayout contentLayout;
  @NonNull
  public final FrameLayout loadingLayout;
  /**
   * These fields are public, but assigning them directly skips the dirty bits the setters in
   * MessageFragmentBindingImpl set, so no rebind follows.
   */
  @Bindable
  public MessageViewModel viewModel;

  @Bindable
  public MessageFragment fragment;

  public MessageFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ClassicsFooter footer, SmartRefreshLayout refreshLayout, RecyclerView recyclerView,
      RelativeLayout contentLayout, FrameLayout loadingLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.footer = footer;
    this.refreshLayout = refreshLayout;
    this.recyclerView = recyclerView;
    this.contentLayout = contentLayout;
    this.loadingLayout = loadingLayout;
  }

  public abstract void setViewModel(@Nullable MessageViewModel viewModel);

  public abstract void setFragment(@Nullable MessageFragment fragment);
}
