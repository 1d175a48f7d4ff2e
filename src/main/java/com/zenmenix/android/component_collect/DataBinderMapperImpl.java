/*
 * Resolves data-binding objects for the collect component's three layouts, one of which has two
 * tagged versions. layoutIndexes turns a layout resource id into a case number from 1 to 3.
 * getDataBinder then picks the binding class from the root view's tag, so for the item layout the
 * tag alone decides between the sw610dp version and the default one. getLayoutId maps either item
 * tag to the same resource id. convertBrIdToString names binding variable ids.
 */
package com.zenmenix.android.component_collect;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import app.collect.LayoutIds;

import app.collect.binding.CollectItemBindingImpl;
import app.collect.binding.CollectItemBindingVariantImpl;
import app.collect.binding.ComponentCollectFragmentLayoutBinding;
import app.collect.binding.FragmentContainerBindingImpl;

public class DataBinderMapperImpl extends DataBinderMapper {
    /**
     * Holds three entries, one per layout resource id. The item layout's two versions share one id
     * and therefore one case number.
     */
    public static final SparseIntArray layoutIndexes = new SparseIntArray(3);

    public static class CollectLayoutIdMap {
        /**
         * Holds four tags for three ids. The layout-sw610dp and layout item tags both resolve to
         * LayoutIds.ITEM_LAYOUT, so getLayoutId cannot tell the two versions apart.
         */
        public static final HashMap<String, Integer> layoutIdsByTag = new HashMap<>(4);

        static {
            layoutIdsByTag.put("layout/component_collect_container_activity_layout_0", LayoutIds.HEADER_LAYOUT);
            layoutIdsByTag.put("layout-sw610dp/component_collect_fragment_item_0", LayoutIds.ITEM_LAYOUT);
            layoutIdsByTag.put("layout/component_collect_fragment_item_0", LayoutIds.ITEM_LAYOUT);
            layoutIdsByTag.put("layout/component_collect_fragment_layout_0", LayoutIds.FOOTER_LAYOUT);
        }
    }

    static {
        layoutIndexes.put(LayoutIds.HEADER_LAYOUT, 1);
        layoutIndexes.put(LayoutIds.ITEM_LAYOUT, 2);
        layoutIndexes.put(LayoutIds.FOOTER_LAYOUT, 3);
    }

    /**
     * Returns three new mapper instances, for the base adapters library and the lib_core and
     * lib_depend modules, on every call.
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
        // Example: LayoutIds.ITEM_LAYOUT yields 2, and case 2 then reads the tag to choose between
        // the two item bindings. An id not in the table yields 0 and returns null.
        int localizedLayoutId = layoutIndexes.get(layoutId);
        if(localizedLayoutId > 0) {
            final Object tag = view.getTag();
            if(tag == null) {
                throw new RuntimeException("view must have a tag");
            }
            switch(localizedLayoutId) {
                case  1: {
                    if ("layout/component_collect_container_activity_layout_0".equals(tag)) {
                        return new FragmentContainerBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for component_collect_container_activity_layout is invalid. Received: " + tag);
                }
                case  2: {
                    // The sw610dp tag is tested first and builds CollectItemBindingVariantImpl.
                    // The plain layout tag builds CollectItemBindingImpl, and any other tag,
                    // including a non-String one, throws.
                    if ("layout-sw610dp/component_collect_fragment_item_0".equals(tag)) {
                        return new CollectItemBindingVariantImpl(component, view);
                    }
                    if ("layout/component_collect_fragment_item_0".equals(tag)) {
                        return new CollectItemBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for component_collect_fragment_item is invalid. Received: " + tag);
                }
                case  3: {
                    if ("layout/component_collect_fragment_layout_0".equals(tag)) {
                        return new ComponentCollectFragmentLayoutBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for component_collect_fragment_layout is invalid. Received: " + tag);
                }
            }
        }
        return null;
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
        // This overload never builds a binding. It returns null for an empty or null array or an
        // unknown id, and otherwise throws only when the first view has no tag.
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
        // Example: either item tag returns LayoutIds.ITEM_LAYOUT. A null or unlisted tag returns
        // 0.
        if (tag == null) {
            return 0;
        }
        Integer tmpVal = CollectLayoutIdMap.layoutIdsByTag.get(tag);
        return tmpVal == null ? 0 : tmpVal;
    }

    @Override
    public String convertBrIdToString(int localId) {
        // Gives null for any id other than 0 to 5.
        String tmpVal = CollectBrIdNames.brIdNames.get(localId);
        return tmpVal;
    }

    public static class CollectBrIdNames {
        /**
         * Ids run from 0 for _all to 5 for vm, with dialog at 2 and fragment at 3.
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
