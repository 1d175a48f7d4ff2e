/*
 * Data binding for one interest row. The constructor maps the row's views into fields, and the
 * setters store the interest info and view model, then mark the binding dirty. executeBindings
 * later copies the title and subtitle into the text views and, when the view model supplies one, a
 * colour into both. A dirty flag guarded by the binding's lock ties these together: each setter or
 * invalidateAll raises it and asks for a rebind, and executeBindings clears it before reading the
 * fields.
 */
package app.authority.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.authority.Alignment;
import app.authority.ResId;
import authority.InterestViewModel;
import com.zenmenix.android.component_authority.right.service.InterestListInfo;

/**
 * Binding of one interest tile: the tile image, its title and subtitle in the interest's colour,
 * and the divider.
 */
public class InterestItemBinding extends ViewDataBinding {

  /**
   * Slots 4 and 5 of the bindings array are filled by looking up these two view ids.
   */
  private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();

  static {
    sViewsWithIds.put(ResId.iconImage, 4);
    sViewsWithIds.put(ResId.dividerView, 5);
  }

  @NonNull
  public final ImageView iconImage;

  @NonNull
  public final View dividerView;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView subtitleText;

  @Bindable
  protected InterestListInfo interestInfo;

  @Bindable
  protected InterestViewModel viewModel;

  private boolean dirty = true;

  public InterestItemBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // Six slots are mapped; slot 0 holds the root view.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 6, null, sViewsWithIds));
  }

  private InterestItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0);
    // iconImage and dividerView are only exposed; executeBindings does not write to them.
    this.iconImage = (ImageView) bindings[4];
    this.dividerView = (View) bindings[5];
    this.titleText = (TextView) bindings[1];
    this.subtitleText = (TextView) bindings[2];
    ((View) bindings[0]).setTag(null);
    this.titleText.setTag(null);
    this.subtitleText.setTag(null);
    // Stores this binding on the root view so it can be found from that view later.
    setRootTag(root);
    // Schedules the first bind. dirty starts true, so hasPendingBindings is true until it runs.
    requestRebind();
  }

  @Nullable
  public InterestListInfo getInterestInfo() {
    return interestInfo;
  }

  @Nullable
  public InterestViewModel getViewModel() {
    return viewModel;
  }

  public void setInterestInfo(@Nullable InterestListInfo interestInfo) {
    this.interestInfo = interestInfo;
    // The property id is Alignment.alignFill, the same id setVariable routes to this setter.
    notifyPropertyChanged(Alignment.alignFill);
    invalidateAll();
  }

  public void setViewModel(@Nullable InterestViewModel viewModel) {
    this.viewModel = viewModel;
    notifyPropertyChanged(Alignment.alignEnd);
    invalidateAll();
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    // Example: setVariable(Alignment.alignEnd, vm) stores the view model and returns true. An
    // unknown id returns false and changes nothing. A value of the wrong type throws
    // ClassCastException.
    if (Alignment.alignFill == variableId) {
      setInterestInfo((InterestListInfo) variable);
    } else if (Alignment.alignEnd == variableId) {
      setViewModel((InterestViewModel) variable);
    } else {
      return false;
    }
    return true;
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized (this) {
      return dirty;
    }
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      dirty = true;
    }
    requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // The super constructor is given 0 observable fields, so no field change ever triggers a
    // rebind here.
    return false;
  }

  @Override
  protected void executeBindings() {
    synchronized (this) {
      // Cleared before the fields are read, so a setter called during this pass raises it again
      // and another pass follows.
      dirty = false;
    }
    InterestListInfo info = this.interestInfo;
    // With no info, the views keep whatever the previous bind wrote.
    if (info == null) {
      return;
    }
    titleText.setText(info.getTitle());
    subtitleText.setText(info.getSubtitle());
    // Example: with no view model, or getColor returning null, both text colours are left as they
    // were. Otherwise title and subtitle take the same colour.
    Integer color = viewModel != null ? viewModel.getColor(info) : null;
    if (color != null) {
      titleText.setTextColor(color);
      subtitleText.setTextColor(color);
    }
  }
}
