package app.service.items

import android.view.LayoutInflater
import android.view.ViewGroup
import app.config.Formatters
import com.beldevia.strana_android.R
import com.beldevia.strana_android.databinding.ItemServiceTimePickerBinding
import q9.a_2
import java.util.Date

class ServiceTimeFromItem(
    val parentId: String,
    val date: Date?
) : a_2<ItemServiceTimePickerBinding>() {

    override fun r(binding: ItemServiceTimePickerBinding, payloads: List<Any>) {
        super.r(binding, payloads)
        // A null date shows the "from" prompt string instead of a date. This item formats with
        // formatDateFull, while the "to" item uses formatDateTimeFull.
        binding.text.setText(
            date?.let {
                Formatters.formatDateFull(it)
            } ?: binding.root.context.getString(R.string.service_time_from)
        )
    }

    override fun t(
        inflater: LayoutInflater,
        parent: ViewGroup?
    ): ItemServiceTimePickerBinding =
        ItemServiceTimePickerBinding.inflate(inflater, parent, false)


    override fun getType(): Int = R.id.item_service_time_from

    /**
     * Built from parentId alone, so picking or clearing a date leaves the value unchanged.
     */
    override fun b(): Long {
        return type.hashCode().toLong() * 31 + parentId.hashCode()
    }

    // The identifier is computed from the content; assigned values are ignored.
    override fun j(value: Long) {}
}
