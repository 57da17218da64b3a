/*
 * Shows one purchasable product with a quantity stepper and a selection toggle, and reports every
 * change through onProductChanged. The item holds the mutable quantity. Its ProductHolder reads
 * that quantity on bind, and the companion's click handlers change it and then call notifyChange.
 * notifyChange invokes the callback and redraws the count and icon. Selection is a val on the
 * item, so a select click only reports the flipped value to the callback.
 */
package app.service.items

import android.graphics.drawable.Drawable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.bumptech.glide.Glide
import com.beldevia.data.model.domain.providedservice.ServiceProduct
import com.beldevia.strana_android.R
import com.beldevia.strana_android.databinding.ItemServiceProductBinding
import app.ids.getThemeColor
import app.config.Formatters
import app.logging.Logger2
import com.mikepenz.fastadapter.binding.AbstractBindingItem
import com.mikepenz.fastadapter.binding.BindingViewHolder
import androidx.core.content.ContextCompat

class ProductItem(
    val product: ServiceProduct,
    val parentId: String,
    private val initialQuantity: Int,
    val selected: Boolean,
    val onProductChanged: (ServiceProduct, String, Int, Boolean) -> Unit,
) : AbstractBindingItem<ItemServiceProductBinding>() {

    /**
     * Because the quantity is stored on the item rather than the view, a recycled and rebound row
     * shows the latest count.
     */
    var quantity: Int = initialQuantity

    override var identifier: Long
        set(value) {}
        get() {
        // The id comes from the product's hash alone. Equal-hashing products therefore share an id
        // even under different parentIds.
        return ProductItem::class.hashCode().toLong() * 31 + product.hashCode().toLong()
    }

    override val type: Int = R.id.product

    override fun createBinding(inflater: LayoutInflater, parent: ViewGroup?): ItemServiceProductBinding {
        return ItemServiceProductBinding.inflate(inflater, parent, false)
    }

    override fun getViewHolder(viewBinding: ItemServiceProductBinding): ProductHolder {
        return ProductHolder(viewBinding)
    }

    override fun bindView(holder: BindingViewHolder<ItemServiceProductBinding>, payloads: List<Any>) {
        super.bindView(holder, payloads)
        (holder as ProductHolder).bindItem(this)
    }


    class ProductHolder(
        private val itemBinding: ItemServiceProductBinding,
    ) : BindingViewHolder<ItemServiceProductBinding>(itemBinding) {

        /**
         * Both are lazy, so the drawable and theme colour are resolved at most once per holder,
         * when updateQuantity first needs one of them.
         */
        private val placeholderLazy = lazy { createPlaceholder() }
        private val backgroundColorLazy = lazy { createBackgroundColor() }

        fun bindItem(item: ProductItem) {
            val product = item.product
            val quantity = item.quantity

            itemBinding.secondaryText.text = product.name
            itemBinding.tertiaryText.text = Formatters.cur2(product.price)

            Glide.with(itemBinding.root)
                .load(product.image)
                .into(itemBinding.secondImage)

            // Each listener captures the item bound at this moment; the next bind replaces them
            // for the new item.
            itemBinding.secondButton.setOnClickListener { onIncreaseClick(item, this, it) }
            itemBinding.firstButton.setOnClickListener { onDecreaseClick(item, this, it) }
            itemBinding.shape.setOnClickListener { onSelectClick(this, item, it) }

            // This writes back the same quantity, so its only effect here is to draw the count,
            // icon and background.
            updateQuantity(item, quantity)
        }

        private fun updateQuantity(item: ProductItem, quantity: Int) {
            val image = if (item.selected) R.drawable.ic_minus else R.drawable.ic_plus

            itemBinding.apply {
                item.quantity = quantity
                primaryText.text = quantity.toString()
                this.image.setImageResource(image)

                // The selected state gets a flat theme colour, while the unselected state gets the
                // round drawable; either call replaces the previous background.
                if (item.selected) {
                    this.image.setBackgroundColor(backgroundColor)
                } else {
                    this.image.background = placeholder
                }
            }
        }

        /**
         * The callback receives the requested selection, but updateQuantity reads item.selected.
         * For example, tapping an unselected row reports true while the icon stays a plus until an
         * item with the new state is bound.
         */
        private fun notifyChange(item: ProductItem, selected: Boolean) {
            item.onProductChanged.invoke(item.product, item.parentId, item.quantity, selected)
            updateQuantity(item, item.quantity)
        }

        private val placeholder: Drawable?
            get() = placeholderLazy.value

        private val backgroundColor: Int
            get() = backgroundColorLazy.value

        companion object {

            private fun onIncreaseClick(item: ProductItem, holder: ProductHolder, view: View) {
                // There is no upper bound here, so each tap adds one and reports it.
                item.quantity++
                holder.notifyChange(item, item.selected)
            }

            private fun onDecreaseClick(item: ProductItem, holder: ProductHolder, view: View) {
                // Quantity never drops below 1. Going from 2 to 1 is reported, while a tap at 1
                // only logs and the callback is not invoked.
                if (item.quantity > 1) {
                    item.quantity--
                    holder.notifyChange(item, item.selected)
                } else {
                    Logger2.log("Can't decrease product quantity, cause it's already ${item.quantity}")
                }
            }

            private fun onSelectClick(holder: ProductHolder, item: ProductItem, view: View) {
                holder.notifyChange(item, !item.selected)
            }

            /**
             * These are extensions on ProductHolder so that the lazy initialisers can reach
             * itemView's context.
             */
            private fun ProductHolder.createPlaceholder(): Drawable? {
                return ContextCompat.getDrawable(itemView.context, R.drawable.bg_round)
            }

            private fun ProductHolder.createBackgroundColor(): Int {
                return itemView.context.getThemeColor(R.attr.colorSurfaceDeep)
            }
        }
    }
}
