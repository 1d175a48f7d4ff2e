/*
 * Binds a subscribe screen's views to a SubscribeViewModel and a SubscribeFragment, and tracks
 * pending work as bits in the 64-bit mDirtyFlags mask. The setters, invalidateAll and the LiveData
 * change handlers, which onFieldChange reaches by slot number, only set bits and request a rebind.
 * executeBindings later takes a snapshot of the mask and clears it, reads the LiveData values that
 * the set bits call for, derives extra bits for tabs and options, loads themed drawables and
 * writes only the views whose masks match. Clicks go through ClickDispatcher objects that carry
 * numeric source ids, and onItemClick maps each id to a fragment or view model call. The fragment
 * is read only when a view is clicked.
 */
package pay.databinding;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.SpannableString;
import android.text.Spanned;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.Converters;
import androidx.databinding.adapters.ImageViewBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.adapters.ViewBindingAdapter;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.recyclerview.widget.RecyclerView;

import com.zenmenix.android.component_pay.fragment.SubscribeFragment;
import com.google.android.material.appbar.AppBarLayout;

import adapters.BindingAdaptersKt;
import common.CommonDrawableIds;
import pay.DrawableIds;
import pay.Spacing;
import pay.ViewIds;
import pay.vm.SubscribeViewModel;
import theme.ThemeColors;
import theme.ThemeState;
import ui.click.ClickDispatcher;

/**
 * Layout of mDirtyFlags: bits 0 to 12 belong to LiveData slots 0 to 12, bit 13 (0x2000) marks a
 * new view model, bit 14 (0x4000) a new fragment and bit 15 (0x8000) a full invalidate. The field
 * starts as all ones, but the constructor's invalidateAll replaces that value. After that, bits 16
 * to 45 appear only in the local copy inside executeBindings, where they choose between the
 * selected and normal themed resources for each tab, plan, check mark and title color.
 */
public class FragmentSubscribeBinding extends SubscribeBinding implements ClickDispatcher.ClickCallback {

    /**
     * There are no included layouts, so mapBindings gets null here and looks up every view in this
     * layout alone.
     */
    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    // Views that have an id but no binding expression, keyed to their binding index.
    @Nullable
    public static final SparseIntArray sViewsWithIds;

    static {
        // Tagged views take binding indices 0 to 73. The views listed here follow them at 74 to
        // 82, which is why the constructor asks mapBindings for 83 slots.
        sViewsWithIds = new SparseIntArray();

        sViewsWithIds.put(ViewIds.headerLayout, 74);
        sViewsWithIds.put(ViewIds.sectionRelativeLayout, 75);
        sViewsWithIds.put(ViewIds.footerText, 76);
        sViewsWithIds.put(ViewIds.autoRenewCheckBox, 77);
        sViewsWithIds.put(ViewIds.benefitTextFour, 78);
        sViewsWithIds.put(ViewIds.benefitTextTwo, 79);
        // The three check boxes at 77, 80 and 81 reach the base class through the constructor, but
        // no expression in executeBindings writes to them.
        sViewsWithIds.put(ViewIds.agreementCheckBox, 80);
        sViewsWithIds.put(ViewIds.reminderCheckBox, 81);
        // 82 is the highest index in use, so the bindings array has exactly 83 entries. Adding a
        // view here means raising that count in the first constructor.
        sViewsWithIds.put(ViewIds.appBarPriceText, 82);

    }

    // dirty flags
    public long mDirtyFlags = 0xffffffffffffffffL;
    // views
    @NonNull
    public final ImageView ivPlanIcon1;
    /**
     * tvPlanTitle1 to tvPlanTitle4 take the selected or unselected text color, and ivPlanIcon1 to
     * ivPlanIcon4 take the selected or normal icon. The choice depends on whether the page index
     * from slot 2 equals 0, 1, 2 or 3, in that order.
     */
    @NonNull
    public final TextView tvPlanTitle1;
    @NonNull
    public final ImageView ivPlanIcon2;
    @NonNull
    public final TextView tvPlanTitle2;
    @NonNull
    public final ImageView ivPlanIcon3;
    @NonNull
    public final TextView tvPlanTitle3;
    @NonNull
    public final ImageView ivPlanIcon4;
    @NonNull
    public final TextView tvPlanTitle4;
    /**
     * dividerTop gets the theme's divider color as a plain background. dividerBottom gets a shape
     * background built with the theme's line color.
     */
    @NonNull
    public final View dividerTop;
    @NonNull
    public final View dividerBottom;
    @NonNull
    public final TextView tvPriceHint;
    /**
     * ivCheckMark, ivCheckMark2 and ivCheckMark3 show the selected or normal check drawable for
     * positions 0, 1 and 2. When clicked, each one sets its position in the view model.
     */
    @NonNull
    public final ImageView ivCheckMark;
    @NonNull
    public final ConstraintLayout bannerLayout;
    @NonNull
    public final ImageView ivCheckMark2;
    @NonNull
    public final ImageView ivCheckMark3;
    @NonNull
    public final TextView tvContact;
    /**
     * emptyClickLayout gets no data at all. It only carries the listener that calls the fragment's
     * onClickBlank.
     */
    @NonNull
    public final ConstraintLayout emptyClickLayout;
    @NonNull
    public final View viewPayDivider;
    /**
     * tvPayNote1 and tvPayNote3 only take the primary text color. tvPayNote2 and tvPayNote4 are
     * clickable: they open the privacy agreement and the service terms.
     */
    @NonNull
    public final TextView tvPayNote1;
    @NonNull
    public final TextView tvPayNote2;
    @NonNull
    public final TextView tvPayNote3;
    @NonNull
    public final TextView tvPayNote4;
    /**
     * All 25 dispatchers are built once in the constructor and attached on the first full binding.
     * A listener's number does not match the source id it carries, so use the constructor to go
     * from one to the other.
     */
    @Nullable
    public final View.OnClickListener mClickListener1;
    @Nullable
    public final View.OnClickListener mClickListener2;
    @Nullable
    public final View.OnClickListener mClickListener3;
    @Nullable
    public final View.OnClickListener mClickListener4;
    @Nullable
    public final View.OnClickListener mClickListener5;
    @Nullable
    public final View.OnClickListener mClickListener6;
    @Nullable
    public final View.OnClickListener mClickListener7;
    @Nullable
    public final View.OnClickListener mClickListener8;
    @Nullable
    public final View.OnClickListener mClickListener9;
    @Nullable
    public final View.OnClickListener mClickListener10;
    @Nullable
    public final View.OnClickListener mClickListener11;
    @Nullable
    public final View.OnClickListener mClickListener12;
    @Nullable
    public final View.OnClickListener mClickListener13;
    @Nullable
    public final View.OnClickListener mClickListener14;
    @Nullable
    public final View.OnClickListener mClickListener15;
    @Nullable
    public final View.OnClickListener mClickListener16;
    @Nullable
    public final View.OnClickListener mClickListener17;
    @Nullable
    public final View.OnClickListener mClickListener18;
    @Nullable
    public final View.OnClickListener mClickListener19;
    @Nullable
    public final View.OnClickListener mClickListener20;
    @Nullable
    public final View.OnClickListener mClickListener21;
    @Nullable
    public final View.OnClickListener mClickListener22;
    @Nullable
    public final View.OnClickListener mClickListener23;
    @Nullable
    public final View.OnClickListener mClickListener24;
    @Nullable
    public final View.OnClickListener mClickListener25;

    /**
     * mapBindings walks root, fills an 83-slot array from the layout tags and sViewsWithIds, and
     * then hands that array to the main constructor.
     */
    public FragmentSubscribeBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 83, sIncludes, sViewsWithIds));
    }

    /**
     * Each cast expects the view at that index to have that type. If the layout moves or retypes a
     * view, this constructor, the field assignments below and sViewsWithIds must all change with
     * it.
     */
    public FragmentSubscribeBinding(DataBindingComponent bindingComponent,
                                    View root,
                                    Object[] bindings) {
        // The 13 gives the base class its number of observable slots. It matches slots 0 to 12 as
        // used by updateLiveDataRegistration in executeBindings and by the switch in
        // onFieldChange.
        super(bindingComponent, root, 13

                , (TextView) bindings[7]
                , (TextView) bindings[28]
                , (TextView) bindings[49]
                , (TextView) bindings[59]
                , (TextView) bindings[54]
                , (ImageView) bindings[4]
                , (CheckBox) bindings[80]
                , (CheckBox) bindings[77]
                , (CheckBox) bindings[81]
                , (ConstraintLayout) bindings[37]
                , (ConstraintLayout) bindings[34]
                , (TextView) bindings[38]
                , (TextView) bindings[24]
                , (LinearLayout) bindings[31]
                , (TextView) bindings[35]
                , (TextView) bindings[79]
                , (TextView) bindings[33]
                , (TextView) bindings[78]
                , (View) bindings[40]
                , (View) bindings[48]
                , (View) bindings[50]
                , (View) bindings[58]
                , (View) bindings[60]
                , (View) bindings[53]
                , (View) bindings[55]
                , (TextView) bindings[76]
                , (NestedScrollView) bindings[25]
                , (TextView) bindings[26]
                , (ConstraintLayout) bindings[22]
                , (ImageView) bindings[3]
                , (ConstraintLayout) bindings[43]
                , (TextView) bindings[44]
                , (ConstraintLayout) bindings[74]
                , (ImageView) bindings[2]
                , (TextView) bindings[6]
                , (TextView) bindings[8]
                , (RecyclerView) bindings[42]
                , (TextView) bindings[41]
                , (ConstraintLayout) bindings[69]
                , (View) bindings[70]
                , (LinearLayout) bindings[27]
                , (LinearLayout) bindings[64]
                , (TextView) bindings[29]
                , (RelativeLayout) bindings[75]
                , (TextView) bindings[46]
                , (TextView) bindings[56]
                , (TextView) bindings[51]
                , (RecyclerView) bindings[23]
                , (CoordinatorLayout) bindings[0]
                , (TextView) bindings[30]
                , (LinearLayout) bindings[19]
                , (LinearLayout) bindings[10]
                , (LinearLayout) bindings[16]
                , (LinearLayout) bindings[13]
                , (AppBarLayout) bindings[1]
                , (TextView) bindings[71]
                , (TextView) bindings[39]
                , (TextView) bindings[72]
                , (TextView) bindings[82]
                , (TextView) bindings[73]
                , (TextView) bindings[9]
        );
        // Clearing each bound view's tag removes the marker that mapBindings used to find that
        // view in the layout.
        this.accountText.setTag(null);
        this.underlinedLink1.setTag(null);
        this.question1Answer.setTag(null);
        this.question3Answer.setTag(null);
        this.question2Answer.setTag(null);
        this.backButton.setTag(null);
        this.couponLayout.setTag(null);
        this.powerLayout.setTag(null);
        this.vipPayText.setTag(null);
        this.shortExplanationText.setTag(null);
        this.discountLayout.setTag(null);
        this.powerRadioTitle.setTag(null);
        this.payTypeTitle.setTag(null);
        this.sectionDivider.setTag(null);
        this.optionLine1.setTag(null);
        this.optionIndicator1.setTag(null);
        this.optionLine3.setTag(null);
        this.optionIndicator3.setTag(null);
        this.optionLine2.setTag(null);
        this.optionIndicator2.setTag(null);
        this.scrollView.setTag(null);
        this.explanationText.setTag(null);
        this.typeTabs.setTag(null);
        this.helpButton.setTag(null);
        this.optionsLayout.setTag(null);
        this.optionsTitle.setTag(null);
        // The views this class holds itself come from the same array. Each field must be assigned
        // before its setTag call, because the call goes through the field.
        this.ivPlanIcon1 = (ImageView) bindings[11];
        this.ivPlanIcon1.setTag(null);
        this.tvPlanTitle1 = (TextView) bindings[12];
        this.tvPlanTitle1.setTag(null);
        this.ivPlanIcon2 = (ImageView) bindings[14];
        this.ivPlanIcon2.setTag(null);
        this.tvPlanTitle2 = (TextView) bindings[15];
        this.tvPlanTitle2.setTag(null);
        this.ivPlanIcon3 = (ImageView) bindings[17];
        this.ivPlanIcon3.setTag(null);
        this.tvPlanTitle3 = (TextView) bindings[18];
        this.tvPlanTitle3.setTag(null);
        this.ivPlanIcon4 = (ImageView) bindings[20];
        this.ivPlanIcon4.setTag(null);
        this.tvPlanTitle4 = (TextView) bindings[21];
        this.tvPlanTitle4.setTag(null);
        this.dividerTop = (View) bindings[32];
        this.dividerTop.setTag(null);
        this.dividerBottom = (View) bindings[36];
        this.dividerBottom.setTag(null);
        this.tvPriceHint = (TextView) bindings[45];
        this.tvPriceHint.setTag(null);
        this.ivCheckMark = (ImageView) bindings[47];
        this.ivCheckMark.setTag(null);
        this.bannerLayout = (ConstraintLayout) bindings[5];
        this.bannerLayout.setTag(null);
        this.ivCheckMark2 = (ImageView) bindings[52];
        this.ivCheckMark2.setTag(null);
        this.ivCheckMark3 = (ImageView) bindings[57];
        this.ivCheckMark3.setTag(null);
        this.tvContact = (TextView) bindings[61];
        this.tvContact.setTag(null);
        this.emptyClickLayout = (ConstraintLayout) bindings[62];
        this.emptyClickLayout.setTag(null);
        this.viewPayDivider = (View) bindings[63];
        this.viewPayDivider.setTag(null);
        this.tvPayNote1 = (TextView) bindings[65];
        this.tvPayNote1.setTag(null);
        this.tvPayNote2 = (TextView) bindings[66];
        this.tvPayNote2.setTag(null);
        this.tvPayNote3 = (TextView) bindings[67];
        this.tvPayNote3.setTag(null);
        this.tvPayNote4 = (TextView) bindings[68];
        this.tvPayNote4.setTag(null);
        this.myPowerButton.setTag(null);
        this.tipText.setTag(null);
        this.descText.setTag(null);
        this.goodsList.setTag(null);
        this.powerTitle.setTag(null);
        this.bottomLayout.setTag(null);
        this.bottomDivider.setTag(null);
        this.agreementLayout.setTag(null);
        this.payNoteLayout.setTag(null);
        this.underlinedLink2.setTag(null);
        this.question1Title.setTag(null);
        this.question3Title.setTag(null);
        this.question2Title.setTag(null);
        this.powerList.setTag(null);
        this.rootLayout.setTag(null);
        this.underlinedLink3.setTag(null);
        this.tab4.setTag(null);
        this.tab1.setTag(null);
        this.tab3.setTag(null);
        this.tab2.setTag(null);
        this.appBarLayout.setTag(null);
        this.priceText.setTag(null);
        this.couponTitle.setTag(null);
        this.powerDiscountMsg.setTag(null);
        this.subscribeButton.setTag(null);
        this.nicknameText.setTag(null);

        // Links root to this binding, so the binding can be looked up again from its root view.
        setRootTag(root);
        // listeners
        mClickListener1 = new ClickDispatcher(this, 19);
        // The second constructor argument is the source id that onItemClick switches on. For
        // example, mClickListener2 carries id 7, is attached to tab4 in executeBindings, and a
        // click on it calls selectGoodsType(3) on the fragment.
        mClickListener2 = new ClickDispatcher(this, 7);
        mClickListener3 = new ClickDispatcher(this, 8);
        mClickListener4 = new ClickDispatcher(this, 20);
        mClickListener5 = new ClickDispatcher(this, 1);
        mClickListener6 = new ClickDispatcher(this, 17);
        mClickListener7 = new ClickDispatcher(this, 5);
        mClickListener8 = new ClickDispatcher(this, 6);
        mClickListener9 = new ClickDispatcher(this, 18);
        mClickListener10 = new ClickDispatcher(this, 15);
        mClickListener11 = new ClickDispatcher(this, 3);
        mClickListener12 = new ClickDispatcher(this, 4);
        mClickListener13 = new ClickDispatcher(this, 16);
        mClickListener14 = new ClickDispatcher(this, 13);
        // mClickListener15 carries id 25. It goes on subscribeButton, and its click ends in
        // checkLoginAndSubscribe.
        mClickListener15 = new ClickDispatcher(this, 25);
        mClickListener16 = new ClickDispatcher(this, 12);
        mClickListener17 = new ClickDispatcher(this, 2);
        mClickListener18 = new ClickDispatcher(this, 14);
        mClickListener19 = new ClickDispatcher(this, 22);
        mClickListener20 = new ClickDispatcher(this, 24);
        mClickListener21 = new ClickDispatcher(this, 23);
        mClickListener22 = new ClickDispatcher(this, 11);
        mClickListener23 = new ClickDispatcher(this, 9);
        mClickListener24 = new ClickDispatcher(this, 21);
        mClickListener25 = new ClickDispatcher(this, 10);
        // Sets only the 0x8000 bit and requests the first pass. Every write mask contains 0x8000,
        // so that pass attaches the listeners, applies the fixed shapes and reads every LiveData.
        invalidateAll();
    }

    /**
     * Slot 2 holds the LiveData from getPageIndex. It sets 0x4, which drives the four tab
     * backgrounds and the plan icons and title colors.
     */
    public final boolean onChangeVmCountdown(MutableLiveData<Integer> vmCountdown, int fieldId) {
        // A field id other than Spacing.MIN_GRAVITY leaves the flags unchanged and returns false,
        // so the base class requests no rebind. The other twelve handlers follow the same pattern.
        if (fieldId == Spacing.MIN_GRAVITY) {
            // The binding's own lock guards the flags, and executeBindings takes the same lock for
            // its snapshot. A bit set during a pass is therefore either in that snapshot or still
            // in the field for the next pass.
            synchronized (this) {
                this.mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    /**
     * Slot 0 holds getSelectedPosition. It sets 0x1, which drives the visibility of the three
     * answers and indicators and, together with the theme, the three check mark images.
     */
    public final boolean onChangeVmSelected(MutableLiveData<Integer> vmSelected, int fieldId) {
        if (fieldId == Spacing.MIN_GRAVITY) {
            synchronized (this) {
                this.mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    /**
     * Slot 8. It sets 0x100, which drives explanationText and the visibility of scrollView.
     */
    public final boolean onChangeVmTitle(MutableLiveData<Spanned> vmTitle, int fieldId) {
        if (fieldId == Spacing.MIN_GRAVITY) {
            synchronized (this) {
                this.mDirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }

    /**
     * Slot 1 holds the LiveData from isLogin. It sets 0x2, which drives only the visibility of
     * bannerLayout.
     */
    public final boolean onChangeVmAgreed(MutableLiveData<Boolean> vmAgreed, int fieldId) {
        if (fieldId == Spacing.MIN_GRAVITY) {
            synchronized (this) {
                this.mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    /**
     * Slot 3. It sets 0x8, which drives nicknameText.
     */
    public final boolean onChangeVmPrice(MutableLiveData<String> vmPrice, int fieldId) {
        if (fieldId == Spacing.MIN_GRAVITY) {
            synchronized (this) {
                this.mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    /**
     * Slot 7 holds getMemberTypeName. It sets 0x80, which drives the text of descText.
     */
    public final boolean onChangeVmDesc(MutableLiveData<String> vmDesc, int fieldId) {
        if (fieldId == Spacing.MIN_GRAVITY) {
            synchronized (this) {
                this.mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }

    /**
     * Slot 5 holds getTipText. It sets 0x20, which drives the text of tipText, while its color
     * comes from the theme.
     */
    public final boolean onChangeVmTip(MutableLiveData<String> vmTip, int fieldId) {
        if (fieldId == Spacing.MIN_GRAVITY) {
            synchronized (this) {
                this.mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }

    /**
     * Slot 4 holds getEnabled. It sets 0x10, which shows or hides bottomDivider and payNoteLayout
     * together.
     */
    public final boolean onChangeVmEnabled(MutableLiveData<Boolean> vmEnabled, int fieldId) {
        if (fieldId == Spacing.MIN_GRAVITY) {
            synchronized (this) {
                this.mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    /**
     * Slot 9. It sets 0x200, which drives priceText.
     */
    public final boolean onChangeVmSpanText(MutableLiveData<SpannableString> vmSpanText, int fieldId) {
        if (fieldId == Spacing.MIN_GRAVITY) {
            synchronized (this) {
                this.mDirtyFlags |= 0x200L;
            }
            return true;
        }
        return false;
    }

    /**
     * Slot 12. It sets 0x1000, which drives the visibility of powerList.
     */
    public final boolean onChangeVmLoading(MutableLiveData<Boolean> vmLoading, int fieldId) {
        if (fieldId == Spacing.MIN_GRAVITY) {
            synchronized (this) {
                this.mDirtyFlags |= 0x1000L;
            }
            return true;
        }
        return false;
    }

    /**
     * Slot 6. It sets 0x40, which drives the text and visibility of shortExplanationText.
     */
    public final boolean onChangeVmHint(MutableLiveData<Spanned> vmHint, int fieldId) {
        if (fieldId == Spacing.MIN_GRAVITY) {
            synchronized (this) {
                this.mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }

    /**
     * Slot 10 holds the LiveData from getTheme. Its bit 0x400 recolors every themed view. It is
     * also part of the 0xa401 and 0xa404 masks, so a theme change also reloads the check mark, tab
     * and plan drawables.
     */
    public final boolean onChangeVmTheme(ThemeState vmTheme, int fieldId) {
        if (fieldId == Spacing.MIN_GRAVITY) {
            synchronized (this) {
                this.mDirtyFlags |= 0x400L;
            }
            return true;
        }
        return false;
    }

    /**
     * Slot 11 holds getMaskedAccount. It sets 0x800, which drives the text of accountText.
     */
    public final boolean onChangeVmMaskedAccount(MutableLiveData<String> vmMaskedAccount, int fieldId) {
        if (fieldId == Spacing.MIN_GRAVITY) {
            synchronized (this) {
                this.mDirtyFlags |= 0x800L;
            }
            return true;
        }
        return false;
    }

    /**
     * Called on a click with the source id that the clicked view's dispatcher carries. The
     * fragment and view model are read from their fields at that moment, so a click does nothing
     * before setFragment or setViewModel has stored a non-null value. An id outside 1 to 25
     * matches no case and is ignored.
     */
    @Override
    public final void onItemClick(int sourceId, View clickedView) {
        // fragment
        SubscribeFragment fragment = this.fragment;
        // fragment != null
        boolean fragmentJavaLangObjectNull = false;
        // viewModel
        SubscribeViewModel viewModel = this.viewModel;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;

        switch (sourceId) {
            // Id 1 comes from myPowerButton.
            case 1:
                fragmentJavaLangObjectNull = (fragment) != (null);
                if (fragmentJavaLangObjectNull) {
                    fragment.clickMyPower();
                }
                break;

            // Id 2 comes from helpButton. tvPriceHint sends id 14, which calls the same
            // onClickHelp.
            case 2:
                fragmentJavaLangObjectNull = (fragment) != (null);
                if (fragmentJavaLangObjectNull) {
                    fragment.onClickHelp();
                }
                break;

            // Id 3 comes from backButton.
            case 3:
                fragmentJavaLangObjectNull = (fragment) != (null);
                if (fragmentJavaLangObjectNull) {
                    fragment.finishActivity();
                }
                break;

            // Ids 4 to 7 come from tab1 through tab4 and select goods types 0
            // to 3 in tab order.
            case 4:
                fragmentJavaLangObjectNull = (fragment) != (null);
                if (fragmentJavaLangObjectNull) {
                    fragment.selectGoodsType(0);
                }
                break;

            case 5:
                fragmentJavaLangObjectNull = (fragment) != (null);
                if (fragmentJavaLangObjectNull) {
                    fragment.selectGoodsType(1);
                }
                break;

            case 6:
                fragmentJavaLangObjectNull = (fragment) != (null);
                if (fragmentJavaLangObjectNull) {
                    fragment.selectGoodsType(2);
                }
                break;

            case 7:
                fragmentJavaLangObjectNull = (fragment) != (null);
                if (fragmentJavaLangObjectNull) {
                    fragment.selectGoodsType(3);
                }
                break;

            // Id 8 (underlinedLink1) and id 23 (tvPayNote2) both open the privacy agreement.
            case 8:
                fragmentJavaLangObjectNull = (fragment) != (null);
                if (fragmentJavaLangObjectNull) {
                    fragment.clickPrivacyAgreement();
                }
                break;

            // Id 9 comes from underlinedLink2, the only view whose click calls onClickProtocol.
            case 9:
                fragmentJavaLangObjectNull = (fragment) != (null);
                if (fragmentJavaLangObjectNull) {
                    fragment.onClickProtocol();
                }
                break;

            // Id 10 (underlinedLink3) and id 24 (tvPayNote4) both open the service terms.
            case 10:
                fragmentJavaLangObjectNull = (fragment) != (null);
                if (fragmentJavaLangObjectNull) {
                    fragment.clickServiceTerms();
                }
                break;

            // Id 11 comes from powerLayout and id 12 from couponLayout. They choose between the
            // normal pay option and the coupon pay option.
            case 11:
                fragmentJavaLangObjectNull = (fragment) != (null);
                if (fragmentJavaLangObjectNull) {
                    fragment.selectNormalPay();
                }
                break;

            case 12:
                fragmentJavaLangObjectNull = (fragment) != (null);
                if (fragmentJavaLangObjectNull) {
                    fragment.selectCouponPay();
                }
                break;

            // Id 13 comes from couponTitle and opens the discount dialog.
            case 13:
                fragmentJavaLangObjectNull = (fragment) != (null);
                if (fragmentJavaLangObjectNull) {
                    fragment.showDiscountDialog();
                }
                break;

            // Id 14 comes from tvPriceHint and gives the same result as helpButton's id 2.
            case 14:
                fragmentJavaLangObjectNull = (fragment) != (null);
                if (fragmentJavaLangObjectNull) {
                    fragment.onClickHelp();
                }
                break;

            // Ids 15 to 20 come in pairs: an option text and its check mark pick the same
            // position. question1Title and ivCheckMark pick 0, question2Title and ivCheckMark2 pick 1,
            // and question3Title and ivCheckMark3 pick 2. These go to the view model, not the
            // fragment.
            case 15:
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {
                    viewModel.selectPosition(0);
                }
                break;

            case 16:
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {
                    viewModel.selectPosition(0);
                }
                break;

            case 17:
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {
                    viewModel.selectPosition(1);
                }
                break;

            case 18:
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {
                    viewModel.selectPosition(1);
                }
                break;

            case 19:
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {
                    viewModel.selectPosition(2);
                }
                break;

            case 20:
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {
                    viewModel.selectPosition(2);
                }
                break;

            // Id 21 comes from tvContact, which also gets a fixed shape background in the
            // invalidate-only block.
            case 21:
                fragmentJavaLangObjectNull = (fragment) != (null);
                if (fragmentJavaLangObjectNull) {
                    fragment.onClickContact();
                }
                break;

            // Id 22 comes from emptyClickLayout.
            case 22:
                fragmentJavaLangObjectNull = (fragment) != (null);
                if (fragmentJavaLangObjectNull) {
                    fragment.onClickBlank();
                }
                break;

            case 23:
                fragmentJavaLangObjectNull = (fragment) != (null);
                if (fragmentJavaLangObjectNull) {
                    fragment.clickPrivacyAgreement();
                }
                break;

            case 24:
                fragmentJavaLangObjectNull = (fragment) != (null);
                if (fragmentJavaLangObjectNull) {
                    fragment.clickServiceTerms();
                }
                break;

            // Id 25 comes from subscribeButton.
            case 25:
                fragmentJavaLangObjectNull = (fragment) != (null);
                if (fragmentJavaLangObjectNull) {
                    fragment.checkLoginAndSubscribe();
                }
                break;
        }
    }

    /**
     * Stores the fragment for onItemClick and sets 0x4000. No mask in executeBindings includes
     * that bit, and 0xbfff leaves it out on purpose. The requested rebind therefore only clears
     * the flag and changes no view.
     */
    @Override
    public void setFragment(@Nullable SubscribeFragment fragment) {
        this.fragment = fragment;
        synchronized (this) {
            mDirtyFlags |= 0x4000L;
        }
        notifyPropertyChanged(Spacing.MEDIUM_MARGIN);
        super.requestRebind();
    }

    /**
     * Works on a snapshot of the flags in four steps: it reads each LiveData whose mask matches
     * and derives selection bits, loads the themed drawables those bits name, picks selected or
     * normal variants, and writes the views. Most masks combine one source bit with 0x2000 and
     * 0x8000. For example, 0xa020 refreshes tipText when the tip changes, when the view model is
     * replaced, or after a full invalidate.
     */
    @Override
    public void executeBindings() {
        long dirtyFlags;
        // The field is cleared while the lock is held. A LiveData change that arrives during the
        // pass sets a fresh bit for the next pass and is not wiped out by this one.
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        SubscribeViewModel viewModel = this.viewModel;
        int lineColor;
        int dividerColor;
        int isGoodsType2;
        int cardColor;
        int headerColor;
        LiveData themeData;
        ThemeColors themeColors;
        int secondaryTextColor;
        CharSequence titleValue;
        String descValue;
        String priceValue;
        boolean hasHint;
        boolean isSelected1;
        int isGoodsType0;
        boolean isSelected0;
        boolean hasTitle;
        int topPadding;
        int isGoodsType1;
        int primaryTextColor;
        int lightTextColor;
        CharSequence hintValue;
        Drawable backDrawable;
        String tipValue;
        Drawable helpDrawable;
        boolean agreed;
        String maskedAccountValue;
        boolean isSelected2;
        SpannableString spanTextValue;
        int isGoodsType3;
        boolean loading;
        int tipTextColor;
        Drawable myPowerDrawable;
        Drawable payDividerDrawable;
        int mutedTextColor;
        boolean enabled;
        // 0xbfff covers every source bit except 0x4000. A lone fragment change skips this step,
        // and the else branch at the end sets every value to null, false or 0.
        if ((0xbfffL & dirtyFlags) != 0L) {
            // topPadding comes from a plain getter, not from LiveData. It is read only when the
            // view model is set or everything is invalidated, so a later change to it reaches the
            // app bar only through one of those.
            if ((dirtyFlags & 0xa000L) != 0L && viewModel != null) {
                topPadding = viewModel.getTopPadding();
            } else {
                topPadding = 0;
            }
            // 0xa401 combines the selection bit with the theme bit, because the check mark
            // drawables chosen from this index also depend on the theme.
            long selectedFlags = dirtyFlags & 0xa401L;
            if (selectedFlags != 0L) {
                LiveData liveData;
                if (viewModel != null) {
                    liveData = viewModel.getSelectedPosition();
                } else {
                    liveData = null;
                }
                updateLiveDataRegistration(0, liveData);
                // safeUnbox turns a null Integer into 0. With no view model, or before the
                // LiveData has a value, position 0 counts as selected.
                int selected = ViewDataBinding.safeUnbox(liveData != null ? (Integer) liveData.getValue() : null);
                isSelected2 = selected == 2;
                isSelected1 = selected == 1;
                isSelected0 = selected == 0;
                if (selectedFlags != 0L) {
                    // Each test adds one of two derived bits. Position 2 adds 0x2000000000 for
                    // ivCheckMark3's selected check or 0x1000000000 for its normal one. Position 1
                    // uses 0x2000000 or 0x1000000, and position 0 uses 0x80000000 or 0x40000000.
                    // Only the variant that will be shown gets loaded later.
                    dirtyFlags |= isSelected2 ? 137438953472L : 68719476736L;
                }
                if ((dirtyFlags & 0xa401L) != 0L) {
                    dirtyFlags |= isSelected1 ? 33554432L : 16777216L;
                }
                if ((dirtyFlags & 0xa401L) != 0L) {
                    dirtyFlags |= isSelected0 ? 2147483648L : 1073741824L;
                }
            } else {
                isSelected0 = false;
                isSelected2 = false;
                isSelected1 = false;
            }
            // The value from isLogin is stored as agreed. Later it shows or hides bannerLayout,
            // and null unboxes to false.
            if ((dirtyFlags & 0xa002L) != 0L) {
                LiveData liveData;
                if (viewModel != null) {
                    liveData = viewModel.isLogin();
                } else {
                    liveData = null;
                }
                updateLiveDataRegistration(1, liveData);
                agreed = ViewDataBinding.safeUnbox(liveData != null ? (Boolean) liveData.getValue() : null);
            } else {
                agreed = false;
            }
            // At most one of the four isGoodsType values is 1: the one equal to the page index. If
            // the index is outside 0 to 3, all four are 0 and every tab and plan keeps its normal
            // look.
            long goodsFlags = dirtyFlags & 0xa404L;
            if (goodsFlags != 0L) {
                LiveData liveData;
                if (viewModel != null) {
                    liveData = viewModel.getPageIndex();
                } else {
                    liveData = null;
                }
                updateLiveDataRegistration(2, liveData);
                int goodsType = ViewDataBinding.safeUnbox(liveData != null ? (Integer) liveData.getValue() : null);
                isGoodsType3 = goodsType == 3 ? 1 : 0;
                isGoodsType2 = goodsType == 2 ? 1 : 0;
                isGoodsType1 = goodsType == 1 ? 1 : 0;
                isGoodsType0 = goodsType == 0 ? 1 : 0;
                // For each tab, a selected index adds the bits for the selected background, the
                // selected plan icon and the selected title color, and any other index adds the
                // normal ones. Index 3 adds 0x20000000, 0x200000000000 and 0x8000000 when
                // selected. Otherwise it adds 0x10000000, 0x100000000000 and 0x4000000.
                if (goodsFlags != 0L) {
                    long updated;
                    long extraFlag;
                    if (isGoodsType3 != 0) {
                        updated = dirtyFlags | 0x8000000L | 0x20000000L;
                        extraFlag = 35184372088832L;
                    } else {
                        updated = dirtyFlags | 0x4000000L | 0x10000000L;
                        extraFlag = 17592186044416L;
                    }
                    dirtyFlags = updated | extraFlag;
                }
                // Index 2 uses 0x800000 or 0x400000 for tab3's background, 0x20000000000 or
                // 0x10000000000 for ivPlanIcon3, and 2^43 or 2^42 for tvPlanTitle3's color.
                if ((dirtyFlags & 0xa404L) != 0L) {
                    long updated;
                    long extraFlag;
                    if (isGoodsType2 != 0) {
                        updated = dirtyFlags | 0x800000L | 0x20000000000L;
                        extraFlag = 8796093022208L;
                    } else {
                        updated = dirtyFlags | 0x400000L | 0x10000000000L;
                        extraFlag = 4398046511104L;
                    }
                    dirtyFlags = updated | extraFlag;
                }
                // Index 1 uses 0x80000 or 0x40000 for tab2, 0x20000 or 0x10000 for ivPlanIcon2,
                // and 0x200000 or 0x100000 for tvPlanTitle2's color.
                if ((dirtyFlags & 0xa404L) != 0L) {
                    long updated;
                    long extraFlag;
                    if (isGoodsType1 != 0) {
                        updated = dirtyFlags | 0x20000L | 0x80000L;
                        extraFlag = 2097152L;
                    } else {
                        updated = dirtyFlags | 0x10000L | 0x40000L;
                        extraFlag = 1048576L;
                    }
                    dirtyFlags = updated | extraFlag;
                }
                // Index 0 uses 0x200000000 or 0x100000000 for tab1, 0x8000000000 or 0x4000000000
                // for ivPlanIcon1, and 0x800000000 or 0x400000000 for tvPlanTitle1's color.
                if ((dirtyFlags & 0xa404L) != 0L) {
                    long updated;
                    long extraFlag;
                    if (isGoodsType0 != 0) {
                        updated = dirtyFlags | 0x200000000L | 0x800000000L;
                        extraFlag = 549755813888L;
                    } else {
                        updated = dirtyFlags | 0x100000000L | 0x400000000L;
                        extraFlag = 274877906944L;
                    }
                    dirtyFlags = updated | extraFlag;
                }
            } else {
                isGoodsType2 = 0;
                isGoodsType0 = 0;
                isGoodsType3 = 0;
                isGoodsType1 = 0;
            }
            // The value is read from slot 3 without unboxing. A missing view model or value leaves
            // priceValue null, and that null is what the text write at the end receives.
            if ((dirtyFlags & 0xa008L) != 0L) {
                LiveData liveData;
                if (viewModel != null) {
                    liveData = viewModel.getHeadline();
                } else {
                    liveData = null;
                }
                updateLiveDataRegistration(3, liveData);
                if (liveData != null) {
                    priceValue = (String) liveData.getValue();
                } else {
                    priceValue = null;
                }
            } else {
                priceValue = null;
            }
            // A null value unboxes to false, which hides both bottomDivider and payNoteLayout.
            if ((dirtyFlags & 0xa010L) != 0L) {
                LiveData liveData;
                if (viewModel != null) {
                    liveData = viewModel.getEnabled();
                } else {
                    liveData = null;
                }
                updateLiveDataRegistration(4, liveData);
                enabled = ViewDataBinding.safeUnbox(liveData != null ? (Boolean) liveData.getValue() : null);
            } else {
                enabled = false;
            }
            // Like slot 3, the tip string stays null when there is no view model or no value.
            if ((dirtyFlags & 0xa020L) != 0L) {
                LiveData liveData;
                if (viewModel != null) {
                    liveData = viewModel.getTipText();
                } else {
                    liveData = null;
                }
                updateLiveDataRegistration(5, liveData);
                if (liveData != null) {
                    tipValue = (String) liveData.getValue();
                } else {
                    tipValue = null;
                }
            } else {
                tipValue = null;
            }
            if ((dirtyFlags & 0xa040L) != 0L) {
                LiveData liveData;
                if (viewModel != null) {
                    liveData = viewModel.getShortExplanation();
                } else {
                    liveData = null;
                }
                updateLiveDataRegistration(6, liveData);
                if (liveData != null) {
                    hintValue = (Spanned) liveData.getValue();
                } else {
                    hintValue = null;
                }
                // Both a null hint and an empty one give false. For example, a hint of length 0
                // hides shortExplanationText.
                hasHint = (hintValue != null ? hintValue.length() : 0) > 0;
            } else {
                hintValue = null;
                hasHint = false;
            }
            // Slot 7's string is stored as descValue and only reaches descText.
            if ((dirtyFlags & 0xa080L) != 0L) {
                LiveData liveData;
                if (viewModel != null) {
                    liveData = viewModel.getMemberTypeName();
                } else {
                    liveData = null;
                }
                updateLiveDataRegistration(7, liveData);
                if (liveData != null) {
                    descValue = (String) liveData.getValue();
                } else {
                    descValue = null;
                }
            } else {
                descValue = null;
            }
            if ((dirtyFlags & 0xa100L) != 0L) {
                LiveData liveData;
                if (viewModel != null) {
                    liveData = viewModel.getExplanation();
                } else {
                    liveData = null;
                }
                updateLiveDataRegistration(8, liveData);
                if (liveData != null) {
                    titleValue = (Spanned) liveData.getValue();
                } else {
                    titleValue = null;
                }
                // Length decides, not null: an empty Spanned hides scrollView just as a missing
                // one does.
                hasTitle = (titleValue != null ? titleValue.length() : 0) > 0;
            } else {
                titleValue = null;
                hasTitle = false;
            }
            // Slot 9's value is read as a SpannableString and later goes to priceText unchanged.
            if ((dirtyFlags & 0xa200L) != 0L) {
                LiveData liveData;
                if (viewModel != null) {
                    liveData = viewModel.getPriceLabel();
                } else {
                    liveData = null;
                }
                updateLiveDataRegistration(9, liveData);
                if (liveData != null) {
                    spanTextValue = (SpannableString) liveData.getValue();
                } else {
                    spanTextValue = null;
                }
            } else {
                spanTextValue = null;
            }
            // Theme colors and drawables, each given as a light and a dark variant
            readTheme:
            {
                // If the theme value is present, every color and drawable is picked and the
                // labeled break skips the reset below. If the value is null, control falls out of
                // the if and reaches the reset. The reset also runs when no theme-related bit is
                // set.
                if ((dirtyFlags & 0xa400L) != 0L) {
                    if (viewModel != null) {
                        themeData = viewModel.getTheme();
                    } else {
                        themeData = null;
                    }
                    updateLiveDataRegistration(10, themeData);
                    if (themeData != null) {
                        themeColors = (ThemeColors) themeData.getValue();
                    } else {
                        themeColors = null;
                    }
                    if (themeColors != null) {
                        lineColor = themeColors.pickColor("#1A000820", "#14F1F3FA");
                        dividerColor = themeColors.pickColor("#FFF5F6F8", "#FF121212");
                        // Both variants are loaded from the view's context before pickDrawable
                        // returns one, so each theme refresh loads two drawables per call.
                        backDrawable = themeColors.pickDrawable(
                                AppCompatResources.getDrawable(backButton.getContext(), CommonDrawableIds.backLight),
                                AppCompatResources.getDrawable(backButton.getContext(), CommonDrawableIds.backDark));
                        helpDrawable = themeColors.pickDrawable(
                                AppCompatResources.getDrawable(helpButton.getContext(), DrawableIds.helpLight),
                                AppCompatResources.getDrawable(helpButton.getContext(), DrawableIds.helpDark));
                        secondaryTextColor = themeColors.pickColor("#FF666666", "#FFE0E0E0");
                        payDividerDrawable = themeColors.pickDrawable(
                                AppCompatResources.getDrawable(viewPayDivider.getContext(), DrawableIds.payDividerLight),
                                AppCompatResources.getDrawable(viewPayDivider.getContext(), DrawableIds.payDividerDark));
                        myPowerDrawable = themeColors.pickDrawable(
                                AppCompatResources.getDrawable(myPowerButton.getContext(), DrawableIds.myPowerLight),
                                AppCompatResources.getDrawable(myPowerButton.getContext(), DrawableIds.myPowerDark));
                        primaryTextColor = themeColors.pickColor("#FF181818", "#FFE0E0E0");
                        mutedTextColor = themeColors.pickColor("#FF999999", "#FF747474");
                        cardColor = themeColors.pickColor("#FFFFFFFF", "#FF1F1F1F");
                        lightTextColor = themeColors.pickColor("#FF999999", "#FFE0E0E0");
                        headerColor = themeColors.pickColor("#FFF4F6FF", "#FF787A82");
                        tipTextColor = themeColors.pickColor("#FF181818", "#FF181818");
                        break readTheme;
                    }
                    backDrawable = null;
                } else {
                    themeColors = null;
                    themeData = null;
                    backDrawable = null;
                }
                // Reached when there is no theme value or the theme mask did not match. Every
                // color becomes 0 and every drawable null, and the 0xa400 write block applies
                // these values.
                helpDrawable = null;
                payDividerDrawable = null;
                myPowerDrawable = null;
                tipTextColor = 0;
                primaryTextColor = 0;
                lineColor = 0;
                dividerColor = 0;
                secondaryTextColor = 0;
                mutedTextColor = 0;
                cardColor = 0;
                lightTextColor = 0;
                headerColor = 0;
            }
            // Slot 11's string is stored as maskedAccountValue and later becomes accountText's
            // text.
            if ((dirtyFlags & 0xa800L) != 0L) {
                LiveData liveData;
                if (viewModel != null) {
                    liveData = viewModel.getMaskedAccount();
                } else {
                    liveData = null;
                }
                updateLiveDataRegistration(11, liveData);
                if (liveData != null) {
                    maskedAccountValue = (String) liveData.getValue();
                } else {
                    maskedAccountValue = null;
                }
            } else {
                maskedAccountValue = null;
            }
            // 0xb000 combines slot 12's bit 0x1000 with 0x2000 and 0x8000, but not the theme bit,
            // so only powerList's visibility depends on it.
            if ((dirtyFlags & 0xb000L) != 0L) {
                LiveData liveData;
                if (viewModel != null) {
                    liveData = viewModel.getLoading();
                } else {
                    liveData = null;
                }
                updateLiveDataRegistration(12, liveData);
                // A null value unboxes to false, which hides powerList.
                loading = ViewDataBinding.safeUnbox(liveData != null ? (Boolean) liveData.getValue() : null);
            } else {
                loading = false;
            }
        } else {
            // Every write below is masked by bits that lie inside 0xbfff, so when this branch runs
            // no view is touched. These defaults exist only to satisfy Java's definite-assignment
            // rules.
            payDividerDrawable = null;
            maskedAccountValue = null;
            myPowerDrawable = null;
            helpDrawable = null;
            backDrawable = null;
            priceValue = null;
            spanTextValue = null;
            descValue = null;
            themeColors = null;
            tipValue = null;
            titleValue = null;
            hintValue = null;
            themeData = null;
            isSelected2 = false;
            secondaryTextColor = 0;
            lightTextColor = 0;
            tipTextColor = 0;
            primaryTextColor = 0;
            isSelected0 = false;
            isSelected1 = false;
            isGoodsType0 = 0;
            topPadding = 0;
            loading = false;
            enabled = false;
            isGoodsType3 = 0;
            isGoodsType1 = 0;
            lineColor = 0;
            dividerColor = 0;
            isGoodsType2 = 0;
            agreed = false;
            hasTitle = false;
            hasHint = false;
            cardColor = 0;
            mutedTextColor = 0;
            headerColor = 0;
        }
        Drawable plan3SelectedIcon;
        int selectedTextColor;
        Drawable tab2SelectedBg;
        Drawable plan2SelectedIcon;
        Drawable tab2NormalBg;
        Drawable plan3Icon;
        Drawable tab1SelectedBg;
        Drawable check3SelectedIcon;
        Drawable check1SelectedIcon;
        Drawable check1NormalIcon;
        Drawable plan4Icon;
        Drawable tab1NormalBg;
        Drawable tab4NormalBg;
        Drawable plan4SelectedIcon;
        Drawable plan1SelectedIcon;
        Drawable check3NormalIcon;
        Drawable tab3NormalBg;
        Drawable check2SelectedIcon;
        Drawable tab4SelectedBg;
        Drawable plan1Icon;
        Drawable check2NormalIcon;
        int unselectedTextColor;
        Drawable tab3SelectedBg;
        Drawable plan2Icon;
        // 0x3fffffff0000 covers the derived bits 16 to 45. This step therefore runs only when the
        // selection step or the page index step added some of them. Each drawable loads only if
        // its own bit is set.
        if ((dirtyFlags & 0x3fffffff0000L) != 0L) {
            // The theme LiveData is fetched and registered in slot 10 again, because this step can
            // run when the theme block above did not. With no view model it falls back to the
            // themeData read above, which is null in that case.
            LiveData themeLiveData = viewModel != null ? viewModel.getTheme() : themeData;
            updateLiveDataRegistration(10, themeLiveData);
            // If no theme value is available, colors is null and every pick below yields null or
            // 0. With no view model, for example, the check marks and tabs are cleared even though
            // position 0 and index 0 count as selected.
            ThemeColors colors = themeLiveData != null ? (ThemeColors) themeLiveData.getValue() : themeColors;
            if ((dirtyFlags & 0x20000000000L) != 0L && colors != null) {
                Context context = ivPlanIcon3.getContext();
                int iconId = DrawableIds.plan3Selected;
                plan3SelectedIcon = colors.pickDrawable(AppCompatResources.getDrawable(context, iconId),
                        AppCompatResources.getDrawable(ivPlanIcon3.getContext(), iconId));
            } else {
                plan3SelectedIcon = null;
            }
            // The selected title color is needed when any tab is the selected one. Its four bits
            // are 2^43, 2^35, 2^27 and 2^21, one for each page index.
            if ((0x80808200000L & dirtyFlags) != 0L && colors != null) {
                selectedTextColor = colors.pickColor("#FF1A5EE6", "#FF1A5EE6");
            } else {
                selectedTextColor = 0;
            }
            if ((dirtyFlags & 0x80000L) != 0L && colors != null) {
                tab2SelectedBg = colors.pickDrawable(AppCompatResources.getDrawable(tab2.getContext(), DrawableIds.tabSelectedLight),
                        AppCompatResources.getDrawable(tab2.getContext(), DrawableIds.tabSelectedDark));
            } else {
                tab2SelectedBg = null;
            }
            if ((0x20000L & dirtyFlags) != 0L && colors != null) {
                Context context = ivPlanIcon2.getContext();
                int iconId = DrawableIds.plan2Selected;
                plan2SelectedIcon = colors.pickDrawable(AppCompatResources.getDrawable(context, iconId),
                        AppCompatResources.getDrawable(ivPlanIcon2.getContext(), iconId));
            } else {
                plan2SelectedIcon = null;
            }
            if ((0x40000L & dirtyFlags) != 0L && colors != null) {
                tab2NormalBg = colors.pickDrawable(AppCompatResources.getDrawable(tab2.getContext(), DrawableIds.tabNormalLight),
                        AppCompatResources.getDrawable(tab2.getContext(), DrawableIds.tabNormalDark));
            } else {
                tab2NormalBg = null;
            }
            if ((0x10000000000L & dirtyFlags) != 0L && colors != null) {
                plan3Icon = colors.pickDrawable(AppCompatResources.getDrawable(ivPlanIcon3.getContext(), DrawableIds.plan3Light),
                        AppCompatResources.getDrawable(ivPlanIcon3.getContext(), DrawableIds.plan3Dark));
            } else {
                plan3Icon = null;
            }
            if ((0x200000000L & dirtyFlags) != 0L && colors != null) {
                tab1SelectedBg = colors.pickDrawable(AppCompatResources.getDrawable(tab1.getContext(), DrawableIds.tabSelectedLight),
                        AppCompatResources.getDrawable(tab1.getContext(), DrawableIds.tabSelectedDark));
            } else {
                tab1SelectedBg = null;
            }
            if ((0x2000000000L & dirtyFlags) != 0L && colors != null) {
                check3SelectedIcon = colors.pickDrawable(AppCompatResources.getDrawable(ivCheckMark3.getContext(), DrawableIds.checkSelectedLight),
                        AppCompatResources.getDrawable(ivCheckMark3.getContext(), DrawableIds.checkSelectedDark));
            } else {
                check3SelectedIcon = null;
            }
            if ((0x80000000L & dirtyFlags) != 0L && colors != null) {
                check1SelectedIcon = colors.pickDrawable(AppCompatResources.getDrawable(ivCheckMark.getContext(), DrawableIds.checkSelectedLight),
                        AppCompatResources.getDrawable(ivCheckMark.getContext(), DrawableIds.checkSelectedDark));
            } else {
                check1SelectedIcon = null;
            }
            if ((0x40000000L & dirtyFlags) != 0L && colors != null) {
                check1NormalIcon = colors.pickDrawable(AppCompatResources.getDrawable(ivCheckMark.getContext(), DrawableIds.checkNormalLight),
                        AppCompatResources.getDrawable(ivCheckMark.getContext(), DrawableIds.checkNormalDark));
            } else {
                check1NormalIcon = null;
            }
            if ((0x100000000000L & dirtyFlags) != 0L && colors != null) {
                plan4Icon = colors.pickDrawable(AppCompatResources.getDrawable(ivPlanIcon4.getContext(), DrawableIds.plan4Light),
                        AppCompatResources.getDrawable(ivPlanIcon4.getContext(), DrawableIds.plan4Dark));
            } else {
                plan4Icon = null;
            }
            if ((0x100000000L & dirtyFlags) != 0L && colors != null) {
                tab1NormalBg = colors.pickDrawable(AppCompatResources.getDrawable(tab1.getContext(), DrawableIds.tabNormalLight),
                        AppCompatResources.getDrawable(tab1.getContext(), DrawableIds.tabNormalDark));
            } else {
                tab1NormalBg = null;
            }
            if ((0x10000000L & dirtyFlags) != 0L && colors != null) {
                tab4NormalBg = colors.pickDrawable(AppCompatResources.getDrawable(tab4.getContext(), DrawableIds.tabNormalLight),
                        AppCompatResources.getDrawable(tab4.getContext(), DrawableIds.tabNormalDark));
            } else {
                tab4NormalBg = null;
            }
            if ((0x200000000000L & dirtyFlags) != 0L && colors != null) {
                Context context = ivPlanIcon4.getContext();
                int iconId = DrawableIds.plan4Selected;
                plan4SelectedIcon = colors.pickDrawable(AppCompatResources.getDrawable(context, iconId),
                        AppCompatResources.getDrawable(ivPlanIcon4.getContext(), iconId));
            } else {
                plan4SelectedIcon = null;
            }
            if ((0x8000000000L & dirtyFlags) != 0L && colors != null) {
                Context context = ivPlanIcon1.getContext();
                int iconId = DrawableIds.plan1Selected;
                plan1SelectedIcon = colors.pickDrawable(AppCompatResources.getDrawable(context, iconId),
                        AppCompatResources.getDrawable(ivPlanIcon1.getContext(), iconId));
            } else {
                plan1SelectedIcon = null;
            }
            if ((0x1000000000L & dirtyFlags) != 0L && colors != null) {
                check3NormalIcon = colors.pickDrawable(AppCompatResources.getDrawable(ivCheckMark3.getContext(), DrawableIds.checkNormalLight),
                        AppCompatResources.getDrawable(ivCheckMark3.getContext(), DrawableIds.checkNormalDark));
            } else {
                check3NormalIcon = null;
            }
            if ((0x400000L & dirtyFlags) != 0L && colors != null) {
                tab3NormalBg = colors.pickDrawable(AppCompatResources.getDrawable(tab3.getContext(), DrawableIds.tabNormalLight),
                        AppCompatResources.getDrawable(tab3.getContext(), DrawableIds.tabNormalDark));
            } else {
                tab3NormalBg = null;
            }
            if ((0x10000L & dirtyFlags) != 0L && colors != null) {
                plan2Icon = colors.pickDrawable(AppCompatResources.getDrawable(ivPlanIcon2.getContext(), DrawableIds.plan2Light),
                        AppCompatResources.getDrawable(ivPlanIcon2.getContext(), DrawableIds.plan2Dark));
            } else {
                plan2Icon = null;
            }
            if ((0x2000000L & dirtyFlags) != 0L && colors != null) {
                check2SelectedIcon = colors.pickDrawable(AppCompatResources.getDrawable(ivCheckMark2.getContext(), DrawableIds.checkSelectedLight),
                        AppCompatResources.getDrawable(ivCheckMark2.getContext(), DrawableIds.checkSelectedDark));
            } else {
                check2SelectedIcon = null;
            }
            if ((0x20000000L & dirtyFlags) != 0L && colors != null) {
                tab4SelectedBg = colors.pickDrawable(AppCompatResources.getDrawable(tab4.getContext(), DrawableIds.tabSelectedLight),
                        AppCompatResources.getDrawable(tab4.getContext(), DrawableIds.tabSelectedDark));
            } else {
                tab4SelectedBg = null;
            }
            if ((0x4000000000L & dirtyFlags) != 0L && colors != null) {
                plan1Icon = colors.pickDrawable(AppCompatResources.getDrawable(ivPlanIcon1.getContext(), DrawableIds.plan1Light),
                        AppCompatResources.getDrawable(ivPlanIcon1.getContext(), DrawableIds.plan1Dark));
            } else {
                plan1Icon = null;
            }
            if ((0x1000000L & dirtyFlags) != 0L && colors != null) {
                check2NormalIcon = colors.pickDrawable(AppCompatResources.getDrawable(ivCheckMark2.getContext(), DrawableIds.checkNormalLight),
                        AppCompatResources.getDrawable(ivCheckMark2.getContext(), DrawableIds.checkNormalDark));
            } else {
                check2NormalIcon = null;
            }
            if ((0x800000L & dirtyFlags) != 0L && colors != null) {
                tab3SelectedBg = colors.pickDrawable(AppCompatResources.getDrawable(tab3.getContext(), DrawableIds.tabSelectedLight),
                        AppCompatResources.getDrawable(tab3.getContext(), DrawableIds.tabSelectedDark));
            } else {
                tab3SelectedBg = null;
            }
            // The unselected color uses the normal bits 2^42, 2^34, 2^26 and 2^20. Whenever the
            // page index step ran, at least three of the four tabs are unselected, so this color
            // is loaded.
            if ((0x40404100000L & dirtyFlags) != 0L && colors != null) {
                unselectedTextColor = colors.pickColor("#FF666666", "#FF666666");
            } else {
                unselectedTextColor = 0;
            }
        } else {
            plan2Icon = null;
            tab3SelectedBg = null;
            tab2SelectedBg = null;
            plan2SelectedIcon = null;
            plan3SelectedIcon = null;
            tab2NormalBg = null;
            plan3Icon = null;
            tab1SelectedBg = null;
            check3SelectedIcon = null;
            check1SelectedIcon = null;
            check1NormalIcon = null;
            plan4Icon = null;
            tab1NormalBg = null;
            tab4NormalBg = null;
            plan4SelectedIcon = null;
            plan1SelectedIcon = null;
            check3NormalIcon = null;
            tab3NormalBg = null;
            check2SelectedIcon = null;
            tab4SelectedBg = null;
            plan1Icon = null;
            check2NormalIcon = null;
            unselectedTextColor = 0;
            selectedTextColor = 0;
        }
        // Same mask as the page index step, so the picks below happen exactly when that step
        // derived its bits.
        long goodsFlags = dirtyFlags & 0xa404L;
        int plan2TitleColor;
        int plan3TitleColor;
        int plan4TitleColor;
        int plan1TitleColor;
        Drawable tab2Bg;
        Drawable plan3IconDrawable;
        Drawable plan4IconDrawable;
        Drawable tab1Bg;
        Drawable tab4Bg;
        Drawable tab3Bg;
        Drawable plan1IconDrawable;
        // Example: page index 2 sets only isGoodsType2. Tab3 and ivPlanIcon3 then get their
        // selected variants and tvPlanTitle3 the selected color, while the other three tabs and
        // plans get the normal variants and the unselected color.
        if (goodsFlags != 0L) {
            // For plan 2 the normal-icon variable is overwritten with the selected icon when index
            // 1 is chosen, so plan2Icon holds the drawable to show in either case.
            if (isGoodsType1 != 0) {
                plan2Icon = plan2SelectedIcon;
            }
            plan2TitleColor = isGoodsType1 != 0 ? selectedTextColor : unselectedTextColor;
            plan3TitleColor = isGoodsType2 != 0 ? selectedTextColor : unselectedTextColor;
            plan4TitleColor = isGoodsType3 != 0 ? selectedTextColor : unselectedTextColor;
            plan1TitleColor = isGoodsType0 != 0 ? selectedTextColor : unselectedTextColor;
            tab2Bg = isGoodsType1 != 0 ? tab2SelectedBg : tab2NormalBg;
            plan3IconDrawable = isGoodsType2 != 0 ? plan3SelectedIcon : plan3Icon;
            plan4IconDrawable = isGoodsType3 != 0 ? plan4SelectedIcon : plan4Icon;
            tab1Bg = isGoodsType0 != 0 ? tab1SelectedBg : tab1NormalBg;
            tab4Bg = isGoodsType3 != 0 ? tab4SelectedBg : tab4NormalBg;
            tab3Bg = isGoodsType2 != 0 ? tab3SelectedBg : tab3NormalBg;
            plan1IconDrawable = isGoodsType0 != 0 ? plan1SelectedIcon : plan1Icon;
        } else {
            plan2Icon = null;
            plan1IconDrawable = null;
            tab2Bg = null;
            plan3IconDrawable = null;
            plan4IconDrawable = null;
            tab1Bg = null;
            tab4Bg = null;
            tab3Bg = null;
            plan1TitleColor = 0;
            plan2TitleColor = 0;
            plan3TitleColor = 0;
            plan4TitleColor = 0;
        }
        // Same mask as the selection step, which also covers theme changes.
        long selectedFlags = dirtyFlags & 0xa401L;
        Drawable check2Icon;
        Drawable check1Icon;
        Drawable check3Icon;
        if (selectedFlags != 0L) {
            check2Icon = isSelected1 ? check2SelectedIcon : check2NormalIcon;
            // Position 0 gets the selected check only when it equals the selected index. The other
            // two follow the same rule, so at most one check mark shows the selected drawable.
            check1Icon = !isSelected0 ? check1NormalIcon : check1SelectedIcon;
            check3Icon = isSelected2 ? check3SelectedIcon : check3NormalIcon;
        } else {
            check1Icon = null;
            check2Icon = null;
            check3Icon = null;
        }
        // Slot 11 or a view model change rewrites accountText.
        if ((dirtyFlags & 0xa800L) != 0L) {
            TextViewBindingAdapter.setText(accountText, maskedAccountValue);
        }
        // Only invalidateAll sets 0x8000, so listeners and the constant shape backgrounds are
        // applied once per full invalidate. The listeners never need rebinding when the fragment
        // or view model changes, because onItemClick reads both at click time.
        if ((dirtyFlags & 0x8000L) != 0L) {
            underlinedLink1.setOnClickListener(mClickListener3);
            backButton.setOnClickListener(mClickListener11);
            couponLayout.setOnClickListener(mClickListener16);
            powerLayout.setOnClickListener(mClickListener22);
            helpButton.setOnClickListener(mClickListener17);
            tvPriceHint.setOnClickListener(mClickListener18);
            ivCheckMark.setOnClickListener(mClickListener13);
            ivCheckMark2.setOnClickListener(mClickListener9);
            ivCheckMark3.setOnClickListener(mClickListener4);
            tvContact.setOnClickListener(mClickListener24);
            // Every argument of this shape background is a constant, which is why it sits in the
            // invalidate-only block and not in the theme block.
            BindingAdaptersKt.setShapeBackground(tvContact, null, null, 5.0F, null, null, null, null, 1.0F, "#1A5EE6", null, 0, 0, 0.0F, 0.0F, 0.0F);
            emptyClickLayout.setOnClickListener(mClickListener19);
            tvPayNote2.setOnClickListener(mClickListener21);
            tvPayNote4.setOnClickListener(mClickListener20);
            myPowerButton.setOnClickListener(mClickListener5);
            BindingAdaptersKt.setShapeBackground(descText, null, "#000000", 15.0F, null, null, null, null, null, null, null, 0, 0, 0.0F, 0.0F, 0.0F);
            underlinedLink2.setOnClickListener(mClickListener23);
            question1Title.setOnClickListener(mClickListener10);
            question3Title.setOnClickListener(mClickListener1);
            question2Title.setOnClickListener(mClickListener6);
            underlinedLink3.setOnClickListener(mClickListener25);
            tab4.setOnClickListener(mClickListener2);
            tab1.setOnClickListener(mClickListener12);
            tab3.setOnClickListener(mClickListener8);
            tab2.setOnClickListener(mClickListener7);
            couponTitle.setOnClickListener(mClickListener14);
            subscribeButton.setOnClickListener(mClickListener15);
            BindingAdaptersKt.setShapeBackground(subscribeButton, null, (Integer) null, 4.0F, null, null, null, null, null, null, null, 0, 0, 0.0F, 0.0F, 0.0F);
        }
        // All theme writes share 0xa400. With no theme value they receive colors of 0 and null
        // drawables, so the images are cleared.
        if ((dirtyFlags & 0xa400L) != 0L) {
            question1Answer.setTextColor(secondaryTextColor);
            question3Answer.setTextColor(secondaryTextColor);
            question2Answer.setTextColor(secondaryTextColor);
            ImageViewBindingAdapter.setImageDrawable(backButton, backDrawable);
            BindingAdaptersKt.setTint(backButton, primaryTextColor);
            vipPayText.setTextColor(primaryTextColor);
            shortExplanationText.setTextColor(secondaryTextColor);
            // convertColorToDrawable wraps the int color in a ColorDrawable, so a color of 0 gives
            // a fully transparent background.
            ViewBindingAdapter.setBackground(shortExplanationText, Converters.convertColorToDrawable(cardColor));
            BindingAdaptersKt.setShapeBackground(discountLayout, null, cardColor, null, null, null, null, null, null, null, null, 0, 0, 0.0F, 0.0F, 0.0F);
            powerRadioTitle.setTextColor(primaryTextColor);
            payTypeTitle.setTextColor(primaryTextColor);
            ViewBindingAdapter.setBackground(sectionDivider, Converters.convertColorToDrawable(dividerColor));
            ViewBindingAdapter.setBackground(optionLine1, Converters.convertColorToDrawable(lineColor));
            ViewBindingAdapter.setBackground(optionIndicator1, Converters.convertColorToDrawable(lineColor));
            ViewBindingAdapter.setBackground(optionLine3, Converters.convertColorToDrawable(lineColor));
            ViewBindingAdapter.setBackground(optionIndicator3, Converters.convertColorToDrawable(lineColor));
            ViewBindingAdapter.setBackground(optionLine2, Converters.convertColorToDrawable(lineColor));
            ViewBindingAdapter.setBackground(optionIndicator2, Converters.convertColorToDrawable(lineColor));
            ViewBindingAdapter.setBackground(scrollView, Converters.convertColorToDrawable(cardColor));
            explanationText.setTextColor(lightTextColor);
            ViewBindingAdapter.setBackground(typeTabs, Converters.convertColorToDrawable(cardColor));
            ImageViewBindingAdapter.setImageDrawable(helpButton, helpDrawable);
            ViewBindingAdapter.setBackground(optionsLayout, Converters.convertColorToDrawable(cardColor));
            optionsTitle.setTextColor(primaryTextColor);
            ViewBindingAdapter.setBackground(dividerTop, Converters.convertColorToDrawable(dividerColor));
            BindingAdaptersKt.setShapeBackground(dividerBottom, null, lineColor, null, null, null, null, null, null, null, null, 0, 0, 0.0F, 0.0F, 0.0F);
            tvPriceHint.setTextColor(lightTextColor);
            BindingAdaptersKt.setShapeBackground(tvPriceHint, null, null, 15.0F, null, null, null, null, 1.0F, lightTextColor, null, 0, 0, 0.0F, 0.0F, 0.0F);
            ViewBindingAdapter.setBackground(bannerLayout, Converters.convertColorToDrawable(headerColor));
            ViewBindingAdapter.setBackground(viewPayDivider, payDividerDrawable);
            tvPayNote1.setTextColor(primaryTextColor);
            tvPayNote3.setTextColor(primaryTextColor);
            ImageViewBindingAdapter.setImageDrawable(myPowerButton, myPowerDrawable);
            tipText.setTextColor(tipTextColor);
            ViewBindingAdapter.setBackground(goodsList, Converters.convertColorToDrawable(cardColor));
            powerTitle.setTextColor(primaryTextColor);
            ViewBindingAdapter.setBackground(powerTitle, Converters.convertColorToDrawable(cardColor));
            BindingAdaptersKt.setShapeBackground(bottomLayout, null, cardColor, null, null, null, null, null, null, null, null, 0, 0, 0.0F, 0.0F, 0.0F);
            ViewBindingAdapter.setBackground(bottomDivider, Converters.convertColorToDrawable(lineColor));
            ViewBindingAdapter.setBackground(agreementLayout, Converters.convertColorToDrawable(cardColor));
            BindingAdaptersKt.setShapeBackground(payNoteLayout, null, cardColor, null, null, null, null, null, null, null, null, 0, 0, 0.0F, 0.0F, 0.0F);
            question1Title.setTextColor(primaryTextColor);
            question3Title.setTextColor(primaryTextColor);
            question2Title.setTextColor(primaryTextColor);
            ViewBindingAdapter.setBackground(powerList, Converters.convertColorToDrawable(cardColor));
            ViewBindingAdapter.setBackground(rootLayout, Converters.convertColorToDrawable(cardColor));
            ViewBindingAdapter.setBackground(appBarLayout, Converters.convertColorToDrawable(headerColor));
            couponTitle.setTextColor(mutedTextColor);
            powerDiscountMsg.setTextColor(mutedTextColor);
        }
        // Visibility uses 0xa001 and not 0xa401 because it does not depend on the theme. Only the
        // answer and indicator of the selected position stay visible, and an index outside 0 to 2
        // hides all three.
        if ((0xa001L & dirtyFlags) != 0L) {
            BindingAdaptersKt.setVisible(question1Answer, isSelected0);
            BindingAdaptersKt.setVisible(question3Answer, isSelected2);
            BindingAdaptersKt.setVisible(question2Answer, isSelected1);
            BindingAdaptersKt.setVisible(optionIndicator1, isSelected0);
            BindingAdaptersKt.setVisible(optionIndicator3, isSelected2);
            BindingAdaptersKt.setVisible(optionIndicator2, isSelected1);
        }
        if ((0xa040L & dirtyFlags) != 0L) {
            TextViewBindingAdapter.setText(shortExplanationText, hintValue);
            BindingAdaptersKt.setVisible(shortExplanationText, hasHint);
        }
        if ((0xa100L & dirtyFlags) != 0L) {
            BindingAdaptersKt.setVisible(scrollView, hasTitle);
            TextViewBindingAdapter.setText(explanationText, titleValue);
        }
        // The four plans and four tabs are rewritten together, even if only one of them changed
        // state.
        if (goodsFlags != 0L) {
            ImageViewBindingAdapter.setImageDrawable(ivPlanIcon1, plan1IconDrawable);
            tvPlanTitle1.setTextColor(plan1TitleColor);
            ImageViewBindingAdapter.setImageDrawable(ivPlanIcon2, plan2Icon);
            tvPlanTitle2.setTextColor(plan2TitleColor);
            ImageViewBindingAdapter.setImageDrawable(ivPlanIcon3, plan3IconDrawable);
            tvPlanTitle3.setTextColor(plan3TitleColor);
            ImageViewBindingAdapter.setImageDrawable(ivPlanIcon4, plan4IconDrawable);
            tvPlanTitle4.setTextColor(plan4TitleColor);
            ViewBindingAdapter.setBackground(tab4, tab4Bg);
            ViewBindingAdapter.setBackground(tab1, tab1Bg);
            ViewBindingAdapter.setBackground(tab3, tab3Bg);
            ViewBindingAdapter.setBackground(tab2, tab2Bg);
        }
        // The check mark images are rewritten when the selection or the theme changes.
        if (selectedFlags != 0L) {
            ImageViewBindingAdapter.setImageDrawable(ivCheckMark, check1Icon);
            ImageViewBindingAdapter.setImageDrawable(ivCheckMark2, check2Icon);
            ImageViewBindingAdapter.setImageDrawable(ivCheckMark3, check3Icon);
        }
        // bannerLayout shows only when the slot 1 value is true, and null counts as false.
        if ((dirtyFlags & 0xa002L) != 0L) {
            BindingAdaptersKt.setVisible(bannerLayout, agreed);
        }
        if ((0xa020L & dirtyFlags) != 0L) {
            TextViewBindingAdapter.setText(tipText, tipValue);
        }
        if ((0xa080L & dirtyFlags) != 0L) {
            TextViewBindingAdapter.setText(descText, descValue);
        }
        // bottomDivider and payNoteLayout share slot 4's value, so they always appear and
        // disappear together.
        if ((0xa010L & dirtyFlags) != 0L) {
            BindingAdaptersKt.setVisible(bottomDivider, enabled);
            BindingAdaptersKt.setVisible(payNoteLayout, enabled);
        }
        // powerList is visible only while slot 12's value is true.
        if ((0xb000L & dirtyFlags) != 0L) {
            BindingAdaptersKt.setVisible(powerList, loading);
        }
        // The top padding read from the view model's getter goes to appBarLayout only when the
        // view model is set or everything is invalidated.
        if ((dirtyFlags & 0xa000L) != 0L) {
            ViewBindingAdapter.setPaddingTop(appBarLayout, topPadding);
        }
        if ((0xa200L & dirtyFlags) != 0L) {
            TextViewBindingAdapter.setText(priceText, spanTextValue);
        }
        // The headline string from slot 3 ends up in nicknameText.
        if ((dirtyFlags & 0xa008L) != 0L) {
            TextViewBindingAdapter.setText(nicknameText, priceValue);
        }
    }

    /**
     * Called with the slot in which a changed LiveData was registered. Each handler sets 1 <<
     * slot, so slot 9 sets 0x200, for example. A true result makes the base class request a
     * rebind.
     */
    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeVmSelected((MutableLiveData<Integer>) object, fieldId);
            case 1:
                return onChangeVmAgreed((MutableLiveData<Boolean>) object, fieldId);
            case 2:
                return onChangeVmCountdown((MutableLiveData<Integer>) object, fieldId);
            case 3:
                return onChangeVmPrice((MutableLiveData<String>) object, fieldId);
            case 4:
                return onChangeVmEnabled((MutableLiveData<Boolean>) object, fieldId);
            case 5:
                return onChangeVmTip((MutableLiveData<String>) object, fieldId);
            case 6:
                return onChangeVmHint((MutableLiveData<Spanned>) object, fieldId);
            case 7:
                return onChangeVmDesc((MutableLiveData<String>) object, fieldId);
            case 8:
                return onChangeVmTitle((MutableLiveData<Spanned>) object, fieldId);
            case 9:
                return onChangeVmSpanText((MutableLiveData<SpannableString>) object, fieldId);
            case 10:
                return onChangeVmTheme((ThemeState) object, fieldId);
            case 11:
                return onChangeVmMaskedAccount((MutableLiveData<String>) object, fieldId);
            case 12:
                return onChangeVmLoading((MutableLiveData<Boolean>) object, fieldId);
        }
        // Slots outside 0 to 12 are not registered by this class and report no change.
        return false;
    }

    /**
     * Spacing.LARGE_MARGIN selects the view model and Spacing.MEDIUM_MARGIN the fragment. A value
     * of the wrong type makes the cast throw ClassCastException. Any other id stores nothing and
     * returns false.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        if (Spacing.LARGE_MARGIN == variableId) {
            setViewModel((SubscribeViewModel) variable);
        } else if (Spacing.MEDIUM_MARGIN == variableId) {
            setFragment((SubscribeFragment) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    /**
     * Stores the view model and sets 0x2000. Every read and write mask except the invalidate-only
     * block includes that bit, so the next pass re-reads and re-registers all thirteen slots from
     * the new model. A null model passes null to every slot.
     */
    @Override
    public void setViewModel(@Nullable SubscribeViewModel viewModel) {
        this.viewModel = viewModel;
        synchronized (this) {
            mDirtyFlags |= 0x2000L;
        }
        notifyPropertyChanged(Spacing.LARGE_MARGIN);
        super.requestRebind();
    }

    /**
     * True while any bit is set. This includes the lone 0x4000 left by setFragment until the next
     * pass clears it.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Assigns instead of OR-ing, so any pending bits are discarded. This loses nothing, because
     * 0x8000 is in every mask and the next pass refreshes every view.
     */
    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x8000L;
        }
        requestRebind();
    }
}
