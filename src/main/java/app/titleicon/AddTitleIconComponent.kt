/*
 * Picks the corner icon drawable for a news list title and preloads those icons once.
 * loadIconConfig, the "init" action, parses the newslistIconConfig JSON from app info. It then
 * downloads every non-empty day and night icon URL through Glide into two in-memory maps, keyed by
 * the config map keys. getTitleIcon, the "execute" action, filters by list type, article type,
 * channel blacklist and weekly flag, picks the map for the current theme and looks up the key for
 * aType. init has to run first, because iconConfigBean is lateinit and is read whenever listType
 * is not 2 or 6 and aType is non-null.
 */
package app.titleicon

import android.graphics.drawable.Drawable
import android.text.SpannableStringBuilder
import cn.britelor.component_bus.annotation.Action
import cn.britelor.component_bus.annotation.Component
import com.bumptech.glide.Glide
import com.zenmenix.android.component_add_title_icon.NewslistIconConfigInfo
import app.json.JsonUtils
import app.init.LibInitializer
import theme.ThemeColors
import theme.ThemeState
import app.util.Logger2
import app.util.Utils

@Component(componentName = "AddTitleIcon")
object AddTitleIconComponent {

    /**
     * Reading this before loadIconConfig assigns it throws UninitializedPropertyAccessException.
     */
    private lateinit var iconConfigBean : NewslistIconConfigInfo
    /**
     * Keys are the config keys looked up below, such as "free_Icon_url"; values are drawables that
     * are already loaded.
     */
    private val dayIconDrawables : MutableMap<String, Drawable> = mutableMapOf()
    private val nightIconDrawables : MutableMap<String, Drawable> = mutableMapOf()

    /**
     * ssb  SpannableStringBuilder
     * listType Int
     * aType Int?   0 免费   1 免费试读   2 收费
     * freeDuration Int?  如果有免费试读 有免费试读的时间
     * channelId String?
     */
    @Action(actionName = "execute")
    fun getTitleIcon(ssb: SpannableStringBuilder, listType :Int, aType: Int?, freeDuration: Int?, channelId: String?, isWeekly: Boolean?) :Drawable? {
        // Only the parameter order changes here: listType moves to the last position.
        return resolveTitleIcon(ssb, aType, freeDuration, channelId, isWeekly, listType)
    }

    fun resolveTitleIcon(ssb: SpannableStringBuilder, aType: Int?, fee_duration: Int?, channelId: String?, isWeekly: Boolean?,
                                  listType: Int) :Drawable? {
        // Stays null for list types 2 and 6 and for any aType other than 0, 1 or 2.
        var result : Drawable? = null

        // 列表类型 2 和 6 不显示角标
        if(listType != 2 && listType != 6) {
            if((aType == null)) {
                return null
            }

            //按栏目屏蔽角标  频道黑名单
            val iconIds = iconConfigBean.hideIconChannelIdList
            // A null or empty channelId is never hidden, and an empty blacklist hides nothing.
            if(iconIds != null && iconIds.isNotEmpty() && !channelId.isNullOrEmpty() &&
                iconConfigBean.hideIconChannelIdList!!.contains(channelId)){
                return null
            }

            //按周刊屏蔽角标
            if(isWeekly == true && iconConfigBean.weekIconIsShow==false) {
                return null
            }

            //验证是否应该显示icon
            val iconMap = if(ThemeState.value == ThemeColors.Day)   dayIconDrawables else nightIconDrawables

            // Both maps use the same keys. ThemeState.value decides which map is read, and any
            // theme other than Day uses the night map.
            when(aType) {
                0 -> {
                    if(iconMap["free_Icon_url"] == null){
                        return null
                    }
                    result = iconMap["free_Icon_url"]
                }
                1 -> {
                    if(fee_duration == null){
                        return null
                    }
                    // The key includes the duration: fee_duration 3 looks up
                    // "free_time3_Icon_url", and a duration without a configured icon returns
                    // null.
                    if(iconMap["free_time${fee_duration}_Icon_url"] == null){
                        return null
                    }
                    result = iconMap["free_time${fee_duration}_Icon_url"]
                }
                2 -> {
                    if(iconMap["charge_Icon_url"] == null){
                        return null
                    }
                    result = iconMap["charge_Icon_url"]
                }
                else -> {}
            }
        }
        return result
    }

    @Action(actionName = "init")
    fun loadIconConfig() {
        try {
            //报社频道屏蔽角标设置。当0-7:频道黑名单中，此频道下不展示角标
            val newslistIconConfig = LibInitializer.getAppInfo()?.optString("newslistIconConfig", "")

            // A null app info, or a fromJson that yields null, falls back to an empty default
            // config.
            iconConfigBean = newslistIconConfig?.let {
                JsonUtils.fromJson<NewslistIconConfigInfo>(it)
            } ?: NewslistIconConfigInfo()

            // 白天模式下
            iconConfigBean.ligIconUrlMap?.let {
                if(it.isNotEmpty()){
                    for(key in it.keys) {
                        if(!it[key].isNullOrEmpty()) {
                            // submit() with no size asks Glide for the image at its original size.
                            val futureTarget = Glide.with(Utils.appContext)
                                    .load(it[key])
                                    .submit()
                            // get() blocks the calling thread until the image is loaded. A failed
                            // load is logged and skipped, so later keys and the night map still load.
                            val drawable = try { futureTarget.get() } catch (e: Exception) {
                                Logger2.log("AddTitleIconComponent  ##  ${e.stackTraceToString()}"); null
                            }
                            // Keys whose load failed are left out, so resolveTitleIcon returns
                            // null for them.
                            if (drawable != null) dayIconDrawables.put(key, drawable)
                        }
                    }
                }
            }

            // 黑夜模式下
            iconConfigBean.nigIconUrlMap?.let {
                if(it.isNotEmpty()){
                    for(key in it.keys) {
                        if(!it[key].isNullOrEmpty()) {
                            val futureTarget = Glide.with(Utils.appContext)
                                .load(it[key])
                                .submit()
                            // Same per-image handling as the day map: a failure is logged and only
                            // that key is skipped.
                            val drawable = try { futureTarget.get() } catch (e: Exception) {
                                Logger2.log("AddTitleIconComponent  ##  ${e.stackTraceToString()}"); null
                            }
                            // The maps are never cleared, so a second init replaces drawables key
                            // by key and keeps old keys that are no longer configured.
                            if (drawable != null) nightIconDrawables.put(key, drawable)
                        }
                    }
                }
            }
        } catch (e: Exception) {
            Logger2.log("AddTitleIconComponent  ##  ${e.stackTraceToString()}") // 用于获取错误堆
            // Covers a failure before the assignment above, such as a parse error. Without it, a
            // later resolveTitleIcon call would hit the uninitialized lateinit.
            if (!::iconConfigBean.isInitialized) iconConfigBean = NewslistIconConfigInfo()
        }
    }
}
