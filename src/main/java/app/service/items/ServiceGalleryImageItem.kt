/*
 * Shows one remote image in a gallery list, loaded by Glide from imageUrl. The item supplies its
 * own holder class through getViewHolder. bindView then casts the holder back to that class and
 * passes itself to bindItem, which builds the image request. The cast holds only because
 * getViewHolder returns this class, so the two must change together.
 */
package app.service.items

import android.view.LayoutInflater
import android.view.ViewGroup
import app.ids.resolveThemeResourceId
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.beldevia.strana_android.R
import com.beldevia.strana_android.databinding.ItemServiceGalleryImageBinding
import com.mikepenz.fastadapter.binding.AbstractBindingItem
import com.mikepenz.fastadapter.binding.BindingViewHolder

class ServiceGalleryImageItem(
    val imageUrl: String
) : AbstractBindingItem<ItemServiceGalleryImageBinding>() {

    override fun createBinding(
        inflater: LayoutInflater,
        parent: ViewGroup?
    ): ItemServiceGalleryImageBinding =
        ItemServiceGalleryImageBinding.inflate(inflater, parent, false)

    override fun getViewHolder(binding: ItemServiceGalleryImageBinding): ServiceGalleryImageHolder =
        ServiceGalleryImageHolder(binding)

    override val type: Int get() = R.id.item_service_gallery_image


    override var identifier: Long
        set(value) {}
        get() {
        // Int.hashCode returns the int itself, so this matches the type.hashCode form used by the
        // other items. Equal URLs give equal identifiers.
        return type.toLong() * 31 + imageUrl.hashCode()
    }

    // The identifier is computed from the content; assigned values are ignored.

    class ServiceGalleryImageHolder(
        binding: ItemServiceGalleryImageBinding
    ) : BindingViewHolder<ItemServiceGalleryImageBinding>(binding) {

        fun bindItem(item: ServiceGalleryImageItem) {
            val context = binding.root.context
            // The theme's placeholder image is shown both while loading and when the load fails.
            val placeholder = context.resolveThemeResourceId(R.attr.placeholderImage)
            val requestOptions = RequestOptions()
                .centerCrop()
                .placeholder(placeholder)
                .error(placeholder)
            // The request is bound to the root view, which is also the image target, so Glide ties
            // the load to that view's lifecycle.
            Glide.with(binding.root)
                .load(item.imageUrl)
                .apply(requestOptions)
                .into(binding.root)
        }
    }

    override fun bindView(holder: BindingViewHolder<ItemServiceGalleryImageBinding>, payloads: List<Any>) {
        super.bindView(holder, payloads)
        (holder as ServiceGalleryImageHolder).bindItem(this)
    }
}
