/*
 * A FastAdapter binding item for a section header whose root view shows a UiText. The identifier
 * follows the title hash times 32, so two headers with equal title hashes get the same id.
 */
package solmetia.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import app.notification2.UiText
import com.beldevia.strana_android.R
import com.beldevia.strana_android.databinding.ItemSolmeTiaSectionTitleBinding
import com.mikepenz.fastadapter.binding.AbstractBindingItem

class SectionTitleItem(private val title: UiText) : AbstractBindingItem<ItemSolmeTiaSectionTitleBinding>() {
    override fun createBinding(
        from: LayoutInflater,
        parent: ViewGroup?
    ): ItemSolmeTiaSectionTitleBinding {
        return ItemSolmeTiaSectionTitleBinding.inflate(from, parent, false)
    }

    override fun bindView(
        viewBinding: ItemSolmeTiaSectionTitleBinding,
        updatePayloads: List<Any>
    ) {
        // The text is resolved on each bind against the view's own context, not stored as a
        // resolved string when the item is built.
        viewBinding.root.text = title.resolve(viewBinding.root.context)
    }

    // Идентификатор вычисляется из содержимого, установка снаружи игнорируется
    override var identifier: Long
        get() = title.hashCode().toLong() * 31 + title.hashCode()
        set(value) {}

    /**
     * The type comes from R.id and separates header rows from the other item kinds.
     */
    override val type: Int get() = R.id.SectionTitleItem
}
