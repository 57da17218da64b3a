/*
 * One time chip in the hours list, styled by the selected flag and labelled with hourSlot.minutes
 * formatted in hourSlot.timeZone. Its identifier is the slot's hash, independent of parentId and
 * selection.
 */
package app.service.items

import android.view.LayoutInflater
import android.view.ViewGroup
import app.config.Formatters
import app.ids.TextStyler
import com.beldevia.data.model.domain.providedservice.TimeSlotMinutes
import com.beldevia.strana_android.R
import com.beldevia.strana_android.databinding.ItemServiceTimeSlotHourBinding
import java.util.Date
import com.mikepenz.fastadapter.binding.AbstractBindingItem

class TimeSlotHourItem(
    val hourSlot: TimeSlotMinutes,
    private var selected: Boolean,
    val parentId: String,
) : AbstractBindingItem<ItemServiceTimeSlotHourBinding>() {

    override var identifier: Long
        set(value) {}
        get() = hourSlot.hashCode().toLong()

    override val type: Int get() = R.id.serviceTimeSlotHour


    override fun createBinding(
        inflater: LayoutInflater,
        parent: ViewGroup?,
    ) = ItemServiceTimeSlotHourBinding.inflate(inflater, parent, false)

    override fun bindView(
        binding: ItemServiceTimeSlotHourBinding,
        payloads: List<Any>,
    ) {
        super.bindView(binding, payloads)
        with(binding) {
            // The background and text style both switch on selected, so an unselected chip shows
            // the plain background with placeholder text.
            tvTime.setBackgroundResource(
                if (selected) R.drawable.bg_input_active
                else R.drawable.bg_input
            )
            TextStyler.setTextStyle(
                tvTime,
                if (selected) R.attr.TextStyle_Regular_17
                else R.attr.TextStyle_Regular_17_placeholder
            )
            // The Date constructor reads hourSlot.minutes as milliseconds since the epoch, and the
            // result is then formatted in the slot's time zone.
            tvTime.text = Formatters.dTime(Date(hourSlot.minutes), hourSlot.timeZone)
        }
    }
}
