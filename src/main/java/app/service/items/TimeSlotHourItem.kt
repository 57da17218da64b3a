package app.service.items

import android.view.LayoutInflater
import android.view.ViewGroup
import app.config.Formatters
import app.ids.TextStyler
import com.beldevia.data.model.domain.providedservice.TimeSlotMinutes
import com.beldevia.strana_android.R
import com.beldevia.strana_android.databinding.ItemServiceTimeSlotHourBinding
import java.util.Date

class TimeSlotHourItem(
    val hourSlot: TimeSlotMinutes,
    private var selected: Boolean,
    val parentId: String,
) : q9.a_2<ItemServiceTimeSlotHourBinding>() {

    /**
     * Built only from hourSlot's hash. Selection does not change it.
     */
    override fun b(): Long = hourSlot.hashCode().toLong()

    override fun getType(): Int = R.id.serviceTimeSlotHour

    override fun j(id: Long) {}

    override fun t(
        inflater: LayoutInflater,
        parent: ViewGroup?,
    ) = ItemServiceTimeSlotHourBinding.inflate(inflater, parent, false)

    override fun r(
        binding: ItemServiceTimeSlotHourBinding,
        payloads: List<Any>,
    ) {
        super.r(binding, payloads)
        with(binding) {
            tvTime.setBackgroundResource(
                if (selected) R.drawable.bg_input_active
                else R.drawable.bg_input
            )
            TextStyler.setTextStyle(
                tvTime,
                if (selected) R.attr.TextStyle_Regular_17
                else R.attr.TextStyle_Regular_17_placeholder
            )
            // Date(long) takes epoch milliseconds, so hourSlot.minutes must hold milliseconds. The
            // time is shown in the slot's time zone.
            tvTime.text = Formatters.formatTime(Date(hourSlot.minutes), hourSlot.timeZone)
        }
    }
}
