/*
 * Declares a binding for a divider and a text label, driven by a subtitle string and an
 * AddAudioViewModel that a concrete binding sets.
 */
package app.binding2;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import app.addaudio.AddAudioViewModel;

public abstract class SubtitleBinding extends ViewDataBinding {
    @Bindable public  String subtitle;
    @Bindable public  AddAudioViewModel model;


    @NonNull public final View divider; 
    @NonNull public final TextView label; 

    /**
     * Both setters accept null and are implemented by the concrete binding.
     */
    public abstract void setSubtitle(@Nullable String value);
    public abstract void setModel(@Nullable AddAudioViewModel value);


    public SubtitleBinding(Object _bindingComponent, View _root, int _localFieldCount, View divider, TextView label) { 
        super(_bindingComponent, _root, _localFieldCount);
        this.divider = divider;
        this.label = label;
    }

}
