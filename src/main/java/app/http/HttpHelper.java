/*
 * Process-wide singleton that sends form-encoded POST requests asynchronously through a shared
 * OkHttp client. getInstance creates the helper and base client lazily. post builds a client with
 * a per-call connect timeout, URL-encodes the pairs into a body and enqueues the call. The result
 * is delivered to the given HttpCallback.
 */
package app.http;

import com.submail.onelogin.sdk.utils.Logger;

import hl.SdkConfig;

import java.net.URLEncoder;
import java.util.HashMap;
import java.util.Set;
import java.util.concurrent.TimeUnit;

import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;

public class HttpHelper {

    public static volatile HttpHelper instance;
    public static volatile OkHttpClient client;

    public static HttpHelper getInstance() {
        // Double-checked locking on the class, with both fields volatile; if either field is null,
        // both are recreated together.
        if (null == instance || null == client) {
            synchronized (HttpHelper.class) {
                if (null == instance || null == client) {
                    instance = new HttpHelper();
                    client = new OkHttpClient();
                }
            }
        }
        return instance;
    }

    public static final MediaType FORM_MEDIA_TYPE = MediaType.parse("application/x-www-form-urlencoded; charset=utf-8");
    public void post(String url, HashMap<String, String> postPairs, HttpCallback callback) {
        try {
            // newBuilder shares the base client's pool, with the connect timeout in seconds read
            // from SdkConfig on each call.
            OkHttpClient timedClient = client.newBuilder().connectTimeout(SdkConfig.getInstance().timeout, TimeUnit.SECONDS).build();
            StringBuilder sb = new StringBuilder();
            Set<String> keys = postPairs.keySet();

            int count = 0;
            // HashMap iteration order decides parameter order; "&" goes only between pairs, so one
            // pair gives no separator and an empty map gives an empty body.
            for(String k : keys) {
                if(count > 0) {
                    sb.append("&");
                }
                // Only values are URL-encoded and keys are added as they are; {"a":"x y"} becomes
                // "a=x+y". A null value makes encode throw, which the catch below handles.
                sb.append(String.format("%s=%s",k,URLEncoder.encode(postPairs.get(k),"utf-8")));
                count++;
            }
            RequestBody body = RequestBody.create(FORM_MEDIA_TYPE,sb.toString());
            Request request = new Request.Builder()
                    .url(url)
                    .post(body)
                    .build();
            Logger.w("HttpHelper", request.url().toString());
            timedClient.newCall(request).enqueue(callback);
        } catch (Exception e) {
            Logger.w("HttpHelper", e.getMessage());
            e.printStackTrace();
        }
    }
}
