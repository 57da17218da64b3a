/*
 * Shows a product from a service request as a list row with a title, a price line built from a
 * string resource, and an image. The item supplies the binding and a ProductViewHolder. bindView
 * casts the holder and passes the item to bindItem, which does all the view work. The identifier
 * mixes the type with the product's hash, so products that compare equal share an id.
 */
package app.servicerequest2

import android.view.LayoutInflater
import android.view.ViewGroup
import app.config.Formatters
import app.ids.resolveThemeResourceId
import com.bumptech.glide.Glide
import com.beldevia.data.model.domain.requests.ServiceRequestProduct
import com.beldevia.strana_android.R
import com.beldevia.strana_android.databinding.ItemServiceRequestProductBinding
import com.bumptech.glide.request.RequestOptions
import com.mikepenz.fastadapter.binding.AbstractBindingItem
import com.mikepenz.fastadapter.binding.BindingViewHolder

internal class ServiceRequestProductItem(val product: ServiceRequestProduct) :
    AbstractBindingItem<ItemServiceRequestProductBinding>() {
    override val type: Int = R.id.item_service_request_product

    override fun createBinding(
        inflater: LayoutInflater,
        group: ViewGroup?,
    ): ItemServiceRequestProductBinding {
        return ItemServiceRequestProductBinding.inflate(inflater, group, false)
    }

    override fun getViewHolder(viewBinding: ItemServiceRequestProductBinding): ProductViewHolder {
        return ProductViewHolder(viewBinding)
    }

    /**
     * The cast holds only because getViewHolder always returns a ProductViewHolder.
     */
    override fun bindView(holder: BindingViewHolder<ItemServiceRequestProductBinding>, payloads: List<Any>) {
        super.bindView(holder, payloads)
        (holder as ProductViewHolder).bindItem(this)
    }

    /**
     * The setter discards assigned values, so the id always comes from the type and the product.
     */
    override var identifier: Long
        set(value) {}
        get() = type.toLong() * 31 + product.hashCode()


    class ProductViewHolder(
        binding: ItemServiceRequestProductBinding,
    ) : BindingViewHolder<ItemServiceRequestProductBinding>(binding) {
        fun bindItem(item: ServiceRequestProductItem) {
            val productBinding =
                binding
            productBinding.title.text = item.product.name
            // The string resource takes two arguments in this order: the price formatted by
            // Formatters.cur2, then the amount as plain text.
            productBinding.price.text = productBinding.price.context.getString(
                R.string.service_request_product_price_amount,
                Formatters.cur2(item.product.price),
                item.product.amount.toString(),
            )

            // One theme colour is used for both the placeholder and the error image, and it is
            // resolved again on each bind.
            val placeholder =
                productBinding.image.context.resolveThemeResourceId(
                    R.attr.colorSurfaceVariant,
                )

            // The product image is center-cropped, and the request is bound to the image view, so
            // a rebind replaces it.
            Glide.with(productBinding.image)
                .load(item.product.image)
                .apply(
                    RequestOptions().centerCrop().placeholder(placeholder).error(placeholder),
                )
                .into(productBinding.image)
        }
    }
}
