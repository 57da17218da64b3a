/*
 * Renders one gallery image as a list row whose click reports the whole gallery and the tapped
 * position. The item creates a GalleryImageHolder that carries the click callback and the full URL
 * list. On each bind, the holder loads the item's URL with Glide into the root view and installs a
 * click listener. Unbinding calls an empty hook on the holder.
 */
package app.service.items

import android.view.LayoutInflater
import android.view.ViewGroup
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.beldevia.strana_android.R
import com.beldevia.strana_android.databinding.ItemServiceGalleryImageBinding
import app.ids.resolveThemeResourceId
import com.mikepenz.fastadapter.binding.AbstractBindingItem
import com.mikepenz.fastadapter.binding.BindingViewHolder

class GalleryImageItem(
    private val imageUrl: String,
    private val doOnClick: (List<String>, Int) -> Unit,
    private val galleryItems: List<String>,
) : AbstractBindingItem<ItemServiceGalleryImageBinding>() {

    /**
     * The id is derived from the view type and the URL, so two items with the same URL share an
     * id. The setter discards assignments, so the id cannot drift from the URL.
     */
    override var identifier: Long
        set(value) {}
        get() {
        return type.toLong() * 31 + imageUrl.hashCode()
    }

    override val type: Int = R.id.gallery_image

    override fun createBinding(inflater: LayoutInflater, parent: ViewGroup?): ItemServiceGalleryImageBinding {
        return ItemServiceGalleryImageBinding.inflate(inflater, parent, false)
    }

    override fun getViewHolder(viewBinding: ItemServiceGalleryImageBinding): BindingViewHolder<ItemServiceGalleryImageBinding> {
        return GalleryImageHolder(viewBinding, doOnClick, galleryItems)
    }

    /**
     * This cast holds because getViewHolder builds every holder for this item as a
     * GalleryImageHolder.
     */
    override fun bindView(holder: BindingViewHolder<ItemServiceGalleryImageBinding>, payloads: List<Any>) {
        super.bindView(holder, payloads)
        (holder as GalleryImageHolder).bindItem(this)
    }

    override fun unbindView(holder: BindingViewHolder<ItemServiceGalleryImageBinding>) {
        super.unbindView(holder)
        (holder as GalleryImageHolder).unbindItem(this)
    }


    class GalleryImageHolder(
        private val itemBinding: ItemServiceGalleryImageBinding,
        private val doOnClick: (List<String>, Int) -> Unit,
        private val galleryItems: List<String>,
    ) : BindingViewHolder<ItemServiceGalleryImageBinding>(itemBinding) {

        fun bindItem(item: GalleryImageItem) {
            // The same theme-resolved resource serves as both placeholder and error image, so a
            // failed load looks the same as a pending one.
            val placeholderResId = itemBinding.root.context.resolveThemeResourceId(R.attr.imagePlaceholder)
            val requestOptions = RequestOptions()
                .centerCrop()
                .placeholder(placeholderResId)
                .error(placeholderResId)
            // Loading into the binding root means the root of this layout is the image view
            // itself.
            Glide.with(itemBinding.root).load(item.imageUrl).apply(requestOptions).into(itemBinding.root)
            itemBinding.root.setOnClickListener {
                // indexOf returns the first match, so duplicate URLs open at the first copy; a URL
                // missing from galleryItems is reported as index -1.
                doOnClick.invoke(galleryItems, galleryItems.indexOf(item.imageUrl))
            }
        }

        fun unbindItem(item: GalleryImageItem) {}
    }
}
