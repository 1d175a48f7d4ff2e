/*
 * Replays stored track URLs from files in the "loglistener" directory: file names are numbers, and
 * the newest file is processed first. Each line is sent through TrackSender.sendTrack, and a file
 * is deleted once all its lines have been taken. The constructor starts the worker thread only
 * when the directory exists and has entries. Each 100 ms pass either loads the next file's lines
 * or sends one line. The loop stops when no files remain or on any exception.
 */
package app.download;

import java.io.File;
import java.util.ArrayList;

public final class NativeLogListener implements Runnable {
   public static NativeLogListener instance;
   public ArrayList sortedTimes;
   public String curFileName;
   public boolean running = true;
   public ArrayList pendingLines = new ArrayList();
   public File[] logFiles;
   public Thread thread;

   public NativeLogListener() {
      try {
         File dir = new File(AdFileStore.getInstance().getDir(), "loglistener");
         if(dir.exists() && dir.isDirectory()) {
            this.logFiles = dir.listFiles();
            if(this.logFiles.length > 0) {
               this.running = true;
               this.thread = new Thread(this);
               this.thread.start();
            }
         }
      } catch (Exception e) {
      }

   }

   public static NativeLogListener getInstance() {
      if(instance == null) {
         instance = new NativeLogListener();
      }

      return instance;
   }

   @Override
   public final void run() {
      while(this.running) {
         try {
            // Built once on the first pass: each file name is parsed to a long and inserted before
            // the first entry that is smaller or equal, giving descending order. Example: names 5,
            // 9, 7 give [5], then [9,5], then [9,7,5].
            if(this.sortedTimes == null) {
               this.sortedTimes = new ArrayList();
               int count = this.logFiles.length;
               for(int i = 0; i < count; i++) {
                  long time = AppUtil.parseLong(this.logFiles[i].getName());
                  // keep the times ordered from newest to oldest
                  boolean inserted = false;
                  int size = this.sortedTimes.size();
                  for(int j = 0; j < size; j++) {
                     if(time >= (Long) this.sortedTimes.get(j)) {
                        this.sortedTimes.add(j, Long.valueOf(time));
                        inserted = true;
                        break;
                     }
                  }
                  if(!inserted) {
                     this.sortedTimes.add(Long.valueOf(time));
                  }
               }
            }

            if(this.pendingLines.size() == 0) {
               // Reached when the current file's lines are used up, so that file is deleted before
               // the next is loaded. curFileName is rebuilt from the parsed long, so it matches
               // the real name only for plain decimal names.
               if(this.curFileName != null) {
                  AdFileStore.getInstance().deleteFile("loglistener", this.curFileName);
               }

               if(this.sortedTimes.size() > 0) {
                  this.curFileName = "" + ((Long) this.sortedTimes.remove(0)).longValue();
                  AppUtil.log("NatLogListener curFileName=" + this.curFileName);
                  String content = AdFileStore.getInstance().readFile("loglistener", this.curFileName);
                  // An empty file adds no lines, so the next pass deletes it and moves on.
                  if(content != null && content.length() > 0) {
                     String[] lines = content.split("\n");
                     for(int i = 0; i < lines.length; i++) {
                        String line = lines[i];
                        if(line != null) {
                           this.pendingLines.add(line);
                        }
                     }
                  }
               } else {
                  // No files remain; the loop ends and the thread exits.
                  this.running = false;
               }
            } else {
               // The line is removed before it is sent, so an exception here, such as from a
               // malformed URL, drops it and ends the loop, leaving the current file on disk.
               TrackSender.sendTrack((String) this.pendingLines.remove(0));
            }

            Thread.sleep(100L);
         } catch (Exception e) {
            this.running = false;
         }
      }
   }
}
