/*
 * Maps short names onto generated R ids so that bindings and view models reach a refresh list
 * screen's views, item layout and icons through these nested classes. Each field copies one R
 * value, so it changes only when that resource changes.
 */
package app.resources2;

/**
 * Resources that the content bindings and view models name through R2.
 */
public final class R2 {

    public static final class ViewIds {
        public static final int refreshLayout = R.id.refreshLayout;
        public static final int recyclerView = R.id.recyclerView;
        public static final int refreshFooter = R.id.refreshFooter;
        public static final int frameContainer = R.id.frameContainer;
    }

    public static final class LayoutIds {
        public static final int contentItem = R.layout.component_content_item_tag;
    }

    public static final class ResourceIds {
        public static final int avatarPlaceholder = R.drawable.content_avatar_placeholder;
        public static final int iconNormal = R.drawable.content_icon_normal_day;
        public static final int iconSelected = R.drawable.content_icon_selected_day;
    }
}
