/*
 * One day chip in the days list. The selected flag picks the text styles and background, and the
 * day and month texts are formatted from daySlot.date in daySlot.timeZone. The identifier is the
 * TimeSlotDay hash widened to Long, so it does not depend on parentId or selection.
 */
package app.service.items

import android.view.LayoutInflater
import android.view.ViewGroup
import app.config.Formatters
import app.ids.TextStyler
import com.beldevia.data.model.domain.providedservice.TimeSlotDay
import com.beldevia.strana_android.R
import com.beldevia.strana_android.databinding.ItemServiceTimeSlotDayBinding
import java.util.Date
import com.mikepenz.fastadapter.binding.AbstractBindingItem

class TimeSlotDayItem(
    val daySlot: TimeSlotDay,
    private var selected: Boolean,
    val parentId: String,
) : AbstractBindingItem<ItemServiceTimeSlotDayBinding>() {


    /**
     * Selection is left out, so toggling selected keeps the same identity for the adapter.
     */
    override var identifier: Long
        set(value) {}
        get() = daySlot.hashCode().toLong()

    override val type: Int get() = R.id.serviceTimeSlotDay


    override fun createBinding(
        inflater: LayoutInflater,
        parent: ViewGroup?,
    ) = ItemServiceTimeSlotDayBinding.inflate(inflater, parent, false)

    override fun bindView(
        binding: ItemServiceTimeSlotDayBinding,
        payloads: List<Any>,
    ) {
        super.bindView(binding, payloads)

        // Day and month use matching Regular styles, 17 and 15, and switch to their placeholder
        // variants when the chip is not selected.
        TextStyler.setTextStyle(
            binding.tvDay,
            if (selected) R.attr.TextStyle_Regular_17
            else R.attr.TextStyle_Regular_17_placeholder
        )

        TextStyler.setTextStyle(
            binding.tvMonth,
            if (selected) R.attr.TextStyle_Regular_15
            else R.attr.TextStyle_Regular_15_placeholder
        )


        binding.layout.setBackgroundResource(
            if (selected) R.drawable.bg_input_active
            else R.drawable.bg_input
        )

        // One Date is built and reused for both the month and day texts, each formatted in the
        // slot's own time zone.
        val date = Date(daySlot.date)
        binding.tvMonth.text =
            Formatters.dMonth(date, daySlot.timeZone)
        binding.tvDay.text =
            Formatters.dDay(date, daySlot.timeZone)
    }
}
