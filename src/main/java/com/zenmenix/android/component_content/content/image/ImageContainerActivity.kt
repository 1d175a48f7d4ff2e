/*
 * Hosts one full-screen image page on a black background and picks the fragment to show from the
 * intent extras. startArticle sends an article id, an isHttp flag and a red-packet string;
 * startImageList sends image URLs and their summaries. onCreate shows ImageFragment when articleId
 * is present and non-empty, and otherwise ImageFromContentFragment with the two lists. It adds
 * that fragment only on a first creation.
 */
package com.zenmenix.android.component_content.content.image

import android.content.Context
import android.content.Intent
import android.content.pm.ActivityInfo
import android.os.Bundle
import android.view.WindowManager
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import app.resources2.LayoutIds
import app.resources2.ViewIds
import app.util.StatusBarUtils
import com.zenmenix.android.lib_core.base.BaseFragmentExtendStatus
import model.BaseActivity

class ImageContainerActivity : BaseActivity(statusBarColor = "#000000", navigationBarColor = "#000000") {
    /**
     * Both launchers open the same activity; the articleId extra alone decides which fragment it
     * shows.
     */
    companion object ImageContainerLauncher {
        fun startArticle(
            context: Context,
            articleId: String,
            isHttp: Int?,
            redPackageData: String?
        ) = context.startActivity(Intent(context, ImageContainerActivity::class.java).apply {
            putExtra("articleId", articleId)
            // isHttp is an Int? here, but onCreate reads it with getIntExtra and a default of 0.
            putExtra("isHttp", isHttp)
            putExtra("redpacketData", redPackageData)
        })

        fun startImageList(context: Context, imageUrlList: ArrayList<String>, summaryList: ArrayList<String>) =
            context.startActivity(Intent(context, ImageContainerActivity::class.java).apply {
                putStringArrayListExtra("imageUrlList", imageUrlList)
                putStringArrayListExtra("summaryList", summaryList)
            })
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        window.addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS)
        DataBindingUtil.setContentView<ViewDataBinding>(this, LayoutIds.activity_image_container)
        // A null or empty articleId leads to the list page, whose lists are null if startImageList
        // was not used.
        val fragment: BaseFragmentExtendStatus = if (intent.getStringExtra("articleId").isNullOrEmpty()) {
            ImageFromContentFragment(
                intent.getStringArrayListExtra("imageUrlList"),
                intent.getStringArrayListExtra("summaryList")
            )
        } else {
            ImageFragment(
                intent.getStringExtra("articleId") ?: "",
                intent.getIntExtra("isHttp", 0),
                intent.getBooleanExtra("is_from_push_j", false),
                intent.getBooleanExtra("is_from_push_mi", false),
                intent.getStringExtra("redpacketData")
            )
        }

        StatusBarUtils.setStatusBarForegroundColor(this, false)
        // On a restore the fragment manager brings the page back (it keeps its values in its
        // arguments), so none is added and the back stack keeps its one entry.
        if (savedInstanceState == null) supportFragmentManager.beginTransaction()
            .addToBackStack(ImageFragment::class.java.simpleName)
            .replace(
                ViewIds.fragment_container, fragment).commit()
    }

    override fun onResume() {
        super.onResume()
        // Orientation is unlocked on every resume, so the page can rotate again even if an earlier
        // screen fixed it.
        requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED
    }
}
