package model;

/**
 * A countdown shown as text in a rounded box.
 */
public class TextConfig extends AdConfig {
    public int cornerRadius = 30;
    public int dynamic;
    /** 0 sizes the box to the widest of the sample texts. */
    public int sizeMode;
    public String widthSample1 = "##9##s";
    public String widthSample2 = "##99##s";
    public String widthSample3;
    public int fixedWidth;
    public int fixedHeight;

    public TextConfig() {
        type = 1;
    }
}
