/*
 * A heading row that puts its plain string straight onto the binding root, which is therefore the
 * text view. Its identifier combines the row type with parentId.
 */
package app.service.items

import android.view.LayoutInflater
import android.view.ViewGroup
import com.beldevia.strana_android.R
import com.beldevia.strana_android.databinding.ItemServiceTitleLvl2Binding
import com.mikepenz.fastadapter.binding.AbstractBindingItem

class TitleLvl2Item(
    private val parentId: String,
    private val text: String,
) : AbstractBindingItem<ItemServiceTitleLvl2Binding>()
{

    override val type: Int get() = R.id.serviceTitleLvl2Text

    /**
     * Text is left out, so a new title under the same parentId keeps the same identifier.
     */
    override var identifier: Long
        set(value) {}
        get() = type.hashCode() * 31L + parentId.hashCode()


    override fun createBinding(
        inflater: LayoutInflater,
        parent: ViewGroup?
    ) = ItemServiceTitleLvl2Binding.inflate(inflater, parent, false)

    override fun bindView(binding: ItemServiceTitleLvl2Binding, payloads: List<Any>) {
        super.bindView(binding, payloads)

        // The string is set on every bind, so a recycled view always shows this item's title.
        binding.root.text = text
    }

}
