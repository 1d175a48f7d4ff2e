/*
 * Holds the LiveData state for audio playlist screens. Each request method launches a coroutine in
 * viewModelScope, calls one of three service objects and posts the returned ApiResult into its own
 * LiveData field, which the UI observes. No request method returns or checks its result, so
 * callers learn the outcome only through that field. The remaining methods are synchronous helpers
 * that turn play, listen and article status values into strings, colours, icons and cover images,
 * reading colours and icons from the theme exposed by BaseViewModel.
 */
package app.generated2

import android.graphics.drawable.Drawable
import android.widget.ImageView
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import audio.service.AudioService
import app.column.ColumnService
import com.bumptech.glide.Glide
import com.zenmenix.android.component_fm.column.service.ColumnInfo
import com.zenmenix.android.component_fm.info.AudioChannelInfo
import com.zenmenix.android.component_fm.info.AudioHomeInfo
import com.zenmenix.android.component_fm.playlist.info.ColumnPlayListInfo
import com.zenmenix.android.component_fm.playlist.info.DetailPlayListInfo
import com.zenmenix.android.component_fm.playlist.info.PlayListInfo
import com.zenmenix.android.component_fm.playlist.info.PlayedAudioInfo
import com.zenmenix.android.component_fm.playlist.info.PlayedColumnInfo
import com.zenmenix.android.lib_core.api.ApiResult
import kotlinx.coroutines.launch
import model.BaseViewModel
import playlist.PlayListService
import app.audio.tracking.RelativeTimeFormatter
import app.util.Utils

class FmViewModel : BaseViewModel() {

    private val fmRepository = PlayListService()

    private val channelRepository = AudioService()

    private val columnRepository = ColumnService()

    /**
     * UI state flags and counters. This class only sets their initial values, so callers are
     * responsible for updating them.
     */
    val isLoading = MutableLiveData(false)

    val isSorting = MutableLiveData(false)

    val selectedCount = MutableLiveData(0)

    /**
     * Each ApiResult field receives exactly one posted value per call of its matching request
     * method.
     */
    val playedColumnResult = MutableLiveData<ApiResult<PlayedColumnInfo>>()

    val isEditing = MutableLiveData(false)

    val isDeleting = MutableLiveData(false)

    val isCollapsed = MutableLiveData(false)

    val playedAudioResult = MutableLiveData<ApiResult<PlayedAudioInfo>>()

    val playListResult = MutableLiveData<ApiResult<PlayListInfo>>()

    val columnPlayListResult = MutableLiveData<ApiResult<ColumnPlayListInfo>>()

    val deletePlayListResult = MutableLiveData<ApiResult<Unit>>()

    val deleteAudioResult = MutableLiveData<ApiResult<Unit>>()

    val sortResult = MutableLiveData<ApiResult<Unit>>()

    val detailPlayListResult = MutableLiveData<ApiResult<DetailPlayListInfo>>()

    val addAudioResult = MutableLiveData<ApiResult<Unit>>()

    val addListResult = MutableLiveData<ApiResult<Unit>>()

    var audioHomeResult = MutableLiveData<ApiResult<AudioHomeInfo>>()

    val addColumnResult = MutableLiveData<ApiResult<Unit>>()

    val audioChannelResult = MutableLiveData<ApiResult<AudioChannelInfo>>()

    val columnResult = MutableLiveData<ApiResult<ColumnInfo>>()

    /**
     * postValue may be called from any thread. If several results are posted before the main
     * thread dispatches, observers see only the last one, so two quick page requests can show only
     * one page.
     */
    fun getPlayedAudio(page: Int) {
        // viewModelScope is cancelled when the ViewModel is cleared, so a request still running at
        // that point never posts its result.
        viewModelScope.launch {
            playedAudioResult.postValue(fmRepository.getPlayedAudio(page))
        }
    }

    fun getPlayedColumn(page: Int) {
        viewModelScope.launch {
            playedColumnResult.postValue(fmRepository.getPlayedColumn(page))
        }
    }

    fun getPlayList() {
        viewModelScope.launch {
            playListResult.postValue(fmRepository.getPlayList())
        }
    }

    fun getColumnPlayList() {
        viewModelScope.launch {
            columnPlayListResult.postValue(fmRepository.getColumnPlayList())
        }
    }

    /**
     * The whole id list goes to the repository in one call, and a single result is posted for all
     * of the ids.
     */
    fun deleteAudio(idList: List<Int>) {
        viewModelScope.launch {
            deleteAudioResult.postValue(fmRepository.deleteAudio(idList))
        }
    }

    fun deletePlayList(id: Int, status: Int) {
        viewModelScope.launch {
            deletePlayListResult.postValue(fmRepository.deletePlayList(id, status))
        }
    }

    fun sortPlayList(idList: List<Int>) {
        viewModelScope.launch {
            sortResult.postValue(fmRepository.sortPlayList(idList))
        }
    }

    fun getDetailPlayList(audioId: String) {
        viewModelScope.launch {
            detailPlayListResult.postValue(fmRepository.getDetailPlayList(audioId))
        }
    }

    fun addAudioToPlayList(ydId: String, articlesId: String, playListId: String) {
        viewModelScope.launch {
            addAudioResult.postValue(fmRepository.addAudioToPlayList(ydId, articlesId, playListId))
        }
    }

    /**
     * Calls the list overload of addAudioToPlayList and posts to addListResult instead of
     * addAudioResult. This lets observers of single adds and batch adds tell the two apart.
     */
    fun addAudioListToPlayList(
        ydIdList: ArrayList<String>,
        articlesIdList: ArrayList<String>,
        playListId: String
    ) {
        viewModelScope.launch {
            addListResult.postValue(fmRepository.addAudioToPlayList(ydIdList, articlesIdList, playListId))
        }
    }

    /**
     * Uses the channel service rather than the playlist service, and posts into audioHomeResult.
     */
    fun getAudioColumn() {
        viewModelScope.launch {
            audioHomeResult.postValue(channelRepository.getAudioHomeData())
        }
    }

    fun addColumnToPlayList(categoryId: String, audioName: String) {
        viewModelScope.launch {
            addColumnResult.postValue(fmRepository.addColumnToPlayList(categoryId, audioName))
        }
    }

    fun getAudioChannel(url: String) {
        viewModelScope.launch {
            audioChannelResult.postValue(channelRepository.getAudioChannelData(url))
        }
    }

    /**
     * Type 1 and type 2 each load their own drawable, and every other value falls back to
     * default_icon. The request is started with the application context, so it is not tied to the
     * lifecycle of the ImageView's screen.
     */
    fun loadCoverImage(type: Int, imageView: ImageView) {
        when (type) {
            1 -> {
                Glide.with(Utils.appContext)
                    .asDrawable()
                    .load(R.drawable.no_play_image_bg)
                    .into(imageView)
            }
            2 -> {
                Glide.with(Utils.appContext)
                    .asDrawable()
                    .load(R.drawable.net_image_bg)
                    .into(imageView)
            }
            else -> {
                Glide.with(Utils.appContext)
                    .asDrawable()
                    .load(R.drawable.default_icon)
                    .into(imageView)
            }
        }
    }

    /**
     * Picks one of two drawable pairs depending on state and lets the theme choose within the
     * pair. The theme LiveData must already hold a value, because the trailing !! throws if the
     * result is null.
     */
    fun getPlayIcon(state: Boolean): Drawable {
        return (
            if (state)
                theme().value?.drawable(
                    R.drawable.blue_being_play_day,
                    R.drawable.blue_being_play_night
                )
            else
                theme().value?.drawable(
                    R.drawable.blue_pause_day,
                    R.drawable.blue_pause_night
                )
        )!!
    }

    /**
     * Example: playState 0, listened, percent 50 gives the progress string with "50" followed by
     * "%". Percent 99 or more gives the listen-end string. Percent 0, or not listened, gives the
     * count-listen string. Any nonzero playState ignores the other arguments.
     */
    fun getProgressText(playState: Int, isListen: Boolean, percent: Int): String {
        return if (playState == 0) {
            if (isListen && percent >= 1) {
                if (percent < 99) {
                    String.format(
                        Utils.appContext.resources.getString(R.string.txt_mine_history_item_progress),
                        "$percent"
                    ) + "%"
                } else {
                    Utils.appContext.resources.getString(R.string.txt_mine_history_item_listen_end)
                }
            } else {
                Utils.appContext.resources.getString(R.string.txt_item_audio_count_listen)
            }
        } else {
            Utils.appContext.resources.getString(R.string.txt_item_audio_status_build)
        }
    }

    fun getProgressColor(playState: Int, isListen: Boolean, percent: Int): Int {
        // The 1..98 range matches the percentages that get a progress string in getProgressText.
        // For example, percent 99 with playState 0 takes the second colour pair.
        return if (playState != 0 || (isListen && percent in 1..98))
            theme().value!!.color("#FF173FD7", "#FF1C369C")
        else
            theme().value!!.color("FF999999", "FF747474")
    }

    /**
     * When articleStatus is 2, this gives the same result as getListenColor. Any other status
     * returns the same pair as the fallback in getProgressColor, whatever the play state is.
     */
    fun getStatusColor(articleStatus: Int, playState: Int, isListen: Boolean): Int {
        return if (articleStatus == 2) {
            if (playState != 0)
                theme().value!!.color("#FF173FD7", "#FF1C369C")
            else {
                if (isListen)
                    theme().value!!.color("FF999999", "FF747474")
                else
                    theme().value!!.color("#FF181818", "#FFE0E0E0")
            }
        } else
            theme().value!!.color("FF999999", "FF747474")
    }

    fun formatAudioSum(sum: Int): String {
        return Utils.appContext.resources.getString(R.string.txt_layout_audio_sum, "$sum")
    }

    /**
     * When articleStatus is 2, the output matches formatAudioSum, and otherwise sum is ignored.
     */
    fun formatSumByStatus(articleStatus: Int, sum: Int): String {
        return if (articleStatus != 2) {
            Utils.appContext.resources.getString(R.string.txt_item_column_1)
        } else {
            Utils.appContext.resources.getString(R.string.txt_layout_audio_sum, "$sum")
        }
    }

    /**
     * Like the other colour helpers, this needs a non-null theme value, because !! throws before
     * any colour is chosen.
     */
    fun getListenColor(playState: Int, isListen: Boolean): Int {
        return if (playState != 0) {
            theme().value!!.color("#FF173FD7", "#FF1C369C")
        } else {
            if (isListen)
                theme().value!!.color("FF999999", "FF747474")
            else
                theme().value!!.color("#FF181818", "#FFE0E0E0")
        }
    }

    /**
     * Zero and negative counts both take the string without a number.
     */
    fun formatSelectedText(sum: Int): String {
        return if (sum > 0) {
            Utils.appContext.resources.getString(R.string.txt_layout_audio_play_bottom_select, "$sum")
        } else {
            Utils.appContext.resources.getString(R.string.txt_layout_audio_bottom_select)
        }
    }

    /**
     * Delegates entirely to RelativeTimeFormatter, so the output format depends on that object.
     */
    fun formatTime(time: Long): String {
        return RelativeTimeFormatter.format(time)
    }

    fun getColumnData(columnId: String?) {
        // A null or empty id returns without a request, so columnResult keeps its previous value
        // and observers receive nothing.
        if (columnId.isNullOrEmpty())
            return
        viewModelScope.launch {
            columnResult.postValue(columnRepository.getColumnData(columnId))
        }
    }

    /**
     * Uses the same two colour pairs as the non-playing branches of getListenColor, but chooses
     * between them by articleStatus only.
     */
    fun getArticleStatusColor(articleStatus: Int): Int {
        return if (articleStatus != 2)
            theme().value!!.color("FF999999", "FF747474")
        else
            theme().value!!.color("#FF181818", "#FFE0E0E0")
    }

}
