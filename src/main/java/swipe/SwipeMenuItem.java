/*
 * Holds the look of one swipe menu button. Chained setters each return this, and plain getters
 * read the values back; any value never set stays 0 or null.
 */
package swipe;

import android.content.Context;

/**
 * One button of a swipe menu: background, text, text colour and size, width and height.
 */
public class SwipeMenuItem {
    /**
     * Used only to turn a string resource id into text in setText(int).
     */
    private final Context context;
    private int background;
    private int backgroundColor;
    private String text;
    private int textColor;
    private int textSize;
    private int width;
    private int height;

    public SwipeMenuItem(Context context) {
        this.context = context;
    }

    public SwipeMenuItem setBackground(int resId) {
        this.background = resId;
        return this;
    }

    public SwipeMenuItem setBackgroundColor(int color) {
        this.backgroundColor = color;
        return this;
    }

    /**
     * Icon and background share one field, so setIconRes replaces an earlier setBackground, and
     * the reverse.
     */
    public SwipeMenuItem setIconRes(int resId) {
        return setBackground(resId);
    }

    /**
     * Writes the same field as setText, so whichever of the two is called last wins.
     */
    public SwipeMenuItem setTitle(String text) {
        return setText(text);
    }

    public SwipeMenuItem setText(String text) {
        this.text = text;
        return this;
    }

    /**
     * Resolves the resource through the context at once and stores the resulting string, replacing
     * any earlier text.
     */
    public SwipeMenuItem setText(int resId) {
        return setText(context.getString(resId));
    }

    public SwipeMenuItem setTextColor(int color) {
        this.textColor = color;
        return this;
    }

    public SwipeMenuItem setTextSize(int size) {
        this.textSize = size;
        return this;
    }

    public SwipeMenuItem setWidth(int width) {
        this.width = width;
        return this;
    }

    public SwipeMenuItem setHeight(int height) {
        this.height = height;
        return this;
    }

    public int getBackground() {
        return background;
    }

    public String getText() {
        return text;
    }

    public int getTextColor() {
        return textColor;
    }

    public int getTextSize() {
        return textSize;
    }

    public int getWidth() {
        return width;
    }

    public int getHeight() {
        return height;
    }
}
