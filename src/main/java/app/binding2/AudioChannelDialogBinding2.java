/*
 * Binds a dialog layout of ten views to a channel view model and a dialog fragment. It colours the
 * texts, dividers and background from the theme colours the channel exposes as LiveData, shows the
 * channel's source id in the left text, and routes five click listeners to actions on the dialog.
 * The theme observer sets dirty bit 0x1, setDialog 0x2, setChannel 0x4 and invalidateAll 0x8; the
 * setters and invalidateAll also request a rebind. executeBindings later takes and clears those
 * bits under the object lock and updates only the views that the set bits affect. Clicks read the
 * dialog field when they happen, so a dialog set after binding still receives them.
 */
package app.binding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.Converters;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.adapters.ViewBindingAdapter;
import androidx.lifecycle.LiveData;

import com.zenmenix.android.component_fm.dialog.AudioChannelDialogFragment;

import adapters.BindingAdaptersKt;
import app.generated2.BindingVariables;
import app.listener2.IndexedClickListener;
import fm.playlist.AuthorityViewModel;
import theme.ThemeColors;
import theme.ThemeState;

/**
 * Implements the click callback so that each IndexedClickListener, created with a fixed number,
 * reports back to onIndexedClick with that number.
 */
public class AudioChannelDialogBinding2 extends AudioChannelDialogBinding implements IndexedClickListener.IndexedClickCallback {

    /**
     * Both stay null (see the static block): the layout has no included layouts and no views
     * located only by id, so mapBindings finds all ten views by their binding tags.
     */
    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;

    /**
     * The root view, taken from slot 0 of the bindings array; it is the one bound view not passed
     * to the super constructor.
     */
    @NonNull
    public final ConstraintLayout rootLayout;
    /**
     * The number given to each IndexedClickListener in the constructor is the case in
     * onIndexedClick that handles its click.
     */
    @Nullable
    public final View.OnClickListener clickListener4;
    @Nullable
    public final View.OnClickListener clickListener2;
    @Nullable
    public final View.OnClickListener clickListener5;
    @Nullable
    public final View.OnClickListener clickListener3;
    @Nullable
    public final View.OnClickListener clickListener1;


    public AudioChannelDialogBinding2(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings collects the ten tagged views into an array indexed by tag number, with the
        // root at index 0.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    public AudioChannelDialogBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Index i of bindings is the view carrying tag i; the 1 is the count of observed local
        // fields, here only the theme LiveData in slot 0.
        super(bindingComponent, root, 1
            , (TextView) bindings[5]
            , (TextView) bindings[9]
            , (TextView) bindings[6]
            , (TextView) bindings[7]
            , (View) bindings[4]
            , (View) bindings[8]
            , (TextView) bindings[1]
            , (TextView) bindings[3]
            , (TextView) bindings[2]
            );
        // The binding tags are only needed by mapBindings to find the views; clearing them leaves
        // each view's tag free after construction.
        this.titleText.setTag(null);
        this.cancelText.setTag(null);
        this.confirmText.setTag(null);
        this.tipText.setTag(null);
        this.topDivider.setTag(null);
        this.bottomDivider.setTag(null);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.leftText.setTag(null);
        this.rightText.setTag(null);
        this.closeText.setTag(null);
        // Stores this binding on the root view, so the binding can later be looked up from that
        // view.
        setRootTag(root);
        // listeners
        this.clickListener4 = new IndexedClickListener(this, 4);
        this.clickListener2 = new IndexedClickListener(this, 2);
        this.clickListener5 = new IndexedClickListener(this, 5);
        this.clickListener3 = new IndexedClickListener(this, 3);
        this.clickListener1 = new IndexedClickListener(this, 1);
        // Sets exactly bit 0x8, which every check in executeBindings includes except the dialog
        // bit, so the first pass applies colours, the source id and the listeners.
        invalidateAll();
    }
    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 0 is the theme LiveData registered in executeBindings; any other slot returns false
        // and leaves the flags unchanged.
        switch (localFieldId) {
            case 0 :
                return onChangeThemeState((ThemeState) object, fieldId);
        }
        return false;
    }
    public final boolean onChangeThemeState(ThemeState ThemeState, int fieldId) {
        // Only a change reported as _all marks bit 0x1; returning true tells the base class that a
        // rebind is needed.
        if (fieldId == BindingVariables._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    @SuppressWarnings("unchecked")
    public void executeBindings() {
        long dirtyFlags = 0;
        // Reading and clearing the flags in one locked step means a change arriving during this
        // pass sets fresh bits for the next pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        AuthorityViewModel channel = this.channel;
        // 0xd is bits 0x1, 0x4 and 0x8: theme change, new channel or full invalidate. A
        // dialog-only change (0x2) skips all colour work. Example: after setChannel alone, 0x4 &
        // 0xd = 0x4, so the colours are read again.
        long themeDirtyFlags = 0xdL & dirtyFlags;
        int colorDivider = 0;
        int colorButtonText;
        int colorMainBackground;
        int colorPrimary;
        int colorButtonBackground;
        String channelGetSourceId;
        int colorMainText;
        if (themeDirtyFlags != 0L) {
            LiveData themeState;
            if (channel != null) {
                themeState = channel.getThemeColors();
            } else {
                themeState = null;
            }
            // Registering slot 0 on every pass lets the observer follow whatever LiveData the
            // current channel returns; a null channel registers null, which stops observing.
            updateLiveDataRegistration(0, themeState);
            ThemeColors themeColors;
            if (themeState != null) {
                themeColors = (ThemeColors) themeState.getValue();
            } else {
                themeColors = null;
            }
            int mainTextValue;
            // Each colour is the result of select given two colour strings; until the LiveData
            // holds a value, every colour stays 0, which Android treats as fully transparent.
            if (themeColors != null) {
                colorDivider = themeColors.select("#1A000820", "#14F1F3FA");
                colorButtonText = themeColors.select("#FFFFFFFF", "#FFF6F6F6");
                colorMainBackground = themeColors.select("#FFFFFFFF", "#FF1F1F1F");
                mainTextValue = themeColors.select("#FF181818", "#FFE0E0E0");
                colorButtonBackground = themeColors.select("#6696F7", "#3256A0");
                colorPrimary = themeColors.select("#FF0050F2", "#FF173FD7");
            } else {
                colorPrimary = 0;
                colorButtonBackground = 0;
                colorButtonText = 0;
                colorMainBackground = 0;
                mainTextValue = 0;
            }
            // 0xc is the channel bit 0x4 plus the invalidate bit 0x8. On a theme-only pass (0x1)
            // the source id stays null, but the left text is not rewritten because of the 0xc
            // check further down.
            if ((dirtyFlags & 0xcL) != 0L && channel != null) {
                channelGetSourceId = channel.getSourceId();
                colorMainText = mainTextValue;
            } else {
                colorMainText = mainTextValue;
                channelGetSourceId = null;
            }
        } else {
            colorMainText = 0;
            colorButtonBackground = 0;
            colorPrimary = 0;
            colorButtonText = 0;
            colorMainBackground = 0;
            channelGetSourceId = null;
        }
        // Title, cancel, confirm, tip and left texts share the main text colour, and title,
        // confirm and tip also tint their drawables with it. The right text gets its own text and
        // background colours, and the close text gets the primary colour.
        if (themeDirtyFlags != 0L) {
            this.titleText.setTextColor(colorMainText);
            BindingAdaptersKt.setDrawableTint(this.titleText, colorMainText);
            this.cancelText.setTextColor(colorMainText);
            this.confirmText.setTextColor(colorMainText);
            BindingAdaptersKt.setDrawableTint(this.confirmText, colorMainText);
            this.tipText.setTextColor(colorMainText);
            BindingAdaptersKt.setDrawableTint(this.tipText, colorMainText);
            ViewBindingAdapter.setBackground(this.topDivider, Converters.convertColorToDrawable(colorDivider));
            ViewBindingAdapter.setBackground(this.bottomDivider, Converters.convertColorToDrawable(colorDivider));
            ViewBindingAdapter.setBackground(this.rootLayout, Converters.convertColorToDrawable(colorMainBackground));
            this.leftText.setTextColor(colorMainText);
            this.rightText.setTextColor(colorButtonText);
            ViewBindingAdapter.setBackground(this.rightText, Converters.convertColorToDrawable(colorButtonBackground));
            this.closeText.setTextColor(colorPrimary);
        }
        // Bit 0x8 comes only from invalidateAll, so the listeners and the right text's background
        // shape (applyBackground with 2.0F) are applied after construction or a full invalidate,
        // not on each data change.
        if ((dirtyFlags & 0x8L) != 0) {
            this.titleText.setOnClickListener(this.clickListener2);
            this.cancelText.setOnClickListener(this.clickListener5);
            this.confirmText.setOnClickListener(this.clickListener3);
            this.tipText.setOnClickListener(this.clickListener4);
            this.rightText.setOnClickListener(this.clickListener1);
            BindingAdaptersKt.applyBackground(this.rightText, null, null, 2.0F, null, null, null, null, null, null, null, 0, 0, 0.0F, 0.0F, 0.0F);
        }
        if ((dirtyFlags & 0xcL) != 0) {
            // Runs for a new channel or a full invalidate; a null channel writes null into the
            // left text.
            TextViewBindingAdapter.setText(this.leftText, channelGetSourceId);
        }
    }

    @Override
    public final void onIndexedClick(int sourceId , View callbackArg_0) {
        switch(sourceId) {
            case 4: {
                boolean dialogNotNull = false;
                AudioChannelDialogFragment dialog = this.dialog;


                dialogNotNull = (dialog) != (null);
                if (dialogNotNull) {



                    dialog.openCommentList();
                }
                break;
            }
            case 2: {
                boolean dialogNotNull = false;
                AudioChannelDialogFragment dialog = this.dialog;


                dialogNotNull = (dialog) != (null);
                if (dialogNotNull) {



                    dialog.addToPlaylist();
                }
                break;
            }
            case 5: {
                boolean dialogNotNull = false;
                AudioChannelDialogFragment dialog = this.dialog;


                dialogNotNull = (dialog) != (null);
                if (dialogNotNull) {



                    dialog.closeDialog();
                }
                break;
            }
            case 3: {
                boolean dialogNotNull = false;
                AudioChannelDialogFragment dialog = this.dialog;


                dialogNotNull = (dialog) != (null);
                if (dialogNotNull) {



                    dialog.openArticlePage();
                }
                break;
            }
            case 1: {
                boolean dialogNotNull = false;
                AudioChannelDialogFragment dialog = this.dialog;


                dialogNotNull = (dialog) != (null);
                if (dialogNotNull) {



                    dialog.purchaseProduct();
                }
                break;
            }
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigned, not ORed, so any pending bits are replaced by 0x8. Nothing is lost,
                // because 0x8 alone drives every view update in executeBindings. The field itself
                // starts with every bit set before this first call.
                mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts as pending, including the dialog-only 0x2 that changes no view.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Returns false for variable ids this layout does not declare. A value of the wrong type
        // for channel or dialog throws ClassCastException at the cast.
        boolean variableSet = true;
        if (BindingVariables.channel == variableId) {
            setChannel((AuthorityViewModel) variable);
        }
        else if (BindingVariables.dialog == variableId) {
            setDialog((AudioChannelDialogFragment) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setChannel(@Nullable AuthorityViewModel Channel) {
        // Bit 0x4 makes the next pass re-register the theme LiveData, recompute the colours and
        // rewrite the source id. notifyPropertyChanged informs observers of this binding, and
        // requestRebind schedules executeBindings.
        this.channel = Channel;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BindingVariables.channel);
        super.requestRebind();
    }
    @Override
    public void setDialog(@Nullable AudioChannelDialogFragment Dialog) {
        // Bit 0x2 appears in no view check; the dialog is only read inside onIndexedClick.
        this.dialog = Dialog;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BindingVariables.dialog);
        super.requestRebind();
    }
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
}
