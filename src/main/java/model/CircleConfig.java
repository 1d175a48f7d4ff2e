package model;

import android.graphics.Color;

/**
 * A countdown shown as a ring that empties as the seconds run out.
 */
public class CircleConfig extends AdConfig {
    public String ringColor = "#ffffffff";
    public int strokeWidth = 2;
    public int padding;

    public CircleConfig() {
        type = 2;
    }

    public int fillColor() { return backgroundColor(); }

    public int progressColor() { return parseColor(ringColor, Color.WHITE); }
}
