package bubble

import android.annotation.SuppressLint
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import app.App
import bubble2.BubbleRepository
import cn.britelor.component_bus.ComponentBus
import com.bumptech.glide.Glide
import com.zenmenix.android.component_mine.bubble.service.BubbleClickedInfo
import com.zenmenix.android.component_mine.bubble.service.BubbleInfo
import com.zenmenix.android.component_mine.operation.OperationItemInfo
import app.json.JsonUtils
import kotlinx.coroutines.launch
import lannoto.LannoTo
import app.util.AppUtils
import app.util.KeyStore

/**
 * Process-wide bubble state. bubbleCount holds bubbles with endType "2" that have not been
 * clicked, and it feeds the red point through getBubbleCountLiveData.
 */
object BubbleManager {

    private val repository = BubbleRepository()

    // bubble数量
    private var bubbleCount = 0

    /**
     * Created with an initial value, so its value is never null. updateBubbleVisibility relies on
     * this.
     */
    private val getBubbleCountLiveData = MutableLiveData<Int>(bubbleCount)

    private val secondaryUnreadLiveData = MutableLiveData<Boolean>()

    private val primaryUnreadLiveData = MutableLiveData<Boolean>()

    private val loginObserver = Observer<Boolean> { isLogged ->
        onLoginStateChanged(isLogged)
    }

    // 保存点击过的bubble
    private val clickedBubbles = mutableMapOf<String, BubbleClickedInfo>()

    // 保存bubble的位置
    private val bubblePositionList = arrayListOf<Int>()

    // bubbleView集合
    private val bubbleViewsList = arrayListOf<View>()


    /**
     * Any change in the two unread flags or the bubble count recomputes the merged red point.
     */
    init {
        LannoTo.redPointData.addSource(secondaryUnreadLiveData, ::onMessageFlagChanged)
        LannoTo.redPointData.addSource(primaryUnreadLiveData , ::onPrimaryFlagChanged)
        LannoTo.redPointData.addSource(getBubbleCountLiveData, ::onCountChanged)
    }

    private fun onMessageFlagChanged(unread: Boolean?) {
        updateBubbleVisibility()
    }

    private fun onPrimaryFlagChanged(unread: Boolean?) {
        updateBubbleVisibility()
    }

    private fun onCountChanged(count: Int?) {
        updateBubbleVisibility()
    }
    /**
     * The positions and the count are reset before recounting, so repeated loads do not add up. A
     * new count is posted only when the fetch succeeds with data.
     */
    fun loadBubbles() {
        bubblePositionList.clear()
        bubbleCount = 0

        val result = ComponentBus.with<LiveData<Boolean>>("Usercenter", "isLoginLiveData")
            .callSync()

        if (result.isSuccessAndDataNotNull()) {
            val loggedIn = result.data
            loggedIn!!.removeObserver(loginObserver)
            loggedIn.observeForever(loginObserver)
        }

        App.applicationScope.launch {
            val clickedMap = readClickedBubbles()
            val result = repository.fetchBubbleInfo()

            if (result.isSuccessAndDataNotNull()) {
                bubbleCount = 0
                result.data!!.forEach { bubbleInfo ->
                    countBubblePlaces(bubbleInfo, clickedMap)
                }
                getBubbleCountLiveData.postValue(bubbleCount)
            }
        }
    }

    private fun onLoginStateChanged(isLogged: Boolean) {
        if (isLogged) {
            App.applicationScope.launch {
                // msgType "1" sets the primary flag and "2" sets the secondary flag. A failed call
                // counts as nothing unread.
                val primaryResult = ComponentBus.with<Int>(
                    "Message",
                    "getUnReadMessageCountSuspend"
                ).apply { params["msgType"] = "1" }
                .call()

                primaryUnreadLiveData.postValue(
                    if (primaryResult.isSuccess) {
                        primaryResult.data != 0
                    } else {
                        false
                    }
                )

                val secondaryResult = ComponentBus.with<Int>(
                    "Message",
                    "getUnReadMessageCountSuspend"
                ).apply { params["msgType"] = "2" }
                .call()

                secondaryUnreadLiveData.postValue(
                    if (secondaryResult.isSuccess) {
                        secondaryResult.data != 0
                    } else {
                        false
                    }
                )
            }
        } else {
            // When logged out, both flags are cleared without asking the message component.
            secondaryUnreadLiveData.postValue(false)
            primaryUnreadLiveData.postValue(false)
        }
    }

    // 按位置为运营入口展示对应的bubble，并重新统计bubble数量
    fun bindBubbles(itemInfo: OperationItemInfo, textView: TextView, imgView: ImageView, redImageView: ImageView) {
        // The count is rebuilt from the cached JSON on every bind. Only the first bubble at each
        // position with an empty cxBubblePlaceList is displayed, but every bubble is counted.
        bubblePositionList.clear()
        bubbleCount = 0

        val bubbleJson = repository.getCachedBubbleJson()

        if (bubbleJson != null) {
            // The clicked map is read from KeyStore only while the in-memory map is empty, so the
            // first bind after launch sees earlier clicks.
            if (clickedBubbles.isEmpty()) {
                restoreClickedBubbles()
            }

            val dataList = JsonUtils.fromJson<List<BubbleInfo>>(bubbleJson)

            if (dataList != null) {
                dataList.forEach { bubbleInfo ->
                    if (!bubbleInfo.bubblePlace.position.isNullOrEmpty()) {
                        // A position that is not a number throws NumberFormatException.
                        val positionVal = bubbleInfo.bubblePlace.position.toInt()

                        if (!bubblePositionList.contains(positionVal) && bubbleInfo.bubblePlace.cxBubblePlaceList.isEmpty()) {
                            bubblePositionList.add(positionVal)

                            // These position-to-code pairs must match getPositionForCode.
                            // Otherwise a bubble is shown on one entry and dismissed from another.
                            when (positionVal) {
                                1 -> if (itemInfo.code == "myMessage") loadBubble(imgView, textView, redImageView, bubbleInfo, itemInfo)
                                2 -> if (itemInfo.code == "myAttention") loadBubble(imgView, textView, redImageView, bubbleInfo, itemInfo)
                                3 -> if (itemInfo.code == "myPermissions") loadBubble(imgView, textView, redImageView, bubbleInfo, itemInfo)
                                4 -> if (itemInfo.code == "purchaseOptions") loadBubble(imgView, textView, redImageView, bubbleInfo, itemInfo)
                                5 -> if (itemInfo.code == "purchasedItems") loadBubble(imgView, textView, redImageView, bubbleInfo, itemInfo)
                                6 -> if (itemInfo.code == "inviteFriends") loadBubble(imgView, textView, redImageView, bubbleInfo, itemInfo)
                                7 -> if (itemInfo.code == "helpCenter") loadBubble(imgView, textView, redImageView, bubbleInfo, itemInfo)
                                8 -> if (itemInfo.code == "feedback") loadBubble(imgView, textView, redImageView, bubbleInfo, itemInfo)
                                9 -> if (itemInfo.code == "otherSetting") loadBubble(imgView, textView, redImageView, bubbleInfo, itemInfo)
                                10 -> if (itemInfo.code == "myCoupon") loadBubble(imgView, textView, redImageView, bubbleInfo, itemInfo)
                            }
                        }
                    }

                    // The count uses the clicked map persisted in KeyStore, not the in-memory
                    // clickedBubbles.
                    countBubblePlaces(bubbleInfo, readClickedBubbles())
                }

                getBubbleCountLiveData.postValue(bubbleCount)
            }
        }
    }

    fun restoreClickedBubbles() {
        val savedBubbles = readClickedBubbles()
        if (savedBubbles != null) {
            clickedBubbles.putAll(savedBubbles)
        }
    }

    @SuppressLint("ResourceType")
    fun handleOperationClick(mOperationItemInfoLiveData: OperationItemInfo) {
        val bubbleJson = repository.getCachedBubbleJson()

        if (bubbleJson != null) {
            // 解析bubble数据
            val dataList = JsonUtils.fromJson<List<BubbleInfo>>(bubbleJson)

            var currentBubble: BubbleInfo? = null

            if (dataList != null) {
                for (bubbleInfo in dataList) {
                    if (getPositionForCode(mOperationItemInfoLiveData) != null) {
                        if (bubbleInfo.bubblePlace.cxBubblePlaceList.isNotEmpty()) {

                            bubbleInfo.bubblePlace.cxBubblePlaceList.forEach { place ->
                                val positionVal = (place.position ?: "0").toInt()

                                if (positionVal == getPositionForCode(mOperationItemInfoLiveData)) {
                                    currentBubble = bubbleInfo
                                }

                            }
                        } else {

                            if (getPositionForCode(mOperationItemInfoLiveData) != null) {

                                if (!bubbleInfo.bubblePlace.position.isNullOrEmpty()) {
                                    if (bubbleInfo.bubblePlace.cxBubblePlaceList.isEmpty()) {
                                        val positionVal = bubbleInfo.bubblePlace.position.toInt()

                                        if (positionVal == getPositionForCode(mOperationItemInfoLiveData)) {
                                            if (clickedBubbles.isNotEmpty()) {
                                                clickedBubbles.containsKey(bubbleInfo.id)
                                            }
                                            currentBubble = bubbleInfo
                                            break
                                        }

                                    }
                                }

                            }
                        }
                    }
                }
            }


            currentBubble?.let {
                hideBubbleFlags(mOperationItemInfoLiveData, it.id, it.endType)
            }
        }
    }

    private fun getPositionForCode(mOperationItemInfoLiveData: OperationItemInfo): Int? {
        return when (mOperationItemInfoLiveData.code) {
            "myMessage"  -> 1
            "myAttention"  -> 2
            "myPermissions" -> 3
            "purchaseOptions" -> 4
            "purchasedItems" -> 5
            "inviteFriends"  -> 6
            "helpCenter" -> 7
            "feedback"  -> 8
            "otherSetting" -> 9
            "myCoupon"  -> 10
            else -> null
        }
    }

    fun getRepository() = repository

    fun getBubbleView() = bubbleViewsList

    fun getSecondaryRedPoint() = primaryUnreadLiveData

    fun getMessageUnread() = secondaryUnreadLiveData

    /**
     * Each place of a bubble with endType "2" adds one, and a saved click with the same id takes
     * one back per place. Example: 3 places and not clicked gives +3. The same bubble already
     * clicked gives 3 − 3 = 0.
     */
    private fun countBubblePlaces(itemInfo: BubbleInfo, savedBubbles: Map<String, BubbleClickedInfo>?) {
        // 统计所有角标
        if (itemInfo.bubblePlace.cxBubblePlaceList.isNotEmpty()) {
            itemInfo.bubblePlace.cxBubblePlaceList.forEach { place ->
                if (itemInfo.endType == "2") {
                    bubbleCount++
                }

                savedBubbles?.values?.forEach {
                    if ((it.endType == "2") && (it.id == itemInfo.id)) {
                        bubbleCount--
                    }
                }
            }
        } else {
            if (itemInfo.endType == "2") {
                bubbleCount++
                savedBubbles?.values?.forEach {
                    if ((it.endType == "2") && (it.id == itemInfo.id)) {
                        bubbleCount--
                    }
                }
            }
        }
    }

    /**
     * Returns null when nothing is stored, and callers treat that as no clicks. The JSON is
     * written by recordClickedBubble.
     */
    private fun readClickedBubbles(): Map<String, BubbleClickedInfo>? {
        val json = KeyStore.getString("BUBBLE_SHOWED_KEY", "")
        return if (json.isNotEmpty()) {
            JsonUtils.fromJson<Map<String, BubbleClickedInfo>>(json)
        } else {
            null
        }
    }

    /**
     * A bubble counts as clicked only when its saved entry has endType "2" and the same id.
     */
    fun isBubbleClicked(id: String?): Boolean {
        return if (clickedBubbles.isEmpty()) {
            false
        } else {
            if (clickedBubbles.containsKey(id)) {
                clickedBubbles[id]?.let {
                    (it.endType == "2") && it.id == id
                } ?: false
            } else {
                false
            }
        }
    }

    @SuppressLint("ResourceType")
    private fun hideBubbleFlags(mOperationItemInfoLiveData: OperationItemInfo, id: String?, endType: String?) {

        // Only endType 2 bubbles are dismissed on click, and a non-numeric endType throws. Other
        // bubbles stay visible.
        if (endType?.toInt() == 2) {
            mOperationItemInfoLiveData.isShowBubble.postValue(false)
            mOperationItemInfoLiveData.isShowBubbleImage.postValue(false)
            mOperationItemInfoLiveData.isShowRedPoint.postValue(false)

            id?.let { recordClickedBubble(it, endType) }
        }
    }

    fun recordClickedBubble(id: String, endType: String) {
        if (endType == "2") {
            // A repeated click on the same id is ignored, so the count drops by the bubble's places
            // only once. The whole map is persisted on each new click.
            if (clickedBubbles.containsKey(id)) return

            bubbleCount -= placeCountOf(id)
            getBubbleCountLiveData.postValue(bubbleCount)

            clickedBubbles[id] = BubbleClickedInfo(id, endType)

            KeyStore.putString("BUBBLE_SHOWED_KEY", JsonUtils.toJson<MutableMap<String, BubbleClickedInfo>>(
                clickedBubbles
            ).toString())

        }
    }

    private fun placeCountOf(id: String): Int {
        val places = repository.getCachedBubbleJson()
            ?.let { JsonUtils.fromJson<List<BubbleInfo>>(it) }
            ?.firstOrNull { it.id == id }
            ?.bubblePlace?.cxBubblePlaceList
        return if (places.isNullOrEmpty()) 1 else places.size
    }

    fun updateBubbleVisibility() {
        val hasUnread = secondaryUnreadLiveData.value == true || primaryUnreadLiveData.value == true
        // The red point shows when either unread flag is set or any unclicked endType "2" bubble
        // remains.
        LannoTo.redPointData.postValue(hasUnread || getBubbleCountLiveData.value!! > 0)
    }

    @SuppressLint("ResourceType")
    fun loadBubble(
        imgView: ImageView,
        textView: TextView,
        redImageView: ImageView,
        item: BubbleInfo,
        mOperationItemInfoLiveData: OperationItemInfo
    ) {

        // A missing endType or bubbleType shows nothing. An endType 2 bubble that was already
        // clicked is not shown again.
        val endType = item.endType ?: return
        if (endType.toInt() == 2) {
            if (isBubbleClicked(item.id)) return
        }

        val bubbleType = item.bubbleType ?: return
        // Type 1 shows an image, type 2 shows text, and any other value shows only the red dot.
        // Exactly one of the three flags is posted true. The chosen view is added to
        // bubbleViewsList for getBubbleView callers.
        when(bubbleType.toInt()) {
              1 -> {
                  mOperationItemInfoLiveData.isShowBubble.postValue(false)
                  mOperationItemInfoLiveData.isShowRedPoint.postValue(false)
                  mOperationItemInfoLiveData.isShowBubbleImage.postValue(true)

                  bubbleViewsList.add(imgView)

                  Glide.with(AppUtils.getAppContext()).load(item.urlTextContent).fitCenter().into(imgView)
              }
              2 -> {
                  mOperationItemInfoLiveData.isShowBubble.postValue(true)
                  mOperationItemInfoLiveData.isShowRedPoint.postValue(false)
                  mOperationItemInfoLiveData.isShowBubbleImage.postValue(false)

                      textView.text = item.urlTextContent
                      bubbleViewsList.add(textView)
                  }

              else -> {
                  mOperationItemInfoLiveData.isShowBubble.postValue(false)
                  mOperationItemInfoLiveData.isShowRedPoint.postValue(true)
                  mOperationItemInfoLiveData.isShowBubbleImage.postValue(false)
                  bubbleViewsList.add(redImageView)
              }
          }
    }

}
