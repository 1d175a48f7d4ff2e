/*
 * Shares a live change flag that notifyDataChanged sets to true.
 */
package app.addaudio

import androidx.lifecycle.MutableLiveData
import model.BaseViewModel

/**
 * 播单页与添加音频页的共享状态
 */
class AddAudioViewModel : BaseViewModel() {

    /** 列表数据有变化时发出，页面据此刷新标签 */
    val dataChanged = MutableLiveData<Boolean>()

    /**
     * postValue may be called off the main thread; quick repeats can reach observers as one
     * delivery.
     */
    fun notifyDataChanged() {
        dataChanged.postValue(true)
    }
}
