/*
 * Shows a dialog that asks for a playlist name and saves it through PlayListService. Typing
 * toggles imageView and actionView and wipes any error text, and a keyboard listener lifts
 * layoutTwo above the soft keyboard. save() checks the name, sends the request in the dialog's
 * lifecycle scope, and then either closes the dialog and notifies the listener or writes an error
 * into descView. The listener has to be set before a save succeeds, or the result is not
 * delivered.
 */
package com.zenmenix.android.component_fm.playlist.dialog

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.lifecycleScope
import com.zenmenix.android.component_fm.playlist.info.PlayList
import app.binding2.CreatePlayListDialogBinding
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import app.json.NetworkMonitor
import playlist.PlayListService
import app.generated2.StringRes
import theme.ThemeState
import utils.InputValidationUtils
import utils.KeyboardHeightProvider
import utils.ViewUtils

/**
 * Adding an article while creating needs both ydId and articlesId; if either is null or empty,
 * save() only creates an empty playlist.
 */
class CreatePlayListDialog(val ydId: String? = null, val articlesId: String? = null) : BaseDialog() {

    interface OnSaveSucceedListener {
        fun onSucceed(playList: PlayList?)
    }

    companion object {

        fun newInstance(ydId: String?, articlesId: String?) = CreatePlayListDialog(ydId, articlesId)
    }

    private lateinit var mBinding: CreatePlayListDialogBinding

    private var keyboardHeightProvider: KeyboardHeightProvider? = null

    private var onSaveSucceed: OnSaveSucceedListener? = null

    /**
     * Returns the dialog itself so the call can be chained. A null argument removes any listener
     * set earlier.
     */
    fun setOnSaveSucceedListener(onSaveSucceed: OnSaveSucceedListener?): BaseDialog {
        this.onSaveSucceed = onSaveSucceed
        return this
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The ids and the save listener come from the page that shows the dialog and are not
        // saved, so a dialog that the system rebuilds is closed.
        if (savedInstanceState != null) dismiss()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        mBinding = CreatePlayListDialogBinding.inflate(inflater, container, false)
        // Makes this dialog the lifecycle owner so lifecycle-aware values the binding observes
        // update only while the dialog lives. setDialog lets layout expressions call the public
        // methods below.
        mBinding.lifecycleOwner = this
        mBinding.setViewModel(ThemeState)
        mBinding.setDialog(this)
        return mBinding.root
    }

    override fun onDetach() {
        super.onDetach()
        // Releases the provider attached in onViewCreated. The safe call covers a view that was
        // never created.
        keyboardHeightProvider?.release()
    }

    override fun onStart() {
        super.onStart()
        // Runs on every start, so focus and the input adjust come back each time the dialog
        // returns to the foreground.
        ViewUtils.focusEditText(mBinding.editText)
        ViewUtils.setSoftInputAdjust(requireActivity(), true, mBinding.editText)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        mBinding.editText.addTextChangedListener(object : TextWatcher {

            override fun afterTextChanged(s: Editable?) {
                s?.let {
                    // An empty name makes imageView INVISIBLE, so it keeps its layout space, and
                    // disables actionView. save() still checks the name itself.
                    if (it.isEmpty()) {
                        mBinding.imageView.visibility = View.INVISIBLE
                        mBinding.actionView.isEnabled = false
                    } else {
                        mBinding.imageView.visibility = View.VISIBLE
                        mBinding.actionView.isEnabled = true
                    }
                }
                // Any edit, clearing included, removes the previous error message.
                mBinding.descView.text = ""
            }

            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
            }
        })
        keyboardHeightProvider = KeyboardHeightProvider.attach(activity)
        keyboardHeightProvider?.setOnHeightChangedListener { visible, height ->
            mBinding.layoutTwo.translationY = when {
                visible -> -height.toFloat()
                else -> 0f
            }
        }
    }

    fun dismissDialog() {
        dismiss()
    }

    fun clearInput() {
        mBinding.editText.setText("")
    }

    fun onSave() {
        save()
    }

    fun save() {
        val playListName = mBinding.editText.text.toString()
        // An empty name stops here with a message, and no request is sent.
        if (InputValidationUtils.isEmpty(playListName)) {
            mBinding.descView.setText(StringRes.playListNameEmpty)
            return
        }
        val service = PlayListService()
        // The coroutine belongs to the dialog's lifecycle scope, so it is cancelled if the dialog
        // is destroyed first. Its UI updates run on the main thread.
        lifecycleScope.launch(Dispatchers.Main) {
            val res = when {
                // Example: ydId set but articlesId empty fails this test and falls through to
                // createEmptyPlayList.
                !articlesId.isNullOrEmpty() && !ydId.isNullOrEmpty() -> service.addAndCreatePlayList(ydId, articlesId, playListName)
                else -> service.createEmptyPlayList(playListName)
            }
            when {
                InputValidationUtils.isSuccess(res.code) -> {
                    // The dialog is closed before the listener runs, so the listener sees it
                    // already dismissing.
                    dismiss()
                    mBinding.descView.text = ""
                    ViewUtils.hideKeyboard(mBinding.editText)
                    // The argument depends only on articlesId: a PlayList with this name and the
                    // other fields 0 when articlesId is non-empty, otherwise null.
                    onSaveSucceed?.onSucceed(when {
                        !articlesId.isNullOrEmpty() -> PlayList(0, 0, playListName, 0)
                        else -> null
                    })
                }
                else -> {
                    when {
                        // The mapped message for res.code appears only while NetworkMonitor
                        // reports a connection. Offline, the network message replaces it whatever
                        // the code is.
                        NetworkMonitor.isConnected -> mBinding.descView.text = getString(InputValidationUtils.errorMessage(res.code))
                        else -> mBinding.descView.text = getString(StringRes.networkUnavailable)
                    }
                }
            }
        }
    }
}
