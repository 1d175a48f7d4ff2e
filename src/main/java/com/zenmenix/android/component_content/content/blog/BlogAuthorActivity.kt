/*
 * Shows a BlogAuthorFragment for the author id carried in the launching intent. When back is
 * pressed while only the initial back-stack entry remains, the activity finishes instead of
 * popping it.
 */
package com.zenmenix.android.component_content.content.blog

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import base.BaseActivity
import app.resources2.LayoutIds
import app.resources2.ViewIds

class BlogAuthorActivity : BaseActivity() {

    companion object {
        fun launch(context: Context, authorId: String) {
            context.startActivity(
                Intent(
                    context,
                    BlogAuthorActivity::class.java
                ).also { it.putExtra("authorId", authorId) })
        }
    }

    override fun onBackPressed() {
        // The fragment set up in onCreate is the single back-stack entry, so popping it would
        // leave an empty container. Finishing closes the screen instead.
        if (supportFragmentManager.backStackEntryCount == 1) {
            finish()
        } else {
            super.onBackPressed()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        DataBindingUtil.setContentView<ViewDataBinding>(
            this,
            LayoutIds.activityBlogAuthor
        )
        // The back-stack entry is added only on first creation. After recreation, the restored
        // back stack already holds it.
        supportFragmentManager.beginTransaction()
            .apply { if (savedInstanceState == null) addToBackStack(BlogAuthorFragment::class.java.simpleName) }
            .replace(
                ViewIds.fragmentContainer,
                BlogAuthorFragment(intent.getStringExtra("authorId"))
            ).commit()
    }
}
