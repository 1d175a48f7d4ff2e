/*
 * Shows a bottom dialog that lists audio choices, marks the one whose key equals selectedValue,
 * and passes a tapped choice to onItemSelected before closing. The caller sets audioList, title,
 * selectedValue and onItemSelected before the dialog is shown. onCreateView sizes the window and
 * inflates the binding, then onViewCreated fills in the title, the rows and a divider. The divider
 * colour comes from the theme held by viewModel.
 */
package com.zenmenix.android.component_fm.dialog

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.view.WindowManager
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.DialogStyles
import app.binding2.AudioChooseDialogBinding
import app.binding2.ItemLabelBinding
import app.generated2.LayoutIds
import app.util.dpToPx
import adapter.ItemViewHolder
import adapter.core.ItemBinder
import audio.AudioChoiceInfo
import com.zenmenix.android.lib_core.base.BaseBottomDialog
import com.growingio.android.sdk.autoburry.VdsAgent
import decoration.ItemDecoration
import fm.playlist.DefaultViewModel
import tracking.ClickTracker
import java.math.RoundingMode

/**
 * 音频
 */
class AudioChooseDialogFragment : BaseBottomDialog("AudioDialogFragment") {
    /**
     * Assigned in onCreateView, so onViewCreated can only use it because that call has already
     * run; reading it any earlier throws.
     */
    private lateinit var mBinding: AudioChooseDialogBinding

    /**
     * 已经选择的 key
     */
    var selectedValue = 0f

    /**
     * 当选择某项时
     */
    var onItemSelected: ((audio: AudioChoiceInfo) -> Unit)? = null

    /**
     * Scoped to this fragment. Its theme must already hold a value when the divider is measured,
     * because the decoration reads it with !!.
     */
    private val viewModel by viewModels<DefaultViewModel>()

    /**
     * 初始化数列
     */
    var audioList: List<AudioChoiceInfo> = emptyList()

    /**
     * 标题
     */
    var title: String = ""

    /**
     * 初始化
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(DialogFragment.STYLE_NO_TITLE, DialogStyles.DEFAULT)
        // The list, title, selection and callback are set by the caller and not saved, so a dialog
        // that the system rebuilds is closed.
        if (savedInstanceState != null) dismiss()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // Makes the window span the screen width, with a height that follows the content. Each
        // step is skipped if the dialog or its window is null.
        dialog?.requestWindowFeature(Window.FEATURE_NO_TITLE)
        dialog?.window?.attributes?.run {
            width = WindowManager.LayoutParams.MATCH_PARENT
            height = WindowManager.LayoutParams.WRAP_CONTENT
            gravity = Gravity.CENTER
        }
        dialog?.setCanceledOnTouchOutside(true)

        mBinding = DataBindingUtil.inflate(inflater, LayoutIds.audio_choose_dialog, container, false)
        mBinding.fragment = this
        mBinding.model = viewModel
        // Lets expressions bound to LiveData in the layout update while this fragment is alive.
        mBinding.lifecycleOwner = this
        return mBinding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        mBinding.titleView.text = title
        mBinding.recyclerView.layoutManager = LinearLayoutManager(context, RecyclerView.VERTICAL, false)

        // Adds a divider only when the list has none, so a second decoration is never stacked on
        // it.
        if (mBinding.recyclerView.itemDecorationCount == 0) {
            mBinding.recyclerView.addItemDecoration(object : ItemDecoration() {
                override fun getDecorationInfo(direction: ItemDecoration.Direction, position: Int): ItemDecoration.ItemDecorationInfo? {
                    // Only the top side of each row gets a divider, which separates it from the
                    // row above. Every other side returns null and gets nothing.
                    return if (direction == ItemDecoration.Direction.Top) {
                        ItemDecoration.ItemDecorationInfo().also {
                            val color = viewModel.theme.value!!.color("#FF2A2B2D", "#FF2A2B2D")
                            it.drawable = ColorDrawable(color)
                            // The pixel size of 0.5 dp is rounded up to a whole number, so a
                            // fractional value such as 0.375 becomes 1 rather than being cut to an
                            // invisible 0.
                            it.size = dpToPx(0.5f).toBigDecimal().setScale(0, RoundingMode.UP).toInt()
                        }
                    } else {
                        null
                    }
                }

                override fun onDecorate(direction: ItemDecoration.Direction, info: ItemDecoration.ItemDecorationInfo, index: Int) {}
            })
        }

        // Rows use the item_label layout and take the audioList held at this moment, so the list
        // must be set before the view is created.
        mBinding.recyclerView.adapter = object : ItemBinder<AudioChoiceInfo>(LayoutIds.item_label, audioList) {
            override fun onViewHolderCreated(holder: ItemViewHolder) {
                // The binding is created once per holder here, and onBindItem later retrieves it
                // with findBinding. If binding fails, the row gets no click listener.
                val bind = DataBindingUtil.bind<ItemLabelBinding>(holder.itemView) ?: return

                holder.itemView.setOnClickListener { clicked ->
                    ClickTracker.trackClick(clicked)
                    VdsAgent.lambdaOnClick(clicked)
                    // The position is read at click time, so the item picked matches where the row
                    // sits now, indexed into the current audioList.
                    onItemSelected?.invoke(audioList[holder.bindingAdapterPosition])
                    // The callback runs first, then the dialog closes.
                    dismiss()
                }
            }

            override fun onBindItem(holder: ItemViewHolder, audioListInfo: AudioChoiceInfo, position: Int) {
                val bind = DataBindingUtil.findBinding<ItemLabelBinding>(holder.itemView) ?: return

                bind.label.text = audioListInfo.text

                // A row is marked only when its key exactly equals selectedValue. Both branches
                // set the icon and the colour, so a recycled row never keeps the highlight of the
                // row it showed before.
                if (selectedValue == audioListInfo.key) {
                    bind.icon.visibility = View.VISIBLE
                    bind.label.setTextColor(Color.parseColor("#3DA6FF"))
                } else {
                    bind.icon.visibility = View.GONE
                    bind.label.setTextColor(Color.parseColor("#dddddd"))
                }
            }
        }
    }
}
