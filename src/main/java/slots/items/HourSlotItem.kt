/*
 * Adapter item for one hour slot, drawn as a single time text. Its background and text style
 * follow the slot's chosen flag and use the same resource values as the day item for those two
 * states.
 */
package slots.items

import android.view.LayoutInflater
import android.view.ViewGroup
import app.config.Formatters
import app.tordelia.TimeSlotUi
import app.ids.TextStyler
import com.beldevia.strana_android.R
import com.beldevia.strana_android.databinding.ItemServiceTimeSlotHourBinding
import java.util.Date
import com.mikepenz.fastadapter.binding.AbstractBindingItem

class HourSlotItem(
    val hourSlot: TimeSlotUi,
) : AbstractBindingItem<ItemServiceTimeSlotHourBinding>() {
    /**
     * Its own view type keeps hour views apart from day views in a shared adapter.
     */
    override val type: Int get() = R.id.hour_slot_id

    // The identifier is always derived from the slot, so assignments are ignored.
    override var identifier: Long
        get() = hourSlot.hashCode().toLong()
        set(value) {}

    override fun createBinding(
        inflater: LayoutInflater,
        parent: ViewGroup?,
    ): ItemServiceTimeSlotHourBinding = ItemServiceTimeSlotHourBinding.inflate(inflater, parent, false)

    override fun bindView(
        viewBinding: ItemServiceTimeSlotHourBinding,
        payloads: List<Any>,
    ) {
        // Background and style are set in both branches on every bind, so reused views never keep
        // an earlier slot's chosen look.
        viewBinding.tvTime.setBackgroundResource(
            if (hourSlot.chosen) 2131230874 else 2131230862,
        )
        // Text appearance attribute for the chosen and the free state
        TextStyler.setTextStyle(viewBinding.tvTime, 
            if (hourSlot.chosen) 2130968855 else 2130968926
        )
        // The slot time is read as epoch milliseconds for the Date passed to the formatter.
        viewBinding.tvTime.text = Formatters.dTime(Date(hourSlot.time))
    }
}
