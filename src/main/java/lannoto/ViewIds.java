/*
 * Each field equals the R.id entry it copies, so finding a view by either name gives the same
 * view.
 */
package lannoto;

import com.zenmenix.android.R;

/**
 * Id ids under the names the code uses.
 */
public final class ViewIds {
    public static final int authDescriptionId = R.id.authDescriptionId;
    public static final int badgeIcon = R.id.badgeIcon;
    public static final int cardContainer = R.id.cardContainer;
    public static final int contentFrame = R.id.contentFrame;
    public static final int enterpriseTextId = R.id.enterpriseTextId;
    public static final int extraTextId = R.id.extraTextId;
    public static final int firstImage = R.id.firstImage;
    /**
     * fragment_container differs from its resource name, fragmentContainer: code uses this field's
     * name, while layouts use the resource's name.
     */
    public static final int fragment_container = R.id.fragmentContainer;
    public static final int infoCard = R.id.infoCard;
    public static final int listBottom = R.id.listBottom;
    public static final int listTop = R.id.listTop;
    /**
     * more_text and product_list_title keep the underscore form of their resources, unlike the
     * camel-case ids around them.
     */
    public static final int more_text = R.id.more_text;
    public static final int nestedScrollView = R.id.nestedScrollView;
    public static final int operation = R.id.operation;
    public static final int orderList = R.id.orderList;
    public static final int productList = R.id.productList;
    public static final int product_list_title = R.id.product_list_title;
    public static final int recommendList = R.id.recommendList;
    public static final int recordList = R.id.recordList;
    public static final int recyclerView = R.id.recyclerView;
    public static final int refreshLayout = R.id.refreshLayout;
    public static final int scrollView = R.id.scrollView;
    public static final int vipIcon = R.id.vipIcon;
    public static final int vipList = R.id.vipList;
    /**
     * iconView comes last, out of alphabetical order, but field order has no effect on the ids.
     */
    public static final int iconView = R.id.iconView;
}
