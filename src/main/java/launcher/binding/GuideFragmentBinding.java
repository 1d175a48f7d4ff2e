/*
 * Keeps a guide screen's five image views in step with a view model. Each image's foreground
 * follows one Drawable LiveData, and the fifth image's visibility also follows a Boolean LiveData.
 * Setting the view model or invalidating raises a dirty bit, and executeBindings then re-reads
 * each LiveData whose bit is set, re-registers it under a local id and pushes its value to the
 * views. Later value changes come back through onFieldChange by that local id, set the matching
 * bit and so drive the next pass. mDirtyFlags is the shared state, guarded by synchronizing on
 * this.
 */
package launcher.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import adapters.BindingAdaptersKt;
import component.launcher.BR;

public class GuideFragmentBinding extends AbstractGuideBinding {

    @Nullable
    public static final IncludedLayouts sIncludes = null;
    /**
     * Maps a view id to its slot in the bindings array: the view carrying secondViewId lands in
     * slot 6, which the constructor passes on as the ViewPager2.
     */
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(component.launcher.ViewIds.secondViewId, 6);
    }
    // views
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout constraintLayout;

    /**
     * Locates seven views, slots 0 to 6, under root and hands the resulting array to the other
     * constructor.
     */
    public GuideFragmentBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    public GuideFragmentBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 6 is the number of LiveData local ids in use, 0 to 5, matching the cases in
        // onFieldChange. Slots 1 to 5 are the image views, slot 6 is the pager, and slot 0, the
        // root ConstraintLayout, is kept in this class.
        super(bindingComponent, root, 6
            , (android.widget.ImageView) bindings[1]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.ImageView) bindings[5]
            , (androidx.viewpager2.widget.ViewPager2) bindings[6]
            );
        // The tags served only to locate the views, so each one is reset to null once the view is
        // held in a field.
        this.imageView1.setTag(null);
        this.imageView2.setTag(null);
        this.imageView3.setTag(null);
        this.imageView4.setTag(null);
        this.imageView5.setTag(null);
        this.constraintLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.constraintLayout.setTag(null);
        setRootTag(root);
        // Requests the first binding pass; until it runs, no view shows any view-model value.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This assigns rather than ORs. 0x100 alone is enough, because every mask tested
                // in executeBindings includes it, so the next pass refreshes all six values.
                mDirtyFlags = 0x100L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any bit still set means executeBindings has not yet consumed a change.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // An unknown variable id changes nothing and returns false, which tells the caller this
        // layout does not use that id.
        if (BR.fragment == variableId) {
            setGuideFragment((com.zenmenix.android.component_launcher.guide.GuideFragment) variable);
        }
        else if (BR.viewModel == variableId) {
            setViewModel((fm.guide.GuideViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setGuideFragment(@Nullable com.zenmenix.android.component_launcher.guide.GuideFragment GuideFragment) {
        // Only stores the reference: no dirty bit is raised, no rebind is requested, and
        // executeBindings never reads it.
        this.guideFragment = GuideFragment;
    }
    @Override
    public void setViewModel(@Nullable fm.guide.GuideViewModel ViewModel) {
        this.viewModel = ViewModel;
        synchronized(this) {
            // 0x80 is part of every block's mask, so a new view model makes the next pass re-read
            // and re-register all six LiveData values. A null view model therefore turns them all
            // into null or false.
            mDirtyFlags |= 0x80L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The local id is the first argument given to updateLiveDataRegistration in
        // executeBindings. For example, id 0 is the slot4 LiveData, so its change sets 0x1 and the
        // next pass touches only imageView5's foreground. Unknown ids return false.
        switch (localFieldId) {
            case 0 :
                return onChangeDrawable1((androidx.lifecycle.MutableLiveData<android.graphics.drawable.Drawable>) object, fieldId);
            case 1 :
                return onChangeBooleanLiveData((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
            case 2 :
                return onChangeDrawable2((androidx.lifecycle.MutableLiveData<android.graphics.drawable.Drawable>) object, fieldId);
            case 3 :
                return onChangeDrawable3((androidx.lifecycle.MutableLiveData<android.graphics.drawable.Drawable>) object, fieldId);
            case 4 :
                return onChangeDrawable4((androidx.lifecycle.MutableLiveData<android.graphics.drawable.Drawable>) object, fieldId);
            case 5 :
                return onChangeDrawable5((androidx.lifecycle.MutableLiveData<android.graphics.drawable.Drawable>) object, fieldId);
        }
        return false;
    }
    public final boolean onChangeDrawable1(androidx.lifecycle.MutableLiveData<android.graphics.drawable.Drawable> ViewModelSlot40, int fieldId) {
        // Only BR._all counts as a change, marking bit 0x1. Any other field id returns false and
        // schedules nothing.
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * Local id 1 marks bit 0x2, which drives imageView5's visibility.
     */
    public final boolean onChangeBooleanLiveData(androidx.lifecycle.LiveData<java.lang.Boolean> ViewModelIsGoogleChannel1, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    /**
     * Local id 2 is slot0, with bit 0x4 and imageView1. The next three handlers follow the same
     * pattern for slot1 to slot3, using bits 0x8, 0x10 and 0x20.
     */
    public final boolean onChangeDrawable2(androidx.lifecycle.MutableLiveData<android.graphics.drawable.Drawable> ViewModelSlot02, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeDrawable3(androidx.lifecycle.MutableLiveData<android.graphics.drawable.Drawable> ViewModelSlot12, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeDrawable4(androidx.lifecycle.MutableLiveData<android.graphics.drawable.Drawable> ViewModelSlot22, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeDrawable5(androidx.lifecycle.MutableLiveData<android.graphics.drawable.Drawable> ViewModelSlot32, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Copying and clearing the flags under the lock means a change arriving mid-pass sets its
        // bit afresh for a later pass instead of being wiped out.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        android.graphics.drawable.Drawable viewModelSlot4 = null;
        androidx.lifecycle.LiveData<java.lang.Boolean> viewModelIsGoogleChannel = null;
        boolean androidxDatabindingViewDataBindingSafeUnboxViewModelIsGoogleChannel = false;
        android.graphics.drawable.Drawable viewModelSlot0 = null;
        android.graphics.drawable.Drawable viewModelSlot1 = null;
        fm.guide.GuideViewModel viewModel = this.viewModel;
        android.graphics.drawable.Drawable viewModelSlot2 = null;
        android.graphics.drawable.Drawable viewModelSlot3 = null;

        // 0x1bf covers every bit in use, leaving out the unused 0x40. Each write mask below lies
        // inside it, so when this test fails no view is touched either.
        if ((dirtyFlags & 0x1bfL) != 0) {


            // 0x181 means slot4 changed, the view model was replaced, or a full invalidation
            // happened. For example, with only 0x4 dirty, 0x4 & 0x181 = 0, so slot4 is neither
            // re-read nor re-registered.
            if ((dirtyFlags & 0x181L) != 0) {
                    // read viewModel.slot4
                    viewModelSlot4 = null;
                androidx.lifecycle.MutableLiveData<android.graphics.drawable.Drawable> viewModelSlot400 = null;
                if (viewModel != null) {
                    viewModelSlot400 = viewModel.getSlot4();
                }
                // Moves the observation for local id 0 onto the LiveData just read. With a null
                // view model that LiveData is null, and nothing stays observed under this id.
                updateLiveDataRegistration(0, viewModelSlot400);


                if (viewModelSlot400 != null) {
                    // read viewModel.slot4.getValue()
                    viewModelSlot4 = viewModelSlot400.getValue();
                }
            }
            if ((dirtyFlags & 0x182L) != 0) {
                    // read viewModel.isGoogleChannel
                    viewModelIsGoogleChannel = null;
                if (viewModel != null) {
                    viewModelIsGoogleChannel = viewModel.isGoogleChannel();
                }
                updateLiveDataRegistration(1, viewModelIsGoogleChannel);


                // safeUnbox turns a null Boolean into false, whether it comes from a missing
                // LiveData or an unset value.
                androidxDatabindingViewDataBindingSafeUnboxViewModelIsGoogleChannel = androidx.databinding.ViewDataBinding.safeUnbox(viewModelIsGoogleChannel != null ? viewModelIsGoogleChannel.getValue() : null);
            }
            if ((dirtyFlags & 0x184L) != 0) {
                    // read viewModel.slot0
                    viewModelSlot0 = null;
                androidx.lifecycle.MutableLiveData<android.graphics.drawable.Drawable> viewModelSlot000 = null;
                if (viewModel != null) {
                    viewModelSlot000 = viewModel.getSlot0();
                }
                updateLiveDataRegistration(2, viewModelSlot000);


                if (viewModelSlot000 != null) {
                    // read viewModel.slot0.getValue()
                    viewModelSlot0 = viewModelSlot000.getValue();
                }
            }
            if ((dirtyFlags & 0x188L) != 0) {
                    // read viewModel.slot1
                    viewModelSlot1 = null;
                androidx.lifecycle.MutableLiveData<android.graphics.drawable.Drawable> viewModelSlot100 = null;
                if (viewModel != null) {
                    viewModelSlot100 = viewModel.getSlot1();
                }
                updateLiveDataRegistration(3, viewModelSlot100);


                if (viewModelSlot100 != null) {
                    // read viewModel.slot1.getValue()
                    viewModelSlot1 = viewModelSlot100.getValue();
                }
            }
            if ((dirtyFlags & 0x190L) != 0) {
                    // read viewModel.slot2
                    viewModelSlot2 = null;
                androidx.lifecycle.MutableLiveData<android.graphics.drawable.Drawable> viewModelSlot200 = null;
                if (viewModel != null) {
                    viewModelSlot200 = viewModel.getSlot2();
                }
                updateLiveDataRegistration(4, viewModelSlot200);


                if (viewModelSlot200 != null) {
                    // read viewModel.slot2.getValue()
                    viewModelSlot2 = viewModelSlot200.getValue();
                }
            }
            if ((dirtyFlags & 0x1a0L) != 0) {
                    // read viewModel.slot3
                    viewModelSlot3 = null;
                androidx.lifecycle.MutableLiveData<android.graphics.drawable.Drawable> viewModelSlot300 = null;
                if (viewModel != null) {
                    viewModelSlot300 = viewModel.getSlot3();
                }
                updateLiveDataRegistration(5, viewModelSlot300);


                if (viewModelSlot300 != null) {
                    // read viewModel.slot3.getValue()
                    viewModelSlot3 = viewModelSlot300.getValue();
                }
            }
        }
        if ((dirtyFlags & 0x184L) != 0) {

            // View.setForeground exists only from API 23, so on older builds the drawable is read
            // but never applied.
            if (getBuildSdkInt() >= 23) {
                this.imageView1.setForeground(viewModelSlot0);
            }
        }
        if ((dirtyFlags & 0x188L) != 0) {

            if (getBuildSdkInt() >= 23) {
                this.imageView2.setForeground(viewModelSlot1);
            }
        }
        if ((dirtyFlags & 0x190L) != 0) {

            if (getBuildSdkInt() >= 23) {
                this.imageView3.setForeground(viewModelSlot2);
            }
        }
        if ((dirtyFlags & 0x1a0L) != 0) {

            if (getBuildSdkInt() >= 23) {
                this.imageView4.setForeground(viewModelSlot3);
            }
        }
        // imageView5 is bound twice: its foreground comes from slot4 here and its visibility from
        // isGoogleChannel below. Each is refreshed only when its own bit, 0x80 or 0x100 is set.
        if ((dirtyFlags & 0x181L) != 0) {

            if (getBuildSdkInt() >= 23) {
                this.imageView5.setForeground(viewModelSlot4);
            }
        }
        if ((dirtyFlags & 0x182L) != 0) {

            // Gets false whenever the view model, its LiveData or the LiveData's value is null.
            BindingAdaptersKt.setVisibleOrGone(this.imageView5, androidxDatabindingViewDataBindingSafeUnboxViewModelIsGoogleChannel);
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.slot4
        flag 1 (0x2L): viewModel.isGoogleChannel
        flag 2 (0x4L): viewModel.slot0
        flag 3 (0x8L): viewModel.slot1
        flag 4 (0x10L): viewModel.slot2
        flag 5 (0x20L): viewModel.slot3
        flag 7 (0x80L): viewModel
        flag 8 (0x100L): invalidateAll
    flag mapping end*/
}
