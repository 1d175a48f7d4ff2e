/*
 * Abstract data-binding holder for a column-program row used by
 * ChooseColumnAudioAddToPlayListFragment. It exposes the title, subtitle, cover and close icon
 * views as final fields. It also declares three bindable variables, the column program, that
 * fragment and the item view model, which a subclass fills through the abstract setters.
 */
package app.binding2;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import app.generated2.FmViewModel;
import com.zenmenix.android.component_fm.column.service.ColumnProgram;
import com.zenmenix.android.component_fm.playlist.add.ChooseColumnAudioAddToPlayListFragment;

public abstract class ChooseColumnAddBinding extends ViewDataBinding {

    @Bindable
    public ColumnProgram columnProgram;

    @Bindable
    public ChooseColumnAudioAddToPlayListFragment addToPlayListFragment;

    @Bindable
    public FmViewModel itemViewModel;

    @NonNull
    public final TextView title;

    @NonNull
    public final ImageView cover;

    @NonNull
    public final ImageView closeIcon;

    @NonNull
    public final TextView subtitle;

    /**
     * Views are stored in the parameter order title, cover, closeIcon, subtitle, and
     * _localFieldCount goes to ViewDataBinding unchanged.
     */
    public ChooseColumnAddBinding(Object _bindingComponent, View _root,
                                     int _localFieldCount, TextView title,
                                     ImageView cover, ImageView closeIcon,
                                     TextView subtitle) {
        super(_bindingComponent, _root, _localFieldCount);
        this.title = title;
        this.cover = cover;
        this.closeIcon = closeIcon;
        this.subtitle = subtitle;
    }

    /**
     * These setters are abstract here, so only a subclass decides which dirty bits they set and
     * what they rebind.
     */
    public abstract void setColumnProgram(@Nullable ColumnProgram columnProgram);

    public abstract void setAddToPlayListFragment(
            @Nullable ChooseColumnAudioAddToPlayListFragment
                    addToPlayListFragment);

    public abstract void setItemViewModel(@Nullable FmViewModel itemViewModel);

}
