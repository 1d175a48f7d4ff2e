/*
 * Delivers each message's obj, a Boolean from the download threads, to the Downloader's current
 * listener; with no listener set, it is dropped.
 */
package app.download;

import android.os.Handler;
import android.os.Message;

public final class DownloadHandler extends Handler {
    public Downloader downloader;

    public DownloadHandler(Downloader downloader) {
        this.downloader = downloader;
    }

    @Override
    public final void handleMessage(Message message) {
        AdCallback listener = this.downloader.listener;
        if (listener != null) {
            listener.onResult(message.obj);
        }

    }
}
