/*
 * Copies each view id of the dialog layout into a named static constant for the dialog code to
 * look up its views. A renamed or removed id in that layout must be changed here too, or this
 * class will not compile.
 */
package board;

import resources.R;

/**
 * View ids of the board dialog layout (component_board_dialog_command).
 */
public final class ViewIds {
    public static final int cardView = R.id.cardView;
    public static final int iconView = R.id.iconView;
    public static final int titleView = R.id.titleView;
    public static final int messageView = R.id.messageView;
    public static final int contentLayout = R.id.contentLayout;
    public static final int buttonLayout = R.id.buttonLayout;
    public static final int buttonFrame = R.id.buttonFrame;
    public static final int positiveButton = R.id.positiveButton;
    public static final int negativeButton = R.id.negativeButton;
    public static final int neutralButton = R.id.neutralButton;
    public static final int closeButton = R.id.closeButton;
}
