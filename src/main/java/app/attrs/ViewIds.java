/*
 * View ids from R.id of this package, each field named exactly as its resource.
 */
package app.attrs;

/**
 * Id resources of the news part, as the code names them.
 */
public final class ViewIds {
    /**
     * firstImage, secondImage and thirdImage are three distinct ids.
     */
    public static final int firstImage = R.id.firstImage;
    public static final int fragmentContainer = R.id.fragmentContainer;
    public static final int iconView = R.id.iconView;
    public static final int img_arrow = R.id.img_arrow;
    public static final int refreshFooter = R.id.refreshFooter;
    /**
     * refreshLayout and refreshFooter, like resultList and resultPager, are distinct ids.
     */
    public static final int refreshLayout = R.id.refreshLayout;
    public static final int resultList = R.id.resultList;
    public static final int resultPager = R.id.resultPager;
    public static final int scrollView = R.id.scrollView;
    public static final int searchResultContainer = R.id.searchResultContainer;
    public static final int secondImage = R.id.secondImage;
    public static final int thirdImage = R.id.thirdImage;
}
