/*
 * Exposes channel-board actions on the component bus. getBoardData subscribes to the user center's
 * user-info LiveData, storing each emission in boardData and refreshing channel data from
 * BoardManager; if that call fails, it refreshes once without user data. The show actions hand an
 * Activity straight to BoardManager.
 */
package app.board

import android.app.Activity
import androidx.lifecycle.LiveData
import app.App
import cn.britelor.component_bus.ComponentBus
import cn.britelor.component_bus.annotation.Action
import cn.britelor.component_bus.annotation.Component
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * 功能：频道页业务组件
 */
@Component("Board")
object BoardComponent {

    // 获取登录用户的个人信息
    @Action("getBoardDataSuspend")
    fun getBoardData() {
        // This runs on the main dispatcher because LiveData.observeForever must be called on the
        // main thread. The observer is never removed, so every later user-info emission refetches
        // the channel data.
        App.applicationScope.launch(Dispatchers.Main) {
            val result =
                ComponentBus.with("Usercenter", "userInfoLiveData")
                    .call()
            if (result.isSuccess()) {
                (result.data as LiveData<Map<String, Any>>?)?.observeForever {
                    boardData = it
                    //更新频道数据
                    BoardManager.getNetBoardData()
                }
            } else {
                BoardManager.getNetBoardData()
            }
        }


    }

    // 频道数据
    var boardData: Map<String, Any?>? = null

    // 是否已获取到频道数据
    fun hasBoardData(): Boolean {
        // This is true after the first user-info emission. It stays false when the bus call
        // failed, since that branch never assigns boardData.
        return this.boardData != null
    }


    @Action("showChannelBoard")
    fun showChannelBoard(activity: Activity, url: String?) {
        BoardManager.showBoardsByChannel(activity, 3, url)
    }

    @Action("showPositionBoard")
    fun showPositionBoard(activity: Activity, position: Int) {
        BoardManager.showBoardsAt(activity, position)
    }


}
