/*
 * Resolves data-binding objects for the bought component's five layouts. A layout resource id is
 * turned into a local case number from 1 to 5 through layoutIndexes. getDataBinder switches on
 * that number, checks the root view's tag against the one tag expected for that layout, and builds
 * the matching binding class. getLayoutId maps a tag string back to a resource id, and
 * convertBrIdToString turns a binding variable id into its name. The two static tables and the
 * switch cases must stay in step.
 */
package com.zenmenix.android.component_bought;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import app.resources3.BoughtLayoutIds;

import app.bought.databinding.ArticleBinding;
import app.bought.databinding.BoughtFragmentBinding;
import app.bought.databinding.BoughtInfoBinding;
import app.bought.databinding.BoughtNextBindingImpl;
import app.bought.databinding.FragmentContainerBinding;

public class DataBinderMapperImpl extends DataBinderMapper {
    /**
     * Maps each layout resource id to its case number in getDataBinder. SparseIntArray.get yields
     * 0 for an absent key, so 0 is never used as a case number and every lookup tests for a value
     * above zero.
     */
    public static final SparseIntArray layoutIndexes = new SparseIntArray(5);

    public static class BoughtLayoutIdMap {
        /**
         * Maps each tag string to a layout resource id and is read only by getLayoutId. Each key
         * is the layout's folder and name followed by _0.
         */
        public static final HashMap<String, Integer> layoutIdsByTag = new HashMap<>(5);

        static {
            layoutIdsByTag.put("layout/component_bought_container_activity_layout_0", BoughtLayoutIds.CONTAINER_ACTIVITY_LAYOUT);
            layoutIdsByTag.put("layout/component_bought_fragment_item_layout_0", BoughtLayoutIds.FRAGMENT_ITEM_LAYOUT);
            layoutIdsByTag.put("layout/component_bought_fragment_layout_0", BoughtLayoutIds.FRAGMENT_LAYOUT);
            layoutIdsByTag.put("layout/component_bought_next_fragment_item_layout_0", BoughtLayoutIds.NEXT_FRAGMENT_ITEM_LAYOUT);
            layoutIdsByTag.put("layout/component_bought_next_fragment_layout_0", BoughtLayoutIds.NEXT_FRAGMENT_LAYOUT);
        }
    }

    static {
        layoutIndexes.put(BoughtLayoutIds.CONTAINER_ACTIVITY_LAYOUT, 1);
        layoutIndexes.put(BoughtLayoutIds.FRAGMENT_ITEM_LAYOUT, 2);
        layoutIndexes.put(BoughtLayoutIds.FRAGMENT_LAYOUT, 3);
        layoutIndexes.put(BoughtLayoutIds.NEXT_FRAGMENT_ITEM_LAYOUT, 4);
        layoutIndexes.put(BoughtLayoutIds.NEXT_FRAGMENT_LAYOUT, 5);
    }

    /**
     * Returns three new mapper instances on every call: one for the base adapters library and one
     * each for the lib_core and lib_depend modules.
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
        // Example: BoughtLayoutIds.FRAGMENT_LAYOUT gives 3, so case 3 runs. An id this table does
        // not hold gives 0 and skips to the null return.
        int localizedLayoutId = layoutIndexes.get(layoutId);
        if(localizedLayoutId > 0) {
            final Object tag = view.getTag();
            if(tag == null) {
                throw new RuntimeException("view must have a tag");
            }
            switch(localizedLayoutId) {
                case  1: {
                    // equals is called on the literal, so a tag that is not a String, or that
                    // belongs to another layout, never matches and reaches the
                    // IllegalArgumentException.
                    if ("layout/component_bought_container_activity_layout_0".equals(tag)) {
                        return new FragmentContainerBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for component_bought_container_activity_layout is invalid. Received: " + tag);
                }
                case  2: {
                    if ("layout/component_bought_fragment_item_layout_0".equals(tag)) {
                        return new BoughtInfoBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for component_bought_fragment_item_layout is invalid. Received: " + tag);
                }
                case  3: {
                    if ("layout/component_bought_fragment_layout_0".equals(tag)) {
                        return new BoughtFragmentBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for component_bought_fragment_layout is invalid. Received: " + tag);
                }
                case  4: {
                    if ("layout/component_bought_next_fragment_item_layout_0".equals(tag)) {
                        return new ArticleBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for component_bought_next_fragment_item_layout is invalid. Received: " + tag);
                }
                case  5: {
                    if ("layout/component_bought_next_fragment_layout_0".equals(tag)) {
                        return new BoughtNextBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for component_bought_next_fragment_layout is invalid. Received: " + tag);
                }
            }
        }
        return null;
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
        // For a multi-view root the result is always null. The method returns early for a null or
        // empty array or an unknown id, and otherwise only throws if the first view has no tag.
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
        // Null and unknown tags both give 0, the same value layoutIndexes uses for no entry. The
        // fragment layout tag gives BoughtLayoutIds.FRAGMENT_LAYOUT, which getDataBinder turns
        // into case 3.
        if (tag == null) {
            return 0;
        }
        Integer tmpVal = BoughtLayoutIdMap.layoutIdsByTag.get(tag);
        return tmpVal == null ? 0 : tmpVal;
    }

    @Override
    public String convertBrIdToString(int localId) {
        // SparseArray.get returns null for an id not in the table, so any id outside 0 to 5 gives
        // null rather than an exception.
        String tmpVal = BoughtBrIdNames.brIdNames.get(localId);
        return tmpVal;
    }

    public static class BoughtBrIdNames {
        /**
         * Maps binding variable ids to their names, starting at 0 for _all, so
         * convertBrIdToString(5) returns vm in this mapper.
         */
        public static final SparseArray<String> brIdNames = new SparseArray<String>(6);

        static {
            brIdNames.put(0, "_all");
            brIdNames.put(1, "data");
            brIdNames.put(2, "dialog");
            brIdNames.put(3, "fragment");
            brIdNames.put(4, "theme");
            brIdNames.put(5, "vm");
        }
    }
}
