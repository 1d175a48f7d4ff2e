/*
 * Static helpers for an ad and download module: they read device identifiers (IMEI, Android ID,
 * MAC, subscriber id), network type, package name and user agent, keep each in a public static
 * field, and substitute them into tracking URLs through replaceMacros and replaceHashedMacros.
 * Most getters query the system only while their field is still null or empty and return the
 * cached value afterwards; network type is the exception, re-read at most once every two seconds.
 * downloadFile hands a URL to FileDownloadThread2, which reports progress back through the
 * caller's Handler. The rest are unit conversions, a dialog builder, SMS and mail intents, and
 * lenient number parsers.
 */
package app.download;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Point;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.Build;
import android.os.Handler;
import android.os.Message;
import android.provider.Settings;
import android.telephony.TelephonyManager;
import android.text.TextUtils;
import android.util.Log;
import android.view.WindowManager;
import android.webkit.WebSettings;

import app.ads.DeviceIdHelper;

import com.growingio.android.sdk.autoburry.VdsAgent;

import java.io.File;
import java.io.FileInputStream;
import java.io.InputStream;
import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.ArrayList;

public class AppUtil {

	/**
	 * Shared by getOperatorType and getMccMnc: whichever runs first loads it, and the other reuses
	 * it.
	 */
	public static String subscriberId;
	public static String packageName;
	public static String userAgent;

	/**
	 * Tries the MAC read from sysfs, then the WifiManager MAC, then the Android ID, and strips
	 * colons, so "aa:bb:cc:dd:ee:ff" becomes "aabbccddeeff". Once uniqueId is non-null it is never
	 * recomputed.
	 */
	public static String getUniqueId(Context context) {
		if (uniqueId == null) {
			String mac = readMacAddress();
			// readMacAddress returns null on an exception and "" when neither file gave data; both
			// fall through to the WifiManager lookup.
			if (mac == null || mac.isEmpty())
				mac = getMacAddress(context);
			if (TextUtils.isEmpty(mac))
				uniqueId = getAndroidId(context);
			else
				uniqueId = mac.replaceAll(":", "");
		}
		return uniqueId;
	}

	public static int networkType;
	public static String uniqueId;

	public static String toHttpUrl(String url) {
		try {
			if (!TextUtils.isEmpty(url) && url.length() > 5) {
				String pre = url.substring(0, 5);
				if (pre.equalsIgnoreCase("https")) {
					url = "http" + url.substring(5);
				}
			}
		} catch (Exception ignored) {
		}
		return url;
	}

	public static String imei = "";
	public static String androidId = "";
	public static String macAddress = "";
	public static String operatorType;

	public static String getImei(Context context) {
		// An empty cache is retried on every call, so a device that reports no IMEI is asked again
		// each time.
		if (TextUtils.isEmpty(imei)) {
			try {
				TelephonyManager phoneMgr = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
				imei = phoneMgr.getDeviceId();// 取出IMEI
				if (imei == null)
					imei = "";
			} catch (Exception e) {
				// The fallback is non-empty, so after one failure it stays cached and the lookup
				// is not retried.
				imei = "000000000000000";
			}
		}
		return imei;
	}

	public static void logMessage(String message) {
	}
	/**
	 * Returns "" for null or empty input; otherwise form-encodes with UTF-8, so a space becomes
	 * "+" and "a b" yields "a+b".
	 */
	public static String urlEncode(String content) {
		if (content == null || content.equals("")) {
			Log.d("toURLEncoded error:", content);
			return "";
		}
		try {
			return URLEncoder.encode(new String(content.getBytes(), "UTF-8"), "UTF-8");
		} catch (Exception e) {
			Log.e("toURLEncoded error:" + content, e.getMessage());
			return "";
		}
	}


	public static String getAndroidId(Context context) {
		// Retried while the cached value is null or empty.
		if (TextUtils.isEmpty(androidId)) {
			androidId = Settings.Secure.getString(context.getContentResolver()
					, Settings.Secure.ANDROID_ID);
		}
		return androidId;
	}

	public static String getMacAddress(Context context) {
		// Only queries WifiManager while no MAC is cached; a null from the system is turned into
		// "" below so callers never see null on the normal path.
		if (TextUtils.isEmpty(macAddress)) {
			try {
				WifiManager wifiMgr = (WifiManager) context.getSystemService(Context.WIFI_SERVICE);
				WifiInfo wifiInfo = (null == wifiMgr ? null : wifiMgr.getConnectionInfo());
				if (null != wifiInfo) {
					macAddress = wifiInfo.getMacAddress();
				}
			} catch (Exception e) {
				e.printStackTrace();
				return macAddress;
			}
		}
		if (macAddress == null)
			macAddress = "";
		return macAddress;
	}

	public static long lastCheckTime;

	/**
	 * Result codes: 0 not connected, 1 Wi-Fi, 2 older or unrecognized mobile types, 3 the listed
	 * UMTS/HSPA/EVDO/eHRPD types, 4 LTE, 5 Ethernet. Calls within 2000 ms of the last check return
	 * the cached networkType without asking the system.
	 */
	public static int getNetworkType2(Context context) {
		try {
			if (System.currentTimeMillis() - lastCheckTime > 2000) {
				ConnectivityManager conMan = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
				NetworkInfo netInfo = conMan.getActiveNetworkInfo();
				if (netInfo != null && netInfo.isConnected()) {
					String netName = netInfo.getTypeName();
					int netType;
					if (netName.equalsIgnoreCase("WIFI")) {
						netType = 1;
						networkType = netType;
					} else if (netName.equalsIgnoreCase("ETHERNET")) {
						netType = 5;
						networkType = netType;
					} else if (netName.equalsIgnoreCase("MOBILE")) {
						TelephonyManager tm = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
						int networkType1 = tm.getNetworkType();
						switch (networkType1) {
							case TelephonyManager.NETWORK_TYPE_GPRS:
							case TelephonyManager.NETWORK_TYPE_EDGE:
							case TelephonyManager.NETWORK_TYPE_CDMA:
							case TelephonyManager.NETWORK_TYPE_1xRTT:
							case TelephonyManager.NETWORK_TYPE_IDEN:
								netType = 2;
								break;
							case TelephonyManager.NETWORK_TYPE_LTE:
								netType = 4;
								break;
							case TelephonyManager.NETWORK_TYPE_UMTS:
							case TelephonyManager.NETWORK_TYPE_HSDPA:
							case TelephonyManager.NETWORK_TYPE_HSPA:
							case TelephonyManager.NETWORK_TYPE_HSUPA:
							case TelephonyManager.NETWORK_TYPE_EVDO_0:
							case TelephonyManager.NETWORK_TYPE_EVDO_A:
							case TelephonyManager.NETWORK_TYPE_EVDO_B:
							case TelephonyManager.NETWORK_TYPE_EHRPD:
							case TelephonyManager.NETWORK_TYPE_HSPAP:
								netType = 3;
								break;
							default:
								netType = 2;
								break;
						}
						networkType = netType;
					}
				} else {
					networkType = 0;
				}
				// Only set after a completed check, so an exception leaves the timer alone and the
				// next call checks again.
				lastCheckTime = System.currentTimeMillis();
			}
			return networkType;
		} catch (Exception ex) {
			ex.getMessage();
		}
		// Reached only when the lookup threw.
		return 0;
	}


	public static int dipToPx(Context context, float dip) {
		float scale = context.getResources().getDisplayMetrics().density;
		// Adding 0.5 before truncation rounds positive values to nearest: 10 dp at density 2.75
		// gives 27.5 + 0.5 = 28 px.
		return (int) (dip * scale + 0.5f);
	}

	/**
	 * Buttons are laid out by count: one becomes neutral, two positive/negative, three
	 * positive/neutral/negative, more than three a list of items. The same listener receives every
	 * click and must tell them apart by its which argument. An empty array shows nothing and
	 * returns null.
	 */
	public static Dialog showAlertDialog(
			final Context context,
			String[] buttonTexts,
			String caption,
			String message,
			final DialogInterface.OnClickListener listener,
			final int cancelOnClickButton) {
		AlertDialog.Builder adb = new AlertDialog.Builder(context);

		if (caption != null && caption.length() > 0)
			adb.setTitle(caption);

		if (message != null && message.length() > 0)
			adb.setMessage(message);

		int length = buttonTexts.length;
		if (length == 0)
			return null;

		if (length == 1) {
			adb.setNeutralButton(buttonTexts[0], listener);
		} else if (length == 2) {
			adb.setPositiveButton(buttonTexts[0], listener);
			adb.setNegativeButton(buttonTexts[1], listener);
		} else if (length == 3) {
			adb.setPositiveButton(buttonTexts[0], listener);
			adb.setNeutralButton(buttonTexts[1], listener);
			adb.setNegativeButton(buttonTexts[2], listener);
		} else {
			adb.setItems(buttonTexts, listener);
		}

		AlertDialog d = adb.show();
		// Passes the shown dialog to VdsAgent after show, so the dialog is already visible when it
		// is reported.
		VdsAgent.showAlertDialogBuilder(adb, d);
		return d;
	}

	/**
	 * Returns null when the asset is missing or is not a decodable image; the stream is closed
	 * either way.
	 */
	public static Bitmap decodeAssetBitmap(Context ctx, String assetName) {
		try (InputStream ins = ctx.getAssets().open(assetName)) {

			return BitmapFactory.decodeStream(ins);
		} catch (Exception ex) {
		}

		return null;
	}

	public static boolean isNetworkConnected(Context context) {
		try {
			ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
			if (cm != null) {
				NetworkInfo networkInfo = cm.getActiveNetworkInfo();
				if (networkInfo != null && networkInfo.isConnected()) {
					// Requires both isConnected and the CONNECTED state; any exception counts as
					// not connected.
					if (networkInfo.getState() == NetworkInfo.State.CONNECTED) {
						return true;
					}
				}
			}
		} catch (Exception ex) {
			ex.printStackTrace();
		}
		return false;
	}

	public static boolean assetExists(Context context, String aname) {
		// Existence is tested by opening the asset; the stream is closed at once.
		try (InputStream ins = context.getAssets().open(aname)) {
			return true;
		} catch (Exception ex) {
			return false;
		}
	}

	/**
	 * Cached once non-null. With a WebView it asks WebSettings, which needs DeviceIdHelper's
	 * context; without one it uses the http.agent system property. It can still return null, and
	 * then the next call tries again.
	 */
	public static String getUserAgent() {
		if (userAgent != null)
			return userAgent;

		try {
			if (DeviceIdHelper.isWebViewAvailable()) {
				Context context = DeviceIdHelper.getContext();
				if (context != null) {
					userAgent = WebSettings.getDefaultUserAgent(context);
				}
			} else {
				userAgent = System.getProperty("http.agent");
			}
		} catch (Exception e) {
		}
		return userAgent;
	}


	// location 1 puts hashed ids into the url
	public static String replaceMacros(String url, Context context, int adct, int location, ArrayList<String> params) {
		// __OS__ is always replaced here, before any other macro, with no check against params.
		String newUrl;
		newUrl = url.replaceAll("__OS__", "0");
		// Each set adct bit suppresses one macro: 1 IMEI, 2 MAC, 8 Android ID, 16 device model.
		// For example, adct = 3 leaves __IMEI__ and __MAC__ in the URL. Names in params are left
		// untouched as well.
		if ((adct & 1) != 1 && isNotInList("__IMEI__", params)) {
			getImei(context);
			newUrl = newUrl.replaceAll("__IMEI__", location == 1 ? md5(imei) : imei);
		}
		if ((adct & 2) != 2 && isNotInList("__MAC__", params)) {
			String mac = getMacAddress(context);
			// An empty MAC leaves the __MAC__ placeholder in the URL.
			if (!TextUtils.isEmpty(mac)) {
				newUrl = newUrl.replaceAll("__MAC__", location == 1 ? md5(mac) : mac);
			}
		}
		String androidId = getAndroidId(context);

		if ((adct & 8) != 8 && isNotInList("__ANDROIDID__", params) && !TextUtils.isEmpty(androidId)) {
			newUrl = newUrl.replaceAll("__ANDROIDID__", location == 1 ? md5(androidId) : androidId);
		}
		if ((adct & 16) != 16 && isNotInList("__TERM__", params)) {
			// The model name is URL-encoded because it can contain spaces.
			newUrl = newUrl.replaceAll("__TERM__", urlEncode(Build.MODEL));
		}
		if (isNotInList("__TS__", params)) {
			newUrl = newUrl.replaceAll("__TS__", String.valueOf(System.currentTimeMillis()));
		}
		// The DeviceIdHelper ids are inserted as they are, whatever the value of location.
		if (!TextUtils.isEmpty(DeviceIdHelper.aaid) && isNotInList("__AAID__", params)) {
			newUrl = newUrl.replaceAll("__AAID__", DeviceIdHelper.aaid);
		}
		if (!TextUtils.isEmpty(DeviceIdHelper.oaid) && isNotInList("__OAID__", params)) {
			newUrl = newUrl.replaceAll("__OAID__", DeviceIdHelper.oaid);
		}
        if (!TextUtils.isEmpty(DeviceIdHelper.vaid) && isNotInList("__VAID__", params)) {
            newUrl = newUrl.replaceAll("__VAID__", DeviceIdHelper.vaid);
        }
		// The contains check avoids looking up the user agent when the URL has no such
		// placeholder.
		if (newUrl.contains("__UA__") && isNotInList("__UA__", params)) {
			newUrl = newUrl.replaceAll("__UA__", urlEncode(AppUtil.getUserAgent()));
		}
		// __ANDROIDID1__ gets the raw Android ID even when location is 1, and adct bit 8 does not
		// suppress it.
		if (!TextUtils.isEmpty(androidId) && isNotInList("__ANDROIDID1__", params)) {
			newUrl = newUrl.replaceAll("__ANDROIDID1__", androidId);
		}

		return newUrl;
	}

	/**
	 * sct == 0 inserts raw ids; any other value inserts their MD5 hex. {ASUUID} is always replaced
	 * with the raw unique id, ignoring params and sct. __IDFA__ also receives the unique id.
	 */
	public static String replaceHashedMacros(String url, Context context, int sct, ArrayList<String> params) {
		String newUrl;
		String asuuid = getUniqueId(context);
		newUrl = url.replaceAll("\\{ASUUID\\}", asuuid);

		String idfa = getUniqueId(context);
		String ckey = context.getPackageName();
		// Writes the static imei field as a side effect.
		imei = getImei(context);
		String androidId = getAndroidId(context);

		if (sct == 0) {

			if (!TextUtils.isEmpty(androidId) && isNotInList("__ANDROIDID__", params))
				newUrl = newUrl.replaceAll("__ANDROIDID__", androidId);
			if (isNotInList("__IDFA__", params))
				newUrl = newUrl.replaceAll("__IDFA__", idfa);
			if (isNotInList("__IMEI__", params))
				newUrl = newUrl.replaceAll("__IMEI__", imei);
			if (isNotInList("__AKEY__", params))
				newUrl = newUrl.replaceAll("__AKEY__", ckey);
			if (!TextUtils.isEmpty(DeviceIdHelper.aaid) && isNotInList("__AAID__", params))
				newUrl = newUrl.replaceAll("__AAID__", DeviceIdHelper.aaid);
			if (!TextUtils.isEmpty(DeviceIdHelper.oaid) && isNotInList("__OAID__", params))
				newUrl = newUrl.replaceAll("__OAID__", DeviceIdHelper.oaid);
            if (!TextUtils.isEmpty(DeviceIdHelper.vaid) && isNotInList("__VAID__", params))
                newUrl = newUrl.replaceAll("__VAID__", DeviceIdHelper.vaid);
		} else {

			if (!TextUtils.isEmpty(androidId) && isNotInList("__ANDROIDID__", params))
				newUrl = newUrl.replaceAll("__ANDROIDID__", md5(androidId));
			if (isNotInList("__IDFA__", params))
				newUrl = newUrl.replaceAll("__IDFA__", md5(idfa));
			if (isNotInList("__IMEI__", params))
				newUrl = newUrl.replaceAll("__IMEI__", md5(imei));
			if (isNotInList("__AKEY__", params))
				newUrl = newUrl.replaceAll("__AKEY__", md5(ckey));
			if (!TextUtils.isEmpty(DeviceIdHelper.aaid) && isNotInList("__AAID__", params))
				newUrl = newUrl.replaceAll("__AAID__", md5(DeviceIdHelper.aaid));
			if (!TextUtils.isEmpty(DeviceIdHelper.oaid) && isNotInList("__OAID__", params))
				newUrl = newUrl.replaceAll("__OAID__", md5(DeviceIdHelper.oaid));
            if (!TextUtils.isEmpty(DeviceIdHelper.vaid) && isNotInList("__VAID__", params))
                newUrl = newUrl.replaceAll("__VAID__", md5(DeviceIdHelper.vaid));
		}
		if (isNotInList("__TS__", params))
			newUrl = newUrl.replaceAll("__TS__", String.valueOf(System.currentTimeMillis()));

		if (newUrl.contains("__UA__") && isNotInList("__UA__", params)) {
			newUrl = newUrl.replaceAll("__UA__", urlEncode(AppUtil.getUserAgent()));
		}
		// Unlike replaceMacros, __OS__ here honours params.
		if (isNotInList("__OS__", params)) {
			newUrl = newUrl.replaceAll("__OS__", "0");

		}


		return newUrl;
	}

	/**
	 * Stores the screen width in DeviceIdHelper.currentCount and the height in maxCount.
	 * getRealSize includes the system bars; the fallback display metrics are used only without a
	 * WindowManager.
	 */
	public static void initScreenSize(Activity activity) {
		WindowManager manager = (WindowManager) activity.getSystemService(Context.WINDOW_SERVICE);
		if (manager == null) {
			DeviceIdHelper.currentCount = activity.getResources().getDisplayMetrics().widthPixels;
			DeviceIdHelper.maxCount = activity.getResources().getDisplayMetrics().heightPixels;
		} else {
			Point point = new Point();
			manager.getDefaultDisplay().getRealSize(point);
			DeviceIdHelper.currentCount = point.x;
			DeviceIdHelper.maxCount = point.y;
		}
	}

	public static void sendSms(Context context, String phoneNum, String content) {
		try {
			// Opens the messaging app with the number and text filled in; nothing is sent without
			// the user, and a missing app is silently ignored.
			Uri smsToUri = Uri.parse("smsto:");
			Intent intent = new Intent(android.content.Intent.ACTION_VIEW, smsToUri);
			intent.putExtra("address", phoneNum);
			intent.putExtra("sms_body", content);
			intent.setType("vnd.android-dir/mms-sms");
			context.startActivity(intent);
		} catch (Exception e) {

		}
	}

	public static void sendEmail(Context context, String title, String content, String[] to, String[] cc, String[] bcc) {
		try {
			Intent mailIntent = new Intent(android.content.Intent.ACTION_SEND);
			mailIntent.setType("plain/text");
			if (to != null)
				mailIntent.putExtra(android.content.Intent.EXTRA_EMAIL, to);
			mailIntent.putExtra(android.content.Intent.EXTRA_SUBJECT, title);
			mailIntent.putExtra(android.content.Intent.EXTRA_TEXT, content);
			// Shows a chooser so the user picks the mail app; any failure, such as no handler, is
			// swallowed.
			context.startActivity(Intent.createChooser(mailIntent,
					"\ufffd\ufffd\u0461\ufffd\ufffd\ufffd\u02bc\ufffd\ufffd\ufffd\ufffd\ufffd\ufffd\ufffd\ufffd"));
		} catch (Exception e) {

		}
	}

	public static int pxToDip(Context context, float pxValue) {
		final float scale = context.getResources().getDisplayMetrics().density;
		// Inverse of dipToPx with the same rounding: 28 px at density 2.75 gives 10.18 + 0.5,
		// truncated to 10.
		return (int) (pxValue / scale + 0.5f);
	}

	public static int spToPx(Context context, float spValue) {
		// Uses scaledDensity, so the user's font-size setting is included.
		final float fontScale = context.getResources().getDisplayMetrics().scaledDensity;
		return (int) (spValue * fontScale + 0.5f);
	}

	public static void sendHandlerMessage(Handler handler, int what, Object obj) {
		// A null handler makes this a no-op, which lets the download thread run without a
		// listener.
		if (handler != null) {
			Message msg = new Message();
			msg.what = what;
			msg.obj = obj;
			handler.sendMessage(msg);
		}
	}


	/**
	 * The file path comes from AdFileStore; the download runs on its own thread. The handler must
	 * be non-null, because the what=9 message is sent directly, right after start, so it can
	 * arrive before any progress message.
	 */
	public static void downloadFile(final String url, String directory, String fileName, Handler handler) {
		String path = AdFileStore.getInstance().getPath(directory, fileName);

		File file2 = new File(path);
		FileDownloadThread2 thread = new FileDownloadThread2(url, file2, handler);
		thread.start();
		handler.sendEmptyMessageDelayed(9, 0);
	}


	public static boolean isNotInList(String macro, ArrayList<String> list) {
		// A null list means no macro is excluded.
		return list == null || !list.contains(macro);
	}

	/**
	 * Null or malformed input yields 0, which callers cannot tell apart from a real "0".
	 */
	public static long parseLongSafe(String value) {
		try {
			return Long.parseLong(value);
		} catch (Exception ex) {
		}

		return 0;
	}

	public static int parseIntSafe(String value) {
		try {
			return Integer.parseInt(value);
		} catch (Exception ex) {
		}

		return 0;
	}

	/**
	 * Only int-range decimals count, so "3000000000" or "1.5" returns false.
	 */
	public static boolean isNumeric(String value) {
		try {
			Integer.parseInt(value);
			return true;
		} catch (Exception ex) {
		}
		return false;
	}

	/**
	 * Returns 32 lowercase hex characters; null input throws inside the first try, is caught, and
	 * yields "".
	 */
	public static String md5(String string) {
		byte[] hash;
		try {
			hash = MessageDigest.getInstance("MD5").digest(string.getBytes("UTF-8"));
		} catch (NoSuchAlgorithmException | UnsupportedEncodingException e) {
			e.printStackTrace();
			hash = null;
		} catch (Exception ex) {
			ex.printStackTrace();
			hash = null;
		}
		StringBuilder hex;
		try {
			if (hash != null) {
				hex = new StringBuilder(hash.length << 1);
				for (byte b : hash) {
					// Pads bytes below 0x10 with a leading zero, so 0x0a becomes "0a" and the
					// result always has two digits per byte.
					if ((b & 0xFF) < 0x10)
						hex.append("0");
					hex.append(Integer.toHexString(b & 0xFF));
				}
			} else {
				hex = new StringBuilder();
			}
		} catch (Exception ex) {
			ex.getMessage();
			hex = new StringBuilder();
		}
		return hex.toString();
	}

	public static String readMacAddress() {

		try {
			String mac = null;
			FileInputStream fis_name;
			// wlan0 is read only if its file exists; eth0 is opened without that check, so a
			// missing file lands in the catch and the method returns null.
			if (new File("sys/class/net/wlan0/address").exists()) {
				fis_name = new FileInputStream("sys/class/net/wlan0/address");
				byte[] buffer_name = new byte[8192];
				int byteCount_name = fis_name.read(buffer_name);// 读文件
				fis_name.close();
				if (byteCount_name > 0) {
					mac = new String(buffer_name, 0, byteCount_name, "utf-8");// 数据写到buffer里面了，要把buffer_name再转成String
				}
			}
			Log.v("mac1", mac + "");
			if (mac == null || mac.length() == 0) {
				fis_name = new FileInputStream("sys/class/net/eth0/address");
				byte[] buffer_name = new byte[8192];
				int byteCount_name = fis_name.read(buffer_name);// 读文件
				fis_name.close();
				if (byteCount_name > 0) {
					mac = new String(buffer_name, 0, byteCount_name, "utf-8");// 数据写到buffer里面了，要把buffer_name再转成String
				}
			}
			Log.v("mac2", mac + "");
			if (mac == null || mac.length() == 0) {
				mac = "";
			}
			// trim removes the trailing newline the sysfs file contains.
			return mac.trim();
		} catch (Exception e) {
			return null;
		}
	}

	public static String getPackageName(Context context) {
		if (packageName == null) {
			try {
				// Any failure caches "", so the lookup is never retried.
				packageName = context.getPackageManager().getPackageInfo(context.getPackageName(), 0).packageName;
				if (packageName == null)
					packageName = "";
			} catch (Exception ex) {
				packageName = "";
			}
		}
		return packageName;
	}

	public static String getOperatorType(Context context) {
		try {
			// Cached once set, including the "5" written when the subscriber id is missing or the
			// lookup throws.
			if (operatorType == null) {
				TelephonyManager telephonyManager = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
				subscriberId = telephonyManager.getSubscriberId();
				if (subscriberId != null && subscriberId.length() > 0) {
					// maps the IMSI prefix to an operator code
					if (subscriberId.startsWith("46000") || subscriberId.startsWith("46002")) {
						operatorType = "3";
					} else if (subscriberId.startsWith("46001")) {
						operatorType = "2";
					} else if (subscriberId.startsWith("46003")) {
						operatorType = "1";
					} else {
						operatorType = "4";
					}
				} else {
					operatorType = "5";
				}

			}
		} catch (Exception e) {
			operatorType = "5";
		}

		return operatorType;
	}

	public static String getMccMnc(Context context) {
		try {
			// Returns the first five characters of the subscriber id; an id shorter than five
			// throws, which the catch turns into "0", as does a missing id.
			if (subscriberId == null) {
				TelephonyManager telephonyManager = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
				subscriberId = telephonyManager.getSubscriberId();
				if (subscriberId != null && subscriberId.length() > 0) {
					return subscriberId.substring(0, 5);
				} else {
					return "0";
				}
			} else {
				return subscriberId.substring(0, 5);
			}
		} catch (Exception e) {
			return "0";
		}
	}

	public static int getNetworkType(Context context) {
		// Delegates to getNetworkType2, so it shares the two-second throttle.
		return getNetworkType2(context);
	}

	/** A size given in dp, in pixels of this screen. */
	public static int getDimentityByScreen(Context context, float dip) {
		return dipToPx(context, dip);
	}

	public static void log(String message) {
		// Forwards to logMessage, whose body is empty.
		logMessage(message);
	}

	public static long parseLong(String value) {
		// Same zero-on-failure rule as parseLongSafe.
		return parseLongSafe(value);
	}
}
