package com.zenmenix.android.component_news

import android.os.Bundle
import androidx.databinding.DataBindingUtil
import app.binding5.FragmentContainerBinding
import com.zenmenix.android.component_news.pager.NewsPagerFragment
import com.growingio.android.sdk.autoburry.VdsAgent
import model.BaseActivity
import resources.Layouts
import resources.ViewIds

class NewsContainerActivity : BaseActivity() {

    lateinit var binding: FragmentContainerBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(this, Layouts.news_container_layout)
        if (savedInstanceState != null) return

        // The pager is the root content and is not added to the back stack.
        val transaction = supportFragmentManager.beginTransaction()
        val fragment = NewsPagerFragment()
        val replaced = transaction.replace(ViewIds.fragment_container, fragment)
        // GrowingIO tracking hook for the fragment replacement
        VdsAgent.onFragmentTransactionReplace(transaction, ViewIds.fragment_container, fragment, replaced)
        // A plain commit is used because onCreate runs before any state is saved.
        replaced.commit()
    }

}
