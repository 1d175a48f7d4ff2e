/*
 * Resolves this module's four data-binding layouts. getDataBinder turns a layout resource id into
 * a local code 1 to 4 through INTERNAL_LAYOUT_ID_LOOKUP. It then checks the root view's tag
 * against the tag expected for that code and constructs the binding. getLayoutId goes from tag
 * back to resource id, convertBrIdToString names binding variables, and layouts of other modules
 * are left to the mappers from collectDependencies.
 */
package com.zenmenix.android.component_history;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import app.binding.history.HistoryFragmentBinding;
import app.binding.history.HistoryItemBinding;
import app.binding.history.HostFragmentBinding;
import app.binding.history.SelectableTitleBinding;
import app.history.LayoutResIds;

/**
 * History-module mapper: the container, the date header, the list item and the list page.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
    /**
     * Codes start at 1 because SparseIntArray.get returns 0 for a missing key, which getDataBinder
     * reads as not this module's layout.
     */
    private static final int LAYOUT_CONTAINER = 1;
    private static final int LAYOUT_SECTION_TITLE = 2;
    private static final int LAYOUT_ITEM = 3;
    private static final int LAYOUT_FRAGMENT = 4;

    private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(4);

    static {
        // Ids and codes are paired as written: for example, LayoutResIds.itemLayoutId gets 2,
        // which accepts only the section-title tag and yields SelectableTitleBinding.
        // InnerLayoutIdLookup must pair the same tags with the same ids.
        INTERNAL_LAYOUT_ID_LOOKUP.put(LayoutResIds.headerLayoutId, LAYOUT_CONTAINER);
        INTERNAL_LAYOUT_ID_LOOKUP.put(LayoutResIds.itemLayoutId, LAYOUT_SECTION_TITLE);
        INTERNAL_LAYOUT_ID_LOOKUP.put(LayoutResIds.footerLayoutId, LAYOUT_ITEM);
        INTERNAL_LAYOUT_ID_LOOKUP.put(LayoutResIds.emptyLayoutId, LAYOUT_FRAGMENT);
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
        int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
        // An unknown layout id skips everything and returns null below.
        if (localizedLayoutId > 0) {
            final Object tag = view.getTag();
            // A known layout whose view has no tag, or a different tag, throws rather than
            // returning null.
            if (tag == null) {
                throw new RuntimeException("view must have a tag");
            }
            switch (localizedLayoutId) {
                case LAYOUT_CONTAINER:
                    if ("layout/component_history_container_activity_layout_0".equals(tag)) {
                        return new HostFragmentBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for component_history_container_activity_layout is invalid. Received: " + tag);
                case LAYOUT_SECTION_TITLE:
                    if ("layout/component_history_section_title_0".equals(tag)) {
                        return new SelectableTitleBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for component_history_section_title is invalid. Received: " + tag);
                case LAYOUT_ITEM:
                    if ("layout/component_history_item_0".equals(tag)) {
                        return new HistoryItemBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for component_history_item is invalid. Received: " + tag);
                case LAYOUT_FRAGMENT:
                    if ("layout/component_history_fragment_0".equals(tag)) {
                        return new HistoryFragmentBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for component_history_fragment is invalid. Received: " + tag);
            }
        }
        return null;
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
        // Always null: no layout of this module is bound from several root views.
        return null;
    }

    @Override
    public int getLayoutId(String tag) {
        // A null tag gives 0, the same answer as an unknown tag.
        if (tag == null) {
            return 0;
        }
        Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
        return tmpVal == null ? 0 : tmpVal;
    }

    @Override
    public String convertBrIdToString(int localId) {
        // An id not in InnerBrLookup gives null.
        return InnerBrLookup.sKeys.get(localId);
    }

    @Override
    public List<DataBinderMapper> collectDependencies() {
        // Only the base adapters mapper and the lib_core mapper are listed.
        List<DataBinderMapper> result = new ArrayList<DataBinderMapper>(2);
        result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
        result.add(new com.zenmenix.android.lib_core.DataBinderMapperImpl());
        return result;
    }

    private static class InnerBrLookup {
        /**
         * Only the variable names this module's layouts use, keyed by local id; 0 is _all.
         */
        static final SparseArray<String> sKeys = new SparseArray<String>(3);

        static {
            sKeys.put(0, "_all");
            sKeys.put(16, "fragment");
            sKeys.put(48, "viewModel");
        }
    }

    /**
     * The reverse of INTERNAL_LAYOUT_ID_LOOKUP, from tag to resource id; a new layout needs an
     * entry in both tables.
     */
    private static class InnerLayoutIdLookup {
        static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(4);

        static {
            sKeys.put("layout/component_history_container_activity_layout_0", LayoutResIds.headerLayoutId);
            sKeys.put("layout/component_history_section_title_0", LayoutResIds.itemLayoutId);
            sKeys.put("layout/component_history_item_0", LayoutResIds.footerLayoutId);
            sKeys.put("layout/component_history_fragment_0", LayoutResIds.emptyLayoutId);
        }
    }
}
