/*
 * Shows a full-screen, frameless dialog that lists the discount vouchers passed in its arguments,
 * plus a separate card view. onCreateView reads the list and the starting position from the
 * arguments bundle. onViewCreated then inflates one item per voucher into discountContainer and
 * marks the starting choice. Tapping an item posts its index to
 * SelectProductViewModel.selectedPosition, and tapping the card posts -1; either tap then
 * dismisses the dialog. The selectedPosition and selectedView fields carry the current choice from
 * setup to the click handlers.
 */
package com.zenmenix.android.component_pay.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.viewModels
import com.zenmenix.android.component_pay.info.DiscountBean
import pay.DiscountLayouts
import pay.databinding.DiscountItemBinding
import pay.databinding.DiscountSelectBinding
import pay.vm.ArgsHolder
import pay.vm.PlaceholderViewModel
import pay.vm.SelectProductViewModel
import pay.vm.SubscribeViewModel

class DiscountSelectFragment : DialogFragment() {

    private val viewModel by viewModels<ArgsHolder>()

    companion object Factory {
        // The bundle should hold "discountList" and "current_position". A missing key gives a null
        // list or a position of 0, while a missing bundle makes requireArguments throw.
        fun newInstance(bundle: Bundle) = DiscountSelectFragment().apply {
            arguments = bundle
        }
    }

    /**
     * A value of -1 stands for the card (arrowIcon). Values from 0 to size-1 index into
     * discountList.
     */
    private var selectedPosition = 0
    /**
     * This is the icon currently shown as selected, so a tap knows which one to clear. It stays
     * null if the starting position matches neither the card nor any item.
     */
    private var selectedView: ImageView? = null
    private lateinit var mBinding: DiscountSelectBinding
    private var discountList: ArrayList<DiscountBean>? = arrayListOf()

    fun close() {
        dismiss()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // A theme of 0 keeps the default dialog theme while STYLE_NO_FRAME removes the frame.
        setStyle(STYLE_NO_FRAME, 0);
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        mBinding = DataBindingUtil.inflate(inflater, DiscountLayouts.fragmentDiscountSelect, container, false)
        mBinding.fragment = this
        mBinding.viewModel = viewModel
        mBinding.lifecycleOwner = this
        // The cast is unchecked. A null result skips building the items entirely.
        discountList =
            requireArguments().getSerializable("discountList") as ArrayList<DiscountBean>?
        selectedPosition = requireArguments().getInt("current_position")
        return mBinding.root
    }

    override fun onStart() {
        super.onStart()
        // This runs in onStart because the dialog's window exists by then. Setting both sizes to
        // MATCH_PARENT makes the dialog cover the screen.
        dialog!!.window!!.attributes = dialog!!.window!!.attributes.apply {
            width = WindowManager.LayoutParams.MATCH_PARENT
            height = WindowManager.LayoutParams.MATCH_PARENT
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        if (selectedPosition == -1) {
            mBinding.arrowIcon.isSelected = true
            selectedView = mBinding.arrowIcon
        }
        if (discountList != null && discountList!!.size > 0) {
            for (index in discountList!!.indices) {
                val inflater = LayoutInflater.from(requireActivity())
                val binding: DiscountItemBinding =
                    DataBindingUtil.inflate(
                        inflater,
                        DiscountLayouts.itemDiscount,
                        null,
                        false
                    )
                // Each item binding gets its own new ArgsHolder rather than the fragment's
                // viewModel.
                binding.viewModel = ArgsHolder()
                val item = discountList!![index]
                // Type 1 shows the amount formatted by formatPrice, and type 2 shows the raw
                // string. Any other type leaves all three views at their layout defaults.
                when (item.voucherType) {
                    1 -> {
                        binding.typeOneView.visibility = View.VISIBLE
                        binding.typeTwoView.visibility = View.GONE
                        binding.typeThreeView.visibility = View.GONE
                        binding.typeOneMoneyText.text =
                            SubscribeViewModel.formatPrice(item.vouchersDiscountMoney)
                    }
                    2 -> {
                        binding.typeOneView.visibility = View.GONE
                        binding.typeTwoView.visibility = View.VISIBLE
                        binding.typeThreeView.visibility = View.GONE
                        binding.typeTwoMoneyText.text = item.vouchersDiscountMoney
                    }
                    3 -> {
                        binding.typeOneView.visibility = View.GONE
                        binding.typeTwoView.visibility = View.GONE
                        binding.typeThreeView.visibility = View.VISIBLE
                    }
                }
                binding.titleText.text = item.vouchersTitle
                binding.useConditionsText.text = item.useConditions
                binding.voucherTimeText.text = item.voucherTime
                binding.availableDaysText.text = item.availableDays
                if (index == selectedPosition) {
                    binding.checkIcon.isSelected = true
                    selectedView = binding.checkIcon
                }
                binding.root.setOnClickListener {
                    selectedPosition = index
                    // The highlight is swapped only when another view was selected. For example,
                    // with a start position of 0, tapping item 2 turns item 2's icon on and item
                    // 0's off. With a null selectedView, no highlight changes.
                    if (selectedView != null && selectedView != binding.checkIcon) {
                        binding.checkIcon.isSelected = true
                        selectedView!!.isSelected = false
                    }
                    //向上传递
                    SelectProductViewModel.selectedPosition.postValue(selectedPosition)
                    dismiss()
                }
                val layoutParams: LinearLayout.LayoutParams = LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.MATCH_PARENT,
                    LinearLayout.LayoutParams.WRAP_CONTENT
                )
                // Layout margins are in pixels, so this value is 30 px.
                layoutParams.topMargin = 30
                mBinding.discountContainer.addView(binding.root, layoutParams)

            }
            // The count in the title is set only when the list is non-empty.
            mBinding.title.text = "可用优惠券(${discountList!!.size})"
        }
        mBinding.cardView.setOnClickListener {
            // The card uses the same swap rule as the items, but it reports -1.
            selectedPosition = -1
            if (selectedView != null && selectedView != mBinding.arrowIcon) {
                mBinding.arrowIcon.isSelected = true
                selectedView!!.isSelected = false
            }
            //向上传递
            SelectProductViewModel.selectedPosition.postValue(selectedPosition)
            dismiss()
        }
    }
}
