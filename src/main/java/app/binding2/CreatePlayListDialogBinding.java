/*
 * Abstract binding for the create-playlist dialog layout. It holds the title, description, text
 * input, image, three row layouts and the action and cancel views, plus bindable dialog and
 * ThemeState variables. The static inflate methods inflate LayoutIds.createPlayListDialog and cast
 * the result to this type.
 */
package app.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.zenmenix.android.component_fm.playlist.dialog.CreatePlayListDialog;

import app.generated2.LayoutIds;
import theme.ThemeState;

public abstract class CreatePlayListDialogBinding extends ViewDataBinding {
    @NonNull
    public final TextView actionView;
    @NonNull
    public final TextView cancelView;
    @NonNull
    public final TextView descView;
    @NonNull
    public final EditText editText;
    @NonNull
    public final ImageView imageView;
    @NonNull
    public final RelativeLayout layoutOne;
    @NonNull
    public final RelativeLayout layoutThree;
    @NonNull
    public final RelativeLayout layoutTwo;
    @NonNull
    public final TextView titleView;
    @Bindable
    public CreatePlayListDialog mDialog;
    @Bindable
    public ThemeState mViewModel;


    /**
     * Arguments map by position, not by field order. Swapping same-typed arguments still compiles
     * but wires the wrong views.
     */
    public CreatePlayListDialogBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView titleView, RelativeLayout layoutOne, RelativeLayout layoutTwo, TextView descView, ImageView imageView, EditText editText, RelativeLayout layoutThree, TextView actionView, TextView cancelView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.titleView = titleView;
        this.layoutOne = layoutOne;
        this.layoutTwo = layoutTwo;
        this.descView = descView;
        this.imageView = imageView;
        this.editText = editText;
        this.layoutThree = layoutThree;
        this.actionView = actionView;
        this.cancelView = cancelView;
    }

    @NonNull
    public static CreatePlayListDialogBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // attachToRoot has the same meaning as in LayoutInflater.inflate. The default
        // DataBindingComponent is used.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Takes the binding component as a plain Object; the shorter overload passes the default
     * component.
     */
    @Deprecated
    @NonNull
    public static CreatePlayListDialogBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // The cast throws ClassCastException if the layout maps to a binding of another class.
        return (CreatePlayListDialogBinding) ViewDataBinding.inflateInternal(inflater, LayoutIds.createPlayListDialog, root, attachToRoot, component);
    }

    /**
     * Abstract, so a subclass decides whether setting the dialog or theme triggers a rebind.
     */
    public abstract void setDialog(@Nullable CreatePlayListDialog createPlayListDialog);

    public abstract void setViewModel(@Nullable ThemeState themeState);
}
