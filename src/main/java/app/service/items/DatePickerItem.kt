package app.service.items

import android.view.LayoutInflater
import android.view.ViewGroup
import app.config.Formatters
import com.beldevia.strana_android.R
import com.beldevia.strana_android.databinding.ItemServiceTimePickerBinding
import java.util.Date

class DatePickerItem(val parentId: String, val date: Date?) : q9.a_2<ItemServiceTimePickerBinding>() {

    override fun getType(): Int = R.id.servicePickerItem

    /**
     * `type` is Kotlin property syntax for getType(), so this matches the formula in the other
     * items.
     */
    override fun b(): Long = type.hashCode() * 31L + parentId.hashCode()

    override fun j(id: Long) {}

    override fun t(
        inflater: LayoutInflater,
        parent: ViewGroup?
    ) = ItemServiceTimePickerBinding.inflate(inflater, parent, false)

    override fun r(binding: ItemServiceTimePickerBinding, payloads: List<Any>) {
        super.r(binding, payloads)

        // A null date shows the select_date string. A non-null date is shown through
        // formatTimeOnly.
        binding.text.text =
            date?.let { Formatters.formatTimeOnly(it) } ?: binding.root.context.getString(R.string.select_date)
    }
}
