/*
 * Binds one recommended audio item row: theme colours from a LiveData, the item's picture and
 * title, and a row click that hands the item and its position to the add-to-playlist fragment.
 * Each setter stores its value, sets one bit in mDirtyFlags and requests a rebind. executeBindings
 * then snapshots and clears the bits and updates only the views whose masks match. The theme
 * LiveData is observed as local field 0, so its new values arrive through onFieldChange. Position
 * and fragment are read only in onIndexedClick.
 */
package app.binding2;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import app.generated2.BindingVariables;
import app.generated2.DrawableIds;
import app.generated2.ViewIds;
import app.listener2.IndexedClickListener;

public class AudioRecommendItemBinding3 extends AddColumnToPlayListBinding2 implements IndexedClickListener.IndexedClickCallback {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;

    static {
        // Maps firstButton's id to slot 6 of the array that mapBindings fills. The second
        // constructor casts that slot to a DrawableTextView.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(ViewIds.firstButton, 6);
    }
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout constraintLayout;
    @Nullable
    public final android.view.View.OnClickListener clickListener;

    public AudioRecommendItemBinding3(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Uses seven slots: 0 is the root ConstraintLayout, 1 to 5 are the views whose tags are
        // cleared below, and 6 is firstButton.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    public AudioRecommendItemBinding3(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 1 reserves field id 0 for the theme LiveData registered in
        // setState. The casts follow mapBindings' slot order, so moving a view to another slot
        // makes them throw ClassCastException.
        super(bindingComponent, root, 1
                , (com.zenmenix.android.component_fm.playlist.pager.detail.DrawableTextView) bindings[6]
                , (com.zenmenix.android.component_fm.playlist.pager.detail.DrawableTextView) bindings[3]
                , (android.widget.ImageView) bindings[1]
                , (android.widget.TextView) bindings[5]
                , (android.widget.TextView) bindings[2]
                , (android.widget.TextView) bindings[4]
        );
        this.secondButton.setTag(null);
        this.icon.setTag(null);
        this.constraintLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.constraintLayout.setTag(null);
        this.titleView.setTag(null);
        this.subtitleView.setTag(null);
        this.durationView.setTag(null);
        setRootTag(root);
        // listeners
        clickListener = new IndexedClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only bit 0x10 is set, yet it passes every mask in executeBindings: 0x10 & 0x11,
                // 0x10 & 0x12 and 0x10 & 0x10 are all non-zero. A full invalidate therefore
                // redraws colours, picture and text, and attaches the listener.
                mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Stays true while any bit is set, whether from a setter, a theme change or
            // invalidateAll, until executeBindings clears the flags.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // An unknown id returns false, so the caller knows this binding lacks that variable. A
        // value of the wrong type throws ClassCastException at the cast.
        if (BindingVariables.item == variableId) {
            setItem((com.zenmenix.android.component_fm.info.AudioRecommendItemInfo) variable);
        }
        else if (BindingVariables.position == variableId) {
            setPosition((java.lang.Integer) variable);
        }
        else if (BindingVariables.state == variableId) {
            setState((theme.ThemeState) variable);
        }
        else if (BindingVariables.fragment == variableId) {
            setFragment((com.zenmenix.android.component_fm.playlist.add.AddColumnToPlayListFragment) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setItem(@Nullable com.zenmenix.android.component_fm.info.AudioRecommendItemInfo Item) {
        this.item = Item;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BindingVariables.item);
        super.requestRebind();
    }
    @Override
    public void setPosition(@Nullable java.lang.Integer Position) {
        this.position = Position;
        synchronized(this) {
            // No mask in executeBindings tests bit 0x4, so no view changes. The new position
            // reaches only onIndexedClick.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BindingVariables.position);
        super.requestRebind();
    }
    @Override
    public void setState(@Nullable theme.ThemeState State) {
        // Registers the LiveData as local field 0 before storing it, replacing any earlier
        // registration. Passing null drops the observation, and the theme block then leaves every
        // colour at 0.
        updateLiveDataRegistration(0, State);
        this.state = State;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BindingVariables.state);
        super.requestRebind();
    }
    @Override
    public void setFragment(@Nullable com.zenmenix.android.component_fm.playlist.add.AddColumnToPlayListFragment Fragment) {
        this.fragment = Fragment;
        synchronized(this) {
            // Like position, bit 0x8 matches no mask in executeBindings. The fragment is read only
            // when the row is clicked.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BindingVariables.fragment);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeState((theme.ThemeState) object, fieldId);
        }
        return false;
    }
    public final boolean onChangeState(theme.ThemeState State, int fieldId) {
        // The LiveData observer reports a new value with field id _all. Returning true makes the
        // base class schedule a rebind with bit 0x1 set.
        if (fieldId == BindingVariables._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public final void onIndexedClick(int index, android.view.View view) {
        // fragment
        com.zenmenix.android.component_fm.playlist.add.AddColumnToPlayListFragment fragment = this.fragment;
        // item
        com.zenmenix.android.component_fm.info.AudioRecommendItemInfo item = this.item;
        // position
        java.lang.Integer position = this.position;
        // fragment != null
        boolean fragmentJavaLangObjectNull = false;

        // The listener index is ignored. A null fragment makes the click do nothing, while a null
        // item or position is passed to onAddItemClick as is.
        fragmentJavaLangObjectNull = (fragment) != (null);
        if (fragmentJavaLangObjectNull) {
            fragment.onAddItemClick(item, position);
        }
    }
    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copies and clears the flags under the lock. A setter running during this pass then
            // sets its bit for the next pass instead of having it erased.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String itemPicture = null;
        androidx.lifecycle.LiveData<theme.ThemeColors> state = this.state;
        int stateThemeGetColorColorFFFFFFFFColorFFF6f6f6 = 0;
        int stateThemeGetColorColorFF999999ColorFF747474 = 0;
        com.zenmenix.android.component_fm.info.AudioRecommendItemInfo item = this.item;
        java.lang.String itemTitle = null;
        int stateThemeGetColorColorCCFFFFFFColorCC1f1f1f = 0;
        theme.ThemeColors stateGetValue = null;
        int stateThemeGetColorColorFF666666ColorFF9f9f9f = 0;
        int stateThemeGetColorColorFF181818ColorFFE0e0e0 = 0;
        // Mask 0x11 is the theme bit plus the initial bit. With a null LiveData or a null current
        // value, all five colours stay 0 and are still applied below.
        if ((dirtyFlags & 0x11L) != 0) {

                if (state != null) {
                    // read state.getValue()
                    stateGetValue = state.getValue();
                }

                if (stateGetValue != null) {
                    // read state.theme.getColor(#FFFFFFFF, #FFF6F6F6)
                    stateThemeGetColorColorFFFFFFFFColorFFF6f6f6 = stateGetValue.getColor("#FFFFFFFF", "#FFF6F6F6");
                    // read state.theme.getColor(#FF999999, #FF747474)
                    stateThemeGetColorColorFF999999ColorFF747474 = stateGetValue.getColor("#FF999999", "#FF747474");
                    // read state.theme.getColor(#CCFFFFFF, #CC1F1F1F)
                    stateThemeGetColorColorCCFFFFFFColorCC1f1f1f = stateGetValue.getColor("#CCFFFFFF", "#CC1F1F1F");
                    // read state.theme.getColor(#666666, #9F9F9F)
                    stateThemeGetColorColorFF666666ColorFF9f9f9f = stateGetValue.getColor("#666666", "#9F9F9F");
                    // read state.theme.getColor(#FF181818, #FFE0E0E0)
                    stateThemeGetColorColorFF181818ColorFFE0e0e0 = stateGetValue.getColor("#FF181818", "#FFE0E0E0");
                }
        }
        // Mask 0x12 is the item bit plus the initial bit. A null item leaves both picture and
        // title null.
        if ((dirtyFlags & 0x12L) != 0) {

                if (item != null) {
                    // read item.getTitle()
                    itemTitle = item.getTitle();
                    // read item.getPicture()
                    itemPicture = item.getPicture();
                }
        }
        if ((dirtyFlags & 0x11L) != 0) {
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.secondButton, androidx.databinding.adapters.Converters.convertColorToDrawable(stateThemeGetColorColorCCFFFFFFColorCC1f1f1f));
            this.secondButton.setTextColor(stateThemeGetColorColorFF666666ColorFF9f9f9f);
            this.titleView.setTextColor(stateThemeGetColorColorFF999999ColorFF747474);
            this.subtitleView.setTextColor(stateThemeGetColorColorFFFFFFFFColorFFF6f6f6);
            this.durationView.setTextColor(stateThemeGetColorColorFF181818ColorFFE0e0e0);
        }
        if ((dirtyFlags & 0x12L) != 0) {
            adapters.BindingAdaptersKt.loadImage(this.icon, itemPicture, androidx.appcompat.content.res.AppCompatResources.getDrawable(this.icon.getContext(), DrawableIds.placeholder), androidx.appcompat.content.res.AppCompatResources.getDrawable(this.icon.getContext(), DrawableIds.placeholder), null, null);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.durationView, itemTitle);
        }
        // Only the initial bit attaches the click listener, so it is set once per invalidateAll,
        // not on every item change.
        if ((dirtyFlags & 0x10L) != 0) {
            this.constraintLayout.setOnClickListener(clickListener);
        }
    }
    // dirty flag
    // bits: 0x1 state, 0x2 item, 0x4 position, 0x8 fragment, 0x10 initial bind
    public long mDirtyFlags = 0xffffffffffffffffL;
}
