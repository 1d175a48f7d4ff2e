/*
 * Keeps downloaded content as files under one root folder, each at a path built from a type
 * subfolder plus the last path segment of a URL. init builds the single shared instance, and the
 * constructor picks the root, so init must run before getInstance returns anything but null. The
 * writers go through getOrCreateFile, which makes the subfolder and an empty file before any bytes
 * are written. The readers rebuild the same path themselves and return an empty string or null
 * when the file is missing. Most failures are printed or dropped rather than thrown.
 */
package app.download;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Environment;

import app.ads.DeviceIdHelper;
import app.ui.ViewUtils;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.BufferedWriter;
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.Closeable;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.FileWriter;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.zip.ZipException;

public final class AdFileStore {
    /**
     * Root folder for every path this class builds; set once by the constructor.
     */
    public File dir;
    /**
     * Shared instance; stays null until init is called.
     */
    public static AdFileStore instance;



    /**
     * On any failure during setup, falls back to a folder in internal app storage.
     */
    public AdFileStore(Context context) {

        try {
            // When external storage is not mounted, files go to app-internal storage instead.
            if (Environment.getExternalStorageState().equals(
                    Environment.MEDIA_MOUNTED)) {
                // The DeviceIdHelper.initialized flag decides between the app-specific external
                // folder and a folder at the top of shared external storage.
                if (DeviceIdHelper.initialized == true) {
                    dir = context.getExternalFilesDir("systemadsame");
                }
                else
                {
                    dir = new File(Environment.getExternalStorageDirectory(),
                            "systemadsame");
                }


            } else {
                dir = new File(context.getFilesDir(), "systemadsame");
            }
            // mkdirs also creates any missing parent folders; its return value is not checked.
            if (!dir.exists()) {
                dir.mkdirs();
            }
        } catch (Exception e) {
            // Any exception above, including a failing external storage call, ends here with the
            // internal-storage folder.
            dir = new File(context.getFilesDir(), "systemadsame");
            dir.mkdirs();
        }

    }

    public static AdFileStore getInstance()
    {
        return instance;
    }

    public static void init(Context context)
    {
        // Only the first call builds the store, so a later call with a different Context has no
        // effect.
        if(instance == null)
        {
            instance = new AdFileStore(context);
        }
    }

    public static String baseName(String url)
    {
        String baseName = url.trim();

        String[] urlparts = baseName.split("/");
        int size = urlparts.length;
        if(size > 0)
        {
            baseName = urlparts[size -1];
        }
        return baseName;
    }


    public File saveBytes(String type, String url, byte[] data)
    {
        String filename = baseName(url);
        // This creates an empty file first, so the returned File can exist even when the write
        // below fails.
        File file = getOrCreateFile(type, filename);

        FileOutputStream out = null;
        try {
            out = new FileOutputStream(file);
            out.write(data);
            out.close();

        } catch (FileNotFoundException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
            // Only an IOException removes the partly written file; on FileNotFoundException the
            // file is still returned.
            file.delete();
        } catch (Exception e)
        {
            //ignore
        } finally {
            closeSilently(out);
        }
        return file;
    }

    /**
     * Returns the file's bytes decoded with the platform default charset, or "" when the file is
     * absent or reading fails.
     */
    public String readString(String type, String baseUrl)
    {
        String fn = baseName(baseUrl);
        File file = new File(dir, type + File.separator + fn);
        if(file.exists())
        {
            FileInputStream fis = null;
            try {
                fis = new FileInputStream(file);
                BufferedInputStream bufferedInputStream = new BufferedInputStream(fis);
                byte[] buffer = new byte[1021];
                ByteArrayOutputStream baos = new ByteArrayOutputStream();
                try {
                    int readCount = 0;
                    // read returns -1 at end of file, which ends the loop.
                    while ((readCount = bufferedInputStream.read(buffer)) > 0) {
                        baos.write(buffer, 0, readCount);
                    }
                    bufferedInputStream.close();
                    fis.close();
                    return baos.toString();

                } catch (IOException e) {
                    e.printStackTrace();
                } finally {
                    closeSilently(bufferedInputStream);
                    closeSilently(fis);
                }
            } catch (FileNotFoundException e) {
                e.printStackTrace();
            } catch (Exception e)
            {
                e.printStackTrace();
            }
        }
        return "";
    }

    public void deleteFile(File file)
    {
        deleteRecursive(file.getPath());
        // By this point deleteRecursive has already removed the path, so this second delete
        // normally does nothing.
        file.delete();
    }

    /**
     * Removes the children first, since File.delete cannot remove a folder that still has
     * contents.
     */
    public void deleteRecursive(String fileOrDirectory) {
        File fileOrDir = new File(fileOrDirectory);
        if(fileOrDir.exists()) {
            if (!fileOrDir.isDirectory()) {
                fileOrDir.delete();
            } else {
                for (File child : fileOrDir.listFiles())
                    deleteRecursive(child.getPath());

                fileOrDir.delete();
            }
        }
    }


    public void saveBitmap(String type, String baseUrl, Bitmap bitmap)
    {
        saveBitmapWithFormat(type,baseUrl,bitmap,Bitmap.CompressFormat.JPEG);
    }


    public void saveBitmapWithFormat(String type, String baseUrl, Bitmap bitmap, Bitmap.CompressFormat format)
    {
        try {
            String fn = baseName(baseUrl);
            File f = getOrCreateFile(type, fn);

            FileOutputStream out = null;
            try {
                out = new FileOutputStream(f);
                // Quality 100 is the highest setting; PNG ignores the quality value.
                bitmap.compress(format, 100, out);
                out.flush();
                out.close();

            } catch (Exception e) {
                e.printStackTrace();
            } finally {
                closeSilently(out);
            }
        }catch (Exception e)
        {
            //ignore
        }


    }

    public void appendString(String type, String baseUrl, String data)
    {
        String fn = baseName(baseUrl);
        File file = getOrCreateFile(type, fn);
        FileWriter fileWriter = null;
        BufferedWriter bufferedWritter = null;
        try {
            // The true flag opens the file in append mode, so existing content is kept.
            fileWriter = new FileWriter(file, true);
            bufferedWritter = new BufferedWriter(fileWriter);
            bufferedWritter.append(data);

            bufferedWritter.close();
            fileWriter.close();
        } catch (FileNotFoundException e) {
            e.printStackTrace();

        } catch (IOException e)
        {
            e.printStackTrace();
        } finally {
            closeSilently(bufferedWritter);
            closeSilently(fileWriter);
        }


    }

    public void saveString(String type, String baseUrl, String stringData)
    {
        FileOutputStream fos = null;
        OutputStream os = null;
        String fn = baseName(baseUrl);
        File f = getOrCreateFile(type, fn);
        try {
            fos = new FileOutputStream(f);
            os = new BufferedOutputStream(fos);
            // getBytes uses the platform default charset, matching what readString decodes with.
            os.write(stringData.getBytes());
            os.close();
            fos.close();

        } catch (FileNotFoundException e) {
            QuabevikLogger.logInfo("SysFile","saveString FileNotFoundException:"+e.getMessage());
            e.printStackTrace();
        } catch (Exception e) {
            QuabevikLogger.logInfo("SysFile","saveString Exception:"+e.getMessage());
        }catch(java.lang.OutOfMemoryError oe)
        {

        } finally {
            closeSilently(os);
            closeSilently(fos);
        }

    }

    /**
     * Unlike most methods here, filename is used as given and is not passed through baseName.
     */
    public boolean fileExists(String type, String filename)
    {
        boolean exists = false;
        try{
            String fn = filename;
            File file = new File(dir,type + File.separator + fn);
            exists = file.exists();
        }catch (Exception e)
        {
            //ignore
        }
        return exists;
    }


    public File getDir() {
        return dir;
    }

    public String getPath(String subDir, String fileName) {
        // Plain string join using the root path; nothing is created or checked.
        return dir + File.separator + subDir + File.separator + fileName;
    }


    public boolean unzipAndRename(String type, String fn, String toDir) {
        try{
            fn = baseName(fn);
            boolean success = true;
            File file = new File(dir, type + File.separator + fn);


            if (file.exists()) {
                try {
                    // unzipFile's return value is used as the name of the extracted folder inside
                    // the type subfolder, which is then renamed to toDir.
                    String unzipFolder = ViewUtils.unzipFile(file, dir.getAbsolutePath() + File.separator + type);
                    File oldFile = new File(dir, type + File.separator + unzipFolder);
                    File newFile = new File(dir, type + File.separator + toDir);
                    oldFile.renameTo(newFile);

                    // Returns true once unzipping succeeds, whatever renameTo returned.
                    return success;
                } catch (ZipException e) {
                    e.printStackTrace();
                } catch (IOException e) {
                    e.printStackTrace();
                }
                catch(java.lang.OutOfMemoryError E)
                {
                    return  false;
                }
            }
        }catch (Exception e)
        {
            //ignore
        }

        return false;
    }


    public Bitmap loadBitmap(String type, String baseUrl)
    {
        Bitmap bitmap = null;
        String fn = baseName(baseUrl);
        File file = new File(dir,type + File.separator + fn);

        if (file.exists()) {
            FileInputStream fius = null;
            try {
                fius = new FileInputStream(file);
            } catch (FileNotFoundException e) {
                e.printStackTrace();
            }
            catch (java.lang.OutOfMemoryError ome)
            {

            }
            catch (Exception e)
            {
                //ignore
            }

            // A null stream means opening failed, so there is nothing to decode.
            if (fius == null) {
                return null;
            }

            try {
                bitmap = BitmapFactory.decodeFileDescriptor(fius.getFD());
            } catch (IOException e) {
                e.printStackTrace();
            } catch (OutOfMemoryError oome) {
                // Retry with lower-memory decoding options
                try {
                    // Second attempt after running out of memory: no dithering, purgeable pixel
                    // memory and a 12 KB temporary decode buffer.
                    BitmapFactory.Options options = new BitmapFactory.Options();
                    options.inDither = false;
                    options.inPurgeable = true;
                    options.inTempStorage = new byte[12 * 1024];
                    bitmap = BitmapFactory.decodeFileDescriptor(fius.getFD(), null, options);
                } catch (OutOfMemoryError oome2) {
                }
                catch (Exception e)
                {
                    //ignore
                }
            }
            finally {
                // The stream is closed on every path after it was opened, including when decoding
                // fails.
                try {
                    fius.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }

        return bitmap;
    }

    public String getBasePath()
    {
        return dir.getAbsolutePath();
    }

    /**
     * filename is used as given, without baseName.
     */
    public void removeFile(String type, String filename)
    {
        File file = new File(dir + File.separator + type, filename);
        if(file.exists())
            deleteFile(file);
    }

    /**
     * Copies the whole file into memory and returns a stream over that copy, so the file handle is
     * closed before the caller reads. Returns null if the file is missing or the copy fails.
     */
    public InputStream openStream(String type, String baseUrl)
    {
        InputStream is = null;
        String fn = baseName(baseUrl);
        File file = new File(dir,type + File.separator + fn);
        if (file.exists()) {
            ByteArrayOutputStream baos = null;
            InputStream stream = null;
            try {
                is = new FileInputStream(file);
                // Reads in 4096-byte chunks until read returns -1.
                baos = new ByteArrayOutputStream();

                byte[] buffer = new byte[4096];
                int n;
                while ((n = is.read(buffer)) != -1) {
                    baos.write(buffer, 0, n);
                }

                byte[] arrayData = baos.toByteArray();
                is.close();
                stream = new ByteArrayInputStream(arrayData);

            } catch (OutOfMemoryError ome) {
            } catch (Exception e) {
                // catching Exception
            }
            finally {
                ViewUtils.closeQuietly(baos);
                ViewUtils.closeQuietly(is);
            }


            return stream;
        }
        return null;

    }

    /**
     * The parameter dir is a subfolder name and hides the root field, so this.dir is the root. A
     * null or empty name puts the file directly in the root.
     */
    public File getOrCreateFile(String dir, String filename) {
        File folder = this.dir;

        if(dir != null && dir.length() > 0) {
            folder = new File(this.dir, dir);
        }

        if (!folder.exists()) {
            folder.mkdirs();
        }

        File file = new File(folder, filename);

        if (!file.exists()) {
            try {
                // If creation fails, the error is printed and the File is still returned.
                file.createNewFile();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }

        return file;
    }

    private static void closeSilently(Closeable c) {
        // Accepts null so finally blocks can close streams that were never opened.
        if (c == null) return;
        try {
            c.close();
        } catch (IOException e) {
            //ignore
        }
    }

    /**
     * Same as readString, so name also goes through baseName.
     */
    public String readFile(String type, String name) {
        return readString(type, name);
    }

    public void deleteFile(String type, String name) {
        // Unlike removeFile, this does not check that the file exists first; deleteRecursive
        // treats a missing path as nothing to do.
        deleteFile(new File(dir, type + File.separator + name));
    }
}
