/*
 * Binds a header row with labels for two tariffs and two indicator icons, as a FastAdapter binding
 * item. bindView resolves each tariff label against the text view's context, and identifier is
 * computed from the item type and the state rather than stored.
 */
package app.counterinfo

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.view.isVisible
import app.counter.info.CounterValueHeaderState
import com.beldevia.strana_android.R
import com.beldevia.strana_android.databinding.ItemCounterInfoValuesHeaderDoubleBinding
import com.mikepenz.fastadapter.binding.AbstractBindingItem

internal class CounterInfoHeaderDoubleItem(
    private val state: CounterValueHeaderState,
) : AbstractBindingItem<ItemCounterInfoValuesHeaderDoubleBinding>() {
    override val type: Int = R.id.type_counter_info_header_double

    override fun createBinding(
        inflater: LayoutInflater,
        parent: ViewGroup?,
    ): ItemCounterInfoValuesHeaderDoubleBinding {
        return ItemCounterInfoValuesHeaderDoubleBinding.inflate(inflater, parent, false)
    }

    override fun bindView(
        binding: ItemCounterInfoValuesHeaderDoubleBinding,
        payloads: List<Any>,
    ) {
        binding.bindHeaderDouble(payloads)
    }

    private fun ItemCounterInfoValuesHeaderDoubleBinding.bindHeaderDouble(payloads: List<Any>) {
        secondText.text = state.tariff1.resolve(secondText.context)
        // When tariff2 is null the third text is cleared.
        thirdText.text = state.tariff2?.resolve(thirdText.context)
        // Both indicators follow the same flag; false sets them to GONE, so they take no space in
        // the row.
        ivIndicator1.isVisible = state.showIndicators
        ivIndicator2.isVisible = state.showIndicators
    }

    override var identifier: Long
        set(value) {}
        get() {
        return type.hashCode() * 31L + state.hashCode()
    }

    // The identifier is derived from the state, so it is never stored
}
