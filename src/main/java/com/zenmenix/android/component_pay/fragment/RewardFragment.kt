/*
 * Lets the user choose a reward amount, either a preset from a grid or a custom typed value, then
 * requests a reward order and opens PayActivity to pay it. The grid selection and the typed text
 * exclude each other: picking one clears the other, and refreshSubmitButton turns whichever is
 * active into the shared amount field and enables the submit view only for values from 1 to 9999.
 * submitReward copies that amount into the view model's article before ordering. The observer then
 * builds the payment-mode list and launches payment, and a second observer forwards PayActivity's
 * result into ResultHolder.payResult.
 */
package com.zenmenix.android.component_pay.fragment

import android.content.Intent
import android.graphics.Color
import android.graphics.Rect
import android.os.Bundle
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.AdapterView
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.viewModels
import cn.britelor.component_bus.ComponentBus
import cn.britelor.component_bus.Request
import com.zenmenix.android.component_pay.PayActivity
import com.zenmenix.android.component_pay.info.JSPayDataInfo
import com.zenmenix.android.component_pay.info.OrderInfo
import com.zenmenix.android.component_pay.info.PayModeInfo
import com.zenmenix.android.component_pay.service.PayType
import com.zenmenix.android.lib_core.api.ApiResult
import com.zenmenix.android.lib_core.base.BaseFragment
import com.growingio.android.sdk.autoburry.VdsAgent
import app.device.RomUtils
import app.device.ToastUtils
import device.isHonor
import device.isHuawei
import tracking.ClickTracker
import app.util.ChannelStore
import app.util.ScreenUtils
import pay.PayLayouts
import pay.PayStringIds
import pay.ResultHolder
import pay.ViewIds
import pay.databinding.RewardFragmentBinding
import pay.vm.RewardViewModel
import pay2.AmountAdapter
import theme.ThemeColors
import java.io.Serializable
import java.util.regex.Pattern

class RewardFragment : BaseFragment() {
    private val rewardViewModel: RewardViewModel by viewModels()

    private var amount = 0.0
    private var adapter: AmountAdapter? = null
    private lateinit var binding: RewardFragmentBinding

    companion object {
        fun newInstance(bundle: Bundle): RewardFragment {
            return RewardFragment().apply {
                arguments = bundle
            }
        }
    }

    /**
     * Treats a visible frame more than 100 px shorter than the root view as an open keyboard. It
     * then scrolls by however far the button's bottom edge lies below the visible frame: a button
     * ending at y=1500 with a visible bottom of 1200 scrolls the root by 300.
     */
    private fun listenForKeyboard(root: View, mButton: View) {
        root.viewTreeObserver.addOnGlobalLayoutListener {
            // Whenever the root layout is resized, it either means that the
            // keyboard is shown or hidden, because the text editor is present
            // at the moment.
            val r = Rect()
            root.getWindowVisibleDisplayFrame(r)
            val screenHeight = root.rootView.height
            if (screenHeight - r.bottom > 100) {
                // Keyboard is shown
                // Need to scroll the layout up to maintain button visibility
                // Compute how much scrolling to perform, depending on how far is the mButton
                // from the top of the visible area.
                // Get the location of the button on the screen
                val buttonInScreen = IntArray(2)
                mButton.getLocationInWindow(buttonInScreen)
                val offset = buttonInScreen[1] + mButton.height - r.bottom
                root.scrollTo(0, offset)
            } else {
                // Keyboard is hidden
                root.scrollTo(0, 0)
            }
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = DataBindingUtil.inflate(inflater, PayLayouts.fragment_reward, container, false)
        binding.fragment = this
        binding.viewModel = rewardViewModel
        // Setting the lifecycle owner lets LiveData used in the bound layout update the views.
        binding.lifecycleOwner = this

        // Loads the fragment arguments into the view model before any observer or click can read
        // its article.
        rewardViewModel.readArguments(arguments)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        applyThemeStatusBar()

        binding.editText.addTextChangedListener(PriceTextWatcher(ViewIds.editText))
        //点击输入框自定义金额
        binding.editText.onFocusChangeListener = View.OnFocusChangeListener { view, hasFocus ->
            ClickTracker.trackFocusChange(view, hasFocus)
            if (hasFocus) {
                //埋点
                val bus: Request = ComponentBus.with("Statistics", "umEvent")
                bus.params.put("eventId", "PrizeWithOtherPrice")
                bus.callSync()
                // Focusing the custom field drops the grid selection, so the typed text becomes
                // the amount source.
                adapter?.selectedPosition = -1
                refreshSubmitButton()
            }
        }
        adapter = AmountAdapter(requireContext())
        binding.gridView.adapter = adapter
        binding.gridView.onItemClickListener = AdapterView.OnItemClickListener { parent, view, position, id ->
            //埋点
            ClickTracker.trackItemClick(parent, view, position, id)
            VdsAgent.lambdaOnItemClick(parent, view, position, id)
            // Clearing the text fires the watcher while the old grid position is still set, so the
            // explicit refresh after updating selectedPosition gives the final button state.
            binding.editText.setText("")
            binding.editText.clearFocus()
            adapter!!.selectedPosition = position
            ScreenUtils.hideKeyboard(requireActivity())
            refreshSubmitButton()
        }

        val scrollView = binding.scrollView
        val id = binding.payLayout

        listenForKeyboard(scrollView, id)
        // The adapter already exists here, which refreshSubmitButton needs because it dereferences
        // adapter with !!.
        refreshSubmitButton()

        // The loading dialog shown by submitReward is dismissed here. An unsuccessful result, null
        // data or a blank orderSn shows the order error toast instead of starting payment.
        rewardViewModel.rewardOrder.observe(viewLifecycleOwner, {
            dismissLoadingDialog()
            if (it != null) {
                if (!it.isSuccess || it.data == null || (it.data as OrderInfo).orderSn.isNullOrBlank()) {
                    ToastUtils.showToast(getString(PayStringIds.pay_request_order_error))
                } else {
                    //打赏
                    //支付方式
                    val payActivity = PayActivity::class.java
                    val payModeList = ArrayList<PayModeInfo>()
                    // On a matching Huawei or Honor device and channel, only that mode is offered.
                    // Otherwise the else branch adds modes to the list as a side effect and yields
                    // UNION, which the next add appends last. On an OPPO channel that gives OPPO,
                    // WX, ZFB, UNION.
                    val mehuawei =
                        if (RomUtils.isEmuiDevice() && isHuawei(ChannelStore)) {
                            //如果为华为支付渠道
                            PayModeInfo(PayType.HUAWEI, 0)
                        } else if (RomUtils.isHonorDevice() && isHonor(ChannelStore)) {
                            //如果为荣耀支付渠道
                            PayModeInfo(PayType.HONOR, 0)
                        } else {
                            //非华为、荣耀渠道
                            //如果为OPPO渠道
                            if (ChannelStore.channel == "oppo")
                                payModeList.add(PayModeInfo(PayType.OPPO, 0))
                            payModeList.add(PayModeInfo(PayType.WX, 0))
                            payModeList.add(PayModeInfo(PayType.ZFB, 0))
                            PayModeInfo(PayType.UNION, 0)
                        }
                    payModeList.add(mehuawei)
                    // The price field is the article price that submitReward set from the chosen
                    // amount.
                    val payData = JSPayDataInfo(
                        rewardViewModel.article.title,
                        rewardViewModel.article.article_price.toString(),
                        it.data!!.orderSn!!, "", "", ""
                    )
                    val intent = Intent(activity, payActivity)
                    intent.putExtra("bundle_paymode_list", payModeList as Serializable)
                    intent.putExtra("bundle_pay_data", payData)
                    intent.putExtra("bundle_key_is_show_goodlist", false)
                    intent.putExtra("bundle_key_is_isreward", true)
                    requireActivity().startActivity(intent)
                }
            }
        })

        PayActivity.authResultLiveData.observe(viewLifecycleOwner) { result ->
            when (result.code) {
                0 -> { //支付成功
                    ResultHolder.payResult.postValue(ApiResult(code = 0, data = true))
                    finishActivity()
                }
                1001 -> { //失败
                    ResultHolder.payResult.postValue(ApiResult(code = -1, data = false))
                    ToastUtils.showToast(getString(PayStringIds.pay_fail))
                }
                else -> { //其他
                    ResultHolder.payResult.postValue(ApiResult(code = -1, data = false))
                    ToastUtils.showToast(getString(PayStringIds.pay_request_order_error))
                }
            }
        }
    }

    /**
     * The only instance is built with ViewIds.editText as maxLength, so the equality check in
     * onTextChanged always passes for it.
     */
    private inner class PriceTextWatcher internal constructor(private var maxLength: Int) : TextWatcher {

        private var lastText: String? = null

        override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {
            // Keeps the text from before each edit so that an invalid edit can be reverted.
            lastText = s.toString()
        }

        override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
            if (maxLength == ViewIds.editText) {
                val charSequence = s.toString()
                // An edit leaving text that fails the two-decimal pattern is undone. For example,
                // typing a third decimal onto "12.34" restores "12.34" and puts the cursor back at
                // the edit position. Empty text is allowed so that the field can be cleared.
                if (!TextUtils.isEmpty(s) && !isValidAmount(charSequence, 2)) {
                    binding.editText.setText(lastText)
                    binding.editText.setSelection(start)
                }
            }
        }

        override fun afterTextChanged(s: Editable) {
            // Uses the theme-dependent text color when the amount is in range, and the fixed
            // warning color otherwise.
            if (refreshSubmitButton()) {
                binding.editText.setTextColor(
                    Color.parseColor(
                        if (rewardViewModel.theme.value == ThemeColors.Night) "#adadad" else "#000000"
                    )
                )
            } else {
                binding.editText.setTextColor(Color.parseColor("#f83418"))
            }
        }

    }

    private fun isValidAmount(text: String, len: Int): Boolean {
        // With len 2 this accepts "5", "12." and "12.34", and rejects ".5", "12.345" and any sign
        // or letter.
        val pattern = "^([0-9]+)[\\.]{0,1}([0-9]{1," + len + "})?$"
        return Pattern.compile(pattern).matcher(text).matches()
    }

    private fun refreshSubmitButton(): Boolean {
        // The submit view starts disabled, so every early return leaves it disabled.
        binding.subtitleView.isEnabled = false
        val numberPosition = adapter!!.selectedPosition
        val string = binding.editText.text.toString()

        amount = 0.0

        // A grid selection wins over the text field. Grid items are read as Int values.
        if (numberPosition >= 0) {
            amount = (adapter!!.getItem(numberPosition) as Int).toDouble()
        }
        else if (!TextUtils.isEmpty(string)) {
            try {
                //解决输入"."时Crash
                val len = string.length - 1

                var st = 0
                var en = len

                var untrimmed = false
                // Strips leading and trailing characters up to and including the space character.
                // "  5 " ends with st=2 and en=2, which parses 5. All-whitespace text leaves an
                // empty substring, which throws NumberFormatException and returns false.
                while (st <= en) {
                    val value: Char = string[if (!untrimmed) st else en]

                    val isWhiteSpace = value <= ' '
                    if (!untrimmed) {
                        if (!isWhiteSpace) {
                            untrimmed = true
                        } else {
                            st++
                        }
                    } else {
                        if (!isWhiteSpace) break
                        en--
                    }
                }
                amount =
                    string.subSequence(st, en + 1 /*endIndex*/).toString().toDouble()
            }
            catch (e: NumberFormatException) {
                return false
            }
        }
        // Both bounds are inclusive, so 1 and 9999 are accepted, while 0.5, the 0.0 default when
        // nothing is chosen, and 10000 are rejected.
        if (amount < 1 || amount > 9999) return false
        binding.subtitleView.isEnabled = true
        return true
    }

    fun close() = finishActivity()

    fun submitReward() {
        showLoadingDialog()
        // Writing the amount into the article is what carries it into the order request and the
        // later payment data.
        rewardViewModel.article.article_price = amount
        rewardViewModel.getRewardOrder(rewardViewModel.article)
    }

    fun finishActivity() {
        // Does nothing if the fragment is no longer attached to an activity.
        activity?.finish()
    }
}
