package app.service.items

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.beldevia.strana_android.R
import com.beldevia.strana_android.databinding.ItemServiceProductListBinding
import app.ids.SpacingItemDecoration
import q9.a_2
import q9.b_2

class ProductListItem(
    private val parentId: String,
    val productItems: List<ProductItem>,
    private val productsViewPool: RecyclerView.RecycledViewPool,
) : a_2<ItemServiceProductListBinding>() {

    override fun b(): Long {
        // The id comes from parentId alone, so a changed product list updates the same row.
        return ProductListItem::class.hashCode().toLong() * 31 + parentId.hashCode().toLong()
    }

    override val type: Int = R.id.product_list

    override fun t(inflater: LayoutInflater, parent: ViewGroup?): ItemServiceProductListBinding {
        return ItemServiceProductListBinding.inflate(inflater, parent, false)
    }

    override fun x(viewBinding: ItemServiceProductListBinding): ProductListHolder {
        return ProductListHolder(viewBinding, productsViewPool)
    }

    override fun s(holder: b_2<ItemServiceProductListBinding>, payloads: List<Any>) {
        super.s(holder, payloads)
        (holder as ProductListHolder).bindItem(this)
    }

    override fun j(value: Long) {}

    class ProductListHolder(
        private val itemBinding: ItemServiceProductListBinding,
        productsViewPool: RecyclerView.RecycledViewPool,
    ) : b_2<ItemServiceProductListBinding>(itemBinding) {

        /**
         * Each holder owns its item state and adapter, so the nested list keeps them across
         * rebinds.
         */
        private val itemsState = p9.a_2()
        private val adapter = o9.b_2.t.f(itemsState)

        init {
            itemBinding.root.also { recyclerView ->
                recyclerView.setLayoutManager(
                    GridLayoutManager(recyclerView.context, 2).apply {
                        E2(true)
                        D2(1)
                    }
                )
                recyclerView.h(
                    SpacingItemDecoration()
                        .setDefaultOffsets(0, 10, 11, 0)
                )
                // The pool is passed in from outside, so product holders can be reused across
                // several product lists.
                recyclerView.setRecycledViewPool(productsViewPool)
                recyclerView.setAdapter(adapter)
            }
        }

        /**
         * This runs on every bind, so the nested list shows the latest productItems of the bound
         * item.
         */
        fun bindItem(item: ProductListItem) {
            // hands the product items to the item adapter
            o9.i_2.a_2.a(itemsState, item.productItems, false, 2, null)
        }
    }
}
