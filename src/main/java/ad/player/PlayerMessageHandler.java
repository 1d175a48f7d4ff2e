/*
 * Runs on the main looper, so download updates sent from another thread can touch views here.
 * Message 1 stores the length that message 2 divides by. Messages 3 and 7 both end loading and
 * hide the loading layout. Only 3 carrying a File goes on to play.
 */
package ad.player;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.view.View;

import com.xxx.ads.AdVideoView;

import java.io.File;

/**
 * Follows a video file's download (AppUtil.downloadFile): 9 started, 1 length, 2 bytes so far,
 * 3 done (the file), 7 failed. When done the view plays the local file.
 */
public final class PlayerMessageHandler extends Handler {
    public AdVideoView host;
    /**
     * Stays 0 until message 1 brings an Integer; while it is 0, progress messages change nothing,
     * which also keeps the division from being by zero.
     */
    public int total;

    public PlayerMessageHandler(AdVideoView host) {
        super(Looper.getMainLooper());
        this.host = host;
    }

    @Override
    public void handleMessage(Message message) {
        switch (message.what) {
            case 9:
                host.showLoading();
                break;
            case 1:
                total = message.obj instanceof Integer ? (Integer) message.obj : 0;
                break;
            case 2:
                if (host.loadingText != null && total > 0 && message.obj instanceof Integer) {
                    // Done in long so that bytes times 100 can't overflow int on files over about
                    // 21 MB; 5,000,000 of 20,000,000 bytes shows 25%.
                    host.loadingText.setText(((Integer) message.obj) * 100L / total + "%");
                }
                break;
            case 3:
                host.isLoading = false;
                AdVideoView.setViewVisibility(host.loadingLayout, View.GONE);
                if (message.obj instanceof File) {
                    post(new FilePathRunnable(this, (File) message.obj));
                }
                break;
            case 7:
                host.isLoading = false;
                AdVideoView.setViewVisibility(host.loadingLayout, View.GONE);
                break;
        }
    }
}
