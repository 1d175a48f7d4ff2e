/*
 * Declares a binding with an icon and two text views, driven by three bindable variables: an
 * FmViewModel handler, a PlayList and a MyPlayListFragment. The views are fixed in the
 * constructor, and a concrete binding implements the setters.
 */
package app.binding2;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.zenmenix.android.component_fm.playlist.info.PlayList;
import com.zenmenix.android.component_fm.playlist.pager.MyPlayListFragment;

import app.generated2.FmViewModel;

public abstract class MyPlayListBinding3 extends ViewDataBinding {
    @Bindable public  FmViewModel handler;
    @Bindable public  PlayList playList;
    @Bindable public  MyPlayListFragment playListFragment;


    @NonNull public final ImageView icon; 
    @NonNull public final TextView titleText; 
    @NonNull public final TextView countText; 

    /**
     * Setters for the three bindable fields; each accepts null.
     */
    public abstract void setHandler(@Nullable FmViewModel value);
    public abstract void setPlayListFragment(@Nullable MyPlayListFragment value);
    public abstract void setPlayList(@Nullable PlayList value);


    /**
     * _localFieldCount goes to ViewDataBinding; the three views are stored as passed.
     */
    public MyPlayListBinding3(Object _bindingComponent, View _root, int _localFieldCount, ImageView icon, TextView titleText, TextView countText) { 
        super(_bindingComponent, _root, _localFieldCount);
        this.icon = icon;
        this.titleText = titleText;
        this.countText = countText;
    }

}
