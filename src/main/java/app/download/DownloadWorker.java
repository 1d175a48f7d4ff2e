/*
 * Polling loop that drains DownloadQueue into a single-thread executor, so tasks run one at a time
 * in queue order. It sleeps 200 ms whenever the queue is empty. Setting stopped ends the loop,
 * shuts the executor down and clears the static running flag that the constructor set.
 */
package app.download;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public final class DownloadWorker implements Runnable {
   public static boolean running;
   public volatile boolean stopped = false;
   public DownloadQueue queue = DownloadQueue.getInstance();
   public ExecutorService executor = Executors.newFixedThreadPool(1);

   public DownloadWorker() {
      running = true;
   }

   @Override
   public final void run() {
      while(true) {
         if(this.stopped) {
            if(this.stopped) {
               // shutdown lets tasks already submitted finish but accepts no new ones.
               this.executor.shutdown();
               running = false;
            }

            return;
         }

         Runnable task = this.queue.dequeue();
         if(task != null) {
            this.executor.execute(task);
         } else {
            try {
               Thread.sleep(200L);
            } catch (InterruptedException e) {
               e.printStackTrace();
            }
         }
      }
   }
}
