/*
 * Logging helper gated on DeviceIdHelper.isReady(): the static methods write to logcat or standard
 * output, and writeLog appends timestamped lines to the file logName in a "quabevik/log"
 * directory. The file location is resolved on the first writeLog call that succeeds and is cached
 * in logFile for later calls. The Context is held weakly, so the app-files location works only
 * while that Context is still reachable.
 */
package app.download;

import android.content.Context;
import android.os.Environment;
import android.util.Log;

import app.ads.DeviceIdHelper;

import java.io.BufferedWriter;
import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.lang.ref.WeakReference;
import java.text.SimpleDateFormat;
import java.util.Date;

public final class QuabevikLogger {
    public File logDir;
    public File logFile;
    public WeakReference contextRef;
    public String logName;
    public String tag;

    public QuabevikLogger(Context context, String tag, String logName) {
        this.contextRef = new WeakReference(context);
        this.logName = logName;
        this.tag = tag;
    }

    /**
     * The colon-joined line is printed in every case; when tag or msg is null, a comma-joined line
     * is printed in place of the logcat entry. Any exception is swallowed.
     */
    public static void logInfo(String tag, String msg) {
        if (DeviceIdHelper.isReady()) {
            try {
                if (tag != null && msg != null) {
                    Log.i(tag, msg);
                } else {
                    System.out.println(tag + "," + msg);
                }

                System.out.println(tag + ":" + msg);
            } catch (Exception e) {
            }
        }

    }

    public static void logError(String tag, String msg) {
        if (DeviceIdHelper.isReady()) {
            Log.e(tag, msg);
        }

    }

    public final void writeLog(String msg) {
        if (DeviceIdHelper.isReady()) {
            try {
                // The location is resolved only while logFile is unset, so once it is set, later
                // changes to storage state or to DeviceIdHelper.initialized have no effect.
                if(this.logFile == null) {
                    boolean mounted = Environment.getExternalStorageState().equals("mounted");
                    File dir;
                    // Uses "quabevik" on external storage when it is mounted and
                    // DeviceIdHelper.initialized is false, otherwise "quabevik" under the app files
                    // dir. If neither case applies, logDir keeps its earlier value.
                    if (mounted && !DeviceIdHelper.initialized) {
                        dir = new File(Environment.getExternalStorageDirectory(), "quabevik");
                        this.logDir = dir;
                    } else if (this.contextRef != null && this.contextRef.get() != null) {
                        dir = new File(((Context) this.contextRef.get()).getFilesDir(), "quabevik");
                        this.logDir = dir;
                    }

                    // No usable location, such as unmounted storage with the Context already gone:
                    // nothing is written, and the next call tries again.
                    if (this.logDir == null) {
                        return;
                    }

                    if(!this.logDir.exists()) {
                        this.logDir.mkdirs();
                    }

                    File logSubDir = new File(this.logDir, "log");
                    if(!logSubDir.exists()) {
                        logSubDir.mkdirs();
                    }

                    this.logFile = new File(logSubDir, this.logName);
                    if(!this.logFile.exists()) {
                        this.logFile.createNewFile();
                    }
                }
            } catch (IOException e) {
                e.printStackTrace();
            }

            try {
                FileWriter fileWriter = new FileWriter(this.logFile, true);
                BufferedWriter writer = new BufferedWriter(fileWriter);
                // "hh" is the 12-hour field with no AM/PM marker, so times twelve hours apart give
                // the same stamp. A line reads stamp, "->", an optional tag followed by three
                // spaces, then the message and CRLF.
                writer.append((new SimpleDateFormat("yyyy-MM-dd hh:mm:ss")).format(new Date()) + "->");
                if (this.tag != null && this.tag.length()>0) {
                    writer.append(this.tag + "   ");
                }

                writer.append(msg);
                writer.append("\r\n");
                // Closing the BufferedWriter flushes the buffered text into the file.
                writer.close();
                fileWriter.close();
            } catch (Exception e) {
            }

        }
    }
}
