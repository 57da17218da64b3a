/*
 * Represents one added product as a row in a FastAdapter list: the item holds the product and
 * three callbacks that take a product id, and its view holder fills the row's texts and image and
 * wires three buttons to those callbacks. The item inflates the binding and wraps it in
 * AddedProductViewHolder, and every bind passes the item itself to the holder's bind, so the row
 * reflects whichever item is currently bound to it.
 */
package app.ixvovex

import android.view.LayoutInflater
import android.view.ViewGroup


import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.request.RequestOptions
import com.beldevia.strana_android.R
import com.beldevia.strana_android.databinding.ItemServiceDialogAddedProductBinding

import app.ids.dpToPx

import app.config.Formatters

import app.service.selection.AddedProduct
import com.mikepenz.fastadapter.binding.AbstractBindingItem
import com.mikepenz.fastadapter.binding.BindingViewHolder

class AddedProductItem(
    val product: AddedProduct,
    val onMinusClicked: (String) -> Unit,
    val onPlusClicked: (String) -> Unit,
    val onClearClicked: (String) -> Unit
) : AbstractBindingItem<ItemServiceDialogAddedProductBinding>() {

    /**
     * The row layout id doubles as the item type and feeds the identifier below, 31 times the type
     * plus the product id's hash: with a type of 5 and an id hashing to 7 it is 162, so the same
     * product keeps the same identifier across rebuilds.
     */
    override val type = R.id.service_dialog_added_product_item

    // Derived from the product, so assigned values are ignored
    override var identifier: Long
        get() = 31 * (type.hashCode().toLong()) + product.id.hashCode()
        set(value) {}

    override fun createBinding(
        inflater: LayoutInflater,
        group: ViewGroup?
    ) = ItemServiceDialogAddedProductBinding.inflate(inflater, group, false)

    override fun getViewHolder(viewBinding: ItemServiceDialogAddedProductBinding) =
        AddedProductViewHolder(viewBinding)

    /**
     * The cast holds because getViewHolder always creates an AddedProductViewHolder; super runs
     * first so the base binding is done before the row is filled.
     */
    override fun bindView(holder: BindingViewHolder<ItemServiceDialogAddedProductBinding>, payloads: List<Any>) {
        super.bindView(holder, payloads)
        (holder as AddedProductViewHolder).bind(this)
    }

    class AddedProductViewHolder(
        itemBinding: ItemServiceDialogAddedProductBinding
    ) : BindingViewHolder<ItemServiceDialogAddedProductBinding>(itemBinding) {


        /**
         * Built once per holder and reused for every image. RoundedCorners runs after CenterCrop, with a
         * 12 dp radius converted to pixels.
         */
        private val requestOptions: RequestOptions = RequestOptions()
            .transform(
                CenterCrop(),
                RoundedCorners(12.dpToPx())
            )

        fun bind(item: AddedProductItem) {
            val productName: String = item.product.name
            val price: Float = item.product.price
            val amount: Int = item.product.amount
            val image: String? = item.product.image
            val productId: String = item.product.id

            with(binding) {
                secondaryText.text = productName
                // Shows the line total rather than the unit price: a price of 2.5 with an amount
                // of 3 is formatted from 7.5.
                tertiaryText.text = Formatters.cur2(price.times(amount))
                primaryText.text = amount.toString()
                Glide.with(this.image)
                    .load(image)
                    .apply(requestOptions)
                    .into(this.image)
                // Listeners are replaced on every bind, so a recycled holder reports the id of the
                // product it now shows, not the one it showed before.
                onMinusClick(item, productId)
                onPlusClick(item, productId)
                onClearClick(item, productId)
            }
        }

        /**
         * Button roles as wired here: secondButton is minus, thirdButton is plus and firstButton
         * is clear.
         */
        private fun onMinusClick(item: AddedProductItem, productId: String) {
            binding.secondButton.setOnClickListener { item.onMinusClicked.invoke(productId) }
        }

        private fun onPlusClick(item: AddedProductItem, productId: String) {
            binding.thirdButton.setOnClickListener { item.onPlusClicked.invoke(productId) }
        }

        private fun onClearClick(item: AddedProductItem, productId: String) {
            binding.firstButton.setOnClickListener { item.onClearClicked.invoke(productId) }
        }
    }
}
