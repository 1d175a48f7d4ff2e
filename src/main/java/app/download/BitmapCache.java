/*
 * Keeps decoded bitmaps in memory under a "folder&baseName" key, each held through a SoftReference
 * so the runtime may reclaim it under memory pressure. getBitmap checks the map first and, on a
 * miss or a cleared reference, loads from AdFileStore and stores the result back through
 * putBitmap. The singleton is created lazily without synchronization.
 */
package app.download;

import android.graphics.Bitmap;

import java.lang.ref.SoftReference;
import java.util.Hashtable;

public final class BitmapCache {
   public static BitmapCache instance;
   public Hashtable cache = new Hashtable();

   /**
    * The key is folder + "&" + AdFileStore.baseName(url); the keep flag is not read.
    */
   public final void putBitmap(String folder, String url, boolean keep, Bitmap bitmap) {
      StringBuilder key = new StringBuilder(folder);
      String name = AdFileStore.baseName(url);
      SoftReference reference = new SoftReference(bitmap);
      this.cache.put(key.append("&").append(name).toString(), reference);
   }

   public static BitmapCache getInstance() {
      if(instance == null) {
         instance = new BitmapCache();
      }

      return instance;
   }

   /**
    * Returns null for a null url, or when neither the map nor disk yields a bitmap.
    * OutOfMemoryError and other exceptions during the load are swallowed and also give null.
    */
   public final Bitmap getBitmap(String folder, String url, boolean keep) {
      if(url == null) {
         return null;
      } else {
         String name = AdFileStore.baseName(url);
         StringBuilder key = (new StringBuilder(folder)).append("&").append(name);
         Bitmap cached = null;
         if(this.cache.containsKey(key.toString())) {
            // A present key can still give null once the soft reference has been cleared, which
            // falls through to the disk load below.
            cached = (Bitmap)((SoftReference)this.cache.get(key.toString())).get();
         }

         Bitmap result = cached;
         if(cached == null) {
            try {
               cached = AdFileStore.getInstance().loadBitmap(folder, name);
               result = cached;
               if(cached != null) {
                  this.putBitmap(folder, name, true, cached);
               }
            } catch (OutOfMemoryError e) {
               result = cached;
            } catch (Exception e) {
               result = cached;
            }
         }

         return result;
      }
   }
}
