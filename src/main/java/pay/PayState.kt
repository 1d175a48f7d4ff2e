package pay

import pay.vm.SelectProductViewModel

/**
 * The voucher choice that the pay screens share, set back to the first voucher when a product page opens.
 */
object PayState {
    fun reset() {
        SelectProductViewModel.selectedPosition.value = 0
    }
}
