/*
 * Displays a parent's simple options as selectable chips and forwards each toggle together with
 * the parent id. The item keeps its own mutable copy of the selected ids and seeds every chip's
 * state from it on each bind. When the layout reports a change, that copy is updated before the
 * external listener is called, so a rebind after recycling shows toggles made since the item was
 * built.
 */
package app.service.items

import android.view.LayoutInflater
import android.view.ViewGroup
import com.beldevia.data.model.domain.providedservice.ServiceOption
import com.beldevia.strana_android.R
import com.beldevia.strana_android.databinding.ItemServiceProductChipsBinding
import com.beldevia.strana_android.views.flow_layout.ProductChipsLayout
import com.mikepenz.fastadapter.binding.AbstractBindingItem

class ProductChipsItem(
    private val parentId: String,
    private val products: List<ServiceOption.Simple>,
    private val selectedIds: Set<String>,
    private val productSelectionChangedListener: (parentId: String, productId: String, isSelected: Boolean) -> Unit,
) : AbstractBindingItem<ItemServiceProductChipsBinding>() {

    /**
     * This is a new mutable set, so toggles change only this item's copy and leave the caller's
     * selectedIds as they were.
     */
    private val selectedIdSet = selectedIds.toMutableSet()

    override var identifier: Long
        set(value) {}
        get() {
        // The id depends only on the class and parentId. A fresh item for the same parent counts
        // as the same row even when its products or selection differ.
        return ProductChipsItem::class.hashCode().toLong() * 31 + parentId.hashCode().toLong()
    }

    override val type: Int = R.id.product_chips

    override fun createBinding(inflater: LayoutInflater, parent: ViewGroup?): ItemServiceProductChipsBinding {
        return ItemServiceProductChipsBinding.inflate(inflater, parent, false)
    }

    override fun bindView(binding: ItemServiceProductChipsBinding, payloads: List<Any>) {
        super.bindView(binding, payloads)
        binding.root.setProducts(products.map { product ->
            ProductChipsLayout.ProductChipInfo(
                id = product.id,
                name = product.name,
                selected = selectedIdSet.contains(product.id)
            )
        })
        // The listener is reassigned on every bind, so a recycled chips layout reports to the item
        // it currently shows.
        binding.root.onSelectionChangedListener = ::onProductToggled
    }

    private fun onProductToggled(id: String, selected: Boolean) {
        // Adding an id already present, or removing one that is absent, leaves the set unchanged,
        // but the listener below is still called.
        if (selected) selectedIdSet.add(id) else selectedIdSet.remove(id)
        productSelectionChangedListener.invoke(parentId, id, selected)
    }

}
