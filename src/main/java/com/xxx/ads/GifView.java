/*
 * Plays an animated GIF through `android.graphics.Movie`. The constructor posts a cached stream
 * from `AdFileStore` straight to a `StreamDecodeHandler`; otherwise a `BitmapDownloadThread` gets
 * the URLs and that same handler. `onStreamLoaded` decodes a stream, applies layout params from
 * `width` and `height`, and notifies `listener`. `onDraw` then shows the frame for the time
 * elapsed since the first draw and asks for the next frame.
 */
package com.xxx.ads;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Movie;
import android.os.Handler;
import android.os.Message;
import android.os.SystemClock;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import app.download.AdCallback;
import app.download.AdFileStore;

import ad.player.BitmapDownloadThread;
import ad.player.StreamDecodeHandler;

import java.io.InputStream;

/**
 * gif显示 Movie
 */
public final class GifView extends View {
    public Movie movie;
    public int status;
    public int height;
    public int width;
    public InputStream stream;
    public String url;
    /***
     * 事件回调
     */
    public AdCallback listener;
    public long startTime;
    public int currentTime;

    public GifView(Context context, String url, String clickUrl, String imageUrl, boolean forceDownload) {
        super(context);
        this.url = url;
        Handler handler = new StreamDecodeHandler(this);
        InputStream stream = AdFileStore.getInstance().openStream(this.url, imageUrl);
        if (stream != null) {
            Message msg = new Message();
            msg.obj = stream;
            msg.arg1 = -1;
            handler.sendMessage(msg);
        } else {
            Thread thread = new BitmapDownloadThread(this, clickUrl, imageUrl, handler);
            thread.start();
        }

    }

    public static String getUrl(GifView view) {
        return view.url;
    }

    // 解码gif流并更新布局
    public static void onStreamLoaded(GifView view, InputStream stream) {
        // `Movie` drawing needs a software layer, so hardware acceleration is switched off for
        // this view before decoding.
        view.setLayerType(View.LAYER_TYPE_SOFTWARE, null);
        view.stream = stream;
        // `decodeStream` yields null for data it cannot decode; layout and listener are then
        // skipped, and `onDraw` draws nothing.
        view.movie = Movie.decodeStream(stream);
        try {
            if (view.movie != null) {
                new Canvas();
                // Uses `width` and `height` as they stand; if nothing has set them, both are 0.
                // The params are `RelativeLayout` params.
                ViewGroup.MarginLayoutParams params = new RelativeLayout.LayoutParams(view.width, view.height);
                params.setMargins(0, 0, 0, 0);
                view.setLayoutParams(params);
                AdCallback listener = view.listener;
                if (listener != null) {
                    listener.onLoaded(null);
                }
            }
        } catch (IllegalArgumentException e) {
            e.printStackTrace();
        }
    }

    @Override
    public final void onDraw(Canvas canvas) {
        canvas.drawColor(Color.TRANSPARENT);
        if (movie != null) {
            // Stretches the movie to the view on each axis without keeping its aspect: a 100x50
            // movie in a 200x200 view scales by 2 and 4.
            float scaleX = (float) getWidth() / (float) movie.width();
            float scaleY = (float) getHeight() / (float) movie.height();
            long now = SystemClock.uptimeMillis();
            // A `startTime` of 0 marks the first drawn frame; time is measured from there.
            if (startTime == 0L) {
                startTime = now;
            }
            int duration;
            if ((duration = movie.duration()) == 0) {
                // A zero duration (for example a single-frame image) becomes 100 ms, so the modulo
                // never divides by zero.
                duration = 100;
            }
            // Loops playback: 2500 ms elapsed with a 1000 ms duration shows the frame at 500 ms.
            currentTime = (int) ((now - startTime) % (long) duration);
            movie.setTime(currentTime);
            canvas.save();
            canvas.scale(scaleX, scaleY);
            movie.draw(canvas, 0.0F, 0.0F);
            canvas.restore();

            // Requests another draw on the next animation frame, so playback continues as long as
            // a movie is set.
            postInvalidateOnAnimation();


        }


    }
}
