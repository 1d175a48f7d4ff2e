/*
 * Bottom sheet that embeds the play list page so an article can be added to a play list. It closes
 * itself when the embedded list reports success or when the close image is tapped. Both ids
 * default to empty strings and are passed unchanged to MyPlayListFragment.
 */
package com.zenmenix.android.component_fm.playlist.add

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.binding2.PlayListItemBinding
import app.generated2.ViewIds
import com.zenmenix.android.component_fm.playlist.dialog.BaseBottomSheetDialog
import com.zenmenix.android.component_fm.playlist.pager.MyPlayListFragment
import theme.ThemeState

class AddPlayListByPlayerFragment(
    val ydArticlesId:String="",
    val articlesId:String="",
) : BaseBottomSheetDialog() {
    private lateinit var mBinding: PlayListItemBinding

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        mBinding = PlayListItemBinding.inflate(inflater, container, false).also {
            it.lifecycleOwner = this
            // The layout is bound to the ThemeState singleton.
            it.setItem(ThemeState.instance)
        }
        return mBinding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The embedded list gets 1 as its first argument, followed by both ids, and its trailing
        // lambda closes this sheet.
        addChildFragment(MyPlayListFragment(1,ydArticlesId,articlesId){
            dismiss()
        }, ViewIds.playListContainer)
        // A list that the system rebuilt stays in place of the new one and has lost its callback.
        (childFragmentManager.findFragmentById(ViewIds.playListContainer) as? MyPlayListFragment)?.onSucceedListener = { dismiss() }
        // Tapping imageView closes the sheet.
        mBinding.imageView.setOnClickListener {
            dismiss()
        }
    }
}
