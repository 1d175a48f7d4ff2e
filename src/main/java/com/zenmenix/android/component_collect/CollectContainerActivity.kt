/*
 * Hosts the favorites screen: it inflates the container layout through data binding and, on a
 * fresh start only, places a CollectFragment in the container and adds it to the back stack under
 * its simple class name.
 */
package com.zenmenix.android.component_collect

import android.os.Bundle
import androidx.databinding.DataBindingUtil
import app.collect.ContainerIds
import app.collect.LayoutIds
import app.collect.binding.FragmentContainerBinding
import base.BaseActivity
import com.zenmenix.android.component_collect.collect.CollectFragment

class CollectContainerActivity : BaseActivity() {

    lateinit var binding: FragmentContainerBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(this, LayoutIds.CONTAINER_ACTIVITY_LAYOUT)
        // A non-null bundle means the fragment manager restores the existing fragment itself, so
        // adding another here would stack a duplicate.
        if (savedInstanceState == null) {
            supportFragmentManager.beginTransaction()
                .addToBackStack(CollectFragment::class.java.simpleName)
                .replace(ContainerIds.FRAGMENT_CONTAINER, CollectFragment())
                .commit()
        }
    }
}
