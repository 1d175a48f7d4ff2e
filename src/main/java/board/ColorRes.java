package board;

import resources.R;

/**
 * Text colours of the board dialog's buttons.
 */
public final class ColorRes {
    public static final int buttonTextColor = R.color.board_button_text;
}
