/*
 * Shows one counter reading row with a date and up to two tariffs, as a FastAdapter binding item.
 * createBinding inflates the layout, bindView fills it from the state, and identifier is computed
 * from the item type and the state.
 */
package app.counterinfo

import android.view.LayoutInflater
import android.view.ViewGroup
import app.counter.info.CounterValueState
import com.beldevia.strana_android.R
import com.beldevia.strana_android.databinding.ItemCounterInfoValueDoubleBinding
import com.mikepenz.fastadapter.binding.AbstractBindingItem

internal class CounterInfoDoubleValueItem(
    private val state: CounterValueState,
) : AbstractBindingItem<ItemCounterInfoValueDoubleBinding>() {
    override val type: Int = R.id.type_counter_info_double_value

    private companion object {
        /**
         * Matches a dot or comma followed only by zeros up to the end: "12.000" becomes "12",
         * while "12,50" and "100" stay as they are.
         */
        val TRAILING_ZEROS = Regex("[.,]0+$")
    }

    private fun String.stripTrailingZeros(): String {
        return replace(TRAILING_ZEROS, "")
    }

    override fun createBinding(
        inflater: LayoutInflater,
        parent: ViewGroup?,
    ): ItemCounterInfoValueDoubleBinding {
        return ItemCounterInfoValueDoubleBinding.inflate(inflater, parent, false)
    }

    override fun bindView(
        binding: ItemCounterInfoValueDoubleBinding,
        payloads: List<Any>,
    ) {
        binding.bindDoubleValues(payloads)
    }

    private fun ItemCounterInfoValueDoubleBinding.bindDoubleValues(payloads: List<Any>) {
        thirdText.text = state.date
        fourthText.text = state.tariff1.amount.stripTrailingZeros()
        firstText.text = state.tariff1.label
        // A null tariff2 clears both the fifth and the second text.
        fifthText.text = state.tariff2?.amount?.stripTrailingZeros()
        secondText.text = state.tariff2?.label
    }

    override var identifier: Long
        set(value) {}
        get() {
        return type.hashCode() * 31L + state.hashCode()
    }

    // The identifier is derived from the state, so it is never stored
}
