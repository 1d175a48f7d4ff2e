/*
 * Detects the device vendor by reading Android system properties through reflection and checking
 * Build.MANUFACTURER. getSystemProperty uses Class.forName and logs every outcome, while
 * getSystemPropertyViaLoader uses a context's class loader and fails silently; both return an
 * empty string when a property cannot be read. The vendor checks combine several lookups with a
 * manufacturer comparison, read fresh values on every call, and the methods at the end are
 * aliases.
 */
package app.device;

import app.util.AppUtils;
import app.util.Logger2;

import android.content.Context;
import android.os.Build;
import android.provider.Settings;
import android.text.TextUtils;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

public class RomUtils {

    public static String getSystemProperty(String key) {
        String result = "";
        try {
            Class<?> systemProperties = Class.forName("android.os.SystemProperties");
            Method get = systemProperties.getDeclaredMethod("get", String.class);
            // The invoked method is static, so the Class object passed as receiver is ignored; any
            // failure leaves result as the empty string.
            result = (String) get.invoke(systemProperties, key);
        } catch (ClassNotFoundException e) {
            Logger2.instance.log("getBuildVersion ClassNotFoundException" + e.getMessage(), "HONOR");
        } catch (NoSuchMethodException e) {
            Logger2.instance.log("getBuildVersion NoSuchMethodException" + e.getMessage(), "HONOR");
        } catch (IllegalAccessException e) {
            Logger2.instance.log("getBuildVersion IllegalAccessException" + e.getMessage(), "HONOR");
        } catch (InvocationTargetException e) {
            Logger2.instance.log("getBuildVersion InvocationTargetException" + e.getMessage(), "HONOR");
        } catch (Exception e) {
            Logger2.instance.log("getBuildVersion Exception" + e.getMessage(), "HONOR");
        }
        // Logged on success and failure alike, so an empty value here means either the property is
        // unset or the lookup threw.
        Logger2.instance.log("getBuildVersion: " + result, "HONOR");
        return result;
    }

    public static String getSystemPropertyViaLoader(Context context, String key) {
        String result = "";
        try {
            // A null context throws inside the try and is swallowed, so the method returns the
            // empty string.
            ClassLoader classloader = context.getClassLoader();
            Class<?> systemProperties = classloader.loadClass("android.os.SystemProperties");
            Method method = systemProperties.getMethod("get", String.class);
            result = (String) method.invoke(systemProperties, new String(key));
        } catch (Exception e) {
            // Do nothing
        }
        return result;
    }

    public static boolean isHonorDevice() {
        // Case-insensitive, unlike the exact-case manufacturer check in isMiuiDevice.
        return Build.MANUFACTURER.equalsIgnoreCase("HONOR");
    }

    public static boolean isFsgNavBarForced(Context context) {
        // The global setting is read only when isMiuiDevice is true, and an absent setting
        // defaults to 0, giving false.
        return isMiuiDevice() && Settings.Global.getInt(context.getContentResolver(), "force_fsg_nav_bar", 0) != 0;
    }

    public static boolean isMiuiDevice() {
        AppUtils appUtils = AppUtils.instance;
        String miuiVerCode = getSystemPropertyViaLoader(appUtils.getAppContext(), "ro.miui.ui.version.code");
        String miuiVerName = getSystemPropertyViaLoader(appUtils.getAppContext(), "ro.miui.ui.version.name");
        String miuiInternalStorage = getSystemPropertyViaLoader(appUtils.getAppContext(), "ro.miui.internal.storage");

        // Any one non-empty property or an exact manufacturer match is enough.
        return !TextUtils.isEmpty(miuiVerCode) || !TextUtils.isEmpty(miuiVerName) ||
            !TextUtils.isEmpty(miuiInternalStorage) || Build.MANUFACTURER.equals("Xiaomi");
    }

    public static boolean isEmuiDevice() {
        AppUtils appUtils = AppUtils.instance;
        String EMUI_VERSION_PROP = "ro.build.version.emui";
        String EMUI_API_PROP = "ro.build.hw_emui_api_level";
        String EMUI_CONFIG_PROP = "ro.confg.hw_systemversion";
        String EMUI_VERSION = getSystemPropertyViaLoader(appUtils.getAppContext(), EMUI_VERSION_PROP);
        String EMUI_API_LEVEL = getSystemPropertyViaLoader(appUtils.getAppContext(), EMUI_API_PROP);
        String EMUI_SYSTEM_VERSION = getSystemPropertyViaLoader(appUtils.getAppContext(), EMUI_CONFIG_PROP);
        // The isHonorEmui fallback rereads ro.build.version.emui through the other lookup path and
        // also requires the manufacturer match, so it changes the result only when the
        // class-loader lookup returned empty but the Class.forName lookup did not.
        return !TextUtils.isEmpty(EMUI_VERSION) ||
            !TextUtils.isEmpty(EMUI_API_LEVEL) ||
            !TextUtils.isEmpty(EMUI_SYSTEM_VERSION) ||
            isHonorEmui();
    }

    // Check EMUI under Honor device
    public static boolean isHonorEmui() {
        String EMUI_VERSION_PROP = "ro.build.version.emui";
        String EMUI_VERSION = getSystemProperty(EMUI_VERSION_PROP);
        return (isHonorDevice() && !TextUtils.isEmpty(EMUI_VERSION));
    }

    public static boolean isXiaomi() {
        return isMiuiDevice();
    }

    public static boolean isHuawei() {
        return isEmuiDevice();
    }

    public static boolean isHuaweiDevice() {
        return isEmuiDevice();
    }

    public static boolean isHonor() {
        return isHonorDevice();
    }
}
