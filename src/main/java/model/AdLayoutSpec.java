package model;

/**
 * Size, alignment and margins of a video's control bar.
 */
public class AdLayoutSpec {
    public int width;
    public int height;
    public int alignment;
    public int horizontalMargin;
    public int verticalMargin;
}
