/*
 * Shows one image page inside a paged viewer and overlays paywall text on it when the image needs
 * payment or login. The image data travels in the fragment arguments and is read lazily.
 * onViewCreated loads either the full or the blurred picture, fills in the title, description and
 * related-entry links, then fills the paywall texts from the app info and from synchronous
 * ComponentBus calls. The fragment shares the activity-scoped ContentViewModel with its host. Its
 * currentPage value picks the layout margins in both onViewCreated and onConfigurationChanged, and
 * its isFromCache value controls how refreshPayState sets isDarkMode.
 */
package com.zenmenix.android.component_content.content.image

import adapters.appendSpan
import androidx.core.os.bundleOf
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.lifecycleScope
import android.content.res.Configuration
import android.graphics.Bitmap
import android.graphics.Color
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.text.SpannableString
import android.text.style.ForegroundColorSpan
import android.text.style.UnderlineSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintSet
import cn.britelor.component_bus.ComponentBus
import com.bumptech.glide.Glide
import com.zenmenix.android.component_content.content.info.Image
import com.zenmenix.android.component_content.content.info.ImagePayWallInfo
import com.zenmenix.android.component_content.content.info.RelationNewsInfo
import com.zenmenix.android.lib_core.base.BaseFragmentExtendStatus
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.growingio.android.sdk.autoburry.VdsAgent
import app.DrawableIds
import app.json.JsonUtils
import json.JsonType
import app.resources2.ContentStrings
import app.resources2.ViewIds
import app.util.DimensionUtils
import app.util.Logger2
import app.webjs.ScreenUtils
import app.init.LibInitializer
import app.content.ui.ContentViewModel
import app.binding3.ImagePagerBinding2
import tracking.ClickTracker
import org.json.JSONObject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException

class ImagePagerFragment(
    imageInfo: Image = Image()
) : BaseFragmentExtendStatus() {
    init {
        // Kept in the arguments, which the fragment manager hands back to the page it rebuilds.
        arguments = bundleOf("imageInfo" to imageInfo)
    }

    /**
     * Read on first access, which is in onViewCreated or handlePowerType, and cast straight to
     * Image.
     */
    @Suppress("DEPRECATION")
    private val image: Image by lazy { arguments?.getSerializable("imageInfo") as Image }

    private lateinit var binding: ImagePagerBinding2

    /**
     * The new JVM getter name keeps this property's generated getViewModel() from having the same
     * signature as the private getViewModel() function below.
     */
    @get:JvmName("viewModelDelegate")
    private val viewModel: ContentViewModel by activityViewModels()

    /**
     * Subclassed so that ImagePayWallInfo stays a concrete type argument; its type property is
     * given to the JsonUtils adapter when the paywall JSON is parsed in onViewCreated.
     */
    class ImagePayWallInfoType :
        JsonType<ImagePayWallInfo>()

    companion object {
        // Makes two synchronous bus calls in order. The first sends a statistics event with the
        // entry id and, if present, its title. The second opens the entry's page through the
        // router, using the host activity.
        private fun openRelatedEntry(
            info: RelationNewsInfo,
            fragment: ImagePagerFragment,
            view: View
        ) {

            ClickTracker.trackClick(view)
            VdsAgent.lambdaOnClick(view)
            val appName = "Statistics"
            val appAction = "gioEvent"
            val componentCall = ComponentBus.with(appName, appAction)
            val eventId = "relatedEntriesClick"
            componentCall.params["eventId"] = eventId
            val gioTitleMap = LinkedHashMap<String, String>()
            info.title?.let {
                gioTitleMap["articleTitle_var"] = it
            }
            val id = info.id.toString()
            gioTitleMap["articleId_var"] = id
            componentCall.params["map"] = gioTitleMap
            componentCall.callSync()

            val name = "Router"
            val action = "startPage"
            val call = ComponentBus.with(name, action)
            call.params["activity"] = fragment.requireActivity()
            call.params["id"] = info.id.toString()
            // A null or empty type falls back to 3; a type of "5" gives 5.
            val article_type =
                if (info.type.isNullOrEmpty())
                    3
                else info.type.toInt()
            call.params["article_type"] = article_type
            call.callSync()
        }
    }

    private fun getViewModel(): ContentViewModel {
        return viewModel
    }

    /**
     * Flips isNeedLogin and isBgPlaying, and flips isDarkMode unless isFromCache is set, in which
     * case isDarkMode is forced to false. postValue delivers on the main thread later, so the
     * isBgPlaying value read at 118 is still the one from before the post at 112.
     */
    fun refreshPayState() {
        getViewModel().isNeedLogin.postValue(getViewModel().isNeedLogin.value != true)
        getViewModel().isBgPlaying.postValue(getViewModel().isBgPlaying.value != true)
        if (getViewModel().isFromCache) {
            getViewModel().isDarkMode.postValue(false)
        } else {
            getViewModel().isDarkMode.postValue(getViewModel().isDarkMode.value != true)
        }
        getViewModel().isAlbumFollowed.postValue(getViewModel().isBgPlaying.value != false)
    }

    /**
     * A power type of 1 raises the red-packet flag in the view model, and 2 or 3 opens the login
     * page; any other value does nothing.
     */
    fun handlePowerType(){
        when (image.powerType) {
            1 -> {
                getViewModel().isRedPacketFlag.postValue(true)
            }
            2, 3 -> {
                ComponentBus.with("Usercenter", "showLoginPage")
                    .callSync()
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = ImagePagerBinding2.inflate(
            inflater,
            container,
            false
        )
        // Setting the lifecycle owner lets LiveData bound in the layout refresh the views; the
        // layout also gets the view model and this fragment as variables.
        binding.lifecycleOwner = this
        binding.viewModel = getViewModel()
        binding.setImagePagerFragment(this)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.image = image

        // A power type of 0 loads the full picture; any other value shows the blurred version
        // behind the paywall.
        val glideUrl = if (image.powerType == 0) {
            image.url
        } else {
            image.blurryPictureUrl
        }
        Glide.with(requireActivity()).asBitmap()
            .placeholder(DrawableIds.defaultImage)
            .load(glideUrl)
            .listener(object : RequestListener<Bitmap> {
                // Returning false lets Glide go on and put the bitmap into photoView; this
                // listener only hides the spinner and, on page 1, resizes the image area.
                override fun onResourceReady(
                    resource: Bitmap,
                    model: Any,
                    target: Target<Bitmap>?,
                    dataSource: DataSource,
                    isFirstResource: Boolean
                ): Boolean {
                    binding.progressBar.visibility = View.GONE
                    VdsAgent.onSetViewVisibility(binding.progressBar, View.GONE)
                    if (getViewModel().currentPage == 1) {
                        val imageDisplayWidth = ScreenUtils.getRealScreenWidth()
                        val imageHeight = resource?.height?.toFloat()
                        // Height of the bitmap relative to its own width, scaled to a width of 6
                        val expectRatio = imageHeight?.let { it / resource.width * 6 }

                        val set = ConstraintSet()
                        if (expectRatio != null && expectRatio > 0f) {
                            set.clone(binding.rootLayout)
                            set.setDimensionRatio(ViewIds.imageLayout, "6:" + expectRatio)
                            set.applyTo(binding.rootLayout)
                            Logger2.log(expectRatio.toString(), "付费墙比例高度")
                        }
                    }
                    return false
                }

                // On failure only the spinner is hidden, and the placeholder stays in place.
                override fun onLoadFailed(
                    glideException: GlideException?,
                    model: Any?,
                    target: Target<Bitmap>,
                    isFirstResource: Boolean
                ): Boolean {
                    binding.progressBar.visibility = View.GONE
                    VdsAgent.onSetViewVisibility(binding.progressBar, View.GONE)
                    return false
                }
            })
            .into(
                binding.photoView
            )
        // Zooming is turned off for any paid or locked image, so the blurred picture can't be
        // enlarged.
        if (image.powerType != 0) {
            binding.photoView.setZoomable(false)
        }

        if (image.url_summary.isNullOrEmpty()) {
            binding.descriptionText.visibility = View.GONE
            VdsAgent.onSetViewVisibility(binding.descriptionText, View.GONE)
        }
        // Runs before the paywall block, so when paywall info exists, the text set on titleText
        // further down replaces this title and icon. The empty channel id is non-null, so it is
        // still sent as a parameter.
        binding.titleText.appendTitleWithIcon(
            image.aTitle.toString(),
            image.aType,
            image.feeDuration, ""
        )
        if (!image.articleShowTime.isNullOrEmpty()) {
            binding.summaryText.text = image.articleShowTime
        }
        // Binds subtitleText to the first related entry; the paywall block below later overwrites
        // that text or hides the view.
        bindRelationNews(image.newsList)
        // The HTML summary goes to the Web component through an asynchronous call(), which fills
        // descriptionText.
        lifecycleScope.launch {
            image.url_summary?.let { urlSummary ->
                val name = "Web"
                val action = "setHtml"
                val call = ComponentBus.with(name, action)
                call.params["activity"] = requireActivity()
                call.params["tv"] = binding.descriptionText
                call.params["html"] = urlSummary
                call.call()
            }
        }
        val params = binding.infoLayout.layoutParams as ConstraintLayout.LayoutParams
        // Page 2 removes the bottom margin, moves the top text 60dp down and turns dark mode off.
        // It matches case 2 in onConfigurationChanged, and isFromCache makes refreshPayState keep
        // dark mode off.
        if (getViewModel().currentPage == 2) {
            params.bottomMargin = 0
            val topTitleParams = binding.rightText.layoutParams as ConstraintLayout.LayoutParams
            topTitleParams.topMargin = DimensionUtils.dpToPx(60f).toInt()
            binding.rightText.layoutParams = topTitleParams
            binding.infoLayout.layoutParams = params
            getViewModel().isFromCache = true
            getViewModel().isDarkMode.postValue(false)
        }

        val appInfo =
            LibInitializer.getAppInfo()
        if (appInfo != null) {
            // The paywall texts come from the "paywall" JSON field of the app info; nothing in
            // this block runs when the app info or the parsed result is null.
            val paywall = appInfo.optString("paywall", "")
            val imagePayWallInfoType = ImagePayWallInfoType().type
            val imagePayWallInfo =
                (if (imagePayWallInfoType != null) JsonUtils.getGson()
                    .adapter<ImagePayWallInfo>(
                        imagePayWallInfoType
                    )
                    .fromJson(
                        paywall
                    ) else null) as ImagePayWallInfo?

            if (imagePayWallInfo != null) {
                //set subtitle
                if (image.powerType == 2 || image.powerType == 3) {
                    binding.subtitleText.visibility = View.GONE
                    VdsAgent.onSetViewVisibility(binding.subtitleText, View.GONE)
                } else {
                    var nickName = ""
                    var subtitle = ""
                    var name = "Usercenter"
                    var action: String = "userInfo"
                    val componentCall = ComponentBus.with(name, action)
                    val call =
                        componentCall.callSync()
                    if (call.isSuccess && call.data != null) {
                        val map = call.data as Map<String, Any>?
                        map?.let {
                            (it["nickname"] as? String)?.let { nick ->
                                nickName = nick
                                subtitle =
                                    resources.getString(
                                        ContentStrings.paywallNicknameTip,
                                        nickName
                                    )
                            }
                        }
                    }
                    // A failed or unreadable goods-type result leaves the nickname tip, or an
                    // empty subtitle, in place; JSON errors are printed and not thrown further.
                    name = "Authority"
                    action = "getGoodsType"
                    val goodsTypeResult = ComponentBus.with(name, action).callSync()
                    if (goodsTypeResult.isSuccess && goodsTypeResult.data != null) {
                        val goodsTypeName = goodsTypeResult.data as String?
                        goodsTypeName?.let {
                            try {
                                val goodsTypeNameJsonObj = JSONObject(goodsTypeName)
                                val userProductName =
                                    goodsTypeNameJsonObj.optString("goodsTypeName")
                                if (!userProductName.isNullOrEmpty()) {
                                    subtitle = resources.getString(
                                        ContentStrings.paywallGoodsTip,
                                        userProductName,
                                        nickName
                                    )
                                }

                            } catch (e: Exception) {
                                e.printStackTrace()
                            }
                        }
                    }
                    binding.subtitleText.text = subtitle
                }
                // Power types 1 and 3 prefix the product name, and 2 uses the text alone. An error
                // code of 12 picks the enterprise texts, and any other power type gets an empty
                // source line.
                binding.sourceText.text = when (image.powerType) {
                    1 -> {
                        if (image.errorCode == 12) {
                            "${image.productName} ${imagePayWallInfo.groupImageEnterpriseUnLogin_text}"
                        } else {
                            "${image.productName} ${imagePayWallInfo.login_text}"
                        }
                    }
                    2 -> {
                        if (image.errorCode == 12) {
                            imagePayWallInfo.groupImageEnterpriseUnLogin_text
                        } else {
                            imagePayWallInfo.unlogin_text
                        }
                    }
                    3 -> {
                        if (image.errorCode == 12) {
                            "${image.productName} ${imagePayWallInfo.groupImageEnterpriseUnLogin_text}"
                        } else {
                            "${image.productName} ${imagePayWallInfo.login_text}"
                        }
                    }
                    else -> {
                        ""
                    }
                }
                // Replaces the title built by appendTitleWithIcon with the paywall button text for
                // power types 1 to 3, or with an empty string for any other type.
                binding.titleText.text = when (image.powerType) {
                    1 -> {
                        imagePayWallInfo.loginbtn_text
                    }
                    2 -> {
                        if (image.errorCode == 12) {
                            imagePayWallInfo.groupImageEnterpriseUnLoginbtn_text
                        } else {
                            imagePayWallInfo.unloginbtn_text
                        }
                    }
                    3 -> {
                        if (image.errorCode == 12) {
                            imagePayWallInfo.groupImageEnterpriseUnLoginbtn_text
                        } else {
                            imagePayWallInfo.unloginbtn_text
                        }
                    }
                    else -> {
                        ""
                    }
                }
            }
        }
        // Launched as a coroutine, so it runs after onViewCreated returns. It sets the sheet's
        // peek height to the image view's height minus the frame's height; for 1000px and 300px
        // the peek is 700px.
        lifecycleScope.launch(Dispatchers.Main) {
            val height = binding.imageView.height
            val sheetY = height - binding.frameLayout.height
            BottomSheetBehavior.from(binding.scrollView).let {
                it.setPeekHeight(sheetY)
            }
        }
    }

    /**
     * Width divided by height; a 36×18 drawable gives 2.0.
     */
    private fun getAspectRatio(drawable: Drawable): Float {
        return 1f * drawable.intrinsicWidth / drawable.intrinsicHeight
    }

    /**
     * Appends the text, then, unless aType is -1, asks the AddTitleIcon component for an icon. If
     * it returns one, a space and the drawable span are appended, 18sp tall and as wide as 18sp
     * times the icon's aspect ratio, for example 36sp for a 2.0 ratio.
     */
    private fun TextView.appendTitleWithIcon(
        value: String,
        aType: Int,
        freeDuration: Int,
        channelId: String?
    ) {
        var text = value
        this.append(text)
        if (aType != -1) {
            val appName = "AddTitleIcon"
            val appAction = "execute"
            val componentCall = ComponentBus.with(appName, appAction)
            componentCall.params["aType"] = aType
            componentCall.params["listType"] = 1
            componentCall.params["freeDuration"] = freeDuration
            if (channelId != null) {
                componentCall.params["channelId"] = channelId
            }
            val call = componentCall.callSync()
            if (call.isSuccess && call.data != null) {
                text = " "
                this.append(text)
                val drawable = call.data as Drawable
                val data = call.data as Drawable
                this.appendSpan("clc", null, drawable,
                    DimensionUtils.spToPx(18 * getAspectRatio(data)).toInt(),
                    DimensionUtils.spIntToPx(18).toInt()
                )
            }
        }
    }

    /**
     * The first three entries go to subtitleText, captionText and footerText in that order; any
     * later entries are passed over.
     */
    private fun bindRelationNews(newsList: List<RelationNewsInfo>?) {
        newsList?.let {
            var i = 0
            for (item in it) {
                when (i) {
                    0 -> bindRelationNewsItem(item, binding.subtitleText)
                    1 -> bindRelationNewsItem(item, binding.captionText)
                    2 -> bindRelationNewsItem(item, binding.footerText)
                }
                i++
            }
        }
    }

    /**
     * Shows the view and sets the title, underlined and colored across its whole length. A click
     * opens the entry through openRelatedEntry.
     */
    private fun bindRelationNewsItem(info: RelationNewsInfo, view: TextView) {
        val str = info.title.toString()
        val linkColor = Color.parseColor("#F8AD18")
        val newsTitle = SpannableString(str)
        newsTitle.setSpan(UnderlineSpan(), 0, str.length, 33)
        newsTitle.setSpan(ForegroundColorSpan(linkColor), 0, str.length, 33)
        view.visibility = View.VISIBLE
        VdsAgent.onSetViewVisibility(view, View.VISIBLE)
        view.text = newsTitle
        view.setOnClickListener {
            openRelatedEntry(info, this, it)
        }
    }

    /**
     * Reapplies the margins for the current page after a configuration change. Page 1 restores the
     * 10dp top and 40dp bottom margins, clears isFromCache and makes dark mode follow isBgPlaying.
     * Page 2 repeats the settings from onViewCreated. The layout-param objects are changed in
     * place here and not assigned back.
     */
    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        val params = binding.infoLayout.layoutParams as ConstraintLayout.LayoutParams
        val topTitleParams = binding.rightText.layoutParams as ConstraintLayout.LayoutParams
        when (getViewModel().currentPage) {
            1 -> {
                topTitleParams.topMargin = DimensionUtils.dpToPx(10f).toInt()
                params.bottomMargin = DimensionUtils.dpToPx(40f).toInt()
                if (getViewModel().isBgPlaying.value == true) {
                    getViewModel().isFromCache = false
                    getViewModel().isDarkMode.postValue(true)
                } else {
                    getViewModel().isFromCache = false
                    getViewModel().isDarkMode.postValue(false)
                }
            }
            2 -> {
                params.bottomMargin = 0
                topTitleParams.topMargin = DimensionUtils.dpToPx(60f).toInt()
                getViewModel().isFromCache = true
                getViewModel().isDarkMode.postValue(false)

            }
        }
    }
}
