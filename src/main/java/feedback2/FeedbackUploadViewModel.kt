/*
 * Holds the feedback form's state as LiveData: the entered account and message, upload progress as
 * a number and as text, a loading flag and a result message.
 */
package feedback2

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.liveData
import androidx.lifecycle.map
import model.BaseViewModel

class FeedbackUploadViewModel : BaseViewModel() {

    val account = MutableLiveData<String?>()
    val message = MutableLiveData<String?>()
    /**
     * True only for a non-null message with non-whitespace text, so "  " gives false.
     */
    val msgVisible: LiveData<Boolean> = liveData {
        emitSource(message.map { it != null && !it.isBlank() })
    }

    val progressText = MutableLiveData("0%")
    val progress = MutableLiveData(0)

    val loading = MutableLiveData(false)

    val resultMessage = MutableLiveData<String?>()

}
