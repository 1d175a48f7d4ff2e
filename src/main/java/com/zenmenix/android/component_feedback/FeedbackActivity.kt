/*
 * Hosts a feedback form with two text fields and a horizontal strip of attached pictures, then
 * hands the text and picture files to an upload dialog. Text edits flow into the view model's
 * primaryInput and secondaryInput. Pictures arrive from the camera, the gallery or the shared
 * screenshot LiveData, and each goes through addPic into PicAdapter. The adapter keeps pictures in
 * front and one add-picture item with a null file at the end; addPic and removePic drop and
 * restore that item as the count crosses five. PicAdapter calls back into openPic and removePic
 * when an item is tapped.
 */
package com.zenmenix.android.component_feedback

import android.graphics.Bitmap
import android.graphics.drawable.BitmapDrawable
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import androidx.activity.viewModels
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import app.util.ImageLoader
import app.util.ScreenUtils
import app.util.ToastUtils
import base.BaseActivity
import cn.britelor.component_bus.ComponentBus
import com.zenmenix.android.component_feedback.dialog.FeedbackUploadDialog
import com.zenmenix.android.lib_core.base.BaseDialog
import com.zenmenix.android.lib_core.utils.UtilsPhotoAndCamera
import com.growingio.android.sdk.autoburry.VdsAgent
import feedback.FeedbackComponent
import feedback.FeedbackDrawables
import feedback.FeedbackLayouts
import feedback.FeedbackStrings
import feedback.FeedbackViewModel
import feedback.binding.FeedbackActivityBindingBase
import kotlinx.coroutines.launch
import java.io.File

class FeedbackActivity: BaseActivity() {

    private lateinit var binding: FeedbackActivityBindingBase
    private val viewModel: FeedbackViewModel by viewModels()

    /**
     * Built with this activity so its click handler can call openPic and removePic; each item
     * pairs a drawable with its picture file, and the add-picture item has a null file.
     */
    private val adapter: PicAdapter = PicAdapter(this, FeedbackLayouts.picItem)


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(this, FeedbackLayouts.feedbackLayout)
        binding.activity = this
        binding.viewModel = viewModel
        // Gives the layout's LiveData bindings a lifecycle, so they update from the view model
        // while the activity is active.
        binding.lifecycleOwner = this
        initWindow()

        binding.inputEdit.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(
                s: CharSequence,
                start: Int,
                count: Int,
                after: Int
            ) {

            }

            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
                // Posts the whole text on every change. A typed trailing space is posted here
                // first, then replaced when the deletion below runs this watcher again.
                viewModel.primaryInput.postValue(s.toString())
            }

            // drop a trailing space as soon as it is typed
            override fun afterTextChanged(s: Editable?) {
                // Deleting re-enters this watcher, so several trailing spaces go one per pass:
                // pasting "ab  " becomes "ab " and then "ab".
                if(s != null && s.length > 0 && s[s.length - 1] == ' '){
                    s.delete(s.length - 1, s.length)
                }
            }

        })

        binding.contentEdit.addTextChangedListener(object: TextWatcher {
            override fun beforeTextChanged(
                s: CharSequence,
                start: Int,
                count: Int,
                after: Int
            ) {
            }

            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
                // Feeds secondaryInput the same way; submitFeedback sends it as the contact.
                viewModel.secondaryInput.postValue(s.toString())
            }

            // drop a trailing space as soon as it is typed
            override fun afterTextChanged(s: Editable?) {
                if(s != null && s.length > 0 && s[s.length - 1] == ' '){
                    s.delete(s.length - 1, s.length)
                }
            }
        })

        val layoutManager = LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false)
        val recyclerView = binding.recyclerView
        recyclerView.layoutManager = layoutManager
        recyclerView.addItemDecoration(SpacingDecoration())
        recyclerView.adapter = adapter

        // Seeds the list with the add-picture item, so pictures inserted later at index 0 land
        // before it.
        addPlaceholderItem()
        observeBitmap()

        // Camera and gallery results both go through addPic, which checks the saved file and the
        // picture limit.
        UtilsPhotoAndCamera.registerCamera(this){ bitmap, file -> addPic(bitmap, file) }
        UtilsPhotoAndCamera.registerPictures(this){ bitmap, file -> addPic(bitmap, file) }
   }

    override fun onDestroy() {
        super.onDestroy()

        ScreenUtils.unregister(this)
    }

    private fun addPlaceholderItem() {
        // Adds nothing when themeColors has no value yet or resolveDrawable returns null;
        // otherwise appends the resolved placeholder, paired with a null file, at the end of the
        // list.
        viewModel.themeColors.value?.resolveDrawable(FeedbackDrawables.placeholder, FeedbackDrawables.placeholderNight)
            ?.let {
                adapter.addData(adapter.itemCount, (it to null))
                adapter.notifyDataSetChanged()
            }
    }

    private fun observeBitmap(){
        FeedbackComponent.screenshot.observe(this, {
            onBitmapObserved(it)
        })
    }

    private fun onBitmapObserved(bitmap: Bitmap?) {
        if(bitmap != null)
            // The screenshot is written to a file first, so a failed save ends in the same toast
            // as any other picture without a file.
            addPic(bitmap, ImageLoader.saveToFile(bitmap))
    }

    private fun addPic(bitmap: Bitmap, file: File?){
        if(file != null) {
            // Any added picture turns enabledFlag off; removePic turns it back on only when the
            // add-picture item is left alone.
            viewModel.enabledFlag.postValue(false)
            adapter.addData(0, (BitmapDrawable(resources, bitmap) to file))
            // at most five pictures: the trailing add-picture item drops off when the list is full
            if(adapter.itemCount == 6)
                // With four pictures plus the add-picture item, inserting a fifth at index 0 makes
                // six items and pushes the add-picture item to index 5.
                adapter.removeData(5)
            adapter.notifyDataSetChanged()
        }else{
            ToastUtils.showToast(FeedbackStrings.picSaveFailed)
        }
    }

    fun closePage(){
        finish()
    }

    fun toggleFlag(){
        // A null flag counts as false, so the first call posts true.
        viewModel.visibleFlag.postValue(viewModel.visibleFlag.value != true)
    }

    fun submitFeedback(){
        lifecycleScope.launch {
            // Only items with a file are collected, which leaves out the add-picture item.
            val dialog = FeedbackUploadDialog()
            (0 until this@FeedbackActivity.adapter.itemCount).forEach { itemIndex ->
                this@FeedbackActivity.adapter.getItem2(itemIndex).second?.let { file ->
                    dialog.files.add(file)
                }
            }
            // Both fields must have received a value from their watchers, since !! throws while
            // one is still null.
            dialog.content = viewModel.primaryInput.value!!
            dialog.contact = viewModel.secondaryInput.value!!
            dialog.callback = { result -> run {
                if(result.isSuccess) {
                    // Local picture files are deleted only on success; after a failure the files
                    // and the form stay in place.
                    dialog.files.forEach { it.delete() }
                    finish()
                }
            } }
            dialog.show(supportFragmentManager, "FeedbackUploadDialog")
            VdsAgent.showDialogFragment(dialog, supportFragmentManager, "FeedbackUploadDialog")
        }
    }


    fun openPic(){

        lifecycleScope.launch {

            UtilsPhotoAndCamera.showPhotoChooserDialog(this@FeedbackActivity)
        }

    }

    fun removePic(position: Int) {
        lifecycleScope.launch {
            // Asks for confirmation through the component bus; only the end button removes the
            // picture.
            ComponentBus.with("Dialog", "showSelectDialog").apply {
                this.params["fragmentManager"] = this@FeedbackActivity.supportFragmentManager
                this.params["title"] = getString(FeedbackStrings.dialogDeleteTitle)
                this.params["startButton"] = getString(FeedbackStrings.dialogCancel)
                this.params["endButton"] = getString(FeedbackStrings.dialogDetermine)
                this.params["startCallback"] = { dialog: BaseDialog ->
                    dialog.dismiss()
                }
                this.params["endCallback"] = { dialog: BaseDialog ->
                    run {
                        dialog.dismiss()
                        // Deletes the removed item's file when it has one.
                        adapter.removeData(position)?.second?.delete()
                        // Four items with a file at index 3 means five pictures and no add-picture
                        // item were shown: removing one leaves four, and the add-picture item is
                        // restored. addPlaceholderItem notifies the adapter itself.
                        if (adapter.itemCount == 4 && adapter.getItem2(3).second != null)
                            addPlaceholderItem()
                        else
                            adapter.notifyDataSetChanged()

                        // True only when the last picture is gone and only the add-picture item
                        // remains.
                        viewModel.enabledFlag.postValue(adapter.itemCount == 1)
                    }
                }
            }.call()

        }
    }

}
