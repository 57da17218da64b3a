/*
 * Renders one billing product as a FastAdapter list row. The item inflates its view binding and
 * wraps it in a dedicated view holder. On bind it hands itself to that holder, which fills the
 * title and price text and loads the product image with Glide.
 */
package app.servicerequest3

import android.view.LayoutInflater
import android.view.ViewGroup
import app.ids.resolveThemeResourceId
import billing.BillProductState
import com.bumptech.glide.Glide
import com.beldevia.strana_android.databinding.ItemServiceRequestProductBinding
import com.mikepenz.fastadapter.binding.AbstractBindingItem
import com.mikepenz.fastadapter.binding.BindingViewHolder

class ServiceRequestProductItem(val product: BillProductState) : AbstractBindingItem<ItemServiceRequestProductBinding>() {

    /**
     * The view type FastAdapter uses to tell rows apart for recycling; the identifier getter also
     * derives its value from it.
     */
    override val type: Int = 2131362348

    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?): ItemServiceRequestProductBinding =
        ItemServiceRequestProductBinding.inflate(inflater, container, false)

    override fun getViewHolder(binding: ItemServiceRequestProductBinding): ServiceRequestProductViewHolder =
        ServiceRequestProductViewHolder(binding)

    // The id is derived from the view type and the product; assigning it has no effect.
    override var identifier: Long
        get() = type.hashCode().toLong() * 31 + product.hashCode()
        set(value) {}

    /**
     * The cast succeeds only because getViewHolder creates a ServiceRequestProductViewHolder for
     * this item.
     */
    override fun bindView(holder: BindingViewHolder<ItemServiceRequestProductBinding>, payloads: List<Any>) {
        super.bindView(holder, payloads)
        (holder as ServiceRequestProductViewHolder).bindItem(this)
    }

    class ServiceRequestProductViewHolder(
        binding: ItemServiceRequestProductBinding
    ) : BindingViewHolder<ItemServiceRequestProductBinding>(binding) {

        fun bindItem(item: ServiceRequestProductItem) {
            val model = item.product
            with(binding) {
                // The same theme-resolved resource serves as both placeholder and error image, so
                // a missing or failed image still shows something.
                val defaultImage: Int = image.context.resolveThemeResourceId(attr = 2130969263)

                title.text = model.name
                price.text = model.price.resolve(price.context)
                Glide.with(image)
                    .load(model.image)
                    .placeholder(defaultImage)
                    .error(defaultImage)
                    .into(image)
            }
        }
    }
}
