/*
 * Adapts OkHttp's asynchronous result to a SubCallback through CallbackUtil.doCallback. A response
 * whose body can be read is passed on as success with the body text. A body-read error or a
 * network failure is passed on as failure with a fixed message.
 */
package app.http;

import com.submail.onelogin.sdk.client.SubCallback;
import com.submail.onelogin.sdk.utils.CallbackUtil;
import com.submail.onelogin.sdk.utils.Logger;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.Response;

public final class SubCallbackAdapter implements HttpCallback {
    public SubCallback callback;

    public SubCallbackAdapter(SubCallback callback) {
        this.callback = callback;
    }

    @Override
    public void onResponse(Call call, Response response) {
        try {
            // Any HTTP status counts as success here; only an exception while reading the body
            // leads to the failure branch.
            String data = response.body().string();
            CallbackUtil.doCallback(callback,true,data);
        } catch (Exception e) {
            Logger.e("PlatformManager","error:"+e.getMessage());
            CallbackUtil.doCallback(callback,false,"SUBMAIL返回值异常");
        }
    }

    @Override
    public void onFailure(Call call, IOException e) {
        // The catch block repeats the same log and callback, so a first attempt that throws is
        // retried once; a second throw propagates.
        try{
            Logger.force("PlatformManager", "error :" + e.getMessage());
            CallbackUtil.doCallback(callback,false,"网络异常");
        }catch (Exception ee){
            Logger.force("PlatformManager", "error :" + e.getMessage());
            CallbackUtil.doCallback(callback,false,"网络异常");
        }

    }
}
