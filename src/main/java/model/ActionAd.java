package model;

/**
 * The animation of a slice: an image (src) played for duration ms, repeated repeat times.
 */
public class ActionAd {
    public int duration;
    public int repeat;
    public String src;
    public int delay;
    public String clickUrl;
    public String imageName;
    public int width;
    public int height;
}
