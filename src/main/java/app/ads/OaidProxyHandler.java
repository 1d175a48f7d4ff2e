/*
 * Answers every call made on the identifier-listener proxy that DeviceIdHelper registers. For a
 * two-argument call with a non-null second argument, it treats that argument as the library's
 * IdSupplier. It reads the three identifiers reflectively into DeviceIdHelper's static fields,
 * shuts the supplier down and logs the values. It returns null on every path and discards
 * exceptions.
 */
package app.ads;

import app.download.QuabevikLogger;
import java.lang.reflect.InvocationHandler;
import java.lang.reflect.Method;

public final class OaidProxyHandler implements InvocationHandler {
   public ClassLoader loader;

   public OaidProxyHandler(ClassLoader loader) {
      this.loader = loader;
   }

   public final Object invoke(Object proxy, Method method, Object[] args) {
      System.out.println("method = " + method + "  " + (args != null && args.length > 1 ? args[1] : null));
      try {
         // Calls with any other argument count are ignored. A null args array throws here, the
         // catch absorbs it, and null is returned.
         if(args.length == 2) {
            Object supplier = args[1];
            if(supplier != null) {
               // The supplier interface is loaded through the same class loader as the proxy, so
               // the reflective methods resolve against the library's classes.
               Class supplierClass = this.loader.loadClass("com.bun.miitmdid.supplier.IdSupplier");
               Method getOaid = supplierClass.getMethod("getOAID", new Class[0]);
               Method getVaid = supplierClass.getMethod("getVAID", new Class[0]);
               Method getAaid = supplierClass.getMethod("getAAID", new Class[0]);
               String oaid = (String)getOaid.invoke(supplier, new Object[0]);
               String vaid = (String)getVaid.invoke(supplier, new Object[0]);
               String aaid = (String)getAaid.invoke(supplier, new Object[0]);
               DeviceIdHelper.oaid = oaid;
               DeviceIdHelper.vaid = vaid;
               DeviceIdHelper.aaid = aaid;
               // shutDown runs only after all three identifiers have been read and stored.
               supplierClass.getMethod("shutDown", new Class[0]).invoke(supplier, new Object[0]);
               QuabevikLogger.logInfo("miitmdid info  ", "oaid = " + oaid + "  vaid = " + vaid + "  aaid = " + aaid);
            }
         }
      } catch (Exception e) {
         ;
      }

      // Null suits void callbacks. A proxied method with a primitive return type would make the
      // proxy throw on this null.
      return null;
   }
}
