/*
 * Downloads a URL fully into memory and saves the bytes in AdFileStore under the folder and the
 * URL's base name. It then unzips and renames the content to fileName. It posts exactly one
 * message to the Downloader's handler: the unzip result, or false if any step throws.
 */
package app.download;

import android.os.Message;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.net.URL;

public final class FileDownloadThread extends Thread {
    public Downloader downloader;
    public String url;
    public String folder;
    public String fileName;

    public FileDownloadThread(Downloader downloader, String url, String folder, String fileName) {
        this.downloader = downloader;
        this.url = url;
        this.folder = folder;
        this.fileName = fileName;
    }

    @Override
    public final void run() {
        try {
            InputStream is = (new URL(this.url)).openStream();
            ByteArrayOutputStream os = new ByteArrayOutputStream();
            byte[] buffer = new byte[4096];

            int rd;
            try {
                // Reads 4 KB chunks until read returns -1; the whole body is held in memory before
                // it is saved, so its size is bounded by the available heap.
                for (; (rd = is.read(buffer)) != -1; os.write(buffer, 0, rd)) {
                }
            } finally {
                // Closes the stream even when a read fails; the exception still reaches the outer
                // catch.
                is.close();
            }

            byte[] barray = os.toByteArray();
            String name = AdFileStore.baseName(this.url);
            AdFileStore.getInstance().saveBytes(this.folder, name, barray);
            boolean res = AdFileStore.getInstance().unzipAndRename(this.folder, name, this.fileName);
            Message msg = new Message();
            msg.obj = res;
            downloader.handler.sendMessage(msg);
        } catch (Exception e) {
            Message msg = new Message();
            msg.obj = false;
            downloader.handler.sendMessage(msg);
        }
    }
}
