/*
 * Shows a String in titleView and colors it from the theme state of an AudioColumnViewModel.
 * setText, setData and an observed change of the theme LiveData each set their own dirtyFlags bit
 * and request a rebind. executeBindings reads and clears the bits and updates only the text, only
 * the color, or both. The theme LiveData is fetched from the view model on each color pass and
 * registered in slot 0. Changes to it reach onStateChanged through onFieldChange.
 */
package app.binding2;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LiveData;

import audio.column.viewmodel.AudioColumnViewModel;
import app.generated2.BR;
import app.generated2.ViewIds;
import model.BaseViewModel;
import theme.ThemeColors;
import theme.ThemeState;

@SuppressWarnings("all")
public class TitleTextBinding extends TextItemBinding  {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts includes = null;
    @Nullable
    public static final SparseIntArray viewIdToIndex = new SparseIntArray();

    /**
     * Bits: 0x1 means the theme LiveData changed, 0x2 data was set, 0x4 text was set, and 0x8 a
     * full invalidation. The value -1 lasts only until the constructor's invalidateAll.
     */
    public   long dirtyFlags = -1L;
    @NonNull
    public final ConstraintLayout rootLayout;

    static {
        // Only the icon is found by id, in slot 2. The title in slot 1 and the root in slot 0 are
        // placed by tag, for 3 slots in all.
        viewIdToIndex.put(ViewIds.icon, 2);
    }

    public TitleTextBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, includes, viewIdToIndex));
    }
    public TitleTextBinding(DataBindingComponent bindingComponent, View root, Object[] binds) {
        super(bindingComponent, root, 1
            , (android.widget.ImageView) binds[2]
            , (android.widget.TextView) binds[1]
        );
        this.rootLayout = (ConstraintLayout) binds[0];
        this.rootLayout.setTag((Object)null);
        this.titleView.setTag((Object)null);
        setRootTag(root);
        invalidateAll();
    }

    /**
     * Marks 0x1 and returns true only for BR._all. Other field ids schedule nothing.
     */
    public final boolean onStateChanged(ThemeState ViewModel, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void setText(@Nullable String Text) {
        this.mText = Text;
        synchronized(this) {
            dirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.text);
        super.requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlagsLocal = 0;
        synchronized (this) {
            dirtyFlagsLocal = dirtyFlags;
            dirtyFlags = 0;
        }
        BaseViewModel data = mData;
        String text = mText;
        int textColor = 0;
        ThemeColors themeColors = null;
        LiveData status = null;

        // 0xb is 0x1 | 0x2 | 0x8. For example, setText alone leaves 0x4, and 0x4 & 0xb = 0, so the
        // LiveData is neither re-registered nor read on that pass.
        if ((dirtyFlagsLocal & 0xbL) != 0) {
            if(data != null) {
                status = data.getThemeState();
            }
            // Re-registers slot 0 on the current data's LiveData, or on null when there is no
            // data, so observation follows setData.
            this.updateLiveDataRegistration(0, status);
            if (status != null) {
                themeColors = (ThemeColors) status.getValue();
            }

            // data theme colors resolveColor("#FF181818", "#FFE0E0E0")
            if (null != themeColors) {
                textColor = themeColors.resolveColor("#FF181818", "#FFE0E0E0");
            }
        }
        // 0xc is 0x4 | 0x8. The text is set after setText or a full invalidation, even when it is
        // null.
        if ((dirtyFlagsLocal & 0xcL) != 0) {

            TextViewBindingAdapter.setText(this.titleView, text);
        }
        // Guarded by the same bits as the color computation. A missing data object or theme value
        // therefore applies color 0, which is fully transparent, rather than keeping the old
        // color.
        if ((dirtyFlagsLocal & 0xbL) != 0) {

            this.titleView.setTextColor(textColor);
        }
    }
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {

            // 0x8 alone passes both the 0xb and the 0xc tests, so one full pass refreshes both the
            // text and the color.
            dirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId ) {
            case 0:
                return onStateChanged((ThemeState) object, fieldId);
        }
        return false;
    }
    /**
     * Returns true for BR.data and BR.text and false for any other id. A value of another type
     * throws at the cast.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        if (BR.data == variableId) {
            setData((AudioColumnViewModel)variable);
            variableSet = true;
        }
        else if (BR.text == variableId) {
            setText((String)variable);
            variableSet = true;
        }

        else {
            variableSet = false;
        }
        return variableSet;
    }

    /**
     * Stores the model and marks 0x2, which selects only the color branch; the text keeps its last
     * value.
     */
    @Override
    public void setData(@Nullable AudioColumnViewModel Data) {
        this.mData = Data;
        synchronized(this) {
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.data);
        super.requestRebind();
    }
}
