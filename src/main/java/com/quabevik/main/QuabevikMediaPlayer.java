/*
 * Plays one video inside an Activity whose whole view tree, including a surface, a bottom control
 * bar with play and pause buttons, a seek bar and time labels, a loading spinner and a close
 * button, is built in code during onCreate. onCreate reads the start position, orientation mode
 * and source from the launching Intent, and either uses an already stored file or starts a
 * download that reports to downloadHandler. prepareMedia resets and loads the MediaPlayer, and
 * onPrepared starts playback at playPosition, records duration and seekMax for the
 * position-to-progress maths, and starts the progress and auto-hide tasks on uiHandler. Play,
 * pause, seek, completion and lifecycle callbacks share the flags isPlaying, paused and completed
 * and the field playPosition, while the static methods expose those fields and operations to other
 * classes. onPause stores a position in SharedPreferences under a key built from the URL hash.
 */
package com.quabevik.main;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.StateListDrawable;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.provider.Settings;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import com.growingio.android.sdk.autoburry.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;

import app.download.AdFileStore;
import app.download.QuabevikLogger;
import app.download.AppUtil;
import app.ui.ViewUtils;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.text.SimpleDateFormat;
import java.util.TimeZone;

import tracking.ClickTracker;

import app.ads.MediaPlayerHandler;
import ads.ScreenOffReceiver;
import app.ads.FinishOnClickListener;
import app.ads.MediaControlHandler;
import app.ads.ProgressUpdateTask;
import app.ads.ControlHideTask;
import ads.PlaybackListener;
import app.ads.PlayerSurfaceCallback;

public class QuabevikMediaPlayer extends Activity implements MediaPlayer.OnCompletionListener, MediaPlayer.OnPreparedListener, View.OnClickListener, View.OnTouchListener, SeekBar.OnSeekBarChangeListener {
    /**
     * Opened at the end of onCreate; onPause writes one integer per video under "playPositon"
     * followed by the URL hash.
     */
    public SharedPreferences preferences;
    /**
     * When above zero, and useCurrentDuration is false, onPause stores this value instead of the
     * live player position.
     */
    public int savedPosition;
    /**
     * When true, onPause stores the full media duration rather than any position; only
     * enableCurrentDuration sets it.
     */
    public boolean useCurrentDuration;
    public String videoUrl = null;
    public SurfaceView surfaceView = null;
    public SurfaceHolder surfaceHolder = null;
    /**
     * Created lazily by prepareMedia and released and nulled in onDestroy, so every use outside
     * those paths checks for null or sits in a try block.
     */
    public MediaPlayer mediaPlayer = null;
    public SeekBar seekBar = null;
    public Button playButton = null;
    public Button pauseButton = null;
    public TextView loadingText = null;
    public TextView currentTimeText = null;
    public TextView durationText = null;
    public TextView separatorText = null;
    public RelativeLayout controlBar = null;
    public RelativeLayout videoContainer = null;
    public RelativeLayout.LayoutParams videoContainerParams = null;
    public LinearLayout loadingLayout = null;
    /**
     * Set on resume from the play button and cleared on pause or completion; pauseAndShowControls
     * relies on it rather than asking the player.
     */
    public boolean isPlaying = false;
    /**
     * Set only by an explicit user pause; it stops onPrepared from auto-starting and stops
     * onResume from restarting playback.
     */
    public boolean paused = false;
    public boolean controlsVisible = true;
    /**
     * Once set, onTouch swallows seek bar touches and onResume no longer restarts the player.
     */
    public boolean completed = false;
    /**
     * True only while a download was started in onCreate; it decides whether loadingText is
     * created at all.
     */
    public boolean loading = false;
    public boolean unusedFlag = false;
    /**
     * Media length in milliseconds, zero until the first onPrepared; toProgress and toPosition
     * both depend on it.
     */
    public int duration = 0;
    public int seekMax = 0;
    /**
     * Millisecond offset to resume from; seeded from the "currentPosition" extra and refreshed on
     * pause and after a seek.
     */
    public int playPosition = 0;
    public int screenWidth = 0;
    /**
     * Reference width, 1280 or 720, that layout sizes are scaled against as screenWidth * size /
     * designWidth.
     */
    public int designWidth = 0;
    /**
     * Height given to the video container: -1 (fill parent) in locked landscape, otherwise a pixel
     * height.
     */
    public int videoViewHeight = 0;
    public int pendingValue = 0;
    public File localFile = null;
    public Handler downloadHandler;
    /**
     * Registered in onCreate and unregistered in onDestroy.
     */
    public final BroadcastReceiver screenOffReceiver;
    public Handler uiHandler;
    public Runnable progressUpdater;
    public Runnable hideControlsRunnable;

    /**
     * The helper handlers and tasks are built before onCreate and each receives this instance, so
     * they act on this Activity's fields.
     */
    public QuabevikMediaPlayer() {
        this.downloadHandler = new MediaPlayerHandler(this);
        this.screenOffReceiver = new ScreenOffReceiver(this);
        this.uiHandler = new MediaControlHandler(this);
        this.progressUpdater = new ProgressUpdateTask(this);
        this.hideControlsRunnable = new ControlHideTask(this);
    }

    /**
     * Passing null makes prepareMedia fall back to videoUrl.
     */
    public static void reloadPlayer(QuabevikMediaPlayer player) {
        player.prepareMedia((File) null);
    }

    /**
     * Unlike pausePlayback, this leaves isPlaying, paused and the play and pause buttons unchanged
     * and only pauses, shows the bar and saves the position.
     */
    public static void pauseAndShowControls(QuabevikMediaPlayer player) {
        if (player.mediaPlayer != null && player.isPlaying) {
            player.mediaPlayer.pause();
            View barView = player.controlBar;
            barView.setVisibility(View.VISIBLE);
            VdsAgent.onSetViewVisibility(barView, View.VISIBLE);
            player.playPosition = player.mediaPlayer.getCurrentPosition();
            player.stopProgressUpdates();
        }
    }

    public static int progressFor(QuabevikMediaPlayer player, int progress) {
        return player.toProgress(progress);
    }

    /**
     * A non-null file takes precedence over videoUrl inside prepareMedia.
     */
    public static void prepareFrom(QuabevikMediaPlayer player, File file) {
        player.prepareMedia(file);
    }

    /**
     * Converts a position in milliseconds to seek bar units. With seekMax 100 and duration 200000
     * ms, 50000 ms gives 25. It returns 0 until onPrepared has stored a duration. The product
     * seekMax*position is int arithmetic.
     */
    public final int toProgress(int position) {
        if (this.duration == 0) {
            return 0;
        }
        return (this.seekMax * position) / this.duration;
    }

    /**
     * Ignores its argument: savedPosition becomes 0, so onPause falls back to the live position.
     */
    public static int clearSavedPosition(QuabevikMediaPlayer player, int value) {
        player.savedPosition = 0;
        return 0;
    }

    /**
     * Ignores its argument and always turns the flag on, after which onPause saves the full
     * duration.
     */
    public static boolean enableCurrentDuration(QuabevikMediaPlayer player, boolean value) {
        player.useCurrentDuration = true;
        return true;
    }

    public static SeekBar getSeekBar(QuabevikMediaPlayer player) {
        return player.seekBar;
    }

    public static void togglePause(QuabevikMediaPlayer player) {
        player.pausePlayback();
    }

    public static MediaPlayer getMediaPlayer(QuabevikMediaPlayer player) {
        return player.mediaPlayer;
    }

    public static int getPlayPosition(QuabevikMediaPlayer player) {
        return player.playPosition;
    }

    public static TextView getCurrentTimeText(QuabevikMediaPlayer player) {
        return player.currentTimeText;
    }

    public static int getDuration(QuabevikMediaPlayer player) {
        return player.duration;
    }

    public static TextView getDurationText(QuabevikMediaPlayer player) {
        return player.durationText;
    }

    public static File getLocalFile(QuabevikMediaPlayer player) {
        return null;
    }

    /**
     * Changes only the flag; the control bar's visibility is not touched.
     */
    public static boolean setControlsVisible(QuabevikMediaPlayer player, boolean visible) {
        player.controlsVisible = visible;
        return visible;
    }

    public static boolean isPlaying(QuabevikMediaPlayer player) {
        return player.isPlaying;
    }

    public static RelativeLayout getControlBar(QuabevikMediaPlayer player) {
        return player.controlBar;
    }

    public static Runnable getHideControlsRunnable(QuabevikMediaPlayer player) {
        return player.hideControlsRunnable;
    }

    public static Handler getUiHandler(QuabevikMediaPlayer player) {
        return player.uiHandler;
    }

    public static PlaybackListener getUnusedHelper(QuabevikMediaPlayer player) {
        return null;
    }

    /**
     * Ignores its argument and always sets isPlaying to true.
     */
    public static boolean markPlaying(QuabevikMediaPlayer player, boolean value) {
        player.isPlaying = true;
        return true;
    }

    public static Runnable getProgressUpdater(QuabevikMediaPlayer player) {
        return player.progressUpdater;
    }

    public static int getPendingValue(QuabevikMediaPlayer player) {
        return player.pendingValue;
    }

    public static int setPendingValue(QuabevikMediaPlayer player, int value) {
        player.pendingValue = value;
        return value;
    }

    public static int setPlayPosition(QuabevikMediaPlayer player, int value) {
        player.playPosition = value;
        return value;
    }

    public static TextView getLoadingText(QuabevikMediaPlayer player) {
        return player.loadingText;
    }

    /**
     * Ignores its argument and always clears loading.
     */
    public static boolean clearLoading(QuabevikMediaPlayer player, boolean value) {
        player.loading = false;
        return false;
    }

    /**
     * Inverse of toProgress: with duration 200000 ms and seekMax 100, progress 25 gives 50000 ms.
     * It returns 0 until onPrepared has set seekMax, and duration*progress is computed in int.
     */
    public final int toPosition(int progress) {
        return this.seekMax == 0 ? 0 : (this.duration * progress) / this.seekMax;
    }

    public static String formatTimeFor(QuabevikMediaPlayer player, long milliseconds, String pattern) {
        return formatTime(milliseconds, pattern);
    }

    /**
     * Runs the progress updater at once and the auto-hide task after 5000 ms; used after resuming
     * from pause and after a seek.
     */
    public final void startProgressUpdates() {
        uiHandler.post(progressUpdater);
        uiHandler.postDelayed(hideControlsRunnable, 5000);
    }

    /**
     * Removes both pending tasks so neither fires while playback is paused or the thumb is being
     * dragged.
     */
    public final void stopProgressUpdates() {
        uiHandler.removeCallbacks(hideControlsRunnable);
        uiHandler.removeCallbacks(progressUpdater);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent motionEvent) {
        ClickTracker.recordTouch(motionEvent);
        return super.dispatchTouchEvent(motionEvent);
    }

    /**
     * Needs playButton and pauseButton already created; if an asset fails to load, the exception
     * is printed and the buttons keep their default backgrounds.
     */
    public final void setupButtonBackgrounds() {
        try {
            Drawable selector = makeButtonSelector(ViewUtils.loadDrawableFromAssets(this, "btn_play_normal.png"), ViewUtils.loadDrawableFromAssets(this, "btn_play_pressed.png"));
            Drawable selector2 = makeButtonSelector(ViewUtils.loadDrawableFromAssets(this, "btn_pause_normal.png"), ViewUtils.loadDrawableFromAssets(this, "btn_pause_pressed.png"));
            playButton.setBackground(selector);
            pauseButton.setBackground(selector2);
        } catch (Exception e) {
            e.printStackTrace();
        } catch (NoSuchFieldError noSuchFieldError) {
            noSuchFieldError.printStackTrace();
        }
    }

    /**
     * The first state set maps to drawable and the second to drawable2. The empty state set
     * matches any state, so it is added last; StateListDrawable picks the first entry that
     * matches, and putting it earlier would hide the other entries.
     */
    public static Drawable makeButtonSelector(Drawable drawable, Drawable drawable2) {
        StateListDrawable selector = new StateListDrawable();
        selector.addState(new int[]{16842908}, drawable);
        selector.addState(new int[]{16842919}, drawable2);
        selector.addState(new int[0], drawable);
        return selector;
    }

    /**
     * Adds a 30 dp square image that fades in over one second, in the top right corner with 10 px
     * margins; its click listener receives this Activity. Any failure, such as a missing asset, is
     * swallowed and no button is shown.
     */
    public final void addCloseButton(RelativeLayout parent) {
        try {
            int dipToPx = AppUtil.dipToPx(this, 30.0f);
            RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(dipToPx, dipToPx);
            Animation alphaAnimation = new AlphaAnimation(0.0f, 1.0f);
            alphaAnimation.setDuration(1000);
            ImageView closeView = new ImageView(this);
            closeView.setAnimation(alphaAnimation);
            closeView.setOnClickListener(new FinishOnClickListener(this));
            InputStream closeStream = getAssets().open("close_black.png");
            closeView.setImageBitmap(BitmapFactory.decodeStream(closeStream));
            closeStream.close();
            params.topMargin = 10;
            params.rightMargin = 10;
            params.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
            parent.addView(closeView, params);
        } catch (Exception ignored) {
        }
    }

    /**
     * The millisecond count is treated as an instant and formatted in GMT+0, so it reads as
     * elapsed time: 125000 with "mm:ss" gives "02:05". With "mm:ss" the hours are dropped, so
     * 3725000 also shows "02:05". An invalid pattern yields null.
     */
    public static String formatTime(long milliseconds, String pattern) {
        String result = null;
        try {
            SimpleDateFormat dateFormat = new SimpleDateFormat(pattern);
            dateFormat.setTimeZone(TimeZone.getTimeZone("GMT+0"));
            result = dateFormat.format(milliseconds);
            return result;
        } catch (Exception exception) {
            exception.printStackTrace();
            return result;
        }
    }

    /**
     * Does nothing when there is neither a URL nor a file. reset puts a reused player back into
     * the idle state so a new data source can be set, and the listeners and display are then
     * attached again.
     */
    public final void prepareMedia(File file) {
        if (this.videoUrl != null || file != null) {
            if (mediaPlayer == null) {
                mediaPlayer = new MediaPlayer();
            }

            mediaPlayer.reset();
            mediaPlayer.setOnCompletionListener(this);
            mediaPlayer.setOnPreparedListener(this);
            mediaPlayer.setDisplay(surfaceHolder);

            if (file != null) {
                setFileSource(file);
            } else {
                String url = videoUrl;
                try {
                    if (url.startsWith("http://")) {
                        mediaPlayer.setDataSource(this, Uri.parse(url));
                    } else {
                        setFileSource(new File(url));
                    }
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }

            // prepareAsync returns at once and playback continues in onPrepared. It throws
            // IllegalStateException if no data source was set, and that exception is printed here.
            try {
                mediaPlayer.prepareAsync();
            } catch (IllegalStateException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Keeps the video's aspect ratio. When orientation is 1, a 1280x720 video on a 1080 px wide
     * screen gets height 720*1080/1280 = 607. Otherwise the height fills the screen, so a 1080 px
     * tall screen with a 1920x1080 video gets width 1920. A zero video size or a null player ends
     * in the catch block.
     */
    public final void adjustVideoSize() {
        try {
            DisplayMetrics metrics = new DisplayMetrics();
            getWindowManager().getDefaultDisplay().getMetrics(metrics);
            RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) videoContainer.getLayoutParams();
            int videoWidth = mediaPlayer.getVideoWidth();
            int videoHeight = mediaPlayer.getVideoHeight();
            int screenWidth = metrics.widthPixels;
            int screenHeight = metrics.heightPixels;
            if (getResources().getConfiguration().orientation == 1) {
                layoutParams.width = screenWidth;
                layoutParams.height = (videoHeight * screenWidth) / videoWidth;
            } else {
                layoutParams.width = (screenHeight * videoWidth) / videoHeight;
                layoutParams.height = screenHeight;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    @Instrumented
    public void onClick(View view) {
        ClickTracker.recordClick(view);
        VdsAgent.onClick(this, view);
        // Ids were assigned in onCreate: 1 is the play button, 2 the pause button and 5 the
        // surface view.
        switch (view.getId()) {
            case 1:
                // With no player yet, preparation starts and onPrepared begins playback; a paused
                // player is resumed at the saved position instead.
                if (this.mediaPlayer == null) {
                    prepareMedia((File) null);
                } else if (this.mediaPlayer != null && this.paused) {
                    this.isPlaying = true;
                    this.paused = false;
                    if (this.playPosition > 0) {
                        this.mediaPlayer.seekTo(this.playPosition);
                    }
                    this.mediaPlayer.start();
                    startProgressUpdates();
                    View playView = this.playButton;
                    playView.setVisibility(View.GONE);
                    VdsAgent.onSetViewVisibility(playView, View.GONE);
                    View pauseView = this.pauseButton;
                    pauseView.setVisibility(View.VISIBLE);
                    VdsAgent.onSetViewVisibility(pauseView, View.VISIBLE);
                }
                break;
            case 2:
                pausePlayback();
                break;
            case 5:
                // Any pending auto-hide is cancelled first. Hiding returns at once, while showing
                // re-arms the five-second auto-hide.
                this.uiHandler.removeCallbacks(this.hideControlsRunnable);
                if (this.controlsVisible) {
                    View barView = this.controlBar;
                    barView.setVisibility(View.GONE);
                    VdsAgent.onSetViewVisibility(barView, View.GONE);
                    this.controlsVisible = false;
                    return;
                }
                View barView = this.controlBar;
                barView.setVisibility(View.VISIBLE);
                VdsAgent.onSetViewVisibility(barView, View.VISIBLE);
                this.controlsVisible = true;
                this.uiHandler.postDelayed(this.hideControlsRunnable, 5000);
                break;
            default:
                break;
        }
    }

    @Override
    public void onCompletion(MediaPlayer mediaPlayer) {
        try {
            this.completed = true;
            this.isPlaying = false;
            this.seekBar.setProgress(toProgress(this.duration));
            this.currentTimeText.setText(formatTime((long) this.duration, "mm:ss"));
            View playView = this.playButton;
            playView.setVisibility(View.VISIBLE);
            VdsAgent.onSetViewVisibility(playView, View.VISIBLE);
            View pauseView = this.pauseButton;
            pauseView.setVisibility(View.GONE);
            VdsAgent.onSetViewVisibility(pauseView, View.GONE);
            View barView = this.controlBar;
            barView.setVisibility(View.VISIBLE);
            VdsAgent.onSetViewVisibility(barView, View.VISIBLE);
            this.playButton.setEnabled(false);
            stopProgressUpdates();
            this.uiHandler.sendEmptyMessageDelayed(19, 500);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onConfigurationChanged(Configuration configuration) {
        super.onConfigurationChanged(configuration);
        // Orientation 2 sets the full-screen window flag and other orientations clear flag 1024;
        // the video is resized in both cases.
        if (configuration.orientation == 2) {
            getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
            System.out.println("h==" + videoContainer.getWidth() + "  " + videoContainer.getHeight());
        } else {
            getWindow().clearFlags(1024);
            System.out.println("v==" + videoContainer.getWidth() + "  " + videoContainer.getHeight());
        }
        adjustVideoSize();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // requestWindowFeature must run before setContentView, which happens at the end of this
        // method.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);

        new DisplayMetrics();
        screenWidth = getResources().getDisplayMetrics().widthPixels;

        IntentFilter intentFilter = new IntentFilter("android.intent.action.SCREEN_OFF");
        registerReceiver(screenOffReceiver, intentFilter);

        Intent intent = getIntent();
        // Modes 1 and 2 lock landscape, forward or reversed, and use a 1280 design width with a
        // full-height container. Modes 0 and 3 use a 720 design width and the "videoHeight" extra,
        // or 406/720 of the screen width: 1080 px gives 609.
        int lockRotate = intent.getIntExtra("lockrotate", 0);
        int videoHeight = intent.getIntExtra("videoHeight", 0);

        if (lockRotate == 1 || lockRotate == 2) {
            designWidth = 1280;
            videoViewHeight = -1;
            if (lockRotate == 1) {
                setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
            } else {
                setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_REVERSE_LANDSCAPE);
            }
            getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        } else if (lockRotate == 3 || lockRotate == 0) {
            designWidth = 720;
            videoViewHeight = videoHeight > 0 ? videoHeight : (screenWidth * 406) / designWidth;
            if (lockRotate == 0) {
                // turn on auto-rotation only when the app may write system settings
                try {
                    // canWrite is looked up and called by reflection, and auto-rotation is
                    // switched on only when it returns true; any exception, for example when the
                    // method is absent, is printed and ignored.
                    Class<Settings.System> cls = Settings.System.class;
                    if ((Boolean) cls.getDeclaredMethod("canWrite", new Class[]{Context.class}).invoke(null, new Object[]{getApplicationContext()})) {
                        Settings.System.putInt(getContentResolver(), "accelerometer_rotation", 1);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            if (lockRotate == 3) {
                setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
            }
        }

        playPosition = intent.getIntExtra("currentPosition", 0);
        videoUrl = intent.getStringExtra("url");

        // A missing or empty URL is replaced by a fixed fallback address, and no storage lookup or
        // download happens.
        if (videoUrl == null || videoUrl.equals("")) {
            Log.i("banner", "测试视频地址 http://203.0.113.10/media/2015/09/0_9.mp4");
            videoUrl = "http://203.0.113.10/media/2015/09/0_9.mp4";
        } else {
            videoUrl = videoUrl.toString().trim();
            String cId = intent.getStringExtra("cID");
            String fileName = intent.getStringExtra("fileName");
            AdFileStore.init(getApplicationContext());
            // If the file is not stored yet, loading is set and a download reports to
            // downloadHandler. Otherwise videoUrl becomes the stored path, which prepareMedia then
            // opens as a local file.
            if (!AdFileStore.getInstance().fileExists(cId, fileName)) {
                loading = true;
                AppUtil.downloadFile(videoUrl, cId, fileName, downloadHandler);
            } else {
                String exists = AdFileStore.getInstance().getPath(cId, fileName);
                videoUrl = exists;
            }
        }

        // Id 5 sends taps on the surface to the control-toggle case in onClick. The view stays
        // disabled until onPrepared, and its holder callback receives this Activity.
        if (surfaceView == null) {
            surfaceView = new SurfaceView(this);
            surfaceView.getHolder().setType(SurfaceHolder.SURFACE_TYPE_PUSH_BUFFERS);
            surfaceView.getHolder().setKeepScreenOn(true);
            surfaceView.getHolder().addCallback(new PlayerSurfaceCallback(this));
            surfaceView.setId(5);
            surfaceView.setOnClickListener(this);
            surfaceView.setEnabled(false);
            surfaceHolder = surfaceView.getHolder();
        }

        // A 60 px design size scaled to the screen: a 1080 px screen with design width 720 gives
        // 90 px buttons.
        int buttonWidth = (screenWidth * 60) / designWidth;
        int buttonHeight = (screenWidth * 60) / designWidth;
        playButton = new Button(this);
        playButton.setId(1);
        playButton.setOnClickListener(this);
        RelativeLayout.LayoutParams playParams = new RelativeLayout.LayoutParams(buttonWidth, buttonHeight);
        playButton.setLayoutParams(playParams);
        // Stays disabled until onPrepared, so a tap before the media is ready does nothing.
        playButton.setEnabled(false);

        pauseButton = new Button(this);
        pauseButton.setId(2);
        pauseButton.setOnClickListener(this);
        RelativeLayout.LayoutParams pauseParams = new RelativeLayout.LayoutParams(buttonWidth, buttonHeight);
        pauseButton.setLayoutParams(pauseParams);
        View pauseView = pauseButton;
        pauseView.setVisibility(View.GONE);
        VdsAgent.onSetViewVisibility(pauseView, View.GONE);

        // Ids 3 and 4 are the anchors for the seek bar's RIGHT_OF and LEFT_OF rules below.
        RelativeLayout buttonLayout = new RelativeLayout(this);
        buttonLayout.setId(3);
        buttonLayout.setGravity(Gravity.CENTER);
        RelativeLayout.LayoutParams buttonLayoutParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        buttonLayoutParams.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
        buttonLayoutParams.addRule(RelativeLayout.CENTER_VERTICAL);
        buttonLayout.setLayoutParams(buttonLayoutParams);
        buttonLayout.addView(playButton);
        buttonLayout.addView(pauseButton);

        currentTimeText = new TextView(this);
        currentTimeText.setTextColor(Color.WHITE);
        currentTimeText.setText(formatTime((long) playPosition, "mm:ss"));

        durationText = new TextView(this);
        durationText.setTextColor(Color.WHITE);
        durationText.setText(formatTime((long) duration, "mm:ss"));

        separatorText = new TextView(this);
        separatorText.setText("/");
        separatorText.setTextColor(Color.WHITE);

        LinearLayout timeLayout = new LinearLayout(this);
        timeLayout.setId(4);
        timeLayout.setOrientation(LinearLayout.HORIZONTAL);
        RelativeLayout.LayoutParams timeLayoutParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        timeLayoutParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
        timeLayoutParams.addRule(RelativeLayout.CENTER_VERTICAL);
        timeLayout.setLayoutParams(timeLayoutParams);
        // Added in this order, so the row reads duration, "/", then current time.
        timeLayout.addView(durationText);
        timeLayout.addView(separatorText);
        timeLayout.addView(currentTimeText);

        seekBar = new SeekBar(this);
        seekBar.setOnSeekBarChangeListener(this);
        RelativeLayout.LayoutParams seekBarParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        seekBarParams.addRule(RelativeLayout.RIGHT_OF, 3);
        seekBarParams.addRule(RelativeLayout.LEFT_OF, 4);
        seekBarParams.addRule(RelativeLayout.CENTER_VERTICAL);
        int seekPaddingLeft = (screenWidth * 15) / designWidth;
        int seekPaddingRight = (screenWidth * 15) / designWidth;
        seekBar.setLayoutParams(seekBarParams);
        seekBar.setPadding(seekPaddingLeft, 0, seekPaddingRight, 0);
        // onTouch uses this listener to block seek bar dragging once playback has completed.
        seekBar.setOnTouchListener(this);

        RelativeLayout.LayoutParams loadingParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        loadingParams.addRule(RelativeLayout.CENTER_IN_PARENT);
        loadingLayout = new LinearLayout(this);
        loadingLayout.setLayoutParams(loadingParams);
        loadingLayout.setOrientation(LinearLayout.VERTICAL);
        LinearLayout loadingView = loadingLayout;
        loadingView.setVisibility(View.VISIBLE);
        VdsAgent.onSetViewVisibility(loadingView, View.VISIBLE);
        loadingLayout.setGravity(Gravity.CENTER);

        RelativeLayout.LayoutParams progressParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        ProgressBar progressBar = new ProgressBar(this);
        progressBar.setLayoutParams(progressParams);
        loadingLayout.addView(progressBar);

        // loadingText exists only while a download runs; otherwise it stays null, and
        // getLoadingText returns null.
        if (loading) {
            loadingText = new TextView(this);
            loadingText.setLayoutParams(progressParams);
            loadingText.setText("0%");
            loadingText.setTextColor(Color.WHITE);
            loadingLayout.addView(loadingText);
        }

        // Starts hidden; onPrepared, pausing and completion make it visible.
        controlBar = new RelativeLayout(this);
        RelativeLayout.LayoutParams controlBarParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        controlBarParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
        int controlPadding = (screenWidth * 5) / designWidth;
        controlBarParams.setMargins(controlPadding, 0, controlPadding, 0);
        controlBar.setLayoutParams(controlBarParams);
        RelativeLayout barView = controlBar;
        barView.setVisibility(View.GONE);
        VdsAgent.onSetViewVisibility(barView, View.GONE);
        controlBar.setBackgroundColor(Color.GRAY);
        controlBar.addView(buttonLayout);
        controlBar.addView(seekBar);
        controlBar.addView(timeLayout);

        // Runs after both buttons exist, because it sets their backgrounds.
        setupButtonBackgrounds();
        videoContainer = new RelativeLayout(this);
        videoContainerParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, videoViewHeight);
        videoContainerParams.addRule(RelativeLayout.CENTER_IN_PARENT);
        videoContainer.setLayoutParams(videoContainerParams);
        videoContainer.addView(surfaceView);
        videoContainer.addView(loadingLayout);

        RelativeLayout contentLayout = new RelativeLayout(this);
        contentLayout.setLayoutParams(new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT));
        contentLayout.addView(videoContainer);
        // Added after the video container, so the close button draws above it.
        addCloseButton(contentLayout);

        setContentView(contentLayout);
        preferences = getSharedPreferences("quabevik_videoplay", Context.MODE_PRIVATE);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (this.mediaPlayer != null) {
            this.mediaPlayer.stop();
            this.mediaPlayer.release();
            this.mediaPlayer = null;
            this.playPosition = 0;
        }
        if (this.screenOffReceiver != null) {
            try {
                unregisterReceiver(this.screenOffReceiver);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        System.gc();
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
    }

    @Override
    public void onPause() {
        try {
            QuabevikLogger.logError("getCurrentPosition", this.videoUrl.hashCode() + "  " + String.valueOf(this.mediaPlayer.getCurrentPosition() + "  " + this.savedPosition));
            int duration;
            if (this.useCurrentDuration) {
                this.preferences.edit().putInt("playPositon" + this.videoUrl.hashCode(), this.mediaPlayer.getDuration()).commit();
            } else if (this.savedPosition > 0) {
                this.preferences.edit().putInt("playPositon" + this.videoUrl.hashCode(), this.savedPosition).commit();
            } else {
                SharedPreferences.Editor edit = this.preferences.edit();
                String positionKey = "playPositon" + this.videoUrl.hashCode();
                duration = this.mediaPlayer.getCurrentPosition();
                edit.putInt(positionKey, duration).commit();
            }
            if (this.mediaPlayer != null) {
                this.mediaPlayer.pause();
            }
        } catch (Exception ignored) {
        }
        super.onPause();
    }

    @Override
    public void onPrepared(MediaPlayer mediaPlayer) {
        // Skipped after an explicit user pause, so a preparation that finishes then does not start
        // playback. Otherwise it seeks to playPosition when positive, starts, enables play and
        // swaps the buttons.
        if (!this.paused) {
            if (this.playPosition > 0) {
                this.mediaPlayer.seekTo(this.playPosition);
            }
            this.mediaPlayer.start();
            this.playButton.setEnabled(true);
            View playView = this.playButton;
            playView.setVisibility(View.GONE);
            VdsAgent.onSetViewVisibility(playView, View.GONE);
            View pauseView = this.pauseButton;
            pauseView.setVisibility(View.VISIBLE);
            VdsAgent.onSetViewVisibility(pauseView, View.VISIBLE);
        }
        LinearLayout linearLayout = this.loadingLayout;
        linearLayout.setVisibility(View.GONE);
        VdsAgent.onSetViewVisibility(linearLayout, View.GONE);
        RelativeLayout relativeLayout = this.controlBar;
        relativeLayout.setVisibility(View.VISIBLE);
        VdsAgent.onSetViewVisibility(relativeLayout, View.VISIBLE);
        this.surfaceView.setEnabled(true);
        // Both tasks are posted with no delay, in contrast to the five-second delay used by
        // startProgressUpdates.
        this.uiHandler.post(this.hideControlsRunnable);
        this.uiHandler.post(this.progressUpdater);
        // Duration and seekMax are read only while either is still zero, so later preparations
        // keep the first values.
        if (this.seekMax == 0 || this.duration == 0) {
            this.seekMax = this.seekBar.getMax();
            this.duration = this.mediaPlayer.getDuration();
            this.videoContainer.setMinimumHeight(520);
            this.videoContainer.invalidate();
        }
        adjustVideoSize();
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        // Only user drags update the label here; progress set from code leaves it alone.
        if (fromUser) {
            this.currentTimeText.setText(formatTime((long) toPosition(progress), "mm:ss"));
        }
    }

    @Override
    public void onResume() {
        // Restarts after the Activity returns unless the user paused or playback had completed.
        if (this.mediaPlayer != null && !this.paused && !this.completed) {
            this.mediaPlayer.start();
        }
        super.onResume();
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {
        // Stops the updater so it does not move the thumb while the user drags it.
        stopProgressUpdates();
    }

    @Override
    @Instrumented
    public void onStopTrackingTouch(SeekBar seekBar) {
        ClickTracker.recordSeek(seekBar);
        VdsAgent.onStopTrackingTouch(this, seekBar);
        // Converts the final thumb position to milliseconds, seeks, and restarts the periodic
        // tasks without checking whether playback was paused.
        if (this.mediaPlayer != null) {
            this.playPosition = toPosition(seekBar.getProgress());
            this.mediaPlayer.seekTo(this.playPosition);
            startProgressUpdates();
        }
    }

    @Override
    public boolean onTouch(View view, MotionEvent motionEvent) {
        // Returning true consumes the touch, so the seek bar cannot be moved after completion;
        // other views and states pass through.
        return view == this.seekBar && this.completed;
    }

    /**
     * Hands the player a file descriptor and closes the stream once setDataSource returns. An
     * IOException is printed, so the following prepareAsync call meets a player with no source.
     */
    public final void setFileSource(File video) {
        try {
            FileInputStream fis = new FileInputStream(video);
            mediaPlayer.setDataSource(fis.getFD());
            fis.close();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /**
     * Acts only when the player is actually playing. It sets paused so that onPrepared and
     * onResume do not restart playback, and stores the position that the play button resumes from.
     */
    public final void pausePlayback() {
        if (this.mediaPlayer != null && this.mediaPlayer.isPlaying()) {
            this.isPlaying = false;
            this.paused = true;
            this.mediaPlayer.pause();
            View playView = this.playButton;
            playView.setVisibility(View.VISIBLE);
            VdsAgent.onSetViewVisibility(playView, View.VISIBLE);
            View pauseView = this.pauseButton;
            pauseView.setVisibility(View.GONE);
            VdsAgent.onSetViewVisibility(pauseView, View.GONE);
            RelativeLayout relativeLayout = this.controlBar;
            relativeLayout.setVisibility(View.VISIBLE);
            VdsAgent.onSetViewVisibility(relativeLayout, View.VISIBLE);
            this.playPosition = this.mediaPlayer.getCurrentPosition();
            stopProgressUpdates();
        }
    }
}
