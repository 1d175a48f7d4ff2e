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

/**
 * Base binding for the create-playlist dialog layout. It holds the dialog's views plus the dialog
 * and theme state set through the abstract setters.
 */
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
     * Arguments map by position, not by field order. textView is the title, relativeLayout,
     * relativeLayout2 and relativeLayout3 are layoutOne, layoutTwo and layoutThree, textView3 is
     * the action view and textView4 the cancel view. Swapping same-typed arguments still compiles
     * but wires the wrong views.
     */
    public CreatePlayListDialogBinding(Object obj, View view, int i, TextView textView, RelativeLayout relativeLayout, RelativeLayout relativeLayout2, TextView textView2, ImageView imageView, EditText editText, RelativeLayout relativeLayout3, TextView textView3, TextView textView4) {
        super(obj, view, i);
        this.titleView = textView;
        this.layoutOne = relativeLayout;
        this.layoutTwo = relativeLayout2;
        this.descView = textView2;
        this.imageView = imageView;
        this.editText = editText;
        this.layoutThree = relativeLayout3;
        this.actionView = textView3;
        this.cancelView = textView4;
    }

    @NonNull
    public static CreatePlayListDialogBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean z) {
        // z is attachToParent, with the same meaning as in LayoutInflater.inflate. The default
        // DataBindingComponent is used.
        return inflate(layoutInflater, viewGroup, z, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static CreatePlayListDialogBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean z, @Nullable Object obj) {
        // The cast holds only if LayoutIds.createPlayListDialog inflates to a subclass of this
        // type.
        return (CreatePlayListDialogBinding) ViewDataBinding.inflateInternal(layoutInflater, LayoutIds.createPlayListDialog, viewGroup, z, obj);
    }

    public abstract void setDialog(@Nullable CreatePlayListDialog createPlayListDialog);

    public abstract void setViewModel(@Nullable ThemeState themeState);
}
