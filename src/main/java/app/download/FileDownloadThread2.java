/*
 * Downloads one URL with HTTP GET into a file on its own thread and reports through the Handler:
 * what=1 with the content length, what=2 with the running byte count after each chunk, what=3 with
 * the File when done, and what=7 on a non-200 response or any exception.
 */
package app.download;

import android.os.Handler;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

public final class FileDownloadThread2 extends Thread {
	public String url;
	public File file;
	public Handler handler;

	public FileDownloadThread2(String url, File file, Handler handler) {
		this.url = url;
		this.file = file;
		this.handler = handler;
	}

	@Override
	public final void run() {
		HttpURLConnection conn = null;
		InputStream is = null;
		FileOutputStream fos = null;
		try {
			URL url = new URL(this.url);
			conn = (HttpURLConnection) url.openConnection();
			conn.setConnectTimeout(3 * 1000);
			conn.setRequestMethod("GET");
			conn.setDoInput(true);
			conn.setDefaultUseCaches(false);
			conn.setRequestProperty("Charset", "UTF-8");
			conn.setRequestProperty("Accept-Encoding", "identity");
			if (conn.getResponseCode() == 200) {
				// The length is -1 when the server sends none, and it is reported as is.
				int len = conn.getContentLength();
				byte[] buffer = new byte[4096];
				is = conn.getInputStream();
				// Deleting first keeps bytes from an earlier, longer file from surviving past the
				// new data.
				if (file.exists()) {
					file.delete();
				}
				file.createNewFile();
				fos = new FileOutputStream(file);
				AppUtil.sendHandlerMessage(handler, 1, len);
				int current = 0;
				while (true) {
					int byteCount = is.read(buffer);
					if (byteCount != -1) {
						fos.write(buffer, 0, byteCount);
						// Progress is counted only when a handler exists, since nobody else reads
						// it.
						if (this.handler != null) {
							current = current + byteCount;
							AppUtil.sendHandlerMessage(handler, 2, current);
						}
					} else {
						break;
					}
				}
				fos.flush();
				fos.close();
				is.close();
				conn.disconnect();
				System.out.println("file = " + file.exists());
				AppUtil.sendHandlerMessage(handler, 3, file);
			} else {
				AppUtil.sendHandlerMessage(handler, 7, null);
			}
		} catch (Exception e) {
			QuabevikLogger.logInfo("Util", "downloadFile Exception=" + e.getMessage());
			AppUtil.sendHandlerMessage(handler, 7, null);
		} finally {
			// Also runs after the success path, so the streams may be closed twice; exceptions
			// from the second close are ignored.
			if (fos != null) {
				try {
					fos.close();
				} catch (Exception ignored) {
				}
			}
			if (is != null) {
				try {
					is.close();
				} catch (Exception ignored) {
				}
			}
			if (conn != null) {
				conn.disconnect();
			}
		}
	}
}
