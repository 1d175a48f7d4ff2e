/*
 * Names the view ids shared by the pay, buy, bought and authority screens; each field copies the
 * R.id entry of exactly the same name. Upper-case and camelCase names sit side by side, and both
 * kinds are plain ids.
 */
package pay;

import com.zenmenix.android.R;

/**
 * Id resource ids of the pay, buy, bought and authority screens.
 */
public final class ViewIds {
    /**
     * The upper-case ids, from ARROW_ICON to ICON_IMAGE, keep the names of their R.id entries;
     * they are not constants of a different kind.
     */
    public static final int ARROW_ICON = R.id.ARROW_ICON;
    public static final int CONFIRM_BUTTON = R.id.CONFIRM_BUTTON;
    public static final int TITLE_TEXT = R.id.TITLE_TEXT;
    public static final int SUBTITLE_TEXT = R.id.SUBTITLE_TEXT;
    public static final int ROOT = R.id.ROOT;
    public static final int LEFT_CONTAINER = R.id.LEFT_CONTAINER;
    public static final int LEFT_TEXT = R.id.LEFT_TEXT;
    public static final int CENTER_CONTAINER = R.id.CENTER_CONTAINER;
    public static final int CENTER_TEXT = R.id.CENTER_TEXT;
    public static final int RIGHT_CONTAINER = R.id.RIGHT_CONTAINER;
    public static final int RIGHT_TITLE_TEXT = R.id.RIGHT_TITLE_TEXT;
    public static final int RIGHT_SUBTITLE_TEXT = R.id.RIGHT_SUBTITLE_TEXT;
    public static final int NOTE_TEXT = R.id.NOTE_TEXT;
    public static final int DETAIL_TEXT = R.id.DETAIL_TEXT;
    public static final int ICON_IMAGE = R.id.ICON_IMAGE;
    public static final int agreementCheckBox = R.id.agreementCheckBox;
    public static final int amountItem = R.id.amountItem;
    public static final int amountText = R.id.amountText;
    public static final int appBarPriceText = R.id.appBarPriceText;
    public static final int autoRenewCheckBox = R.id.autoRenewCheckBox;
    public static final int benefitTextFour = R.id.benefitTextFour;
    public static final int benefitTextTwo = R.id.benefitTextTwo;
    public static final int editText = R.id.editText;
    public static final int firstOptionCheck = R.id.firstOptionCheck;
    public static final int firstOptionDescTv = R.id.firstOptionDescTv;
    public static final int footerText = R.id.footerText;
    /**
     * fragmentContainer and fragment_container are two distinct R.id entries, so a lookup by one
     * does not find a view that carries the other.
     */
    public static final int fragmentContainer = R.id.fragmentContainer;
    public static final int fragment_container = R.id.fragment_container;
    /**
     * goodsContent and goodsWideContent have the same names as the container fields of
     * GoodsItemBinding3 and GoodsItemWideBinding.
     */
    public static final int goodsContent = R.id.goodsContent;
    public static final int goodsWideContent = R.id.goodsWideContent;
    public static final int gridView = R.id.gridView;
    /**
     * relatedtopic.ViewIds also reads R.id.headerLayout, so both classes give the same value for
     * this name.
     */
    public static final int headerLayout = R.id.headerLayout;
    public static final int password_input = R.id.password_input;
    public static final int protocolCheck = R.id.protocolCheck;
    public static final int protocolHintTv = R.id.protocolHintTv;
    public static final int reminderCheckBox = R.id.reminderCheckBox;
    public static final int rewardLayout = R.id.rewardLayout;
    public static final int secondOptionCheck = R.id.secondOptionCheck;
    public static final int secondOptionDescTv = R.id.secondOptionDescTv;
    public static final int sectionRelativeLayout = R.id.sectionRelativeLayout;
    public static final int titleView = R.id.titleView;
}
