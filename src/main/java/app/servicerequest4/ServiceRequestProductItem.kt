/*
 * Shows one payment product as a FastAdapter list row through view binding. The item inflates the
 * row's binding and wraps it in its own view holder; bindView then fills the title, the price and
 * a Glide-loaded image. Its id is derived from the product and cannot be set.
 */
package app.servicerequest4

import android.view.LayoutInflater
import android.view.ViewGroup
import app.ids.resolveThemeResourceId
import com.bumptech.glide.Glide
import com.beldevia.strana_android.databinding.ItemServiceRequestProductBinding
import payment2.PaymentProductState
import com.mikepenz.fastadapter.binding.AbstractBindingItem
import com.mikepenz.fastadapter.binding.BindingViewHolder

class ServiceRequestProductItem(val product: PaymentProductState) :
    AbstractBindingItem<ItemServiceRequestProductBinding>() {

    /**
     * Fixed view type shared by every item of this class; it also seeds the id in identifier.
     */
    override val type: Int
        get() = 2131362404


    /**
     * The setter discards values, and the id is computed each time in Long arithmetic, so it
     * cannot overflow Int; for example a product hashing to 7 gives 2131362404 × 31 + 7 =
     * 66072234531, so products with equal hashes share an id.
     */
    override var identifier: Long
        set(value) {}
        get() = type.hashCode() * 31L + product.hashCode()

    override fun createBinding(
        inflater: LayoutInflater,
        group: ViewGroup?
    ): ItemServiceRequestProductBinding {
        // attachToParent is false because the RecyclerView attaches rows itself.
        return ItemServiceRequestProductBinding.inflate(inflater, group, false)
    }

    override fun getViewHolder(viewBinding: ItemServiceRequestProductBinding): BindingViewHolder<ItemServiceRequestProductBinding> {
        return ServiceRequestProductViewHolder(viewBinding)
    }

    override fun bindView(holder: BindingViewHolder<ItemServiceRequestProductBinding>, payloads: List<Any>) {
        // The cast holds because getViewHolder always returns ServiceRequestProductViewHolder.
        super.bindView(holder, payloads)
        (holder as ServiceRequestProductViewHolder).bind(this)
    }

    class ServiceRequestProductViewHolder(
       binding: ItemServiceRequestProductBinding
    ): BindingViewHolder<ItemServiceRequestProductBinding>(binding) {

        fun bind(item: ServiceRequestProductItem) {
            val product = item.product

            binding.title.text = product.name
            // The price is resolved against the view's context to produce its text.
            binding.price.text = product.price.resolve(binding.price.context)

            val context = binding.image.context
            // A theme attribute is resolved to a resource id, which serves as both the placeholder
            // and the error image, so a failed load looks like one still loading.
            val placeholder = resolveThemeResourceId(context, 2130969263)
            Glide.with(binding.image)
                    .load(product.image)
                    .placeholder(placeholder)
                .error(placeholder)
                .into(binding.image)
        }
    }
}
