/*
 * Holds the parsed style of a text slice; its two colours are parsed from strings once through
 * AdConfig.parseColor and read back as ints.
 */
package model;

import android.graphics.Color;

/**
 * A text slice: its content and how it is drawn.
 */
public class TextAd {
    public String content;
    public int size;
    public int bold;
    public int italic;
    public int underline;
    public int wrap;
    public int spacing;
    public String extra;
    public int alignment;
    public int cornerRadius;
    /**
     * Black text on a transparent background until set; these are also the defaults the setters
     * pass to parseColor.
     */
    private int color = Color.BLACK;
    private int bgColor = Color.TRANSPARENT;

    public void setColor(String color) { this.color = AdConfig.parseColor(color, Color.BLACK); }

    public int getTextColor() { return color; }

    public void setBgColor(String color) { this.bgColor = AdConfig.parseColor(color, Color.TRANSPARENT); }

    public int getBackgroundColor() { return bgColor; }
}
