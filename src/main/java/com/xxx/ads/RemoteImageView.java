/*
 * Shows an image from assets or a URL and can place it with a matrix chosen by `mode`.
 * `loadAssetImage` decodes on the calling thread through a static weak cache. `loadImageUrl`
 * starts a `BitmapLoadThread`, and `fetchBitmap` exposes the blocking `downloadBitmap` to helpers
 * like it. `setImageDrawable` turns `mode` 1 to 3 into the `MATRIX` scale type plus an
 * `Alignment`, and `setFrame` rebuilds that matrix from view and drawable sizes whenever the frame
 * is set. `setImageBitmap` reports each bitmap to `loadListener`.
 */
package com.xxx.ads;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.StateListDrawable;
import android.os.Handler;
import android.text.TextUtils;
import android.widget.ImageView;

import app.download.QuabevikLogger;

import ad.player.Alignment;
import ad.player.BitmapCallback;
import ad.player.BitmapLoadThread;
import ad.player.DrawableUpdateHandler;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.lang.ref.WeakReference;
import java.net.URL;
import java.util.WeakHashMap;

/**
 * 图片显示
 */
public final class RemoteImageView extends ImageView {
    public Alignment alignment;
    public int viewHeight;
    public int viewWidth;
    /**
     * Only 1, 2 and 3 have an effect, read in `setImageDrawable`; other values keep the current
     * scale type and alignment.
     */
    public int mode;
    public int minWidth = 0;
    public int minHeight = -1;
    /***
     * 加载图片
     */
    public BitmapCallback loadListener;
    /**
     * Static, so it is shared by every instance. Values are `WeakReference`s to bitmaps, so a
     * cached bitmap can be collected, and the next lookup then decodes it again.
     */
    public static WeakHashMap bitmapCache = new WeakHashMap();
    public boolean loaded = false;

    public Paint normalPaint;
    public Paint pressedPaint;
    /***
     * 图片url
     */
    public String url;

    public int padding = 0;
    public int retryCount;
    public final Handler handler;

    public RemoteImageView(Context context) {
        super(context);
        this.handler = new DrawableUpdateHandler(this);
    }

    public RemoteImageView(Context context, String url) {
        super(context);
        this.handler = new DrawableUpdateHandler(this);
        this.url = url;
        // Only this constructor creates the two paints; the single-argument one leaves them null.
        this.pressedPaint = new Paint();
        this.pressedPaint.setAntiAlias(true);
        this.normalPaint = new Paint();
        this.normalPaint.setAntiAlias(true);
    }

    public static Bitmap fetchBitmap(RemoteImageView view, String imageURL) {
        return view.downloadBitmap(imageURL);
    }

    public static String getUrl(RemoteImageView view) {
        return view.url;
    }

    public static int[] getEnabledStateSet() {
        return ImageView.ENABLED_STATE_SET;
    }

    public static int[] getPressedEnabledStateSet() {
        return ImageView.PRESSED_ENABLED_STATE_SET;
    }

    public final void setMode(int mode) {
        this.mode = mode;
    }

    /**
     * The pressed state is added first because `StateListDrawable` uses the first matching state
     * set; in the other order the highlight would never show. The result goes through the
     * overridden `setImageDrawable`, so `mode` applies.
     */
    public final void setStateBitmaps(Bitmap normalBitmap, Bitmap highlightBitmap) {
        BitmapDrawable normal = new BitmapDrawable(getResources(), normalBitmap);
        BitmapDrawable highlight = new BitmapDrawable(getResources(), highlightBitmap);
        StateListDrawable drawable = new StateListDrawable();
        drawable.addState(PRESSED_ENABLED_STATE_SET, highlight);
        drawable.addState(ENABLED_STATE_SET, normal);
        setImageDrawable(drawable);
    }

    public final void setLoadListener(BitmapCallback listener) {
        this.loadListener = listener;
    }

    public final void loadAssetImage(String assetName) {
        try {
            Bitmap bitmap;
            // A hit counts only if the weak reference still holds a bitmap that has not been
            // recycled.
            if (bitmapCache.containsKey(assetName)) {
                WeakReference cachedRef = (WeakReference) bitmapCache.get(assetName);
                Bitmap cached = cachedRef != null ? (Bitmap) cachedRef.get() : null;
                if (cached != null && !cached.isRecycled()) {
                    setImageBitmap(cached);
                    return;
                }
            }

            // 没有缓存
            InputStream in = getContext().getAssets().open(assetName);
            try {
                // A null decode result is still set and cached; the next call sees an empty
                // reference and decodes again.
                bitmap = BitmapFactory.decodeStream(in);
            } finally {
                in.close();
            }
            setImageBitmap(bitmap);
            bitmapCache.put(assetName, new WeakReference<>(bitmap));
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    public final void loadImageUrl(String imageURL, String md5) {
        // A null or empty URL returns without starting a thread.
        if (TextUtils.isEmpty(imageURL)) {
            return;
        }
        QuabevikLogger.logInfo("NSImageView", "setImageUrl:" + imageURL + "," + md5);
        Thread thread = new BitmapLoadThread(this, md5, imageURL);
        thread.start();
    }

    /**
     * Blocking: reads the whole response into memory, then decodes it. It returns null on decode
     * failure, on any exception, or when memory runs out.
     */
    public final Bitmap downloadBitmap(String imageURL) {
        try {
            QuabevikLogger.logInfo("NSImageView", "loadImageForUrl" + imageURL);
            InputStream s = new URL(imageURL).openStream();
            try {
                byte[] bytes = readBytes(s);
                return BitmapFactory.decodeByteArray(bytes, 0, bytes.length);
            } finally {
                s.close();
            }
        } catch (OutOfMemoryError e) {
            // 内存不足时返回null
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    @Override
    public final void onDraw(Canvas canvas) {
        try {
            // Drawing errors are logged rather than rethrown, so a bad drawable does not crash the
            // layout pass.
            super.onDraw(canvas);
        } catch (Exception e) {
            QuabevikLogger.logError("onDraw", e.getMessage());
        }

        // Records the last non-zero size in `viewWidth` and `viewHeight`; a zero-sized pass keeps
        // the previous values.
        if (this.getWidth() > 0 && this.getHeight() > 0) {
            int width = this.getWidth();
            int height = this.getHeight();
            this.viewWidth = width;
            this.viewHeight = height;
        }
    }


    @Override
    public final boolean setFrame(int l, int t, int r, int b) {
        // Runs first so that `getWidth` and `getHeight` below reflect the new frame.
        boolean changed = super.setFrame(l, t, r, b);
        float imageWidth;
        float imageHeight;
        float scaleX;
        float scaleY;
        float viewHeight;
        if (this.getScaleType() == ScaleType.MATRIX) {
            Matrix imageMatrix = this.getImageMatrix();
            imageMatrix.reset();
            viewHeight = (float) this.getHeight();
            float viewWidth = (float) this.getWidth();

            imageHeight = (float) this.getDrawable().getIntrinsicHeight();
            imageWidth = (float) this.getDrawable().getIntrinsicWidth();

            // For example, a 100x50 image in a 300x300 view gives `scaleX` 3 and `scaleY` 6.
            scaleX = viewWidth / imageWidth;
            scaleY = viewHeight / imageHeight;
            // `LEFT` fits the height and pins the image to the top-left corner.
            if (this.alignment == Alignment.LEFT) {
                imageMatrix.postScale(scaleY, scaleY, 0.0F, 0.0F);
            } else if (this.alignment == Alignment.RIGHT) {
                // `RIGHT` moves the image's right edge to the view's right edge, then scales about
                // that edge so it stays fixed.
                imageMatrix.postTranslate(viewWidth - imageWidth, 0.0F);
                imageMatrix.postScale(scaleY, scaleY, viewWidth, 0.0F);
            } else if (this.alignment == Alignment.BOTTOM) {
                // `BOTTOM` fits the width and keeps the bottom edges together by scaling about the
                // bottom-left corner.
                imageMatrix.postTranslate(0.0F, viewHeight - imageHeight);
                imageMatrix.postScale(scaleX, scaleX, 0.0F, viewHeight);
            } else if (this.alignment == Alignment.CENTER_HIGH) {
                // `CENTER_HIGH` fits the height and centres horizontally: 100x50 in 300x300 scales
                // to 600 wide and shifts by round(0.5*(300-600)) = -150.
                imageMatrix.postScale(scaleY, scaleY, 0.0F, 0.0F);
                imageMatrix.postTranslate((float) Math.round(0.5F * (viewWidth - imageWidth * scaleY)), 0.0F);
            } else if (this.alignment == Alignment.CENTER) {
                // Takes the larger scale, so the image covers the view and the overflow is cropped
                // evenly: 100x50 in 300x300 uses 6 and shifts x by -150.
                if (scaleX < scaleY) {
                    imageMatrix.postScale(scaleY, scaleY);
                    imageMatrix.postTranslate((float) Math.round(0.5F * (viewWidth - imageWidth * scaleY)), 0.0F);
                } else {
                    imageMatrix.postScale(scaleX, scaleX);
                    imageMatrix.postTranslate(0.0F, (float) Math.round(0.5F * (viewHeight - imageHeight * scaleX)));
                }
            } else {
                // Any other alignment, including null, fits the width from the top. Only
                // `CENTER_WIDTH` also centres vertically: 100x50 in 300x300 is 150 high and shifts
                // down by 75.
                Alignment alignment = Alignment.CENTER_WIDTH;
                imageMatrix.postScale(scaleX, scaleX, 0.0F, 0.0F);
                if (this.alignment == alignment) {
                    imageMatrix.postTranslate(0.0F, (float) Math.round(0.5F * (viewHeight - imageHeight * scaleX)));
                }
            }

            this.setImageMatrix(imageMatrix);
        }

        return changed;
    }


    @Override
    public final void setImageBitmap(Bitmap bitmap) {
        try {
            // The listener is called after the image is set, even for a null bitmap. An
            // `OutOfMemoryError` skips the listener and triggers a GC.
            super.setImageBitmap(bitmap);
            if (this.loadListener != null) {
                this.loadListener.onBitmapLoaded(bitmap);
            }

        } catch (OutOfMemoryError e) {
            System.gc();
        }
    }


    @Override
    public final void setImageDrawable(Drawable drawable) {
        try {
            Alignment alignment;

            // The scale type and alignment are set before the drawable, so the matrix built in
            // `setFrame` uses the new alignment.
            if (this.mode == 1) {
                this.setScaleType(ScaleType.MATRIX);
                alignment = Alignment.CENTER_HIGH;
                this.alignment = alignment;
            } else if (this.mode == 2) {
                this.setScaleType(ScaleType.MATRIX);
                alignment = Alignment.CENTER;
                this.alignment = alignment;
            } else if (this.mode == 3) {
                this.setScaleType(ScaleType.MATRIX);
                alignment = Alignment.CENTER_WIDTH;
                this.alignment = alignment;
            }

            super.setImageDrawable(drawable);

        } catch (OutOfMemoryError e) {
            System.gc();
        }
    }


    /**
     * Copies in 1 KB chunks until `read` returns -1, holding the whole stream in memory. It does
     * not close the stream; `downloadBitmap` closes it in its finally block.
     */
    public static byte[] readBytes(InputStream is) throws IOException {
        QuabevikLogger.logInfo("NSImageView", "getBytes");
        ByteArrayOutputStream outputStream = new ByteArrayOutputStream();
        byte[] buf = new byte[1024];
        int len = -1;
        while ((len = is.read(buf, 0, buf.length)) != -1) {
            outputStream.write(buf, 0, len);
            outputStream.flush();
        }
        return outputStream.toByteArray();
    }

    /**
     * Does nothing while the view has no layout params, for example before it is added to a
     * parent.
     */
    public final void updateSize(int width, int height) {
        android.view.ViewGroup.LayoutParams params = getLayoutParams();
        if (params != null) {
            params.width = width;
            params.height = height;
            setLayoutParams(params);
        }
    }
}
