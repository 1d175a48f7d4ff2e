/*
 * Maps the five topic layouts to their binding classes through two parallel arrays: TAGS[i] is the
 * root tag of the layout whose id is LAYOUTS[i]. getDataBinder finds the index for a layout id,
 * checks the tag at that same index and builds the binding at that position; getLayoutId goes the
 * other way, from tag to id.
 */
package com.zenmenix.android.component_topic;

import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import topic.LayoutIds;
import topic.detail.FragmentContainerBindingImpl;
import topic.detail.TopicArticleBinding;
import topic.detail.TopicCategoryBinding;
import topic.detail.TopicDetailBindingImpl;
import topic.detail.TopicHeaderBindingImpl;

/**
 * Data-binding mapper of the topic component's layouts.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
    /**
     * The order must match LAYOUTS and the switch in getDataBinder; adding or reordering an entry
     * means changing all three.
     */
    private static final String[] TAGS = {
        "layout/component_topic_container_activity_layout_0",
        "layout/activity_topic_0",
        "layout/topic_category_header_0",
        "layout/topic_article_0",
        "layout/topic_category_0",
    };
    private static final int[] LAYOUTS = {
        LayoutIds.activityContainer,
        LayoutIds.activityTopic,
        LayoutIds.topicCategoryHeader,
        LayoutIds.topicArticle,
        LayoutIds.topicCategory,
    };

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
        int index = getLayoutIndex(layoutId);
        // An unknown layout, or a tag that does not match that layout's entry, returns null rather
        // than throwing.
        if (index < 0 || !TAGS[index].equals(view.getTag())) {
            return null;
        }
        // The index picks the binding. For example, LayoutIds.topicArticle is index 3, and a root
        // tagged "layout/topic_article_0" gets a TopicArticleBinding; index 4 is handled as the
        // default case.
        switch (index) {
            case 0: return new FragmentContainerBindingImpl(component, view);
            case 1: return new TopicDetailBindingImpl(component, view);
            case 2: return new TopicHeaderBindingImpl(component, view);
            case 3: return new TopicArticleBinding(component, view);
            default: return new TopicCategoryBinding(component, view);
        }
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
        return null;
    }

    @Override
    public int getLayoutId(String tag) {
        // Linear scan over the five tags; null or unknown tags give 0.
        for (int i = 0; i < TAGS.length; i++) {
            if (TAGS[i].equals(tag)) return LAYOUTS[i];
        }
        return 0;
    }

    @Override
    public String convertBrIdToString(int localId) {
        return null;
    }

    /**
     * Returns the first matching position, or -1 when the id is not one of these layouts.
     */
    private static int getLayoutIndex(int layoutId) {
        for (int i = 0; i < LAYOUTS.length; i++) {
            if (LAYOUTS[i] == layoutId) return i;
        }
        return -1;
    }
}
