/*
 * Meant to run off the main thread. It opens the file with MediaMetadataRetriever, reads the
 * video's width and height and stores them on the player as overrides. Any failure leaves the
 * player's values as they were, and the retriever is released on every path.
 */
package ad.player;

import android.media.MediaMetadataRetriever;

import java.io.File;

/**
 * Reads a video file's size off the main thread and gives it to the player.
 */
public final class VideoMetadataLoader implements Runnable {
    public VideoPlayer player;
    public File file;

    public VideoMetadataLoader(VideoPlayer player, File file) {
        this.player = player;
        this.file = file;
    }

    @Override
    public void run() {
        MediaMetadataRetriever retriever = new MediaMetadataRetriever();
        try {
            retriever.setDataSource(file.getAbsolutePath());
            // Both values are parsed before either is stored, so a missing or non-numeric value
            // (parseInt throws on null) leaves neither override set.
            int width = Integer.parseInt(retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_WIDTH));
            int height = Integer.parseInt(retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_HEIGHT));
            VideoPlayer.setWidthOverride(player, width);
            VideoPlayer.setHeightOverride(player, height);
        } catch (Exception e) {
        } finally {
            try {
                retriever.release();
            } catch (Exception e) {
            }
        }
    }
}
