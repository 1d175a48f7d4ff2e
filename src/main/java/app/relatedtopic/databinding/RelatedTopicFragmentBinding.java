/*
 * Binds the related-topic screen's header views to a RelatedTopicViewModel and routes four button
 * clicks to a RelatedTopicFragment. Setting the view model, or a change in either of its two
 * observed LiveData values (theme colours and a Boolean attention state), sets bits in mDirtyFlags
 * and requests a rebind. executeBindings then takes and clears those bits and updates only the
 * views whose inputs are marked. Theme colours drive backgrounds, tints and text colours. The
 * attention Boolean picks the attention button's label, fill and text colour, and the follow
 * button's label. Click listeners are attached on the full-invalidation pass only.
 */
package app.relatedtopic.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.Converters;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.adapters.ViewBindingAdapter;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import app.relatedtopic.BindingIds;
import relatedtopic.ViewIds;
import app.relatedtopic.RelatedTopicViewModel;
import adapters.BindingAdaptersKt;
import click.ClickListener;
import theme.ThemeColors;
import theme.ThemeState;

import com.zenmenix.android.component_related_topic.RelatedTopicFragment;

/**
 * Passes itself to each ClickListener it creates, and the ids given to those listeners match the
 * cases that onCallbackClick switches on.
 */
public class RelatedTopicFragmentBinding extends BindingBase implements ClickListener.ClickCallback {

    @Nullable
    public static final IncludedLayouts includedLayouts = null;
    /**
     * Maps the ids of views that carry no binding expression to their slots 10–17 in the bindings
     * array; slots 0–9 hold the views located by their layout tags.
     */
    @Nullable
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(ViewIds.topView, 10);
        sViewsWithIds.put(ViewIds.coordinatorLayout, 11);
        sViewsWithIds.put(ViewIds.headerLayout, 12);
        sViewsWithIds.put(ViewIds.headerImage, 13);
        sViewsWithIds.put(ViewIds.toolbar, 14);
        sViewsWithIds.put(ViewIds.tabLayout, 15);
        sViewsWithIds.put(ViewIds.tabDivider, 16);
        sViewsWithIds.put(ViewIds.viewPager, 17);
    }

    @NonNull
    public final RelativeLayout rootLayout;
    @Nullable
    public final View.OnClickListener mCallback1;
    @Nullable
    public final View.OnClickListener mCallback2;
    @Nullable
    public final View.OnClickListener mCallback3;
    @Nullable
    public final View.OnClickListener mCallback4;
    /**
     * Bit set of pending work: 0x1 theme LiveData changed, 0x2 attention LiveData changed, 0x4
     * fragment set, 0x8 view model set, 0x10 full invalidation. executeBindings also ORs
     * 0x20–0x400 into its local copy to record which attention branch it took.
     */
    public long mDirtyFlags = -1L;

    public RelatedTopicFragmentBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Eighteen slots, indices 0–17, all of which the next constructor reads.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 18, includedLayouts, sViewsWithIds));
    }

    public RelatedTopicFragmentBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Declares two observable local fields: slot 0 for the theme LiveData and slot 1 for the
        // attention LiveData, matching the ids used by updateLiveDataRegistration and
        // onFieldChange.
        super(bindingComponent, root, 2, (com.google.android.material.appbar.AppBarLayout) bindings[1],
                (android.widget.TextView) bindings[4], (com.google.android.material.appbar.CollapsingToolbarLayout) bindings[2],
                (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[11], (androidx.constraintlayout.widget.ConstraintLayout) bindings[12],
                (android.widget.ImageView) bindings[6], (android.widget.ImageView) bindings[8], (com.google.android.material.tabs.TabLayout) bindings[15],
                (androidx.appcompat.widget.Toolbar) bindings[14], (android.widget.ImageView) bindings[13], (android.widget.TextView) bindings[5],
                (android.widget.TextView) bindings[3], (android.widget.TextView) bindings[7], (androidx.viewpager2.widget.ViewPager2) bindings[17],
                (android.widget.TextView) bindings[9], (android.view.View) bindings[10], (android.view.View) bindings[16]);

        // Clears the layout tag on each view that has a binding expression, after the bindings
        // array has been built from those tags.
        this.appBar.setTag(null);
        this.attentionButton.setTag(null);
        this.collapsingToolbar.setTag(null);
        this.backButton.setTag(null);
        this.shareButton.setTag(null);
        this.titleView.setTag(null);
        this.subtitleView.setTag(null);
        this.tipView.setTag(null);
        this.followButton.setTag(null);
        this.rootLayout = (RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.setRootTag(root);

        // listeners
        mCallback1 = new ClickListener(this, 1);
        // Source ids 1 and 4 both end in onClickFollow, 2 in onClickBack and 3 in showShareDialog;
        // see onCallbackClick.
        mCallback2 = new ClickListener(this, 2);
        mCallback4 = new ClickListener(this, 4);
        mCallback3 = new ClickListener(this, 3);

        // Leaves only bit 0x10 set. Every mask tested in executeBindings (0x19, 0x1a, 0x1b, 0x10)
        // contains 0x10, so the first pass sets every view and attaches the listeners.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs, because 0x10 alone already falls inside every mask, which
            // makes any earlier bits redundant.
            mDirtyFlags = 0x10;
        }
        requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Takes and clears the flags under the same lock the setters use. A change that lands
        // during this pass then sets fresh bits for the next rebind instead of being wiped.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }

        int attentionTextColor = 0;
        String attentionButtonCharSequence = null;
        String attentionBackgroundColor = null;
        int byTheme = 0;
        int byTheme2 = 0;
        int byTheme3 = 0;
        int byTheme4 = 0;
        String stateColor = null;
        LiveData themeState = null;
        ThemeColors themeColors = null;
        Boolean attentionStateBoolean3 = null;
        boolean attentionValue = false;
        LiveData<Boolean> attentionState = null;

        RelatedTopicViewModel model = this.viewModel;

        // 0x1b covers theme change, attention change, view model set and full invalidation; only
        // then are the LiveData values re-read and their observers re-registered.
        if ((dirtyFlags & 0x1bL) != 0) {

            if (model != null) {
                themeState = model.getTheme();
                attentionState = model.getAttentionState();
            }

            // Moves observation to whatever LiveData the current view model returns, so swapping
            // view models follows the new objects. Later changes arrive through onFieldChange with
            // local field 0 or 1.
            updateLiveDataRegistration(0, themeState);
            updateLiveDataRegistration(1, attentionState);

            if (themeState != null) {
                themeColors = (ThemeColors) themeState.getValue();
            }

            // The four theme colours are needed only for the 0x19 views. With no ThemeColors value
            // they stay 0 and are applied as 0.
            if ((dirtyFlags & 0x19L) != 0 && themeColors != null) {
                byTheme = themeColors.byTheme("#FF000000", "#FFE6E6E6");
                byTheme2 = themeColors.byTheme("#FFFFFFFF", "#FF1F1F1F");
                byTheme3 = themeColors.byTheme("#FFF5F6F8", "#FF121212");
                byTheme4 = themeColors.byTheme("#FF181818", "#FFE0E0E0");
            }

            if (attentionState != null) {
                attentionStateBoolean3 = attentionState.getValue();
            }

            // A missing view model, LiveData or value unboxes to false, which selects the second
            // branch of each choice below.
            attentionValue = ViewDataBinding.safeUnbox(attentionStateBoolean3);

            // Records the chosen attention branch as extra bits in the local copy only;
            // mDirtyFlags is not touched.
            if ((dirtyFlags & 0x1aL) != 0) {
                if (attentionValue) {
                    dirtyFlags |= 0x40L;
                    dirtyFlags |= 0x400L;
                } else {
                    dirtyFlags |= 0x20L;
                    dirtyFlags |= 0x200L;
                }
            }

            if ((dirtyFlags & 0x1bL) != 0) {
                if (attentionValue) {
                    dirtyFlags |= 0x100;
                } else {
                    dirtyFlags |= 0x80;
                }
            }

            // Example: attention true gives the first label with fill #00FFFFFF, a fully
            // transparent ARGB value; false gives the second label with fill #1A5EE6. The same
            // label goes on the follow button.
            if ((dirtyFlags & 0x1aL) != 0) {
                if (attentionValue) {
                    attentionButtonCharSequence = "\u5df2\u5173\u6ce8";
                } else {
                    attentionButtonCharSequence = "\u5173\u6ce8";
                }

                if (attentionValue) {
                    attentionBackgroundColor = "#00FFFFFF";
                } else {
                    attentionBackgroundColor = "#1A5EE6";
                }
            }

            // Text colour of the attention button: #1A5EE6 when true and #FFFFFF when false, the
            // reverse of the fill pairing above.
            if (attentionValue) {
                stateColor = "#1A5EE6";
            } else {
                stateColor = "#FFFFFF";
            }

            // Passes stateColor for both choices. Without a ThemeColors value, attentionTextColor
            // stays 0.
            if (themeColors != null) {
                themeColors.byTheme(stateColor, stateColor);
                attentionTextColor = themeColors.byTheme(stateColor, stateColor);
            }

        }

        // Example: a theme change alone sets 0x1, which matches 0x19 here but not 0x1a, so the
        // attention label and fill are left as they are.
        if ((dirtyFlags & 0x19) != 0) {

            ViewBindingAdapter.setBackground(this.appBar, Converters.convertColorToDrawable
                    (byTheme2));
            this.collapsingToolbar.setContentScrim(Converters.convertColorToDrawable(byTheme2));
            BindingAdaptersKt.setTint(this.backButton, byTheme);
            BindingAdaptersKt.setTint(this.shareButton, byTheme);
            this.titleView.setTextColor(byTheme4);
            this.subtitleView.setTextColor(byTheme4);
            this.tipView.setTextColor(byTheme4);
            ViewBindingAdapter.setBackground(this.rootLayout, Converters.convertColorToDrawable(byTheme3));

        }

        if ((dirtyFlags & 0x1aL) != 0) {
            TextViewBindingAdapter.setText(attentionButton, attentionButtonCharSequence);
            // Rebuilds the attention button background from the chosen fill string plus fixed
            // arguments, one of which is the same #1A5EE6 string used for the fill and text.
            BindingAdaptersKt.applyBackgroundFromStrings(attentionButton, null, attentionBackgroundColor,
                    2.0f, null, null, null, null,
                    1.0f, "#1A5EE6", null, 0, 0,
                    0.0f, 0.0f, 0.0f);
            TextViewBindingAdapter.setText(followButton, attentionButtonCharSequence);
        }
        // Listeners are attached only on a full invalidation, in the pass the constructor starts
        // or after invalidateAll, and they do not depend on the view model.
        if ((dirtyFlags & 0x10L) != 0) {
            this.attentionButton.setOnClickListener(mCallback1);
            this.backButton.setOnClickListener(mCallback2);
            this.shareButton.setOnClickListener(mCallback3);
            this.followButton.setOnClickListener(mCallback4);

        }
        // Runs under 0x1b, so the attention text colour follows both theme and attention changes.
        if ((dirtyFlags & 0x1bL) != 0) {
            this.attentionButton.setTextColor(attentionTextColor);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        // Any set bit counts as pending work, including the 0x4 bit from setFragment.
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field ids match the registration slots in executeBindings: 0 is the theme and 1 is
        // attention. Any other id returns false, so no rebind is scheduled.
        switch (localFieldId) {
            case 0: {
                return onThemeChanged((ThemeState) object, fieldId);
            }
            case 1: {
                return onLiveDataChanged((MutableLiveData<Boolean>) object, fieldId);
            }
        }

        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Returns true only for the viewModel and fragment ids; any other id leaves the binding
        // unchanged.
        boolean variableSet = false;
        if (BindingIds.viewModel == variableId) {
            setViewModel((RelatedTopicViewModel) variable);
            variableSet = true;
        } else if (BindingIds.fragment == variableId) {
            setFragment((RelatedTopicFragment) variable);
            variableSet = true;
        }
        return variableSet;
    }

    @Override
    public void setViewModel(@Nullable RelatedTopicViewModel viewModel) {
        // Bit 0x8 falls inside all three value masks, so the next pass re-reads both LiveData
        // values from the new model.
        this.viewModel = viewModel;
        synchronized (this) {
            mDirtyFlags |= 8L;
        }
        notifyPropertyChanged(BindingIds.viewModel);
        super.requestRebind();
    }

    @Override
    public void setFragment(@Nullable RelatedTopicFragment fragment) {
        // The click handlers read this.fragment when a click happens, so the new fragment applies
        // to the next click.
        this.fragment = fragment;
        synchronized (this) {
            mDirtyFlags |= 4L;
        }
        notifyPropertyChanged(BindingIds.fragment);
        super.requestRebind();
    }

    /**
     * Looks up the fragment at click time, and with no fragment set the click does nothing. The
     * clicked View argument is not used.
     */
    @Override
    public final void onCallbackClick(int sourceId, View callbackArg_0) {
        RelatedTopicFragment currentFragment = null;
        boolean fragmentNOTnull0 = false;

        switch (sourceId) {
            case 2:
                currentFragment = this.fragment;

                fragmentNOTnull0 = currentFragment != null;

                if (fragmentNOTnull0) {
                    currentFragment.onClickBack();
                }

                break;

            case 3:
                currentFragment = this.fragment;

                fragmentNOTnull0 = currentFragment != null;

                if (fragmentNOTnull0) {
                    currentFragment.showShareDialog();
                }

                break;

            case 1:
            case 4:
                currentFragment = this.fragment;

                fragmentNOTnull0 = currentFragment != null;

                if (fragmentNOTnull0) {
                    currentFragment.onClickFollow();
                }

                break;

        }

    }

    /**
     * Sets bit 0x1 only for the all-properties field id. Returning true makes the base class
     * schedule a rebind; any other id is ignored.
     */
    public final boolean onThemeChanged(ThemeState objectYouWatchForState, int fieldId) {
        boolean dataBinding = false;

        if (fieldId == BindingIds.all) {
            dataBinding = true;
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
        }

        return dataBinding;
    }

    /**
     * Same as onThemeChanged, but for the attention LiveData, and it sets bit 0x2.
     */
    public final boolean onLiveDataChanged(MutableLiveData<Boolean> objectYouWatchForLiveData, int fieldId) {
        boolean dataBinding = false;

        if (fieldId == BindingIds.all) {
            dataBinding = true;
            synchronized (this) {
                mDirtyFlags |= 0x2L;
            }
        }

        return dataBinding;
    }


}
