package model;

import android.graphics.Color;

import java.util.ArrayList;
import java.util.Vector;

/**
 * A parsed layout (layout.json): global options, and the boxes (layers) with their banners.
 */
public class AdConstants {
    /** The macros not to replace, of the last layout parsed. */
    public static ArrayList<String> sharedNoReplaceMacros;

    public int dropCache;
    public String logServerUrl;
    public String logUrl;
    public int cacheDays = 7;
    public ArrayList<String> noReplaceMacros;
    public int ordered;
    public int zoom;
    public int phoneState;
    /** Seconds until the close button shows (0 at once, negative never, above 100000 no button). */
    public int closeBtn = -1;
    public int closeBtnSize;
    public int maxWidth;
    public int maxHeight;
    public int scaleMode;
    /** How many banners have been shown. */
    public int count;

    private int bgColorValue = Color.TRANSPARENT;
    private int transition;
    private int interval;
    private int c;
    private int ic;
    private int imgTimeout;
    private int layoutType;
    private int width;
    private int height;
    private int minExpRatio;
    private int totalDuration;
    private String extInfo;
    private String html5Data;
    private final ArrayList<AdLayer> layers = new ArrayList<>();
    private int nextLayer;

    public void setBgColor(String color) { this.bgColorValue = AdConfig.parseColor(color, Color.TRANSPARENT); }
    public int getBgColorValue() { return bgColorValue; }
    public void setTransition(int transition) { this.transition = transition; }
    public int getTransition() { return transition; }
    public void setInterval(int seconds) { this.interval = seconds; }
    public int getInterval() { return interval; }
    public int getIntervalSeconds() { return interval; }
    public void setC(int c) { this.c = c; }
    /** Percent of switches that are reported (100 all, 0 none). */
    public int getSwitchRate() { return c; }
    public void setIc(int ic) { this.ic = ic; }
    public boolean getFilterMode() { return ic == 1; }
    public boolean getFilterType() { return ic == 1; }
    public void setImgTimeout(int ms) { this.imgTimeout = ms; }
    public void setLayoutType(int type) { this.layoutType = type; }
    public int getLayoutType() { return layoutType; }
    /** 0 rotates the boxes' banners; 1 (full screen) shows one banner. */
    public int getShowType() { return layoutType; }
    public void setWidth(int width) { this.width = width; }
    public int getWidth() { return width; }
    public void setHeight(int height) { this.height = height; }
    public int getHeight() { return height; }
    public void setMinExpRatio(int ratio) { this.minExpRatio = ratio; }
    public void setTotalDuration(int seconds) { this.totalDuration = seconds; }
    public void setExtInfo(String extInfo) { this.extInfo = extInfo; }
    public String getExtInfo() { return extInfo; }
    public String getHtml5Data() { return html5Data; }
    public int getCount() { return count; }

    public void addLayer(AdLayer layer) { layers.add(layer); }
    public ArrayList<AdLayer> getLayers() { return layers; }
    public AdLayer getLayer(int index) { return index >= 0 && index < layers.size() ? layers.get(index) : null; }

    public ArrayList getBanners() {
        ArrayList<AdModel> all = new ArrayList<>();
        for (AdLayer layer : layers) all.addAll(layer.getBanners());
        return all;
    }

    public Vector getBannerIds() {
        Vector<Integer> ids = new Vector<>();
        for (Object model : getBanners()) ids.add(((AdModel) model).getId());
        return ids;
    }

    /** Banners still to show in this round: those of every box that are available. */
    public ArrayList getPendingModels() {
        ArrayList<AdModel> pending = new ArrayList<>();
        for (Object o : getBanners()) {
            AdModel model = (AdModel) o;
            if (model.getLayer() == null || model.getLayer().isAvailable(model)) pending.add(model);
        }
        return pending;
    }

    /** The next banner, taking the boxes in turn; null when no box has one to show. */
    public AdModel getNextModel() {
        for (int i = 0; i < layers.size(); i++) {
            AdLayer layer = layers.get((nextLayer + i) % layers.size());
            layer.load(null, null);
            AdModel model = layer.removeModel(-1);
            if (model != null) {
                nextLayer = (nextLayer + i + 1) % layers.size();
                count++;
                return model;
            }
        }
        return null;
    }

    public void release() {
        layers.clear();
    }
}
