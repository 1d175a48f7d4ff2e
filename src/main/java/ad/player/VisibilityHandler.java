package ad.player;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import com.xxx.ads.BannerView;
import com.xxx.ads.RemoteImageView;

import model.ActionAd;

/**
 * When the banner is attached, holds an animated slice unclickable for its delay, then runs the
 * task that enables it.
 */
public final class VisibilityHandler extends Handler {
    public BannerView view;
    public Runnable task;
    public RemoteImageView imageView;

    public VisibilityHandler(BannerView view, Runnable task, RemoteImageView imageView) {
        super(Looper.getMainLooper());
        this.view = view;
        this.task = task;
        this.imageView = imageView;
    }

    @Override
    public void handleMessage(Message message) {
        ActionAd item = BannerView.getAdItem(view);
        imageView.setClickable(false);
        imageView.setEnabled(false);
        postDelayed(task, item != null ? item.delay : 0);
        BannerView.clearTimeoutHandler(view, this);
    }
}
