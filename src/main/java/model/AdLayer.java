package model;

import android.content.Context;

import java.util.ArrayList;
import java.util.LinkedList;
import java.util.Random;

/**
 * One box of a layout: banners shown in turn, picked by weight (percent) among those in date range.
 */
public class AdLayer {
    public boolean networkConnected;
    public int solutionCount;
    public int solutionIndex;
    public long solutionTime;
    public int shownCount;
    public int clickCount;

    private int sid;
    private int fix;
    private int percent;
    private int impression;
    private int showFrequency;
    private int showInterval;
    private int showCycle;
    private final ArrayList<AdModel> models = new ArrayList<>();
    /** Banners picked for showing and not yet taken. */
    private final LinkedList<AdModel> queue = new LinkedList<>();
    private long lastUsed;

    public void setSid(int sid) { this.sid = sid; }
    public int getId() { return sid; }
    public void setFix(int fix) { this.fix = fix; }
    /** 1 for a fixed box, which a full-screen layout with several boxes leaves out. */
    public int getKind() { return fix; }
    public void setPercent(int percent) { this.percent = percent; }
    public void setImpression(int impression) { this.impression = impression; }
    public void setShowFrequency(int showFrequency) { this.showFrequency = showFrequency; }
    public void setShowInterval(int showInterval) { this.showInterval = showInterval; }
    public void setShowCycle(int showCycle) { this.showCycle = showCycle; }
    /** 1 when a switch to another banner of this box is not reported to the listener. */
    public int getSwitchMode() { return fix; }
    public int getLayerType() { return fix; }

    public void addModel(AdModel model) {
        model.setLayer(this);
        models.add(model);
    }

    public ArrayList getBanners() { return models; }
    public ArrayList getModels() { return models; }
    public AdModel getBanner(int index) { return index >= 0 && index < models.size() ? models.get(index) : null; }

    /** A banner may show when it is in date range and under the box's impression cap. */
    public boolean isAvailable(AdModel model) {
        return model != null && model.isInDateRange() && (impression <= 0 || model.impressions < impression);
    }

    /** Fills the queue with the available banners in weighted random order. */
    public void prepare(Context context, String cid) {
        queue.clear();
        ArrayList<AdModel> left = new ArrayList<>();
        for (AdModel model : models) {
            if (isAvailable(model)) left.add(model);
        }
        Random random = new Random();
        while (!left.isEmpty()) {
            int sum = 0;
            for (AdModel model : left) sum += Math.max(model.getWeight(), 1);
            int r = random.nextInt(sum);
            for (int i = 0; i < left.size(); i++) {
                r -= Math.max(left.get(i).getWeight(), 1);
                if (r < 0) {
                    queue.add(left.remove(i));
                    break;
                }
            }
        }
    }

    /** Refills the queue once it has run empty. */
    public void load(Context context, String cid) {
        if (queue.isEmpty()) prepare(context, cid);
    }

    public boolean isReady() { return !queue.isEmpty(); }

    /** True while a picked banner waits in the queue (the rotator moves on past boxes without one). */
    public boolean isExhausted() { return !queue.isEmpty(); }

    /** Takes the banner at index, or the next one for -1; null when none waits. */
    public AdModel removeModel(int index) {
        if (queue.isEmpty()) return null;
        return index < 0 || index >= queue.size() ? queue.pollFirst() : queue.remove(index);
    }

    public void markUsed() {
        lastUsed = System.currentTimeMillis();
        solutionTime = lastUsed;
        solutionIndex++;
    }
}
