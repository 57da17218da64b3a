/*
 * Shows one counter reading row with a date and a single tariff, as a FastAdapter binding item.
 * The amount loses a trailing all-zero fraction before display, and identifier is computed from
 * the item type and the state.
 */
package app.counterinfo

import android.view.LayoutInflater
import android.view.ViewGroup
import app.counter.info.CounterValueState
import com.beldevia.strana_android.R
import com.beldevia.strana_android.databinding.ItemCounterInfoValueSingleBinding
import com.mikepenz.fastadapter.binding.AbstractBindingItem

internal class CounterInfoSingleValueItem(
    private val state: CounterValueState,
) : AbstractBindingItem<ItemCounterInfoValueSingleBinding>() {
    override val type: Int = R.id.type_counter_info_single_value

    private companion object {
        /**
         * Same pattern as in the double-value item: "5.0" becomes "5", "5.05" stays, and a value
         * with no dot or comma is left untouched.
         */
        val TRAILING_ZEROS = Regex("[.,]0+$")
    }

    private fun String.stripTrailingZeros(): String {
        return replace(TRAILING_ZEROS, "")
    }

    override fun createBinding(
        inflater: LayoutInflater,
        parent: ViewGroup?,
    ): ItemCounterInfoValueSingleBinding {
        return ItemCounterInfoValueSingleBinding.inflate(inflater, parent, false)
    }

    override fun bindView(
        binding: ItemCounterInfoValueSingleBinding,
        payloads: List<Any>,
    ) {
        binding.bindSingleValues(payloads)
    }

    private fun ItemCounterInfoValueSingleBinding.bindSingleValues(payloads: List<Any>) {
        // Date, amount and label go to the second, third and first texts respectively.
        secondText.text = state.date
        thirdText.text = state.tariff1.amount.stripTrailingZeros()
        firstText.text = state.tariff1.label
    }

    override var identifier: Long
        set(value) {}
        get() {
        return type.hashCode() * 31L + state.hashCode()
    }

    // The identifier is derived from the state, so it is never stored
}
