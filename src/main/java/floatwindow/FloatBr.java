package floatwindow;

/**
 * Layouts of the floating player: the full window and the bar.
 */
public final class FloatBr {

    public static final int windowLayoutId = R.layout.component_float_window_layout;
    public static final int barWindowLayoutId = R.layout.component_float_bar_window_layout;
    public static final int floatLayout = windowLayoutId;
    public static final int barLayout = barWindowLayoutId;
}
