/*
 * Abstract data-binding base for a menu layout. It keeps the menu ImageView given by the subclass
 * constructor and a @Bindable TopRightMenuInfo field, which subclasses fill through the abstract
 * setMenuInfo.
 */
package weekly.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.zenmenix.android.component_weekly.info.TopRightMenuInfo;

public abstract class MenuBinding extends ViewDataBinding {

    @NonNull
    public final ImageView menuIcon;
    @Bindable
    public TopRightMenuInfo mMenuInfo;

    public MenuBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView menuIcon) {
        super(_bindingComponent, _root, _localFieldCount);
        this.menuIcon = menuIcon;
    }

    public abstract void setMenuInfo(@Nullable TopRightMenuInfo MenuInfo);
}
