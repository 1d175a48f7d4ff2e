package board;

import resources.R;

/**
 * The board dialog's layout when the caller names none.
 */
public final class LayoutRes {
    public static final int defaultLayout = R.layout.component_board_dialog_command;
}
