package ad.loader;

import android.os.AsyncTask;
import android.text.TextUtils;

import app.download.AdFileStore;

import java.io.InputStream;

/**
 * Fetches the third-party measurement parameters (params: device id hash, config URL) and keeps
 * them, with the time, in the "miaozhen" store.
 */
public final class FetchTask extends AsyncTask {

    @Override
    protected Object doInBackground(Object[] params) {
        try {
            String id = (String) params[0];
            String url = (String) params[1];
            if (TextUtils.isEmpty(url)) return null;
            InputStream stream = AdLayoutLoader.openStream(url + (url.contains("?") ? "&" : "?") + "id=" + id);
            String result = AdLayoutLoader.readStream(stream);
            if (!TextUtils.isEmpty(result)) {
                AdFileStore.getInstance().saveString("miaozhen", "result", result.trim());
                AdFileStore.getInstance().saveString("miaozhen", "cachetime", String.valueOf(System.currentTimeMillis()));
            }
            return result;
        } catch (Exception e) {
            return null;
        }
    }
}
