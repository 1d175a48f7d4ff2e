/*
 * Serves the androidx DataBinderMapper contract for a module that owns no binding layouts. Its
 * layout tables are empty, so both getDataBinder overloads return null and getLayoutId returns 0
 * for any input. convertBrIdToString resolves three variable ids, and collectDependencies returns
 * the shared library mappers.
 */
package com.zenmenix.android.component_safety_verification;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {

    // This module has no binding layouts, so the map stays empty.
    public static final SparseIntArray safetyVerificationLocalIdByLayoutId = new SparseIntArray(0);

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View view,
                                         int localizedId) {
        // The empty map yields 0 for any id, so the tag check below is skipped and null is
        // returned.
        int localizedId2 = safetyVerificationLocalIdByLayoutId.get(localizedId);
        if(localizedId2 > 0) {
            final Object tag = view.getTag();
            if(tag == null) {
                throw new RuntimeException("view must have a tag");
            }
        }
        return null;
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views,
                                         int localizedId) {
        // Guards views[0] below: a null or empty array returns null at once.
        if(views == null || views.length == 0) {
            return null;
        }
        // This is never true with the empty map, so the method ends in null for every non-empty
        // array.
        if(safetyVerificationLocalIdByLayoutId.get(localizedId) > 0) {
            final Object tag = views[0].getTag();
            if(tag == null) {
                throw new RuntimeException("view must have a tag");
            }
        }
        return null;
    }

    @Override
    public int getLayoutId(String tag) {
        // Null and every unknown tag give 0; with an empty table, every tag is unknown.
        if (tag == null) {
            return 0;
        }
        Integer tmpVal = SafetyVerificationLayoutIdLookup.safetyVerificationIdByLayoutTag.get(tag);
        return tmpVal == null ? 0 : tmpVal;
    }

    @Override
    public String convertBrIdToString(int localId) {
        // Yields null for any id other than 0, 1 or 2.
        return SafetyVerificationBrIdLookup.safetyVerificationNameByBrId.get(localId);
    }

    @Override
    public List<DataBinderMapper> collectDependencies() {
        // Each call returns a new list of three newly created mappers, in the order added.
        List<DataBinderMapper> result = new ArrayList<DataBinderMapper>(3);
        result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
        result.add(new com.zenmenix.android.lib_core.DataBinderMapperImpl());
        result.add(new com.zenmenix.android.lib_depend.DataBinderMapperImpl());
        return result;
    }

    public static class SafetyVerificationLayoutIdLookup {

        public static final HashMap<String, Integer> safetyVerificationIdByLayoutTag
                = new HashMap<String, Integer>(0);
    }

    public static class SafetyVerificationBrIdLookup {

        /**
         * Names for variable ids 0 to 2, with _all at 0.
         */
        public static final SparseArray<String> safetyVerificationNameByBrId = new SparseArray<String>(3);
       static {
            safetyVerificationNameByBrId.put(0, "_all");
            safetyVerificationNameByBrId.put(1, "dialog");
            safetyVerificationNameByBrId.put(2, "theme");
        }
    }
}
