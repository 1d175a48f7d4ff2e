/*
 * Keeps one notification, posted under id 1, in step with playback: the cover, play-state and
 * title setters edit the shared remoteViews and then call notifyUpdate to rebuild and repost it.
 * Each setter returns early while remoteViews is null. Posting and cancelling happen only once
 * both the static notificationManager and the builder are set, so those fields must be filled
 * before any change shows.
 */
package app.audio.session;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.graphics.Bitmap;
import android.widget.RemoteViews;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.app.NotificationCompat;

import com.bumptech.glide.Glide;
import com.growingio.android.sdk.autoburry.VdsAgent;

import app.res2.DrawableIds;
import app.res2.IdRes2;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;

public class NotificationHelper {
    public volatile static NotificationHelper instance = new NotificationHelper();
    public volatile static NotificationManager notificationManager = null;
    public NotificationCompat.Builder builder;
    public RemoteViews remoteViews;

    public static NotificationHelper getInstance() {
        if (instance == null) {
            synchronized (NotificationHelper.class) {
                if (instance == null) {
                    instance = new NotificationHelper();
                }
            }
        }
        return instance;
    }

    public final boolean isRemoteViewsNull() {
        return remoteViews == null;
    }

    public void cancelNotification() {
        if (notificationManager != null && builder != null) {
            // Uses id 1, the same id notifyUpdate posts under, so this removes the notification
            // those updates show.
            notificationManager.cancel(1);
        }
    }

    public void setImageUrl(final Context context, String url) {
        if (isRemoteViewsNull()) {
            return;
        }
        if (url == null || url.length() == 0) {
            remoteViews.setImageViewResource(IdRes2.coverImage, DrawableIds.defaultCover);
            notifyUpdate(context);
        } else {
            // The load runs asynchronously, so this method returns at once. The notification is
            // reposted only from onResourceReady, after the bitmap has been written into
            // remoteViews.
            Glide.with(context).asBitmap()
                    .load(url)
                    .placeholder(DrawableIds.defaultCover)
                    .into(new SimpleTarget<Bitmap>() {
                        @Override
                        public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
                            remoteViews.setImageViewBitmap(IdRes2.coverImage, resource);
                            notifyUpdate(context);
                        }
                    });
        }
    }

    public void setImageState(Context context, boolean isPlaying) {
        if (isRemoteViewsNull()) {
            return;
        }
        remoteViews.setImageViewResource(IdRes2.playStateImage, isPlaying ? DrawableIds.playingIcon : DrawableIds.pausedIcon);
        notifyUpdate(context);
    }

    public void setTitleText(Context context, String title) {
        if (isRemoteViewsNull()) {
            return;
        }
        remoteViews.setTextViewText(IdRes2.titleText, title);
        notifyUpdate(context);
    }

    public final void notifyUpdate(Context context) {
        if (notificationManager != null && builder != null) {
            NotificationManager manager = notificationManager;
            // A new Notification is built from the builder on every update and posted under id 1,
            // which replaces whatever is shown with that id. The same manager, id and notification
            // are then passed to VdsAgent.onNotify.
            Notification notification = builder.build();
            manager.notify(1, notification);
            VdsAgent.onNotify(manager, 1, notification);
        }
    }
}
