/*
 * Binds a company info card. The constructor collects seventeen views, and each setter or theme
 * change ORs a bit into mDirtyFlags and schedules a rebind. executeBindings copies and clears
 * those bits, then runs only the blocks they select. Bit 0x2 or 0x8 refreshes the texts, logo and
 * visibility from the info object. Bit 0x1, 0x4 or 0x8 re-reads the view model's theme LiveData
 * and recolors the views, and 0x8 alone applies the constant backgrounds. The theme LiveData is
 * registered as local field 0, so its changes come back through onFieldChange and onChangeData as
 * bit 0x1.
 */
package app.relatedtopic.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.Converters;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.adapters.ViewBindingAdapter;
import androidx.lifecycle.LiveData;

import adapters.BindingAdaptersKt;
import app.DrawableIds;
import app.relatedtopic.BindingIds;
import app.relatedtopic.BindingIds2;
import com.zenmenix.android.component_related_topic.info.RelatedTopicItemInfo;
import model.BaseViewModel;
import theme.ThemeColors;

public class CompanyInfoBinding extends RelatedTopicCompanyBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps the two guideline ids to slots 15 and 16 of the bindings array, so mapBindings also
     * collects these views, which the constructor passes to the superclass without clearing a tag
     * on them.
     */
    @Nullable
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(BindingIds2.firstGuideline, 15);
        sViewsWithIds.put(BindingIds2.secondGuideline, 16);
    }
    // views
    @NonNull
    public final ConstraintLayout root;
    // 0x1: theme data changed, 0x2: info set, 0x4: view model set, 0x8: full rebind
    public long mDirtyFlags = -1L;

    /**
     * Collects the views into a 17-slot array, indexes 0 to 16, which the three-argument
     * constructor reads by fixed position.
     */
    public CompanyInfoBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 17, sIncludes, sViewsWithIds));
    }
    /**
     * The 1 passed to super is the count of observed local fields and covers slot 0, which
     * updateLiveDataRegistration uses in executeBindings; each cast relies on the layout putting
     * that view type at that index.
     */
    public CompanyInfoBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
            , (android.view.View) bindings[14]
            , (androidx.constraintlayout.widget.Guideline) bindings[15]
            , (androidx.constraintlayout.widget.Guideline) bindings[16]
            , (android.widget.RelativeLayout) bindings[5]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[13]
            , (android.view.View) bindings[6]
            , (android.view.View) bindings[7]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[10]
            );
        // Each setTag(null) clears the tag that mapBindings read to locate that view.
        this.topDivider.setTag(null);
        this.root = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.root.setTag(null);
        this.infoContainer.setTag(null);
        this.regCapValueView.setTag(null);
        this.orgEstDateValueView.setTag(null);
        this.firstDivider.setTag(null);
        this.secondDivider.setTag(null);
        this.logoView.setTag(null);
        this.nameView.setTag(null);
        this.industryView.setTag(null);
        this.orgDeleValueView.setTag(null);
        this.operCondView.setTag(null);
        this.legalRepView.setTag(null);
        this.regCapLabelView.setTag(null);
        this.orgDateLabelView.setTag(null);
        // setRootTag links this binding to the root view, and the invalidateAll that follows
        // schedules the first full bind.
        setRootTag(root);
        invalidateAll();
    }

    /**
     * Replaces the flags with 0x8 rather than ORing it in; 0x8 selects every block of
     * executeBindings, including the constant backgrounds that no other bit reaches.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    /**
     * Any nonzero bit counts as pending; right after construction the flags are 0x8, so this
     * returns true until the first bind clears them.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Dispatches by binding id to the typed setters and returns false for any other id, changing
     * nothing; a value of the wrong type fails the cast with ClassCastException.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BindingIds.info == variableId) {
            setInfo((com.zenmenix.android.component_related_topic.info.RelatedTopicItemInfo) variable);
        }
        else if (BindingIds.viewModel == variableId) {
            setViewModel((app.relatedtopic.RelatedTopicViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Stores the info, marks bit 0x2 under the lock, notifies the info property and schedules a
     * rebind; 0x2 selects only the info-driven blocks, so theme colors are not re-resolved.
     */
    @Override
    public void setInfo(@Nullable com.zenmenix.android.component_related_topic.info.RelatedTopicItemInfo Info) {
        this.info = Info;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BindingIds.info);
        super.requestRebind();
    }

    /**
     * Bit 0x4 makes the next bind call getTheme again and re-register the LiveData, so a new view
     * model moves observation to its own theme; a null view model leaves every color at 0.
     */
    @Override
    public void setViewModel(@Nullable app.relatedtopic.RelatedTopicViewModel ViewModel) {
        this.viewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BindingIds.viewModel);
        super.requestRebind();
    }

    /**
     * Local field 0 is the theme LiveData registered in executeBindings; any other id is reported
     * as no change.
     */
    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeData((theme.ThemeState) object, fieldId);
        }
        return false;
    }
    /**
     * Only a whole-object change (the _all id) sets bit 0x1 and returns true so a rebind follows;
     * other field ids return false.
     */
    public final boolean onChangeData(theme.ThemeState Data, int fieldId) {
        if (fieldId == BindingIds._all) {
                synchronized(this) {
                    mDirtyFlags |= 0x1L;
                }
            return true;
        }
        return false;
    }

    /**
     * Example: after setInfo alone the flags are 0x2, so 0x2 & 0xa selects the info blocks while
     * 0x2 & 0xd is 0 and the colors keep their last values; after a theme change alone (0x1) only
     * the color blocks run.
     */
    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Copying and zeroing under the lock means a setter that runs during this pass sets fresh
        // bits and triggers another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        RelatedTopicItemInfo infoVm = this.info;
        BaseViewModel viewModelVm = this.viewModel;
        String infoVmInduSmaPar = null;
        String infoVmPics = null;
        String infoVmOrgEstDate = null;
        String infoVmOperCond = null;
        String infoVmOrgDele = null;
        String infoVmName = null;
        String infoVmRegCapDesc = null;
        boolean infoVmInduSmaParLength1 = false;
        boolean infoVmOrgEstDateLength1 = false;
        boolean infoVmOperCondLength1 = false;
        boolean infoVmOrgDeleLength1 = false;
        boolean infoVmRegCapDescLength1 = false;
        String StringEstablish = null;
        String StringRepresentative = null;
        String StringRegCap = null;
        String orgEstDateText = null;
        String orgDeleText = null;
        String regCapDescText = null;
        LiveData viewModelC = null;
        ThemeColors themeColorsData = null;
        int ThemeColorsDividerC = 0;
        int ThemeColorsRankDetailBorderLineC = 0;
        int ThemeColorsRankDetailItemBgC = 0;
        int ThemeColorsHoldShareDetailClearText = 0;
        int ThemeColorsRankDetailSecondaryC = 0;

        // Info block for 0x2 or 0x8: a null info leaves every string null, and the length tests
        // below treat null and empty strings alike as false.
        if ((dirtyFlags & 0xaL) != 0) {
                    if (infoVm != null) {
                        // read info.induSmaPar
                        infoVmInduSmaPar = infoVm.getInduSmaPar();
                        // read info.pics
                        infoVmPics = infoVm.getPics();
                        // read info.orgEstDate
                        infoVmOrgEstDate = infoVm.getOrgEstDate();
                        // read info.operCond
                        infoVmOperCond = infoVm.getOperCond();
                        // read info.orgDele
                        infoVmOrgDele = infoVm.getOrgDele();
                        // read info.name
                        infoVmName = infoVm.getName();
                        // read info.regCapDesc
                        infoVmRegCapDesc = infoVm.getRegCapDesc();
                    }
                    // Example: orgDele null or "" gives false, so both the legal representative
                    // label and its value later show "-"; any non-empty value gives true.
                    infoVmInduSmaParLength1 = ((infoVmInduSmaPar != null) ? infoVmInduSmaPar.length() : 0) > 0;
                    infoVmOrgEstDateLength1 = ((infoVmOrgEstDate != null) ? infoVmOrgEstDate.length() : 0) > 0;
                    infoVmOperCondLength1 = ((infoVmOperCond != null) ? infoVmOperCond.length() : 0) > 0;
                    infoVmOrgDeleLength1 = ((infoVmOrgDele != null) ? infoVmOrgDele.length() : 0) > 0;
                    infoVmRegCapDescLength1 = ((infoVmRegCapDesc != null) ? infoVmRegCapDesc.length() : 0) > 0;
                // branch bits of the label expressions
                if((dirtyFlags & 0xaL) != 0) {
                    if(infoVmOrgEstDateLength1) {
                            dirtyFlags |= 0x200L | 0x800L;
                    }
                    else {
                            dirtyFlags |= 0x100L | 0x400L;
                    }
                }
                if((dirtyFlags & 0xaL) != 0) {
                    if(infoVmOrgDeleLength1) {
                            dirtyFlags |= 0x80L | 0x2000L;
                    }
                    else {
                            dirtyFlags |= 0x40L | 0x1000L;
                    }
                }
                if((dirtyFlags & 0xaL) != 0) {
                    if(infoVmRegCapDescLength1) {
                            dirtyFlags |= 0x20L | 0x8000L;
                    }
                    else {
                            dirtyFlags |= 0x10L | 0x4000L;
                    }
                }
                    // Each label keeps its fixed text only when its matching value is non-empty
                    // and becomes "-" otherwise, so a missing value turns both label and value
                    // into dashes.
                    StringEstablish = infoVmOrgEstDateLength1 ? "\u6210\u7acb\u65e5\u671f" : "-";
                    StringRepresentative = infoVmOrgDeleLength1 ? "\u6cd5\u5b9a\u4ee3\u8868\u4eba" : "-";
                    StringRegCap = infoVmRegCapDescLength1 ? "\u6ce8\u518c\u8d44\u672c" : "-";
        }
        // Theme block, run for 0x1, 0x4 or 0x8; bit 0x2 alone skips it.
        if ((dirtyFlags & 0xdL) != 0) {
                if (viewModelVm != null) {
                    viewModelC = viewModelVm.getTheme();
                }
                // Registering in slot 0 replaces any earlier registration there, so only the
                // current view model's theme is observed; passing null removes the registration.
                updateLiveDataRegistration(0, viewModelC);

                if (viewModelC != null) {
                    themeColorsData = (ThemeColors) viewModelC.getValue();
                }

                // Each resolveColor call turns a pair of color strings into one color int; with no
                // theme value all five colors stay 0, which is fully transparent.
                if (themeColorsData != null) {
                    ThemeColorsDividerC = themeColorsData.resolveColor("#1A000820", "#14F1F3FA");
                    ThemeColorsRankDetailBorderLineC = themeColorsData.resolveColor("#FF999999", "#FF555555");
                    ThemeColorsRankDetailItemBgC = themeColorsData.resolveColor("#FFF5F6F8", "#FF282828");
                    ThemeColorsHoldShareDetailClearText = themeColorsData.resolveColor("#FF181818", "#FFE0E0E0");
                    ThemeColorsRankDetailSecondaryC = themeColorsData.resolveColor("#FF666666", "#FF9F9F9F");
                }
        }
        // The value texts fall back to "-" under the same length tests, e.g. regCapDesc "" gives
        // "-" while a single space has length 1 and is shown as is.
        if ((dirtyFlags & 0xaL) != 0) {
                orgEstDateText = infoVmOrgEstDateLength1 ? infoVmOrgEstDate : "-";
                orgDeleText = infoVmOrgDeleLength1 ? infoVmOrgDele : "-";
                regCapDescText = infoVmRegCapDescLength1 ? infoVmRegCapDesc : "-";
        }
        // The divider color is reused for all three dividers and the secondary color for the three
        // label views.
        if ((dirtyFlags & 0xdL) != 0) {
                    ViewBindingAdapter.setBackground(this.topDivider, Converters.convertColorToDrawable(ThemeColorsDividerC));
                    ViewBindingAdapter.setBackground(this.infoContainer, Converters.convertColorToDrawable(ThemeColorsRankDetailItemBgC));
                    this.regCapValueView.setTextColor(ThemeColorsHoldShareDetailClearText);
                    this.orgEstDateValueView.setTextColor(ThemeColorsHoldShareDetailClearText);
                    ViewBindingAdapter.setBackground(this.firstDivider, Converters.convertColorToDrawable(ThemeColorsDividerC));
                    ViewBindingAdapter.setBackground(this.secondDivider, Converters.convertColorToDrawable(ThemeColorsDividerC));
                    // The logo's applyBackground call takes the border-line color, so it repeats
                    // on every theme change.
                    BindingAdaptersKt.applyBackground(this.logoView, null, null, 2.0f, null, null, null, null, 0.5f, ThemeColorsRankDetailBorderLineC, null, 0, 0, 0.0f, 0.0f, 0.0f);
                    this.nameView.setTextColor(ThemeColorsHoldShareDetailClearText);
                    this.orgDeleValueView.setTextColor(ThemeColorsHoldShareDetailClearText);
                    this.legalRepView.setTextColor(ThemeColorsRankDetailSecondaryC);
                    this.regCapLabelView.setTextColor(ThemeColorsRankDetailSecondaryC);
                    this.orgDateLabelView.setTextColor(ThemeColorsRankDetailSecondaryC);
        }
        // Only a full rebind (0x8) reaches this block because its arguments are constants; on such
        // a bind it runs after the theme block, so its call on infoContainer follows the color
        // background set there.
        if((dirtyFlags & 0x8L) != 0) {
                    BindingAdaptersKt.applyBackground(this.infoContainer, null, null, 1.0f, null, null, null, null, null, null, null, 0, 0, 0.0f, 0.0f, 0.0f);
                    BindingAdaptersKt.applyBackgroundFromStrings(this.industryView, null, null, 2.0f, null, null, null, null, 1.0f, "#1A5EE6", null, 0, 0, 0.0f, 0.0f, 0.0f);
                    BindingAdaptersKt.applyBackgroundFromStrings(this.operCondView, null, null, 2.0f, null, null, null, null, 1.0f, "#f8ad18", null, 0, 0, 0.0f, 0.0f, 0.0f);
        }
        // Pushes the strings built above; industryView and operCondView take their visibility from
        // the same non-empty tests, while the name and operating-condition texts are set even when
        // null.
        if ((dirtyFlags & 0xaL) != 0) {
                    TextViewBindingAdapter.setText(this.regCapValueView, regCapDescText);
                    TextViewBindingAdapter.setText(this.orgEstDateValueView, orgEstDateText);
                    // The same logoPlaceholder drawable fills both drawable arguments; infoVmPics
                    // is null when info is null.
                    BindingAdaptersKt.loadImage(logoView, infoVmPics, AppCompatResources.getDrawable(logoView.getContext(),DrawableIds.logoPlaceholder), AppCompatResources.getDrawable(logoView.getContext(),DrawableIds.logoPlaceholder), null, null);
                    TextViewBindingAdapter.setText(this.nameView, infoVmName);
                    TextViewBindingAdapter.setText(this.industryView, infoVmInduSmaPar);
                    BindingAdaptersKt.setVisibleOrGone(this.industryView, infoVmInduSmaParLength1);
                    TextViewBindingAdapter.setText(this.orgDeleValueView, orgDeleText);
                    TextViewBindingAdapter.setText(this.operCondView, infoVmOperCond);
                    BindingAdaptersKt.setVisibleOrGone(this.operCondView, infoVmOperCondLength1);
                    TextViewBindingAdapter.setText(this.legalRepView, StringRepresentative);
                    TextViewBindingAdapter.setText(this.regCapLabelView, StringRegCap);
                    TextViewBindingAdapter.setText(this.orgDateLabelView, StringEstablish);
        }
    }
}
