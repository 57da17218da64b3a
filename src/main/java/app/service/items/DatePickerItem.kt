/*
 * A row that shows a chosen date, or a prompt when none is set. Its identifier mixes the row type
 * with parentId, and bindView formats the date through Formatters.dTime.
 */
package app.service.items

import android.view.LayoutInflater
import android.view.ViewGroup
import app.config.Formatters
import com.beldevia.strana_android.R
import com.beldevia.strana_android.databinding.ItemServiceTimePickerBinding
import java.util.Date
import com.mikepenz.fastadapter.binding.AbstractBindingItem

class DatePickerItem(val parentId: String, val date: Date?) : AbstractBindingItem<ItemServiceTimePickerBinding>() {

    /**
     * This resource id is also the first factor of identifier, so changing it changes the
     * identifier of every row of this kind.
     */
    override val type: Int get() = R.id.servicePickerItem

    /**
     * `type` is Kotlin property syntax for type, so this matches the formula in the other
     * items.
     */
    override var identifier: Long
        set(value) {}
        get() = type.hashCode() * 31L + parentId.hashCode()


    override fun createBinding(
        inflater: LayoutInflater,
        parent: ViewGroup?
    ) = ItemServiceTimePickerBinding.inflate(inflater, parent, false)

    override fun bindView(binding: ItemServiceTimePickerBinding, payloads: List<Any>) {
        super.bindView(binding, payloads)

        // A null date falls back to the select_date string, resolved from the view's context.
        binding.text.text =
            date?.let { Formatters.dTime(it) } ?: binding.root.context.getString(R.string.select_date)
    }
}
