/*
 * Builds the area-code chooser page from a view tree and keeps two of its views in step with the
 * view model's live search state. The constructor takes the tagged views from the mapped array,
 * wires three click listeners that route back into _internalCallbackOnClick by id, and asks for a
 * first rebind. Setting the fragment or view model, or a change in a watched LiveData, marks the
 * binding dirty and requests a rebind. executeBindings then re-registers both LiveData sources and
 * sets the visibility of the result list and the empty text from their current values.
 */
package app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.lifecycle.LiveData;

import adapters.BindingAdaptersKt;
import app.generated.BR;
import callback.ClickHandler;

/**
 * Binding of component_usercenter_area_code_choose_layout: the views found by tag, handed to AreaCodeChooseBinding.
 * While a search is typed (loadingState) its result list covers the codes, and a search that found nothing
 * (refreshingState) shows the empty text; back leaves the page, clear and cancel empty the search.
 */
public class AreaCodeChooseBinding2 extends AreaCodeChooseBinding implements ClickHandler.ClickCallback {
    /**
     * Dirty bits, guarded by this object's lock. The setters and field changes set 0x1, and
     * invalidateAll sets 0x2. Starting at all ones makes hasPendingBindings report true before the
     * first bind.
     */
    private long mDirtyFlags = -1L;

    public AreaCodeChooseBinding2(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the view tree and returns 15 slots, one per tagged view; slots 1 to 14
        // are handed to the superclass below.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 15, null, null));
    }

    private AreaCodeChooseBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 2 is the count of local observable fields, matching the two LiveData registrations
        // with ids 0 and 1 in executeBindings.
        super(bindingComponent, root, 2
                , (android.widget.TextView) bindings[1]
                , (android.widget.ImageView) bindings[2]
                , (com.zenmenix.android.component_usercenter.widgets.IndexBar) bindings[3]
                , (androidx.recyclerview.widget.RecyclerView) bindings[4]
                , (com.scwang.smart.refresh.footer.ClassicsFooter) bindings[5]
                , (com.scwang.smart.refresh.header.ClassicsHeader) bindings[6]
                , (com.scwang.smart.refresh.layout.SmartRefreshLayout) bindings[7]
                , (android.widget.TextView) bindings[8]
                , (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[9]
                , (android.widget.EditText) bindings[10]
                , (android.widget.ImageView) bindings[11]
                , (androidx.recyclerview.widget.RecyclerView) bindings[12]
                , (android.widget.TextView) bindings[13]
                , (com.google.android.material.appbar.AppBarLayout) bindings[14]
        );
        // Clears the binding tags that mapBindings read, skipping slots that are not views;
        // setRootTag then ties the root view to this binding.
        for (Object view : bindings) {
            if (view instanceof View) ((View) view).setTag(null);
        }
        setRootTag(root);
        // Each ClickHandler carries a source id: 1 for back and 2 for clearing. The clear button
        // and the cancel text share id 2, so both reach clearSearch.
        backButton.setOnClickListener(new ClickHandler(this, 1));
        clearButton.setOnClickListener(new ClickHandler(this, 2));
        cancelText.setOnClickListener(new ClickHandler(this, 2));
        // Forces the first full bind once all views and listeners are in place.
        invalidateAll();
    }

    @Override
    public void _internalCallbackOnClick(int sourceId, View view) {
        // Clicks that arrive before setFragment, or after the fragment is set to null, are
        // ignored.
        if (mFragment == null) return;
        // Any id other than 1 falls through to clearSearch.
        if (sourceId == 1) mFragment.navigateBack();
        else mFragment.clearSearch();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Replaces the flags rather than ORing into them; executeBindings binds both views
            // whatever bits are set.
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Nonzero means a setter, a field change or invalidateAll has happened since
            // executeBindings last cleared the flags.
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Returns false for ids this layout does not declare, so the caller can tell the variable
        // was not taken; a wrong object type for a known id throws ClassCastException.
        if (BR.fragment == variableId) {
            setFragment((com.zenmenix.android.component_usercenter.areacode.AreaCodeChooseFragment) variable);
        } else if (BR.viewModel == variableId) {
            setViewModel((areacode.AreaCodeChooseViewModel) variable);
        } else {
            return false;
        }
        return true;
    }

    @Override
    public void setFragment(@Nullable com.zenmenix.android.component_usercenter.areacode.AreaCodeChooseFragment value) {
        this.mFragment = value;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        // notifyPropertyChanged informs observers of this binding's fragment property, and
        // requestRebind schedules executeBindings rather than running it now.
        notifyPropertyChanged(BR.fragment);
        super.requestRebind();
    }
    @Override
    public void setViewModel(@Nullable areacode.AreaCodeChooseViewModel value) {
        this.mViewModel = value;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Any change in either watched LiveData marks the binding dirty; returning true tells the
        // library to schedule a rebind.
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        return true;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // The flags are cleared before the views are set, so a change arriving during this
            // pass marks the binding dirty again and is picked up by the next pass.
            mDirtyFlags = 0;
        }
        // A null view model gives null for both sources, and registering null drops any earlier
        // observer for that id.
        LiveData<Boolean> searching = mViewModel == null ? null : mViewModel.getLoadingState();
        LiveData<Boolean> nothingFound = mViewModel == null ? null : mViewModel.getRefreshingState();
        updateLiveDataRegistration(0, searching);
        updateLiveDataRegistration(1, nothingFound);
        // Only a value equal to TRUE passes true. Null, false, an unset LiveData or a missing view
        // model all pass false. For example, loadingState holding true makes the result list
        // visible.
        BindingAdaptersKt.setVisibleOrGone(resultRecyclerView, searching != null && Boolean.TRUE.equals(searching.getValue()));
        BindingAdaptersKt.setVisibleOrGone(emptyText, nothingFound != null && Boolean.TRUE.equals(nothingFound.getValue()));
    }
}
