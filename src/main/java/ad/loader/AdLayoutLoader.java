/*
 * Builds an AdConstants layout tree from a placement's layout JSON on a worker thread and hands
 * each result to a Handler. The constructor stores its inputs, may preload the cached layout.json,
 * and starts a Thread whose run() calls parseLayout(). parseLayout() takes the JSON from memory,
 * from the file cache or from the network, and rewrites the cache after a successful download. It
 * then reads sys and option into AdConstants and turns each box or full entry into an AdLayer of
 * AdModel banners, each holding AdElement slices that parseText, parseHtml5, parseVideo and
 * parseAction fill in. The opt* helpers supply defaults for missing or mistyped keys, and the json
 * field is the state that run(), stop() and parseLayout() share.
 */
package ad.loader;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;

import app.ui.ViewUtils;

import model.AdConfig;
import model.AdConstants;
import model.AdElement;
import model.AdLayer;
import model.AdModel;
import model.ActionAd;
import model.BigPlayConfig;
import model.Html5Ad;
import model.TextAd;

import app.download.AdFileStore;
import app.download.QuabevikLogger;
import app.download.AppUtil;

import java.io.BufferedReader;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.ArrayList;

import javax.net.ssl.SSLHandshakeException;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * One instance loads one placement; its run() executes on the thread created in the constructor,
 * so parsing starts as soon as the object exists.
 */
public class AdLayoutLoader implements Runnable {

    /**
     * Key for the AdFileStore entries layout.json and solutionlog_, and suffix of the
     * SharedPreferences file used for video rotation.
     */
    public String placementId;
    public AdEventListener listener;

    /**
     * Layout endpoint; openStream may replace its scheme and host before connecting.
     */
    public String url = null;
    /**
     * Layout text; when null or empty, parseLayout loads it again, which is why run() and stop()
     * set it to null.
     */
    public String json = null;

    /**
     * Loop flag for run(); stop() clears it, and so does a successful parse.
     */
    public boolean running = true;
    public Context context;
    public Thread thread;
    public int screenWidth;
    public int screenHeight;
    /**
     * When true, parseLayout tries the cached layout.json before making a request.
     */
    public boolean forceRefresh;
    public QuabevikLogger logger = null;

    /**
     * Receives one Message per parse attempt, with obj set to the AdConstants or to null on
     * failure.
     */
    public Handler handler = new LoaderHandler(this);

    public int state;
    public int index;

    // ============ 重试控制 ============
    public int retryCount = 0;
    /**
     * run() raises retryCount once per failed parse and compares it with this limit;
     * limitRetries() lowers the limit to 1.
     */
    public int maxRetries = 3;

    /**
     * Every field set here is assigned before thread.start(), which is the last step, so the
     * worker thread sees placementId, url, listener and logger already in place.
     */
    public AdLayoutLoader(Context context, String placementId, String url, AdEventListener listener) {
        this.placementId = placementId;
        this.url = url;
        this.listener = listener;
        this.context = context;
        this.json = null;
        // When getNetworkType2 reports 0, json is preloaded from the cache, so the first
        // parseLayout goes straight to parsing without a request.
        if(AppUtil.getNetworkType2(context) == 0){
            this.json = AdFileStore.getInstance().readString(placementId, "layout.json");
        }
        running = true;
        logger = new QuabevikLogger(context, AdLayoutLoader.class.getName(), placementId);
        logger.writeLog("cID=" + placementId);
        logger.writeLog("url=" + url);
        thread = new Thread(this);
        thread.start();
    }

    /**
     * A second call finds thread already null, so interrupt() throws a NullPointerException that
     * the catch swallows after running and json are cleared. Interrupting a thread that is
     * sleeping in run() sends it back to the loop test, where running is now false.
     */
    public final void stop() {
        try {
            running = false;
            json = null;
            thread.interrupt();
            thread = null;
        } catch (Exception ex) {

        }
    }

    // 只允许一次加载尝试，参数未使用
    public final void limitRetries(int max) {
        maxRetries = 1;
    }

    /**
     * Returns null when there is no box or full array, when a required key inside the layers is
     * missing, or when any exception escapes. Missing or malformed sys and option fields only end
     * that block and leave the AdConstants defaults in place.
     */
    public final AdConstants parseLayout() {
        try {
            Log.i("Url", url);
            // Order of sources: the in-memory json, then the cached file if forceRefresh is set,
            // then the network, then the cached file again when the request or the read fails.
            if (json == null || json.length() == 0) {
                if(forceRefresh){
                    json = AdFileStore.getInstance().readString(placementId, "layout.json");
                }
                if (TextUtils.isEmpty(json)) {
                    // openStream returns null for any non-200 response or connection error, and
                    // that null selects the cache branch.
                    InputStream inputStream = openStream(url);
                    if (null == inputStream) {
                        json = AdFileStore.getInstance().readString(placementId, "layout.json");
                    } else {
                        json = readStream(inputStream);
                        inputStream.close();
                        if (json == null) {
                            json = AdFileStore.getInstance().readString(placementId, "layout.json");
                        } else {
                        //网络数据可用时，先删除本地缓存的布局文件
                        if(AdFileStore.getInstance() != null && AdFileStore.getInstance().fileExists(placementId, "layout.json")){
                            File file = new File(AdFileStore.getInstance().getDir(), placementId + File.separator + "layout.json");
                            file.delete();
                        }
                        // The downloaded text becomes the offline copy that the constructor and
                        // the fallback branches read later.
                        AdFileStore.getInstance().saveString(placementId, "layout.json", json);
                        }
                    }
                    Log.i("readDataFromInternet", "step1");
                } else {
                    Log.i("readDataFromInternet", "step2");
                }
            }
            Log.i("jsonStr", json);
            // If json is still null or is not a JSON object at this point, this throws and the
            // outer catch returns null.
            JSONObject root = new JSONObject(json);

            QuabevikLogger.logError("jsonStr", System.currentTimeMillis() + "   " + (json != null ? json.length() : 0));
            AdConstants adConstants = new AdConstants();
            boolean hasOrdered = false;
            JSONObject sys = null;
            // sys and option share one try. A missing required key such as sys.version or
            // option.cid stops the block at that point, so later fields keep their defaults; when
            // sys is incomplete, none of option is read and hasOrdered stays false.
            try {
                sys = root.getJSONObject("sys");
                int ver = sys.getInt("version");
                adConstants.dropCache = sys.getInt("dropcache");
                adConstants.logServerUrl = sys.getString("logserverurl");
                String logkey = sys.getString("logkey");
                int gpstimeout = sys.getInt("gpstimeout");
                int imgTimeout = sys.getInt("imgtimeout");
                // Timeouts below 1000 are raised to 1000: 500 becomes 1000, while 2500 stays 2500.
                adConstants.setImgTimeout(imgTimeout < 1000 ? 1000 : imgTimeout);
                int retrieveinterval = sys.getInt("retrieveinterval");
                int loginterval = sys.getInt("loginterval");
                JSONArray nReplaceArr = sys.optJSONArray("nreplacemacro");
                if (null != nReplaceArr && nReplaceArr.length() > 0) {
                    adConstants.noReplaceMacros = new ArrayList<>();
                    for (int i = 0; i < nReplaceArr.length(); i++) {
                        adConstants.noReplaceMacros.add(nReplaceArr.optString(i));
                    }
                }
                // The static field is shared by every AdConstants and is overwritten on each parse
                // that reaches this line. It takes whatever noReplaceMacros holds, even when the
                // array was absent.
                AdConstants.sharedNoReplaceMacros = adConstants.noReplaceMacros;

                JSONObject option = root.getJSONObject("option");
                adConstants.setBgColor(option.getString("bgcolor"));
                adConstants.setTransition(option.getInt("transition"));
                adConstants.setInterval(option.getInt("intval"));
                int cId = option.getInt("cid");
                adConstants.setC(option.getInt("c"));
                adConstants.ordered = optInt(option, "ordered");
                // hasOrdered records whether option supplied ordered, so a banner-level ordered
                // value is used only as a fallback.
                hasOrdered = option.has("ordered");
                adConstants.setIc(option.getInt("ic"));
                // zoom and phonestate default to 0 when absent; phoneState is copied into every
                // model and element built below.
                adConstants.zoom = optInt(option, "zoom");
                adConstants.phoneState = optInt(option, "phonestate");
            } catch (Exception e) {
                logger.writeLog(e.getMessage());
            }

            JSONArray boxs = null;
            try {
                // box takes precedence over full, and only full sets layout type 1, which turns on
                // the orientation-specific click areas for slices.
                if (root.has("box")) {
                    boxs = root.getJSONArray("box");
                } else if (root.has("full")) {
                    boxs = root.getJSONArray("full");
                    adConstants.setLayoutType(1);//全屏
                }
                adConstants.setWidth(screenWidth);
                adConstants.setHeight(screenHeight);
                // A missing or empty layer array yields null, and run() counts that as a failed
                // attempt.
                if (null == boxs || boxs.length() == 0) {
                    return null;
                }
                int l = boxs.length();
                // pos1 ends up holding the interval of the last banner parsed in the current box
                // and is used after the banner loop.
                int pos1 = 0;
                for (int i = 0; i < l; i++) {
                    JSONObject box = boxs.getJSONObject(i);

                    AdLayer sequence = new AdLayer();

                    // Connectivity is sampled once per layer, at parse time.
                    sequence.networkConnected = AppUtil.isNetworkConnected(context);
                    sequence.setSid(box.getInt("sid"));
                    sequence.setFix(optInt(box, "fix"));
                    sequence.setPercent(box.getInt("percent"));
                    sequence.setImpression(box.getInt("impression"));
                    sequence.setShowFrequency(optInt(box, "showfrequency"));
                    sequence.setShowInterval(optInt(box, "showintval"));
                    sequence.setShowCycle(optInt(box, "showcycle"));

                    // solutionlog_ entries hold count;index;time: "4;2;12345" gives solutionCount
                    // 4, solutionIndex 2 and solutionTime 12345. An entry with fewer than three
                    // parts throws inside this try and is ignored; fields set before the failure
                    // keep their values.
                    try {
                        AdFileStore fileStore = AdFileStore.getInstance();
                        String strInfo = fileStore.readString(this.placementId, "solutionlog_" + sequence.getId());
                        if (null != strInfo && strInfo.length() > 0) {
                            String[] strs = strInfo.split(";");
                            sequence.solutionCount = AppUtil.parseIntSafe(strs[0]);
                            sequence.solutionIndex = AppUtil.parseIntSafe(strs[1]);
                            sequence.solutionTime = AppUtil.parseLongSafe(strs[2]);
                        }
                    } catch (Exception ex) {
                    }

                    // banner, slice and every key read with getInt or getString here are required;
                    // any missing one aborts the whole parse through the catch that returns null.
                    JSONArray banners = box.getJSONArray("banner");
                    int bannerCount = banners.length();
                    for (int bannerIndex = 0; bannerIndex < bannerCount; bannerIndex++) {
                        JSONObject banner = banners.getJSONObject(bannerIndex);
                        AdModel adModel = new AdModel();

                        adModel.setWidth(screenWidth);
                        adModel.setHeight(screenHeight);
                        adModel.phoneState = adConstants.phoneState;
                        adModel.noReplaceMacros = adConstants.noReplaceMacros;
                        String bgColor = optStr(banner, "bgcolor");
                        // A banner colour overrides the layout colour; otherwise the layout value,
                        // parsed from option.bgcolor or left at its default, is copied.
                        if (null != bgColor && bgColor.length() != 0) {
                            adModel.setBgColor(bgColor);
                        } else {
                            adModel.setBgColorValue(adConstants.getBgColorValue());
                        }

                        adModel.setPackageMd5(optStr(banner, "pmd5"));
                        adModel.setPackageUrl(optStr(banner, "packageurl"));

                        adModel.adMarkUrl = optStr(banner, "admarkurl");
                        // When absent, the ad mark gravity defaults to 2 and its vertical offset
                        // to 0.
                        adModel.adMarkGravity = optIntOr(banner, "admarkgravity", 2);
                        adModel.adMarkVOffset = optIntOr(banner, "admarkvoffset", 0);
                        if (banner.has("admarkconfig")) {
                            JSONObject admarkconfig = banner.optJSONObject("admarkconfig");
                            if (null != admarkconfig) {
                                // admarkconfig values are stored in ViewUtils as offsetx to
                                // startIndex, offsety to endIndex, w to pageCount and h to
                                // pageIndex.
                                ViewUtils viewConfig = new ViewUtils();
                                viewConfig.startIndex = optInt(admarkconfig, "offsetx");
                                viewConfig.endIndex = optInt(admarkconfig, "offsety");
                                viewConfig.pageCount = optInt(admarkconfig, "w");
                                viewConfig.pageIndex = optInt(admarkconfig, "h");
                                adModel.adMarkConfig = viewConfig;
                            }
                        }

                        // The transition is split into a tens digit and a units digit: 21 gives
                        // type 2 and mode 1. A value of 0 falls back to the layout transition
                        // split the same way, and any value whose tens digit is 3, such as 35,
                        // gives type 2 and mode 3 whatever the units digit is.
                        int transition = optInt(banner, "transition");
                        int pos = transition / 10;
                        int action = transition % 10;
                        if (transition == 0) {
                            adModel.setTransitionType(adConstants.getTransition() / 10);
                            adModel.setTransitionMode(adConstants.getTransition() % 10);
                        } else if (pos == 3) {
                            adModel.setTransitionType(2);
                            adModel.setTransitionMode(pos);
                        } else {
                            adModel.setTransitionType(pos);
                            adModel.setTransitionMode(action);
                        }


                        adModel.setInterval(banner.getInt("intval"));

                        adModel.countdown = optInt(banner, "countdown");

                        adModel.setTimeColor(optStr(banner, "timecolor"));

                        adModel.setBid(banner.getInt("bid"));
                        adModel.setPercent(banner.getInt("percent"));
                        adModel.setIdEncode(optInt(banner, "idencode"));

                        adModel.setTrack(optStr(banner, "track"), context);
                        adModel.setTracks(optStringArray(banner, "tracks"), context);
                        int ret = banner.getInt("action");
                        adModel.setStartDay(banner.getString("sday"));
                        adModel.setEndDay(banner.getString("eday"));
                        adModel.cday = optIntOr(banner, "cday", 0);
                        adModel.setLogStart(optInt(banner, "logstart"));
                        adModel.videoCacheType = optInt(banner, "videocachetype");
                        adModel.videoFullPlay = optInt(banner, "videofullplay");
                        adModel.extInfo = optStr(banner, "extinfo");
                        // Each banner that has extinfo overwrites the layout value, so the last
                        // such banner wins.
                        if (adModel.extInfo != null) {
                            adConstants.setExtInfo(adModel.extInfo);
                        }
                        adModel.countdownInfo = optStr(banner, "countdowninfo");

                        // closebtn is read into both the layout and the banner. After parsing, the
                        // layout's closeBtn and closeBtnSize are those of the last banner in the
                        // last box, with defaults -1 and 0.
                        int logInfoIndex = optIntOr(banner, "closebtn", -1);
                        adConstants.closeBtn = logInfoIndex;
                        pos1 = adModel.getInterval();
                        int closebtnsize = optInt(banner, "closebtnsize");
                        adConstants.closeBtnSize = closebtnsize;
                        adModel.closeBtn = optIntOr(banner, "closebtn", -1);

                        //计算Layer的大小
                        int modelWidth = optInt(banner, "w");
                        int modelHeight = optInt(banner, "h");
                        // maxWidth and maxHeight track the largest design size across all banners
                        // of all layers.
                        adConstants.maxWidth = (Math.max(adConstants.maxWidth, modelWidth));
                        adConstants.maxHeight = (Math.max(adConstants.maxHeight, modelHeight));
                        adModel.designHeight = modelHeight;
                        adModel.designWidth = modelWidth;
                        adModel.setWidth(screenWidth);
                        // The height keeps the design aspect ratio at full screen width: a
                        // 1080-wide screen with a 640x100 design gives 1080*100/640 = 168 after
                        // integer division. A missing or zero w divides by zero, and the resulting
                        // ArithmeticException makes parseLayout return null.
                        adModel.setHeight(screenWidth * modelHeight / modelWidth);

                        if (banner.has("minexpratio")) {
                            adConstants.setMinExpRatio(optInt(banner, "minexpratio"));
                        }

                        // Only the first banner that carries ordered is used, and only when option
                        // did not supply it.
                        if (!hasOrdered && banner.has("ordered")) {
                            adConstants.ordered = banner.getInt("ordered");
                            hasOrdered = true;
                        }

                        JSONArray slices = banner.getJSONArray("slice");
                        int sliceLen = slices.length();
                        for (int sliceId = 0; sliceId < sliceLen; sliceId++) {
                            JSONObject slice = slices.getJSONObject(sliceId);

                            AdElement adElement = new AdElement();

                            int sliceWidth = optInt(slice, "width");
                            int sliceHeight = optInt(slice, "height");
                            int sliceX = optInt(slice, "x");
                            int sliceY = optInt(slice, "y");
                            adElement.setWidth(sliceWidth);
                            adElement.setHeight(sliceHeight);
                            adElement.setX(sliceX);
                            adElement.setY(sliceY);
                            adElement.marginBottom = optIntOr(slice, "marginbottom", -1);
                            adElement.marginRight = optIntOr(slice, "marginright", -1);
                            adElement.phoneState = adConstants.phoneState;
                            adElement.target = optIntOr(slice, "target", 0);
                            adElement.trackUrls = optStringArray(slice, "clicks");
                            adElement.scaleType = optInt(slice, "scaletype");

                            if (adConstants.getLayoutType() == 1) {//如果是全屏布局，则需要支持横竖屏click区域
                                int vWidth = optInt(slice, "vwidth");
                                int vHeight = optInt(slice, "vheight");
                                int vX = optInt(slice, "vx");
                                int vY = optInt(slice, "vy");
                                int hWidth = optInt(slice, "hwidth");
                                int hHeight = optInt(slice, "hheight");
                                int hX = optInt(slice, "hx");
                                int hY = optInt(slice, "hy");
                                // With zoom 1, the vertical rectangle scales by
                                // screenWidth/designWidth and the horizontal one by
                                // screenWidth/designHeight: vx 100 on a 1080 screen with a 720
                                // design width gives 150. Otherwise both rectangles cover the
                                // whole screen from 0,0.
                                if (adConstants.zoom == 1) {
                                    adElement.setVWidth(vWidth * screenWidth / modelWidth);
                                    adElement.setVHeight(vHeight * screenWidth / modelWidth);
                                    adElement.setVX(vX * screenWidth / modelWidth);
                                    adElement.setVY(vY * screenWidth / modelWidth);
                                    adElement.setHWidth(hWidth * screenWidth / modelHeight);
                                    adElement.setHHeight(hHeight * screenWidth / modelHeight);
                                    adElement.setHX(hX * screenWidth / modelHeight);
                                    adElement.setHY(hY * screenWidth / modelHeight);
                                } else {
                                    adElement.setVWidth(screenWidth);
                                    adElement.setVHeight(screenHeight);
                                    adElement.setVX(0);
                                    adElement.setVY(0);
                                    adElement.setHWidth(screenWidth);
                                    adElement.setHHeight(screenHeight);
                                    adElement.setHX(0);
                                    adElement.setHY(0);
                                }
                            }


                            adElement.setMd5(optStr(slice, "md5"));
                            adElement.setVMd5(optStr(slice, "vmd5"));
                            adElement.setHMd5(optStr(slice, "hmd5"));

                            adElement.setSrc(optStr(slice, "src"));
                            adElement.setVSrc(optStr(slice, "vsrc"));
                            adElement.setHSrc(optStr(slice, "hsrc"));

                            // setClick receives the banner's click parameters and the layout's
                            // macro exclusions, so it relies on adModel and adConstants having
                            // been filled above.
                            adElement.setClick(optStr(slice, "click"), context, adModel.getClickParam(), adConstants.noReplaceMacros);
                            if (slice.has("enctype")) {
                                adElement.setEncType(slice.getInt("enctype"));
                            }
                            if(slice.has("lockrotate")){
                                adElement.setLockRotate(slice.getInt("lockrotate"));
                            }

                            adElement.cornerRadius = optInt(slice, "corner_radius");

                            TextAd textAd = parseText(slice);
                            if (textAd != null) {
                                adElement.setText(textAd);
                                // The corner radius is copied to the text after parseText, so a
                                // text slice uses the same radius as its element.
                                textAd.cornerRadius = adElement.cornerRadius;
                            }

                            Html5Ad html5Ad = parseHtml5(slice);
                            if (null != html5Ad) {
                                // HTML5 slices receive the layout-level html5Data held by
                                // adConstants.
                                adElement.html5Data = adConstants.getHtml5Data();
                                adElement.setHtml5(html5Ad);
                            }

                            AdConfig videoConfig = parseVideo(slice);
                            if (null != videoConfig) {
                                adElement.setVideo(videoConfig);
                                // The trans value is written to the model's first element, and any
                                // failure of that lookup is ignored.
                                try {
                                    adModel.getElement(0).videoTrans = videoConfig.trans;
                                } catch (Exception ex){}
                                try {
                                    // The video copies closeBtn and ordered as parsed so far;
                                    // banners later in the document can still change the layout
                                    // values, but not this copy.
                                    videoConfig.closeBtn = adConstants.closeBtn;
                                    videoConfig.ordered = adConstants.ordered;
                                    QuabevikLogger.logError("video", "url:" + videoConfig.videoUrl);
                                } catch (Exception e) {
                                    logger.writeLog(e.getMessage());
                                    e.printStackTrace();
                                    return null;
                                }
                            }

                            ActionAd actionAd = parseAction(slice);
                            if (null != actionAd) {
                                adElement.setAction(actionAd);
                            }

                            // Elements are added in slice order, after all their optional parts
                            // are attached.
                            adModel.addElement(adElement);
                        }

                        sequence.addModel(adModel);
                    }

                    // When the layout closeBtn is above 100000, the layout interval grows by the
                    // last banner's interval once per box: an interval of 5 plus a last-banner
                    // interval of 3 gives 8 after one box.
                    if (adConstants.closeBtn > 100000) {
                        adConstants.setInterval(adConstants.getInterval() + pos1);
                    }

                    adConstants.addLayer(sequence);
                }
            } catch (Exception e) {
                logger.writeLog(e.getMessage());
                e.printStackTrace();
                return null;
            }
            // In full-screen layouts with several layers, the first layer whose kind is 1 is
            // removed; the break ends the for-each right after the removal, so iteration never
            // continues over the changed list.
            if (adConstants.getLayoutType() == 1 && adConstants.getLayers().size() > 1) {
                try {
                    for(AdLayer sequence : adConstants.getLayers()){
                        if(sequence.getKind() == 1){
                            adConstants.getLayers().remove(sequence);
                            break;
                        }
                    }
                }catch (Exception ex){
                    logger.writeLog(ex.getMessage());
                    ex.printStackTrace();
                    return null;
                }
            }
            return adConstants;
        } catch (Exception e) {
            logger.writeLog(e.getMessage());
            e.printStackTrace();
        }
        return null;
    }

    /**
     * Returns null when the slice has no action object. Only d, r and src are stored, with r
     * defaulting to 0 when absent.
     */
    public final ActionAd parseAction(JSONObject slice) {
        try {
            JSONObject jsonAction = slice.getJSONObject("action");
            ActionAd action = new ActionAd();
            int state = optIntOr(jsonAction, "t", 1);
            int w = optInt(jsonAction, "w");
            int h = optInt(jsonAction, "h");
            action.duration = optInt(jsonAction, "d");
            action.repeat = optIntOr(jsonAction, "r", 0);
            action.src = optStr(jsonAction, "src");
            return action;
        } catch (Exception e) {

        }
        return null;
    }

    /**
     * Returns null, after logging, when the slice has no video object or a lookup below throws.
     * Optional fields use the optInt and optIntOr defaults, and trans and volume are assigned only
     * when present, so AdConfig's own values survive otherwise.
     */
    public final AdConfig parseVideo(JSONObject slice) {
        try {
            JSONObject jsonVideo = slice.getJSONObject("video");
            AdConfig video = new AdConfig();
            video.md5 = optStr(jsonVideo, "md5");
            video.videoUrl = optStr(jsonVideo, "videourl");
            video.setBgColor(optStr(jsonVideo, "bgcolor"));
            int count = optInt(jsonVideo, "closebtn");
            video.network = optInt(jsonVideo, "network");
            video.download = optInt(jsonVideo, "download");
            video.setTimeColor(optStr(jsonVideo, "timecolor"));
            video.loop = optInt(jsonVideo, "loop");

            if (jsonVideo.has("trans"))
                video.trans = optInt(jsonVideo, "trans");
            video.autoPlay = optInt(jsonVideo, "autoplay");
            if (jsonVideo.has("volume"))
                video.volume = optInt(jsonVideo, "volume");
            video.countdown = optInt(jsonVideo, "countdown");

            video.countdownInfo = optStr(jsonVideo, "countdowninfo");
            video.fullBtn = optInt(jsonVideo, "fullbtn");
            video.muteGravity = optIntOr(jsonVideo, "mutegravity", 3);
            video.fullGravity = optIntOr(jsonVideo, "fullgravity", -1);
            video.playGravity = optIntOr(jsonVideo, "playgravity", -1);
            video.replayBtn = optIntOr(jsonVideo, "replaybtn", 0);
            video.rewind = optIntOr(jsonVideo, "rewind", 0);

            video.lockRotate = optIntOr(jsonVideo, "lockrotate", 0);
            video.scaleType = optInt(jsonVideo, "scaletype");
            // videotracks is copied element by element; the isNull check skips an explicit JSON
            // null.
            if(jsonVideo.has("videotracks") && !jsonVideo.isNull("videotracks")){
                JSONArray videotracks = jsonVideo.getJSONArray("videotracks");
                int length = videotracks.length();
                video.videoTracks = new String[length];
                int pos1 = 0;
                while (pos1 < length){
                    video.videoTracks[pos1] = videotracks.getString(pos1);
                    pos1++;
                }
            }
            // When both videourls and md5s are present, each parse picks one pair in rotation
            // using a per-placement index stored in SharedPreferences. With three URLs and a
            // stored 2, index 2 is used and 3 is stored; next time 3 is out of range, so 0 is used
            // and 1 is stored. md5s needs at least as many entries as videourls, otherwise
            // getString throws and the whole video is dropped.
            if(jsonVideo.has("videourls") && !jsonVideo.isNull("videourls") && jsonVideo.has("md5s") && !jsonVideo.isNull("md5s")){
                SharedPreferences sharedPreferences = context.getSharedPreferences("videos_playIndex_" + placementId, Context.MODE_PRIVATE);
                int playIndex = sharedPreferences.getInt("index", 0);
                JSONArray videourls = jsonVideo.getJSONArray("videourls");
                JSONArray videomd5s = jsonVideo.getJSONArray("md5s");
                playIndex = playIndex < videourls.length() ? playIndex : 0;
                video.videoUrl = videourls.getString(playIndex);
                video.md5 = videomd5s.getString(playIndex);
                playIndex++;
                // commit() writes synchronously, so the next parse reads the advanced index.
                sharedPreferences.edit().putInt("index", playIndex).commit();
            }
            // Defaults when keys are missing: gravity 1, width and height -2, offsets -1.
            if (jsonVideo.has("big_play_config")) {
                JSONObject jsonObject = jsonVideo.getJSONObject("big_play_config");
                BigPlayConfig bigPlayConfig = new BigPlayConfig();
                bigPlayConfig.gravity = jsonObject.optInt("gravity", 1);
                bigPlayConfig.width = jsonObject.optInt("w", -2);
                bigPlayConfig.height = jsonObject.optInt("h", -2);
                bigPlayConfig.offsetX = jsonObject.optInt("offsetx", -1);
                bigPlayConfig.offsetY = jsonObject.optInt("offsety", -1);
                video.bigPlayConfig = bigPlayConfig;
            }
            return video;
        } catch (Exception e) {
            QuabevikLogger.logError("createVideo", e.getMessage());
        }
        return null;
    }

    /**
     * The html5 md5 becomes the directory name and packageurl the URL, and blank equal to 1 marks
     * the ad transparent. replace, when present, must be an object or the whole result is null, as
     * it is when the slice has no html5 object.
     */
    public final Html5Ad parseHtml5(JSONObject slice) {
        try {
            JSONObject js = slice.getJSONObject("html5");

            Html5Ad html5Ad = new Html5Ad();
            html5Ad.dirName = optStr(js, "md5");
            html5Ad.url = optStr(js, "packageurl");
            String bgLocal = optStr(js, "bgcolor");
            html5Ad.setBgColor(bgLocal);
            html5Ad.transparent = optInt(js, "blank") == 1;
            if (js.has("replace")) {
                html5Ad.params = js.getJSONObject("replace");
            }
            return html5Ad;
        } catch (Exception e) {

        }
        return null;
    }

    /**
     * Returns null unless the slice has a text object with non-empty content. Numeric style fields
     * default to 0 when absent, and so does alignment.
     */
    public final TextAd parseText(JSONObject slice) {
        try {
            JSONObject jsonText = slice.getJSONObject("text");
            if (null != jsonText) {
                String content = optStr(jsonText, "content");
                if (content != null && content.length() > 0) {
                    TextAd textAd = new TextAd();
                    textAd.content = content;
                    textAd.size = optInt(jsonText, "size");
                    textAd.setColor(optStr(jsonText, "color"));
                    textAd.bold = optInt(jsonText, "bold");
                    textAd.italic = optInt(jsonText, "italic");
                    textAd.underline = optInt(jsonText, "underline");
                    textAd.wrap = optInt(jsonText, "wrap");
                    textAd.setBgColor(optStr(jsonText, "bgcolor"));
                    textAd.spacing = optInt(jsonText, "spacing");
                    textAd.extra = optStr(jsonText, "");
                    textAd.alignment = optIntOr(jsonText, "alignment", 0);
                    return textAd;
                }
            }
        } catch (Exception e) {

        }
        return null;
    }

    /**
     * Returns the response body stream only for HTTP 200, and null for any other code or any
     * exception. When ServerOverride supplies a server, that value replaces the leading http or
     * https scheme and host, keeping the path and query. Connect and read timeouts are 3000 ms
     * each.
     */
    public static InputStream openStream(String url) {
        InputStream sis = null;
        try {
            String server = app.json.ServerOverride.INSTANCE.server();
            if (server != null) url = url.replaceFirst("^https?://[^/]+", server);
            URL url2 = new URL(url);
            HttpURLConnection conn = (HttpURLConnection) url2.openConnection();
            conn.setRequestMethod("GET");
            conn.setConnectTimeout(3000);
            conn.setReadTimeout(3000);
            String ua = AppUtil.getUserAgent();
            if (null != ua) {
                conn.addRequestProperty("User-Agent", ua);
            }
            if (conn.getResponseCode() == 200) {
                sis = conn.getInputStream();
                Log.i("readDataFromInternet", "Success");
            }
        } catch (SSLHandshakeException e) {
            Log.i("SSLHandshakeException", e.getMessage());
        } catch (Exception e) {
            Log.i("Exception", e.getMessage());
        }
        return sis;
    }

    /**
     * Returns null both when the key is absent and when getString fails, so callers test for null
     * rather than for an empty string.
     */
    public static String optStr(JSONObject obj, String key) {
        if (obj.has(key)) {
            try {
                return obj.getString(key);
            } catch (JSONException e) {
                e.printStackTrace();
                return null;
            }
        }
        return null;
    }

    /**
     * An absent key and a value that getInt rejects both give 0, so callers cannot tell a missing
     * value from an explicit 0; optIntOr is used where a different default is needed.
     */
    public static int optInt(JSONObject obj, String key) {
        if (obj.has(key)) {
            try {
                return obj.getInt(key);
            } catch (JSONException e) {
                return 0;
            }
        }
        return 0;
    }

    /**
     * Works like optInt but with a default chosen by the caller: optIntOr(banner, "admarkgravity",
     * 2) yields 2 when the key is missing or is not an int.
     */
    public static int optIntOr(JSONObject obj, String key, int fallback) {
        if (obj.has(key)) {
            try {
                return obj.getInt(key);
            } catch (JSONException e) {
                return fallback;
            }
        }
        return fallback;
    }

    /**
     * Returns null when the key is absent or when the value or any element cannot be read; an
     * empty JSON array gives a zero-length array.
     */
    public static String[] optStringArray(JSONObject obj, String key){
        if (obj.has(key)) {
            try {
                JSONArray array = obj.getJSONArray(key);
                String[] strs = new String[array.length()];
                int length = array.length();
                for (int i = 0; i < length; i++) {
                    strs[i] = array.getString(i);
                }
                return strs;
            } catch (Exception e) {
                e.printStackTrace();
                return null;
            }
        }
        return null;
    }

    /**
     * Every attempt posts a Message, even when the result is null. On success running is cleared
     * and the loop ends. On failure json is cleared so the next attempt reloads it, and retryCount
     * grows. Once retryCount reaches maxRetries, the thread returns with running left true; below
     * that limit, with maxRetries above 1, it sleeps 10 s and then returns. With the default
     * maxRetries of 3, the first failure takes the sleep branch.
     */
    @Override
    public void run() {
        try {
            while (running) {
                AdConstants returnObj = parseLayout();
                Message msg = new Message();
                msg.obj = returnObj;
                handler.sendMessage(msg);
                if (null == returnObj) {
                    try {
                        json = null;
                        retryCount++;
                        if (retryCount >= maxRetries) {
                            running = true;
                            return;
                        } else if (maxRetries > 1) {
                            Thread.sleep(10000L);
                            return;
                        } else {
                            running = false;
                            return;
                        }
                    } catch (InterruptedException e) {
                        // An interrupt during the sleep, such as stop() sends, skips the return
                        // and re-tests running, which stop() has already cleared, so the loop
                        // ends.
                        continue;
                    }
                } else {
                    running = false;
                }
            }
        } catch (Exception e) {

        }
    }


    /**
     * Joins lines with a trailing "\n" after each, using the platform default charset. It closes
     * the stream itself. On an IOException partway through, it returns null.
     */
    public static String readStream(InputStream is) {
        // A null stream gives null, while an empty stream gives an empty string.
        if (null == is) return null;
        InputStreamReader isr;
        StringBuilder sb = new StringBuilder();
        try {
            isr = new InputStreamReader(is);
            BufferedReader br = new BufferedReader(isr);
            String readLine = null;
            while ((readLine = br.readLine()) != null) {
                sb.append(readLine + "\n");
            }
        } catch (IOException e) {
            e.printStackTrace();
            return null;
        } finally {
            try {
                // A failure while closing is only printed and does not change the returned text.
                is.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        return sb.toString();
    }

}
