/*
 * Holds the view references and the two bindable variables of the related-topic company item, and
 * leaves their setters abstract for a concrete subclass. The constructor only stores each view it
 * is given and does no other work. The item info and the view model reach the layout through
 * setInfo and setViewModel.
 */
package app.relatedtopic.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.zenmenix.android.component_related_topic.info.RelatedTopicItemInfo;

import app.relatedtopic.RelatedTopicViewModel;

/**
 * Base of the company item binding: logo, name, industry, operating state, legal representative,
 * registered capital and founding date.
 */
public abstract class RelatedTopicCompanyBinding extends ViewDataBinding {
    @NonNull public final View topDivider;
    @NonNull public final Guideline firstGuideline;
    @NonNull public final Guideline secondGuideline;
    @NonNull public final RelativeLayout infoContainer;
    @NonNull public final TextView regCapValueView;
    @NonNull public final TextView orgEstDateValueView;
    @NonNull public final View firstDivider;
    @NonNull public final View secondDivider;
    @NonNull public final ImageView logoView;
    @NonNull public final TextView nameView;
    @NonNull public final TextView industryView;
    @NonNull public final TextView orgDeleValueView;
    @NonNull public final TextView operCondView;
    @NonNull public final TextView legalRepView;
    @NonNull public final TextView regCapLabelView;
    @NonNull public final TextView orgDateLabelView;

    @Bindable
    public RelatedTopicItemInfo info;

    @Bindable
    public RelatedTopicViewModel viewModel;

    /**
     * Parameters follow the field order exactly and are matched by position, so swapping two views
     * of the same type would still compile but wire the wrong view into each field.
     */
    public RelatedTopicCompanyBinding(Object bindingComponent, View root, int localFieldCount, View topDivider,
            Guideline firstGuideline, Guideline secondGuideline, RelativeLayout infoContainer, TextView regCapValueView,
            TextView orgEstDateValueView, View firstDivider, View secondDivider, ImageView logoView, TextView nameView,
            TextView industryView, TextView orgDeleValueView, TextView operCondView, TextView legalRepView,
            TextView regCapLabelView, TextView orgDateLabelView) {
        super(bindingComponent, root, localFieldCount);
        this.topDivider = topDivider;
        this.firstGuideline = firstGuideline;
        this.secondGuideline = secondGuideline;
        this.infoContainer = infoContainer;
        this.regCapValueView = regCapValueView;
        this.orgEstDateValueView = orgEstDateValueView;
        this.firstDivider = firstDivider;
        this.secondDivider = secondDivider;
        this.logoView = logoView;
        this.nameView = nameView;
        this.industryView = industryView;
        this.orgDeleValueView = orgDeleValueView;
        this.operCondView = operCondView;
        this.legalRepView = legalRepView;
        this.regCapLabelView = regCapLabelView;
        this.orgDateLabelView = orgDateLabelView;
    }

    public abstract void setInfo(@Nullable RelatedTopicItemInfo info);

    public abstract void setViewModel(@Nullable RelatedTopicViewModel viewModel);
}
