/*
 * Holds one banner as parsed from the layout, together with a public impressions count that
 * AdLayer.isAvailable compares with its box's cap. The setters take the parsed values, and colour
 * strings are turned into ints once through AdConfig.parseColor. Several getters return the same
 * field under different names. The banner keeps a back reference to its AdLayer, set by
 * AdLayer.addModel, and an ordered list of AdElement slices. isInDateRange and getWeight feed the
 * weighted pick in AdLayer.prepare.
 */
package model;

import android.content.Context;
import android.graphics.Color;

import app.ui.ViewUtils;

import java.util.ArrayList;

/**
 * One banner of a layer: its design size, timing, tracking URLs and the slices (elements) it shows.
 */
public class AdModel {
    public int phoneState;
    public ArrayList<String> noReplaceMacros;
    public String adMarkUrl;
    public int adMarkGravity;
    public int adMarkVOffset;
    public ViewUtils adMarkConfig;
    public int countdown;
    public String countdownInfo;
    public int position;
    public int videoPosition;
    public int cday;
    public int videoCacheType;
    public int videoFullPlay;
    public String extInfo;
    public int closeBtn = -1;
    public int designWidth;
    public int designHeight;
    /**
     * Once this reaches the box's impression cap, AdLayer.isAvailable stops offering the banner; a
     * cap of 0 or less means no limit.
     */
    public int impressions;
    public int playMode;
    public int adSlotIndex;
    public String videoLoading;
    public String[] trackUrls;

    private int width;
    private int height;
    private int bgColor;
    private String packageMd5;
    private String packageUrl;
    private int transitionType;
    private int transitionMode;
    private int interval;
    /**
     * White until set; white is also the default setTimeColor passes to parseColor.
     */
    private int timeColor = Color.WHITE;
    private int id;
    private int percent;
    private int idEncode;
    private String trackUrl;
    private String startDay;
    private String endDay;
    private int logStart;
    /**
     * Set by AdLayer.addModel; AdConstants.getPendingModels counts a banner with a null layer as
     * pending.
     */
    private AdLayer layer;
    private final ArrayList<AdElement> elements = new ArrayList<>();

    public void setWidth(int width) { this.width = width; }
    public int getWidth() { return width; }
    public void setHeight(int height) { this.height = height; }
    public int getHeight() { return height; }

    /**
     * setBgColor and setBgColorValue write the same field, the first from a colour string with
     * transparent as its default and the second from a ready int.
     */
    public void setBgColor(String color) { this.bgColor = AdConfig.parseColor(color, Color.TRANSPARENT); }
    public void setBgColorValue(int color) { this.bgColor = color; }
    public int getBackgroundColor() { return bgColor; }

    public void setPackageMd5(String md5) { this.packageMd5 = md5; }
    public void setPackageUrl(String url) { this.packageUrl = url; }
    /** The zip of an HTML5 banner; it is unpacked under the directory named by its md5. */
    public String getZipUrl() { return packageUrl; }
    /**
     * With no md5, or an empty one, the banner id is used as text instead: id 42 gives the
     * directory "42".
     */
    public String getDirName() { return packageMd5 != null && packageMd5.length() > 0 ? packageMd5 : String.valueOf(id); }

    public void setTransitionType(int type) { this.transitionType = type; }
    public void setTransitionMode(int mode) { this.transitionMode = mode; }
    /** 0 shows the banner at once, 1 after its switch animation. */
    public int getPageState() { return transitionType == 0 ? 0 : 1; }
    public int getDirection() { return transitionMode; }
    /** The switch animation type (see ViewUtils.createAnimation); its negative is the way out. */
    public int getSlideDistance() { return transitionType; }

    public void setInterval(int seconds) { this.interval = seconds; }
    public int getInterval() { return interval; }
    /**
     * getInterval, getDuration, getDurationSeconds and getViewType all return the same interval.
     */
    public int getDuration() { return interval; }
    public int getDurationSeconds() { return interval; }
    public int getViewType() { return interval; }

    public void setTimeColor(String color) { this.timeColor = AdConfig.parseColor(color, Color.WHITE); }

    public void setBid(int id) { this.id = id; }
    public int getId() { return id; }
    public void setPercent(int percent) { this.percent = percent; }
    /**
     * AdLayer.prepare raises any weight below 1 to 1, so a banner with percent 0 can still be
     * picked, just as often as one with percent 1.
     */
    public int getWeight() { return percent; }
    public void setIdEncode(int idEncode) { this.idEncode = idEncode; }
    public int getSlotType() { return idEncode; }
    /**
     * For id 7 this gives "bid=7", in the form AdElement.setClick appends as a query parameter.
     */
    public String getClickParam() { return "bid=" + id; }

    public void setTrack(String url, Context context) { this.trackUrl = url; }
    public String getTrackUrl() { return trackUrl; }
    public void setTracks(String[] urls, Context context) { this.trackUrls = urls; }
    public String[] getTrackUrls() { return trackUrls; }

    public void setStartDay(String day) { this.startDay = day; }
    public void setEndDay(String day) { this.endDay = day; }
    public void setLogStart(int logStart) { this.logStart = logStart; }

    /** Whether today (yyyyMMdd) lies within the banner's start and end day; missing days do not limit. */
    public boolean isInDateRange() {
        // Days are compared as eight-digit yyyyMMdd strings, so plain string order matches day
        // order, and the US locale keeps the digits ASCII. A bound written with dashes has them
        // removed first so that it takes the same form.
        String today = new java.text.SimpleDateFormat("yyyyMMdd", java.util.Locale.US).format(new java.util.Date());
        String start = startDay == null ? "" : startDay.replace("-", "");
        String end = endDay == null ? "" : endDay.replace("-", "");
        // Both ends are inclusive, so a banner that starts and ends today is in range.
        return (start.length() == 0 || today.compareTo(start) >= 0) && (end.length() == 0 || today.compareTo(end) <= 0);
    }

    /**
     * Returns the default source of the first element that has a non-empty one, or null when none
     * has; the v and h sources are not checked.
     */
    public String getCoverUrl() {
        for (AdElement element : elements) {
            if (element.getUrl() != null && element.getUrl().length() > 0) return element.getUrl();
        }
        return null;
    }

    public void setLayer(AdLayer layer) { this.layer = layer; }
    public AdLayer getLayer() { return layer; }

    public void addElement(AdElement element) { elements.add(element); }
    /**
     * Throws IndexOutOfBoundsException for an index out of range, where AdLayer.getBanner returns
     * null instead.
     */
    public AdElement getElement(int index) { return elements.get(index); }
    public ArrayList getElements() { return elements; }
}
