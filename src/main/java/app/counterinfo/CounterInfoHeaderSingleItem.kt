/*
 * Binds a header row with a single tariff label, as a FastAdapter binding item, resolving the
 * label against the text view's context.
 */
package app.counterinfo

import android.view.LayoutInflater
import android.view.ViewGroup
import app.counter.info.CounterValueHeaderState
import com.beldevia.strana_android.R
import com.beldevia.strana_android.databinding.ItemCounterInfoValuesHeaderSingleBinding
import com.mikepenz.fastadapter.binding.AbstractBindingItem

internal class CounterInfoHeaderSingleItem(
    private val state: CounterValueHeaderState,
) : AbstractBindingItem<ItemCounterInfoValuesHeaderSingleBinding>() {
    override val type: Int = R.id.type_counter_info_header_single

    override fun createBinding(
        inflater: LayoutInflater,
        parent: ViewGroup?,
    ): ItemCounterInfoValuesHeaderSingleBinding {
        return ItemCounterInfoValuesHeaderSingleBinding.inflate(inflater, parent, false)
    }

    override fun bindView(
        binding: ItemCounterInfoValuesHeaderSingleBinding,
        payloads: List<Any>,
    ) {
        binding.bindHeaderSingle(payloads)
    }

    private fun ItemCounterInfoValuesHeaderSingleBinding.bindHeaderSingle(payloads: List<Any>) {
        secondText.text = state.tariff1.resolve(secondText.context)
    }

    override var identifier: Long
        set(value) {}
        get() {
        // Int times Long yields a Long, so the product cannot overflow Int: a type of 7 and a
        // state hash of 5 give 7 * 31 + 5 = 222. Items with the same type and equal state hashes
        // share an identifier.
        return type.hashCode() * 31L + state.hashCode()
    }

    // The identifier is derived from the state, so it is never stored
}
