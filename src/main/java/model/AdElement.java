/*
 * Holds one slice of a banner as parsed values: the setters take what the layout gives and the
 * getters hand it to whatever draws the slice. Placement comes in three sets: the default x, y,
 * width and height, the v set read back by the getMobile getters and the h set read back by the
 * getWifi getters. Each image source pairs with an md5, and the getName family turns that pair
 * into a cache file name. The content item is whichever of the text, HTML5, video or action
 * setters ran last.
 */
package model;

import android.content.Context;

import app.download.AdFileStore;

import java.util.ArrayList;

/**
 * One slice of a banner: its place, its image source (with portrait "v" and landscape "h" variants
 * for full-screen layouts), its click URL and its content item (text, HTML5, video or animation).
 */
public class AdElement {
    public int x;
    public int marginBottom = -1;
    public int marginRight = -1;
    public int phoneState;
    public int target;
    public String[] trackUrls;
    public int scaleType;
    public int cornerRadius;
    public String html5Data;
    public int videoTrans;
    public int position;
    public int hideFlag;
    public boolean showButton;

    private int y;
    private int width;
    private int height;
    /**
     * Portrait (v) placement, read back only through getMobileX, getMobileY, getMobileWidth and
     * getMobileHeight.
     */
    private int vX, vY, vWidth, vHeight;
    /**
     * Landscape (h) placement, read back only through the getWifi getters.
     */
    private int hX, hY, hWidth, hHeight;
    /**
     * One md5 per source; each pairs with the src of the same prefix in cacheName.
     */
    private String md5, vMd5, hMd5;
    private String src, vSrc, hSrc;
    private String clickUrl;
    private int encType;
    private int lockRotate;
    /**
     * Typed Object, so a reader checks its class; each of the four setters replaces what an
     * earlier one stored.
     */
    private Object item;

    public void setX(int x) { this.x = x; }
    public int getX() { return x; }
    public void setY(int y) { this.y = y; }
    public int getY() { return y; }
    public void setWidth(int width) { this.width = width; }
    public int getWidth() { return width; }
    public void setHeight(int height) { this.height = height; }
    public int getHeight() { return height; }

    public void setVX(int v) { vX = v; }
    public void setVY(int v) { vY = v; }
    public void setVWidth(int v) { vWidth = v; }
    public void setVHeight(int v) { vHeight = v; }
    public void setHX(int v) { hX = v; }
    public void setHY(int v) { hY = v; }
    public void setHWidth(int v) { hWidth = v; }
    public void setHHeight(int v) { hHeight = v; }

    /**
     * These do not fall back to the default placement, so a variant that was never set reads 0.
     */
    public int getMobileX() { return vX; }
    public int getMobileY() { return vY; }
    public int getMobileWidth() { return vWidth; }
    public int getMobileHeight() { return vHeight; }
    public int getWifiX() { return hX; }
    public int getWifiY() { return hY; }
    public int getWifiWidth() { return hWidth; }
    public int getWifiHeight() { return hHeight; }

    public void setMd5(String md5) { this.md5 = md5; }
    public void setVMd5(String md5) { this.vMd5 = md5; }
    public void setHMd5(String md5) { this.hMd5 = md5; }
    public void setSrc(String src) { this.src = src; }
    public void setVSrc(String src) { this.vSrc = src; }
    public void setHSrc(String src) { this.hSrc = src; }

    public String getUrl() { return src; }
    public String getMobileUrl() { return vSrc; }
    public String getWifiUrl() { return hSrc; }

    /** The cache file name of a source: its md5 when given, otherwise the last part of its URL. */
    private static String cacheName(String md5, String url) {
        // An empty md5 is treated like null and falls through to the URL; a null URL then gives
        // null.
        if (md5 != null && md5.length() > 0) return md5;
        return url == null ? null : AdFileStore.baseName(url);
    }

    /**
     * getFileName returns this same value.
     */
    public String getName() { return cacheName(md5, src); }
    public String getFileName() { return getName(); }
    public String getMobileName() { return cacheName(vMd5, vSrc); }
    public String getWifiName() { return cacheName(hMd5, hSrc); }

    /** The click URL; the banner's click parameter is appended unless the URL is empty. */
    public void setClick(String click, Context context, String clickParam, ArrayList<String> noReplaceMacros) {
        // A null or empty click, or a missing click parameter, is stored exactly as given.
        if (click == null || click.length() == 0 || clickParam == null || clickParam.length() == 0) {
            this.clickUrl = click;
        } else {
            // The separator depends on whether a query is already present: "page?p=1" with "bid=7"
            // gives "page?p=1&bid=7", while "page" gives "page?bid=7".
            this.clickUrl = click + (click.contains("?") ? "&" : "?") + clickParam;
        }
    }

    public String getClickUrl() { return clickUrl; }

    public void setEncType(int encType) { this.encType = encType; }
    public void setLockRotate(int lockRotate) { this.lockRotate = lockRotate; }
    public int getVideoPosition() { return lockRotate; }
    /** 1 opens the click in the full-screen video player. */
    public int getAdType() { return target; }

    public void setText(TextAd text) { this.item = text; }
    public void setHtml5(Html5Ad html5) { this.item = html5; }
    public void setVideo(AdConfig video) { this.item = video; }
    public void setAction(ActionAd action) { this.item = action; }

    /**
     * getItem and getResource return the same object, which stays null until one of the four
     * setters runs.
     */
    public Object getItem() { return item; }
    public Object getResource() { return item; }
}
