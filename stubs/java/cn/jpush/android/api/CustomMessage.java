// Stand-in for the JPush SDK's custom (in-app) message (not served): the fields the app reads.
package cn.jpush.android.api;

public class CustomMessage {
    public String messageId = "";
    public String message = "";
    public String extra = "";

    @Override
    public String toString() {
        return "CustomMessage{messageId='" + messageId + "', message='" + message + "', extra='" + extra + "'}";
    }
}
