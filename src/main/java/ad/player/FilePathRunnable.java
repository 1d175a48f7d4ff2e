package ad.player;

import com.xxx.ads.AdVideoView;

import java.io.File;

/**
   * Runnable that sets a local file path as the video source.
   */
public final class FilePathRunnable implements Runnable {
  public PlayerMessageHandler owner;
  public File file;
  
  public FilePathRunnable(PlayerMessageHandler playerMessageHandler, File file) {
    this.owner = playerMessageHandler;
    this.file = file;
  }
  
  /**
   * toURI().getPath() gives an absolute path with '/' separators, e.g. "/data/x.mp4" stays
   * "/data/x.mp4".
   */
  public final void run() {
    // Set local file path as video source
    AdVideoView.setVideoUrlStatic(this.owner.host, this.file.toURI().getPath());
  }
}
