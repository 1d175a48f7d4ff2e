/*
 * Turns this module's two binding layouts into their binding objects and answers the androidx
 * DataBinderMapper queries for layout ids and variable names. getDataBinder maps a layout id to a
 * small local index with posterLocalIdByLayoutId, then checks the root view's tag before
 * constructing the matching binding class. getLayoutId and convertBrIdToString read the two nested
 * lookup tables, and collectDependencies names the library mappers these bindings rely on.
 */
package com.zenmenix.android.component_poster;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import app.binding4.ContentBindingImpl;
import app.binding4.PosterDialogBinding2;
import app.poster.PosterBindingIds;

public class DataBinderMapperImpl extends DataBinderMapper {

    // Maps a layout id to the local binding index used by getDataBinder.
    public static final SparseIntArray posterLocalIdByLayoutId
            = new SparseIntArray(2);
    static{
        // Indexes start at 1 because SparseIntArray.get returns 0 for a missing key, which
        // getDataBinder reads as not one of this module's layouts.
        posterLocalIdByLayoutId.put(PosterBindingIds.componentPosterDialogLayout, 1);
        posterLocalIdByLayoutId.put(PosterBindingIds.componentPosterPosterLayout, 2);
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View view,
                                         int localizedId) {
        // Example: componentPosterDialogLayout yields 1 and takes case 1; any id not put in the
        // static block yields 0, and the method returns null.
        int localizedId2 = posterLocalIdByLayoutId.get(localizedId);
        if(localizedId2 > 0) {
            final Object tag = view.getTag();
            // Without a tag the layout cannot be confirmed, so a known id on an untagged view
            // throws instead of returning null.
            if(tag == null) {
                throw new RuntimeException("view must have a tag");
            }
            switch(localizedId2) {
                case 1: {
                    if("layout/component_poster_dialog_layout_0".equals(tag)) {
                        return new PosterDialogBinding2(component, view);
                    }
                    throw new IllegalArgumentException("The tag for component_poster_dialog_layout is invalid. Received: " + tag);
                }
                case 2: {
                    if("layout/component_poster_poster_layout_0".equals(tag)) {
                        return new ContentBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for component_poster_poster_layout is invalid. Received: " + tag);
                }
            }
        }
        return null;
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views,
                                         int localizedId) {
        // An empty or null array returns null before views[0] is read.
        if(views == null || views.length == 0) {
            return null;
        }
        // For a known id this only demands a tag on the first view; every path then returns null.
        if(posterLocalIdByLayoutId.get(localizedId) > 0) {
            final Object tag = views[0].getTag();
            if(tag == null) {
                throw new RuntimeException("view must have a tag");
            }
        }
        return null;
    }

    @Override
    public int getLayoutId(String tag) {
        if (tag == null) {
            return 0;
        }
        Integer tmpVal = PosterLayoutIdLookup.posterIdByLayoutTag.get(tag);
        return tmpVal == null ? 0 : tmpVal;
    }

    @Override
    public String convertBrIdToString(int localId) {
        return PosterBrIdLookup.posterNameByBrId.get(localId);
    }

    @Override
    public List<DataBinderMapper> collectDependencies() {
        List<DataBinderMapper> result = new ArrayList<DataBinderMapper>(3);
        result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
        result.add(new com.zenmenix.android.lib_core.DataBinderMapperImpl());
        result.add(new com.zenmenix.android.lib_depend.DataBinderMapperImpl());
        return result;
    }

    public static class PosterLayoutIdLookup {

        /**
         * Keys are the tags that getDataBinder compares; values are the same ids that
         * posterLocalIdByLayoutId uses as keys, so both tables change together.
         */
        public static final HashMap<String, Integer> posterIdByLayoutTag
                = new HashMap<String, Integer>(2);
        static {
            posterIdByLayoutTag.put("layout/component_poster_dialog_layout_0", PosterBindingIds.componentPosterDialogLayout);
            posterIdByLayoutTag.put("layout/component_poster_poster_layout_0", PosterBindingIds.componentPosterPosterLayout);
        }
    }

    public static class PosterBrIdLookup {

        /**
         * Variable ids run from 0 to 4; convertBrIdToString returns null for any other id, as
         * SparseArray.get does for a missing key.
         */
        public static final SparseArray<String> posterNameByBrId = new SparseArray<String>(5);
       static {
            posterNameByBrId.put(0, "_all");
            posterNameByBrId.put(1, "dialog");
            posterNameByBrId.put(2, "enums");
            posterNameByBrId.put(3, "theme");
            posterNameByBrId.put(4, "vm");
        }
    }
}
