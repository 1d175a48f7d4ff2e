/*
 * Abstract binding for the add-column-to-playlist layout. It holds final references to six views
 * of that layout and two bindable variables: an AddColumnToPlayListFragment and an FmViewModel
 * presenter. A concrete subclass stores those variables through the two abstract setters. Callers
 * get an instance from the static inflate methods, which inflate the layout resource and cast the
 * resulting ViewDataBinding to this type.
 */
package app.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.zenmenix.android.component_fm.playlist.add.AddColumnToPlayListFragment;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import app.generated2.FmViewModel;
import app.generated2.LayoutIds;

public abstract class AddColumnToPlayListBinding extends ViewDataBinding {
  @NonNull
  
  public final ImageView backButton;
  @NonNull
  
  public final RecyclerView columnList;
  @NonNull
  
  public final SmartRefreshLayout refreshLayout;
  @NonNull
  
  public final ConstraintLayout rootContainer;
  @NonNull
  
  public final TextView titleText;
  @NonNull
  
  public final TextView confirmText;
  @Bindable
  public AddColumnToPlayListFragment mFragment;
  @Bindable
  public FmViewModel mPresenter;
  public AddColumnToPlayListBinding(Object _bindingComponent, View _root
      , int _localFieldCount
      , ImageView backButton
      , RecyclerView columnList
      , SmartRefreshLayout refreshLayout
      , ConstraintLayout rootContainer
      , TextView titleText
      , TextView confirmText
      
       ) {
    // The parent constructor runs first. Each view field is final and is assigned exactly once
    // here, from the views the subclass found in the inflated tree.
    super(_bindingComponent, _root, _localFieldCount);
    this.backButton = backButton;
    this.columnList = columnList;
    this.refreshLayout = refreshLayout;
    this.rootContainer = rootContainer;
    this.titleText = titleText;
    this.confirmText = confirmText;
  }
  /**
   * The subclass decides whether storing a new fragment or presenter marks the binding dirty and
   * schedules a rebind.
   */
  public abstract void setFragment(@Nullable AddColumnToPlayListFragment Fragment);
  public abstract void setPresenter(@Nullable FmViewModel Presenter);
  @NonNull
  public static AddColumnToPlayListBinding inflate(@NonNull LayoutInflater _inflater
      , @Nullable ViewGroup _root
      , boolean attachToRoot) {
        // Delegates to the four-argument overload with DataBindingUtil's default binding
        // component, which stays null unless the app has installed one.
        return inflate(_inflater, _root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }
  @Deprecated
  @NonNull
  public static AddColumnToPlayListBinding inflate(@NonNull LayoutInflater _inflater
      , @Nullable ViewGroup _root
      , boolean attachToRoot
      , @Nullable Object _bindingComponent) {
        // The cast succeeds only if the binding built for this layout resource is a subclass of
        // this type; otherwise a ClassCastException is thrown here.
        return (AddColumnToPlayListBinding) ViewDataBinding.inflateInternal(_inflater, LayoutIds.fragment_add_column_to_play_list, _root, attachToRoot, _bindingComponent);
  }
}
