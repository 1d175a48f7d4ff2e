/*
 * Maps this module's data-binding layouts to their binding classes for the data-binding runtime. A
 * static block pairs TAGS and LAYOUTS by position and records each layout id's 1-based index and
 * each tag's layout id. getDataBinder uses the index both to check the root view's tag and to
 * choose the binding. getLayoutId maps a tag back to its layout id, and collectDependencies lists
 * the mappers of the libraries this module builds on.
 */
package com.zenmenix.android.component_authority;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import com.zenmenix.android.R;

import app.authority.binding.AuthorityFragmentBindingImpl;
import app.authority.binding.FragmentContainerBindingImpl;
import app.authority.binding.GoodsTypeItemBindingImpl;
import app.authority.binding.InterestItemBinding;
import app.authority.binding.RightsFragmentBindingImpl;
import app.authority.binding.ScrollTextBindingImpl;

/**
 * Maps the rights pages' layout ids to their binding classes, checking the root view's tag.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
    /**
     * Must keep the same order and length as LAYOUTS: entry i is the tag the root view of
     * LAYOUTS[i] has to carry.
     */
    private static final String[] TAGS = {
        "layout/activity_authority_container_0",
        "layout/authority_fragment_0",
        "layout/item_category_0",
        "layout/rights_fragment_0",
        "layout/interest_item_0",
        "layout/interest_dialog_0"
    };

    private static final int[] LAYOUTS = {
        R.layout.activity_authority_container,
        R.layout.authority_fragment,
        R.layout.item_category,
        R.layout.rights_fragment,
        R.layout.interest_item,
        R.layout.interest_dialog
    };

    private static final SparseIntArray layoutIndexes = new SparseIntArray(LAYOUTS.length);
    private static final HashMap<String, Integer> layoutIdsByTag = new HashMap<>(LAYOUTS.length);

    static {
        for (int i = 0; i < LAYOUTS.length; i++) {
            // Indexes are stored as i + 1 because SparseIntArray.get returns 0 for an absent key,
            // so 0 can mean a layout this mapper does not know. For example, the third layout,
            // item_category, is stored as 3.
            layoutIndexes.put(LAYOUTS[i], i + 1);
            layoutIdsByTag.put(TAGS[i], LAYOUTS[i]);
        }
    }

    @Override
    public List<DataBinderMapper> collectDependencies() {
        List<DataBinderMapper> result = new ArrayList<DataBinderMapper>(3);
        result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
        result.add(new com.zenmenix.android.lib_core.DataBinderMapperImpl());
        result.add(new com.zenmenix.android.lib_depend.DataBinderMapperImpl());
        return result;
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
        int index = layoutIndexes.get(layoutId);
        // A layout id that is not in LAYOUTS gives index 0, and no binding is made here.
        if (index <= 0) {
            return null;
        }
        final Object tag = view.getTag();
        if (tag == null) {
            throw new RuntimeException("view must have a tag");
        }
        // For index 3 the root must be tagged "layout/item_category_0". Any other tag throws
        // rather than building a binding against the wrong view tree.
        if (!TAGS[index - 1].equals(tag)) {
            throw new IllegalArgumentException("The tag for " + TAGS[index - 1] + " is invalid. Received: " + tag);
        }
        // The cases follow LAYOUTS order from 1 to 5. With six layouts, only index 6,
        // interest_dialog, reaches the default branch and gets ScrollTextBindingImpl.
        switch (index) {
            case 1:
                return new FragmentContainerBindingImpl(component, view);
            case 2:
                return new AuthorityFragmentBindingImpl(component, view);
            case 3:
                return new GoodsTypeItemBindingImpl(component, view);
            case 4:
                return new RightsFragmentBindingImpl(component, view);
            case 5:
                return new InterestItemBinding(component, view);
            default:
                return new ScrollTextBindingImpl(component, view);
        }
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
        // Layouts with several root views are not mapped; every call returns null.
        return null;
    }

    @Override
    public int getLayoutId(String tag) {
        // A null or unknown tag gives 0.
        Integer tmpVal = tag == null ? null : layoutIdsByTag.get(tag);
        return tmpVal == null ? 0 : tmpVal;
    }

    @Override
    public String convertBrIdToString(int localId) {
        // An id that is not registered in brIdNames gives null.
        return BrIdNames.brIdNames.get(localId);
    }

    /**
     * BR id to property name, with the ids that the bindings' setVariable compares against.
     */
    public static class BrIdNames {
        public static final SparseArray<String> brIdNames = new SparseArray<String>(4);

        static {
            // Id 0, "_all", is the id data binding uses to refresh every variable at once.
            brIdNames.put(0, "_all");
            brIdNames.put(7, "goodsType");
            brIdNames.put(16, "fragment");
            brIdNames.put(48, "viewModel");
        }
    }
}
