/*
 * Builds a poster image from data the view model fetches, shows it in a full-screen dialog, and
 * passes it to the share, save and feedback components through ComponentBus. The public vars must
 * be set before the dialog is shown. onCreateView copies several of them into the view model on
 * first creation, and onViewCreated uses fitWidth and showForwardHint to decide whether to fetch
 * and which layout to run. On success, renderPoster inflates a separate layout that is never
 * attached to a window, measures it at 375dp wide and draws it onto a white canvas. The result is
 * stored in posterBitmap and displayed by layoutSquarePoster or layoutLongPoster; the share and
 * save methods send nothing until that bitmap exists.
 */
package com.zenmenix.android.component_poster.dialog

import android.Manifest
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Typeface
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.provider.Settings
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.view.WindowManager
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import android.widget.RelativeLayout
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.viewModels
import cn.britelor.component_bus.ComponentBus
import com.bumptech.glide.Glide
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target
import com.zenmenix.android.component_poster.R
import com.zenmenix.android.component_poster.service.PosterInfo
import com.zenmenix.android.lib_core.api.ApiResult
import com.zenmenix.android.lib_core.base.BaseDialog
import app.binding4.ContentBinding
import app.binding4.PosterDialogBinding
import app.device.ToastUtils
import app.init.LibInitializer
import app.json.JsonUtils
import app.json.TypeToken
import app.util.AppUtils
import app.util.DimensionUtils
import app.util.KeyStore
import app.util.ScreenUtils
import org.json.JSONObject
import permission.PermissionHelper
import permission.PermissionInfo
import permission.PermissionState
import poster.dialog.GeneratePosterViewModel
import poster.dialog.PosterState
import theme.ThemeState

class GeneratePosterDialog : BaseDialog() {
    lateinit var mBinding: PosterDialogBinding

    /**
     * Scoped to this fragment by viewModels(), so its fields outlive a configuration change while
     * the plain vars below fall back to their defaults.
     */
    private val viewModel: GeneratePosterViewModel by viewModels()

    var posterId: String = ""

    var source: String = ""

    /**
     * Called with the share result, the platform name, and viewModel.posterUrl as read when the
     * share component reports back, not when sharing starts.
     */
    var shareCallback: ((result: ApiResult<Unit>, platform: String, shareLink: String) -> Unit)? = null

    /**
     * When true, the fetched poster goes through layoutLongPoster instead of layoutSquarePoster,
     * and the footer text block in onViewCreated runs; the value is also posted to
     * loadingLiveData.
     */
    var fitWidth: Boolean = false

    var extraText: String? = ""

    /**
     * When true, renderPoster gives up (returns null, so the state becomes Fail) if the view model
     * has no picture bitmap; when false it falls back to the logo or a default drawable. Also
     * copied to viewModel.showBottomBar.
     */
    var allowFallback: Boolean = true

    /**
     * Gates the whole fetch-and-render path; with fitWidth set and this false, posterLayout is
     * hidden and only the footer text is filled.
     */
    var showForwardHint: Boolean = true
    /**
     * Copied into viewModel.isSaving and saveResultLiveData, and picks iconFifth instead of
     * iconFourth for the view model's poster bitmap.
     */
    var altLayout: Boolean = false

    var posterStyle: Int = 0

    private var loadingAnimation: Animation? = null

    /**
     * Last successfully rendered poster; null until the fetch observer gets a non-null bitmap from
     * renderPoster.
     */
    private var posterBitmap: Bitmap? = null

    var screenshotId: String? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NO_TITLE, R.style.MyDialogStyle)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        dialog?.requestWindowFeature(Window.FEATURE_NO_TITLE)
        dialog?.window?.attributes?.run {
            width = WindowManager.LayoutParams.MATCH_PARENT
            height = WindowManager.LayoutParams.MATCH_PARENT
        }
        dialog?.setCanceledOnTouchOutside(true)

        // Copies only on first creation; after recreation the fragment's vars are back to
        // defaults, while the retained view model still holds the earlier values.
        if (savedInstanceState == null) {
            viewModel.posterId = source
            viewModel.isSaving = altLayout
            viewModel.posterType = posterStyle
            viewModel.logoUrl = extraText
            viewModel.showBottomBar = allowFallback
        }

        updateCancelable(true)
        mBinding = DataBindingUtil.inflate(inflater, R.layout.component_poster_dialog_layout, container, false)
        mBinding.setHandler(viewModel)
        mBinding.setDialog(this)
        mBinding.lifecycleOwner = this
        return mBinding.root
    }

    override fun onStart() {
        super.onStart()

        // Sets the window to full size again once the dialog has started, matching the attributes
        // set in onCreateView.
        dialog?.window?.setLayout(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.MATCH_PARENT
        )
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val loading = viewModel.loadingLiveData
        loading.postValue(fitWidth)

        if (showForwardHint) {
            viewModel.stateLiveData.postValue(PosterState.Loading)
            viewModel.saveResultLiveData.postValue(altLayout)

            // Spins qrCodeImage as a loading indicator; the failure paths and both layout methods
            // cancel it.
            loadingAnimation = AnimationUtils.loadAnimation(context, R.anim.anim_rotate_constant)

            mBinding.qrCodeImage.startAnimation(loadingAnimation)
            viewModel.fetchPosterData(screenshotId)

            // A successful result with a non-empty url and a non-null rendered bitmap goes to a
            // layout method; a failure, null data or a null render ends in PosterState.Fail.
            viewModel.posterResult.observe(viewLifecycleOwner) { apiResult ->
                if (apiResult.isSuccess && apiResult.data != null) {
                    val posterInfo = apiResult.data!!

                    if (posterInfo.url.isNullOrEmpty()) {
                        loadingAnimation?.cancel()
                        viewModel.stateLiveData.postValue(PosterState.Fail)
                        return@observe
                    }

                    val renderedBitmap = renderPoster(posterInfo)
                    posterBitmap = renderedBitmap

                    if (renderedBitmap != null) {
                        if (!fitWidth) {
                            layoutSquarePoster(renderedBitmap)
                        } else {
                            layoutLongPoster(renderedBitmap)
                        }
                        return@observe
                    }
                }

                loadingAnimation?.cancel()
                viewModel.stateLiveData.postValue(PosterState.Fail)
            }
        }

        // Runs whether or not a fetch was started, so the footer is filled even when
        // showForwardHint is false.
        if (fitWidth) {
            if (showForwardHint) {
                // DoNothing
            } else {
                mBinding.posterLayout.visibility = View.GONE
            }

            // The app config is a JSON string whose "screenshot" field is parsed as a map; if the
            // config is null the footer keeps its layout text, and an empty or unparsed map falls
            // back to the app name plus a disclaimer chosen by showForwardHint.
            val appConfigJson = LibInitializer.appInfoLiveData.value
            if (appConfigJson != null) {
                val posterConfig = JSONObject(appConfigJson).optString("screenshot", "")
                val type = object: TypeToken<Map<String, Any>>(){}.type
                val map: Map<String, Any>? = JsonUtils.fromJson(type!!, posterConfig)
                if (map.isNullOrEmpty()) {
                    mBinding.footerTitleText.text = getString(R.string.app_name)
                    mBinding.footerSubtitleText.text = getString(if (showForwardHint) R.string.disclaimer_forward else R.string.disclaimer)
                } else {
                    map["title"]?.let { title->
                        mBinding.footerTitleText.text = title as String
                    }
                    // With showForwardHint set, the configured content gets a fixed sentence
                    // appended recommending forwarding the generated poster.
                    map["content"]?.let { content->
                        mBinding.footerSubtitleText.text = if (showForwardHint) content as String + "。如需转发，我们推荐转发上方生成的海报。" else content as String
                    }
                }
            }
        }
    }

    /**
     * Sizes rightDecorImage and the share bar below it to fit the screen minus a 178dp offset and
     * a 10% margin per side, capped at 375dp wide. Example at 1080x2340 px, density 3, with a
     * 1125x2000 bitmap: frameHeight 1806, targetHeight 1444.8, frameRatio 0.598 > totalRatio
     * 0.502, so width = (1444.8 - 240) × 0.5625 = 677 and height = 1203.
     */
    private fun layoutLongPoster(renderedBitmap: Bitmap) {
        val screenWidth = ScreenUtils.screenWidth()
        val screenHeight = ScreenUtils.screenHeight()
        val portraitOffset = DimensionUtils.dpToPx(178).toInt()
        val shareButtonFrameHeight = DimensionUtils.dpToPx(80).toInt()
        val bitmapWidth = renderedBitmap.width
        val bitmapHeight = renderedBitmap.height
        val bitmapRatio = bitmapWidth.toDouble() / bitmapHeight
        val frameWidth = screenWidth.toDouble()
        val frameHeight = screenHeight.toDouble() - portraitOffset
        val targetWidth = frameWidth - screenWidth * 2 * .1
        val targetHeight = frameHeight - frameHeight * 2 * .1

        val frameRatio = frameWidth / frameHeight

        // Counts the 80dp share bar in the height, so image and bar together are compared with the
        // frame.
        val totalRatio = bitmapWidth.toDouble() / (bitmapHeight + shareButtonFrameHeight)

        val targetCompare = frameRatio.compareTo(totalRatio)

        val imageLayoutParams = mBinding.rightDecorImage.layoutParams as ConstraintLayout.LayoutParams

        val maxImageWidth = DimensionUtils.dpToPx(375).toInt()

        val imageWidth: Int

        // A positive result means the frame is relatively wider than poster plus bar, so height
        // limits the size; otherwise width does.
        if (targetCompare > 0) {
            imageWidth = minOf(((targetHeight - shareButtonFrameHeight) * bitmapRatio).toInt(), maxImageWidth)
            imageLayoutParams.height = (imageWidth / bitmapRatio).toInt()
            imageLayoutParams.width = imageWidth
        } else {
            imageWidth = minOf(targetWidth.toInt(), maxImageWidth)
            imageLayoutParams.width = imageWidth
            imageLayoutParams.height = (imageWidth / bitmapRatio).toInt()
        }

        mBinding.rightDecorImage.layoutParams = imageLayoutParams

        val shareBarLayoutParams = mBinding.shareBar.layoutParams as ConstraintLayout.LayoutParams
        shareBarLayoutParams.width = imageWidth
        shareBarLayoutParams.height = shareButtonFrameHeight
        mBinding.shareBar.layoutParams = shareBarLayoutParams

        // Only an explicit false moves the moments icon to the centre; a null value leaves the
        // layout rule unchanged.
        if (viewModel.wxInstalledLiveData.value == false) {
            val shareMomentsLayoutParams = mBinding.shareMomentsIcon.layoutParams as RelativeLayout.LayoutParams
            shareMomentsLayoutParams.removeRule(RelativeLayout.ALIGN_PARENT_RIGHT)
            shareMomentsLayoutParams.addRule(RelativeLayout.CENTER_HORIZONTAL)
            mBinding.shareMomentsIcon.layoutParams = shareMomentsLayoutParams
        }

        // The in-memory bitmap goes through Glide; the spinner is cancelled and the state set to
        // Shot only in onResourceReady.
        Glide.with(AppUtils.getAppContext())
            .asBitmap()
            .load(renderedBitmap)
            .listener(object : RequestListener<Bitmap> {
                override fun onLoadFailed(e: GlideException?, model: Any?, target: Target<Bitmap>, isFirstResource: Boolean)  = false

                override fun onResourceReady(resource: Bitmap, model: Any, target: Target<Bitmap>?, dataSource: DataSource, isFirstResource: Boolean): Boolean {
                    loadingAnimation?.cancel()
                    viewModel.stateLiveData.postValue(PosterState.Shot)
                    return false
                }
            })
            .into(mBinding.rightDecorImage)
    }

    /**
     * Returns null when the binding cannot be created or when allowFallback is set and there is no
     * picture bitmap; otherwise returns a bitmap of the rendered layout.
     */
    private fun renderPoster(data: PosterInfo): Bitmap? {
        // Uses the application context and a null parent, so the inflated view never joins the
        // dialog's hierarchy and is laid out by hand in measureAndCapture.
        val layoutContext: LayoutInflater = LayoutInflater.from(AppUtils.getAppContext())

        val contentBinding = DataBindingUtil.bind<ContentBinding>(
            layoutContext.inflate(R.layout.component_poster_poster_layout, null)
        )

        if (contentBinding != null) {
            contentBinding.setViewModel(viewModel)
            contentBinding.lifecycleOwner = this

            // The same 375dp width is used for the layout and as the display cap in both layout
            // methods, so the poster is never shown larger than it was drawn.
            val fixedWidth = DimensionUtils.dpToPx(375).toInt()

            val containerLayoutParams = contentBinding.container.layoutParams as RelativeLayout.LayoutParams
            containerLayoutParams.width = fixedWidth
            contentBinding.container.layoutParams = containerLayoutParams

            contentBinding.titleText.text = data.title

            // An empty or null author leaves the subtitle's layout text in place.
            data.author?.takeIf { it.isNotEmpty() }?.let {
                contentBinding.subtitleText.text = it
            }

            viewModel.avatarBitmap?.let {
                contentBinding.iconThird.setImageBitmap(it)
            }

            viewModel.posterBitmap?.let {
                if (altLayout) {
                    contentBinding.iconFifth.setImageBitmap(it)
                } else {
                    contentBinding.iconFourth.setImageBitmap(it)
                }
            }

            // Image order for iconFirst: picture bitmap, then logo bitmap (only when allowFallback
            // is false), then the default drawable.
            val pictureBitmap = viewModel.pictureBitmap
            if (pictureBitmap != null) {
                contentBinding.iconFirst.setImageBitmap(pictureBitmap)
            } else {
                if (allowFallback) {
                    return null
                }
                val logoBitmap = viewModel.logoBitmap
                if (logoBitmap != null) {
                    contentBinding.iconFirst.setImageBitmap(logoBitmap)
                } else {
                    contentBinding.iconFirst.setImageResource(R.drawable.default_middle)
                }
            }

            viewModel.bottomBitmap?.let {
                contentBinding.iconSecond.setImageBitmap(it)
            }

            applyFont(contentBinding)

            val view = contentBinding.root

            // The screen height is passed only as a hint; measureAndCapture lets the content
            // choose its own height.
            return measureAndCapture(view, fixedWidth, ScreenUtils.screenHeight())
        }

        // Reached only when the binding is null; every view model bitmap is recycled before
        // returning null.
        viewModel.posterBitmap?.recycle()
        viewModel.avatarBitmap?.recycle()
        viewModel.pictureBitmap?.recycle()
        viewModel.bottomBitmap?.recycle()
        viewModel.logoBitmap?.recycle()

        return null
    }

    /**
     * Loads the typeface from assets on every call, and applies it to title and subtitle only
     * while the stored "saveShareFont" flag is true, which is its default.
     */
    private fun applyFont(contentBinding: ContentBinding) {
        val typeface = Typeface.createFromAsset(requireContext().assets, "fonts/FZYanSJ_Zhong.OTF")
        val fontEnabled = KeyStore.getBoolean("saveShareFont", true)
        if (fontEnabled) {
            contentBinding.titleText.typeface = typeface
            contentBinding.subtitleText.typeface = typeface
        }
    }

    /**
     * Lays the view out at the maximum size first, then measures with UNSPECIFIED specs so the
     * size values are ignored and the content reports its natural size, then lays out again at
     * that size so the bitmap fits the content exactly.
     */
    private fun measureAndCapture(view: View, maxWidth: Int, maxHeight: Int): Bitmap {
        view.layout(0, 0, maxWidth, maxHeight)

        val desiredWidth = View.MeasureSpec.makeMeasureSpec(maxWidth, View.MeasureSpec.UNSPECIFIED)
        val desiredHeight = View.MeasureSpec.makeMeasureSpec(maxHeight, View.MeasureSpec.UNSPECIFIED)
        view.measure(desiredWidth, desiredHeight)

        view.layout(0, 0, view.measuredWidth, view.measuredHeight)

        return captureBitmap(view)
    }

    private fun captureBitmap(view: View): Bitmap {
        // RGB_565 has no alpha channel and uses 2 bytes per pixel; the white fill gives the poster
        // its background. A view measured at zero width or height makes createBitmap throw.
        val bitmap = Bitmap.createBitmap(view.width, view.height, Bitmap.Config.RGB_565)
        val canvas = Canvas(bitmap)
        canvas.drawColor(Color.WHITE)
        view.draw(canvas)
        return bitmap
    }

    /**
     * Sizes leftDecorImage within the screen minus a reserved 162dp (76+12+42+32; the local named
     * frameWidth holds this reserved height), using the WIDTH_HALF_PERCENT margin. Example at
     * 1080x2340 px, density 3, with a 1125x1500 bitmap: reserve 486, frameHeight 1854, imageRatio
     * 0.5825 < 0.75, so width = min(864, 1125) = 864 and height = 1152.
     */
    private fun layoutSquarePoster(renderedBitmap: Bitmap) {
        val bitmapWidth = renderedBitmap.width
        val bitmapHeight = renderedBitmap.height
        val bitmapRatio = bitmapWidth.toDouble() / bitmapHeight

        val screenWidth = ScreenUtils.screenWidth()
        val screenHeight = ScreenUtils.screenHeight()

        val frameWidth = DimensionUtils.dpToPx(76 + 12 + 42 + 32).toInt()
        val frameHeight = screenHeight - frameWidth

        val availableWidth = screenWidth.toDouble() - screenWidth * 2 * WIDTH_HALF_PERCENT
        val availableHeight = frameHeight.toDouble() - frameHeight * 2 * WIDTH_HALF_PERCENT

        val imageRatio = screenWidth
            .toDouble() / frameHeight

        val posterRatio = imageRatio.compareTo(bitmapRatio)

        val imageLayoutParams = mBinding.leftDecorImage.layoutParams as ConstraintLayout.LayoutParams
        val imageWidth = DimensionUtils.dpToPx(375).toInt()

        val calculatedWidth: Int
        if (posterRatio > 0) {
            calculatedWidth = minOf(((availableHeight - 0) * bitmapRatio).toInt(), imageWidth)
            imageLayoutParams.height = (calculatedWidth / bitmapRatio).toInt()
            imageLayoutParams.width = calculatedWidth
        } else {
            calculatedWidth = minOf(availableWidth.toInt(), imageWidth)
            imageLayoutParams.width = calculatedWidth
            imageLayoutParams.height = (calculatedWidth / bitmapRatio).toInt()
        }

        mBinding.leftDecorImage.layoutParams = imageLayoutParams

        Glide.with(AppUtils.getAppContext())
            .asBitmap()
            .load(renderedBitmap)
            .into(mBinding.leftDecorImage)

        // Unlike the long layout, the state is set to Share right away, without waiting for Glide
        // to finish.
        loadingAnimation?.cancel()
        viewModel.stateLiveData.postValue(PosterState.Share)
    }

    /**
     * The three share methods differ only in the platform string; each dismisses first and sends
     * nothing when posterBitmap is null.
     */
    fun shareToWechat() {
        dismiss()
        posterBitmap?.let {
            val share = ComponentBus.with("Share", "sharePic")
            share.params["platform"] = "Wechat"
            share.params["fragmentManager"] = requireActivity().supportFragmentManager
            share.params["bitmap"] = it
            share.params["id"] = posterId
            // Wraps the two-argument callback from the share component, adding the poster URL for
            // shareCallback.
            share.params["shareCallback"] = { apiResult: ApiResult<Unit>, platformName: String -> shareCallback?.invoke(apiResult, platformName, viewModel.posterUrl) }
            share.callSync()
        }
    }

    fun shareToMoments() {
        dismiss()
        posterBitmap?.let {
            val share = ComponentBus.with("Share", "sharePic")
            share.params["platform"] = "WechatMoments"
            share.params["fragmentManager"] = requireActivity().supportFragmentManager
            share.params["bitmap"] = it
            share.params["id"] = posterId
            share.params["shareCallback"] = { apiResult: ApiResult<Unit>, platformName: String -> shareCallback?.invoke(apiResult, platformName, viewModel.posterUrl) }
            share.callSync()
        }
    }

    fun shareToMore() {
        dismiss()
        posterBitmap?.let {
            val share = ComponentBus.with("Share", "sharePic")
            share.params["platform"] = "More"
            share.params["fragmentManager"] = requireActivity().supportFragmentManager
            share.params["bitmap"] = it
            share.params["id"] = posterId
            share.params["shareCallback"] = { apiResult: ApiResult<Unit>, platformName: String -> shareCallback?.invoke(apiResult, platformName, viewModel.posterUrl) }
            share.callSync()
        }
    }

    /**
     * Does nothing without a poster. Otherwise it first calls the share component with a
     * save-to-album platform label, then requests storage permission; the permission callback
     * saves through viewModel.saveToGallery.
     */
    fun savePoster() {
        val bitmap = posterBitmap ?: return

        ComponentBus.with("Share", "sharePic").apply {
            params["platform"] = "保存到相册"
            params["fragmentManager"] = requireActivity().supportFragmentManager
            params["bitmap"] = bitmap
            params["shareCallback"] = { apiResult: ApiResult<Unit>, platformName: String -> shareCallback?.invoke(apiResult, platformName, viewModel.posterUrl) }
        }.callSync()

        activity?.let { activity ->

            PermissionHelper(
                activity,
                tipTitle = "照片及文件权限使用说明",
                tipContent = "用于读取/上传/下载图片，文件等信息，便于选取照片设置头像，海报分享保存图片，问题反馈时上传照片等场景",
                textColor = ThemeState.colors.value?.resolve("#FF181818", "#FFE0E0E0")!!,
                backgroundColor = ThemeState.colors.value?.resolve("#FFFFFFFF", "#FF202022")!!
            ) { apiResult ->

                val info: List<PermissionInfo>? = apiResult.getOrNull()
                // A failed request or a missing result list only shows the storage-permission
                // toast.
                if (apiResult.isFailure || info == null) {
                    ToastUtils.showToast(R.string.permission_storage)
                    return@PermissionHelper
                }

                val targetPermission = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                    Manifest.permission.READ_MEDIA_IMAGES
                } else {
                    Manifest.permission.READ_EXTERNAL_STORAGE
                }

                // Only the first entry is checked; on pre-API-33 devices two permissions are
                // requested, and the first result must be READ_EXTERNAL_STORAGE.
                if (info[0].name != targetPermission) {
                    ToastUtils.showToast(R.string.permission_storage)
                    return@PermissionHelper
                }

                // Granted and Unhandled both save and dismiss; Denied only shows a toast; any
                // other state offers a dialog that opens this app's system settings page.
                when (info[0].state) {
                    PermissionState.Granted,
                    PermissionState.Unhandled -> {
                        viewModel.saveToGallery(bitmap)
                        dismiss()
                    }
                    PermissionState.Denied -> {
                        // Fills the denial message template with the photo-permission reason.
                        val message = String.format(getString(R.string.denied_not_again_ask), getString(R.string.deny_reason_photo))
                        ToastUtils.showToast(message)
                    }
                    else -> {
                        // Shown on childFragmentManager; the end button opens the application
                        // details settings for this package, and the start button only closes the
                        // dialog.
                        ComponentBus.with("Dialog", "showSelectDialog").apply {
                            params["fragmentManager"] = childFragmentManager
                            params["title"] = getString(R.string.component_poster_save_title)
                            params["content"] = getString(R.string.component_poster_save_gotosystem)
                            params["startButton"] = getString(R.string.component_poster_cancle)
                            params["endButton"] = getString(R.string.component_poster_gotoset)
                            params["startCallback"] = { d: BaseDialog -> d.dismiss() }
                            params["endCallback"] = { d: BaseDialog ->
                                d.dismiss()
                                val intent = Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS)
                                val uri = Uri.fromParts("package", context?.packageName, null)
                                intent.data = uri
                                startActivity(intent)
                            }
                        }.callSync()
                    }
                }
            }.run {
                // API 33 and above ask only for READ_MEDIA_IMAGES; older versions ask for read and
                // write storage.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                    requestPermissions(Manifest.permission.READ_MEDIA_IMAGES)
                } else {
                    requestPermissions(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE)
                }
            }

        }

    }

    /**
     * Opens feedback whether or not a poster exists and leaves this dialog open; the image is
     * attached only when posterBitmap is set.
     */
    fun openFeedback() {
        val feedback = ComponentBus.with("Feedback", "showFeedbackPage")
        if (posterBitmap != null) {
            feedback.params["outsideImage"] = posterBitmap!!
        }
        feedback.callSync()
    }

    companion object {
        /**
         * Margin as a fraction of each side; it is doubled, so 0.1 removes 20% of the width or
         * height in total.
         */
        const val WIDTH_HALF_PERCENT = 0.1
    }
}
