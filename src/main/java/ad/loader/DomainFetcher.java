/*
 * Looks up a domain for the static publicId on a background thread and hands it to a Handler as
 * Message.obj. It first posts any domain cached in AdFileStore under "publicid". It then requests
 * the server and parses info.domain from the JSON reply. onPostExecute saves a non-empty result
 * back to that cache for later runs.
 */
package ad.loader;

import android.os.AsyncTask;
import android.os.Handler;
import android.os.Message;
import android.util.Log;

import app.download.AdFileStore;

import java.io.InputStream;

import org.json.JSONObject;

/**
 * 联网获取 domain（先回调缓存的 domain，再请求服务器）
 */
public final class DomainFetcher extends AsyncTask {
  public static String              publicId;
  public        Handler             handler;

  public DomainFetcher(Handler handler) {
    // With no publicId the task is not started and handler stays null.
    if (publicId == null || publicId.length() == 0) {
      Log.e("publicshID", "请输入正确的publicshID");
      return;
    }

    this.handler = handler;

    // Each instance starts running as soon as it is constructed.
    execute(new String[0]);
  }

  public final void notifyDomain(String domain) {
    Message message = new Message();
    message.obj = domain;
    handler.sendMessage(message);
  }

  public final String fetchDomain() {
    boolean notify = false;
    try {
      String domain;
      System.currentTimeMillis();
      String resultText = AdFileStore.getInstance().readString("publicid", publicId);
      if (resultText != null && resultText.length() > 0) {
        notify = true;
        // Setting notify here means a later server domain is not posted, so the Handler gets the
        // cached value first and only once.
        notifyDomain(resultText);
      }
      System.currentTimeMillis();

      InputStream in = AdLayoutLoader.openStream( "https://config.example/domain.php?id=" + publicId);
      // Null is posted only when neither the network nor the cache produced anything.
      if (in == null && (resultText == null || resultText.length() == 0)) {
        notifyDomain(null);
        return null;
      }
      resultText = AdLayoutLoader.readStream(in);
      JSONObject jsonData = new JSONObject(resultText);
      JSONObject jsonObj = jsonData.getJSONObject("info");
      domain = AdLayoutLoader.optStr(jsonObj, "domain");
      if (!notify && domain != null && domain.length() > 0)notifyDomain(domain);
      Log.i("RequestDomain", domain);
      return domain;
    } catch (Exception e) {
      // Once a cached value was posted, failures stay silent.
      if (!notify) notifyDomain(null);
      return null;
    }
  }

  @Override
  public final Object doInBackground(Object[] objs) {
    return fetchDomain();
  }

  @Override
  public final void onPostExecute(Object result) {
    try {
      String domain = (String) result;
      if (domain != null && domain.length() > 0 && AdFileStore.getInstance() != null) {
        AdFileStore.getInstance().saveString("publicid", publicId, domain);
      }
      super.onPostExecute(result);
    } catch (Exception e) {

    }
  }
}
