/*
 * Undoes what VisibilityHandler sets on the slice, so the image takes clicks again once the delay
 * posted there has run out.
 */
package ad.player;

import com.xxx.ads.BannerView;
import com.xxx.ads.RemoteImageView;

/**
 * Makes an animated slice clickable once its delay is over.
 */
public final class ClickTask implements Runnable {
    public BannerView view;
    public RemoteImageView imageView;

    public ClickTask(BannerView view, RemoteImageView imageView) {
        this.view = view;
        this.imageView = imageView;
    }

    @Override
    public void run() {
        imageView.setClickable(true);
        imageView.setEnabled(true);
        // The last child draws on top and is the first to get touches, so overlapping siblings no
        // longer hide or catch the slice's clicks.
        imageView.bringToFront();
    }
}
