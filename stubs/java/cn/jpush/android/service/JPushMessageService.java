// Stand-in for the JPush SDK's callback service (not served): the callbacks the app overrides, doing nothing by default.
package cn.jpush.android.service;

import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.os.IBinder;

import cn.jpush.android.api.CmdMessage;
import cn.jpush.android.api.CustomMessage;
import cn.jpush.android.api.JPushMessage;
import cn.jpush.android.api.NotificationMessage;

public abstract class JPushMessageService extends Service {
    @Override
    public IBinder onBind(Intent intent) { return null; }

    public void onTagOperatorResult(Context context, JPushMessage message) {}
    public void onAliasOperatorResult(Context context, JPushMessage message) {}
    public void onCommandResult(Context context, CmdMessage message) {}
    public void onNotifyMessageArrived(Context context, NotificationMessage message) {}
    public void onNotifyMessageOpened(Context context, NotificationMessage message) {}
    public void onMultiActionClicked(Context context, Intent intent) {}
    public void onConnected(Context context, boolean connected) {}
    public void onMessage(Context context, CustomMessage customMessage) {}
    public void onNotificationSettingsCheck(Context context, boolean isOn, int source) {}
    public void onRegister(Context context, String registrationId) {}
}
