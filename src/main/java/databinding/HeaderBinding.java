/*
 * Concrete binding for a four-view login prompt. The public constructor maps the tagged views into
 * an array, and the private one casts them into fields, clears their tags and tags the root with
 * this binding. Its one variable, the recommend list's view model, is kept by setItem and reported
 * by id through notifyPropertyChanged. setVariable routes the generic id-based call to it.
 */
package databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import news.recommend.RecommendNewsListViewModel;
import resources.BindingVariables;

/**
 * The login prompt above the recommend list (layout component_news_recommend_news_item_login):
 * a title, a login button and a close icon. Its only variable is the list's view model.
 */
public class HeaderBinding extends ViewDataBinding {

    @NonNull
    public final LinearLayout layout;

    @NonNull
    public final TextView title;

    @NonNull
    public final TextView login;

    @NonNull
    public final ImageView close;

    @Nullable
    private RecommendNewsListViewModel mItem;

    public HeaderBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View view) {
        // Four is the number of bound views; slot i of the array must hold the view cast at index
        // i below, or the cast throws ClassCastException.
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 4, null, null));
    }

    private HeaderBinding(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        // Local field count 0 means no observable fields are watched, which is why onFieldChange
        // always returns false.
        super(bindingComponent, view, 0);
        layout = (LinearLayout) bindings[0];
        title = (TextView) bindings[1];
        login = (TextView) bindings[2];
        close = (ImageView) bindings[3];
        layout.setTag(null);
        title.setTag(null);
        login.setTag(null);
        close.setTag(null);
        setRootTag(view);
        invalidateAll();
    }

    @Nullable
    public RecommendNewsListViewModel getItem() {
        return mItem;
    }

    public void setItem(@Nullable RecommendNewsListViewModel item) {
        mItem = item;
        notifyPropertyChanged(BindingVariables.item);
    }

    @Override
    public void invalidateAll() {
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Only the item id is accepted: any other id returns false, and a value of another type
        // fails the cast.
        if (BindingVariables.item == variableId) {
            setItem((RecommendNewsListViewModel) variable);
            return true;
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
    }
}
