package app.service.items

import android.view.LayoutInflater
import android.view.ViewGroup
import com.bumptech.glide.Glide
import com.beldevia.strana_android.R
import com.beldevia.strana_android.databinding.ItemProvidedServiceTitleImageBinding
import app.ids.resolveThemeResourceId
import q9.a_2
import q9.b_2
import r4.f_2

class TitleImageItem(
    val imageUrl: String,
    val doOnClick: (imageUrl: String) -> Unit,
) : a_2<ItemProvidedServiceTitleImageBinding>() {

    override fun b(): Long {
        // Same id scheme as GalleryImageItem: view type times 31 plus the URL hash.
        return type.toLong() * 31 + imageUrl.hashCode()
    }

    override val type: Int = R.id.title_image

    override fun t(inflater: LayoutInflater, parent: ViewGroup?): ItemProvidedServiceTitleImageBinding {
        return ItemProvidedServiceTitleImageBinding.inflate(inflater, parent, false)
    }

    override fun x(viewBinding: ItemProvidedServiceTitleImageBinding): b_2<ItemProvidedServiceTitleImageBinding> {
        return TitleImageHolder(viewBinding)
    }

    override fun s(holder: b_2<ItemProvidedServiceTitleImageBinding>, payloads: List<Any>) {
        super.s(holder, payloads)
        (holder as TitleImageHolder).bindItem(this)
    }

    override fun z(holder: b_2<ItemProvidedServiceTitleImageBinding>) {
        super.z(holder)
        (holder as TitleImageHolder).unbindItem(this)
    }

    override fun j(value: Long) {}

    class TitleImageHolder(
        private val itemBinding: ItemProvidedServiceTitleImageBinding,
    ) : b_2<ItemProvidedServiceTitleImageBinding>(itemBinding) {

        fun bindItem(item: TitleImageItem) {
            // The placeholder comes from the theme attribute, so it matches the current theme.
            val placeholderResId = itemView.context.resolveThemeResourceId(R.attr.imagePlaceholder)

            val requestOptions = f_2()
                .c()
                .Y(placeholderResId)
                .i(placeholderResId)

            // The load is tied to the context rather than to the view.
            Glide.with(itemView.context)
                .load(item.imageUrl)
                .apply(requestOptions)
                .into(itemBinding.image)

            // The click handler is attached only when the URL is non-empty, and it goes on the
            // overlay, not on the image.
            if (item.imageUrl.isNotEmpty()) itemBinding.overlay.setOnClickListener {
                item.doOnClick.invoke(item.imageUrl)
            }
        }

        fun unbindItem(item: TitleImageItem) {
        }
    }
}
