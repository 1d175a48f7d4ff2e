/*
 * Static helpers for showing ads and their assets: HTTP download with Handler notification,
 * guarded zip extraction, form POSTs, URL-encoded query strings and device parameter maps. It also
 * parses countdown-control JSON into AdConfig objects, picks entry and exit animations built from
 * FlipAnimation, translate and alpha, and pins views to a FrameLayout corner. Most methods catch
 * their own exceptions and return a fallback such as -1, an empty string, a default config or a
 * partly filled map. unzip and the asset loaders throw IOException instead. The short-named
 * wrappers at the end forward unchanged to the main methods.
 */
package app.ui;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.FrameLayout;

import app.ads.DeviceIdHelper;

import app.download.AppUtil;

import model.AdConfig;

import model.CircleConfig;

import model.TextConfig;

import java.io.ByteArrayOutputStream;
import java.io.Closeable;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.util.Enumeration;
import java.util.HashMap;
import java.util.Map;
import java.util.Set;
import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;

import javax.net.ssl.SSLHandshakeException;

import org.json.JSONException;
import org.json.JSONObject;

public class ViewUtils {

    /**
     * downX and downY start at -1 while upX and upY start at 0; no method of this class reads or
     * writes any of the four.
     */
    public int downX = -1;
    public int downY = -1;

    public int upX;

    public int upY;

    /**
     * Downloads the url into dir/fileName through a temporary file and notifies the handlers.
     * Returns 0 on success and -1 on failure.
     */
    public static int downloadFile(String url, String dir, String fileName, Set set) {
        OutputStream outputStream = null;
        InputStream inputStream = null;
        try {
            // The body is written to a temporary file named after fileName's hash and renamed to
            // fileName only after the whole stream is read, so a partly read body is never stored
            // under the target name.
            File tempFile = new File(dir, fileName.hashCode() + ".temp");
            File targetFile = new File(dir, fileName);
            tempFile.createNewFile();
            // getContentLength is -1 when the server sends no length, so the size check below can
            // only match a complete file when a length was given.
            HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
            int contentLength = connection.getContentLength();
            // the file is already there with the expected size
            if (targetFile.exists() && targetFile.length() == contentLength) {
                notifyHandlers(set, url, contentLength, fileName);
                return 0;
            }
            inputStream = connection.getInputStream();
            outputStream = new FileOutputStream(tempFile);
            byte[] buffer = new byte[1024];
            while (true) {
                int read = inputStream.read(buffer, 0, 1024);
                if (read == -1) {
                    break;
                }
                outputStream.write(buffer, 0, read);
            }
            outputStream.flush();
            tempFile.renameTo(targetFile);
            // When the server gave no length (-1) or 0, the file's size on disk after the rename
            // is reported instead; notifyHandlers then still skips every handler if the reported
            // length is 0 or less.
            notifyHandlers(set, url, contentLength <= 0 ? (int) targetFile.length() : contentLength, fileName);
            return 0;
        } catch (SSLHandshakeException e) {
            // the TLS handshake failed
            return -1;
        } catch (Exception e) {
            return -1;
        } finally {
            if (outputStream != null) {
                try {
                    outputStream.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
            if (inputStream != null) {
                try {
                    inputStream.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
    }

    /**
     * Returns defaultValue when the key is absent or getInt can't convert its value, e.g. "abc";
     * org.json accepts a numeric string such as "12" as 12.
     */
    public static int getJsonInt(JSONObject jsonObject, String key, int defaultValue) {
        if (!jsonObject.has(key)) {
            return defaultValue;
        }
        try {
            defaultValue = jsonObject.getInt(key);
        } catch (JSONException e) {
        }
        return defaultValue;
    }

    /**
     * The stream is closed even if decoding throws; an unknown asset path throws IOException from
     * open before any drawable is built.
     */
    public static Drawable loadAssetDrawable(Context context, String path) throws IOException {
        InputStream inputStream = context.getAssets().open(path);
        try {
            return Drawable.createFromStream(inputStream, path);
        } finally {
            closeQuietly(inputStream);
        }
    }

    /**
     * Builds a 4000 ms fade on an accelerating curve. fillAfter keeps the final alpha once it
     * ends, and fillBefore false leaves the start value unapplied before it begins.
     */
    public static AlphaAnimation createAlphaAnimation(float fromAlpha, float toAlpha) {
        AlphaAnimation alphaAnimation = new AlphaAnimation(fromAlpha, toAlpha);
        alphaAnimation.setDuration(4000);
        alphaAnimation.setFillAfter(true);
        alphaAnimation.setFillBefore(false);
        alphaAnimation.setInterpolator(new AccelerateInterpolator());
        return alphaAnimation;
    }

    /**
     * Maps a type code and direction to an animation, or null for an unknown type. Types -5 and 5
     * fade out and in, -2 and 2 slide out and in, and -4 and 4 flip out and in by 90 degrees.
     * Direction 0 to 3 picks the variant: 0 and 1 move horizontally, 2 and 3 vertically. For
     * example, type -2 with direction 1 slides from 0 to one own width rightwards over 1500 ms.
     */
    public static Animation createAnimation(int type, int direction, float centerX, float centerY) {
        Animation animation = null;
        // Only values of 4 and above are clamped to 0; negative directions are passed through
        // unchanged.
        if (direction >= 4) {
            direction = 0;
        }
        switch (type) {
            case -5:
                return createAlphaAnimation(1.0f, 0.0f);
            case -4:
                // Flip out turns from 0 to ±90 degrees so the view ends edge-on; directions 0 and
                // 1 turn about the y axis, 2 and 3 about the x axis.
                switch (direction) {
                    case 0:
                        animation = new FlipAnimation(0.0f, -90.0f, centerX, centerY, 0.0f, false, 0);
                        break;
                    case 1:
                        animation = new FlipAnimation(0.0f, 90.0f, centerX, centerY, 0.0f, false, 0);
                        break;
                    case 2:
                        animation = new FlipAnimation(0.0f, 90.0f, centerX, centerY, 0.0f, false, 1);
                        break;
                    case 3:
                        animation = new FlipAnimation(0.0f, -90.0f, centerX, centerY, 0.0f, false, 1);
                        break;
                }
                break;
            case -2:
                // Slide out moves the view by its own full width (1500 ms) or height (1000 ms)
                // away from its place; slide in below starts one size away and ends at 0.
                switch (direction) {
                    case 0:
                        return createTranslateAnimation(0.0f, -1.0f, 0.0f, 0.0f, 1500);
                    case 1:
                        return createTranslateAnimation(0.0f, 1.0f, 0.0f, 0.0f, 1500);
                    case 2:
                        return createTranslateAnimation(0.0f, 0.0f, 0.0f, -1.0f, 1000);
                    case 3:
                        return createTranslateAnimation(0.0f, 0.0f, 0.0f, 1.0f, 1000);
                    default:
                        return animation;
                }
            case 2:
                switch (direction) {
                    case 0:
                        return createTranslateAnimation(1.0f, 0.0f, 0.0f, 0.0f, 1500);
                    case 1:
                        return createTranslateAnimation(-1.0f, 0.0f, 0.0f, 0.0f, 1500);
                    case 2:
                        return createTranslateAnimation(0.0f, 0.0f, 1.0f, 0.0f, 1000);
                    case 3:
                        return createTranslateAnimation(0.0f, 0.0f, -1.0f, 0.0f, 1000);
                    default:
                        return animation;
                }
            case 4:
                // Flip in mirrors the -4 case, starting edge-on at ±90 degrees and turning back to
                // 0.
                switch (direction) {
                    case 0:
                        animation = new FlipAnimation(90.0f, 0.0f, centerX, centerY, 0.0f, false, 0);
                        break;
                    case 1:
                        animation = new FlipAnimation(-90.0f, 0.0f, centerX, centerY, 0.0f, false, 0);
                        break;
                    case 2:
                        animation = new FlipAnimation(-90.0f, 0.0f, centerX, centerY, 0.0f, false, 1);
                        animation.setStartOffset(500);
                        break;
                    case 3:
                        animation = new FlipAnimation(90.0f, 0.0f, centerX, centerY, 0.0f, false, 1);
                        animation.setStartOffset(500);
                        break;
                }
                // Every flip in waits 500 ms, the same as the flip-out duration set below, so a -4
                // and a 4 animation started together play one after the other.
                animation.setStartOffset(500);
                break;
            case 5:
                return createAlphaAnimation(0.0f, 1.0f);
            default:
                return animation;
        }
        // Only the flip cases reach this point; each lasts 500 ms and uses depth 0, so there is no
        // z push.
        if (animation != null) {
            animation.setDuration(500);
        }
        return animation;
    }

    public static TranslateAnimation createTranslateAnimation(float fromX, float toX, float fromY, float toY, long duration) {
        // Type 1 is Animation.RELATIVE_TO_SELF, so the values are fractions of the view's own
        // size: 1.0 is one full width or height.
        TranslateAnimation translateAnimation = new TranslateAnimation(1, fromX, 1, toX, 1, fromY, 1, toY);
        translateAnimation.setDuration(duration);
        translateAnimation.setInterpolator(new AccelerateInterpolator());
        return translateAnimation;
    }

    /**
     * The JSON type picks the config: 1 builds a TextConfig and 2 a CircleConfig, while countdown,
     * displayMode and verticalOffset always come from the caller. A null string, invalid JSON (its
     * exception is printed) or any other type falls through to a default TextConfig. That default
     * has a transparent background and state 0.
     */
    public static AdConfig parseAdConfig(String json, int countdown, int displayMode, int verticalOffset) {
        if (json != null) {
            try {
                AdConfig adConfig;
                JSONObject jsonObject = new JSONObject(json);
                // optInt gives 0 when type is missing, which ends in the default branch.
                int type = jsonObject.optInt("type");
                switch (type) {
                    case 1:
                        TextConfig adConfigText = new TextConfig();
                        adConfig = adConfigText;
                        adConfig.text = jsonObject.optString("text", "##S##s");
                        adConfig.width = jsonObject.optInt("width", -2);
                        adConfig.height = jsonObject.optInt("height", -2);
                        adConfigText.cornerRadius = jsonObject.optInt("cornerradius", 30);
                        adConfig.marginVertical = jsonObject.optInt("marginv", 5);
                        adConfig.marginHorizontal = jsonObject.optInt("marginh", 5);
                        adConfigText.dynamic = jsonObject.optInt("dyna", 0);
                        break;
                    case 2:
                        CircleConfig adConfigRing = new CircleConfig();
                        adConfig = adConfigRing;
                        // The CircleConfig's own field values serve as defaults, so absent keys
                        // keep them.
                        adConfigRing.ringColor = jsonObject.optString("ringcolor", adConfigRing.ringColor);
                        adConfigRing.strokeWidth = jsonObject.optInt("strokewidth", adConfigRing.strokeWidth);
                        adConfig.text = jsonObject.optString("text", "跳过");
                        adConfig.margin = jsonObject.optInt("margin", 1);
                        // Width is a diameter that includes the margin: radius 20 and margin 1
                        // give (20 + 1) << 1 = 42, and the height matches so the box is square.
                        adConfig.width = (jsonObject.optInt("radius", 20) + adConfig.margin) << 1;
                        adConfig.height = adConfig.width;
                        break;
                    default:
                        adConfig = null;
                        break;
                }
                if (adConfig != null) {
                    // Without a fallback, optString returns an empty string and optInt returns 0
                    // when the key is missing.
                    adConfig.backgroundColor = jsonObject.optString("bgcolor");
                    adConfig.textColor = jsonObject.optString("textcolor");
                    adConfig.textSize = jsonObject.optInt("textSize");
                    adConfig.countdown = countdown;
                    adConfig.displayMode = displayMode;
                    adConfig.clickText = jsonObject.optString("ctext", "");
                    adConfig.endText = jsonObject.optString("etext", "");
                    adConfig.clickContinue = jsonObject.optInt("clickcontinue", 0);
                    JSONObject location = jsonObject.optJSONObject("location");
                    if (location != null) {
                        // When location is present, a missing voffset falls back to the caller's
                        // value, hoffset to 10 and gravity to 1. applyLayoutParams treats gravity
                        // 1 as top-right. Without location, only verticalOffset is set and the
                        // other two keep AdConfig's initial values.
                        adConfig.verticalOffset = getJsonInt(location, "voffset", verticalOffset);
                        adConfig.horizontalOffset = getJsonInt(location, "hoffset", 10);
                        adConfig.gravity = getJsonInt(location, "gravity", 1);
                    } else {
                        adConfig.verticalOffset = verticalOffset;
                    }
                    return adConfig;
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        AdConfig defaultConfig = new TextConfig();
        defaultConfig.state = 0;
        defaultConfig.backgroundColor = "#00000000";
        defaultConfig.text = "##S##s";
        defaultConfig.countdown = countdown;
        defaultConfig.displayMode = displayMode;
        return defaultConfig;
    }

    /**
     * Extracts the zip file into the target directory and returns the name of its first top-level entry.
     */
    public static synchronized String unzip(File file, String targetDir) throws IOException {
        // Because the method is static synchronized, calls are serialized on the ViewUtils class
        // lock and extractions run one at a time.
        String rootName = null;
        File targetDirFile = new File(targetDir);
        if (!targetDirFile.exists()) {
            targetDirFile.mkdirs();
        }
        // Canonical paths resolve ".." and symbolic links. The trailing separator on the prefix
        // stops a sibling such as "target2" from matching "target".
        String basePath = targetDirFile.getCanonicalPath();
        String basePrefix = basePath.endsWith(File.separator) ? basePath : basePath + File.separator;
        ZipFile zipFile = new ZipFile(file);
        try {
        Enumeration<? extends ZipEntry> entries = zipFile.entries();
        while (entries.hasMoreElements()) {
            ZipEntry zipEntry = entries.nextElement();
            // The root name comes only from the first entry, cut at its first '/', e.g.
            // "pkg/index.html" gives "pkg"; an empty archive returns null.
            if (rootName == null) {
                rootName = zipEntry.getName();
                if (rootName.contains("/")) {
                    rootName = rootName.substring(0, rootName.indexOf("/"));
                }
            }
            String name = zipEntry.getName();
            String path = targetDir + File.separator + name;
            // The entry path's bytes are read back as ISO-8859-1 and decoded as GB2312, and the
            // containment check below runs on this decoded path, which is the one written to.
            File outFile = new File(new String(path.getBytes("8859_1"), "GB2312"));
            String outPath = outFile.getCanonicalPath();
            // An entry that resolves outside the target directory aborts the whole extraction with
            // IOException; entries extracted before it stay on disk.
            if (!outPath.equals(basePath) && !outPath.startsWith(basePrefix)) {
                throw new IOException("Zip entry outside of target directory: " + name);
            }
            // Files and directories that already exist are skipped, not overwritten.
            if (!outFile.exists()) {
                if (zipEntry.isDirectory()) {
                    outFile.mkdirs();
                } else {
                    InputStream inputStream = zipFile.getInputStream(zipEntry);
                    OutputStream fileOutputStream = null;
                    try {
                    File parentFile = outFile.getParentFile();
                    if (!parentFile.exists()) {
                        parentFile.mkdirs();
                    }
                    outFile.createNewFile();
                    fileOutputStream = new FileOutputStream(outFile);
                    // A 1 MiB copy buffer; the <= 0 test ends the loop on end of stream (-1) and
                    // also on a zero-length read.
                    byte[] buffer = new byte[1048576];
                    while (true) {
                        int read = inputStream.read(buffer);
                        if (read <= 0) {
                            break;
                        }
                        fileOutputStream.write(buffer, 0, read);
                    }
                    // These closes cover the normal path; the closeQuietly calls in finally cover
                    // failures and tolerate the second close.
                    inputStream.close();
                    fileOutputStream.close();
                    } finally {
                        closeQuietly(inputStream);
                        closeQuietly(fileOutputStream);
                    }
                }
            }
        }
        return rootName;
        } finally {
            closeQuietly(zipFile);
        }
    }

    /**
     * Reads to the end and decodes with the platform default charset, which is UTF-8 on Android. A
     * read error keeps the bytes read so far, and the stream is closed in every case.
     */
    public static String readStream(InputStream inputStream) {
        ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
        byte[] buffer = new byte[1024];
        try {
            while (true) {
                int read = inputStream.read(buffer);
                if (read == -1) {
                    break;
                }
                byteArrayOutputStream.write(buffer, 0, read);
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
        try {
            inputStream.close();
        } catch (IOException e) {
            e.printStackTrace();
        }
        return new String(byteArrayOutputStream.toByteArray());
    }

    /**
     * Sends body as a form-urlencoded POST and returns the response text only for HTTP 200. Any
     * other status or exception yields an empty string, the same as an empty reply. Only a
     * 3-second connect timeout is set.
     */
    public static String postRequest(String urlString, String body) {
        try {
            URL url = new URL(urlString);
            byte[] bytes = body.getBytes();
            HttpURLConnection httpURLConnection = (HttpURLConnection) url.openConnection();
            httpURLConnection.setConnectTimeout(3000);
            httpURLConnection.setDoInput(true);
            httpURLConnection.setDoOutput(true);
            httpURLConnection.setRequestMethod("POST");
            httpURLConnection.setUseCaches(false);
            httpURLConnection.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
            String contentLength = String.valueOf(bytes.length);
            // User-Agent is added only when AppUtil supplies a non-null value.
            String userAgent = AppUtil.getUserAgent();
            if (userAgent != null) {
                httpURLConnection.addRequestProperty("User-Agent", userAgent);
            }
            httpURLConnection.setRequestProperty("Content-Length", contentLength);
            httpURLConnection.getOutputStream().write(bytes);
            if (httpURLConnection.getResponseCode() == 200) {
                return readStream(httpURLConnection.getInputStream());
            }
            return "";
        } catch (IOException e) {
            e.printStackTrace();
            return "";
        } catch (Exception e) {
            return "";
        }
    }

    /**
     * Joins entries as key=value with values UTF-8 URL-encoded and keys left as is, then drops the
     * trailing '&'. For example, {a=1, b=x y} gives a=1&b=x+y in the map's iteration order. An
     * entry with a null or non-String value throws inside the inner try and is skipped. An empty
     * map makes deleteCharAt(-1) throw, so an empty buffer comes back.
     */
    public static StringBuffer buildQueryString(Map map) {
        StringBuffer stringBuffer = new StringBuffer();
        try {
            for (Map.Entry entry : (Set<Map.Entry>) map.entrySet()) {
                try {
                    String value = URLEncoder.encode((String) entry.getValue(), "utf-8");
                    stringBuffer.append((String) entry.getKey()).append("=").append(value).append("&");
                } catch (Exception e) {
                }
            }
            return stringBuffer.deleteCharAt(stringBuffer.length() - 1);
        } catch (Exception e) {
            e.printStackTrace();
            return stringBuffer;
        }
    }

    /**
     * Fills a map of short-keyed device and app values for requests. The Android ID and IMEI go in
     * only when non-empty, and only as MD5 hashes. The first exception stops the filling, and the
     * keys added so far are returned.
     */
    public static HashMap getDeviceParams(Context context) {
        HashMap hashMap = new HashMap();
        try {
            hashMap.put("ud", AppUtil.getUniqueId(context));
            hashMap.put("x", "0");
            hashMap.put("y", "0");
            hashMap.put("_k", AppUtil.getPackageName(context));
            hashMap.put("_jr", AppUtil.getNetworkType2(context) + "");
            hashMap.put("_gys", AppUtil.getOperatorType(context));
            hashMap.put("_cs", Build.MANUFACTURER);
            hashMap.put("_jx", Build.MODEL);
            hashMap.put("_pt", "Android_" + Build.VERSION.RELEASE);
            String androidId = AppUtil.getAndroidId(context);
            if (!TextUtils.isEmpty(androidId)) {
                hashMap.put("_androidid", AppUtil.md5(androidId));
            }
            // _mac carries the same value as ud.
            hashMap.put("_mac", AppUtil.getUniqueId(context));
            hashMap.put("_os", "0");
            hashMap.put("_sp", "3");
            hashMap.put("v", "1.4.13.9");
            String imei = AppUtil.getImei(context);
            if (!TextUtils.isEmpty(imei)) {
                hashMap.put("_imei", AppUtil.md5(imei));
            }
            hashMap.put("_net_op", AppUtil.getMccMnc(context));
            // When either DeviceIdHelper count is still 0 and the context is an Activity,
            // AppUtil.initScreenSize runs first; otherwise the current values, possibly 0, are
            // sent.
            if (DeviceIdHelper.currentCount == 0 || DeviceIdHelper.maxCount == 0) {
                if (context instanceof Activity) {
                    AppUtil.initScreenSize((Activity) context);
                }
            }
            hashMap.put("_sw", DeviceIdHelper.currentCount + "");
            hashMap.put("_sh", DeviceIdHelper.maxCount + "");
            if (!TextUtils.isEmpty(DeviceIdHelper.oaid)) {
                hashMap.put("_oaid", DeviceIdHelper.oaid);
            }
        } catch (Exception e) {
        }
        return hashMap;
    }

    /**
     * Converts the dp offsets to pixels and pins the view to a corner: gravity 0 is top-left, 2
     * bottom-left, 3 bottom-right, and 1 or any other value top-right. The vertical offset goes to
     * the top or bottom margin and the horizontal to the left or right one. The other two margins
     * are left untouched.
     */
    public static void applyLayoutParams(Context context, AdConfig adConfig, FrameLayout.LayoutParams layoutParams) {
        int verticalMargin = AppUtil.dipToPx(context, adConfig.verticalOffset);
        int horizontalMargin = AppUtil.dipToPx(context, adConfig.horizontalOffset);
        switch (adConfig.gravity) {
            case 0:
                layoutParams.topMargin = verticalMargin;
                layoutParams.leftMargin = horizontalMargin;
                layoutParams.gravity = Gravity.TOP | Gravity.LEFT;
                return;
            case 2:
                layoutParams.bottomMargin = verticalMargin;
                layoutParams.leftMargin = horizontalMargin;
                layoutParams.gravity = Gravity.BOTTOM | Gravity.LEFT;
                return;
            case 3:
                layoutParams.bottomMargin = verticalMargin;
                layoutParams.rightMargin = horizontalMargin;
                layoutParams.gravity = Gravity.BOTTOM | Gravity.RIGHT;
                return;
            default:
                layoutParams.topMargin = verticalMargin;
                layoutParams.rightMargin = horizontalMargin;
                layoutParams.gravity = Gravity.TOP | Gravity.RIGHT;
                return;
        }
    }

    /**
     * Accepts null and swallows any exception from close, so a cleanup step in a finally block
     * can't replace the outcome of the code before it.
     */
    public static void closeQuietly(Closeable closeable) {
        if (closeable != null) {
            try {
                closeable.close();
            } catch (Exception e) {
            }
        }
    }

    /**
     * Sends one message with what set to 0 to each non-null handler, carrying fileLength, fileUrl
     * and fileName in its data Bundle. Nothing is sent when fileLength is 0 or negative.
     */
    public static void notifyHandlers(Set set, String url, int fileLength, String fileName) {
        for (Handler handler : (Set<Handler>) set) {
            if (!(handler == null || fileLength <= 0)) {
                Message obtainMessage = handler.obtainMessage();
                obtainMessage.getData().putLong("fileLength", (long) fileLength);
                obtainMessage.getData().putString("fileUrl", url);
                obtainMessage.getData().putString("fileName", fileName);
                obtainMessage.what = 0;
                obtainMessage.sendToTarget();
            }
        }
    }

    // The ad mark's offsets and size (offsetx, offsety, w, h) of a banner.
    public int startIndex;
    /**
     * No method of this class reads or writes startIndex, endIndex, pageCount or pageIndex.
     */
    public int endIndex;
    public int pageCount;
    public int pageIndex;

    /**
     * This method and the four after it are pass-through aliases that forward their arguments
     * unchanged and return the target's result.
     */
    public static HashMap buildCommonParams(Context context) {
        return getDeviceParams(context);
    }

    public static Animation createEntryAnimation(int type, int direction, float centerX, float centerY) {
        return createAnimation(type, direction, centerX, centerY);
    }

    public static Drawable loadDrawableFromAssets(Context context, String path) throws IOException {
        return loadAssetDrawable(context, path);
    }

    public static String postForm(String urlString, String body) {
        return postRequest(urlString, body);
    }

    /**
     * Keeps unzip's containment check, class lock and exceptions.
     */
    public static String unzipFile(File file, String targetDir) throws IOException {
        return unzip(file, targetDir);
    }
}
