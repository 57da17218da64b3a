/*
 * Nests a two-column grid of ProductItem rows inside a single row of an outer list. Each
 * ProductListHolder sets up its own FastAdapter and layout once, in init. Binding then only swaps
 * in the item's product list. The RecycledViewPool passed in is attached to each nested grid, so
 * grids given the same pool can reuse each other's product views.
 */
package app.service.items

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.beldevia.strana_android.R
import com.beldevia.strana_android.databinding.ItemServiceProductListBinding
import app.ids.SpacingItemDecoration
import com.mikepenz.fastadapter.FastAdapter
import com.mikepenz.fastadapter.adapters.ItemAdapter
import com.mikepenz.fastadapter.binding.AbstractBindingItem
import com.mikepenz.fastadapter.binding.BindingViewHolder
import com.mikepenz.fastadapter.GenericItem

class ProductListItem(
    private val parentId: String,
    val productItems: List<ProductItem>,
    private val productsViewPool: RecyclerView.RecycledViewPool,
) : AbstractBindingItem<ItemServiceProductListBinding>() {

    override var identifier: Long
        set(value) {}
        get() {
        // The id depends only on the class and parentId, so a rebuilt list for the same parent
        // keeps its id.
        return ProductListItem::class.hashCode().toLong() * 31 + parentId.hashCode().toLong()
    }

    override val type: Int = R.id.product_list

    override fun createBinding(inflater: LayoutInflater, parent: ViewGroup?): ItemServiceProductListBinding {
        return ItemServiceProductListBinding.inflate(inflater, parent, false)
    }

    override fun getViewHolder(viewBinding: ItemServiceProductListBinding): ProductListHolder {
        // A holder keeps the pool of whichever item created it, because the pool is set only once,
        // in init.
        return ProductListHolder(viewBinding, productsViewPool)
    }

    override fun bindView(holder: BindingViewHolder<ItemServiceProductListBinding>, payloads: List<Any>) {
        super.bindView(holder, payloads)
        (holder as ProductListHolder).bindItem(this)
    }


    class ProductListHolder(
        private val itemBinding: ItemServiceProductListBinding,
        productsViewPool: RecyclerView.RecycledViewPool,
    ) : BindingViewHolder<ItemServiceProductListBinding>(itemBinding) {

        /**
         * Every holder owns a separate adapter, so nested grids never share item state.
         */
        private val itemsState = ItemAdapter<GenericItem>()
        private val adapter = FastAdapter.with(itemsState)

        init {
            itemBinding.root.also { recyclerView ->
                recyclerView.setLayoutManager(
                    GridLayoutManager(recyclerView.context, 2).apply {
                        // Recycling children on detach returns product views to the pool when the
                        // grid leaves the screen, which lets the shared pool supply other grids.
                        // Prefetching one item prepares a nested row ahead of scrolling.
                        setRecycleChildrenOnDetach(true)
                        setInitialPrefetchItemCount(1)
                    }
                )
                recyclerView.addItemDecoration(
                    SpacingItemDecoration()
                        .setDefaultOffsets(0, 10, 11, 0)
                )
                // The pool is set before the adapter is attached, so the first views created
                // already come from the shared pool.
                recyclerView.setRecycledViewPool(productsViewPool)
                recyclerView.setAdapter(adapter)
            }
        }

        /**
         * The same ProductItem instances are passed in, so quantities changed by earlier clicks
         * survive a rebind of this row.
         */
        fun bindItem(item: ProductListItem) {
            // hands the product items to the item adapter
            itemsState.setNewList( item.productItems)
        }
    }
}
