/*
 * Shows a single image, loaded from a URL with Glide, as a row in a FastAdapter list. The adapter
 * inflates the binding through createBinding and wraps it in ViewHolder. On each bind, bindView
 * passes the item to ViewHolder.bind, which starts the load into the image view.
 */
package app.service.items

import android.view.LayoutInflater
import android.view.ViewGroup
import app.ids.resolveThemeResourceId
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.beldevia.strana_android.databinding.ItemProvidedServiceTitleImageBinding
import com.mikepenz.fastadapter.binding.AbstractBindingItem
import com.mikepenz.fastadapter.binding.BindingViewHolder

class ProvidedServiceTitleImageItem(
    val imageUrl: String
) : AbstractBindingItem<ItemProvidedServiceTitleImageBinding>() {

    override fun createBinding(inflater: LayoutInflater, parent: ViewGroup?): ItemProvidedServiceTitleImageBinding {
        return ItemProvidedServiceTitleImageBinding.inflate(inflater, parent, false)
    }

    override val type: Int get() = 2131362361

    override fun getViewHolder(viewBinding: ItemProvidedServiceTitleImageBinding) = ViewHolder(viewBinding)

    /**
     * Every instance returns the same value, the hash of its class, and the setter drops any
     * assigned value, so the adapter sees all title image items as one entry.
     */
    override var identifier: Long
        set(value) {}
        get() = javaClass.hashCode().toLong()

    // Идентификатор постоянный, установка игнорируется

    override fun bindView(holder: BindingViewHolder<ItemProvidedServiceTitleImageBinding>, payloads: List<Any>) {
        super.bindView(holder, payloads)
        (holder as ViewHolder).bind(this)
    }

    class ViewHolder(private val itemBinding: ItemProvidedServiceTitleImageBinding) :
        BindingViewHolder<ItemProvidedServiceTitleImageBinding>(itemBinding) {

        fun bind(item: ProvidedServiceTitleImageItem) {
            // The same theme-resolved drawable is both the placeholder while loading and the error
            // image, so a failed load keeps showing it; centerCrop fills the view and crops
            // whatever overflows.
            val loaderDrawable = resolveThemeResourceId(itemView.context, 2130969263)
            Glide.with(itemView.context)
                .load(item.imageUrl)
                .apply(RequestOptions()
                    .centerCrop()
                    .placeholder(loaderDrawable)
                    .error(loaderDrawable)
                )
                .into(binding.image)
        }

    }

}
