package model;

import android.graphics.Color;
import android.text.TextUtils;

import app.download.AdFileStore;

/**
 * Settings of a video slice and of a countdown/skip widget. The loader fills the video fields from
 * the layout JSON; load() turns them into the values the video view reads.
 */
public class AdConfig {
    // video slice
    public int id;
    public String md5;
    public String videoUrl;
    public String url;
    public String fileName;
    public int network;
    public int download;
    public int loop;
    public int trans;
    public int autoPlay;
    public int volume = 100;
    public int volumePercent = 100;
    public int countdown;
    public String countdownInfo;
    public int fullBtn;
    public int muteGravity = 3;
    public int fullGravity = -1;
    public int playGravity = -1;
    public int soundPosition = 3;
    public int fullPosition = -1;
    public int playPosition = -1;
    public int replayBtn;
    public int replayMode;
    public int rewind;
    public int lockRotate;
    public int scaleType;
    public int scaleMode;
    public String[] videoTracks;
    public String[] trackUrls;
    public BigPlayConfig bigPlayConfig;
    public AdLayoutSpec layoutSpec;
    public int closeBtn = -1;
    public int ordered;
    public int adMode;
    public int adType;
    public int showMode;
    public int viewType;
    public int forceShow;
    public int forceDownload;
    public int fullMode;
    public int loadMode;
    public int controlsMode = 1;
    public int controlsState;
    public int backgroundMode;
    public String title;
    /** -1 starts a paused video over; otherwise it goes on from where it stopped. */
    public int resumeMode;
    /** After playback: 1 back to the start, 2 also hide the controls, 3 hide the video. */
    public int completionMode;
    public String coverUrl;
    public int position;
    public int bgColorValue = Color.BLACK;
    public int timeColor = Color.WHITE;

    // countdown / skip widget
    public int type = 1;
    public int style;
    public int state = 1;
    public String text;
    public String countdownText;
    public String countdownTextWithSkip;
    public String skipText;
    public String clickText;
    public String endText;
    public int clickContinue;
    public String backgroundColor;
    public String textColor;
    public int textSize;
    public int width = -2;
    public int height = -2;
    public int margin;
    public int marginTop;
    public int marginVertical;
    public int marginHorizontal;
    public int verticalPadding;
    public int horizontalPadding;
    public int verticalOffset;
    public int horizontalOffset = 10;
    public int gravity = 1;
    public int alignment;
    public int displayMode;
    /** Seconds left; total is the full count. */
    public int current;
    public int total;

    /** A colour string such as "#ff0000" or "#80000000"; an empty or bad one gives fallback. */
    public static int parseColor(String color, int fallback) {
        if (TextUtils.isEmpty(color)) return fallback;
        try {
            return Color.parseColor(color.startsWith("#") ? color : "#" + color);
        } catch (Exception e) {
            return fallback;
        }
    }

    public void setBgColor(String color) { this.bgColorValue = parseColor(color, Color.BLACK); }

    public void setTimeColor(String color) { this.timeColor = parseColor(color, Color.WHITE); }

    /** Copies the parsed video settings into the names the video view reads. */
    public void load() {
        if (TextUtils.isEmpty(url)) url = videoUrl;
        if (TextUtils.isEmpty(fileName) && !TextUtils.isEmpty(url)) {
            fileName = !TextUtils.isEmpty(md5) ? md5 + ".mp4" : AdFileStore.baseName(url);
        }
        soundPosition = muteGravity;
        fullPosition = fullBtn == 1 && fullGravity == -1 ? 2 : fullGravity;
        playPosition = playGravity;
        volumePercent = volume;
        replayMode = replayBtn;
        completionMode = replayBtn;
        resumeMode = rewind == 1 ? -1 : 0;
        scaleMode = scaleType;
        if (autoPlay == 1) adMode = 1;
    }

    /** Gravity codes 1 (top right) and 3 (bottom right) put a control on the right. */
    public boolean isRightAligned() { return soundPosition == 1 || soundPosition == 3; }

    /** A countdown with clickContinue set can be clicked before it ends. */
    public boolean isClickable() { return clickContinue == 1 || isFinished(); }

    public boolean isFinished() { return current <= 0; }

    /** The widget text: "##S##" in the template becomes the seconds left. */
    public String text() {
        String template = text;
        if (current <= 0 && !TextUtils.isEmpty(endText)) template = endText;
        if (template == null) return null;
        return template.replace("##S##", String.valueOf(Math.max(current, 0)));
    }

    public int textColor() { return parseColor(textColor, Color.WHITE); }

    public int backgroundColor() { return parseColor(backgroundColor, Color.parseColor("#4e000000")); }
}
