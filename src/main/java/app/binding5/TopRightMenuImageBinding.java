/*
 * Loads the top-right menu image into its ImageView. setTopRightMenu stores a TopRightMenuInfo and
 * marks bit 0x2, invalidateAll marks bit 0x4, and a change in the menu image URL LiveData marks
 * bit 0x1. executeBindings fetches that LiveData from the menu info, observes it in slot 0, reads
 * the current URL and passes it to loadImage, even when it is null. Dirty-flag access is
 * synchronized on the instance.
 */
package app.binding5;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MediatorLiveData;

import adapters.BindingAdaptersKt;
import resources.BindingVariables;

import com.zenmenix.android.component_news.pager.info.TopRightMenuInfo;

public class TopRightMenuImageBinding extends TopRightMenuBinding {
    
    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;

    @Nullable
    public static final SparseIntArray sViewsWithIds = null;

    public long mDirtyFlags = -1L;

    @NonNull
    public final FrameLayout frame;

    public TopRightMenuImageBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View view) {
        // Two slots, frame at 0 and image at 1, both found by tag because sViewsWithIds is null.
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 2, sIncludes, sViewsWithIds));
    }

    public TopRightMenuImageBinding(DataBindingComponent bindingComponent, View view, Object[] objects) {
        // One local field, for the image URL LiveData.
        super(bindingComponent, view, 1, (ImageView) objects[1]);
        imageView.setTag(null);
        frame = (FrameLayout) objects[0];
        frame.setTag(null);
        setRootTag(view);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 4;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return (mDirtyFlags) != 0;
        }
    }


    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        if (BindingVariables.topRightMenu == variableId) {
            setTopRightMenu((TopRightMenuInfo) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setTopRightMenu(@Nullable TopRightMenuInfo topRightMenu) {

        this.topRightMenu = topRightMenu;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BindingVariables.topRightMenu);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onMenuImageChanged((MediatorLiveData<String>) object, fieldId);
        }
        return false;
    }

    public final boolean onMenuImageChanged(MediatorLiveData<String> MenuImage, int fieldId) {
        // Only a LiveData value change sets the image bit; any other field id returns false.
        if (fieldId == BindingVariables.liveData) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        String data = null;
        LiveData<String> menuImage = null;
        TopRightMenuInfo topRightMenu = this.topRightMenu;
        // Every bit leads to the same work, so a new menu, a new URL or a full invalidation each
        // reloads the image. For example, flags of 0x2 after setTopRightMenu run both blocks.
        if ((dirtyFlags & 0x7L) != 0) {
            if (topRightMenu != null) {
                menuImage = topRightMenu.getMenuImageUrl();
            }
            else {
                menuImage = null;
            }
            // Registering on each pass moves observation to the current menu's LiveData, or passes
            // null when there is no menu.
            updateLiveDataRegistration(0, menuImage);
            if (menuImage != null) {
                data = menuImage.getValue();
            }
        }
        if ((dirtyFlags & 0x7L) != 0) {
            // data stays null when the menu, its LiveData or the value is null, and loadImage
            // still receives it.
            BindingAdaptersKt.loadImage(this.imageView, data, null, null, null, null);
        }
    }
}
