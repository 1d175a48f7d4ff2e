/*
 * Backs an audio column screen by loading column data and playlist-add state through repositories
 * and asking other components over ComponentBus about login and purchase rights. showSubs writes
 * checkedState and message, and through updateSubscribeState it also sets loginState and playText.
 * checkedState then drives subBorderColor, tabColor and textColor, while isSelected and the
 * current theme drive borderDrawable. Each color or drawable is recomputed when either of its
 * sources changes. columnId stays empty until queryIsAdd parses one or a caller assigns it, and
 * showSubs with attr 5 sends whatever value it holds at that moment.
 */
package audio.column.viewmodel

import android.graphics.drawable.Drawable
import androidx.core.content.ContextCompat
import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.liveData
import androidx.lifecycle.map
import androidx.lifecycle.viewModelScope
import app.column.ColumnService
import app.util.AppUtils
import app.generated2.DrawableIds
import brids.R
import cn.britelor.component_bus.ComponentBus
import com.zenmenix.android.component_fm.column.service.ColumnAddPlayListInfo
import com.zenmenix.android.component_fm.column.service.ColumnInfo
import com.zenmenix.android.lib_core.api.ApiResult
import kotlinx.coroutines.launch
import model.BaseViewModel
import playlist.PlayListService
import java.net.URLDecoder
import theme.ThemeColors

class AudioColumnViewModel : BaseViewModel() {

    companion object {
        /**
         * Lives in the companion, so every instance and any other caller share the same value, and
         * nothing in this class writes it.
         */
        val currentColumn = MutableLiveData<ColumnInfo>()
    }

    /**
     * Resolved once, when the view model is built, from the application context.
     */
    val tabNames = listOf(AppUtils.getAppContext().getString(R.string.tab_name_first), AppUtils.getAppContext().getString(R.string.tab_name_second))

    val title = MutableLiveData("")

    val subtitle = MutableLiveData("")

    val desc = MutableLiveData("")

    val isSelected = MutableLiveData(false)

    /**
     * Starts with no value, so subBorderColor emits nothing until showSubs posts one, while the
     * tab and text colors treat the unset state as checked.
     */
    val checkedState = MutableLiveData<Boolean>()

    val message = MutableLiveData("")

    /**
     * Maps checkedState to a color resource, using column_logged_in when it is true and
     * column_logged_out when it is false.
     */
    val subBorderColor = liveData {
        emitSource(checkedState.map {

            if (it.not()) {
                ContextCompat.getColor(AppUtils.getAppContext(), R.color.column_logged_out)
            } else {
                ContextCompat.getColor(AppUtils.getAppContext(), R.color.column_logged_in)
            }
        })
    }

    /**
     * Recomputed when either the theme or checkedState changes, so a theme switch and a
     * subscription change both refresh the tab color.
     */
    val tabColor = MediatorLiveData<Int>().apply {

        addSource(themeColorsLive()) { themeColor -> updateTabColor(themeColor) }

        addSource(checkedState) { checked -> onSubscribeTabChanged(checked) }
    }

    val textColor = MediatorLiveData<Int>().apply {

        addSource(themeColorsLive()) { themeColor -> updateTextColor(themeColor) }

        addSource(checkedState) { checked -> onSubscribeTextChanged(checked) }
    }

    /**
     * Recomputed from the theme and isSelected. Both paths read the selection and the theme from
     * their LiveData values rather than from the callback argument.
     */
    val borderDrawable = MediatorLiveData<Drawable>().apply {

        addSource(themeColorsLive()) { updateBorderDrawable(it) }

        addSource(isSelected) { onSubscribeBorderChanged(it) }
    }

    /**
     * Forwards the user-center login LiveData when the bus call succeeds and emits false when it
     * fails. If the call succeeds with null data, this emits nothing.
     */
    val isLogin = liveData {
        val result = ComponentBus.with("Usercenter", "isLoginLiveData").call()
        if (result.isSuccess) {
            val loginLive = result.data as LiveData<Boolean>?
            loginLive?.let { emitSource(it) }
        } else {
            emit(false)
        }
    }

    /**
     * Starts as true and is only overwritten by updateSubscribeState.
     */
    val loginState = MutableLiveData(true)

    val playText = MutableLiveData(AppUtils.getAppContext().getString(R.string.play_text_default))

    val columnRepository = ColumnService()

    val addPlayListResult = MutableLiveData<ApiResult<ColumnAddPlayListInfo>>()

    val columnInfoResult = MutableLiveData<ApiResult<ColumnInfo>>()

    var columnId = ""

    val playRepository = PlayListService()

    val addResult = MutableLiveData<ApiResult<Unit>>()

    /**
     * URL-decodes the id and, when it contains "list_", keeps the segment after the first
     * underscore. For example, "list_42" becomes columnId "42".
     */
    fun queryIsAdd(id: String?) {
        if (id.isNullOrEmpty()) return
        val idString = URLDecoder.decode(id, "utf-8")
        // Only ids of the form "list_<columnId>" refer to a column
        if(idString.contains("list_")){
            columnId = idString.split("_").get(1)
            viewModelScope.launch {
                // The add-state query runs only for a logged-in user, so addPlayListResult is not
                // posted at all for guests.
                val result = ComponentBus.with("Usercenter", "isLogin").call()
                if (result.data == true) {
                    val result = columnRepository.queryIsAddState(columnId)
                    addPlayListResult.postValue(result)
                }
            }
        }
    }

    /**
     * When attr is 0, only 10000 sets loginState to true and shows the subscribed text. For any
     * other attr, both 10000 and 10001 set loginState to true and restore the default play text.
     * Every other code sets loginState to false and leaves playText unchanged.
     */
    fun updateSubscribeState(attr: Int, isSubscribe: Int) {
        if (attr == 0) {
            when (isSubscribe) {
                10000 -> {
                    loginState.postValue(true)
                    playText.postValue(AppUtils.getAppContext().getString(R.string.subscribed_text))
                }
                else -> {
                    loginState.postValue(false)
                }
            }
        } else {
            when (isSubscribe) {
                10000, 10001 -> {
                    loginState.postValue(true)
                    playText.postValue(AppUtils.getAppContext().getString(R.string.play_text_default))
                }
                else -> {
                    loginState.postValue(false)
                }
            }
        }
    }

    /**
     * Asks the bus for login state and then handles only attr 0 and 5, so any other value,
     * including null, posts nothing. For example, with attr 5, a logged-in user without rights
     * gets checkedState true, updateSubscribeState(5, 10001), loginState true and the unpurchased
     * message.
     */
    fun showSubs(attr: Int?, productCodelist: List<String>?, fee_content_id: List<String>?) {

        viewModelScope.launch {

            val isLoginResult = ComponentBus.with("Usercenter", "isLogin").call()

            when (attr) {
                0 -> {
                    if (isLoginResult.data == true) {
                        checkedState.postValue(false)
                        updateSubscribeState(0, -1)
                        message.postValue(AppUtils.getAppContext().getString(R.string.purchased_text))
                    } else {
                        checkedState.postValue(true)
                        updateSubscribeState(0, 10000)
                        message.postValue(AppUtils.getAppContext().getString(R.string.login_text))
                    }
                }

                5 -> {
                    if (isLoginResult.data == true) {
                        // The rights check receives columnId as the article id, and adds the code
                        // list and tag list only when they are non-null.
                        val isHasProductListPower = ComponentBus.with("Authority", "isHasProductListPower")
                        isHasProductListPower.params["articleId"] = columnId
                        productCodelist?.let {
                            isHasProductListPower.params["codeList"] = it
                        }
                        fee_content_id?.let {
                            isHasProductListPower.params["articleTagList"] = it
                        }
                        val addressResult = isHasProductListPower.call()

                        if (addressResult.data == true) {
                            checkedState.postValue(false)
                            updateSubscribeState(5, -1)
                            message.postValue(AppUtils.getAppContext().getString(R.string.purchased_text))
                        } else {
                            checkedState.postValue(true)
                            updateSubscribeState(5, 10001)
                            message.postValue(AppUtils.getAppContext().getString(R.string.unpurchased_text))
                        }
                    } else {
                        checkedState.postValue(true)
                        updateSubscribeState(5, 10000)
                        message.postValue(AppUtils.getAppContext().getString(R.string.unpurchased_text))
                    }
                }
            }
        }
    }

    /**
     * Runs the add on viewModelScope and posts the repository result as it is, leaving success or
     * failure for observers to read.
     */
    fun addColumnToPlayList(id: String, name: String) {
        viewModelScope.launch {
            val result = playRepository.addColumnToPlayList(id, name)
            addResult.postValue(result)
        }
    }

    /**
     * Null or empty ids are ignored, so columnInfoResult keeps its previous value.
     */
    fun getColumnData(id: String?) {
        if (id.isNullOrEmpty()) return
        viewModelScope.launch {
            val result = columnRepository.getColumnData(id)
            columnInfoResult.postValue(result)
        }
    }

    /**
     * Builds the border from the theme LiveData's current value. If no theme is loaded yet, the
     * result is null, and that null is posted.
     */
    private fun updateBorderDrawable(themeColors: ThemeColors?) {
        val drawable = when (isSelected.value == true) {
            true -> {
                themeColorsLive().value?.getDrawable(
                    DrawableIds.selectedBorderFirst, DrawableIds.selectedBorderSecond)
            }
            else -> {
                themeColorsLive().value?.getDrawable(
                    DrawableIds.unselectedBorderFirst, DrawableIds.unselectedBorderSecond)
            }
        }

        borderDrawable.postValue(drawable)
    }

    /**
     * Ignores its argument and re-reads isSelected.value, which the mediator has already updated
     * when this callback runs.
     */
    private fun onSubscribeBorderChanged(selectedValue: Boolean?) {
        val drawable = when (isSelected.value == true) {
            true -> {
                themeColorsLive().value?.getDrawable(
                    DrawableIds.selectedBorderFirst, DrawableIds.selectedBorderSecond)
            }
            else -> {
                themeColorsLive().value?.getDrawable(
                    DrawableIds.unselectedBorderFirst, DrawableIds.unselectedBorderSecond)
            }
        }

        borderDrawable.postValue(drawable)
    }

    private fun updateTabColor(themeColor: ThemeColors?) {
        // Because the check is "!= false", a checkedState that is still null picks the first color
        // pair, the same one used for true.
        val color = when (checkedState.value != false) {
            true -> themeColor!!.getColor("#ffffff", "#f6f6f6")
            false -> themeColor!!.getColor("#999999", "#999999")
        }

        tabColor.postValue(color)
    }

    private fun onSubscribeTabChanged(checkedValue: Boolean?) {
        val color = when (checkedState.value != false) {
            true -> themeColorsLive().value!!.getColor("#ffffff", "#f6f6f6")
            false -> themeColorsLive().value!!.getColor("#999999", "#999999")
        }

        tabColor.postValue(color)
    }

    private fun updateTextColor(themeColor: ThemeColors?) {
        val color = when (checkedState.value != false) {
            true -> themeColor!!.getColor("#6696F7", "#9C6696F7")
            false -> themeColor!!.getColor("#00000000", "#00000000")
        }

        textColor.postValue(color)
    }

    /**
     * Mirrors updateTextColor but takes the theme from themeColorsLive().value, so a checkedState
     * change is rendered against the currently loaded theme.
     */
    private fun onSubscribeTextChanged(checkedValue: Boolean?) {
        val color = when (checkedState.value != false) {
            true -> themeColorsLive().value!!.getColor("#6696F7", "#9C6696F7")
            false -> themeColorsLive().value!!.getColor("#00000000", "#00000000")
        }

        textColor.postValue(color)
    }
}
