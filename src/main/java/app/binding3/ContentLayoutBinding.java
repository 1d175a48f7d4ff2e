/*
 * Binds the article page layout: mapBindings fills an array with 74 tagged views, slots 1 to 73 go
 * to the parent constructor, and slot 0 is kept as the root FrameLayout. Two variables, the
 * fragment and the view model, and one observed field, the view model's progress LiveData, feed a
 * shared dirtyFlags word guarded by this object's lock. Setters and field changes set bits and
 * request a rebind. executeBindings then takes and clears the bits in one step and, when the full,
 * view-model or progress bit is set, pushes the progress into the loading bar. The only view whose
 * state executeBindings changes is progressLoading.
 */
package app.binding3;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.MutableLiveData;
import androidx.recyclerview.widget.RecyclerView;

import com.zenmenix.android.component_content.content.ContentFragment;
import app.content.ui.ContentViewModel;
import com.zenmenix.android.component_content.view.xgvideo.VideoPlayerView;
import com.zenmenix.android.lib_depend.widgets.webview.CustomMenuWebView;
import com.google.android.flexbox.FlexboxLayout;
import com.google.android.material.appbar.AppBarLayout;

import app.resources2.BR;

/**
 * Binding for component_content_layout (the article page). Every view is mapped by its binding_N
 * tag, in the order of ContentFragmentBinding's constructor. Dirty bits: 0x1 the view model's
 * progress, 0x2 the view model, 0x4 the fragment, 0x8 a full invalidation.
 */
public class ContentLayoutBinding extends ContentFragmentBinding {

    /**
     * Both are null: the layout has no included layouts and no views found by id, so mapBindings
     * places every view by its binding tag alone.
     */
    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds = null;

    @NonNull
    public final FrameLayout mboundView0;

    /**
     * Starts with every bit set; the constructor's invalidateAll call replaces this with the
     * full-invalidation bit before any binding runs.
     */
    public long dirtyFlags = -1L;

    public ContentLayoutBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings returns an array of 74 slots. Slot 0 is the root and slots 1 to 73 match the
        // parent constructor's parameters in order, so adding a view to the layout means changing
        // this count and both argument lists together.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 74, sIncludes, sViewsWithIds));
    }

    public ContentLayoutBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the number of observed fields: only local field 0, the progress LiveData, is
        // ever registered.
        super(bindingComponent, root, 1,
                (FrameLayout) bindings[1],
                (FrameLayout) bindings[2],
                (FrameLayout) bindings[3],
                (FrameLayout) bindings[4],
                (FrameLayout) bindings[5],
                (FrameLayout) bindings[6],
                (FrameLayout) bindings[7],
                (FrameLayout) bindings[8],
                (FrameLayout) bindings[9],
                (FrameLayout) bindings[10],
                (FrameLayout) bindings[11],
                (FrameLayout) bindings[12],
                (FrameLayout) bindings[13],
                (ImageView) bindings[14],
                (RecyclerView) bindings[15],
                (AppCompatTextView) bindings[16],
                (TextView) bindings[17],
                (ImageView) bindings[18],
                (ConstraintLayout) bindings[19],
                (ImageView) bindings[20],
                (ImageView) bindings[21],
                (TextView) bindings[22],
                (TextView) bindings[23],
                (View) bindings[24],
                (ImageView) bindings[25],
                (ImageView) bindings[26],
                (ImageView) bindings[27],
                (ImageView) bindings[28],
                (ConstraintLayout) bindings[29],
                (AppCompatImageView) bindings[30],
                (AppCompatTextView) bindings[31],
                (CustomMenuWebView) bindings[32],
                (ConstraintLayout) bindings[33],
                (TextView) bindings[34],
                (ImageView) bindings[35],
                (RecyclerView) bindings[36],
                (RelativeLayout) bindings[37],
                (TextView) bindings[38],
                (AppCompatImageView) bindings[39],
                (View) bindings[40],
                (ImageView) bindings[41],
                (AppCompatImageView) bindings[42],
                (AppCompatImageView) bindings[43],
                (ImageView) bindings[44],
                (VideoPlayerView) bindings[45],
                (ProgressBar) bindings[46],
                (FrameLayout) bindings[47],
                (RecyclerView) bindings[48],
                (RelativeLayout) bindings[49],
                (TextView) bindings[50],
                (LinearLayout) bindings[51],
                (ImageView) bindings[52],
                (CoordinatorLayout) bindings[53],
                (NestedScrollView) bindings[54],
                (LinearLayout) bindings[55],
                (LinearLayout) bindings[56],
                (ImageView) bindings[57],
                (ImageView) bindings[58],
                (ImageView) bindings[59],
                (ImageView) bindings[60],
                (ImageView) bindings[61],
                (ImageView) bindings[62],
                (ImageView) bindings[63],
                (ImageView) bindings[64],
                (TextView) bindings[65],
                (ImageView) bindings[66],
                (TextView) bindings[67],
                (ImageView) bindings[68],
                (View) bindings[69],
                (FrameLayout) bindings[70],
                (FlexboxLayout) bindings[71],
                (ImageView) bindings[72],
                (AppBarLayout) bindings[73]);
        this.mboundView0 = (FrameLayout) bindings[0];
        // The views' tags are cleared once their references are held, and setRootTag then marks
        // the root as belonging to this binding.
        this.mboundView0.setTag(null);
        this.frameLayout1.setTag(null);
        this.frameLayout2.setTag(null);
        this.frameLayout3.setTag(null);
        this.frameLayout4.setTag(null);
        this.frameLayout5.setTag(null);
        this.frameLayout6.setTag(null);
        this.frameLayout7.setTag(null);
        this.frameLayout8.setTag(null);
        this.frameLayout9.setTag(null);
        this.frameLayout10.setTag(null);
        this.frameLayout11.setTag(null);
        this.frameLayout12.setTag(null);
        this.frameLayout13.setTag(null);
        this.imageView1.setTag(null);
        this.recyclerView1.setTag(null);
        this.appCompatTextView1.setTag(null);
        this.textView1.setTag(null);
        this.imageView2.setTag(null);
        this.constraintLayout1.setTag(null);
        this.imageView3.setTag(null);
        this.imageView4.setTag(null);
        this.textView2.setTag(null);
        this.textView3.setTag(null);
        this.view1.setTag(null);
        this.imageView5.setTag(null);
        this.imageView6.setTag(null);
        this.imageView7.setTag(null);
        this.imageView8.setTag(null);
        this.constraintLayout2.setTag(null);
        this.appCompatImageView1.setTag(null);
        this.appCompatTextView2.setTag(null);
        this.nestedWebView.setTag(null);
        this.constraintLayout3.setTag(null);
        this.textView4.setTag(null);
        this.imageView9.setTag(null);
        this.recyclerView2.setTag(null);
        this.relativeLayout1.setTag(null);
        this.textView5.setTag(null);
        this.appCompatImageView2.setTag(null);
        this.view2.setTag(null);
        this.imageView10.setTag(null);
        this.appCompatImageView3.setTag(null);
        this.appCompatImageView4.setTag(null);
        this.imageView11.setTag(null);
        this.videoPlayerView.setTag(null);
        this.progressLoading.setTag(null);
        this.frameLayout14.setTag(null);
        this.recyclerView3.setTag(null);
        this.relativeLayout2.setTag(null);
        this.textView6.setTag(null);
        this.linearLayout1.setTag(null);
        this.imageView12.setTag(null);
        this.coordinatorLayout.setTag(null);
        this.scrollContent.setTag(null);
        this.linearLayout2.setTag(null);
        this.linearLayout3.setTag(null);
        this.imageView13.setTag(null);
        this.imageView14.setTag(null);
        this.imageView15.setTag(null);
        this.imageView16.setTag(null);
        this.imageView17.setTag(null);
        this.imageView18.setTag(null);
        this.imageView19.setTag(null);
        this.imageView20.setTag(null);
        this.textView7.setTag(null);
        this.imageView21.setTag(null);
        this.textView8.setTag(null);
        this.imageView22.setTag(null);
        this.view3.setTag(null);
        this.frameLayout15.setTag(null);
        this.layoutAudio.setTag(null);
        this.imageView23.setTag(null);
        this.appBar.setTag(null);
        setRootTag(root);
        // Schedules the first binding, so the loading bar gets its state from the view model
        // without any setter having run.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs, because 0x8 alone already selects every update in
            // executeBindings, whose mask 0xb includes it.
            dirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // True while any bit is set, including a fragment-only change that executeBindings
            // will clear without touching a view.
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Returns false for an id this layout does not declare, so a caller setting variables
        // generically can tell the variable was ignored.
        boolean variableSet = true;
        if (BR.fragment == variableId) {
            setFragment((ContentFragment) variable);
        } else if (BR.viewModel == variableId) {
            setViewModel((ContentViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setFragment(@Nullable ContentFragment fragment) {
        // Stores the fragment and marks bit 0x4. executeBindings reads no fragment value, so a
        // change with only this bit set updates nothing, since 0x4 & 0xb = 0.
        this.mFragment = fragment;
        synchronized (this) {
            dirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.fragment);
        super.requestRebind();
    }

    @Override
    public void setViewModel(@Nullable ContentViewModel viewModel) {
        // Bit 0x2 makes the next pass drop the old view model's progress registration and observe
        // the new one's LiveData.
        this.mViewModel = viewModel;
        synchronized (this) {
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only the whole-object notification of local field 0, the progress LiveData, marks bit
        // 0x1. Returning true lets the base class request a rebind; returning false for anything
        // else means no rebind.
        if (localFieldId == 0 && fieldId == BR._all) {
            synchronized (this) {
                dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long flags;
        synchronized (this) {
            // Copying and zeroing the flags under the lock means a setter running during this pass
            // sets bits for the next pass instead of having them lost.
            flags = dirtyFlags;
            dirtyFlags = 0;
        }
        ContentViewModel viewModel = mViewModel;
        int progress = 0;
        // 0xb covers the full, view-model and progress bits. Example: a new view model gives flags
        // 0x2, and 0x2 & 0xb = 0x2, so the branch runs.
        if ((flags & 0xbL) != 0) {
            MutableLiveData<Integer> progressLiveData = viewModel != null ? viewModel.getProgress() : null;
            // Registers local field 0 to the current LiveData. With a null view model the null
            // argument removes the earlier observer, so an old model's progress no longer triggers
            // rebinds.
            updateLiveDataRegistration(0, progressLiveData);
            Integer value = progressLiveData != null ? progressLiveData.getValue() : null;
            // safeUnbox turns a null value into 0, so a missing view model or an unset LiveData
            // shows the bar at 0 and visible.
            progress = ViewDataBinding.safeUnbox(value);
            // The loading bar shows while the page loads and hides once it reaches 100.
            this.progressLoading.setProgress(progress);
            // Example: 45 keeps the bar visible at 45, while 100 or any higher value hides it with
            // GONE, which also removes its space from the layout.
            this.progressLoading.setVisibility(progress >= 100 ? View.GONE : View.VISIBLE);
        }
    }
}
