/*
 * Shows the start-time field of a service form: the chosen date formatted by Formatters.dFull, or
 * a prompt string when no date is set. It shares its layout with the end-time item but has its own
 * type, so the two stay separate view types.
 */
package app.service.items

import android.view.LayoutInflater
import android.view.ViewGroup
import app.config.Formatters
import com.beldevia.strana_android.R
import com.beldevia.strana_android.databinding.ItemServiceTimePickerBinding
import java.util.Date
import com.mikepenz.fastadapter.binding.AbstractBindingItem

class ServiceTimeFromItem(
    val parentId: String,
    val date: Date?
) : AbstractBindingItem<ItemServiceTimePickerBinding>() {

    override fun bindView(binding: ItemServiceTimePickerBinding, payloads: List<Any>) {
        super.bindView(binding, payloads)
        binding.text.setText(
            date?.let {
                Formatters.dFull(it)
            } ?: binding.root.context.getString(R.string.service_time_from)
        )
    }

    override fun createBinding(
        inflater: LayoutInflater,
        parent: ViewGroup?
    ): ItemServiceTimePickerBinding =
        ItemServiceTimePickerBinding.inflate(inflater, parent, false)


    override val type: Int get() = R.id.item_service_time_from

    override var identifier: Long
        set(value) {}
        get() {
        // Built from type and parentId, so a start item and an end item for the same parent still
        // differ by type.
        return type.hashCode().toLong() * 31 + parentId.hashCode()
    }

    // The identifier is computed from the content; assigned values are ignored.
}
