/*
 * Renders a dropdown row for one option group. The label shows the name of the option whose id
 * equals selectedId, and the background marks whether the row is selected. Options and selection
 * are fixed at construction, so a changed selection needs a new item.
 */
package app.service.items

import android.view.LayoutInflater
import android.view.ViewGroup
import com.beldevia.data.model.domain.providedservice.ServiceOption
import com.beldevia.strana_android.R
import com.beldevia.strana_android.databinding.ItemServiceDropdownOptionBinding
import com.mikepenz.fastadapter.binding.AbstractBindingItem

class ServiceDropdownItem(
    val parentId: String,
    val options: List<ServiceOption.Simple>,
    val selectedId: String?,
    private val selected: Boolean
) : AbstractBindingItem<ItemServiceDropdownOptionBinding>() {

    override fun bindView(binding: ItemServiceDropdownOptionBinding, payloads: List<Any>) {
        super.bindView(binding, payloads)
        val containerBg = when {
            selected -> R.drawable.bg_service_dropdown_selected
            else -> R.drawable.bg_service_dropdown
        }
        // The label is empty when selectedId is null or matches no option; with duplicate ids the
        // first match wins.
        val name =  options
            .find { it.id == selectedId }?.name ?: ""
        binding.label.text = name
        binding.container.setBackgroundResource(containerBg)
    }

    override fun createBinding(
        inflater: LayoutInflater,
        parent: ViewGroup?
    ): ItemServiceDropdownOptionBinding =
        ItemServiceDropdownOptionBinding.inflate(inflater, parent, false)

    override val type: Int get() = R.id.item_service_dropdown


    override var identifier: Long
        set(value) {}
        get() {
        // Depends only on parentId, so the row keeps one identifier however its options or
        // selection change.
        return type.hashCode().toLong() * 31 + parentId.hashCode()
    }

    // The identifier is computed from the content; assigned values are ignored.
}
