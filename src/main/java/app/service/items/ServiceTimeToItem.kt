package app.service.items

import android.view.LayoutInflater
import android.view.ViewGroup
import app.config.Formatters
import com.beldevia.strana_android.R
import com.beldevia.strana_android.databinding.ItemServiceTimePickerBinding
import q9.a_2
import java.util.Date

class ServiceTimeToItem(
    val parentId: String,
    val date: Date?
) : a_2<ItemServiceTimePickerBinding>() {

    override fun r(binding: ItemServiceTimePickerBinding, payloads: List<Any>) {
        super.r(binding, payloads)
        // A null date falls back to the "to" prompt string. Unlike the "from" item, this one
        // formats with formatDateTimeFull.
        binding.text.setText(
            date?.let {
                Formatters.formatDateTimeFull(it)
            } ?: binding.root.context.getString(R.string.service_time_to)
        )
    }

    override fun t(
        inflater: LayoutInflater,
        parent: ViewGroup?
    ): ItemServiceTimePickerBinding =
        ItemServiceTimePickerBinding.inflate(inflater, parent, false)


    override fun getType(): Int = R.id.item_service_time_to

    /**
     * Depends only on parentId, so the value is the same whether or not a date is set.
     */
    override fun b(): Long {
        return type.hashCode().toLong() * 31 + parentId.hashCode()
    }

    // The identifier is computed from the content; assigned values are ignored.
    override fun j(value: Long) {}
}
