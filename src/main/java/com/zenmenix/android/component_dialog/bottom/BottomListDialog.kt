/*
 * Shows a bottom dialog that lists DialogItemInfo entries in a vertical RecyclerView, with a thin
 * divider under each row. The caller fills items and itemClickListener before the view is created.
 * On first creation, onViewCreated copies both into the ButtonDialogViewModel, which the layout,
 * every row binding and onItemSelected then read. onItemSelected passes the chosen item's text,
 * along with this dialog, to the stored callback.
 */
package com.zenmenix.android.component_dialog.bottom

import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.view.WindowManager
import androidx.core.graphics.drawable.toDrawable
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import adapter.ItemViewHolder
import adapter.core.ItemBinder
import adapters.setCoRadius
import app.DialogStyles
import app.ids.theme.DialogLayoutIds
import app.util.DimensionUtils
import com.zenmenix.android.lib_core.base.BaseBottomDialog
import dialog.ButtonDialogViewModel
import dialog.DialogItemInfo
import dialog.binding.DialogListBinding
import dialog.binding.DialogTextBinding
import decoration.ItemDecoration
import decoration.ItemDecoration.Direction
import decoration.ItemDecoration.ItemDecorationInfo
import java.math.BigDecimal
import java.math.RoundingMode

class BottomListDialog(sign: String="", canceledOnTouchOutside: Boolean=false) :
    BaseBottomDialog(sign, canceledOnTouchOutside) {

    /**
     * Scoped to this fragment, so it survives configuration changes and keeps the list and
     * callback when the fragment is recreated.
     */
    private val viewModel : ButtonDialogViewModel by viewModels()

    private lateinit var mBinding : DialogListBinding

    /**
     * Read only once, in onViewCreated on first creation, so entries added later never reach the
     * shown list.
     */
    val items = mutableListOf<DialogItemInfo>()

    var itemClickListener: ((dialog: BaseBottomDialog, text:String) -> Unit)? = null

    fun dismissDialog() {
        this.dismiss()
    }

    /**
     * Only forwards to the view model's callback and does not dismiss, so closing the dialog is up
     * to that callback.
     */
    fun onItemSelected(item : DialogItemInfo) {
        viewModel.onButtonClick?.invoke(this, item.text)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        //将样式应用于当前对话框
        setStyle(DialogFragment.STYLE_NO_TITLE, DialogStyles.theme)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // 去除 title
        dialog?.requestWindowFeature(Window.FEATURE_NO_TITLE)
        // The window fills the width, wraps its content height and is centred; the null-safe calls
        // skip this when there is no dialog yet.
        dialog?.window?.attributes?.apply {
            this.width = WindowManager.LayoutParams.MATCH_PARENT
            this.height = WindowManager.LayoutParams.WRAP_CONTENT
            this.gravity = Gravity.CENTER
        }
        mBinding = DataBindingUtil.inflate(inflater, DialogLayoutIds.listDialog, container, false)
        // The layout gets the dialog, view model and lifecycle owner so its expressions can call
        // back and observe lifecycle-aware values.
        mBinding.run {
            this@BottomListDialog.also {
                dialog = it
                viewModel = this@BottomListDialog.viewModel
                lifecycleOwner = this@BottomListDialog
            }
        }
        return mBinding.root
    }

    override fun onStart() {
        super.onStart()
        // Runs after the dialog's views exist; if bottomSheet is null, the radius is skipped.
        bottomSheet?.setCoRadius(radius = 4f)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // savedInstanceState == null：Activity被销毁并重建之前保存的数据就会被回复。应该只处理第一次创建activity时的请求数据。
        if (savedInstanceState == null) {
            // Clearing first stops the shared list from gaining duplicate entries.
            viewModel.buttons.clear()
            viewModel.buttons.addAll(items)
            viewModel.onButtonClick = itemClickListener
        }
        mBinding.recyclerView.run {
            //垂直的滚动
            layoutManager = LinearLayoutManager(this@BottomListDialog.context)
            //有分割线
            addItemDecoration(object : ItemDecoration() {
                override fun onDecorate(
                    location: Direction,
                    info: ItemDecorationInfo,
                    position: Int
                ) {
                }
                override fun getDecorationInfo(
                    location: Direction,
                    position: Int
                ): ItemDecorationInfo? = when (location) {
                    // Only the bottom edge gets a divider and other edges get null; the colour
                    // stays null while the theme value is unset.
                    Direction.Bottom -> ItemDecorationInfo().apply {
                        color = viewModel.theme.value?.run {
                            pickColor(
                                "#1A000820",
                                "#14F1F3FA"
                            )
                        }?.toDrawable()
                        // Rounds up to whole pixels, so a result such as 0.5 becomes 1 and the
                        // divider never shrinks to zero.
                        size = BigDecimal(DimensionUtils.dpToPx(0.5f).toString())
                            .setScale(0, RoundingMode.UP)
                            .toInt()
                    }
                    else -> null
                }
            })
            adapter = object : ItemBinder<DialogItemInfo>(DialogLayoutIds.listItem, viewModel.buttons) {
                override fun onViewHolderCreated(holder: ItemViewHolder) {
                    // Each holder binds its shared variables once, when it is created; later binds
                    // only swap the item.
                    DataBindingUtil.bind<DialogTextBinding>(holder.itemView)?.run {
                        viewModel = this@BottomListDialog.viewModel
                        dialog = this@BottomListDialog
                        lifecycleOwner = this@BottomListDialog
                    }
                }
                override fun onBindItem(
                    holder: ItemViewHolder,
                    t: DialogItemInfo,
                    position: Int
                ) {
                    DataBindingUtil.findBinding<DialogTextBinding>(holder.itemView)?.run {
                        setItem(t)
                        // Applies the new item now, so a recycled row does not show the previous
                        // item until the next frame.
                        executePendingBindings()
                    }
                }
            }
        }
    }

}
