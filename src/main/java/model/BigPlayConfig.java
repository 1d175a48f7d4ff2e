package model;

/**
 * Size and place of the big play button over a video slice.
 */
public class BigPlayConfig {
    public int gravity = 1;
    public int width = -2;
    public int height = -2;
    public int offsetX = -1;
    public int offsetY = -1;
}
