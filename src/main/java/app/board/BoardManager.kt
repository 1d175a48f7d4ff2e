/*
 * Turns announcement ("board") records fetched from a message API into dialogs that are queued and
 * shown one at a time. getNetBoardData gives each record a session id, stores the list as JSON in
 * KeyStore and calls loadBoardCache, which groups the records by position into boardsByPosition.
 * showBoardsByChannel filters one position's records by channel, lets createDialogForBoard drop
 * ineligible records and pick a builder by type, and hands each result to enqueueDialog, which
 * keeps one dialog in currentDialog and shows the next when it is dismissed. Shown state lives in
 * showedDialogs and is persisted under "SHOWED_DIALOG_KEY", so shouldShowBoard can enforce
 * once-only and once-per-day cycles across restarts. Impressions, clicks and closes go to the
 * "Statistics" component through ComponentBus.
 */
package app.board

import android.app.Activity
import android.content.Context
import android.content.DialogInterface
import android.text.TextUtils
import android.util.SparseArray
import app.App
import resources.R
import cn.britelor.component_bus.ComponentBus
import cn.britelor.component_bus.Result
import com.bumptech.glide.Glide
import com.zenmenix.android.component_board.dialog.BoardDialog
import com.zenmenix.android.component_board.info.BoardInfo
import com.zenmenix.android.component_board.info.ButtonInfo
import com.zenmenix.android.component_board.info.ShowedInfo
import com.zenmenix.android.lib_core.api.ApiResult
import com.growingio.android.sdk.autoburry.VdsAgent
import command.CommandService
import app.device.IdGenerator
import app.environment.AppUrlConfig
import app.json.GetBuilder
import app.json.JsonUtils
import app.json.NetConfig
import app.json.TypeToken
import kotlinx.coroutines.launch
import tracking.ClickTracker
import app.util.AppUtils
import app.util.KeyStore
import app.util.Logger2
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.ArrayList
import java.util.Calendar
import java.util.Date
import java.util.HashMap
import java.util.LinkedList
import java.util.Locale
import java.util.Queue

/**
 * 公告板管理器
 */
object BoardManager {

    // 各位置对应的公告板数据，key=位置类型，value=公告板列表
    private val boardsByPosition = SparseArray<ArrayList<BoardInfo>>()

    // 按位置分组的公告板列表
    private val position1Boards = ArrayList<BoardInfo>()
    /**
     * loadBoardCache clears and refills each of these lists, then stores the same list instance in
     * boardsByPosition. A later reload therefore empties the lists the map already holds before it
     * refills them.
     */
    private val position2Boards = ArrayList<BoardInfo>()
    private val position4Boards = ArrayList<BoardInfo>()
    private val position3Boards = ArrayList<BoardInfo>()
    private val position5Boards = ArrayList<BoardInfo>()
    private val position6Boards = ArrayList<BoardInfo>()
    private val position7Boards = ArrayList<BoardInfo>()
    private val position10Boards = ArrayList<BoardInfo>()
    private val position11Boards = ArrayList<BoardInfo>()
    private val position12Boards = ArrayList<BoardInfo>()

    // 已显示公告列表 id=>ShowedInfo
    private val showedDialogs = HashMap<Int, ShowedInfo>()

    // 弹窗队列
    private val dialogQueue: Queue<BoardDialog> = LinkedList()

    // 队列中弹窗对应的公告
    private val queuedBoards = HashMap<BoardDialog, BoardInfo>()

    /**
     * 当前显示的弹窗
     */
    private var currentDialog: BoardDialog? = null

    // 每个线程缓存一个日期格式
    private val dateFormatHolder = ThreadLocal<SimpleDateFormat>()

    /**
     * 请求接口，获取公告板数据
     */
    fun getNetBoardData() {
        // The request runs in App.scope, so this method returns at once. The cache, the stored
        // time and the grouped boards change later, when the response arrives.
        App.scope.launch {
            val source = AppUrlConfig.msgApiUrl + "msg_api/annmsg/annlist/"

            val builder =
                GetBuilder<ApiResult<List<BoardInfo>>>(source, "获取公告板数据")
            builder.setType(object : TypeToken<ApiResult<List<BoardInfo>>>() {}.type)
            builder.setHeaders(NetConfig.commonHeaders)
            for ((key, value) in NetConfig.commonParams) {
                builder.addParam(key, value)
            }
            // A failed call does not throw here. The failure becomes an ApiResult whose msg holds
            // the stack trace, and the success check below decides whether anything is cached.
            val apiResult = builder.execute().getOrElse {
                ApiResult(msg = it.stackTraceToString())
            }

            if (apiResult.isSuccessAndDataNotNull) {
                // Session ids are set before serialization, so they are written into the cached
                // JSON and survive the round trip through loadBoardCache. Each fetch gives every
                // board a fresh id, which later goes out with its impression and click events.
                apiResult.data?.forEach {
                    // 为每条公告生成会话ID
                    it.sessionId = IdGenerator.newUniqueId()
                }
                // Order matters here: loadBoardCache reads the list back from KeyStore, so the
                // cache must be written first. If serialization returns null, nothing is saved and
                // the boards in memory stay as they were.
                JsonUtils.toJson<List<BoardInfo>?>(apiResult.data)
                    ?.let { json: String ->
                        // 缓存数据
                        saveBoardCache(json)

                        // 记录当前时间
                        saveForegroundTime()

                        // 刷新公告板
                        loadBoardCache()
                    }
            }
        }
    }

    /**
     * Parses the JSON stored under "SHOWED_DIALOG_KEY" into records keyed by board id.
     * loadShowedCache only calls this after checking that the stored string is non-empty.
     */
    fun loadShowedDialogs(): Map<Int, ShowedInfo>? {
        val json = KeyStore.getStringOrDefault("SHOWED_DIALOG_KEY", "")
        return JsonUtils.fromJson<Map<Int, ShowedInfo>>(json)
    }

    /**
     * 缓存的公告板数据
     */
    val interCacheKey: String?
        get() = KeyStore.getString("INTER_CACHE_KEY")

    /**
     * SimpleDateFormat keeps mutable parse state, so each thread gets its own instance, created
     * lazily in dateFormatHolder. The "yyyy-MM-dd" pattern is what markDialogShowed stores and
     * what isSameDay parses back.
     */
    val dateFormat: SimpleDateFormat?
        get() {
            if (dateFormatHolder.get() == null) {
                dateFormatHolder.set(SimpleDateFormat("yyyy-MM-dd", Locale.CHINA))
            }
            return dateFormatHolder.get()
        }

    /**
     * Today's date in the yyyy-MM-dd pattern, in the default time zone. markDialogShowed stores it
     * as showedDate.
     */
    val currentDateString: String?
        /**
         * 获取当前时间
         */
        get() {
            val date = Date(System.currentTimeMillis())
            val format = dateFormat
            return format?.format(date)
        }

    /**
     * 是否符合条件弹出公告
     */
    fun shouldShowBoard(bean: BoardInfo): Boolean {
        // Current time in whole seconds, compared directly with startTime and endTime. Both bounds
        // are inclusive: with startTime 100 and endTime 200, a check at 200 passes and one at 201
        // fails.
        val time = System.currentTimeMillis() / 1000

        // 1. 是否在有效期
        if (time < bean.startTime) {
            return false
        }
        if (time > bean.endTime) {
            return false
        }

        // 2. 是否符合目标人群
        val acceptType = bean.acceptType
        // acceptType 1 needs board data to be present plus either a matching uid or bean.uid equal
        // to 0. acceptType 2 needs board data to be absent. Any other value admits everyone.
        val isReachGroup = when (acceptType) {
            1 -> {
                val userinfo = BoardComponent.boardData
                // uid stays null when boardData is missing or its "uid" entry is not a String. A
                // null uid never equals the board's uid text, so only boards with uid 0 can pass
                // in that case.
                var uid: String? = null
                if (userinfo != null) {
                    val uidObj = userinfo["uid"]
                    if (uidObj is String) {
                        uid = uidObj
                    }
                }
                // The board's numeric uid is compared as text, e.g. the user uid "42" matches
                // bean.uid 42.
                if (BoardComponent.hasBoardData() && (uid.equals(
                        bean.uid.toString()
                    ) || bean.uid == 0)
                ) {
                    true
                } else {
                    false
                }
            }

            2 -> {
                !BoardComponent.hasBoardData()
            }

            else -> {
                true
            }
        }

        // 3. 是否展示过
        var isShowedChecked = true
        // popupCycle 1 allows a board until a record for its id has isShowed true. popupCycle 2
        // allows it again once the recorded date is not today. Any other value leaves
        // isShowedChecked true, so the board passes this check on every call.
        val popupCycle = bean.popupCycle
        when (popupCycle) {
            1 -> {
                // 只展示一次
                val id = bean.id
                isShowedChecked = if (showedDialogs.containsKey(id)) {
                    // 已经展示过了，不再展示
                    !showedDialogs[id]!!.isShowed
                } else {
                    // 未展示过，可以展示
                    true
                }
            }

            2 -> {
                // 每天展示一次
                val id = bean.id
                isShowedChecked = if (showedDialogs.containsKey(id)) {
                    // 记录日期不是今天，代表可展示
                    val showedDate = showedDialogs[id]?.showedDate
                    // isSameDay treats a null or empty showedDate as today. Such a record
                    // therefore falls through to its isShowed flag instead of being allowed
                    // outright.
                    if (!isSameDay(showedDate)) {
                        true
                    } else {
                        // 同id公告同一天，看是否showed状态
                        !showedDialogs[id]!!.isShowed
                    }
                } else {
                    // 同id公告首次接收，可以展示
                    true
                }
            }
        }
        // Only the date window returns early; the audience result and the cycle result are both
        // computed and then joined here.
        return isReachGroup && isShowedChecked
    }

    /**
     * 是否相同日期
     */
    fun isSameDay(day: String?): Boolean {
        // A null or empty day counts as the same day, which blocks a repeat under popupCycle 2
        // whenever the record is marked shown.
        if (TextUtils.isEmpty(day)) {
            return true
        }
        val nowCalendar = Calendar.getInstance()
        nowCalendar.time = Date(System.currentTimeMillis())
        val cardCalendar = Calendar.getInstance()
        var date: Date? = null
        try {
            date = dateFormat?.parse(day)
        } catch (e: ParseException) {
            e.printStackTrace()
        }
        cardCalendar.time = date
        // Compares the year first and then the day of the year, both in the default calendar and
        // time zone. Dates in different years never count as the same day, even when their day
        // numbers match.
        return if (cardCalendar[Calendar.YEAR] == nowCalendar[Calendar.YEAR]) {
            // Zero only on the same calendar day; for example, day 40 against today's day 41 gives
            // -1.
            val diffDay = cardCalendar[Calendar.DAY_OF_YEAR] - nowCalendar[Calendar.DAY_OF_YEAR]
            diffDay == 0
        } else {
            false
        }
    }

    /**
     * 上报公告展示或点击事件
     */
    fun reportBoardEvent(
        isClick: Boolean,
        sessionId: String,
        actionUrl: String,
        position: String,
        id: String
    ) {
        var uid = ""

        // The user map is read synchronously through the bus on every report. uid stays empty
        // unless the result holds a "uid" that is a String.
        val result: Result<Any?> = ComponentBus.with("Usercenter", "userInfo").callSync()
        if (result.isSuccessAndDataNotNull) {
            val userinfo = result.data!! as Map<*, *>
            val uidObj: Any? = userinfo["uid"]
            if (uidObj is String) {
                uid = uidObj
            }
        }

        // The session id goes under "source_session_id" for clicks and under "session_id" for
        // impressions. ex1 to ex3 carry the action URL, the position and the board id as text.
        val boardTracking = mapOf(
            "uid" to uid,
            "event_id" to if (isClick) {
                "click_popup"
            } else {
                "imp_popup"
            },
            if (isClick) {
                "source_session_id"
            } else {
                "session_id"
            } to sessionId,
            "ex1" to actionUrl,
            "ex2" to position,
            "ex3" to id
        )

        // The same map is serialized twice, once for the log and once for the statistics request.
        Logger2.info(
            JsonUtils.toJson<Map<String, Any>>(boardTracking).toString()
        )

        val request = ComponentBus.with("Statistics", "saveCxTracking")
        request.params["cxTrackingBean"] =
            JsonUtils.toJson<Map<String, Any>>(boardTracking).toString()
        // A synchronous bus call on the caller's thread; enqueueDialog and the click handlers call
        // this method directly.
        request.callSync()
    }

    /**
     * 缓存数据
     */
    fun saveBoardCache(json: String) {
        // Overwrites the whole cached list, which loadBoardCache reads back through interCacheKey.
        KeyStore.putString("INTER_CACHE_KEY", json)
    }

    /**
     * 记录当前时间
     */
    fun saveForegroundTime() {
        // Stores wall-clock milliseconds under "FOREGROUND_TIME_KEY"; getNetBoardData writes this
        // after each successful fetch.
        KeyStore.putLong(
            "FOREGROUND_TIME_KEY",
            System.currentTimeMillis()
        )
    }

    /**
     * 存储已经展示过的缓存记录
     */
    fun markDialogShowed(id: Int) {
        // Loading first merges in records persisted by an earlier run before the whole map is
        // rewritten, so they are not replaced by the in-memory entries alone. Example: stored {5},
        // memory empty, marking 7 writes {5, 7}.
        loadShowedCache()
        // 记录该公告已展示
        val newInfo = ShowedInfo(id, true, currentDateString)
        // The record is replaced rather than updated, so a board shown again gets today's date as
        // its new showedDate.
        showedDialogs[id] = newInfo

        val map = showedDialogs.toMap()
        val json = JsonUtils.toJson<Map<Int, ShowedInfo>>(map)
        if (json != null) {
            KeyStore.putString("SHOWED_DIALOG_KEY", json)
        }
    }

    /**
     * 根据位置类型展示公告板
     * @param position 展示位置类型
     */
    fun showBoardsAt(context: Context, position: Int) {
        // An empty channel id turns off channel filtering in showBoardsByChannel.
        showBoardsByChannel(context, position, "")
    }

    /**
     * 根据具体来源渠道标识展示公告
     */
    fun showBoardsByChannel(
        context: Context,
        position: Int,
        channelId: String?
    ) {
        // 初始化公告板数据
        if (boardsByPosition.size() == 0) {
            // The cache is parsed lazily on first use. After any successful load the map holds
            // keys 1 to 7 and 10 to 12, even with empty lists, so this branch is skipped until a
            // fetch reloads through getNetBoardData.
            loadBoardCache()
        }
        if (showedDialogs.isEmpty()) {
            // loadBoardCache above runs its receival check before this call fills showedDialogs.
            // On the first call, that check sees only records already in memory.
            loadShowedCache()
        }

        // 获取当前位置类型的公告板列表
        val boards = boardsByPosition[position] ?: return
        if (boards.isEmpty()) {
            return
        }

        // 遍历该位置的所有公告板
        for (bean in boards) {
            // 只展示对应的渠道公告
            if (channelId == null
                || channelId.isEmpty()
                || channelId == bean.channelId
            ) {
                // 满足展示条件时创建弹窗
                val dialog = createDialogForBoard(context, bean)
                // This runs even when createDialogForBoard returned null, in which case it only
                // tries to show the head of the queue. Boards are queued in list order: with two
                // eligible boards, the first is shown and the second waits for the first to be
                // dismissed.
                enqueueDialog(dialog, bean)
            }
        }
    }

    /**
     * 将弹窗加入队列，当前无弹窗时展示队首弹窗
     */
    fun enqueueDialog(dialog: BoardDialog?, bean: BoardInfo?) {
        // currentDialog acts as a single-dialog lock. A dialog is only polled when it is null, and
        // the dismiss listener clears it before calling back here.
        try {
            if (dialog != null) {
                dialogQueue.offer(dialog)
                // queuedBoards maps each queued dialog to its board until the dialog is shown, so
                // boards of dialogs shown later can still be reported.
                if (bean != null) queuedBoards[dialog] = bean
            }
            if (currentDialog == null) {
                // poll returns null on an empty queue, leaving currentDialog null so the next
                // enqueue can show its dialog at once.
                val nextDialog = dialogQueue.poll()
                currentDialog = nextDialog
                // After showing, this reports an impression using the bean queued with the dialog,
                // then records the dialog as shown under dialogWidth. Every builder in this object
                // passes bean.id to setDialogWidth. Calls made from the dismiss chain pass a null
                // bean and still report the bean of the dialog they show.
                if (nextDialog != null) {
                    nextDialog.show()
                    //GrowingIO
                    VdsAgent.showDialog(nextDialog)

                    // 上报公告展示
                    val bean = queuedBoards.remove(nextDialog)
                    if (bean != null) {
                        val sessionId = bean.sessionId ?: ""
                        val actionUrl = bean.actionUrl ?: ""
                        reportBoardEvent(
                            false,
                            sessionId, actionUrl,
                            "${bean.position}", "${bean.id}"
                        )
                    }
                    // 存储已显示状态
                    markDialogShowed(nextDialog.dialogWidth)
                    // 弹窗消失后展示队列中的下一个
                    nextDialog.setOnDismissListener {
                        // Clearing the lock before the recursive call is what lets the next queued
                        // dialog be polled.
                        currentDialog = null
                        enqueueDialog(null, null)
                    }
                }
            }
        } catch (e: Exception) {
            // If showing or reporting throws, the lock is released only when the dialog is not on
            // screen. A visible dialog keeps blocking the queue until its dismiss listener runs.
            Logger2.error(e.toString())
            if (currentDialog?.isShowing != true) {
                currentDialog = null
            }
        }
    }

    /**
     * 加载缓存的公告板数据
     */
    private fun loadBoardCache() {
        // A missing or unparseable cache returns early, keeping the boards grouped before.
        val json: String? = interCacheKey
        var cacheList: List<BoardInfo>? = null
        if (json != null) {
            cacheList = JsonUtils.fromJson<List<BoardInfo>>(json)
        }
        if (cacheList == null) {
            return
        }

        // 清空原有数据
        boardsByPosition.clear()
        position1Boards.clear()
        position2Boards.clear()
        position3Boards.clear()
        position4Boards.clear()
        position5Boards.clear()
        position6Boards.clear()
        position7Boards.clear()
        position10Boards.clear()
        position11Boards.clear()
        position12Boards.clear()

        // 按位置分组
        for (bean in cacheList) {
            // Records with any other position are not grouped and can never be shown. They still
            // get image preloading and the receival check below.
            val list = when (bean.position) {
                1 -> position1Boards
                2 -> position2Boards
                3 -> position3Boards
                4 -> position4Boards
                5 -> position5Boards
                6 -> position6Boards
                7 -> position7Boards
                10 -> position10Boards
                11 -> position11Boards
                12 -> position12Boards
                else -> null
            }
            list?.add(bean)

            // 预加载图片（图片弹窗类型）
            if (bean.type == 3) {
                val imgUrl = bean.imgUrl
                if (!imgUrl.isNullOrEmpty()) {
                    Glide.with(AppUtils.appContext)
                        .load(bean.imgUrl)
                        .preload()
                }
            }

            // 已记录但未展示过的公告，上报接收
            if (showedDialogs.containsKey(bean.id) && !showedDialogs[bean.id]?.isShowed!!) {
                // "billboardReceival" is sent only for boards that already have a shown record
                // with isShowed false; boards without a record send nothing.
                val request = ComponentBus.with("Statistics", "setCountEvent")
                request.params["eventId"] = "billboardReceival"
                request.params["map"] = mapOf(
                    "billboardID_var" to "${bean.id}",
                    "billboardTitle_var" to "${bean.title}"
                )
                request.callSync()
            }
        }

        // Every position is stored even when its list is empty, so boardsByPosition.size() is
        // non-zero after each successful load.
        boardsByPosition.put(1, toSafeList(position1Boards))
        boardsByPosition.put(2, toSafeList(position2Boards))
        boardsByPosition.put(3, toSafeList(position3Boards))
        boardsByPosition.put(4, toSafeList(position4Boards))
        boardsByPosition.put(5, toSafeList(position5Boards))
        boardsByPosition.put(6, toSafeList(position6Boards))
        boardsByPosition.put(7, toSafeList(position7Boards))
        boardsByPosition.put(10, toSafeList(position10Boards))
        boardsByPosition.put(11, toSafeList(position11Boards))
        boardsByPosition.put(12, toSafeList(position12Boards))
    }

    /**
     * Returns the same list instance it receives, unchanged.
     */
    fun toSafeList(list: ArrayList<BoardInfo>): ArrayList<BoardInfo> {
        if (list.size > 0) {

        }
        return list
    }

    /**
     * 加载已展示的公告板数据
     */
    fun loadShowedCache() {
        // Loads at most once per process. When memory already holds records, or nothing is stored,
        // the call does nothing; later changes reach memory through markDialogShowed.
        val jsonString = KeyStore.getStringOrDefault("SHOWED_DIALOG_KEY",
            "")
        if (jsonString.length > 0 && showedDialogs.isEmpty()) {
            val map = loadShowedDialogs()
            if (map != null) {
                showedDialogs.putAll(map)
            }
        }
    }

    /**
     * 通过抛出异常退出应用
     */
    private fun reportCrashAndExit() {
        // The conversion below throws NumberFormatException, which this method does not catch. The
        // exception ends the process unless something further up the call stack catches it.
        Logger2.error("公告板使用异常退出应用")
        "AAA".toInt()
    }

    /**
     * 处理按钮点击事件
     */
    private fun handleButtonAction(
        context: Context,
        buttonInfo: ButtonInfo,
        boardId: Int,
        title: String,
        bean: BoardInfo
    ) {
        // 上报点击
        reportBoardEvent(
            true, bean.sessionId ?: "",
            buttonInfo.btnActionUrl ?: "",
            "${bean.position}", "$boardId"
        )
        // The click is reported for every action. btnAction 0 counts a close; 1 counts an exit and
        // then throws through reportCrashAndExit; any other value counts and routes to
        // btnActionUrl, but only when that URL is non-empty.
        when (buttonInfo.btnAction) {
            0 -> {
                // 关闭
                val request = ComponentBus.with("Statistics", "setCountEvent")
                request.params["eventId"] = "billboardButtonClick"
                request.params["map"] = mapOf(
                    "billboardButton_var" to "关闭",
                    "billboardID_var" to "$boardId",
                    "billboardTitle_var" to title
                )
                request.callSync()
            }

            1 -> {
                // 退出APP
                val request = ComponentBus.with("Statistics", "setCountEvent")
                request.params["eventId"] = "billboardButtonClick"
                request.params["map"] = mapOf(
                    "billboardButton_var" to "退出APP",
                    "billboardID_var" to "$boardId",
                    "billboardTitle_var" to title
                )
                request.callSync()
                reportCrashAndExit()
            }

            else -> {
                // 跳转
                val url = buttonInfo.btnActionUrl
                if (!url.isNullOrEmpty()) {

                    val request = ComponentBus.with("Statistics", "setCountEvent")
                    request.params["eventId"] = "billboardButtonClick"
                    request.params["map"] = mapOf(
                        "billboardButton_var" to "跳转链接",
                        "billboardID_var" to "$boardId",
                        "billboardTitle_var" to title
                    )
                    request.callSync()
                    val routerRequest = ComponentBus.with("Router", "urlResolve")
                    // The context must be an Activity; the cast throws ClassCastException for any
                    // other Context.
                    routerRequest.params["activity"] = context as Activity
                    routerRequest.params["url"] = url
                    routerRequest.callSync()
                }
                return
            }
        }
    }

    /**
     * 根据公告板信息创建弹窗
     */
    fun createDialogForBoard(
        context: Context,
        bean: BoardInfo
    ): BoardDialog? {
        // 1. 检查弹窗整体展示条件（包括acceptType过滤）
        if (!shouldShowBoard(bean)) {
            // Ineligible boards produce no dialog and send no statistics.
            return null
        }

        // 统计
        val request = ComponentBus.with("Statistics", "setCountEvent")
        request.params["eventId"] = "billboardPop"
        request.params["map"] = mapOf(
            "billboardID_var" to "${bean.id}",
            "billboardTitle_var" to "${bean.title}"
        )
        // Type 4 skips this count because createDialogWithCommand sends its own "billboardPop" for
        // a non-null bean. Types outside 1 to 4 still send it and then get null below.
        if (bean.type != 4) request.callSync()

        return when (bean.type) {
            1 -> createListDialog(
                context,
                bean
            )

            2 -> createAlertDialog(
                context,
                bean
            )

            3 -> createImageDialog(
                context,
                bean
            )

            // createDialog passes commandId -1, so the command-specific tracking in
            // createDialogWithCommand never fires on this path.
            4 -> createDialog(context, bean)
            else -> null
        }
    }

    /**
     * 创建图文弹窗
     */
    fun createDialog(context: Context, bean: BoardInfo): BoardDialog {
        return createDialogWithCommand(context, bean, -1)
    }

    /**
     * Builds the dialog with an image, a title and one neutral button. commandId -1 turns off all
     * command tracking; any other id turns it on only when bean.actionType is 1. The builder chain
     * dereferences bean, so callers must pass a non-null board.
     */
    fun createDialogWithCommand(
        context: Context,
        bean: BoardInfo?,
        commandId: Int
    ): BoardDialog {
        if (bean != null) {
            // 统计
            val request = ComponentBus.with("Statistics", "setCountEvent")
            request.params["eventId"] = "billboardPop"
            request.params["map"] = mapOf(
                "billboardID_var" to "${bean.id}",
                "billboardTitle_var" to "${bean.title}"
            )
            request.callSync()
        }
        val dialog =
            BoardDialog.Builder(context)
                .setImageMode(bean!!.type)
                .setDialogWidth(bean.id)
                .setImageUrl(bean.imgUrl)
                .setImageListener { dialog, which ->
                    ClickTracker.trackDialogClick(dialog, which)
                    //GrowingIO
                    VdsAgent.lambdaOnDialogClick(dialog, which)
                }
                .setTitle(bean.title)
                .setNeutralButton(
                    context.resources.getString(R.string.dialog_default_btn_text)
                ) { dialog, which ->
                    ClickTracker.trackDialogClick(dialog, which)
                    //GrowingIO
                    VdsAgent.lambdaOnDialogClick(dialog, which)

                    // Command clicks are reported asynchronously in App.scope while the statistics
                    // call is synchronous, so the route below does not wait for
                    // censusCommandClick.
                    if (bean.actionType == 1 && commandId != -1) {
                        // 上报指令点击
                        val service = CommandService()
                        App.scope.launch {
                            service.censusCommandClick(commandId)
                        }

                        val request = ComponentBus.with("Statistics", "gioEvent")
                        request.params["eventId"] = "cxCode"
                        request.params["map"] = mapOf(
                            "path" to "${bean.actionUrl}",
                            "interAction_var" to "打开",
                            "title" to "${bean.title}"
                        )
                        request.callSync()
                    }
                    // Routing depends only on actionUrl, not on actionType or commandId. An empty
                    // URL ends the handler after the tracking above.
                    val actionUrl = bean.actionUrl
                    if (actionUrl == null || actionUrl.length == 0) {
                        return@setNeutralButton
                    }
                    val routerRequest = ComponentBus.with("Router", "urlResolve")
                    routerRequest.params["activity"] = context as Activity
                    routerRequest.params["url"] = actionUrl
                    routerRequest.callSync()
                }
                .createWithLayout<BoardDialog>(R.layout.component_board_dialog_command)
        dialog.setButtonStyle(
            2,
            dialog.neutralButton
        )
        // Cancel and the close control send identical close events, and only for command dialogs,
        // so a type 4 board opened through createDialog records no close.
        dialog.setOnCancelListener(
            DialogInterface.OnCancelListener { dialog: DialogInterface? ->
                Logger2.debug("onCancel function")
                if (bean.actionType == 1 && commandId != -1) {

                    val request = ComponentBus.with("Statistics", "gioEvent")
                    request.params["eventId"] = "cxCode"
                    request.params["map"] = mapOf(
                        "path" to "${bean.actionUrl}",
                        "interAction_var" to "关闭",
                        "title" to "${bean.title}"
                    )
                    request.callSync()
                    val countRequest = ComponentBus.with("Statistics", "setCountEvent")
                    countRequest.params["eventId"] = "billboardButtonClick"
                    countRequest.params["map"] = mapOf(
                        "billboardButton_var" to "关闭",
                        "billboardID_var" to "${bean.id}",
                        "billboardTitle_var" to "${bean.title}"
                    )
                    countRequest.callSync()
                }
            })
        dialog.setCloseListener {
            if (bean.actionType == 1 && commandId != -1) {

                val request = ComponentBus.with("Statistics", "gioEvent")
                request.params["eventId"] = "cxCode"
                request.params["map"] = mapOf(
                    "path" to "${bean.actionUrl}",
                    "interAction_var" to "关闭",
                    "title" to "${bean.title}"
                )
                request.callSync()
                val countRequest = ComponentBus.with("Statistics", "setCountEvent")
                countRequest.params["eventId"] = "billboardButtonClick"
                countRequest.params["map"] = mapOf(
                    "billboardButton_var" to "关闭",
                    "billboardID_var" to "${bean.id}",
                    "billboardTitle_var" to "${bean.title}"
                )
                countRequest.callSync()
            }
        }
        return dialog
    }

    /**
     * 创建Alert类型弹窗
     */
    fun createAlertDialog(context: Context, bean: BoardInfo): BoardDialog? {
        // buttonList is a JSON string parsed into ButtonInfo entries; a null or unparseable string
        // yields no dialog.
        val buttonList = bean.buttonList
        var buttons: List<ButtonInfo>? = null
        if (buttonList != null) {
            buttons = JsonUtils.fromJson<List<ButtonInfo>>(buttonList)
        }
        if (buttons == null) {
            return null
        }
        val buttonCount = buttons.size

        // 根据按钮数量决定布局
        if (buttonCount > 2 || buttonCount == 0) {
            // For example, three buttons return null and the board is skipped, even though
            // createDialogForBoard has already counted "billboardPop" for it.
            return null // 只支持1到2个按钮
        }
        val dialog: BoardDialog
        val cancelListener: DialogInterface.OnCancelListener
        // With one button it becomes the neutral button; with two, the first is positive and the
        // second negative. Each click goes to handleButtonAction, which is skipped when the title
        // is null.
        if (buttonCount == 1) {
            // 单个按钮弹窗
            val button01 = buttons[0]

            dialog =
                BoardDialog.Builder(context)
                    .setImageMode(bean.type)
                    .setDialogWidth(bean.id)
                    .setTitle(bean.title)
                    .setMaxHeight(250)
                    .setRichMessage(bean.content)
                    .setNeutralButton(
                        button01.btnStyle,
                        button01.btnName
                    ) { dialog, which ->
                        ClickTracker.trackDialogClick(dialog, which)
                        //GrowingIO
                        VdsAgent.lambdaOnDialogClick(dialog, which)

                        val title = bean.title
                        if (title != null) {
                            handleButtonAction(
                                context, button01,
                                bean.id, title, bean
                            )
                        }
                    }
                    .create<BoardDialog>()
            // A cancel, from back or an outside touch, is counted as a close with the board's id
            // and title.
            cancelListener = DialogInterface.OnCancelListener { dialog ->

                val request = ComponentBus.with("Statistics", "setCountEvent")
                request.params["eventId"] = "billboardButtonClick"
                request.params["map"] = mapOf(
                    "billboardButton_var" to "关闭",
                    "billboardID_var" to "${bean.id}",
                    "billboardTitle_var" to "${bean.title}"
                )
                request.callSync()
            }
        } else {
            // 两个按钮弹窗
            val button01 = buttons[0]
            val button02 = buttons[1]

            dialog =
                BoardDialog.Builder(context)
                    .setImageMode(bean.type)
                    .setDialogWidth(bean.id)
                    .setTitle(bean.title)
                    .setMaxHeight(250)
                    .setRichMessage(bean.content)
                    .setPositiveButton(
                        button01.btnStyle,
                        button01.btnName
                    ) { dialog, which ->
                        ClickTracker.trackDialogClick(dialog, which)
                        //GrowingIO
                        VdsAgent.lambdaOnDialogClick(dialog, which)

                        val title = bean.title
                        if (title != null) {
                            handleButtonAction(
                                context, button01,
                                bean.id, title, bean
                            )
                        }
                    }
                    .setNegativeButton(
                        button02.btnStyle,
                        button02.btnName
                    ) { dialog, which ->
                        ClickTracker.trackDialogClick(dialog, which)
                        //GrowingIO
                        VdsAgent.lambdaOnDialogClick(dialog, which)

                        val title = bean.title
                        if (title != null) {
                            handleButtonAction(
                                context, button02,
                                bean.id, title, bean
                            )
                        }
                    }
                    .create<BoardDialog>()
            cancelListener = DialogInterface.OnCancelListener { dialog ->

                val request = ComponentBus.with("Statistics", "setCountEvent")
                request.params["eventId"] = "billboardButtonClick"
                request.params["map"] = mapOf(
                    "billboardButton_var" to "关闭",
                    "billboardID_var" to "${bean.id}",
                    "billboardTitle_var" to "${bean.title}"
                )
                request.callSync()
            }
        }
        // The listener chosen by button count is attached after the dialog is created.
        dialog.setOnCancelListener(cancelListener)

        return dialog
    }

    /**
     * 创建List类型弹窗
     */
    fun createListDialog(
        context: Context,
        bean: BoardInfo
    ): BoardDialog? {
        // Uses the same button parsing and 1-to-2 limit as createAlertDialog. The content goes
        // through setMessage instead of setRichMessage, no max height is set and no cancel
        // listener is attached, so cancelling this dialog counts nothing.
        val buttonList = bean.buttonList
        var buttons: List<ButtonInfo>? = null
        if (buttonList != null) {
            buttons = JsonUtils.fromJson<List<ButtonInfo>>(buttonList)
        }
        if (buttons == null) {
            return null
        }
        val buttonCount = buttons.size

        // 根据按钮数量决定布局
        if (buttonCount > 2 || buttonCount == 0) {
            return null // 只支持1到2个按钮
        }
        val builder =
            BoardDialog.Builder(context)
                .setImageMode(bean.type)
                .setDialogWidth(bean.id)
                .setTitle(bean.title)
                .setMessage(bean.content)
        // Button roles match createAlertDialog: one neutral button, or the first positive and the
        // second negative.
        if (buttonCount == 1) {
            // 单个按钮弹窗
            val button01 = buttons[0]

            builder.setNeutralButton(
                button01.btnStyle,
                button01.btnName
            ) { dialog, which ->
                ClickTracker.trackDialogClick(dialog, which)
                //GrowingIO
                VdsAgent.lambdaOnDialogClick(dialog, which)

                val title = bean.title
                if (title != null) {
                    handleButtonAction(
                        context, button01,
                        bean.id, title, bean
                    )
                }
            }
        } else {
            // 两个按钮弹窗
            val button01 = buttons[0]
            val button02 = buttons[1]

            builder.setPositiveButton(
                button01.btnStyle,
                button01.btnName
            ) { dialog, which ->
                ClickTracker.trackDialogClick(dialog, which)
                //GrowingIO
                VdsAgent.lambdaOnDialogClick(dialog, which)

                val title = bean.title
                if (title != null) {
                    handleButtonAction(
                        context, button01,
                        bean.id, title, bean
                    )
                }
            }
            builder.setNegativeButton(
                button02.btnStyle,
                button02.btnName
            ) { dialog, which ->
                ClickTracker.trackDialogClick(dialog, which)
                //GrowingIO
                VdsAgent.lambdaOnDialogClick(dialog, which)

                val title = bean.title
                if (title != null) {
                    handleButtonAction(
                        context, button02,
                        bean.id, title, bean
                    )
                }
            }
        }
        return builder.create()
    }

    /**
     * 创建纯图片弹窗(点击进入跳转链接)
     */
    fun createImageDialog(context: Context, bean: BoardInfo): BoardDialog {
        // An image-only dialog whose whole image is the action target. A click with an empty
        // actionUrl does nothing.
        val dialog =
            BoardDialog.Builder(context)
                .setImageMode(bean.type)
                .setDialogWidth(bean.id)
                .setImageUrl(bean.imgUrl)
                .setImageListener { dialog, which ->
                    ClickTracker.trackDialogClick(dialog, which)
                    //GrowingIO
                    VdsAgent.lambdaOnDialogClick(dialog, which)

                    val url = bean.actionUrl
                    if (!TextUtils.isEmpty(url)) {

                        val request = ComponentBus.with("Statistics", "setCountEvent")
                        request.params["eventId"] = "billboardButtonClick"
                        request.params["map"] = mapOf(
                            "billboardButton_var" to "跳转链接",
                            "billboardID_var" to "${bean.id}",
                            "billboardTitle_var" to "${bean.title}"
                        )
                        // The count event, the click report and the route run in that order, all
                        // synchronously. Dismiss comes last; when the dialog was shown through
                        // enqueueDialog, it fires the listener that shows the next queued dialog.
                        request.callSync()

                        // 上报点击
                        val sessionId = bean.sessionId ?: ""
                        reportBoardEvent(
                            true, sessionId, url!!,
                            "${bean.position}", "${bean.id}"
                        )
                        val routerRequest = ComponentBus.with("Router", "urlResolve")
                        routerRequest.params["activity"] = context as Activity
                        routerRequest.params["url"] = url
                        routerRequest.callSync()
                        dialog.dismiss()
                    }
                }
                .create<BoardDialog>()
        // Cancel and the close control each count a close. Unlike createDialogWithCommand, these
        // fire for every image board.
        dialog.setOnCancelListener(
            DialogInterface.OnCancelListener { dialog: DialogInterface? ->

                val request = ComponentBus.with("Statistics", "setCountEvent")
                request.params["eventId"] = "billboardButtonClick"
                request.params["map"] = mapOf(
                    "billboardButton_var" to "关闭",
                    "billboardID_var" to "${bean.id}",
                    "billboardTitle_var" to "${bean.title}"
                )
                request.callSync()
            })
        dialog.setCloseListener {

            val request = ComponentBus.with("Statistics", "setCountEvent")
            request.params["eventId"] = "billboardButtonClick"
            request.params["map"] = mapOf(
                "billboardButton_var" to "关闭",
                "billboardID_var" to "${bean.id}",
                "billboardTitle_var" to "${bean.title}"
            )
            request.callSync()
        }
        return dialog
    }
}
