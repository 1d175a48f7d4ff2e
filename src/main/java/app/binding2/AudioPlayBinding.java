/*
 * Binds a player layout in two ways. It wires thirteen control views to click listeners that
 * forward to an AudioPlayFragment, and it colors two views from a theme LiveData taken from the
 * player view model. Setters and the LiveData observer record what changed as bits in dirtyFlags
 * and ask for a rebind. executeBindings later takes and clears those bits and redoes only the view
 * work tied to them. A click travels from an IndexedClickListener holding a fixed index into
 * onIndexedClick, which looks up the fragment at click time. The constructor must end with
 * invalidateAll so that the first pass attaches the listeners and applies the colors.
 */
package app.binding2;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;

import com.zenmenix.android.component_fm.control.AudioPlayFragment;

import adapters.BindingAdaptersKt;
import app.audio.AudioPlayViewModel;
import app.generated2.BR;
import app.generated2.ViewIds;
import app.listener2.IndexedClickListener;
import model.BaseViewModel;
import theme.ThemeColors;
import theme.ThemeState;

@SuppressWarnings("all")
public class AudioPlayBinding extends AudioPlayBindingBase implements IndexedClickListener.IndexedClickCallback {

    /**
     * Null tells mapBindings that the layout has no included layouts to resolve.
     */
    @Nullable
    public static final ViewDataBinding.IncludedLayouts includes = null;
    /**
     * Maps view ids to slots 15 to 25 of the binds array so mapBindings can place views found by
     * id. Slots 0 to 14 hold the views whose tags the constructor resets.
     */
    @Nullable
    public static final SparseIntArray viewIdToIndex = new SparseIntArray();

    /**
     * Pending-work bits: 0x1 means the theme LiveData changed, 0x2 the fragment was set, 0x4 the
     * player view model was set, and 0x8 a full invalidation. The value -1 (all bits set) lasts
     * only until the constructor's invalidateAll replaces it with 0x8. After construction it is
     * read and written under synchronized(this).
     */
    public  long dirtyFlags = -1L;
    @NonNull
    public final ConstraintLayout rootLayout;
    /**
     * The thirteen listeners below are built once in the constructor, each with a fixed index that
     * onIndexedClick maps to one fragment method. executeBindings attaches them to their views.
     */
    @Nullable
    public final android.view.View.OnClickListener queueListener;
    @Nullable
    public final android.view.View.OnClickListener previousListener;
    @Nullable
    public final android.view.View.OnClickListener playPauseListener;
    @Nullable
    public final android.view.View.OnClickListener modeListener;
    @Nullable
    public final android.view.View.OnClickListener nextListener;
    @Nullable
    public final android.view.View.OnClickListener rewindListener;
    @Nullable
    public final android.view.View.OnClickListener forwardListener;
    @Nullable
    public final android.view.View.OnClickListener shuffleListener;
    @Nullable
    public final android.view.View.OnClickListener stopListener;
    @Nullable
    public final android.view.View.OnClickListener volumeListener;
    @Nullable
    public final android.view.View.OnClickListener skipListener;
    @Nullable
    public final android.view.View.OnClickListener closeListener;
    @Nullable
    public final android.view.View.OnClickListener sleepListener;

    static {
        // Slot numbers here must match the casts in the array constructor. For example,
        // ViewIds.seekBar goes to slot 20, which is passed on as the IndicatorSeekBar.
        viewIdToIndex.put(ViewIds.icon, 15);
        viewIdToIndex.put(ViewIds.sideImage, 16);
        viewIdToIndex.put(ViewIds.contentFrame, 17);
        viewIdToIndex.put(ViewIds.controlsLayout, 18);
        viewIdToIndex.put(ViewIds.marqueeTitle, 19);
        viewIdToIndex.put(ViewIds.seekBar, 20);
        viewIdToIndex.put(ViewIds.progressBar, 21);
        viewIdToIndex.put(ViewIds.dividerView, 22);
        viewIdToIndex.put(ViewIds.statusText, 23);
        viewIdToIndex.put(ViewIds.controlGroup, 24);
        viewIdToIndex.put(ViewIds.extraImage, 25);
    }

    /**
     * Builds a binds array of 26 slots (0 to 25) from the root view, then delegates to the array
     * constructor.
     */
    public AudioPlayBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 26, includes, viewIdToIndex));
    }
    public AudioPlayBinding(DataBindingComponent bindingComponent, View root, Object[] binds) {
        // localFieldCount 1 reserves one observable slot, index 0, which executeBindings uses for
        // the theme LiveData and onFieldChange handles. Each binds entry is cast to the view type
        // the base class expects at that position, so a slot mismatch throws ClassCastException
        // here.
        super(bindingComponent, root, 1
            , (android.widget.FrameLayout) binds[17]
            , (android.widget.TextView) binds[1]
            , (android.widget.TextView) binds[2]
            , (com.zenmenix.android.component_fm.view.TextViewMarquee) binds[19]
            , (androidx.constraintlayout.widget.Group) binds[24]
            , (android.view.View) binds[22]
            , (android.widget.ImageView) binds[8]
            , (android.widget.ImageView) binds[15]
            , (android.widget.ImageView) binds[3]
            , (android.widget.ImageView) binds[4]
            , (android.widget.ImageView) binds[5]
            , (android.widget.ProgressBar) binds[21]
            , (android.widget.ImageView) binds[6]
            , (com.zenmenix.android.component_fm.view.seekbar.IndicatorSeekBar) binds[20]
            , (android.widget.ImageView) binds[25]
            , (android.widget.ImageView) binds[9]
            , (android.widget.ImageView) binds[7]
            , (android.widget.LinearLayout) binds[18]
            , (android.widget.ImageView) binds[16]
            , (android.widget.TextView) binds[11]
            , (android.widget.TextView) binds[12]
            , (android.widget.TextView) binds[10]
            , (android.widget.TextView) binds[13]
            , (android.widget.TextView) binds[14]
            , (android.widget.TextView) binds[23]
        );
        // These views sit in slots 0 to 14 and were located by tag; once they are in binds, their
        // tags are reset to null.
        this.tagText.setTag((Object)null);
        this.playPauseView.setTag((Object)null);
        this.nextView.setTag((Object)null);
        this.previousView.setTag((Object)null);
        this.rewindView.setTag((Object)null);
        this.stopView.setTag((Object)null);
        // Slot 0 is the root ConstraintLayout. The base constructor does not receive it, so this
        // class keeps its own reference.
        this.rootLayout = (ConstraintLayout) binds[0];
        this.rootLayout.setTag((Object)null);
        this.skipView.setTag((Object)null);
        this.shuffleView.setTag((Object)null);
        this.queueView.setTag((Object)null);
        this.forwardView.setTag((Object)null);
        this.volumeView.setTag((Object)null);
        this.modeView.setTag((Object)null);
        this.sleepView.setTag((Object)null);
        this.closeView.setTag((Object)null);
        // Links the root view to this binding so the binding can be looked up from the view.
        setRootTag(root);
        // Each index must match a sourceId branch in onIndexedClick, for example
        // 6 calls onQueueClick and 1 calls onPlayPauseClick. An index with no branch makes the
        // click do nothing.
        this.queueListener = (android.view.View.OnClickListener) new IndexedClickListener(this, 6);
        this.previousListener = (android.view.View.OnClickListener) new IndexedClickListener(this, 2);
        this.playPauseListener = (android.view.View.OnClickListener) new IndexedClickListener(this, 1);
        this.modeListener = (android.view.View.OnClickListener) new IndexedClickListener(this, 9);
        this.nextListener = (android.view.View.OnClickListener) new IndexedClickListener(this, 7);
        this.rewindListener = (android.view.View.OnClickListener) new IndexedClickListener(this, 3);
        this.forwardListener = (android.view.View.OnClickListener) new IndexedClickListener(this, 10);
        this.shuffleListener = (android.view.View.OnClickListener) new IndexedClickListener(this, 8);
        this.stopListener = (android.view.View.OnClickListener) new IndexedClickListener(this, 4);
        this.volumeListener = (android.view.View.OnClickListener) new IndexedClickListener(this, 11);
        this.skipListener = (android.view.View.OnClickListener) new IndexedClickListener(this, 5);
        this.closeListener = (android.view.View.OnClickListener) new IndexedClickListener(this, 13);
        this.sleepListener = (android.view.View.OnClickListener) new IndexedClickListener(this, 12);
        // Sets dirtyFlags to 0x8 and requests the first pass. It must run after the listeners are
        // assigned, because that pass attaches them.
        invalidateAll();
    }

    /**
     * Reached through onFieldChange when the LiveData observed in slot 0 changes. Only BR._all
     * marks 0x1 and returns true, which lets the base class request a rebind. Any other fieldId
     * returns false and schedules nothing.
     */
    public final boolean onPlayerChanged(ThemeState ViewModel, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    // Dispatches a click by the index the listener was created with.
    @Override
    public final void onIndexedClick(int sourceId , android.view.View callbackArg_0) {
        // The fragment is read when the click happens, not when the listener is built. A
        // setFragment call after construction therefore applies to later clicks without
        // re-attaching listeners, and with no fragment set every branch does nothing.
        AudioPlayFragment playFragment;
        boolean playFragmentJavaLangObjectNull;
        // Each sourceId from 1 to 13 selects exactly one fragment method. An id of 0 or above 13
        // matches no branch and is ignored.
        if(sourceId ==  1) {
            // playFragment
            playFragment = this.playFragment;
            // playFragment != null
            playFragmentJavaLangObjectNull = false;

            playFragmentJavaLangObjectNull = (playFragment) != (null);
            if (playFragmentJavaLangObjectNull) {

                playFragment.onPlayPauseClick();
            }
        }
        else if(sourceId ==  2) {
            // playFragment
            playFragment = this.playFragment;
            // playFragment != null
            playFragmentJavaLangObjectNull = false;

            playFragmentJavaLangObjectNull = (playFragment) != (null);
            if (playFragmentJavaLangObjectNull) {

                playFragment.onPreviousClick();
            }
        }
        else if(sourceId ==  3) {
            // playFragment
            playFragment = this.playFragment;
            // playFragment != null
            playFragmentJavaLangObjectNull = false;

            playFragmentJavaLangObjectNull = (playFragment) != (null);
            if (playFragmentJavaLangObjectNull) {

                playFragment.onRewindClick();
            }
        }
        else if(sourceId ==  4) {
            // playFragment
            playFragment = this.playFragment;
            // playFragment != null
            playFragmentJavaLangObjectNull = false;

            playFragmentJavaLangObjectNull = (playFragment) != (null);
            if (playFragmentJavaLangObjectNull) {

                playFragment.onStopClick();
            }
        }
        else if(sourceId ==  5) {
            // playFragment
            playFragment = this.playFragment;
            // playFragment != null
            playFragmentJavaLangObjectNull = false;

            playFragmentJavaLangObjectNull = (playFragment) != (null);
            if (playFragmentJavaLangObjectNull) {

                playFragment.onSkipClick();
            }
        }
        else if(sourceId ==  6) {
            // playFragment
            playFragment = this.playFragment;
            // playFragment != null
            playFragmentJavaLangObjectNull = false;

            playFragmentJavaLangObjectNull = (playFragment) != (null);
            if (playFragmentJavaLangObjectNull) {

                playFragment.onQueueClick();
            }
        }
        else if(sourceId ==  7) {
            // playFragment
            playFragment = this.playFragment;
            // playFragment != null
            playFragmentJavaLangObjectNull = false;

            playFragmentJavaLangObjectNull = (playFragment) != (null);
            if (playFragmentJavaLangObjectNull) {

                playFragment.onNextClick();
            }
        }
        else if(sourceId ==  8) {
            // playFragment
            playFragment = this.playFragment;
            // playFragment != null
            playFragmentJavaLangObjectNull = false;

            playFragmentJavaLangObjectNull = (playFragment) != (null);
            if (playFragmentJavaLangObjectNull) {

                playFragment.onShuffleClick();
            }
        }
        else if(sourceId ==  9) {
            // playFragment
            playFragment = this.playFragment;
            // playFragment != null
            playFragmentJavaLangObjectNull = false;

            playFragmentJavaLangObjectNull = (playFragment) != (null);
            if (playFragmentJavaLangObjectNull) {

                playFragment.onModeClick();
            }
        }
        else if(sourceId ==  10) {
            // playFragment
            playFragment = this.playFragment;
            // playFragment != null
            playFragmentJavaLangObjectNull = false;

            playFragmentJavaLangObjectNull = (playFragment) != (null);
            if (playFragmentJavaLangObjectNull) {

                playFragment.onForwardClick();
            }
        }
        else if(sourceId ==  11) {
            // playFragment
            playFragment = this.playFragment;
            // playFragment != null
            playFragmentJavaLangObjectNull = false;

            playFragmentJavaLangObjectNull = (playFragment) != (null);
            if (playFragmentJavaLangObjectNull) {

                playFragment.onVolumeClick();
            }
        }
        else if(sourceId ==  12) {
            // playFragment
            playFragment = this.playFragment;
            // playFragment != null
            playFragmentJavaLangObjectNull = false;

            playFragmentJavaLangObjectNull = (playFragment) != (null);
            if (playFragmentJavaLangObjectNull) {

                playFragment.onSleepClick();
            }
        }
        else if(sourceId ==  13) {
            // playFragment
            playFragment = this.playFragment;
            // playFragment != null
            playFragmentJavaLangObjectNull = false;

            playFragmentJavaLangObjectNull = (playFragment) != (null);
            if (playFragmentJavaLangObjectNull) {

                playFragment.onCloseClick();
            }
        }
    }

    /**
     * Stores the fragment and marks 0x2. No branch in executeBindings tests 0x2 (neither 0xd nor
     * 0x8 includes it), so this rebind changes no view, and onIndexedClick uses the new fragment
     * on the next click.
     */
    @Override
    public void setFragment(@Nullable AudioPlayFragment Fragment) {
        this.playFragment = Fragment;
        synchronized(this) {
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.fragment);
        super.requestRebind();
    }

    @Override
    public void executeBindings() {
        // Takes and clears the pending bits under the lock. Bits a setter sets while this pass
        // runs therefore stay for the next pass instead of being lost.
        long dirtyFlagsLocal = 0;
        synchronized (this) {
            dirtyFlagsLocal = dirtyFlags;
            dirtyFlags = 0;
        }
        final BaseViewModel model = viewModel;
        int stateBackgroundValue = 0;
        int tagColor = 0;
        // State
        ThemeColors stateThemeColorsType = null;
        // 0xd is 0x1 | 0x4 | 0x8: a theme change, a new player view model, or a full invalidation.
        // For example, after setPlayerState alone, 0x4 & 0xd = 0x4 so the colors are recomputed,
        // while 0x4 & 0x8 = 0 leaves the listeners untouched.
        if ((dirtyFlagsLocal & 0xdL) != 0) {
            LiveData stateLiveData = null;
            if (model != null) {
                stateLiveData = model.getThemeState();
            }
            // Re-registers slot 0 on each color pass, so observation follows the current model's
            // LiveData. When there is no model, null is registered.
            this.updateLiveDataRegistration(0, stateLiveData);
            if (stateLiveData != null) {
                stateThemeColorsType = (ThemeColors) stateLiveData.getValue();
            }
            // With no model, no LiveData or no value yet, both colors stay 0 and are still applied
            // below.
            if (null != stateThemeColorsType) {
                stateBackgroundValue = (stateThemeColorsType).resolveColor("#FFFFFF", "#FFFFFF");
                tagColor = stateThemeColorsType.resolveColor("#ffffff", "#ffffff");
            }
        }
        // This block is guarded by the same bits as the color computation, so both backgrounds are
        // reapplied whenever the colors were recomputed.
        if ((dirtyFlagsLocal & 0xdL) != 0) {
            BindingAdaptersKt.applyBackground(
                    this.tagText,
                    null,
                    tagColor,
                    1.0F,
                    null,
                    null,
                    null,
                    null,
                    1.0F,
                    tagColor,
                    null,
                    0,
                    0,
                    0.0F,
                    0.0F,
                    0.0F);
            BindingAdaptersKt.applyBackground(
                    this.closeView,
                    null,
                    stateBackgroundValue,
                    12.0F,
                    null,
                    null,
                    null,
                    null,
                    null,
                    null,
                    null,
                    0,
                    0,
                    0.0F,
                    0.0F,
                    0.0F);
        }
        // Only invalidateAll sets 0x8. Listeners are therefore attached on the first pass and on
        // later invalidateAll calls, never on setter or LiveData changes.
        if ((dirtyFlagsLocal & 0x8L) != 0) {

            this.playPauseView.setOnClickListener(this.playPauseListener);
            this.nextView.setOnClickListener(this.nextListener);
            this.previousView.setOnClickListener(this.previousListener);
            this.rewindView.setOnClickListener(this.rewindListener);
            this.stopView.setOnClickListener(this.stopListener);
            this.skipView.setOnClickListener(this.skipListener);
            this.shuffleView.setOnClickListener(this.shuffleListener);
            this.queueView.setOnClickListener(this.queueListener);
            this.forwardView.setOnClickListener(this.forwardListener);
            this.volumeView.setOnClickListener(this.volumeListener);
            this.modeView.setOnClickListener(this.modeListener);
            this.sleepView.setOnClickListener(this.sleepListener);
            this.closeView.setOnClickListener(this.closeListener);
        }
    }
    /**
     * Returns true while any bit is pending, including the 0x2 from setFragment even though that
     * bit changes no view.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Assigns 0x8 rather than OR-ing it in, which replaces the other pending bits. Nothing is
     * skipped, because 0x8 alone passes both the 0xd and the 0x8 tests in executeBindings.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {

            dirtyFlags = 0x8L;
        }
        requestRebind();
    }

    /**
     * Local field 0 is the theme LiveData registered in executeBindings. Any other id returns
     * false.
     */
    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId ) {
            case 0:
                return onPlayerChanged((ThemeState) object, fieldId);
        }
        return false;
    }
    /**
     * Accepts BR.fragment and BR.playerState and returns false for any other id. A value of the
     * wrong type throws at the cast.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        if (BR.fragment == variableId) {
            setFragment((AudioPlayFragment)variable);
            variableSet = true;
        }
        else if (BR.playerState == variableId) {
            setPlayerState((AudioPlayViewModel)variable);
            variableSet = true;
        }

        else {
            variableSet = false;
        }
        return variableSet;
    }

    /**
     * Stores the model in viewModel and marks 0x4. On the next pass this re-registers the new
     * model's theme LiveData and recomputes both colors.
     */
    @Override
    public void setPlayerState(@Nullable AudioPlayViewModel PlayerState) {
        this.viewModel = PlayerState;
        synchronized(this) {
            dirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.playerState);
        super.requestRebind();
    }
}
