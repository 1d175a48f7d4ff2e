/*
 * Builds the binding object for each of this module's nine binding layouts and answers the
 * androidx DataBinderMapper queries for layout ids and variable names. getDataBinder turns a
 * layout id into a local index from 1 to 9 through relatedTopicLocalIdByLayoutId and rejects a
 * root view without a tag. It constructs the binding class for that index only when the tag equals
 * the expected layout tag. getLayoutId goes the other way, from tag to layout id, through
 * RelatedTopicLayoutIdLookup, and convertBrIdToString reads RelatedTopicBrIdLookup.
 * collectDependencies adds the shared library mappers plus TopicGroupBinderMapper.
 */
package com.zenmenix.android.component_related_topic;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import app.relatedtopic.BindingLayouts;

import app.relatedtopic.databinding.CompanyInfoBinding;
import app.relatedtopic.databinding.RelatedTopicContainerLayoutBinding;
import app.relatedtopic.databinding.RelatedTopicFragmentBinding;
import app.relatedtopic.databinding.RelatedTopicItemBindingImpl;
import app.relatedtopic.databinding.RelatedTopicListBindingImpl;
import app.relatedtopic.databinding.RelatedTopicTabItemLayoutBinding;
import app.relatedtopic.databinding.TopicCardBindingImpl;
import app.relatedtopic.databinding.TopicHeaderBinding;
import app.relatedtopic.databinding.TopicItemImageBinding;

public class DataBinderMapperImpl extends DataBinderMapper {

    // Maps a layout id to the local binding index used by getDataBinder.
    public static final SparseIntArray relatedTopicLocalIdByLayoutId
            = new SparseIntArray(9);
    static {
        // Local indexes run from 1 to 9 and are never 0, since SparseIntArray.get returns 0 for a
        // missing key and getDataBinder treats 0 as an id this module does not own.
        relatedTopicLocalIdByLayoutId.put(BindingLayouts.componentRelatedTopicContainerLayout, 1);
        relatedTopicLocalIdByLayoutId.put(BindingLayouts.componentRelatedTopicLayout, 2);
        relatedTopicLocalIdByLayoutId.put(BindingLayouts.componentRelatedTopicListFragment, 3);
        relatedTopicLocalIdByLayoutId.put(BindingLayouts.componentRelatedTopicListItemSection, 4);
        relatedTopicLocalIdByLayoutId.put(BindingLayouts.componentRelatedTopicListItemSectionFooterLoadMore, 5);
        relatedTopicLocalIdByLayoutId.put(BindingLayouts.componentRelatedTopicListLayoutCompanyItem, 6);
        relatedTopicLocalIdByLayoutId.put(BindingLayouts.componentRelatedTopicListLayoutPersonItem, 7);
        relatedTopicLocalIdByLayoutId.put(BindingLayouts.componentRelatedTopicListLayoutTopicItem, 8);
        relatedTopicLocalIdByLayoutId.put(BindingLayouts.componentRelatedTopicTabItemLayout, 9);
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View view,
                                         int localizedId) {
        // Example: BindingLayouts.componentRelatedTopicLayout yields 2 and goes to case 2; an id
        // from another module yields 0, and the method ends at return null.
        int localizedId2 = relatedTopicLocalIdByLayoutId.get(localizedId);
        if(localizedId2 > 0) {
            final Object tag = view.getTag();
            if(tag == null) {
                // A known id with no tag on its view throws here rather than returning null,
                // because each case needs the tag to confirm the layout.
                throw new RuntimeException("view must have a tag");
            }
            // Each case compares the tag with one fixed string and throws IllegalArgumentException
            // with the received tag on a mismatch, so an index never yields a binding for another
            // layout's tag.
            switch(localizedId2) {
                case 1: {
                    // The string compared here must equal the matching key in
                    // RelatedTopicLayoutIdLookup for a tag to round-trip from getLayoutId to a
                    // binding.
                    if("layout/component_related_topic_container_layout_0".equals(tag)) {
                        return new RelatedTopicContainerLayoutBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for component_related_topic_container_layout is invalid. Received: " + tag);
                }
                case 2: {
                    if("layout/component_related_topic_layout_0".equals(tag)) {
                        return new RelatedTopicFragmentBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for component_related_topic_layout is invalid. Received: " + tag);
                }
                case 3: {
                    if("layout/component_related_topic_list_fragment_0".equals(tag)) {
                        return new RelatedTopicListBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for component_related_topic_list_fragment is invalid. Received: " + tag);
                }
                case 4: {
                    if("layout/component_related_topic_list_item_section_0".equals(tag)) {
                        return new RelatedTopicItemBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for component_related_topic_list_item_section is invalid. Received: " + tag);
                }
                case 5: {
                    // The binding class built for a case is fixed by this switch, not derived from
                    // the tag: a root carrying the footer load more tag yields a
                    // TopicCardBindingImpl.
                    if("layout/component_related_topic_list_item_section_footer_load_more_0".equals(tag)) {
                        return new TopicCardBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for component_related_topic_list_item_section_footer_load_more is invalid. Received: " + tag);
                }
                case 6: {
                    if("layout/component_related_topic_list_layout_company_item_0".equals(tag)) {
                        return new CompanyInfoBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for component_related_topic_list_layout_company_item is invalid. Received: " + tag);
                }
                case 7: {
                    if("layout/component_related_topic_list_layout_person_item_0".equals(tag)) {
                        return new TopicItemImageBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for component_related_topic_list_layout_person_item is invalid. Received: " + tag);
                }
                case 8: {
                    if("layout/component_related_topic_list_layout_topic_item_0".equals(tag)) {
                        return new TopicHeaderBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for component_related_topic_list_layout_topic_item is invalid. Received: " + tag);
                }
                case 9: {
                    if("layout/component_related_topic_tab_item_layout_0".equals(tag)) {
                        return new RelatedTopicTabItemLayoutBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for component_related_topic_tab_item_layout is invalid. Received: " + tag);
                }
            }
        }
        // Reached only when the id maps to 0; every known index either returns a binding or throws
        // inside the switch.
        return null;
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views,
                                         int localizedId) {
        // A null or empty array returns null before views[0] is touched.
        if(views == null || views.length == 0) {
            return null;
        }
        // For a known id the first view must carry a tag; after that the method returns null on
        // every path, so no binding comes from several root views here.
        if(relatedTopicLocalIdByLayoutId.get(localizedId) > 0) {
            final Object tag = views[0].getTag();
            if(tag == null) {
                throw new RuntimeException("view must have a tag");
            }
        }
        return null;
    }

    @Override
    public int getLayoutId(String tag) {
        // A null tag and a tag absent from the table both give 0.
        if (tag == null) {
            return 0;
        }
        // The lookup needs the exact tag string, including the trailing _0, to match one of the
        // keys below.
        Integer tmpVal = RelatedTopicLayoutIdLookup.relatedTopicIdByLayoutTag.get(tag);
        return tmpVal == null ? 0 : tmpVal;
    }

    @Override
    public String convertBrIdToString(int localId) {
        // Gives null for a variable id outside the range 0 to 7.
        return RelatedTopicBrIdLookup.relatedTopicNameByBrId.get(localId);
    }

    @Override
    public List<DataBinderMapper> collectDependencies() {
        // The list ends with four mappers, TopicGroupBinderMapper after the three shared library
        // ones; ArrayList grows past its initial capacity of 3.
        List<DataBinderMapper> result = new ArrayList<DataBinderMapper>(3);
        result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
        result.add(new com.zenmenix.android.lib_core.DataBinderMapperImpl());
        result.add(new com.zenmenix.android.lib_depend.DataBinderMapperImpl());
        result.add(new databinding.TopicGroupBinderMapper());
        return result;
    }

    public static class RelatedTopicLayoutIdLookup {

        /**
         * Holds the nine tags that getDataBinder compares, each keyed to the layout id also used
         * in relatedTopicLocalIdByLayoutId, so adding a layout means updating both tables and the
         * switch.
         */
        public static final HashMap<String, Integer> relatedTopicIdByLayoutTag
                = new HashMap<String, Integer>(9);
        static {

            relatedTopicIdByLayoutTag.put("layout/component_related_topic_container_layout_0", BindingLayouts.componentRelatedTopicContainerLayout);
            relatedTopicIdByLayoutTag.put("layout/component_related_topic_layout_0", BindingLayouts.componentRelatedTopicLayout);
            relatedTopicIdByLayoutTag.put("layout/component_related_topic_list_fragment_0", BindingLayouts.componentRelatedTopicListFragment);
            relatedTopicIdByLayoutTag.put("layout/component_related_topic_list_item_section_0", BindingLayouts.componentRelatedTopicListItemSection);
            relatedTopicIdByLayoutTag.put("layout/component_related_topic_list_item_section_footer_load_more_0", BindingLayouts.componentRelatedTopicListItemSectionFooterLoadMore);
            relatedTopicIdByLayoutTag.put("layout/component_related_topic_list_layout_company_item_0", BindingLayouts.componentRelatedTopicListLayoutCompanyItem);
            relatedTopicIdByLayoutTag.put("layout/component_related_topic_list_layout_person_item_0", BindingLayouts.componentRelatedTopicListLayoutPersonItem);
            relatedTopicIdByLayoutTag.put("layout/component_related_topic_list_layout_topic_item_0", BindingLayouts.componentRelatedTopicListLayoutTopicItem);
            relatedTopicIdByLayoutTag.put("layout/component_related_topic_tab_item_layout_0", BindingLayouts.componentRelatedTopicTabItemLayout);
        }
    }

    public static class RelatedTopicBrIdLookup {

        /**
         * Variable names by id from 0 to 7, with _all at 0 and the rest in alphabetical order.
         */
        public static final SparseArray<String> relatedTopicNameByBrId = new SparseArray<String>(8);
       static {
            relatedTopicNameByBrId.put(0, "_all");
            relatedTopicNameByBrId.put(1, "dialog");
            relatedTopicNameByBrId.put(2, "fm");
            relatedTopicNameByBrId.put(3, "fragment");
            relatedTopicNameByBrId.put(4, "item");
            relatedTopicNameByBrId.put(5, "theme");
            relatedTopicNameByBrId.put(6, "title");
            relatedTopicNameByBrId.put(7, "vm");
        }
    }
}
