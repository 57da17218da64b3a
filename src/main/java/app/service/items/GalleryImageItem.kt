package app.service.items

import android.view.LayoutInflater
import android.view.ViewGroup
import com.bumptech.glide.Glide
import com.beldevia.strana_android.R
import com.beldevia.strana_android.databinding.ItemServiceGalleryImageBinding
import app.ids.resolveThemeResourceId
import q9.a_2
import q9.b_2
import r4.f_2

class GalleryImageItem(
    private val imageUrl: String,
    private val doOnClick: (List<String>, Int) -> Unit,
    private val galleryItems: List<String>,
) : a_2<ItemServiceGalleryImageBinding>() {

    override fun b(): Long {
        // The id combines the view type with the URL hash, so two entries with the same URL in one
        // list get the same id.
        return type.toLong() * 31 + imageUrl.hashCode()
    }

    override val type: Int = R.id.gallery_image

    override fun t(inflater: LayoutInflater, parent: ViewGroup?): ItemServiceGalleryImageBinding {
        return ItemServiceGalleryImageBinding.inflate(inflater, parent, false)
    }

    override fun x(viewBinding: ItemServiceGalleryImageBinding): b_2<ItemServiceGalleryImageBinding> {
        return GalleryImageHolder(viewBinding, doOnClick, galleryItems)
    }

    override fun s(holder: b_2<ItemServiceGalleryImageBinding>, payloads: List<Any>) {
        super.s(holder, payloads)
        (holder as GalleryImageHolder).bindItem(this)
    }

    override fun z(holder: b_2<ItemServiceGalleryImageBinding>) {
        super.z(holder)
        (holder as GalleryImageHolder).unbindItem(this)
    }

    override fun j(value: Long) {}

    class GalleryImageHolder(
        private val itemBinding: ItemServiceGalleryImageBinding,
        private val doOnClick: (List<String>, Int) -> Unit,
        private val galleryItems: List<String>,
    ) : b_2<ItemServiceGalleryImageBinding>(itemBinding) {

        fun bindItem(item: GalleryImageItem) {
            // The placeholder is resolved from a theme attribute on each bind, so it follows the
            // current theme.
            val placeholderResId = itemBinding.root.context.resolveThemeResourceId(R.attr.imagePlaceholder)
            val requestOptions = f_2()
                .c()
                .Y(placeholderResId)
                .i(placeholderResId)
            // The image loads straight into the root view, so the whole row is the image and the
            // click target.
            Glide.with(itemBinding.root).load(item.imageUrl).apply(requestOptions).into(itemBinding.root)
            itemBinding.root.setOnClickListener {
                // indexOf returns the first match, so a repeated URL always opens at its first
                // position, and a URL missing from galleryItems passes -1.
                doOnClick.invoke(galleryItems, galleryItems.indexOf(item.imageUrl))
            }
        }

        fun unbindItem(item: GalleryImageItem) {}
    }
}
