package app.http;

import com.submail.onelogin.sdk.utils.Logger;

import hl.SdkConfig;

import java.net.URLEncoder;
import java.util.HashMap;
import java.util.Set;
import java.util.concurrent.TimeUnit;

import pp.b0_2;
import pp.c0_2;
import pp.x_2;
import pp.z_2;

public class HttpHelper {

    public static HttpHelper instance;
    public static z_2 client;

    public static HttpHelper getInstance() {
        // Both fields are recreated together whenever either one is null.
        if (null == instance || null == client) {
            synchronized (HttpHelper.class) {
                instance = new HttpHelper();
                client = new z_2();
            }
        }
        return instance;
    }

    public static final x_2 FORM_MEDIA_TYPE = x_2.g("application/x-www-form-urlencoded; charset=utf-8");
    public void post(String url, HashMap<String, String> postPairs, HttpCallback callback) {
        try {
            // The SdkConfig timeout is read in seconds and reapplied on every post.
            client.x().f(SdkConfig.getInstance().timeout, TimeUnit.SECONDS);
            StringBuilder sb = new StringBuilder();
            Set<String> keys = postPairs.keySet();

            int count = 0;
            // Pairs are joined with "&" in HashMap iteration order. Only values are URL-encoded;
            // keys are appended as they are.
            for(String k : keys) {
                if(count > 0) {
                    sb.append("&");
                }
                // For example, {a="x y"} becomes "a=x+y". A null value throws here, so the request
                // is never sent.
                sb.append(String.format("%s=%s",k,URLEncoder.encode(postPairs.get(k),"utf-8")));
                count++;
            }
            c0_2 body = c0_2.c(FORM_MEDIA_TYPE,sb.toString());
            b0_2 request = new b0_2.a_2()
                    .s(url)
                    .j(body)
                    .b();
            Logger.w("HttpHelper", request.a().toString());
            client.y(request).T(callback);
        } catch (Exception e) {
            Logger.w("HttpHelper", e.getMessage());
            e.printStackTrace();
        }
    }
}
