/*
 * Keeps process-wide device-identifier state in static fields and starts OAID lookup through
 * reflection. initOaid gets the application Context from non-public framework classes, loads the
 * identifier library by class name and registers a dynamic proxy listener with it.
 * OaidProxyHandler later fills oaid, vaid and aaid when the library calls that listener. If a
 * lookup or call fails, the identifiers keep their empty defaults. The class also starts the
 * background DownloadWorker thread and exposes shared maps and flags.
 */
package app.ads;

import android.app.Application;
import android.content.Context;
import app.download.QuabevikLogger;
import app.download.DownloadWorker;
import app.download.SdkInfo;
import java.lang.reflect.Proxy;
import java.util.HashMap;
import ad.loader.DomainFetcher;

public class DeviceIdHelper {
   public static boolean enabled = true;
   public static boolean supportsOaid = false;
   /**
    * oaid, vaid and aaid are written asynchronously by OaidProxyHandler and stay empty until the
    * library callback arrives.
    */
   public static String oaid = "";
   public static String vaid = "";
   public static String aaid = "";
   public static DownloadWorker worker;
   public static boolean debug = false;
   public static boolean initialized = false;
   public static boolean ready;
   public static int maxCount;
   public static int currentCount;
   public static final HashMap sessionMap = new HashMap();
   public static HashMap cacheMap = new HashMap();

   /**
    * True while currentCount is below maxCount. Both default to zero, so this is false until
    * maxCount is raised.
    */
   public static boolean hasRemaining() {
      return currentCount < maxCount;
   }

   /**
    * Tries ActivityThread.currentApplication first and falls back to
    * AppGlobals.getInitialApplication. If both fail it returns null, and initOaid then does
    * nothing further.
    */
   public static Context getContext() {
      Context context;
      try {
         context = ((Application)Class.forName("android.app.ActivityThread").getMethod("currentApplication").invoke((Object)null, new Object[0])).getApplicationContext();
      } catch (Exception e) {
         e.printStackTrace();
         context = null;
      }

      if(context == null) {
         try {
            context = ((Application)Class.forName("android.app.AppGlobals").getMethod("getInitialApplication").invoke((Object)null, new Object[0])).getApplicationContext();
         } catch (Exception e) {
            e.printStackTrace();
         }
      }

      return context;
   }

   /**
    * Reports the initialized flag that setReady writes, not the ready field.
    */
   public static boolean isReady() {
      return initialized;
   }

   public static HashMap getCache() {
      return cacheMap;
   }

   public static HashMap getSessionMap() {
      return sessionMap;
   }

   public static boolean isSupported() {
      return supportsOaid;
   }

   public static boolean isEnabled() {
      return enabled;
   }

   public static void setDebug(boolean value) {
      debug = value;
   }

   public static void initOaid(String publicId) {
      // publicId is stored before the context check, so it is set even when the OAID lookup is
      // skipped.
      DomainFetcher.publicId = publicId;
      Context context = getContext();
      if(context != null) {
         try {
            Class libraryClass = Class.forName("com.bun.miitmdid.core.JLibrary");
            Class helperClass = Class.forName("com.bun.miitmdid.core.MdidSdkHelper");
            libraryClass.getMethod("InitEntry", new Class[]{Context.class}).invoke((Object)null, new Object[]{context});
            ClassLoader loader = context.getClassLoader();
            Class listenerClass = loader.loadClass("com.bun.miitmdid.core.IIdentifierListener");
            // The proxy is created with the app's class loader so that it implements the interface
            // loaded there. Each call made on it reaches OaidProxyHandler.invoke.
            Object listener = Proxy.newProxyInstance(loader, new Class[]{listenerClass}, new OaidProxyHandler(loader));
            new SdkInfo();
            // Boolean.TYPE matches a primitive boolean parameter. If the signature differs,
            // getMethod throws and the catch logs the message and returns.
            helperClass.getMethod("InitSdk", new Class[]{Context.class, Boolean.TYPE, listenerClass}).invoke((Object)null, new Object[]{context, Boolean.valueOf(true), listener});
         } catch (Exception e) {
            StringBuilder message = (new StringBuilder()).append("");
            QuabevikLogger.logInfo("oaid = ", message.append(e.getMessage()).toString());
            return;
         }

      }
   }

   public static void startWorker() {
      // A new worker thread starts when DownloadWorker's static running flag is false or no worker
      // has been created yet.
      if(!DownloadWorker.running || worker == null) {
         worker = new DownloadWorker();
         (new Thread(worker)).start();
      }

   }

   public static void setReady(boolean value) {
      initialized = value;
   }

   public static boolean isWebViewAvailable() {
      return isEnabled();
   }
}
