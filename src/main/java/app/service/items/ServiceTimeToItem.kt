/*
 * Shows the end-time field of a service form: the chosen date formatted by Formatters.dTimeLong,
 * which differs from the start item's dFull, or a prompt string when no date is set. It uses the
 * start item's layout under its own type id.
 */
package app.service.items

import android.view.LayoutInflater
import android.view.ViewGroup
import app.config.Formatters
import com.beldevia.strana_android.R
import com.beldevia.strana_android.databinding.ItemServiceTimePickerBinding
import java.util.Date
import com.mikepenz.fastadapter.binding.AbstractBindingItem

class ServiceTimeToItem(
    val parentId: String,
    val date: Date?
) : AbstractBindingItem<ItemServiceTimePickerBinding>() {

    override fun bindView(binding: ItemServiceTimePickerBinding, payloads: List<Any>) {
        super.bindView(binding, payloads)
        binding.text.setText(
            date?.let {
                Formatters.dTimeLong(it)
            } ?: binding.root.context.getString(R.string.service_time_to)
        )
    }

    override fun createBinding(
        inflater: LayoutInflater,
        parent: ViewGroup?
    ): ItemServiceTimePickerBinding =
        ItemServiceTimePickerBinding.inflate(inflater, parent, false)


    override val type: Int get() = R.id.item_service_time_to

    override var identifier: Long
        set(value) {}
        get() {
        // Gives one identifier per parentId within this type, so a new item for the same parent
        // with a changed date keeps the same identifier.
        return type.hashCode().toLong() * 31 + parentId.hashCode()
    }

    // The identifier is computed from the content; assigned values are ignored.
}
