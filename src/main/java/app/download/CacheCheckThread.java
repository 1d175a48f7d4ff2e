/*
 * Background thread behind Downloader.fetchOrDownload that first deletes any existing output at
 * basePath/folder/fileName. It then either reuses an archive already stored in AdFileStore's
 * directory or hands off to Downloader.downloadFile. When it handles the file itself, it posts the
 * boolean result of unzipAndRename to the downloader's handler, which passes it to the listener.
 */
package app.download;

import android.os.Message;
import android.util.Log;

import java.io.File;

public final class CacheCheckThread extends Thread {
    public Downloader downloader;
    public String folder;
    public String fileName;
    public String url;

    public CacheCheckThread(Downloader downloader, String folder, String fileName, String url) {
        this.downloader = downloader;
        this.folder = folder;
        this.fileName = fileName;
        this.url = url;
    }

    @Override
    public final void run() {
        super.run();

        try {
            String path = AdFileStore.getInstance().getBasePath() + File.separator + folder + File.separator + fileName;
            // Clears the previous output so the unzip or fresh download below writes into an empty
            // target.
            AdFileStore.getInstance().deleteRecursive(path);
            String name = AdFileStore.baseName(url);
            File cachedFile = new File(AdFileStore.getInstance().getDir(), folder + File.separator + name);
            boolean result;
            if (!cachedFile.exists()) {
                // FileDownloadThread posts the result message on this path, so this branch sends
                // none.
                downloader.downloadFile(url, folder, fileName);
            } else {
                result = AdFileStore.getInstance().unzipAndRename(folder, name, fileName);
                Message message = new Message();
                message.obj = result;
                this.downloader.handler.sendMessage(message);
            }
        } catch (Exception e) {
            Log.e("error", String.valueOf(e.getMessage()));
            Message message = new Message();
            message.obj = false;
            this.downloader.handler.sendMessage(message);
        }

    }
}
