package model;

import org.json.JSONObject;

/**
 * An HTML5 slice: a zip package (url) unpacked under dirName, shown in a web view.
 */
public class Html5Ad {
    public String url;
    public String dirName;
    public boolean transparent;
    public JSONObject params;
    private int bgColor;

    public void setBgColor(String color) { this.bgColor = AdConfig.parseColor(color, android.graphics.Color.TRANSPARENT); }

    public int getBackgroundColor() { return bgColor; }
}
