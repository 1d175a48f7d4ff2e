/*
 * Shows a weekly magazine's cover and handles saving and sharing that cover image. It observes the
 * shared detail LiveData on the WeeklyDetailViewModel companion, binds each successful result into
 * the data-bound layout and loads the large cover image with Glide. The layout gets this fragment
 * as coverFragment and calls back into it for downloading, sharing and switching tabs. Downloading
 * asks for storage or media permission, saves the file under public Pictures and registers it with
 * the media scanner. Sharing opens a dialog through ComponentBus, and each platform's outcome is
 * reported as an analytics event and as a JSON tracking record. onCreateView must run first,
 * because mBinding is lateinit and onCoverLoaded uses it.
 */
package com.zenmenix.android.component_weekly.fragment

import android.Manifest
import android.media.MediaScannerConnection
import android.os.Build
import android.os.Bundle
import android.os.Environment
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import cn.britelor.component_bus.ComponentBus
import com.bumptech.glide.Glide
import com.zenmenix.android.component_weekly.info.WeeklyDetailInfo
import com.zenmenix.android.component_weekly.info.WeeklyInfo
import com.zenmenix.android.lib_core.api.ApiResult
import com.zenmenix.android.lib_core.base.BaseFragment
import weekly.databinding.WeeklyDetailCoverBinding
import app.json.JsonUtils
import app.json.TypeToken
import kotlinx.coroutines.launch
import permission.PermissionHelper
import permission.PermissionInfo
import permission.PermissionState
import app.stats.UtilsWeekly
import theme.ThemeState
import app.util.Logger2
import app.util.ToastUtils
import app.weekly.WeeklyFragmentViewModel
import app.weekly.WeeklyDetailViewModel
import weekly.LayoutIds
import weekly.StringIds
import java.io.File

class WeeklyDetailCoverFragment : BaseFragment("WeeklyDetailCoverFragment") {

    /**
     * This instance is bound to the layout, but the cover data arrives through the companion
     * detailLiveData, not through this instance.
     */
    val viewModel by viewModels<WeeklyDetailViewModel>()

    /**
     * Set in onCreateView; any access before then throws.
     */
    lateinit var mBinding: WeeklyDetailCoverBinding

    /**
     * A null result, a failed result or null data returns early and leaves the previous binding
     * and image in place.
     */
    private fun onCoverLoaded(result: ApiResult<WeeklyDetailInfo>?) {

        val info = result?.takeIf { it.isSuccess() }?.data ?: return

        mBinding.setInfo(info)

        info.magazine.let {
            // The image is loaded only when both magazine and image_big_url are non-null;
            // otherwise the view keeps what it had.
            it?.image_big_url?.let { imgUrl ->
                if (WeeklyFragmentViewModel.isGifUrl(imgUrl)) {
                    Glide.with(requireActivity()).asGif().load(imgUrl)
                        .into(mBinding.iconImage)
                } else {
                    Glide.with(requireActivity()).asBitmap().load(imgUrl).into(mBinding.iconImage)
                }
            }
        }

    }

    /**
     * After the base handling runs, the hosting activity is finished, so back closes the whole
     * screen.
     */
    override fun onBackPressed() {
        super.onBackPressed()
        requireActivity().finish()
    }

    /**
     * Requires a WeeklyDetailFragment tagged "WeeklyDetailFragment" in the activity's fragment
     * manager, because the non-null cast fails otherwise; it switches that fragment to page index
     * 1.
     */
    fun showWeeklyDetailTab() {
        (requireActivity().supportFragmentManager.findFragmentByTag("WeeklyDetailFragment") as WeeklyDetailFragment).selectPage(
            1
        )
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        mBinding = DataBindingUtil.inflate(
            inflater, LayoutIds.weeklyDetailCover,
            container, false
        )
        // Without a lifecycle owner, LiveData expressions in the layout would not update.
        mBinding.lifecycleOwner = this
        mBinding.setCoverFragment(this)
        mBinding.setViewModel(viewModel)

        return mBinding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        registerBackPressed()
        // The observer is tied to the view lifecycle, so it is dropped when the view is destroyed;
        // a value already held by the shared LiveData is delivered at once.
        WeeklyDetailViewModel.detailLiveData.observe(viewLifecycleOwner, ::onCoverLoaded)
    }

    /**
     * A null or empty image_url shows a failure toast and returns before any analytics or
     * permission request.
     */
    fun clickImgDownload(magazine: WeeklyInfo) {
        if (magazine.image_url.isNullOrEmpty()) {
            ToastUtils.showToast(StringIds.str_filed_picture_download)
            return
        }

        ComponentBus.with("Statistics", "umEvent")
            .also { it.params.put("eventId", "WeeklyCoverDownloadClick") }
            .callSync()

        lifecycleScope.launch {
            // Both colours need ThemeState.colorsLiveData to hold a value; colorOf picks the first
            // or second hex colour by theme.
            val permissionHelper = PermissionHelper(
                requireActivity(),
                tipTitle = "照片及文件权限使用说明",
                tipContent = "用于读取/上传/下载图片，文件等信息，便于选取照片设置头像，海报分享保存图片，问题反馈时上传照片等场景",
                textColor = ThemeState.colorsLiveData.value?.colorOf(
                    "#FF181818",
                    "#FFE0E0E0"
                )!!,
                backgroundColor = ThemeState.colorsLiveData.value?.colorOf(
                    "#FFFFFFFF",
                    "#FF202022"
                )!!
            ) { result: Result<MutableList<PermissionInfo>> ->
                if (result.isSuccess) {
                    val permissions = result.getOrNull()
                    // An empty or null permission list is handled like a refusal.
                    if (permissions.isNullOrEmpty()) {
                        ToastUtils.showToast(
                            String.format(
                                getString(StringIds.str_filed_picture),
                                getString(StringIds.str_download)
                            )
                        )
                        return@PermissionHelper
                    }
                    // Only the first entry is checked; before Android 13 that is
                    // READ_EXTERNAL_STORAGE, and the WRITE result is not examined.
                    val permissionOfPhoto = permissions[0]
                    val permission = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                        Manifest.permission.READ_MEDIA_IMAGES
                    } else {
                        Manifest.permission.READ_EXTERNAL_STORAGE
                    }
                    // If the first result is not the expected permission, the user is pointed to
                    // settings.
                    if (permissionOfPhoto.name != permission) {
                        ToastUtils.showToast(StringIds.str_filed_setting)
                        return@PermissionHelper
                    }
                    when (permissionOfPhoto.state) {
                        // Unhandled is treated the same as Granted, and the download starts in its
                        // own coroutine.
                        PermissionState.Granted, PermissionState.Unhandled -> lifecycleScope.launch {
                            showLoadingDialog(resources.getString(StringIds.str_downloading))

                            var filePath: File = File(
                                Environment.getExternalStoragePublicDirectory(
                                    Environment.DIRECTORY_PICTURES
                                ), "Zenmenix"
                            )
                            // If the public Pictures directory does not exist, files go to the
                            // storage root instead of a "Zenmenix" subfolder.
                            if (!Environment.getExternalStoragePublicDirectory(
                                    Environment.DIRECTORY_PICTURES
                                ).exists()
                            ) {
                                filePath = File(Environment.getExternalStorageDirectory().absolutePath)
                            }
                            // mkdir creates only the last directory level.
                            if (!filePath.exists()) {
                                filePath.mkdir()
                            }
                            // The name joins a timestamp with the URL text after the last slash,
                            // so a URL ending in /pic.jpg at time 1700000000000 gives
                            // Cover1700000000000pic.jpg; a URL with no slash gives index 0 and
                            // keeps the whole URL.
                            val fileName = "Cover${System.currentTimeMillis()}${
                                magazine.image_url.substring(magazine.image_url.lastIndexOf("/") + 1)
                            }"
                            val filepath = filePath.absolutePath + File.separator + fileName
                            val isSuccess = UtilsWeekly.savePhotoToSDCard(
                                magazine.image_url,
                                filepath
                            )
                            if (isSuccess) {
                                // Scanning adds the new file to the media store so the gallery can
                                // show it.
                                MediaScannerConnection.scanFile(
                                    requireContext(),
                                    arrayOf(filepath), null, null
                                )
                                // The loading dialog is dismissed on both the success and the
                                // failure path.
                                dismissLoadingDialog()
                                ToastUtils.showToast("图片已保存至" + filepath)
                            } else {
                                dismissLoadingDialog()
                                ToastUtils.showToast("图片失败，请稍后重试")
                            }


                        }
                        // Denied and DeniedAndNoPrompt show the same failure toast.
                        PermissionState.Denied -> ToastUtils.showToast(
                            String.format(
                                getString(StringIds.str_filed_picture),
                                getString(StringIds.str_download)
                            )
                        )
                        PermissionState.DeniedAndNoPrompt -> {
                            ToastUtils.showToast(
                                String.format(
                                    getString(StringIds.str_filed_picture),
                                    getString(StringIds.str_download)
                                )
                            )
                        }
                        else -> Unit
                    }
                } else if (result.isFailure) {
                    // A failed permission request points the user to settings.
                    ToastUtils.showToast(StringIds.str_filed_setting)
                }
            }
            // From Android 13 only READ_MEDIA_IMAGES is requested; older versions request both
            // read and write storage.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                permissionHelper.requestPermissions(Manifest.permission.READ_MEDIA_IMAGES)
            } else {
                permissionHelper.requestPermissions(
                    Manifest.permission.READ_EXTERNAL_STORAGE,
                    Manifest.permission.WRITE_EXTERNAL_STORAGE
                )
            }
        }
    }

    fun clickShare(magazine: WeeklyInfo) {
        //分享
        lifecycleScope.launch {
            // Without a magazine id, no share dialog is shown.
            val magazineId = magazine.id ?: return@launch
            // These names must match the keys in the callback's event mapping and in the ex2
            // mapping in sendShareTracking.
            val platforms = ArrayList<String>()
            platforms.add("Wechat")
            platforms.add("WechatMoments")
            platforms.add("SinaWeibo")
            platforms.add("QQ")
            platforms.add("More")
            ComponentBus.with("Share", "showShareDialog").also {
                it.params["platforms"] = platforms
                it.params["id"] = magazineId
                it.params["shareType"] = 6
                it.params["fragmentManager"] = childFragmentManager
                // Unknown platforms fall back to the Wechat event name; the status sent is 1 on
                // success and 2 otherwise.
                it.params["shareCallback"] = { result: ApiResult<Unit>, platform: String ->
                    val name = when (platform) {
                        "Wechat" -> "WeeklyCoverShareWechat"
                        "WechatMoments" -> "WeeklyCoverShareMoments"
                        "SinaWeibo" -> "WeeklyCoverShareWeibo"
                        "QQ" -> "WeeklyCoverShareQQ"
                        "More" -> "WeeklyCoverShareMore"
                        else -> "WeeklyCoverShareWechat"
                    }
                    ComponentBus.with("Statistics", "umEvent")
                        .also { it -> it.params.put("eventId", name) }
                        .callSync()
                    sendShareTracking(
                        magazine.id,
                        if (result.isSuccess()) 1 else 2,
                        platform
                    )
                }
            }.call()
        }
    }

    /**
     * Builds a flat map of share-tracking fields, logs it as JSON and passes the same JSON string
     * to the statistics component.
     */
    private fun sendShareTracking(id: String?, status: Int, platform: String?) {
        val eventBean = mutableMapOf<String, Any?>()

        val result =
            ComponentBus.with("Usercenter", "userInfo").callSync()
        if (result.isSuccessAndDataNotNull()) {
            ((result.data!! as Map<String, Any?>).get("uid") as? String)?.let {
                eventBean["uid"] = it
            }
        }

        eventBean["event_id"] = "article_share"
        eventBean["article_id"] = id
        eventBean["tab_from"] = "weekly"
        eventBean["imp_positions"] = "list_weekly"

        // The only caller passes 1 or 2, so status is always present from there.
        if (status > 0) {
            eventBean["status"] = status
        }
        if (platform != null) {
            // Known platforms map to fixed codes, for example QQ to "1" and More to "6"; any other
            // name is stored unchanged.
            eventBean["ex2"] = when (platform) {
                "Wechat" -> "3"
                "WechatMoments" -> "4"
                "SinaWeibo" -> "2"
                "QQ" -> "1"
                "More" -> "6"
                "Email" -> "5"
                else -> platform
            }
        }
        eventBean["ex3"] = "6"


        // If the type token's type were null, toString would log the text "null".
        Logger2.i(
            object : TypeToken<Map<String, Any?>>() {}.type?.let {
                JsonUtils.moshi.adapter<Map<String, Any?>>(it).toJson(eventBean)
            }.toString()
        )

        val params = ComponentBus.with(
            "Statistics",
            "saveCxTracking"
        ).also {
            // Serialised again with the same adapter, so the stored string matches the logged one.
            it.params["cxTrackingBean"] = object : TypeToken<Map<String, Any?>>() {}.type?.let { type ->
                JsonUtils.moshi.adapter<Map<String, Any?>>(type).toJson(eventBean)
            }.toString()
        }
        // Sent synchronously, on whatever thread the share callback runs on.
        params.callSync()

    }
}
