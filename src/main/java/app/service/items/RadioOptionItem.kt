/*
 * A selectable option row whose check state and background follow the selected flag. It implements
 * TextFieldState by returning optionId from getHint, parentId from getText and selected from
 * isClearable. Both identifier and bindView read the item's values through these accessors.
 */
package app.service.items

import android.view.LayoutInflater
import android.view.ViewGroup
import com.beldevia.strana_android.R
import com.beldevia.strana_android.databinding.ItemServiceRadioButtonOptionBinding
import com.mikepenz.fastadapter.binding.AbstractBindingItem

class RadioOptionItem(
    private val text: String,
    private val optionId: String,
    private val parentId: String,
    private val selected: Boolean,
) : AbstractBindingItem<ItemServiceRadioButtonOptionBinding>(), TextFieldState {


    override val type: Int get() = R.id.serviceRadioOption

    /**
     * This is the sum of the optionId and parentId hashes, with no type factor. For example,
     * hashes 5 and 7 give 12, and swapping the two ids gives the same value.
     */
    override var identifier: Long
        set(value) {}
        get() = getHint().hashCode().toLong() + getText().hashCode()


    override fun createBinding(
        inflater: LayoutInflater,
        parent: ViewGroup?
    ) = ItemServiceRadioButtonOptionBinding.inflate(inflater, parent, false)

    override fun getHint(): String = optionId
    override fun getText(): String = parentId
    override fun isClearable() = selected


    override fun bindView(
        binding: ItemServiceRadioButtonOptionBinding,
        payloads: List<Any>
    ) {
        super.bindView(binding, payloads)

        // Selected rows get the bordered active background, and other rows get the plain input
        // one.
        val bgRes = if (isClearable()) R.drawable.bg_input_active_with_border else R.drawable.bg_input
        with(binding) {
            label.setText(text)
            checkbox.isChecked = isClearable()
            layout.setBackgroundResource(bgRes)
        }
    }

}
