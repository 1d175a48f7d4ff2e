package board;

import resources.R;

/**
 * Button backgrounds of the board dialog, by button style.
 */
public final class DrawableRes {
    public static final int defaultButton = R.drawable.board_button_default;
    public static final int primaryButton = R.drawable.board_button_primary;
    public static final int secondaryButton = R.drawable.board_button_secondary;
}
