/*
 * Shows a header image that, when it has a URL, reports taps with that URL. The item hands binding
 * to TitleImageHolder. The holder loads the URL with Glide into the image view, using a
 * theme-resolved placeholder. It then sets or clears the click listener on the overlay view.
 * Unbinding calls an empty hook.
 */
package app.service.items

import android.view.LayoutInflater
import android.view.ViewGroup
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.beldevia.strana_android.R
import com.beldevia.strana_android.databinding.ItemProvidedServiceTitleImageBinding
import app.ids.resolveThemeResourceId
import com.mikepenz.fastadapter.binding.AbstractBindingItem
import com.mikepenz.fastadapter.binding.BindingViewHolder

class TitleImageItem(
    val imageUrl: String,
    val doOnClick: (imageUrl: String) -> Unit,
) : AbstractBindingItem<ItemProvidedServiceTitleImageBinding>() {

    override var identifier: Long
        set(value) {}
        get() {
        // The id is built from the view type and the URL, so two title images with the same URL
        // share an id.
        return type.toLong() * 31 + imageUrl.hashCode()
    }

    override val type: Int = R.id.title_image

    override fun createBinding(inflater: LayoutInflater, parent: ViewGroup?): ItemProvidedServiceTitleImageBinding {
        return ItemProvidedServiceTitleImageBinding.inflate(inflater, parent, false)
    }

    override fun getViewHolder(viewBinding: ItemProvidedServiceTitleImageBinding): BindingViewHolder<ItemProvidedServiceTitleImageBinding> {
        return TitleImageHolder(viewBinding)
    }

    override fun bindView(holder: BindingViewHolder<ItemProvidedServiceTitleImageBinding>, payloads: List<Any>) {
        super.bindView(holder, payloads)
        (holder as TitleImageHolder).bindItem(this)
    }

    override fun unbindView(holder: BindingViewHolder<ItemProvidedServiceTitleImageBinding>) {
        super.unbindView(holder)
        (holder as TitleImageHolder).unbindItem(this)
    }


    class TitleImageHolder(
        private val itemBinding: ItemProvidedServiceTitleImageBinding,
    ) : BindingViewHolder<ItemProvidedServiceTitleImageBinding>(itemBinding) {

        fun bindItem(item: TitleImageItem) {
            val placeholderResId = itemView.context.resolveThemeResourceId(R.attr.imagePlaceholder)

            val requestOptions = RequestOptions()
                .centerCrop()
                .placeholder(placeholderResId)
                .error(placeholderResId)

            // With is given the context rather than a view, so the request follows that context's
            // lifecycle and not the row's.
            Glide.with(itemView.context)
                .load(item.imageUrl)
                .apply(requestOptions)
                .into(itemBinding.image)

            // Holders are recycled, so for an empty URL the listener is explicitly cleared.
            // Otherwise, a row reused after a URL "x" would still report "x" when tapped.
            if (item.imageUrl.isNotEmpty()) itemBinding.overlay.setOnClickListener {
                item.doOnClick.invoke(item.imageUrl)
            } else itemBinding.overlay.setOnClickListener(null)
        }

        fun unbindItem(item: TitleImageItem) {
        }
    }
}
