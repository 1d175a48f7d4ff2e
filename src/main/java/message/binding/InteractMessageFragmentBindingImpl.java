/*
 * Binds the fragment layout to its view model and routes four clicks to the fragment. Setters and
 * LiveData observers only OR bits into mDirtyFlags and request a rebind. Later, executeBindings
 * snapshots and clears those bits under the object lock, reads only the view model values whose
 * bits are set, re-registers each LiveData in its local field slot, and writes the affected views.
 * Bits 0x1 to 0x40 track the seven observed slots, 0x80 the fragment, 0x100 the view model and
 * 0x200 a full invalidate. Bits 0x400 to 0x2000 exist only inside one pass, where they choose
 * branches. Clicks read the fragment when they happen, so replacing it needs no view update.
 */
package message.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import adapters.BindingAdaptersKt;
import app.message.interact.InteractMessageViewModel;
import app.values.BindingIds;
import app.values.OffsetValues;
import callback.GeneratedClickListener;
import theme.ThemeColors;
import theme.ThemeState;

public class InteractMessageFragmentBindingImpl extends InteractMessageFragmentBinding implements GeneratedClickListener.ClickHandler {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Views with no binding expression are found by id and placed in slots 8 to 11 of the
        // array that mapBindings fills; the constructor casts those same slots to the refresh
        // layout, list, footer and frame.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(BindingIds.REFRESH_LAYOUT, 8);
        sViewsWithIds.put(BindingIds.RECYCLER_VIEW, 9);
        sViewsWithIds.put(BindingIds.FOOTER_VIEW, 10);
        sViewsWithIds.put(BindingIds.FRAME_CONTAINER, 11);
    }
    // views
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout constraintRoot;
    @NonNull
    public final android.widget.ImageView avatarView;
    @NonNull
    public final android.widget.TextView titleView;
    @NonNull
    public final android.widget.TextView nameView;
    @NonNull
    public final android.view.View backgroundView;
    // listeners
    @Nullable
    public final android.view.View.OnClickListener nameClickListener;
    @Nullable
    public final android.view.View.OnClickListener avatarClickListener;
    @Nullable
    public final android.view.View.OnClickListener likeClickListener;
    @Nullable
    public final android.view.View.OnClickListener replyClickListener;

    public InteractMessageFragmentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills 12 slots: slot 0 is the root, slots 1 to 7 are the bound views whose
        // tags are cleared below, and slots 8 to 11 come from sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    public InteractMessageFragmentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 7 is the number of LiveData slots, matching onFieldChange cases 0 to 6 and the
        // indices passed to updateLiveDataRegistration in executeBindings.
        super(bindingComponent, root, 7
            , (com.scwang.smart.refresh.footer.ClassicsFooter) bindings[10]
            , (com.scwang.smart.refresh.layout.SmartRefreshLayout) bindings[8]
            , (androidx.recyclerview.widget.RecyclerView) bindings[9]
            , (android.widget.RelativeLayout) bindings[1]
            , (android.widget.FrameLayout) bindings[11]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[7]
            );
        this.constraintRoot = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Each bound view has its tag cleared once the bindings array is built, including the
        // views handed to super, whose tags are cleared further down.
        this.constraintRoot.setTag(null);
        this.avatarView = (android.widget.ImageView) bindings[2];
        this.avatarView.setTag(null);
        this.titleView = (android.widget.TextView) bindings[3];
        this.titleView.setTag(null);
        this.nameView = (android.widget.TextView) bindings[4];
        this.nameView.setTag(null);
        this.backgroundView = (android.view.View) bindings[6];
        this.backgroundView.setTag(null);
        this.contentLayout.setTag(null);
        this.replyView.setTag(null);
        this.likeView.setTag(null);
        // Associates this binding with the root view, so the binding can be looked up from that
        // view later.
        setRootTag(root);
        // listeners
        nameClickListener = new GeneratedClickListener(this, 2);
        avatarClickListener = new GeneratedClickListener(this, 1);
        likeClickListener = new GeneratedClickListener(this, 4);
        replyClickListener = new GeneratedClickListener(this, 3);
        // Schedules the first full pass. Its 0x200 bit is the only one that attaches the listeners
        // created just above.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, because 0x200 is part of every mask that writes a view,
                // so earlier bits add nothing. This also replaces the all-ones starting value of
                // mDirtyFlags.
                mDirtyFlags = 0x200L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // OFFSET_MEDIUM selects the fragment and OFFSET_LARGE the view model. Any other id returns
        // false so the caller knows the variable is not part of this layout. A value of the wrong
        // type fails the cast with ClassCastException.
        if (OffsetValues.OFFSET_MEDIUM == variableId) {
            setFragment((com.zenmenix.android.component_message.interact.InteractMessageFragment) variable);
        } else {
            if (OffsetValues.OFFSET_LARGE != variableId) {
                return false;
            }
            setViewModel((InteractMessageViewModel) variable);
        }
        return true;
    }

    @Override
    public void setFragment(@Nullable com.zenmenix.android.component_message.interact.InteractMessageFragment fragment) {
        this.fragment = fragment;
        synchronized(this) {
            // 0x80 is in no executeBindings mask, so this rebind writes no view. The click cases
            // pick up the new fragment by reading the field at click time.
            mDirtyFlags |= 0x80L;
        }
        notifyPropertyChanged(OffsetValues.OFFSET_MEDIUM);
        super.requestRebind();
    }
    @Override
    public void setViewModel(@Nullable InteractMessageViewModel viewModel) {
        this.viewModel = viewModel;
        synchronized(this) {
            // 0x100 is in the mask of every view model read in executeBindings except the expanded
            // read, which follows canLoadMore. A new view model therefore has those values re-read
            // and their LiveData registrations moved on the next pass.
            mDirtyFlags |= 0x100L;
        }
        notifyPropertyChanged(OffsetValues.OFFSET_LARGE);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot used in updateLiveDataRegistration: 0 canLoadMore, 1
        // themeColors, 2 editMode, 3 rightTitle, 4 expanded, 5 loadingState, 6 centerTitle. Go by
        // the slot number, not the handler name. Returning true makes the base class request a
        // rebind.
        switch (localFieldId) {
            case 0 :
                return onSelectedChanged((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 1 :
                return onThemeChanged((theme.ThemeState) object, fieldId);
            case 2 :
                return onFollowChanged((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 3 :
                return onNameChanged((androidx.lifecycle.LiveData<java.lang.String>) object, fieldId);
            case 4 :
                return onExpandedChanged((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 5 :
                return onSwitchChanged((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 6 :
                return onSubtitleChanged((androidx.lifecycle.LiveData<java.lang.String>) object, fieldId);
        }
        return false;
    }
    /**
     * Each handler from here on ORs the bit for its slot (slot n sets 1 << n, so slot 6 sets
     * 0x40), but only when the change arrives with fieldId OFFSET_NONE. Any other fieldId returns
     * false and schedules nothing.
     */
    public final boolean onSelectedChanged(androidx.lifecycle.MutableLiveData<java.lang.Boolean> Selected, int fieldId) {
        if (fieldId == OffsetValues.OFFSET_NONE) {
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    public final boolean onThemeChanged(ThemeState themeState, int fieldId) {
        if (fieldId == OffsetValues.OFFSET_NONE) {
            synchronized(this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    public final boolean onFollowChanged(androidx.lifecycle.MutableLiveData<java.lang.Boolean> Follow, int fieldId) {
        if (fieldId == OffsetValues.OFFSET_NONE) {
            synchronized(this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    public final boolean onNameChanged(androidx.lifecycle.LiveData<java.lang.String> Name, int fieldId) {
        if (fieldId == OffsetValues.OFFSET_NONE) {
            synchronized(this) {
                mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    public final boolean onExpandedChanged(androidx.lifecycle.MutableLiveData<java.lang.Boolean> Expanded, int fieldId) {
        if (fieldId == OffsetValues.OFFSET_NONE) {
            synchronized(this) {
                mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    public final boolean onSwitchChanged(androidx.lifecycle.MutableLiveData<java.lang.Boolean> Switch, int fieldId) {
        if (fieldId == OffsetValues.OFFSET_NONE) {
            synchronized(this) {
                mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    public final boolean onSubtitleChanged(androidx.lifecycle.LiveData<java.lang.String> Subtitle, int fieldId) {
        if (fieldId == OffsetValues.OFFSET_NONE) {
            synchronized(this) {
                mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }


    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Snapshotting and clearing under the lock means a change that arrives during this pass
        // sets fresh bits for the next pass instead of being wiped.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // localize variables for thread safety
        // viewModel
        InteractMessageViewModel viewModel = this.viewModel;
        // viewModel.getCanLoadMore()
        MutableLiveData<Boolean> canLoadMore = null;
        // safeUnbox(viewModel.getCanLoadMore().getValue())
        boolean canLoadMoreSafeUnbox = false;
        // viewModel.getThemeColors()
        LiveData<ThemeColors> themeColors = null;
        // viewModel.getThemeColors().getValue()
        ThemeColors themeColorsGetValue = null;
        // themeColors.select("#1A000820", "#14F1F3FA")
        int themeStateSelect1A00082014F1F3FA = 0;
        // themeColors.select("#FFFFFFFF", "#FF1F1F1F")
        int themeStateSelectFFFFFFFFFF1F1F1F = 0;
        // themeColors.select("FFE01D0F", "FF9A0000")
        int themeStateSelectFFE01D0FFF9A0000 = 0;
        // themeColors.select("#FF181818", "#FFE0E0E0")
        int themeStateSelectFF181818FFE0E0E0 = 0;
        // themeColors.select("FF181818", "FFE0E0E0")
        int themeStateSelectFF181818FFE0E0E01 = 0;
        // themeColors.select("FF999999", "FF747474")
        int themeStateSelectFF999999FF747474 = 0;
        // viewModel.getEditMode()
        MutableLiveData<Boolean> editMode = null;
        // safeUnbox(viewModel.getEditMode().getValue())
        boolean editModeSafeUnbox = false;
        // viewModel.getContentPaddingTop()
        int viewModelGetContentPaddingTop = 0;
        // viewModel.getRightTitle()
        LiveData<String> rightTitle = null;
        // viewModel.getRightTitle().getValue()
        String rightTitleGetValue = null;
        // viewModel.getLoadingState()
        MutableLiveData<Boolean> loadingState = null;
        // safeUnbox(viewModel.getLoadingState().getValue())
        boolean loadingStateSafeUnbox = false;
        // viewModel.getCenterTitle()
        LiveData<String> centerTitle = null;
        // viewModel.getCenterTitle().getValue()
        String centerTitleGetValue = null;
        // viewModel.getExpanded()
        MutableLiveData<Boolean> expanded = null;
        // canLoadMore && !expanded
        boolean nameVisible = false;

        // 0x37f covers every stored bit except 0x80, so a pass triggered only by a fragment change
        // skips all view model reads.
        if ((dirtyFlags & 0x37fL) != 0) {
                // canLoadMore is observed in slot 0, and a null view model, LiveData or value
                // unboxes to false. The local 0x800 or 0x400 bit records the result so the step
                // further down knows whether to read expanded.
                if ((dirtyFlags & 0x311L) != 0) {
                        if (viewModel != null) {
                            // read viewModel.getCanLoadMore()
                            canLoadMore = viewModel.getCanLoadMore();
                        }
                        updateLiveDataRegistration(0, canLoadMore);
                        canLoadMoreSafeUnbox = ViewDataBinding.safeUnbox(canLoadMore != null ? canLoadMore.getValue() : null);
                        if (canLoadMoreSafeUnbox) {
                            dirtyFlags |= 0x800L;
                        } else {
                            dirtyFlags |= 0x400L;
                        }
                }

                // With a null view model or a null theme value, every color here stays 0. Each
                // select call turns one string pair into the int that the views below receive as a
                // background, a tint or a text color.
                if ((dirtyFlags & 0x302L) != 0) {
                        if (viewModel != null) {
                            // read viewModel.getThemeColors()
                            themeColors = viewModel.getThemeColors();
                        }
                        updateLiveDataRegistration(1, themeColors);
                        if (themeColors != null) {
                            // read viewModel.getThemeColors().getValue()
                            themeColorsGetValue = themeColors.getValue();
                        }
                        if (themeColorsGetValue != null) {
                            themeStateSelect1A00082014F1F3FA = themeColorsGetValue.select("#1A000820", "#14F1F3FA");
                            themeStateSelectFFFFFFFFFF1F1F1F = themeColorsGetValue.select("#FFFFFFFF", "#FF1F1F1F");
                            themeStateSelectFFE01D0FFF9A0000 = themeColorsGetValue.select("FFE01D0F", "FF9A0000");
                            themeStateSelectFF181818FFE0E0E0 = themeColorsGetValue.select("#FF181818", "#FFE0E0E0");
                            themeStateSelectFF181818FFE0E0E01 = themeColorsGetValue.select("FF181818", "FFE0E0E0");
                        }
                }

                // editMode is observed in slot 2, and its unboxed value alone controls the
                // visibility of three views further down.
                if ((dirtyFlags & 0x304L) != 0) {
                        if (viewModel != null) {
                            // read viewModel.getEditMode()
                            editMode = viewModel.getEditMode();
                        }
                        updateLiveDataRegistration(2, editMode);
                        editModeSafeUnbox = ViewDataBinding.safeUnbox(editMode != null ? editMode.getValue() : null);
                }

                // contentPaddingTop is a plain int, not LiveData, so it is re-read only when the
                // view model is replaced or everything is invalidated.
                if ((dirtyFlags & 0x300L) != 0) {
                        if (viewModel != null) {
                            // read viewModel.getContentPaddingTop()
                            viewModelGetContentPaddingTop = viewModel.getContentPaddingTop();
                        }
                }

                // rightTitle, observed in slot 3, becomes nameView's text; a null view model
                // leaves that text null.
                if ((dirtyFlags & 0x308L) != 0) {
                        if (viewModel != null) {
                            // read viewModel.getRightTitle()
                            rightTitle = viewModel.getRightTitle();
                        }
                        updateLiveDataRegistration(3, rightTitle);


                        if (rightTitle != null) {
                            // read viewModel.getRightTitle().getValue()
                            rightTitleGetValue = rightTitle.getValue();
                        }
                }

                // The mask also includes the theme bit because likeView's text color depends on
                // both loading state and theme colors. The local bit 0x2000 means true and 0x1000
                // means false, and the color choice uses them further down.
                if ((dirtyFlags & 0x322L) != 0) {
                        if (viewModel != null) {
                            // read viewModel.getLoadingState()
                            loadingState = viewModel.getLoadingState();
                        }
                        updateLiveDataRegistration(5, loadingState);
                        loadingStateSafeUnbox = ViewDataBinding.safeUnbox(loadingState != null ? loadingState.getValue() : null);
                        dirtyFlags |= loadingStateSafeUnbox ? 0x2000L : 0x1000L;
                }

                // centerTitle, observed in slot 6, becomes titleView's text.
                if ((dirtyFlags & 0x340L) != 0) {
                        if (viewModel != null) {
                            // read viewModel.getCenterTitle()
                            centerTitle = viewModel.getCenterTitle();
                        }
                        updateLiveDataRegistration(6, centerTitle);


                        if (centerTitle != null) {
                            // read viewModel.getCenterTitle().getValue()
                            centerTitleGetValue = centerTitle.getValue();
                        }
                }
        }
        // This runs only on a pass where the loading block ran, since that block is the only place
        // 0x1000 or 0x2000 is set. Theme colors are read again because the theme block may have
        // been skipped. For example, if only 0x20 is dirty, 0x302 & 0x20 is 0, but 0x322 matches.
        if ((dirtyFlags & 0x3000L) != 0) {
            themeColors = viewModel != null ? viewModel.getThemeColors() : themeColors;
            updateLiveDataRegistration(1, themeColors);
            if (themeColors != null) {
                themeColorsGetValue = themeColors.getValue();
            }
            if ((dirtyFlags & 0x1000L) != 0 && themeColorsGetValue != null) {
                themeStateSelectFF999999FF747474 = themeColorsGetValue.select("FF999999", "FF747474");
            }
            if ((dirtyFlags & 0x2000L) != 0 && themeColorsGetValue != null) {
                themeStateSelectFF181818FFE0E0E01 = themeColorsGetValue.select("FF181818", "FFE0E0E0");
            }
        }
        // expanded is read and observed only when canLoadMore is true. For example, with
        // canLoadMore true and expanded holding null, safeUnbox gives false, so nameVisible
        // becomes true.
        if ((dirtyFlags & 0x800L) != 0) {
            if (viewModel != null) {
                // read viewModel.getExpanded()
                expanded = viewModel.getExpanded();
            }
            updateLiveDataRegistration(4, expanded);
            nameVisible = !ViewDataBinding.safeUnbox(expanded != null ? expanded.getValue() : null);
        }
        // Forces false when canLoadMore was not read on this pass or was false, which leaves
        // nameVisible equal to canLoadMore && !expanded.
        if ((dirtyFlags & 0x311L) == 0 || !canLoadMoreSafeUnbox) {
            nameVisible = false;
        }
        // While loading is true, likeView's color takes the value selected under 0x2000; otherwise
        // the value selected under 0x1000 stays. The else branch only zeroes a value that is not
        // written on that pass.
        if ((dirtyFlags & 0x322L) != 0) {
            if (loadingStateSafeUnbox) {
                themeStateSelectFF999999FF747474 = themeStateSelectFF181818FFE0E0E01;
            }
        } else {
            themeStateSelectFF999999FF747474 = 0;
        }

        // Each write is gated by the same mask as the read that produced its value, so a view is
        // touched only when one of its inputs changed.
        if ((dirtyFlags & 0x340L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleView, centerTitleGetValue);
        }
        // Only a full invalidate attaches the listeners; they are final, so one attach per
        // invalidate is enough.
        if ((dirtyFlags & 0x200L) != 0) {
            this.avatarView.setOnClickListener(avatarClickListener);
            this.nameView.setOnClickListener(nameClickListener);
            this.replyView.setOnClickListener(replyClickListener);
            this.likeView.setOnClickListener(likeClickListener);
        }
        if ((dirtyFlags & 0x308L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.nameView, rightTitleGetValue);
        }
        // All five theme-dependent colors are written together whenever theme colors, the view
        // model or everything changed.
        if ((dirtyFlags & 0x302L) != 0) {
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.constraintRoot, androidx.databinding.adapters.Converters.convertColorToDrawable(themeStateSelectFFFFFFFFFF1F1F1F));
            BindingAdaptersKt.setTint(this.avatarView, themeStateSelectFF181818FFE0E0E0);
            this.titleView.setTextColor(themeStateSelectFF181818FFE0E0E01);
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.backgroundView, androidx.databinding.adapters.Converters.convertColorToDrawable(themeStateSelect1A00082014F1F3FA));
            this.replyView.setTextColor(themeStateSelectFFE01D0FFF9A0000);
        }
        if ((dirtyFlags & 0x311L) != 0) {
            BindingAdaptersKt.setVisibleOrGone(this.nameView, nameVisible);
        }
        // backgroundView, replyView and likeView are shown only in edit mode; a null editMode
        // counts as false and hides all three.
        if ((dirtyFlags & 0x304L) != 0) {
            BindingAdaptersKt.setVisibleOrGone(this.backgroundView, editModeSafeUnbox);
            BindingAdaptersKt.setVisibleOrGone(this.replyView, editModeSafeUnbox);
            BindingAdaptersKt.setVisibleOrGone(this.likeView, editModeSafeUnbox);
        }
        if ((dirtyFlags & 0x300L) != 0) {
            androidx.databinding.adapters.ViewBindingAdapter.setPaddingTop(this.contentLayout, viewModelGetContentPaddingTop);
        }
        // likeView is enabled exactly when loading state is true. This mask leaves out the theme
        // bit because enabling does not depend on colors.
        if ((dirtyFlags & 0x320L) != 0) {
            this.likeView.setEnabled(loadingStateSafeUnbox);
        }
        if ((dirtyFlags & 0x322L) != 0) {
            this.likeView.setTextColor(themeStateSelectFF999999FF747474);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // fragment
        com.zenmenix.android.component_message.interact.InteractMessageFragment fragment = this.fragment;
        // fragment != null
        boolean fragmentJavaLangObjectNull1 = false;



        // Each case re-reads the fragment and does nothing if it is null. Id 2 (name) calls
        // toggleSelectAll, 1 (avatar) calls onClickBack, 4 (like) calls deleteSelected and 3
        // (reply) calls onClickAllDelete.
        switch(sourceId) {
            case 2: {
                // fragment
                fragment = this.fragment;
                // fragment != null
                fragmentJavaLangObjectNull1 = (fragment) != (null);
                if (fragmentJavaLangObjectNull1) {
                    // fragment.onNameClick()
                    fragment.toggleSelectAll();
                }
                break;
            }
            case 1: {
                // fragment
                fragment = this.fragment;
                // fragment != null
                fragmentJavaLangObjectNull1 = (fragment) != (null);
                if (fragmentJavaLangObjectNull1) {
                    // fragment.onAvatarClick()
                    fragment.onClickBack();
                }
                break;
            }
            case 4: {
                // fragment
                fragment = this.fragment;
                // fragment != null
                fragmentJavaLangObjectNull1 = (fragment) != (null);
                if (fragmentJavaLangObjectNull1) {
                    // fragment.onLikeClick()
                    fragment.deleteSelected();
                }
                break;
            }
            case 3: {
                // fragment
                fragment = this.fragment;
                // fragment != null
                fragmentJavaLangObjectNull1 = (fragment) != (null);
                if (fragmentJavaLangObjectNull1) {
                    // fragment.onReplyClick()
                    fragment.onClickAllDelete();
                }
                break;
            }
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
}
