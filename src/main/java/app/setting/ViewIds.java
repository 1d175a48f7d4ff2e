/*
 * Names the view ids of the settings and member screens. These include icon entries such as
 * messages, orders, help and settings, three card icons, three section icons, member level texts
 * and badge, theme and image switches, and the containers that the screens and lists sit in.
 * Except for containerId, each field copies the R id of the same name.
 */
package app.setting;

import com.zenmenix.android.R;

/**
 * Id ids under the names the code uses.
 */
public final class ViewIds {
    public static final int attentionIcon = R.id.attentionIcon;
    public static final int authorityIcon = R.id.authorityIcon;
    public static final int cardFirstIcon = R.id.cardFirstIcon;
    public static final int cardSecondIcon = R.id.cardSecondIcon;
    public static final int cardThirdIcon = R.id.cardThirdIcon;
    /**
     * containerId is the one field whose name differs from its R id. It reads fragment_layout, so
     * it is not the same id as fragmentContainer below.
     */
    public static final int containerId = R.id.fragment_layout;
    public static final int contentFrame = R.id.contentFrame;
    public static final int contentLayout = R.id.contentLayout;
    public static final int feedbackIcon = R.id.feedbackIcon;
    public static final int firstSectionIcon = R.id.firstSectionIcon;
    public static final int fragmentContainer = R.id.fragmentContainer;
    public static final int headBackBtn = R.id.headBackBtn;
    public static final int headerIcon = R.id.headerIcon;
    public static final int headerImage = R.id.headerImage;
    public static final int helpIcon = R.id.helpIcon;
    /**
     * image_packet_arrow, switch_image, switch_theme and text_packet_label keep the snake-case
     * names of their R ids, unlike the camel-case rest.
     */
    public static final int image_packet_arrow = R.id.image_packet_arrow;
    public static final int infoMessageIcon = R.id.infoMessageIcon;
    public static final int invitationIcon = R.id.invitationIcon;
    public static final int itemRoot = R.id.itemRoot;
    public static final int levelBadge = R.id.levelBadge;
    public static final int levelSubtitle = R.id.levelSubtitle;
    public static final int levelTitle = R.id.levelTitle;
    public static final int messageIcon = R.id.messageIcon;
    public static final int myOrderIcon = R.id.myOrderIcon;
    public static final int myPlaylistIcon = R.id.myPlaylistIcon;
    public static final int purchasingIcon = R.id.purchasingIcon;
    /**
     * recyclerView and fragmentContainer carry the same names as fields in the content component's
     * ViewIds.
     */
    public static final int recyclerView = R.id.recyclerView;
    public static final int scrollView = R.id.scrollView;
    public static final int secondSectionIcon = R.id.secondSectionIcon;
    public static final int settingIcon = R.id.settingIcon;
    public static final int switch_image = R.id.switch_image;
    public static final int switch_theme = R.id.switch_theme;
    public static final int text_packet_label = R.id.text_packet_label;
    public static final int thirdSectionIcon = R.id.thirdSectionIcon;
    public static final int topContainer = R.id.topContainer;
    public static final int versionIcon = R.id.versionIcon;
    public static final int welfareIcon = R.id.welfareIcon;
}
