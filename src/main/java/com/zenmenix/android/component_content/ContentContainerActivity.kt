/*
 * Opens a content screen chosen by the intent's target extra. The companion helpers pack their
 * arguments into intent extras whose keys match the parameter names, then start this activity;
 * launchFromParams first collects those arguments from an untyped map. onCreate reads the target:
 * the two known targets set a navigation graph and pass all extras to it as arguments. Any other
 * non-empty target closes this activity and forwards part of the extras to OutLineActivity.
 */
package com.zenmenix.android.component_content

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.navigation.fragment.NavHostFragment
import com.zenmenix.android.component_content.outline.OutLineActivity
import model.BaseActivity
import resolve.UrlResolveManager
import app.webjs.WebHelper

class ContentContainerActivity : BaseActivity() {

    companion object{
        /**
         * Sends no article id and always shows the more-action option.
         */
        fun startByTarget(noticeContext: Context, noticeTarget: String, noticeUrl: String?){
            launch(noticeContext,noticeTarget, noticeUrl, null, true)
        }

        /**
         * Like startByTarget but also carries an article id; note that this method takes article
         * before url, while launch takes url before articleId.
         */
        fun startWithArticle(context: Context, target: String, article: String?, url: String?){
            launch( context,target, url, article,true)
        }

        fun launchFull(context: Context, target: String,
                       url: String?, articleId: String?,
                       articleContentTag: String?,
                       articleType: String?,
                       oneLineSourceId: String?,
                       isHttp: Int,
                       redpacketData: String?,
                       extData: String?,
                       isShowMoreAction: Boolean,
                       isCanGoBack: Boolean,
                       isFromWeekly: Boolean,
                       title: String?,
                       is_from_push_j: Boolean,
                       is_from_push_mi: Boolean,
                       isShowTitleView: Boolean,
                       referrer: String?
        ){
            // Every parameter becomes an extra under a key equal to its name. onCreate hands all
            // of them to the navigation graph, and its fallback branch reads url,
            // isShowMoreAction, title and isShowTitleView back by these same keys.
            val intent = Intent(context, ContentContainerActivity::class.java)
            intent.putExtra("target", target)
            intent.putExtra("url", url)
            intent.putExtra("articleId", articleId)
            intent.putExtra("articleContentTag",articleContentTag)
            intent.putExtra("articleType",articleType)
            intent.putExtra("oneLineSourceId",oneLineSourceId)
            intent.putExtra("isHttp",isHttp)
            intent.putExtra("redpacketData",redpacketData)
            intent.putExtra("extData",extData)
            intent.putExtra("isShowMoreAction",isShowMoreAction)
            intent.putExtra("isCanGoBack",isCanGoBack)
            intent.putExtra("isFromWeekly",isFromWeekly)
            intent.putExtra("title",title)
            intent.putExtra("is_from_push_j", is_from_push_j)
            intent.putExtra("is_from_push_mi", is_from_push_mi)
            intent.putExtra("isShowTitleView",isShowTitleView)
            intent.putExtra("referrer", referrer)
            context.startActivity(intent)
        }

        fun launch(context: Context, target: String, url: String?, articleId: String?,
                   isShowMoreAction: Boolean
        ){
            // Only four extras are set, so readers of any other key get their getter default; for
            // example, onCreate's fallback reads isShowTitleView as true.
            val intent = Intent(context, ContentContainerActivity::class.java)
            intent.putExtra("target", target)
            intent.putExtra("url", url)
            intent.putExtra("articleId", articleId)
            intent.putExtra("isShowMoreAction",isShowMoreAction)
            context.startActivity(intent)
        }

        /**
         * Builds a launchFull call from a loosely typed map. Keys not listed below are ignored,
         * and missing keys keep the defaults declared here: isShowMoreAction and isShowTitleView
         * start true, and isHttp starts at 0.
         */
        fun launchFromParams(params: Map<String,Any>) {

            var activity: Activity? = null
            var target: String? = null
            var url: String? = null
            var articleId: String? = null
            var articleContentTag: String? = null
            var articleType: String? = null
            var oneLineSourceId: String?= null
            var isHttp: Int = 0
            var redpacketData: String?= null
            var extData: String?= null
            var isShowMoreAction: Boolean= true
            var isCanGoBack: Boolean= false
            var isFromWeekly: Boolean= false
            var title: String?= null
            var is_from_push_j: Boolean = false
            var is_from_push_mi: Boolean= false
            var isShowTitleView: Boolean= true
            var referrer: String?= null
            for (key in params.keys) {
                // Each value is cast to the type its key expects, so a value of any other type
                // makes the cast throw before anything is launched.
                when (key) {
                    "activity"->{
                        activity = params[key] as Activity
                    }
                    "target" -> target = params[key] as String
                    "url" -> url = params[key] as String
                    "articleId" -> articleId = params[key] as String
                    "articleContentTag" -> articleContentTag = params[key] as String
                    "articleType" -> articleType = params[key] as String
                    "oneLineSourceId" -> oneLineSourceId = params[key] as String
                    "isHttp" -> isHttp = params[key] as Int
                    "redpacketData" -> redpacketData = params[key] as String
                    "extData" -> extData = params[key] as String
                    "isShowMoreAction" -> isShowMoreAction = params[key] as Boolean
                    "isCanGoBack" -> isCanGoBack = params[key] as Boolean
                    "isFromWeekly" -> isFromWeekly = params[key] as Boolean
                    "title" -> title = params[key] as String
                    "is_from_push_j" -> is_from_push_j = params[key] as Boolean
                    "is_from_push_mi" -> is_from_push_mi = params[key] as Boolean
                    "isShowTitleView" -> isShowTitleView = params[key] as Boolean
                    "referrer" -> referrer = params[key] as String
                }
            }
            // Nothing is launched unless the map held both an activity and a non-blank target; a
            // target of only spaces is dropped silently. The activity also serves as the launch
            // context.
            if(activity != null && target != null){
                if(!target.isBlank()){
                    WebHelper.updateDeviceType(activity)
                    launchFull(
                        activity,
                        target,
                        url,
                        articleId,
                        articleContentTag,
                        articleType,
                        oneLineSourceId,
                        isHttp,
                        redpacketData,
                        extData,
                        isShowMoreAction,
                        isCanGoBack,
                        isFromWeekly,
                        title,
                        is_from_push_j,
                        is_from_push_mi,
                        isShowTitleView,
                        referrer
                    )
                }
            }



        }
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        DataBindingUtil.setContentView<ViewDataBinding>(this, R.layout.activity_content)
        // Gets the NavController of the host fragment declared in activity_content; the cast fails
        // if that id holds a different fragment type.
        val navHostFragment =
            (supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as NavHostFragment).navController
        val target = intent.getStringExtra("target")
        val from = intent.getStringExtra("from")
        // A null or empty target sets no graph, which leaves this activity open on its bare
        // layout.
        if (target != null && target.isNotEmpty()) {
            when (target) {
                UrlResolveManager.content -> {
                    // The intent's extras become the start destination's arguments, so every key
                    // packed by the launch helpers reaches the graph.
                    navHostFragment
                        .setGraph(R.xml.content, intent.extras)
                }
                UrlResolveManager.audioContent -> {
                    navHostFragment.setGraph(R.xml.content_audio, intent.extras)
                }
                else -> {
                    // Any other target is shown in OutLineActivity instead.
                    finish()
                    val i = Intent(this, OutLineActivity::class.java)
                    // Only these five extras are forwarded, each with the same default the launch
                    // helpers use when a key is missing; isAd is read here even though none of the
                    // helpers above set it.
                    i.putExtra("url", getIntent().getStringExtra("url"))
                    i.putExtra("isAd", getIntent().getBooleanExtra("isAd", false))
                    i.putExtra("isShowMoreAction", getIntent().getBooleanExtra("isShowMoreAction", true))
                    i.putExtra("title", getIntent().getStringExtra("title"))
                    i.putExtra("isShowTitleView", getIntent().getBooleanExtra("isShowTitleView", true))
                    // NO_HISTORY is set only when from equals "widget", so OutLineActivity then
                    // keeps no back-stack entry once the user leaves it; any other value, or no
                    // value, starts it normally.
                    if(from.isNullOrEmpty() || from != "widget"){
                    }else{
                        i.flags = Intent.FLAG_ACTIVITY_NO_HISTORY
                    }
                    startActivity(i)
                }
            }
        }
    }
}
