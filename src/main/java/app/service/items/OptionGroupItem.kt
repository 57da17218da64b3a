/*
 * Shows an option group's title as a single text row; binding only sets the root view's text.
 */
package app.service.items

import android.view.LayoutInflater
import android.view.ViewGroup
import com.beldevia.strana_android.R
import com.beldevia.strana_android.databinding.ItemServiceOptionGroupBinding
import com.mikepenz.fastadapter.binding.AbstractBindingItem

class OptionGroupItem(
    private val title: String,
    private val id: String,
) : AbstractBindingItem<ItemServiceOptionGroupBinding>() {

    /**
     * The id is the sum of the two Int hash codes widened to Long, so it cannot overflow. Swapped
     * values collide, though: title "a" with id "b" gets the same id as title "b" with id "a".
     */
    override var identifier: Long
        set(value) {}
        get() {
        return title.hashCode().toLong() + id.hashCode().toLong()
    }

    override val type: Int = R.id.option_group_name

    override fun createBinding(inflater: LayoutInflater, parent: ViewGroup?): ItemServiceOptionGroupBinding {
        return ItemServiceOptionGroupBinding.inflate(inflater, parent, false)
    }

    override fun bindView(binding: ItemServiceOptionGroupBinding, payloads: List<Any>) {
        super.bindView(binding, payloads)
        binding.root.text = title
    }

}
