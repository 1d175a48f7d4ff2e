/*
 * Handles video events for an AdVideoView on the given Looper. The branch is chosen by the
 * messageType fixed at construction, not by the incoming message's what, so each instance serves
 * one event kind. The branches change title, loading and overlay visibility, volume, the ad
 * listener, and the view's wasPlaying, paused and suspended flags, which PlayButtonClickListener
 * also writes. Any exception stops the fallback VideoPlayer, sends 7 to the view's download
 * handler and prints the trace. The base handleMessage runs afterwards in every case.
 */
package ad.player;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.view.View;

import app.download.QuabevikLogger;

import com.growingio.android.sdk.autoburry.VdsAgent;
import com.xxx.ads.AdVideoView;

public final class VideoEventHandler extends Handler
{
    /**
     * Picks the switch branch for every message; values without a case do nothing.
     */
    public int messageType;
    public AdVideoView view;
    public VideoPlayer fallbackController;

    public VideoEventHandler(AdVideoView view, Looper looper, int messageType, VideoPlayer fallbackController)
    {
        super(looper);
        this.view = view;
        this.messageType = messageType;
        this.fallbackController = fallbackController;
    }

    public final void handleMessage(Message message)
    {
        try
        {
            switch(messageType)
            {
                default:
                    break;

                // Shows the title (0 is VISIBLE) unless still loading, then silences both channels
                // if muted or applies the stored volume otherwise.
                case 2: // '\002'
                    if(!AdVideoView.isLoading(this.view))
                        AdVideoView.setVisibilityOf(this.view, AdVideoView.getTitleText(this.view), 0);
                    if(AdVideoView.isMuted(this.view))
                        AdVideoView.getVideoView(this.view).mute(0.0F, 0.0F);
                    else
                        AdVideoView.applyVolume(this.view);
                    break;

                // Forwards to the ad listener only when one is set.
                case 10: // '\n'
                    if(AdVideoView.getAdListener(this.view) != null)
                        AdVideoView.getAdListener(this.view).onRelease();
                    break;

                case 3: // '\003'
                {
                    // Marks the view and hides the title and loading layout (8 is GONE) before
                    // notifying the listener.
                    AdVideoView.markDestroyed(this.view, true);
                    AdVideoView.setVisibilityOf(this.view, AdVideoView.getTitleText(this.view), 8);
                    AdVideoView.setVisibilityOf(this.view, AdVideoView.getLoadingLayout(this.view), 8);
                    if(AdVideoView.getAdListener(this.view) != null)
                        AdVideoView.getAdListener(this.view).onPrepared();
                    int i = AdVideoView.getVideoView(this.view).getSavedPosition();
                    QuabevikLogger.logError("View", (new StringBuilder()).append("isPlaying = ").append(view.wasPlaying).append("  needPause= ").append(view.paused).toString());
                    // This early branch runs only when the video was not playing and either the ad
                    // type is 0 or the countdown is negative; it skips the layout update below. A
                    // non-zero saved position resumes with onCancel and seeks back to it. Zero
                    // stops playback, shows overlay 3 and hides the controls.
                    if(!view.wasPlaying && (AdVideoView.getAdTypeOf(view) == 0 || AdVideoView.getCountdownValue(view) < 0))
                    {
                        if(i != 0)
                        {
                            view.onCancel();
                            AdVideoView.getVideoView(view).seekTo(i);
                        } else
                        {
                            AdVideoView.getVideoView(view).stop();
                            AdVideoView.showPlayOverlay(view, 3);
                            AdVideoView.hideControlsStatic(view, true);
                        }
                        view.paused = false;
                        break;
                    }
                    // Ad type 2 becomes 0 here, so a later prepare with wasPlaying false takes the
                    // early branch above.
                    if(AdVideoView.getAdTypeOf(view) == 2)
                        AdVideoView.setAdType(view, 0);
                    AdVideoView.updateLayout(view);
                    // A paused or suspended view resumes only when resumeMode is not -1. Plain
                    // startPlayback then runs only if the position was restored, the view is not
                    // suspended and the countdown is not positive; otherwise onCancel runs.
                    if((view.suspended || view.paused) && AdVideoView.getAdConfig(view).resumeMode != -1)
                    {
                        view.paused = false;
                        boolean flag = AdVideoView.getVideoView(view).restorePosition();
                        if(view.suspended || !flag || AdVideoView.getCountdownValue(view) > 0)
                            view.onCancel();
                        else
                            AdVideoView.getVideoView(view).startPlayback();
                    } else
                    {
                        AdVideoView.getVideoView(view).startPlayback();
                        AdVideoView.refreshLayout(view);
                    }
                    break;
                }

                case 4: // '\004'
                    // On completion, a positive countdown restarts the video. Otherwise overlay 3
                    // is shown and completionMode picks the end action: mode 1 seeks to 0 unless
                    // the state is 7, mode 2 also hides the controls, and mode 3 releases and
                    // hides the view.
                    if(AdVideoView.getCountdownValue(view) > 0)
                    {
                        AdVideoView.getVideoView(view).playFromStart();
                    } else
                    {
                        AdVideoView.showPlayOverlay(view, 3);
                        if(AdVideoView.getAdConfig(view).completionMode == 1 && AdVideoView.getVideoView(view).getState() != 7)
                            AdVideoView.getVideoView(view).seekTo(0);
                        else
                        if(AdVideoView.getAdConfig(view).completionMode == 2)
                        {
                            AdVideoView.hideControlsStatic(view, true);
                            AdVideoView.getVideoView(view).seekTo(0);
                        } else
                        if(AdVideoView.getAdConfig(view).completionMode == 3)
                        {
                            view.onRelease();
                            view.setVisibility(View.INVISIBLE);
                            VdsAgent.onSetViewVisibility(view, View.INVISIBLE);
                        }
                    }
                    // The decrement runs on every completion. With a countdown of 2 the video
                    // restarts twice, then the third completion applies the mode and leaves the
                    // countdown at -1, which satisfies the early-branch test in the prepare case.
                    AdVideoView.decrementCountdown(view);
                    AdVideoView.getReportedUrls(view).clear();
                    if(AdVideoView.getAdListener(view) != null)
                        AdVideoView.getAdListener(view).onCancel();
                    view.paused = false;
                    view.wasPlaying = false;
                    break;

                case 6: // '\006'
                    // Requests UI message 1 only once maxPercent is positive.
                    if(this.view.maxPercent > 0)
                        AdVideoView.getUiHandler(view).sendEmptyMessage(1);
                    break;

                case 9: // '\t'
                    // Records that playback stopped and passes true to the play-button update.
                    this.view.wasPlaying = false;
                    AdVideoView.setPlayButtonStatic(view, true);
                    break;

                case 7: // '\007'
                    // Replays at most once per 5000 ms since the stored start time, and never for
                    // ad type 1. For example, a second event 3 s after a replay is ignored.
                    if(AdVideoView.getAdTypeOf(view) != 1 && System.currentTimeMillis() - AdVideoView.getStartTime(view) > 5000L)
                    {
                        view.replayVideo(false);
                        AdVideoView.setStartTime(view, System.currentTimeMillis());
                    }
                    break;

                case 5: // '\005'
                    // Forwards as message 0 to the UI handler.
                    AdVideoView.getUiHandler(view).sendEmptyMessage(0);
                    break;

                case 8: // '\b'
                    // Playback started: wasPlaying is read by the prepare case, and the suspended
                    // flag left by a user pause is cleared.
                    view.wasPlaying = true;
                    view.suspended = false;
                    AdVideoView.refreshLayout(view);
                    break;
            }
        }
        catch(Exception exception)
        {
            // The fallback player may be null; the download handler is notified either way.
            VideoPlayer videoplayer = fallbackController;
            if(videoplayer != null)
                videoplayer.stop();
            view.downloadHandler.sendEmptyMessage(7);
            exception.printStackTrace();
        }
        // Reached after both the switch and the catch, so the base Handler sees every message.
        super.handleMessage(message);
    }
}
