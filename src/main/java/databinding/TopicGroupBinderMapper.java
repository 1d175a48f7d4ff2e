/*
 * Maps the two related-topic group layouts to their bindings. getDataBinder builds a header or
 * footer binding only when both the layout id and the root view's tag agree. getLayoutId turns a
 * root tag back into a layout id. Multi-root inflation and BR name lookup return null, and the
 * dependency list is empty.
 */
package databinding;

import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import java.util.Collections;
import java.util.List;

import app.relatedtopic.BindingLayouts;

/**
 * Data-binding mapper of the related-topic group header and footer layouts.
 */
public class TopicGroupBinderMapper extends DataBinderMapper {
    private static final String HEADER_TAG = "layout/component_related_topic_group_header_0";
    private static final String FOOTER_TAG = "layout/component_related_topic_group_footer_0";

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
        // Matching the tag as well as the id means a view whose root tag is missing or different
        // gets null instead of a binding.
        Object tag = view.getTag();
        if (layoutId == BindingLayouts.componentRelatedTopicGroupHeader && HEADER_TAG.equals(tag)) {
            return new TopicGroupHeaderBinding(component, view);
        }
        if (layoutId == BindingLayouts.componentRelatedTopicGroupFooter && FOOTER_TAG.equals(tag)) {
            return new TopicGroupFooterBinding(component, view);
        }
        return null;
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
        return null;
    }

    @Override
    public int getLayoutId(String tag) {
        if (HEADER_TAG.equals(tag)) return BindingLayouts.componentRelatedTopicGroupHeader;
        if (FOOTER_TAG.equals(tag)) return BindingLayouts.componentRelatedTopicGroupFooter;
        // Any other tag, including null, gives 0.
        return 0;
    }

    @Override
    public String convertBrIdToString(int id) {
        return null;
    }

    @Override
    public List<DataBinderMapper> collectDependencies() {
        return Collections.emptyList();
    }
}
