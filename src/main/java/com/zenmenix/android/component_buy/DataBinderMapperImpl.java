/*
 * Resolves data-binding objects for the buy component's six layouts, using the same two-step
 * lookup as the other component mappers. layoutIndexes turns a layout resource id into a case
 * number from 1 to 6. The switch in getDataBinder then accepts the view only if its tag equals
 * that layout's tag string, and constructs the binding class for it. getLayoutId and
 * convertBrIdToString are plain table reads: one from tag to resource id, the other from variable
 * id to name. Adding a layout means adding an entry to both tables and a new case.
 */
package com.zenmenix.android.component_buy;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import app.res.BuyLayoutIds;

import app.databinding5.ComponentBuyActivityLayoutBinding;
import app.databinding5.ComponentBuyFragmentCodeLayoutBinding;
import app.databinding5.ComponentBuyFragmentGoogleLayoutBinding;
import buybinding.ComponentBuyFragmentHnLayoutBinding;
import buybinding.ComponentBuyFragmentHwLayoutBinding;
import buybinding.ComponentBuyFragmentLayoutBinding;

public class DataBinderMapperImpl extends DataBinderMapper {
    /**
     * Maps layout resource id to case number 1 to 6. Absent ids read as 0, which getDataBinder and
     * the multi-view overload both treat as not handled here.
     */
    public static final SparseIntArray layoutIndexes = new SparseIntArray(6);

    public static class BuyLayoutIdMap {
        /**
         * Has six tags, one per layout, each pointing at the same BuyLayoutIds constant that
         * layoutIndexes uses for that layout.
         */
        public static final HashMap<String, Integer> layoutIdsByTag = new HashMap<>(6);

        static {
            layoutIdsByTag.put("layout/component_buy_activity_layout_0", BuyLayoutIds.ACTIVITY_LAYOUT);
            layoutIdsByTag.put("layout/component_buy_fragment_code_layout_0", BuyLayoutIds.FRAGMENT_CODE_LAYOUT);
            layoutIdsByTag.put("layout/component_buy_fragment_google_layout_0", BuyLayoutIds.FRAGMENT_GOOGLE_LAYOUT);
            layoutIdsByTag.put("layout/component_buy_fragment_hn_layout_0", BuyLayoutIds.FRAGMENT_HN_LAYOUT);
            layoutIdsByTag.put("layout/component_buy_fragment_hw_layout_0", BuyLayoutIds.FRAGMENT_HW_LAYOUT);
            layoutIdsByTag.put("layout/component_buy_fragment_layout_0", BuyLayoutIds.FRAGMENT_LAYOUT);
        }
    }

    static {
        layoutIndexes.put(BuyLayoutIds.ACTIVITY_LAYOUT, 1);
        layoutIndexes.put(BuyLayoutIds.FRAGMENT_CODE_LAYOUT, 2);
        layoutIndexes.put(BuyLayoutIds.FRAGMENT_GOOGLE_LAYOUT, 3);
        layoutIndexes.put(BuyLayoutIds.FRAGMENT_HN_LAYOUT, 4);
        layoutIndexes.put(BuyLayoutIds.FRAGMENT_HW_LAYOUT, 5);
        layoutIndexes.put(BuyLayoutIds.FRAGMENT_LAYOUT, 6);
    }

    /**
     * Builds a fresh list of the base adapters, lib_core and lib_depend mappers each time it is
     * called. The initial capacity of 3 matches the number added.
     */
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
        // Example: BuyLayoutIds.FRAGMENT_GOOGLE_LAYOUT yields 3. Case 3 then requires the tag
        // layout/component_buy_fragment_google_layout_0, and any other tag throws.
        int localizedLayoutId = layoutIndexes.get(layoutId);
        if(localizedLayoutId > 0) {
            // A known layout id with an untagged root view throws here, before any case is chosen.
            // An unknown id never reads the tag at all.
            final Object tag = view.getTag();
            if(tag == null) {
                throw new RuntimeException("view must have a tag");
            }
            // Each case has exactly one accepted tag, so a view whose tag was written for a
            // different layout is rejected rather than bound with the wrong class.
            switch(localizedLayoutId) {
                case  1: {
                    if ("layout/component_buy_activity_layout_0".equals(tag)) {
                        return new ComponentBuyActivityLayoutBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for component_buy_activity_layout is invalid. Received: " + tag);
                }
                case  2: {
                    if ("layout/component_buy_fragment_code_layout_0".equals(tag)) {
                        return new ComponentBuyFragmentCodeLayoutBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for component_buy_fragment_code_layout is invalid. Received: " + tag);
                }
                case  3: {
                    if ("layout/component_buy_fragment_google_layout_0".equals(tag)) {
                        return new ComponentBuyFragmentGoogleLayoutBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for component_buy_fragment_google_layout is invalid. Received: " + tag);
                }
                case  4: {
                    if ("layout/component_buy_fragment_hn_layout_0".equals(tag)) {
                        return new ComponentBuyFragmentHnLayoutBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for component_buy_fragment_hn_layout is invalid. Received: " + tag);
                }
                case  5: {
                    if ("layout/component_buy_fragment_hw_layout_0".equals(tag)) {
                        return new ComponentBuyFragmentHwLayoutBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for component_buy_fragment_hw_layout is invalid. Received: " + tag);
                }
                case  6: {
                    if ("layout/component_buy_fragment_layout_0".equals(tag)) {
                        return new ComponentBuyFragmentLayoutBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for component_buy_fragment_layout is invalid. Received: " + tag);
                }
            }
        }
        return null;
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
        // The checks run in order: the array first, then the layout id, then the first view's tag.
        // Only the tag check can throw, and every path that gets past it still returns null.
        if(views == null || views.length == 0) {
            return null;
        }
        int localizedLayoutId = layoutIndexes.get(layoutId);
        if(!(localizedLayoutId > 0)) {
            return null;
        }
        final Object tag = views[0].getTag();
        if(tag == null) {
            throw new RuntimeException("view must have a tag");
        }
        // No merged layouts exist in this module.
        return null;
    }

    @Override
    public int getLayoutId(String tag) {
        // Example: layout/component_buy_fragment_hw_layout_0 returns
        // BuyLayoutIds.FRAGMENT_HW_LAYOUT. A null or unlisted tag returns 0 rather than throwing.
        if (tag == null) {
            return 0;
        }
        Integer tmpVal = BuyLayoutIdMap.layoutIdsByTag.get(tag);
        return tmpVal == null ? 0 : tmpVal;
    }

    @Override
    public String convertBrIdToString(int localId) {
        // Returns null for any id this table does not hold, for example 5 or above.
        String tmpVal = BuyBrIdNames.brIdNames.get(localId);
        return tmpVal;
    }

    public static class BuyBrIdNames {
        /**
         * These ids are local to this mapper and differ from the other component mappers: here
         * dialog is 1 and vm is 4, with no data entry.
         */
        public static final SparseArray<String> brIdNames = new SparseArray<String>(5);

        static {
            brIdNames.put(0, "_all");
            brIdNames.put(1, "dialog");
            brIdNames.put(2, "fragment");
            brIdNames.put(3, "theme");
            brIdNames.put(4, "vm");
        }
    }
}
