/*
 * Binds one CounterState into a FastAdapter row: the resolved title, an optional subtitle, an icon
 * chosen by counter type and a send icon that is filled when needSend is set.
 */
package counters2

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.beldevia.data.model.domain.counters.CounterTypeCode
import com.beldevia.strana_android.R
import com.beldevia.strana_android.databinding.ItemCounterBinding
import counters.CounterState
import com.mikepenz.fastadapter.binding.AbstractBindingItem

class CounterItem(val state: CounterState) : AbstractBindingItem<ItemCounterBinding>() {
    /**
     * The identifier below is this type times 31 plus state.hashCode(), since an Int's hashCode is
     * its own value, so it changes whenever the state's hash changes.
     */
    override val type: Int
        get() = R.id.item_counter

    // The identifier is derived from the content, so assignments are ignored.
    override var identifier: Long
        get() = type.hashCode().toLong() * 31 + state.hashCode()
        set(value) {}

    override fun bindView(binding: ItemCounterBinding, payloads: List<Any>) {
        val counterState = state
        binding.secondTextView.text = counterState.title.resolve(binding.secondTextView.context)
        binding.tvSubtitle.text = counterState.subtitle
        // A null subtitle is hidden with GONE so that it takes no space.
        binding.tvSubtitle.visibility = if (counterState.subtitle == null) View.GONE else View.VISIBLE
        // With no else branch, these four cases must cover every CounterTypeCode value, so adding
        // a value stops this from compiling until it gets an icon.
        val icon0 = when (counterState.type) {
            CounterTypeCode.WATER_HOT -> R.drawable.ic_counter_water_hot
            CounterTypeCode.WATER_COLD -> R.drawable.ic_counter_water_cold
            CounterTypeCode.ELECTRICITY -> R.drawable.ic_counter_electricity
            CounterTypeCode.HEAT -> R.drawable.ic_counter_heat
        }
        binding.firstImageView.setImageResource(icon0)
        // The filled send icon marks a counter whose needSend flag is set.
        val icon1 = if (counterState.needSend) R.drawable.ic_send_filled else R.drawable.ic_send
        binding.secondImageView.setImageResource(icon1)
    }

    override fun createBinding(inflater: LayoutInflater, parent: ViewGroup?): ItemCounterBinding {
        return ItemCounterBinding.inflate(inflater, parent, false)
    }
}
