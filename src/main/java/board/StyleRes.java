package board;

import resources.R;

/**
 * Window style of the board dialog.
 */
public final class StyleRes {
    public static final int dialogTheme = R.style.BoardDialogTheme;
}
