package app.values;

import com.zenmenix.android.R;

/**
 * Layout ids of the message component under the names the code uses.
 */
public final class MessageLayoutIds {
    public static final int abstractFragmentContainer = R.layout.component_message_container_layout;
    public static final int fragmentMessage = R.layout.component_message_fragment_layout;
    public static final int itemMessage = R.layout.component_message_item_layout;
    public static final int interactMessageFragment = R.layout.interact_message_fragment;
    public static final int interactMessageItem = R.layout.interact_message_item;
}
