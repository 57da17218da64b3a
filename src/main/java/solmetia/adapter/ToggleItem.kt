/*
 * A FastAdapter binding item for a titled root view with a checked state, where checked is fixed
 * when the item is built. The identifier hashes only the title, so two items that differ only in
 * checked share one id. Changing checked therefore gives a new item with the same identifier.
 */
package solmetia.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import app.notification2.UiText
import com.beldevia.strana_android.R
import com.beldevia.strana_android.databinding.ItemSolmeTiaToggleBinding
import com.mikepenz.fastadapter.binding.AbstractBindingItem

class ToggleItem(
    private val title: UiText,
    // Состояние переключателя, доступно и вне этого элемента
    val checked: Boolean,
) : AbstractBindingItem<ItemSolmeTiaToggleBinding>() {
    override fun createBinding(
        from: LayoutInflater,
        parent: ViewGroup?
    ): ItemSolmeTiaToggleBinding {
        return ItemSolmeTiaToggleBinding.inflate(from, parent, false)
    }

    override fun bindView(viewBinding: ItemSolmeTiaToggleBinding, updatePayloads: List<Any>) {
        // The title is resolved against the root view's context on every bind.
        viewBinding.root.text = title.resolve(context = viewBinding.root.context)
        // сбрасываем слушатель перед установкой состояния
        viewBinding.root.setOnCheckedChangeListener(null)
        // Clearing the listener first means one left by an earlier bind of this recycled view
        // won't fire on this change made in code.
        viewBinding.root.isChecked = checked
    }

    // Идентификатор вычисляется из содержимого, установка снаружи игнорируется
    override var identifier: Long
        get() = title.hashCode().toLong() * 31 + title.hashCode()
        set(value) {}

    override val type: Int get() = R.id.ToggleItem
}
