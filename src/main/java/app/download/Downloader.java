/*
 * Entry point for asynchronous file fetches: each call starts a new thread, and the result comes
 * back through DownloadHandler as one Boolean passed to the listener given to setListener.
 */
package app.download;

import android.os.Handler;

public final class Downloader {
    public AdCallback listener;
    public Handler handler = new DownloadHandler(this);

    public final void setListener(AdCallback listener) {
        this.listener = listener;
    }

    public final void downloadFile(String url, String folder, String fileName) {
        Thread thread = new FileDownloadThread(this, url, folder, fileName);
        thread.start();
    }

    /**
     * Checks for an archive already on disk before downloading, through CacheCheckThread.
     */
    public final void fetchOrDownload(String url, String folder, String fileName) {
        Thread thread = new CacheCheckThread(this, folder, fileName, url);
        thread.start();
    }
}
