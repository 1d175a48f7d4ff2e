/*
 * Hosts one comment page in a single container, chosen from the extras of the launching intent.
 * When both "appId" and "sourceId" are non-empty, SourceIdCommentFragment is built with those ids
 * and the logging extras. Otherwise MyCommentFragment is shown, but only on a fresh start. In both
 * cases the fragment goes in through one transaction that replaces the container and is added to
 * the back stack under the fragment's class name.
 */
package com.zenmenix.android.component_comment

import android.os.Bundle
import androidx.databinding.DataBindingUtil
import app.resources4.CommentLayoutConstants
import app.resources4.ViewIds
import comment.databinding.BaseFragmentBinding
import com.zenmenix.android.component_comment.comment.MyCommentFragment
import com.zenmenix.android.component_comment.source.SourceIdCommentFragment
import model.BaseActivity

class CommentContainerActivity : BaseActivity() {
    private lateinit var binding:BaseFragmentBinding
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(this, CommentLayoutConstants.base_fragment)
        // Any of these string extras may be null; only appId and sourceId are checked before use,
        // and the rest are passed on as they are.
        val appId =  intent.getStringExtra("appId")
        val sourceId =  intent.getStringExtra("sourceId")
        val cxLogMainArticleID = intent.getStringExtra("articleId")
        val cxLogContentCategory = intent.getStringExtra("articleType")
        val cxLogParentCurrId = intent.getStringExtra("cxLogTabFrom")
        val cxLogParentCurrPosition = intent.getStringExtra("cxLogImpPosition")
        // Falls back to 1 when the launcher sent no "cxLogIndex".
        val cxLogCurrPosition = intent.getIntExtra("cxLogIndex", 1)
        val readSessionId = intent.getStringExtra("readSessionId")
        val cxLogTabTitle = intent.getStringExtra("cxLogAppChannel")
        if (!appId.isNullOrEmpty() && !sourceId.isNullOrEmpty())  {
            supportFragmentManager.beginTransaction().addToBackStack(SourceIdCommentFragment::class.java.simpleName)
                .replace(ViewIds.fragment, SourceIdCommentFragment(sourceId, appId, false,
                    cxLogMainArticleID,
                    cxLogContentCategory,
                    cxLogParentCurrId,
                    cxLogParentCurrPosition,
                    cxLogCurrPosition,
                    cxLogTabTitle,
                    readSessionId
                )).commit()
        }else if (savedInstanceState == null) {
            // Only this page is kept on a restore; SourceIdCommentFragment takes its ids through a
            // constructor that the restore does not call, so it is built again.
            supportFragmentManager.beginTransaction().addToBackStack(MyCommentFragment::class.java.simpleName).replace(ViewIds.fragment, MyCommentFragment()).commit()
        }

    }
}
