/*
 * Wraps a muted MediaPlayer that draws into a TextureView or a SurfaceView, which it adds to a
 * parent view. Work is sent as numeric command codes through dispatchCommand to one worker
 * HandlerThread shared by all players, or is run inline when no live worker exists. Surface
 * callbacks mark readiness and start setup. MediaPlayer callbacks set state codes and notify the
 * state listener, while a progress loop posts remaining time to a listener handler. Play positions
 * are stored per URL hash in one preferences file, and computed view sizes are cached in another
 * under a key built from layout size, config id and scale mode.
 */
package ad.player;

import android.content.Context;
import android.content.SharedPreferences;
import android.media.MediaPlayer;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Message;
import android.view.Gravity;
import android.view.Surface;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.TextureView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.growingio.android.sdk.autoburry.VdsAgent;
import com.xxx.ads.AdVideoView;

import app.ads.DeviceIdHelper;
import app.download.QuabevikLogger;
import app.ui.ViewUtils;
import model.AdConfig;

import java.io.File;
import java.io.FileInputStream;

public final class VideoPlayer implements MediaPlayer.OnCompletionListener,
		MediaPlayer.OnErrorListener, MediaPlayer.OnInfoListener, MediaPlayer.OnPreparedListener {
	public Context context;
	public String url;
	/**
	 * Set to null by command 3 after release; command 0 or command 2 creates a new one.
	 */
	public MediaPlayer mediaPlayer = null;
	public OnPlayerEventListener stateListener;
	public SurfaceView surfaceView;
	public TextureView textureView;
	public SurfaceHolder surfaceHolder;
	/**
	 * Created in field initializers, so both exist before the constructor body attaches them to a
	 * view.
	 */
	public SurfaceHolder.Callback surfaceCallback = new SurfaceCallback(this);
	public TextureView.SurfaceTextureListener textureListener = new VideoSurfaceListener(
			this);
	
	/**
	 * Receives progress messages with arg1 = remaining milliseconds and arg2 = duration.
	 */
	public Handler listenerHandler = null;
	
	/**
	 * True between surfaceCreated and handleSurfaceDestroyed; it gates playFromStart,
	 * resumeIfReady, prepareIfReady and the extra completion event in onError.
	 */
	public boolean surfaceReady;
	public int duration = 0;
	/**
	 * Guards command 2 against re-entry; it is cleared at the end of that case even after a
	 * failure.
	 */
	public boolean preparing;
	/**
	 * Codes set in this class: 2 after surface attach, 3 when prepared, 4 on stop, 7 on error, 8
	 * when playing, 9 when paused; the same numbers go to onPlayerEvent.
	 */
	public int state;
	public Surface surface;
	public VideoControl playbackListener;
	public SharedPreferences positionPrefs;
	public SharedPreferences sizePrefs;
	public HostRefresher callback;
	/**
	 * Counts failed prepares and is reset to 0 once prepareAsync is issued. Because requestPrepare
	 * allows values up to 5, there are at most six attempts: the first plus retries at 1 through
	 * 5.
	 */
	public int retryCount;
	/**
	 * Counts start2 calls that found zero video dimensions. It is reset on a successful start.
	 */
	public int playRetryCount;
	/**
	 * Starts true, is cleared by start2, playFromStart and resumeIfReady, and is set by pause.
	 */
	public boolean paused;
	public Handler workerHandler;
	/**
	 * Static, so the first constructor starts it and every later player reuses it; commands from
	 * all players run one after another on this thread.
	 */
	public static HandlerThread workerThread;
	// message 257 drives the periodic progress updates
	public Handler progressHandler = new PlayerHandler(this);
	/**
	 * Has the form "layoutWidth:layoutHeight:configId:scaleMode", for example "640:360:12:0", and
	 * is the cache key for the computed view size.
	 */
	public String sizeKey;
	
	public int scaleMode;//0:"适屏"(完整显示在区域内) 1:"适高" 2:"全屏"(铺满区域,超出部分不显示) 3:"适宽"
	/**
	 * True when a cached size was fully parsed; resizeVideo then returns at once and no metadata
	 * loader is started.
	 */
	public boolean sizeSaved;
	/**
	 * A nonzero override replaces the MediaPlayer's reported width in getVideoWidth;
	 * heightOverride works the same way for height.
	 */
	public int widthOverride;
	public int heightOverride;

	public VideoPlayer(Context context, ViewGroup parentView, AdConfig config, FrameLayout.LayoutParams viewLayout, int scaleMode) {
		this.context = context;
		this.paused = true;
		this.initMediaPlayer();
		
		this.scaleMode = scaleMode;
		
		// The key must exist before loadLayoutParams, which reads it.
		sizeKey = viewLayout.width + ":" + viewLayout.height + ":" + config.id + ":" + this.scaleMode;
		// With no cached size the params are -1 by -1, which is MATCH_PARENT in both directions,
		// centered.
		FrameLayout.LayoutParams layoutParams = loadLayoutParams();
		
		// A TextureView is used when DeviceIdHelper.ready is set or the config's viewType is
		// nonzero; otherwise a SurfaceView is used and its holder callback drives setup.
		if (DeviceIdHelper.ready || config.viewType != 0) {
			textureView = new TextureView(context);
			textureView.setSurfaceTextureListener(textureListener);
			parentView.addView(textureView, layoutParams);
		} else {
			surfaceView = new SurfaceView(context);
			parentView.addView(surfaceView, layoutParams);
			attachSurfaceHolder();
		}
		// Positions are stored under "playPositon" plus the URL's hashCode.
		positionPrefs = this.context.getSharedPreferences("quabevik_videoplay", Context.MODE_PRIVATE);
		
		// This clears every saved position in the shared "quabevik_videoplay" file, not only this
		// player's.
		positionPrefs.edit().clear().commit();
		
		// The thread is started before getLooper, which waits until the thread's looper exists.
		if (workerThread == null) {
			workerThread = new HandlerThread("videoPlayHandlerThread");
			workerThread.start();
		}
		if (this.workerHandler == null) {
			workerHandler = new PlayerHandler2(this, workerThread.getLooper());
		}
	}
	
	/**
	 * These static accessors let the companion classes read and write this player's fields; each
	 * setter returns the value it stored.
	 */
	public static Surface setSurface(VideoPlayer player, Surface surface) {
		player.surface = surface;
		return surface;
	}
	
	/**
	 * Called when the SurfaceView surface goes away. It queues release (command 3) and clears
	 * surfaceReady. If the parent view is not an AdVideoView, the cast throws, and both steps are
	 * skipped after logging.
	 */
	public static void handleSurfaceDestroyed(VideoPlayer player) {
		try {
			int mode = ((AdVideoView) player.getVideoView().getParent()).getPlayMode();
			// In play mode 1, the parent records paused as true only when nothing is playing and
			// this player's paused flag is set.
			if (mode == 1) {
				// remember whether playback was paused when the surface went away
				((AdVideoView) player.getVideoView().getParent()).paused = !player.isPlaying() && player.paused;
			}
			player.dispatchCommand(3);
			player.surfaceReady = false;
		} catch (Exception err) {
			QuabevikLogger.logInfo("NSMediaPlayerView", "Destroyed Exception:" + err.getMessage());
		}
	}
	
	/**
	 * Runs on the worker thread when PlayerHandler2 delivers a message.
	 */
	public static void dispatchMessage(VideoPlayer player, int command) {
		player.handleCommand(command);
	}
	
	public static HostRefresher getCallback(VideoPlayer player) {
		return player.callback;
	}
	
	public static void requestCommand(VideoPlayer player, int command) {
		player.dispatchCommand(command);
	}
	
	public static int setWidthOverride(VideoPlayer player, int width) {
		player.widthOverride = width;
		return width;
	}
	
	public static Surface getSurface(VideoPlayer player) {
		return player.surface;
	}
	
	public static int setHeightOverride(VideoPlayer player, int height) {
		player.heightOverride = height;
		return height;
	}
	
	public static Handler getWorkerHandler(VideoPlayer player) {
		return player.workerHandler;
	}
	
	/**
	 * Any exception, such as a released player or an illegal state, is reported as not playing.
	 */
	public final boolean isPlaying() {
		try {
			return mediaPlayer.isPlaying();
		} catch (Exception err) {
		}
		return false;
	}
	
	/**
	 * Acts only while playing. It stops the progress loop, notifies both listeners with code 9,
	 * and saves the current position so a later start2 resumes from it. A failure sends event 7.
	 */
	public final void pause() {
		try {
			if ((mediaPlayer != null) && (mediaPlayer.isPlaying())) {
				paused = true;
				mediaPlayer.pause();
				progressHandler.removeMessages(257);
				if (playbackListener != null) {
					playbackListener.pause();
				}
				stateListener.onPlayerEvent(this, 9);
				state = 9;
				positionPrefs.edit().putInt("playPositon" + url.hashCode(), mediaPlayer.getCurrentPosition()).commit();
			}
			QuabevikLogger.logError("mediaplayer", "pause");
		} catch (Exception err) {
			stateListener.onPlayerEvent(this, 7);
		}
	}
	
	public final boolean isPaused() {
		return paused;
	}
	
	/**
	 * Starts a prepared player. Zero width or height means the video size is not known yet, so the
	 * player is prepared again instead of started.
	 */
	public final void start2() {
		try {
			if ((mediaPlayer.getVideoWidth() != 0) && (mediaPlayer.getVideoHeight() != 0)) {
				playRetryCount = 0;
				int currentPosition = 0;
				// A saved value of -1 means no position was saved. A saved position is sought to
				// and then removed, so it is used only once.
				int prevPosition = positionPrefs.getInt("playPositon" + url.hashCode(), -1);
				
				currentPosition = mediaPlayer.getCurrentPosition();
				if (prevPosition != -1) {
					mediaPlayer.seekTo(prevPosition);
					positionPrefs.edit().remove("playPositon" + url.hashCode()).commit();
				} else {
					prevPosition = currentPosition;
				}
				mediaPlayer.start();
				progressHandler.sendEmptyMessage(257);
				if (playbackListener != null) {
					// The callback depends on where playback begins. With a saved 12000 it seeks
					// there and calls onResume. With nothing saved and a current position of 0 it
					// calls onStart.
					if (prevPosition == 0) {
						playbackListener.onStart();
					} else {
						playbackListener.onResume();
					}
				}
				stateListener.onPlayerEvent(this, 8);
				state = 8;
				paused = false;
				
				QuabevikLogger.logError("mediaplayer", "start");
			} else {
				QuabevikLogger.logError("NSMediaPlayerView", "play retry");
				// Retries on counts 0 to 4, so there are five re-prepares. After that, zero-size
				// calls only increment the count.
				if (playRetryCount < 5) {
					playFromStart();
				}
				playRetryCount += 1;
			}
		} catch (Exception err) {
			stateListener.onPlayerEvent(this, 7);
		}
	}
	
	/**
	 * Drops the saved position, so the next start2 begins at the player's current position instead
	 * of resuming. It does nothing until the surface is ready.
	 */
	public final void playFromStart() {
		try {
			if (surfaceReady) {
				paused = false;
				positionPrefs.edit().remove("playPositon" + url.hashCode()).commit();
				requestPrepare();
			}
		} catch (Exception err) {
			QuabevikLogger.logInfo("NSMediaPlayerView", "start() Exception " + err.getMessage());
		}
	}
	
	/**
	 * Like playFromStart, but keeps the saved position so start2 seeks to it.
	 */
	public final void resumeIfReady() {
		try {
			if (surfaceReady) {
				paused = false;
				requestPrepare();
			}
		} catch (Exception err) {
			QuabevikLogger.logInfo("NSMediaPlayerView", "start() Exception " + err.getMessage());
		}
	}
	
	/**
	 * Asynchronous when the worker is alive; the stop runs later as command 4.
	 */
	public final void stop() {
		dispatchCommand(4);
	}
	
	/**
	 * Queues release only when a worker handler exists; otherwise nothing happens.
	 */
	public final void releaseIfWorker() {
		if (workerHandler != null) {
			dispatchCommand(3);
		}
	}
	
	/**
	 * Reads without removing the entry; returns 0 when no position is saved or the player is
	 * released.
	 */
	public final int getSavedPosition() {
		int position = 0;
		try {
			if (mediaPlayer != null) {
				position = positionPrefs.getInt("playPositon" + url.hashCode(), 0);
			}
		} catch (Exception e) {
		}
		return position;
	}
	
	public final void release() {
		dispatchCommand(3);
	}
	
	public final void prepareIfReady() {
		if (surfaceReady) {
			requestPrepare();
		}
	}
	
	/**
	 * A nonzero override wins; getVideoHeight follows the same rule for height.
	 */
	public final int getVideoWidth() {
		int width = widthOverride;
		if (width == 0) {
			width = mediaPlayer.getVideoWidth();
		}
		return width;
	}
	
	public final int getVideoHeight() {
		int height = heightOverride;
		if (height == 0) {
			height = mediaPlayer.getVideoHeight();
		}
		return height;
	}
	
	public final int getDuration() {
		return duration;
	}
	
	/**
	 * Connects the player to the view. A SurfaceView gets its holder; a TextureView's
	 * SurfaceTexture is wrapped in a Surface that is reused until release clears it. It then sets
	 * state 2, requests prepare and sends event 2. Every exception and error is swallowed, and
	 * NullPointerException and other exceptions are logged.
	 */
	public final void initSurface() {
		try {
			synchronized (mediaPlayer) {
				if (this.mediaPlayer != null) {
					if (this.surfaceView != null) {
						attachSurfaceHolder();
						mediaPlayer.setDisplay(surfaceHolder);
					} else {
						if (this.surface == null) {
							this.surface = new Surface(this.textureView
									.getSurfaceTexture());
						}
						if (mediaPlayer != null) {
							this.mediaPlayer.setSurface(this.surface);
						} else {
							dispatchCommand(0);
						}
					}
					this.state = 2;
					requestPrepare();
					if (this.stateListener != null) {
						this.stateListener.onPlayerEvent(this, 2);
					}
				} else {
					dispatchCommand(0);
				}
			}
		} catch (NullPointerException e) {
			QuabevikLogger.logError("initSurface", "========" + e.getMessage());
		} catch (Exception e) {
			QuabevikLogger.logError("initSurface", "========" + e.getMessage());
		} catch (Error e) {}
	}
	
	/**
	 * Does nothing if a player exists. A new player registers this object for all four callbacks
	 * and starts at zero volume.
	 */
	public final void initMediaPlayer() {
		QuabevikLogger.logError("init", "initMediaPlayer");
		if (this.mediaPlayer == null) {
			this.mediaPlayer = new MediaPlayer();
			this.mediaPlayer.setOnPreparedListener(this);
			this.mediaPlayer.setOnCompletionListener(this);
			this.mediaPlayer.setOnErrorListener(this);
			this.mediaPlayer.setOnInfoListener(this);
			this.mediaPlayer.setVolume(0.0F, 0.0F);
		}
	}
	
	/**
	 * Drops the request once retryCount exceeds 5.
	 */
	public final void requestPrepare() {
		if (retryCount <= 5) {
			dispatchCommand(2);
		}
	}
	
	public final void attachSurfaceHolder() {
		surfaceHolder = surfaceView.getHolder();
		surfaceHolder.addCallback(surfaceCallback);
		surfaceHolder.setType(3);
	}
	
	/**
	 * Prepared, stopped, playing or paused: the states in which seekTo and isValidPosition act.
	 */
	public final boolean isStateActive() {
		return (this.state == 8) || (this.state == 9) || (this.state == 3)
				|| (this.state == 4);
	}
	
	/**
	 * A position of 0 is not stored, so a reset or unstarted player leaves any earlier saved
	 * position in place.
	 */
	public final void savePosition() {
		try {
			if ((mediaPlayer != null)
					&& (mediaPlayer.getCurrentPosition() != 0)) {
				QuabevikLogger.logError("NSMediaPlayerView", "recordPosition = "
						+ mediaPlayer.getCurrentPosition());
				positionPrefs.edit()
						.putInt("playPositon" + url.hashCode(),
								mediaPlayer.getCurrentPosition()).commit();
			}
		} catch (Exception e) {
		}
	}
	
	/**
	 * Both arguments are ignored; the volume is set to zero on both channels.
	 */
	public final void mute(float left, float right) {
		try {
			if (this.mediaPlayer != null) {
				this.mediaPlayer.setVolume(0.0F, 0.0F);
			}
		} catch (Exception e) {
		}
	}
	
	/**
	 * The argument is not used. The view is made visible and the change is reported to the
	 * tracking agent.
	 */
	public final void show(int duration) {
		View video = getVideoView();
		video.setVisibility(View.VISIBLE);
		VdsAgent.onSetViewVisibility(video, View.VISIBLE);
	}
	
	/**
	 * Sizes the view's layout params to the video's aspect ratio inside a width-by-height area,
	 * using integer division, then caches the result under sizeKey. A zero video dimension makes a
	 * division throw ArithmeticException.
	 */
	public final void resizeVideo(int width, int height) {
		if (sizeSaved) {
			return;
		}
		FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) getVideoView().getLayoutParams();
		int videoHeight = getVideoHeight();
		int videoWidth = getVideoWidth();
		
		switch(scaleMode)
		{
			// Fit width: for a 1080-wide area and 1920x1080 video, height = 1080*1080/1920 = 607.
			case 3:
				layoutParams.width = width;
				layoutParams.height = width * videoHeight / videoWidth;
				break;
				
			// Fit height: for a 600-high area and 1920x1080 video, width = 600*1920/1080 = 1066.
			case 1:
				layoutParams.height = height;
				layoutParams.width = height * videoWidth / videoHeight;
				break;
				
			// Fill: for a 1080x1920 area and 1920x1080 video, height at full width is 607, which
			// is below 1920. The view becomes 3413x1920, overflowing horizontally.
			case 2:
				int newHeight = width * videoHeight / videoWidth;
				if (newHeight < height) {
					layoutParams.height = height;
					layoutParams.width = height * videoWidth / videoHeight;
				} else {
					layoutParams.width = width;
					layoutParams.height = newHeight;
				}
				break;
			// Fit inside: newWidth holds the height at full width. For a 1080x1920 area and
			// 1920x1080 video it is 607, which fits, so the view is 1080x607.
			case 0:
			default:
				int newWidth = videoHeight * width / videoWidth;
				if (newWidth > height) {
					layoutParams.height = height;
					layoutParams.width = height * videoWidth / videoHeight;
				} else {
					layoutParams.width = width;
					layoutParams.height = newWidth;
				}
				break;
		}
		
		// Stored as "width:height"; the next player built with the same key starts at this size
		// and skips resizing.
		sizePrefs.edit().putString(sizeKey, layoutParams.width + ":" + layoutParams.height).commit();
	}
	
	/**
	 * Parses the cached "width:height" string into centered layout params. For example, "720:405"
	 * gives 720x405 and sets sizeSaved.
	 */
	public final FrameLayout.LayoutParams loadLayoutParams() {
		FrameLayout.LayoutParams layoutParams = null;
		int width = -1;
		int height = -1;
		
		try {
			sizePrefs = context.getSharedPreferences("quabevik_videosize", Context.MODE_PRIVATE);
			String sizeInt = sizePrefs.getString(sizeKey, null);
			if (sizeInt != null) {
				String[] sizes = sizeInt.split(":");
				width = Integer.parseInt(sizes[0]);
				try {
					// If the height fails to parse, the width is kept, the height stays -1 and
					// sizeSaved stays false.
					height = Integer.parseInt(sizes[1]);
					sizeSaved = true;
				} catch (Exception e1) {
				}
			}
		} catch (Exception e) {
		}
		
		layoutParams = new FrameLayout.LayoutParams(width, height, Gravity.CENTER);
		
		return layoutParams;
	}
	
	public final void setListenerHandler(Handler listenerHandler) {
		this.listenerHandler = listenerHandler;
	}
	
	public final void setStateListener(OnPlayerEventListener stateListener) {
		this.stateListener = stateListener;
	}
	
	public final void setCallback(HostRefresher callback) {
		this.callback = callback;
	}
	
	public final void setPlaybackListener(VideoControl playbackListener) {
		this.playbackListener = playbackListener;
	}
	
	/**
	 * A null file is ignored. Otherwise the path from the file's URI becomes the source and a
	 * prepare is requested; setSourceUrl only stores the value.
	 */
	public final void setSourceFile(File source) {
		if (source != null) {
			this.url = source.toURI().getPath();
			requestPrepare();
		}
	}
	
	public final void setSourceUrl(String url) {
		this.url = url;
	}
	
	public final int getState() {
		return this.state;
	}
	
	/**
	 * Seeks only in the active states listed in isStateActive; errors are ignored.
	 */
	public final void seekTo(int position) {
		try {
			if ((this.mediaPlayer != null) && (isStateActive())) {
				this.mediaPlayer.seekTo(position);
			}
		} catch (Exception err) {
		}
	}
	
	/**
	 * Sends event 4 but leaves state unchanged. The progress loop is stopped only when a state
	 * listener is set.
	 */
	@Override
	public final void onCompletion(MediaPlayer player) {
		if (this.stateListener != null) {
			this.stateListener.onPlayerEvent(this, 4);
			this.progressHandler.removeMessages(257);
		}
		QuabevikLogger.logError("NSMediaPlayerView", "onCompletion:");
	}
	
	/**
	 * Logs the error codes, then sets state 7. It sends event 4 only while the surface is ready,
	 * then always sends event 10 and stops the progress loop. Returning false means MediaPlayer
	 * also calls onCompletion, which sends event 4 again.
	 */
	@Override
	public final boolean onError(MediaPlayer player, int err, int extra) {
		QuabevikLogger.logError("NSMediaPlayerView", "onError:" + err + ","
				+ extra);
		switch (err) {
		case MediaPlayer.MEDIA_ERROR_MALFORMED: {
			QuabevikLogger.logInfo("NSMediaPlayerView",
					"MEDIA_ERROR_MALFORMED");
			break;
		}
		case MediaPlayer.MEDIA_ERROR_NOT_VALID_FOR_PROGRESSIVE_PLAYBACK: {
			QuabevikLogger
					.logInfo("NSMediaPlayerView",
							"MEDIA_ERROR_NOT_VALID_FOR_PROGRESSIVE_PLAYBACK");
			break;
		}
		case MediaPlayer.MEDIA_ERROR_SERVER_DIED: {
			QuabevikLogger.logInfo("NSMediaPlayerView",
					"MEDIA_ERROR_SERVER_DIED");
			break;
		}
		case MediaPlayer.MEDIA_ERROR_TIMED_OUT: {
			QuabevikLogger.logInfo("NSMediaPlayerView",
					"MEDIA_ERROR_TIMED_OUT");
			break;
		}
		case MediaPlayer.MEDIA_ERROR_UNKNOWN: {
			QuabevikLogger.logInfo("NSMediaPlayerView",
					"MEDIA_ERROR_UNKNOWN");
			break;
		}
		case MediaPlayer.MEDIA_ERROR_UNSUPPORTED: {
			QuabevikLogger.logInfo("NSMediaPlayerView",
					"MEDIA_ERROR_UNSUPPORTED");
			break;
		}
		case MediaPlayer.MEDIA_ERROR_IO: {
			QuabevikLogger.logInfo("NSMediaPlayerView",
					"MEDIA_ERROR_IO");
			break;
		}
		default: {
			break;
		}
		}
		// The extra code is checked against the info constants only to choose a log line.
		switch (extra) {
		case MediaPlayer.MEDIA_INFO_BAD_INTERLEAVING: {
			QuabevikLogger.logInfo("NSMediaPlayerView",
					"MEDIA_INFO_BAD_INTERLEAVING");
			break;
		}
		case MediaPlayer.MEDIA_INFO_BUFFERING_END: {
			QuabevikLogger.logInfo("NSMediaPlayerView",
					"MEDIA_INFO_BUFFERING_END");
			break;
		}
		case MediaPlayer.MEDIA_INFO_BUFFERING_START: {
			QuabevikLogger.logInfo("NSMediaPlayerView",
					"MEDIA_INFO_METADATA_UPDATE");
			break;
		}
		case MediaPlayer.MEDIA_INFO_METADATA_UPDATE: {
			QuabevikLogger.logInfo("NSMediaPlayerView",
					"MEDIA_INFO_METADATA_UPDATE");
			break;
		}
		case MediaPlayer.MEDIA_INFO_NOT_SEEKABLE: {
			QuabevikLogger.logInfo("NSMediaPlayerView",
					"MEDIA_INFO_NOT_SEEKABLE");
			break;
		}
		case MediaPlayer.MEDIA_INFO_UNKNOWN: {
			QuabevikLogger.logInfo("NSMediaPlayerView", "MEDIA_INFO_UNKNOWN");
			break;
		}
		case MediaPlayer.MEDIA_INFO_VIDEO_RENDERING_START: {
			QuabevikLogger.logInfo("NSMediaPlayerView",
					"MEDIA_INFO_VIDEO_RENDERING_START");
			break;
		}
		case MediaPlayer.MEDIA_INFO_VIDEO_TRACK_LAGGING: {
			QuabevikLogger.logInfo("NSMediaPlayerView",
					"MEDIA_INFO_VIDEO_TRACK_LAGGING");
			break;
		}
		default: {
			break;
		}
		}
		this.state = 7;
		QuabevikLogger.logError("NSMediaPlayerView", "isAvailable:" + surfaceReady);
		if (this.surfaceReady) {
			this.stateListener.onPlayerEvent(this, 4);
		}
		this.stateListener.onPlayerEvent(this, 10);
		this.progressHandler.removeMessages(257);
		return false;
	}
	
	/**
	 * Returning false leaves every info event unhandled.
	 */
	@Override
	public final boolean onInfo(MediaPlayer player, int what, int extra) {
		return false;
	}
	
	/**
	 * Preparation does not start playback; start2 must be called after this.
	 */
	@Override
	public final void onPrepared(MediaPlayer player) {
		QuabevikLogger.logError("NSMediaPlayerView", "onPrepared");
		// Cached here because getDuration and the progress report read this field, not the player.
		this.duration = this.mediaPlayer.getDuration();
		this.progressHandler.removeMessages(257);
		if (this.stateListener != null) {
			this.stateListener.onPlayerEvent(this, 3);
		}
		this.state = 3;
	}
	
	/**
	 * Sets the data source from an open file descriptor. The stream is closed in finally right
	 * after setDataSource. When no size is cached and no width override is set, the video size is
	 * read on a new thread.
	 */
	public final void setDataSourceFromFile(File file) {
		FileInputStream introFile = null;
		try {
			introFile = new FileInputStream(file);
			mediaPlayer.setDataSource(introFile.getFD());
			
			if (!sizeSaved && widthOverride == 0) {
				VideoMetadataLoader videoMetadataLoader = new VideoMetadataLoader(this, file);
				new Thread(videoMetadataLoader).start();
			}
		} catch (Exception e) {
			e.printStackTrace();
		} finally {
			ViewUtils.closeQuietly(introFile);
		}
	}
	
	public final View getVideoView() {
		if (this.surfaceView != null) {
			return this.surfaceView;
		}
		return this.textureView;
	}
	
	/**
	 * Posts to the worker when its thread is alive; otherwise the command runs at once on the
	 * calling thread.
	 */
	public final void dispatchCommand(int command) {
		if ((this.workerHandler != null) && (this.workerHandler.getLooper().getThread().isAlive())) {
			this.workerHandler.sendEmptyMessage(command);
		} else {
			handleCommand(command);
		}
	}
	
	// 0: create player, 1: attach surface, 2: prepare, 3: release, 4: stop, 5: report progress
	public final void handleCommand(int msgCode) {
		
		switch (msgCode) {
		
		// Prepare: creates and attaches a player if none exists, or resets the existing one to
		// idle so a new source can be set.
		case 2:
			if (!preparing) {
				preparing = true;
				try {
					if (this.mediaPlayer == null) {
						initMediaPlayer();
						initSurface();
					} else {
						this.mediaPlayer.reset();
					}
					
					if (url != null) {
						try {
							// URLs starting with "http" are streamed; anything else is treated as
							// a file path. If setting the source fails, prepareAsync runs on an
							// idle player and throws, and the outer catch counts a retry.
							if (url.startsWith("http")) {
								mediaPlayer.setDataSource(url);
							} else {
								setDataSourceFromFile(new File(url));
							}
						} catch (Exception err) {
						}
						mediaPlayer.prepareAsync();
						retryCount = 0;
					}
				} catch (Exception err) {
					// Each failure increments retryCount and queues another prepare through
					// requestPrepare while a context exists.
					retryCount += 1;
					if (context != null) {
						requestPrepare();
					}
					err.printStackTrace();
				}
				preparing = false;
			}
			return;
		// Attaching is queued as its own command, so it runs after creation finishes.
		case 0:
			initMediaPlayer();
			dispatchCommand(1);
			return;
		case 1:
			initSurface();
			return;
		// Release saves the position first. A stop that is invalid in the current state is
		// ignored, and the nulled fields make the next prepare build a new player and Surface.
		case 3:
			try {
				if (this.mediaPlayer != null) {
					savePosition();
					try {
						mediaPlayer.stop();
					} catch (IllegalStateException stopErr) {
					}
					mediaPlayer.reset();
					mediaPlayer.release();
					this.mediaPlayer = null;
					this.surfaceHolder = null;
					this.surface = null;
					this.progressHandler.removeMessages(257);
					QuabevikLogger.logError("mediaplayer", "release");
				}
			} catch (Exception err) {
				err.printStackTrace();
			}
			return;
		// Saves the position before stopping. State 4 is set even when no player exists.
		case 4:
			try {
				if (mediaPlayer != null) {
					savePosition();
					mediaPlayer.stop();
					this.progressHandler.removeMessages(257);
				}
				this.state = 4;
				QuabevikLogger.logError("mediaplayer", "stop");
			} catch (Exception err) {
			}
			return;
		// Progress report: remaining = duration - position, floored at 0. For duration 15000 and
		// position 4200, arg1 is 10800 and arg2 is 15000. Message 257 is then reposted after 500
		// ms. If the listener handler or player is null, the exception skips the repost and the
		// loop ends.
		case 5:
			try {
				Message msg = new Message();
				int position = this.mediaPlayer.getCurrentPosition();
				int remain = this.duration - position;
				if (remain < 0) {
					remain = 0;
				}
				msg.arg1 = remain;
				msg.arg2 = this.duration;
				this.listenerHandler.sendMessage(msg);
				this.progressHandler.sendEmptyMessageDelayed(257, 500L);
			} catch (Exception err) {
			}
			return;
		}
	}
	
	/**
	 * Reads the saved position (default 0), removes it, and seeks there. Returns true only when it
	 * equals the duration: a saved 15000 in a 15000 ms video gives true, a saved 8000 gives false
	 * but still seeks.
	 */
	public final boolean isValidPosition() {
		boolean valid = false;
		try {
			if ((this.mediaPlayer != null) && (isStateActive())) {
				int prevPosition = positionPrefs.getInt("playPositon" + url.hashCode(), 0);
				positionPrefs.edit().remove("playPositon" + url.hashCode()).commit();
				this.mediaPlayer.seekTo(prevPosition);
				if (prevPosition == this.mediaPlayer.getDuration()) {
					valid = true;
				}
			}
		} catch (Exception err) {
		}
		return valid;
	}
	
	public final MediaPlayer getMediaPlayer() {
		return mediaPlayer;
	}

	/**
	 * Same as isValidPosition.
	 */
	public final boolean restorePosition() {
		return isValidPosition();
	}

	/**
	 * Same as start2.
	 */
	public final void startPlayback() {
		start2();
	}
}
