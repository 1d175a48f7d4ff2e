/*
 * Sends tracking URLs as HTTP GET requests on one background thread that the constructor starts.
 * addTracks and addTrackArray append to pending under the thread object's monitor, then notify it.
 * run takes one URL at a time, sends it, pauses 50 ms, and waits on that same monitor when the
 * list is empty. NativeLogListener also calls sendTrack directly, on its own thread.
 */
package app.download;

import android.util.Log;

import com.quabevik.main.QuabevikBannerAd;

import java.io.IOException;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.ArrayList;
import java.util.Iterator;

public final class TrackSender implements Runnable {
    public static TrackSender instance;
    public ArrayList pending = new ArrayList();
    public boolean running = true;
    public Thread thread;

    public TrackSender() {
        this.thread = new Thread(this);
        this.thread.start();
    }

    public static TrackSender getInstance() {
        if (instance == null) {
            instance = new TrackSender();
        }

        return instance;
    }

    /**
     * Response bodies are never read; only the status code is checked. A 302 with a non-empty
     * Location is followed by a recursive call, one request per hop; other codes, 301 included,
     * end the call. Only the connect timeout is set, to 6 seconds. Errors after opening are
     * swallowed, while a malformed URL or a failure in openConnection propagates as IOException.
     * The return value is always "".
     */
    public static String sendTrack(String trackUrl) throws IOException {
        URL url = new URL(trackUrl);
        HttpURLConnection connection = (HttpURLConnection) url.openConnection();
        connection.setRequestMethod("GET");
        connection.setConnectTimeout(6000);
        String ua = AppUtil.getUserAgent();
        if (ua != null) {
            connection.addRequestProperty("User-Agent", ua);
        }

        try {
            int rc = connection.getResponseCode();
            if(rc==HttpURLConnection.HTTP_OK){

            }else if(rc==HttpURLConnection.HTTP_MOVED_TEMP){
               String location = connection.getHeaderField("Location");
               if(location!=null && location.length()>0) {
                  sendTrack(location);
               }
            }
            // Logged for any status code and after a followed redirect; it marks only that no
            // exception occurred.
            Log.i("SendTrack","success");
        } catch (Exception e) {
        } finally {
            connection.disconnect();
        }

        return "";
    }

    /**
     * Each track is logged and then queued under the monitor; one notify after the loop wakes the
     * sender once for the whole batch.
     */
    public final void addTracks(ArrayList tracks) {
        Iterator iterator = tracks.iterator();

        while (iterator.hasNext()) {
            String track = (String) iterator.next();
            QuabevikLogger.logInfo("addTreaks", track);
            synchronized (this.thread) {
                this.pending.add(track);
            }
        }

        synchronized (this.thread) {
            this.thread.notify();
        }
    }

    public final void addTrackArray(String[] tracks) {
        int count = tracks.length;

        for (int i = 0; i < count; ++i) {
            String track = tracks[i];
            QuabevikLogger.logInfo("addTreaks", track);
            synchronized (this.thread) {
                this.pending.add(track);
            }
        }

        synchronized (this.thread) {
            this.thread.notify();
        }
    }

    @Override
    public final void run() {
        while (this.running) {
            try {
                // The size check reads pending without the lock. Rechecking isEmpty under the lock
                // before wait keeps the sender from sleeping on a list that was just filled, since
                // adders notify only while holding the same monitor.
                if (this.pending.size() > 0) {
                    String track;
                    synchronized (this.thread) {
                        track = (String) this.pending.remove(0);
                    }
                    // Counts every send attempt in a static counter on QuabevikBannerAd, whether
                    // or not it succeeds.
                    ++QuabevikBannerAd.retryCount;
                    sendTrack(track);
                    Thread.sleep(50L);
                    continue;
                }
                synchronized (this.thread) {
                    if (this.pending.isEmpty()) {
                        this.thread.wait();
                    }
                }
            } catch (Exception e) {
            }
        }

    }
}
