/*
 * Named handles onto the CircleProgressBar styleable. attributes is the array passed when a view's
 * attributes are read, and each other field is an index into it, used with the typed array's
 * getters to read one cpb_ attribute.
 */
package floatwindow;

/**
 * Attributes of the float window's CircleProgressBar, as indexes into its styleable.
 */
public final class CircleProgressBarStyleable {
    /**
     * The order of this array fixes the index values below, so the two must come from the same R.
     */
    public static final int[] attributes = R.styleable.CircleProgressBar;
    /**
     * Each index is valid only against attributes, not against another styleable's array.
     */
    public static final int lineCount = R.styleable.CircleProgressBar_cpb_lineCount;
    public static final int style = R.styleable.CircleProgressBar_cpb_style;
    public static final int shaderMode = R.styleable.CircleProgressBar_cpb_shaderMode;
    public static final int cap = R.styleable.CircleProgressBar_cpb_cap;
    public static final int lineWidth = R.styleable.CircleProgressBar_cpb_lineWidth;
    public static final int textSize = R.styleable.CircleProgressBar_cpb_textSize;
    public static final int strokeWidth = R.styleable.CircleProgressBar_cpb_strokeWidth;
    public static final int startColor = R.styleable.CircleProgressBar_cpb_startColor;
    public static final int endColor = R.styleable.CircleProgressBar_cpb_endColor;
    public static final int textColor = R.styleable.CircleProgressBar_cpb_textColor;
    public static final int backgroundColor = R.styleable.CircleProgressBar_cpb_backgroundColor;
    public static final int startDegree = R.styleable.CircleProgressBar_cpb_startDegree;
    public static final int drawBackgroundOutsideProgress = R.styleable.CircleProgressBar_cpb_drawBackgroundOutsideProgress;
    public static final int blurRadius = R.styleable.CircleProgressBar_cpb_blurRadius;
    public static final int blurStyle = R.styleable.CircleProgressBar_cpb_blurStyle;
}
