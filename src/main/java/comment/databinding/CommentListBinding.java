/*
 * Abstract binding for a comment list layout that holds eight view references and two bindable
 * variables, a DialogListViewModel and a CommentListDialog. The setters are left to a subclass,
 * while the getters return whatever mViewModel and mDialog hold, null until set.
 */
package comment.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.comment.viewmodel.DialogListViewModel;
import com.zenmenix.android.component_comment.dialog.CommentListDialog;
import com.scwang.smart.refresh.footer.ClassicsFooter;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public abstract class CommentListBinding extends ViewDataBinding {
  @NonNull
  public final TextView titleText;

  @NonNull
  public final ClassicsFooter footerView;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final RelativeLayout emptyView;

  @NonNull
  public final TextView subtitleText;

  @NonNull
  public final View dividerView;

  @Bindable
  public DialogListViewModel mViewModel;

  @Bindable
  public CommentListDialog mDialog;

  /**
   * _localFieldCount is handed to ViewDataBinding to size its observer slots; the view arguments
   * are stored as given.
   */
  public CommentListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView titleText, ClassicsFooter footerView, SmartRefreshLayout refreshLayout,
      ImageView imageView, RecyclerView recyclerView, RelativeLayout emptyView,
      TextView subtitleText, View dividerView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.titleText = titleText;
    this.footerView = footerView;
    this.refreshLayout = refreshLayout;
    this.imageView = imageView;
    this.recyclerView = recyclerView;
    this.emptyView = emptyView;
    this.subtitleText = subtitleText;
    this.dividerView = dividerView;
  }

  /**
   * Declared here so callers can set variables without knowing the concrete subclass.
   */
  public abstract void setViewModel(@Nullable DialogListViewModel viewModel);

  public abstract void setDialog(@Nullable CommentListDialog dialog);

  @Nullable
  public DialogListViewModel getViewModel() {
    return mViewModel;
  }

  @Nullable
  public CommentListDialog getDialog() {
    return mDialog;
  }
}
