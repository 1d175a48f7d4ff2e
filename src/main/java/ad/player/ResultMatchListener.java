package ad.player;

import app.download.AdCallback;

import com.xxx.ads.BannerView;

/**
 * Shows an HTML5 banner's page once its package is downloaded and unpacked (result true).
 */
public final class ResultMatchListener implements AdCallback {
    public BannerView view;
    public String slotId;
    public String indexPath;

    public ResultMatchListener(BannerView view, String slotId, String indexPath) {
        this.view = view;
        this.slotId = slotId;
        this.indexPath = indexPath;
    }

    @Override
    public void onResult(Object result) {
        if (Boolean.TRUE.equals(result)) {
            BannerView.showHtmlView(view, indexPath);
        }
    }
}
