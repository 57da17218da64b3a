/*
 * Adapter item that shows one time slot as a day label and a short month label. It restyles both
 * texts and the background according to whether the slot is chosen. The adapter calls
 * createBinding to inflate a view and bindView each time a view is bound, so bindView must set
 * every state fully because views are reused.
 */
package slots.items

import android.view.LayoutInflater
import android.view.ViewGroup
import app.config.Formatters
import app.tordelia.TimeSlotUi
import app.ids.TextStyler
import com.beldevia.strana_android.R
import com.beldevia.strana_android.databinding.ItemTordeLiaSlotDayBinding
import java.util.Date
import com.mikepenz.fastadapter.binding.AbstractBindingItem

class DaySlotItem(
    val daySlot: TimeSlotUi,
) : AbstractBindingItem<ItemTordeLiaSlotDayBinding>() {
    /**
     * The view type comes from a resource id, which keeps day views apart from other item types
     * when views are recycled.
     */
    override val type: Int get() = R.id.day_slot_id

    // The identifier is always derived from the slot, so assignments are ignored.
    override var identifier: Long
        get() = daySlot.hashCode().toLong()
        set(value) {}

    override fun createBinding(
        inflater: LayoutInflater,
        parent: ViewGroup?,
    ): ItemTordeLiaSlotDayBinding = ItemTordeLiaSlotDayBinding.inflate(inflater, parent, false)

    override fun bindView(
        viewBinding: ItemTordeLiaSlotDayBinding,
        payloads: List<Any>,
    ) {
        val backgroundButton = viewBinding.layout
        // Text appearance attributes for the chosen and the free state
        val labelText = viewBinding.tvDay
        // Each branch sets a style for both states, so a reused view that showed a chosen slot
        // loses that look when bound to a free one.
        TextStyler.setTextStyle(labelText, if (daySlot.chosen) 2130968855 else 2130968926)
        val timeText = viewBinding.tvMonth
        TextStyler.setTextStyle(timeText, if (daySlot.chosen) 2130968856 else 2130968924)

        backgroundButton.setBackgroundResource(
            if (daySlot.chosen) 2131230874 else 2131230862
        )
        // The slot time is read as epoch milliseconds, as java.util.Date expects, and both labels
        // format that same instant.
        val date = Date(daySlot.time)
        timeText.text = Formatters.dMonthShort(date)
        labelText.text = Formatters.dDay(date)
    }
}
