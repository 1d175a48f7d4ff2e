// Stand-in for the phone's camera as a QR scanner (this host has no camera): the code that the
// camera sees is the text of the system property scan.code (e.g. -Dscan.code=images://1002), and
// without it the scan finds no code (null).
package app.device.camera;

import android.app.Activity;

public final class QrCamera {
    private QrCamera() {
    }

    public static String scan(Activity activity) {
        return System.getProperty("scan.code");
    }
}
