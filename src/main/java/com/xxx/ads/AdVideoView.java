/*
 * Hosts one ad video in a FrameLayout. The constructor reads an AdConfig, builds a VideoPlayer,
 * and adds a hidden main button and an optional title. Depending on whether a complete cached copy
 * exists and on loadMode, it plays that copy, streams the URL, downloads it, or waits for a tap.
 * Once the player reports the video's size, updateLayout places the full-screen, sound and play
 * buttons at configured corners of the letterboxed picture. Clicks, window focus and attach/detach
 * move playback between playing, paused, finished and stopped, tracked by playState, wasPlaying,
 * suspended and paused; the static accessors at the end expose fields and actions by instance.
 */
package com.xxx.ads;

import android.app.KeyguardManager;
import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.media.MediaPlayer;
import android.os.Handler;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import model.AdConfig;
import model.AdLayoutSpec;

import com.growingio.android.sdk.autoburry.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;

import ad.player.BannerClickListener;
import ad.player.DelayedStopRunnable;
import ad.player.HostRefresher;
import ad.player.LayoutTask;
import ad.player.VideoPlayer;
import ad.player.OnPlayerEventListener;
import ad.player.PlayButtonClickListener;
import ad.player.PlayerMessageHandler;
import ad.player.VideoEventHandler;
import ad.player.ProgressHandler;
import ad.player.ToggleClickListener;
import ad.player.PlaybackHandler;
import ad.player.VideoControl;

import app.download.AdFileStore;
import app.download.QuabevikLogger;
import app.download.AppUtil;
import app.download.TrackSender;

import app.ads.AdStateListener;
import app.ads.DeviceIdHelper;

import tracking.ClickTracker;

import java.io.File;
import java.util.ArrayList;

public final class AdVideoView extends FrameLayout implements View.OnClickListener, AdStateListener, OnPlayerEventListener {

    /**
     * Used on regaining focus: playback restarts directly only while the keyguard is not
     * restricting input.
     */
    public KeyguardManager keyguardManager;
    public Context context = null;
    /**
     * Ad countdown taken from the config. decrementCountdown lowers it; onClick and replayVideo
     * clamp negative values to 0 before playing; prepareRelayout restores the configured value
     * when it has gone negative.
     */
    public int countdown;
    /**
     * Playback gain from 0.0 to 1.0, set by setVolumeLevel and applied to both channels by
     * unmuteAudio and updateVolume.
     */
    public float volume;
    public boolean muted;
    public int retries;
    public boolean isLoading;
    public AdConfig adConfig;
    /**
     * Holds the ad id passed to the constructor; it names the sub-directory of the download store
     * where the video file is cached.
     */
    public String cacheDir;
    public RemoteImageView mainButton;
    public VideoPlayer player;
    public String videoUrl;
    public int adType;
    public boolean destroyed = false;
    /**
     * Pixel sizes of 30dp, 8dp and 5dp computed once in the constructor; buttonSize is the side of
     * each square control, spacing the horizontal gap and edgeMargin the vertical inset.
     */
    public int buttonSize;
    public int spacing;
    public int edgeMargin;
    public BannerContainer adView;
    public View.OnClickListener userClickListener;
    public RemoteImageView playButton;
    public RemoteImageView soundButton;
    public RemoteImageView fullButton;
    public TextView titleText;
    /**
     * 1 after construction or when playback is started from the main button, 0 when an inline tap
     * paused the video, 3 after onPlayComplete; onClick picks its action from this value.
     */
    public int playState = 1;
    public LinearLayout loadingLayout;
    public TextView loadingText;
    public Handler uiHandler = new PlaybackHandler(this);
    public boolean paused;
    public long startTime;
    public boolean needsReload;
    public VideoControl adListener = null;
    public int initialVolume;
    /**
     * pendingUrls is the batch handed to TrackSender; reportedUrls remembers each URL already
     * sent, so reportUrl sends a URL at most once per view.
     */
    public ArrayList pendingUrls = new ArrayList();
    public ArrayList reportedUrls = new ArrayList();
    public int showMode;
    public int maxPercent = 100;
    public FrameLayout.LayoutParams layoutParams;
    public Handler progressHandler = new ProgressHandler(this);
    public Handler downloadHandler = new PlayerMessageHandler(this);
    /**
     * Set to false by the only constructor, so the inline-pause branches in onClick are not taken
     * for views it builds.
     */
    public final boolean isInline;
    /**
     * Set false by replayVideo(true) and resumeVideo. While true, regaining window focus does not
     * restart a video that was playing.
     */
    public boolean suspended;
    /**
     * Set by prepareRelayout and consumed once by onAttachedToWindow, which then posts a
     * DelayedStopRunnable.
     */
    public boolean needsRelayout;
    public boolean wasPlaying;
    /**
     * Becomes true the first time updateLayout sees new video dimensions. onWindowFocusChanged
     * acts on the player only after that, and the button layout code skips existing buttons while
     * it is true.
     */
    public boolean isChangeSize;
    /**
     * Last video size seen by updateLayout; layout work runs only when the player reports a size
     * different from these.
     */
    public int lastHeight;
    public int lastWidth;

    /**
     * Order matters: the volume is set before the player is used, the main button and title are
     * added before any source is set, and the playback listener is attached last.
     */
    public AdVideoView(Context activity, String adId, AdConfig adconfig, VideoControl videoControl, FrameLayout.LayoutParams layoutParams) {
        super(activity);
        this.adListener = videoControl;
        this.isInline = false;
        this.layoutParams = layoutParams;
        setFocusable(true);
        keyguardManager = (KeyguardManager) activity.getSystemService(Context.KEYGUARD_SERVICE);

        this.context = activity;
        // Sizes are converted once from dp to pixels; at 3x density, for example, buttonSize is
        // 90, spacing 24 and edgeMargin 15.
        this.buttonSize = AppUtil.dipToPx(this.context, 30.0F);
        this.spacing = AppUtil.dipToPx(this.context, 8.0F);
        this.edgeMargin = AppUtil.dipToPx(this.context, 5.0F);
        // Per-file byte counts recorded for downloads, keyed by file name; the cache check below
        // compares them with the file on disk.
        SharedPreferences fileLength = activity.getSharedPreferences("adfileLenght", Context.MODE_PRIVATE);
        // 配置初始化
        this.countdown = adconfig.countdown;
        this.adType = adconfig.adType;
        this.showMode = adconfig.showMode;
        this.videoUrl = adconfig.videoUrl;
        adconfig.load();
        this.adConfig = adconfig;
        this.cacheDir = adId;
        // This local shadows the videoUrl field: the field keeps adconfig.videoUrl, while this
        // value, adconfig.url, is what gets streamed or downloaded below.
        String videoUrl = adconfig.url;

        this.player = new VideoPlayer(activity, this, adconfig, layoutParams, adconfig.scaleMode);
        this.player.getVideoView().setOnClickListener(this);
        this.player.setListenerHandler(progressHandler);
        this.player.setStateListener(this);
        // The config's percentage is kept as initialVolume and turned into the volume/muted fields
        // before any audio plays.
        this.setVolumeLevel(initialVolume = adconfig.volumePercent);
        // The main button is created only when no click listener has been stored yet;
        // onAttachedToWindow and several methods later read mainButton, so they rely on it being
        // created here.
        if (this.userClickListener == null) {
            mainButton = new RemoteImageView(activity);
            mainButton.setOnClickListener(this);
            // Default side is 50dp. A layout spec overrides width and height separately, each only
            // when it is positive; otherwise the default stays.
            int defaultSize = AppUtil.dipToPx(this.context, 50.0F);
            AdLayoutSpec loadingLayoutParams = this.adConfig.layoutSpec;
            FrameLayout.LayoutParams buttonParams;
            int width;
            if (loadingLayoutParams != null) {
                if (loadingLayoutParams.width > 0) {
                    width = AppUtil.dipToPx(this.getContext(), loadingLayoutParams.width);
                } else {
                    width = defaultSize;
                }
                if (loadingLayoutParams.height > 0) {
                    defaultSize = AppUtil.dipToPx(this.getContext(), loadingLayoutParams.height);
                }
                buttonParams = new FrameLayout.LayoutParams(width, defaultSize);
                int alignment = loadingLayoutParams.alignment;
                int hmargin = AppUtil.dipToPx(this.getContext(), loadingLayoutParams.horizontalMargin);
                int vmargin = AppUtil.dipToPx(this.getContext(), loadingLayoutParams.verticalMargin);
                int gravity;
                // Alignment 0 is top-left and 1 top-right, 3 bottom-right; every other value,
                // including 2, lands on default and places the button bottom-left. The margins
                // apply only on the sides the gravity anchors to.
                switch (alignment) {
                    case 0:
                        this.mainButton.setScaleType(ImageView.ScaleType.FIT_START);
                        buttonParams.topMargin = vmargin;
                        buttonParams.leftMargin = hmargin;
                        gravity = Gravity.TOP | Gravity.LEFT;
                        break;
                    case 1:
                        this.mainButton.setScaleType(ImageView.ScaleType.FIT_START);
                        buttonParams.topMargin = vmargin;
                        buttonParams.rightMargin = hmargin;
                        gravity = Gravity.TOP | Gravity.RIGHT;
                        break;
                    case 2:
                    default:
                        this.mainButton.setScaleType(ImageView.ScaleType.FIT_END);
                        buttonParams.bottomMargin = vmargin;
                        buttonParams.leftMargin = hmargin;
                        gravity = Gravity.BOTTOM | Gravity.LEFT;
                        break;
                    case 3:
                        this.mainButton.setScaleType(ImageView.ScaleType.FIT_END);
                        buttonParams.bottomMargin = vmargin;
                        buttonParams.rightMargin = hmargin;
                        gravity = Gravity.BOTTOM | Gravity.RIGHT;
                }

                buttonParams.gravity = gravity;
            } else {
                // Without a layout spec the button is a 50dp square centered over the video.
                buttonParams = new FrameLayout.LayoutParams(defaultSize, defaultSize);
                buttonParams.gravity = Gravity.CENTER;
            }

            // Starts hidden; it appears only when setButtonIcon, onPlayComplete, showPlayOverlay
            // or an inline pause makes it visible.
            this.mainButton.setVisibility(View.GONE);
            this.addView(this.mainButton, buttonParams);
        }


        String title = adconfig.title;
        // A title view is added only for a non-empty title, full size, centered and hidden;
        // showLoading later removes it.
        if (this.titleText == null && !TextUtils.isEmpty(title)) {
            this.titleText = new TextView(this.context);
            this.titleText.setText(title);
            this.titleText.setTextColor(Color.WHITE);
            this.titleText.setGravity(Gravity.CENTER);
            FrameLayout.LayoutParams titleParams = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT);
            this.titleText.setVisibility(View.GONE);
            VdsAgent.onSetViewVisibility(this.titleText, View.GONE);
            this.addView(this.titleText, titleParams);
        }

        // The cached file is used only when its length matches the size recorded for the download.
        boolean videoDownloadDone = false;
        if (AdFileStore.getInstance().fileExists(adId, adconfig.fileName))
            if (fileLength.getLong(adconfig.fileName, 0L) != new File(AdFileStore.getInstance().getDir(), this.cacheDir + File.separator + this.adConfig.fileName).length()) {
            } else {
                videoDownloadDone = true;
            }
        // A complete cached file is played from its local path, and the listener is refreshed
        // first, as in the streaming cases.
        if (videoDownloadDone) {
            if (this.adListener != null) {
                this.adListener.refresh();
            }
            this.player.setSourceUrl(AdFileStore.getInstance().getPath(adId, adconfig.fileName));
        } else {
            // Mode 1 only downloads and sets no source now; modes 2 and 3 stream the URL while
            // downloading it; mode 4 waits until the main button is tapped; any other mode streams
            // without caching.
            switch (adconfig.loadMode) {
                case 1:
                    AppUtil.downloadFile(videoUrl, adId, adconfig.fileName, this.downloadHandler);
                    break;
                case 2:
                case 3:
                    if (this.adListener != null) {
                        this.adListener.refresh();
                    }
                    this.player.setSourceUrl(videoUrl);
                    AppUtil.downloadFile(videoUrl, adId, adconfig.fileName, this.downloadHandler);
                    break;
                case 4:
                    // onClick sees this flag on a main-button tap and starts the download then;
                    // hideControls also leaves controls alone while it is set.
                    this.needsReload = true;
                    break;
                default:
                    if (this.adListener != null) {
                        this.adListener.refresh();
                    }
                    this.player.setSourceUrl(videoUrl);
            }
        }
        // For adType 0 the main button gets the play icon through initPlayIcon, and controls are
        // hidden unless DeviceIdHelper.ready allows the HostRefresher callback; other types show
        // the playing layout right away.
        if (this.adType == 0) {
            this.initPlayIcon();
            if (DeviceIdHelper.ready) {
                this.player.setCallback(new HostRefresher(this));
            } else {
                this.hideControls(true);
            }
        } else {
            this.resetLayout();
        }
        this.player.setPlaybackListener(videoControl);

    }

    public final int getCountdown() {
        return this.countdown;
    }

    /**
     * Ignored once the view is destroyed or has no player. A player in state 8 is stopped first,
     * the title is removed for good, and a centered progress bar with an empty text line is laid
     * over the video.
     */
    public final void showLoading() {
        if (this.player != null && !this.destroyed) {
            this.isLoading = true;
            if (this.player.getState() == 8) {
                this.player.stop();
            }

            if (this.titleText != null) {
                this.removeView(this.titleText);
            }

            this.titleText = null;
            this.loadingLayout = new LinearLayout(this.context);
            this.loadingLayout.setOrientation(LinearLayout.VERTICAL);
            this.loadingLayout.setGravity(Gravity.CENTER);
            ProgressBar progressBar = new ProgressBar(this.context);
            LinearLayout.LayoutParams progressParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
            progressBar.setLayoutParams(progressParams);
            this.loadingText = new TextView(this.context);
            this.loadingText.setTextColor(Color.WHITE);
            this.loadingText.setGravity(Gravity.CENTER);
            this.loadingLayout.addView(progressBar);
            this.loadingLayout.addView(this.loadingText);
            FrameLayout.LayoutParams loadingParams = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT);
            this.addView(this.loadingLayout, loadingParams);
        }

    }

    /**
     * Maps the config's volume number to a gain: -1 gives full volume 1.0, 0 gives 0.5 and sets
     * muted, any other value is a percentage, so 40 gives 0.4. The muted flag is only ever set
     * here, never cleared.
     */
    public final void setVolumeLevel(int num) {
        if (num == -1) {
            this.volume = 1.0F;
        } else if (num == 0) {
            this.volume = 0.5F;
            this.muted = true;
        } else {
            this.volume = num / 100.0F;
        }

    }

    /**
     * Runs its body only when the player reports a video size different from the last one seen, so
     * repeated calls with the same size do nothing. Any exception is printed and swallowed.
     */
    public final void updateLayout() {
        try {
            int height = this.player.getVideoHeight();
            int width = this.player.getVideoWidth();
            if (height != this.lastHeight || width != lastWidth) {
                lastHeight = height;
                lastWidth = width;
                isChangeSize = true;
                // The video is resized to this view's current size before the buttons are
                // positioned, because the button math reads the video view's resulting layout
                // params.
                this.player.resizeVideo(this.getWidth(), this.getHeight());
                // A full-screen button is placed when fullMode is 1 or a full-screen corner is
                // configured.
                if (this.adConfig.fullMode == 1 || this.adConfig.fullPosition != -1) {
                    try {
                        // isChangeSize was set just above, so here this condition reduces to
                        // fullButton being null.
                        if (fullButton == null || !isChangeSize) {
                            FrameLayout.LayoutParams videoParams = (FrameLayout.LayoutParams) this.player.getVideoView().getLayoutParams();
                            FrameLayout.LayoutParams buttonParams = new FrameLayout.LayoutParams(this.buttonSize, this.buttonSize);

                            // When the view is taller than the video, the picture is letterboxed
                            // vertically and the button drops to the video's top edge: view 1000
                            // px, video 600 px gives topMargin 200. Otherwise the horizontal bar
                            // width is used, on the left for corners 0 and 2 and on the right for
                            // 1 and 3.
                            if (this.getHeight() > videoParams.height) {
                                buttonParams.topMargin = (this.getHeight() - videoParams.height) / 2;
                            } else {
                                // Example: view 1080 px wide, video 800 px wide gives an offset of
                                // 140; a video wider than the view is clamped to 0.
                                int offset = (this.getWidth() - videoParams.width) / 2;
                                if (offset <= 0) {
                                    offset = 0;
                                }

                                if (this.adConfig.fullPosition != 1 && this.adConfig.fullPosition != 3) {
                                    buttonParams.leftMargin = offset;
                                } else {
                                    buttonParams.rightMargin = offset;
                                }
                            }

                            // Both side margins get the gap, but only the side the gravity anchors
                            // to shows it.
                            buttonParams.rightMargin += this.spacing;
                            buttonParams.leftMargin += this.spacing;
                            // Corners: 0 top-left, 1 top-right, 2 bottom-left, any other value
                            // bottom-right. The top-right position moves one button width further
                            // left when isRightAligned reports true.
                            switch (adConfig.fullPosition) {
                                case 0:
                                    buttonParams.topMargin += this.edgeMargin;
                                    break;
                                case 1:
                                    buttonParams.gravity = Gravity.END;
                                    buttonParams.topMargin += this.edgeMargin;
                                    if (adConfig.isRightAligned())
                                        buttonParams.rightMargin += this.buttonSize;
                                    break;
                                case 2:
                                    // Bottom corners add computeTopOffset to the letterbox margin,
                                    // so the button sits edgeMargin above the video's bottom edge.
                                    buttonParams.topMargin += this.computeTopOffset(videoParams);
                                    break;
                                default:
                                    buttonParams.topMargin += this.computeTopOffset(videoParams);
                                    buttonParams.gravity = Gravity.END;
                            }

                            // A new button gets the full-screen icon and a BannerClickListener; an
                            // existing one only gets its new params.
                            if (fullButton == null) {
                                this.fullButton = this.addControlButton(buttonParams, new BannerClickListener(this), "quabevik_defined_full.png", "quabevik_full.png", "full");
                            } else {
                                this.fullButton.setLayoutParams(buttonParams);
                            }
                        }
                    } catch (Exception e1) {
                        e1.printStackTrace();
                    }
                }
                // soundPosition
                if (this.adConfig.soundPosition != -1) {
                    // The sound button is laid out by the shared helper, which also applies the
                    // current mute state.
                    this.layoutSoundButton();
                }

                // playPosition
                if (this.adConfig.playPosition != -1) {
                    try {
                        // As for the full-screen button, the play button is laid out only while it
                        // does not yet exist.
                        if (playButton == null || !isChangeSize) {
                            FrameLayout.LayoutParams videoParams = (FrameLayout.LayoutParams) this.player.getVideoView().getLayoutParams();
                            FrameLayout.LayoutParams buttonParams = new FrameLayout.LayoutParams(this.buttonSize, this.buttonSize);

                            if (this.getHeight() > videoParams.height) {
                                buttonParams.topMargin = (this.getHeight() - videoParams.height) / 2;
                            } else {
                                int offset = (this.getWidth() - videoParams.width) / 2;
                                if (offset < 0) {
                                    offset = 0;
                                }

                                if (this.adConfig.playPosition != 1 && this.adConfig.playPosition != 3) {
                                    buttonParams.leftMargin = offset;
                                } else {
                                    buttonParams.rightMargin = offset;
                                }
                            }

                            buttonParams.leftMargin += this.spacing;
                            buttonParams.rightMargin += this.spacing;
                            // The play button sits furthest from its corner: it moves one
                            // buttonSize plus spacing inward for the full-screen button and again
                            // for the sound button when they share its corner. With 90 px buttons
                            // and 24 px spacing, sharing with both adds 228 px.
                            switch (adConfig.playPosition) {
                                case 0:
                                    buttonParams.topMargin += this.edgeMargin;
                                    if (adConfig.playPosition == adConfig.fullPosition)
                                        buttonParams.leftMargin += this.buttonSize + this.spacing;
                                    if (adConfig.playPosition == adConfig.soundPosition)
                                        buttonParams.leftMargin += this.buttonSize + this.spacing;
                                    break;
                                case 1:
                                    buttonParams.gravity = Gravity.END;
                                    buttonParams.topMargin += this.edgeMargin;
                                    if (adConfig.playPosition == adConfig.fullPosition)
                                        buttonParams.rightMargin += this.buttonSize + this.spacing;
                                    if (adConfig.playPosition == adConfig.soundPosition)
                                        buttonParams.rightMargin += this.buttonSize + this.spacing;
                                    // In the top-right corner isRightAligned adds one more slot,
                                    // matching the shift given to the other buttons there.
                                    if (adConfig.isRightAligned())
                                        buttonParams.rightMargin += this.buttonSize + this.spacing;
                                    break;
                                case 2:
                                    if (adConfig.playPosition == adConfig.fullPosition)
                                        buttonParams.leftMargin += this.buttonSize + this.spacing;
                                    if (adConfig.playPosition == adConfig.soundPosition)
                                        buttonParams.leftMargin += this.buttonSize + this.spacing;
                                    buttonParams.topMargin += this.computeTopOffset(videoParams);
                                    break;
                                case 3:
                                    buttonParams.topMargin += this.computeTopOffset(videoParams);
                                    buttonParams.gravity = Gravity.END;
                                    if (adConfig.playPosition == adConfig.fullPosition)
                                        buttonParams.rightMargin += this.buttonSize + this.spacing;
                                    if (adConfig.playPosition == adConfig.soundPosition)
                                        buttonParams.rightMargin += this.buttonSize + this.spacing;
                            }

                            if (playButton == null) {
                                this.playButton = this.addControlButton(buttonParams, new PlayButtonClickListener(this), "quabevik_defined_play.png", "quabevik_play.png", "play");
                            } else {
                                this.playButton.setLayoutParams(buttonParams);
                            }
                            // The play/pause icon is chosen from the player's paused flag right
                            // after placement.
                            this.updatePlayButton(this.player.paused);
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }

                // In show mode 1 with no banner yet, a LayoutTask is posted half a second later on
                // a new Handler.
                if (this.adView == null && this.showMode == 1)
                    new Handler().postDelayed(new LayoutTask(this), 500L);
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Adds the image button to this frame first, then attaches the listener and loads its icon;
     * setButtonIcon also makes it visible.
     */
    public final RemoteImageView addControlButton(FrameLayout.LayoutParams params, OnClickListener listener, String definedImage, String defaultImage, String tag) {
        RemoteImageView imageButton = new RemoteImageView(this.context);
        this.addView(imageButton, params);
        imageButton.setOnClickListener(listener);
        this.setButtonIcon(imageButton, definedImage, defaultImage, tag);
        return imageButton;
    }

    /**
     * Positions the sound button with the same letterbox and corner rules as the other controls.
     * It moves one slot inward only for the full-screen button, so it sits between that button and
     * the play button. Exceptions are printed and swallowed.
     */
    public final void layoutSoundButton() {
        try {
            // Besides first creation, this runs from muteAudio and unmuteAudio; once isChangeSize
            // is true an existing button keeps its place.
            if (soundButton == null || !isChangeSize) {
                FrameLayout.LayoutParams videoParams = (FrameLayout.LayoutParams) this.player.getVideoView().getLayoutParams();
                FrameLayout.LayoutParams buttonParams = new FrameLayout.LayoutParams(this.buttonSize, this.buttonSize);

                if (this.getHeight() > videoParams.height) {
                    buttonParams.topMargin = (this.getHeight() - videoParams.height) / 2;
                } else {
                    int offset = (this.getWidth() - videoParams.width) / 2;
                    if (offset < 0) {
                        offset = 0;
                    }

                    if (this.adConfig.soundPosition != 1 && this.adConfig.soundPosition != 3) {
                        buttonParams.leftMargin = offset;
                    } else {
                        buttonParams.rightMargin = offset;
                    }
                }

                buttonParams.leftMargin += this.spacing;
                buttonParams.rightMargin += this.spacing;
                switch (adConfig.soundPosition) {
                    case 0:
                        buttonParams.topMargin += this.edgeMargin;
                        if (adConfig.soundPosition == adConfig.fullPosition)
                            buttonParams.leftMargin += this.buttonSize + this.spacing;
                        break;
                    case 1:
                        buttonParams.gravity = Gravity.END;
                        buttonParams.topMargin += this.edgeMargin;
                        if (adConfig.soundPosition == adConfig.fullPosition)
                            buttonParams.rightMargin += this.buttonSize + this.spacing;
                        if (adConfig.isRightAligned())
                            buttonParams.rightMargin += this.buttonSize + this.spacing;
                        break;
                    case 2:
                        if (adConfig.soundPosition == adConfig.fullPosition)
                            buttonParams.leftMargin += this.buttonSize + this.spacing;
                        buttonParams.topMargin += this.computeTopOffset(videoParams);
                        break;
                    case 3:
                        buttonParams.topMargin += this.computeTopOffset(videoParams);
                        buttonParams.gravity = Gravity.END;
                        if (adConfig.soundPosition == adConfig.fullPosition)
                            buttonParams.rightMargin += this.buttonSize + this.spacing;

                }

                if (soundButton == null) {
                    this.soundButton = this.addControlButton(buttonParams, new ToggleClickListener(this), "quabevik_defined_unmute.png", "quabevik_sound.png", "unmute");
                } else {
                    this.soundButton.setLayoutParams(buttonParams);
                }

                // The player's volume is applied before the icon, so the icon matches the muted
                // flag that muteAudio/unmuteAudio leave behind.
                this.updateVolumeState();
                this.updateSoundButton(this.muted);
            }
        } catch (Exception e1) {
            e1.printStackTrace();
        }
    }

    public final void releaseVideo() {
        if (this.player != null) {
            this.player.release();
        }

    }

    /**
     * Always returns null.
     */
    public final File getCachedFile() {
        return null;
    }

    /**
     * Wraps each player event in a VideoEventHandler created with the context's main looper and
     * sends it one empty message.
     */
    @Override
    public final void onPlayerEvent(VideoPlayer player, int eventType) {
        (new VideoEventHandler(this, this.context.getMainLooper(), eventType, player)).sendEmptyMessage(0);
    }

    /**
     * Null views are ignored; every visibility change done here is also reported to VdsAgent.
     */
    public static void setViewVisibility(View view, int visibility) {
        if (view != null) {
            view.setVisibility(visibility);
            VdsAgent.onSetViewVisibility(view, visibility);
        }

    }

    public void setVisibilityOf(View view, int visibility) {
        setViewVisibility(view, visibility);
    }

    /**
     * Acts only when a play-button corner is configured, controlsMode is 0 or controlsState is 2,
     * and no tap-to-download is pending. hideVideo makes the video INVISIBLE (4) with a
     * transparent background; otherwise the background turns black when backgroundMode is 0. All
     * three controls become INVISIBLE rather than GONE.
     */
    public final void hideControls(boolean hideVideo) {
        if (this.adConfig.playPosition != -1) {
            if (this.adConfig.controlsMode == 0 || this.adConfig.controlsState == 2) {
                if (!this.needsReload) {
                    if (hideVideo) {
                        setViewVisibility(this.player.getVideoView(), 4);
                        if (this.adConfig.backgroundMode == 0) {
                            this.setBackgroundColor(Color.TRANSPARENT);
                        }
                    } else if (this.adConfig.backgroundMode == 0) {
                        this.setBackgroundColor(Color.BLACK);
                    }

                    setViewVisibility(this.playButton, 4);
                    setViewVisibility(this.soundButton, 4);
                    setViewVisibility(this.fullButton, 4);
                }

            }
        }
    }

    /**
     * Pauses the player and switches the play button to its play icon.
     */
    @Override
    public final void onCancel() {
        if (this.player != null) {
            this.player.pause();
            this.updatePlayButton(true);
        }

    }

    /**
     * Always reports false.
     */
    @Override
    public final boolean isValid() {
        return false;
    }

    /**
     * Reapplies the muted flag to the player; any exception is ignored.
     */
    public final void updateVolumeState() {
        try {
            if (this.muted) {
                this.muteAudio();
            } else {
                this.unmuteAudio();
            }
        } catch (Exception e) {

        }

    }

    public final int getAdType() {
        return this.adType;
    }

    /**
     * Hands release to the player's releaseIfWorker when a player exists.
     */
    @Override
    public final void onRelease() {
        if (this.player != null) {
            this.player.releaseIfWorker();
        }

    }

    @Override
    @Instrumented
    public final void onClick(View view) {
        // Click tracking and VdsAgent are notified before any handling, for every view that
        // reaches here.
        ClickTracker.trackClick(view);
        VdsAgent.onClick(this, view);

        if (view == this.mainButton) {
            // In load mode 4 the first tap starts the download into the ad's cache directory and
            // hides the button; playback waits for the download.
            if (this.needsReload) {
                AppUtil.downloadFile(adConfig.url, cacheDir, adConfig.fileName, this.downloadHandler);
                setViewVisibility(this.mainButton, View.GONE);
                return;
            }

            paused = false;
            // 3: playback finished, 0: paused by tapping the inline video
            if (this.playState == 3) {
                // After playback finished, the tap replays from the start and clears suspended.
                replayVideo(true);
                this.playState = 1;
                return;
            }

            // After an inline pause the tap restarts from the start, first clamping a negative
            // countdown to 0.
            if (this.playState == 0) {
                if (countdown < 0)
                    countdown = 0;
                this.player.playFromStart();
                this.playState = 1;
                return;
            }

            // Any other state shows the playing layout, hides the button and plays from the start.
            resetLayout();
            this.playState = 1;
            this.mainButton.setVisibility(View.GONE);
            this.replayVideo(true);
            return;
        }

        // Taps on the video surface either pause it inline or are forwarded to the listener given
        // to setOnClickListener, with this view as the source.
        if (view == this.player.getVideoView()) {
            try {
                if (this.isInline) {
                    if (this.player != null) {
                        this.player.pause();
                    }
                }

                if (this.isInline) {
                    // After an inline pause the main button shows the play icon and playState
                    // becomes 0, so the next main-button tap restarts playback.
                    if (this.player.paused) {
                        try {
                            this.mainButton.loadAssetImage("mediaplayer_play.png");
                            mainButton.setVisibility(View.VISIBLE);
                            this.playState = 0;
                            return;
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        return;
                    }
                } else if (this.userClickListener != null) {
                    this.userClickListener.onClick(this);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }

            return;
        }

        // Banner taps are forwarded only when a listener exists and the banner's config allows
        // clicks.
        if ((view == this.adView && this.adListener != null && this.adView.config.isClickable())) {
            this.adListener.onViewAction(view);
        }

    }

    /**
     * Sets the player's source and, unless the view is destroyed, starts it from the beginning.
     */
    public final void setSourceUrl(String url) {
        this.player.setSourceUrl(url);
        if (this.player != null && !this.destroyed) {
            this.player.playFromStart();
        }

    }

    /**
     * Recomputes the main button's size from the layout spec each time the view is attached. When
     * prepareRelayout ran, a DelayedStopRunnable is posted 10 ms later and the flag is cleared so
     * this happens once.
     */
    @Override
    public final void onAttachedToWindow() {
        super.onAttachedToWindow();
        QuabevikLogger.logError("onAttachedToWindow", "" + System.currentTimeMillis());
        FrameLayout.LayoutParams buttonParams = (FrameLayout.LayoutParams) this.mainButton.getLayoutParams();
        int size = AppUtil.dipToPx(this.context, 50.0F);
        AdLayoutSpec layoutSpec = this.adConfig.layoutSpec;
        if (layoutSpec != null) {
            if (layoutSpec.width > 0) {
                buttonParams.height = AppUtil.dipToPx(this.getContext(), layoutSpec.width);
            } else {
                buttonParams.width = size;
            }

            if (layoutSpec.height > 0) {
                size = AppUtil.dipToPx(this.getContext(), layoutSpec.height);
            }
        } else {
            buttonParams.width = size;
        }

        // The height always ends as the spec's positive height in pixels or 50dp.
        buttonParams.height = size;
        this.mainButton.setLayoutParams(buttonParams);
        if (this.needsRelayout) {
            this.postDelayed(new DelayedStopRunnable(this), 10L);
            this.needsRelayout = false;
        }

    }

    public final void initPlayIcon() {
        try {
            if (this.adConfig.playPosition != -1) {
                this.setButtonIcon(this.mainButton, "quabevik_defined_play.png", "quabevik_play.png", "play");
            }
        } catch (Exception e) {

        }

    }

    /**
     * Pauses and resumes playback with window focus, once a media player exists and updateLayout
     * has seen a video size. On losing focus it records whether video was playing (playing or
     * state 2) and stops the player unless it is in state 2. Exceptions are swallowed.
     */
    @Override
    public final void onWindowFocusChanged(boolean hasWindowFocus) {
        super.onWindowFocusChanged(hasWindowFocus);

        int state;
        try {
            QuabevikLogger.logError("onWindowFocusChanged", this.player.getMediaPlayer() + "   isChangeSize = " + this.isChangeSize);
            boolean isPlaying = false;
            if (this.player.getMediaPlayer() != null && this.isChangeSize) {
                if (!hasWindowFocus) {
                    state = this.player.getState();
                    isPlaying = this.player.isPlaying() || 2 == state;

                    this.wasPlaying = isPlaying;
                    QuabevikLogger.logError("onWindowFocusChanged   isPlaying", this.player.getState() + "  ");
                    if (state != 2) {
                        this.player.stop();
                    }
                } else if (hasWindowFocus) {
                    String message;
                    // A video that was playing restarts directly from state 3 when the keyguard is
                    // not restricting input, and is otherwise re-prepared. A video that was not
                    // playing, or that was suspended, is re-prepared from state 4 or else replayed
                    // from the start without clearing suspended, and is marked paused.
                    if (this.wasPlaying && !this.suspended) {
                        if (this.player.getState() == 3 && !this.keyguardManager.inKeyguardRestrictedInputMode()) {
                            this.player.start2();
                        } else {
                            this.player.prepareIfReady();
                        }

                        this.paused = false;
                        message = "  start";
                    } else {
                        if (this.player.getState() == 4) {
                            this.player.prepareIfReady();
                        } else {
                            this.replayVideo(false);
                        }

                        this.paused = true;
                        message = "  pause";
                    }

                    QuabevikLogger.logError("onWindowFocusChanged   hasWindowFocus", message);
                }
            } else if (this.wasPlaying) {
                this.paused = false;
            }

            QuabevikLogger.logError("onWindowFocusChanged   mediaplay", "hasWindowFocus=" + hasWindowFocus);
        } catch (Exception e) {
        }

    }

    /**
     * When the main button is showing, the controls are hidden first; the player is then released
     * before the superclass detaches.
     */
    @Override
    public final void onDetachedFromWindow() {
        if (this.mainButton.getVisibility() == View.VISIBLE)
            this.hideControls(true);
        this.player.release();
        super.onDetachedFromWindow();
    }

    /**
     * Returns the media player's position in milliseconds, or 0 when it cannot be read, for
     * example when there is no media player yet.
     */
    public final int getPosition() {
        int position = 0;

        try {
            MediaPlayer mediaPlayer = this.player.getMediaPlayer();
            position = mediaPlayer.getCurrentPosition();
        } catch (Exception e) {
            e.printStackTrace();
        }

        return position;
    }

    /**
     * Acts only while a media player exists and is playing, so calling it while paused leaves both
     * the muted flag and the volume unchanged. It updates the sound button first, then sets muted
     * and silences both channels.
     */
    public final void muteAudio() {
        if (this.player.getMediaPlayer() != null && this.player.isPlaying()) {
            try {
                this.layoutSoundButton();
                this.updateSoundButton(true);
            } catch (Exception e) {
                e.printStackTrace();
            }

            try {
                this.muted = true;
                this.player.getMediaPlayer().setVolume(0.0F, 0.0F);
            } catch (Exception e) {
                e.printStackTrace();
            }

            QuabevikLogger.logError("muteAudio", String.valueOf(this.muted));
        }
    }

    /**
     * Distance from the video's top to where a bottom-corner button starts: with a 600 px video,
     * 90 px buttons and 15 px edgeMargin it is 495, so the button ends 15 px above the bottom
     * edge.
     */
    public final int computeTopOffset(FrameLayout.LayoutParams videoParams) {
        return Math.min(this.getHeight(), videoParams.height) - this.buttonSize - this.edgeMargin;
    }

    /**
     * Makes the button visible and reloads its image only when its tag differs from the requested
     * one. A bundled "defined" asset is preferred, and the default asset is used when it is
     * missing. The tag is written last so repeat calls skip the reload.
     */
    public final void setButtonIcon(RemoteImageView button, String definedImage, String defaultImage, String tag) {
        if (button != null) {
            button.setVisibility(View.VISIBLE);
            if (!tag.equals(button.getTag())) {
                if (AppUtil.assetExists(this.context, definedImage)) {
                    button.loadAssetImage(definedImage);
                } else {
                    button.loadAssetImage(defaultImage);
                }
            }

            button.setTag(tag);
        }

    }

    /**
     * Shows the layout for active playback: black background when backgroundMode is 0 and, with a
     * play corner configured, a visible video, hidden main button, pause icon, visible full-screen
     * button and a sound icon matching the muted flag.
     */
    public final void resetLayout() {
        if (this.adConfig.backgroundMode == 0) {
            this.setBackgroundColor(Color.BLACK);
        }

        if (this.adConfig.playPosition != -1) {
            try {
                this.player.show(View.VISIBLE);
                this.mainButton.setVisibility(View.GONE);
                this.updatePlayButton(false);
                setViewVisibility(this.fullButton, 0);
                this.updateSoundButton(this.muted);
            } catch (Exception e) {
                e.printStackTrace();
            }

        }
    }

    /**
     * true selects the play icon and false the pause icon. Both apply only while the video view is
     * visible and the main button is absent or hidden; otherwise the play button is removed and
     * the other controls hidden. Exceptions are swallowed.
     */
    public final void updatePlayButton(boolean isPlaying) {
        if (this.adConfig.playPosition != -1) {
            try {
                if (this.adConfig.playPosition != -1 && this.player != null && this.player.getVideoView().getVisibility() == View.VISIBLE && (this.mainButton == null || this.mainButton.getVisibility() != View.VISIBLE)) {
                    if (isPlaying) {
                        this.setButtonIcon(this.playButton, "quabevik_defined_play.png", "quabevik_play.png", "play");
                        if (this.playButton != null) {
                            // The tag is overwritten after setButtonIcon, so it never equals
                            // "play" or "pause" and the next call reloads the image.
                            this.playButton.setTag("isplay");
                        }
                    } else {
                        this.setButtonIcon(this.playButton, "quabevik_defined_pause.png", "quabevik_pause.png", "pause");
                        if (this.playButton != null) {
                            this.playButton.setTag("isPause");
                        }
                    }

                    return;
                }
                setViewVisibility(this.playButton, View.GONE);
                this.hideControls(true);
            } catch (Exception e) {
            }
        }
    }

    /**
     * Once wasPlaying becomes true it stays true here, and each call then sends message 2 to
     * uiHandler. Exceptions are ignored.
     */
    public final void updateWindowPlayState() {
        try {
            if (this.player != null && !this.wasPlaying) {
                this.wasPlaying = this.player.isPlaying();
            }

            if (this.wasPlaying) {
                this.uiHandler.sendEmptyMessage(2);
            }
        } catch (Exception e) {

        }

    }

    /**
     * Returns the player's isPaused() result, or false without a player.
     */
    public final boolean isVideoPrepared() {
        return this.player != null ? this.player.isPaused() : false;
    }

    /**
     * Hides the sound button when no sound corner is configured. A muted video shows the "unmute"
     * icon and a sounding one the "mute" icon.
     */
    public final void updateSoundButton(boolean isMuted) {
        if (this.adConfig.soundPosition == -1) {
            setViewVisibility(this.soundButton, View.GONE);
        } else if (isMuted) {
            this.setButtonIcon(this.soundButton, "quabevik_defined_unmute.png", "quabevik_sound.png", "unmute");
        } else {
            this.setButtonIcon(this.soundButton, "quabevik_defined_mute.png", "quabevik_mute.png", "mute");
        }
    }

    /**
     * Applies the stored volume to both channels; this throws when no media player exists, which
     * setVolume catches.
     */
    public final void updateVolume() {
        MediaPlayer mediaPlayer = this.player.getMediaPlayer();
        mediaPlayer.setVolume(this.volume, this.volume);
    }

    /**
     * Like muteAudio, acts only while a media player exists and is playing, then restores the
     * stored volume on both channels.
     */
    public final void unmuteAudio() {
        if (this.player.getMediaPlayer() != null && this.player.isPlaying()) {
            try {
                this.layoutSoundButton();
                this.updateSoundButton(false);
            } catch (Exception e) {
                e.printStackTrace();
            }

            try {
                this.muted = false;
                this.player.getMediaPlayer().setVolume(this.volume, this.volume);
            } catch (Exception e) {
                e.printStackTrace();
            }

            QuabevikLogger.logError("unmuteAudio", String.valueOf(this.muted));
        }

    }

    /**
     * Stores the listener instead of registering it on this frame; onClick forwards taps on the
     * video surface to it.
     */
    @Override
    public final void setOnClickListener(OnClickListener listener) {
        this.userClickListener = listener;
    }

    /**
     * replayMode 0 shows the play icon on a transparent background; any other mode shows the
     * replay icon on black, both only when backgroundMode is 0. The main button is hidden only
     * when replayMode is not 1 and no play corner is set. Video stays visible, and playState 3 is
     * set even if an exception occurs.
     */
    public final void onPlayComplete(int what) {
        try {
            if (this.adConfig.replayMode == 0) {
                this.setButtonIcon(this.mainButton, "quabevik_defined_play.png", "quabevik_play.png", "play");
                if (this.adConfig.backgroundMode == 0) {
                    this.setBackgroundColor(Color.TRANSPARENT);
                }
            } else {
                this.setButtonIcon(this.mainButton, "quabevik_defined_replay.png", "mediaplayer_replay.png", "replay");
                if (this.adConfig.backgroundMode == 0) {
                    this.setBackgroundColor(Color.BLACK);
                }
            }
            this.mainButton.setVisibility(this.adConfig.replayMode != 1 && this.adConfig.playPosition == -1 ? View.GONE : View.VISIBLE);
            this.hideControls(false);
        } catch (Exception e) {
            e.printStackTrace();
        }
        this.playState = 3;
    }

    /**
     * Passing false keeps suspended, as the focus handler does; a click passes true.
     */
    public final void replayVideo(boolean resetSuspended) {
        if (resetSuspended) {
            this.suspended = false;
        }

        if (this.player != null) {
            if (countdown < 0)
                countdown = 0;
            this.setVisibility(VISIBLE);
            VdsAgent.onSetViewVisibility(this, VISIBLE);

            // Type 1 is kept and every other type becomes 2, so after the first replay the adType
            // 0 path is not taken again.
            this.adType = this.adType == 1 ? 1 : 2;
            this.resetLayout();
            this.player.playFromStart();
        }

    }

    /**
     * Restores the configured countdown only when it has gone negative, and marks the view so the
     * next attach posts a DelayedStopRunnable.
     */
    public final void prepareRelayout() {
        if (this.countdown < 0) {
            this.countdown = this.adConfig.countdown;
        }
        this.needsRelayout = true;
        this.paused = false;
    }

    /**
     * Clears suspended and shows the playing layout. It then starts the existing media player, or
     * lets the player resume when it has none yet.
     */
    public final void resumeVideo() {
        this.suspended = false;
        if (this.player != null) {
            resetLayout();
            if (this.player.getMediaPlayer() != null) {
                this.player.start2();
            } else {
                this.player.resumeIfReady();
            }

            Log.e("resumeVideo", "resumeVideo");
            this.setVisibility(VISIBLE);
            VdsAgent.onSetViewVisibility(this, VISIBLE);
        }

    }

    /**
     * Level 0 only mutes. Any other level goes through setVolumeLevel, so 40 gives 0.4 and -1
     * gives 1.0, then unmutes and applies the volume. Exceptions, such as a missing media player,
     * are ignored.
     */
    public final void setVolume(int level) {
        try {
            if (level == 0) {
                this.muteAudio();
            } else {
                this.setVolumeLevel(level);
                this.unmuteAudio();
                this.updateVolume();
            }
        } catch (Exception e) {
        }

    }

    /**
     * Sends each URL only once per view. The single URL is added to pendingUrls, handed to
     * TrackSender in one call and then cleared, and only after that is it recorded as reported.
     */
    public final void reportUrl(String url) {
        if (!this.reportedUrls.contains(url)) {
            this.pendingUrls.add(url);
            TrackSender.getInstance().addTracks(this.pendingUrls);
            this.pendingUrls.clear();
            this.reportedUrls.add(url);
        }

    }

    // Accessors of the player's handlers and tasks.

    public static VideoPlayer getVideoView(AdVideoView view) { return view.player; }
    public static VideoControl getAdListener(AdVideoView view) { return view.adListener; }
    public static RemoteImageView getMainButton(AdVideoView view) { return view.mainButton; }
    public static AdConfig getAdConfig(AdVideoView view) { return view.adConfig; }
    public static int getAdTypeOf(AdVideoView view) { return view.adType; }
    /**
     * The setters return the value they assign.
     */
    public static int setAdType(AdVideoView view, int adType) { return view.adType = adType; }
    public static int getCountdownValue(AdVideoView view) { return view.countdown; }
    /**
     * Post-decrement: with countdown 5 it returns 5 and leaves 4 in the field.
     */
    public static int decrementCountdown(AdVideoView view) { return view.countdown--; }
    public static int getInitialVolume(AdVideoView view) { return view.initialVolume; }
    public static LinearLayout getLoadingLayout(AdVideoView view) { return view.loadingLayout; }
    public static TextView getTitleText(AdVideoView view) { return view.titleText; }
    public static Handler getUiHandler(AdVideoView view) { return view.uiHandler; }
    public static ArrayList getReportedUrls(AdVideoView view) { return view.reportedUrls; }
    public static long getStartTime(AdVideoView view) { return view.startTime; }
    public static long setStartTime(AdVideoView view, long time) { return view.startTime = time; }
    public static boolean isLoading(AdVideoView view) { return view.isLoading; }
    public static boolean isMuted(AdVideoView view) { return view.muted; }
    public static boolean setMuted(AdVideoView view, boolean muted) { return view.muted = muted; }
    public static boolean markDestroyed(AdVideoView view, boolean destroyed) { return view.destroyed = destroyed; }
    public static void hideControlsStatic(AdVideoView view, boolean hideVideo) { view.hideControls(hideVideo); }
    public static void setPlayButtonStatic(AdVideoView view, boolean isPlaying) { view.updatePlayButton(isPlaying); }
    public static void setSoundButtonStatic(AdVideoView view, boolean isMuted) { view.updateSoundButton(isMuted); }
    public static void applyVolume(AdVideoView view) { view.updateVolume(); }
    public static void setVideoUrlStatic(AdVideoView view, String url) { view.setSourceUrl(url); }
    public static void setVisibilityOf(AdVideoView view, View target, int visibility) { view.setVisibilityOf(target, visibility); }
    public static void updateLayout(AdVideoView view) { view.updateLayout(); }

    /** Shows the buttons for a playing video: play/pause and sound. */
    public static void refreshLayout(AdVideoView view) {
        // A missing or non-playing player gets the play icon, and a playing one gets the pause
        // icon.
        view.updatePlayButton(view.player == null || !view.player.isPlaying());
        view.updateSoundButton(view.muted);
    }

    /** Shows the main (play) button over the video in the given state (3: playback finished). */
    public static void showPlayOverlay(AdVideoView view, int playState) {
        // playState is set before the icon, so onClick picks the matching action even when there
        // is no main button.
        view.playState = playState;
        if (view.mainButton != null) {
            view.mainButton.loadAssetImage("mediaplayer_play.png");
            setViewVisibility(view.mainButton, View.VISIBLE);
            // Brought to the front so the button is drawn over the video and any other children.
            view.mainButton.bringToFront();
        }
    }

    /**
     * Returns the configured showMode.
     */
    public final int getPlayMode() {
        return this.showMode;
    }

    /**
     * Same as resetLayout.
     */
    public final void showControls() {
        resetLayout();
    }

    /**
     * Same as resumeVideo, which also clears suspended.
     */
    public final void playVideo() {
        resumeVideo();
    }
}
