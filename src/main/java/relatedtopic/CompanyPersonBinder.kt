/*
 * Turns an article's otherList into clickable cards inside layoutTabs, with one inflated card per
 * entry. Cards are filled differently for "people" and "company" entries. A tap sends the entry's
 * web_url through the ComponentBus "Router"/"urlResolve" call, inside the lifecycle owner's
 * coroutine scope. CompanyPersonItemBinder creates one instance per view holder and calls
 * bindOtherList from convert.
 */
package relatedtopic

import android.annotation.SuppressLint
import android.app.Activity
import android.view.View
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import app.binding5.TabsBinding
import app.binding5.TextCardBinding
import app.util.ActivityTracker
import app.util.AppUtils
import cn.britelor.component_bus.ComponentBus
import com.bumptech.glide.Glide
import com.zenmenix.android.component_news.info.ArticleInfo
import com.zenmenix.android.component_news.relatedTopic.info.RelatedTopicCompanyPersonInfo
import kotlinx.coroutines.launch
import resources.Layouts

class CompanyPersonBinder(val binding: TabsBinding, private val lifecycleOwner: LifecycleOwner)  {



    @SuppressLint("CutPasteId")
    fun bindOtherList(articleInfo: ArticleInfo){
        val otherList = articleInfo.otherList
        // An empty list adds no cards and skips the invalidate.
        if (otherList.isNotEmpty()) {
            otherList.forEach { info ->
                val card = View.inflate(binding.root.context, Layouts.companyPersonCard, null)
                // Setting text to the type feeds the card's own data-binding expressions, while
                // the views below are set directly.
                DataBindingUtil.bind<TextCardBinding>(card)?.run {
                    text = info.type
                    titleText.text = info.name
                    // Types other than "people" and "company" get only the text and title, and
                    // keep the layout's default visibility for icon and infoText.
                    when (info.type) {
                        "people" -> {
                            icon.visibility = View.VISIBLE
                            // The application context is used for the Glide request, and the image
                            // is decoded as a bitmap into icon.
                            Glide.with(AppUtils.getAppContext())
                                .asBitmap().load(info.pics).into(icon)
                            subtitleText.text = info.info
                            infoText.visibility = View.GONE
                        }
                        "company" -> {
                            icon.visibility = View.GONE
                            infoText.visibility = View.VISIBLE
                            subtitleText.text = info.operCond
                            infoText.text = info.induSmaPar
                        }
                    }
                }
                card.setOnClickListener {
                    routeToWebUrl(this, info, it)
                }
                // Each card is appended after any views layoutTabs already holds.
                binding.layoutTabs.addView(card)
            }
            binding.layoutTabs.invalidate()
        }
    }


    /**
     * binder is the instance whose click listener fired, so the launch runs in that binder's
     * lifecycle scope.
     */
    private fun routeToWebUrl(binder: CompanyPersonBinder, info: RelatedTopicCompanyPersonInfo, view: View) {
        binder.lifecycleOwner.lifecycleScope.launch {
            ComponentBus.with("Router", "urlResolve")
                .apply {
                    // The router gets the activity that ActivityTracker reports as current when
                    // the tap happens, not the card's own context.
                    params["activity"] = (ActivityTracker.getCurrentActivity().get() as Activity)
                    params["url"] = info.web_url
                    call()
                }
        }
    }



}
