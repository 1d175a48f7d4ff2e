/*
 * Process-wide FIFO of DownloadTask objects, plus a set of their URLs used to merge duplicates.
 * addTask appends a task with a new URL; for a URL already queued, it adds the newcomer's handlers
 * to the queued task. dequeue removes the head and releases its URL, so a later request for that
 * URL is queued again. addTask takes the tasks lock and then the urls lock, so the two collections
 * change together.
 */
package app.download;

import android.text.TextUtils;

import java.util.HashSet;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.Set;

public final class DownloadQueue {
    public static DownloadQueue instance;
    public LinkedList tasks = new LinkedList();
    public Set urls = new HashSet();

    // Returns true when the url is already queued, otherwise records it
    public final boolean addUrlIfAbsent(String url) {
        synchronized (this.urls) {
            if (this.urls.contains(url)) {
                return true;
            }
            System.out.println("下载管理器增加下载任务：" + url);
            this.urls.add(url);
        }
        return false;
    }

    public static synchronized DownloadQueue getInstance() {
        if (instance == null) {
            instance = new DownloadQueue();
        }

        return instance;
    }

    public final void addTask(DownloadTask task) {
        synchronized (this.tasks) {
            if (this.addUrlIfAbsent(task.getUrl())) {
                // For a duplicate URL the new task is not queued; its handlers join the queued
                // task, so every caller is notified when that one task runs.
                Iterator iterator = this.tasks.iterator();
                while (iterator.hasNext()) {
                    DownloadTask queued = (DownloadTask) iterator.next();
                    if (TextUtils.equals(queued.getUrl(), task.getUrl())) {
                        queued.handlers.addAll(task.handlers);
                        break;
                    }
                }
            } else {
                this.tasks.addLast(task);
            }
        }

    }

    public final DownloadTask dequeue() {
        DownloadTask task;
        synchronized (this.tasks) {
            // An empty queue gives null, which DownloadWorker treats as a cue to sleep.
            if (this.tasks.size() <= 0) {
                return null;
            }
            System.out.println("下载管理器增加下载任务：取出任务");
            task = (DownloadTask) this.tasks.removeFirst();
            this.urls.remove(task.getUrl());
        }

        return task;
    }

    public final void enqueue(DownloadTask task) {
        addTask(task);
    }
}
