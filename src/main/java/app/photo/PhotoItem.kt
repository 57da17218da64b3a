/*
 * A list row for FastAdapter that shows one photo loaded from a URL with Glide. getViewHolder
 * returns the nested PhotoViewHolder, and bindView casts the holder back to that type and asks it
 * to load this item's URL into the photo view.
 */
package app.photo

import android.view.LayoutInflater
import android.view.ViewGroup
import com.bumptech.glide.Glide
import com.bumptech.glide.request.target.Target
import com.beldevia.strana_android.R
import com.beldevia.strana_android.databinding.ItemPhotoViewerBinding
import com.mikepenz.fastadapter.binding.AbstractBindingItem
import com.mikepenz.fastadapter.binding.BindingViewHolder

internal class PhotoItem(
    val url: String,
) : AbstractBindingItem<ItemPhotoViewerBinding>() {

    override var identifier: Long
        set(value) {}
        get() {
        // The product is taken in Long, so it cannot overflow Int; for example, type 10 and a URL
        // hash of 3 give 313. The same URL listed twice yields the same id.
        return type.toLong() * 31 + url.hashCode()
    }

    override val type: Int
        get() = R.id.item_photo_viewer

    // The identifier is derived from the type and url, so it is never stored.

    override fun createBinding(inflater: LayoutInflater, parent: ViewGroup?): ItemPhotoViewerBinding {
        return ItemPhotoViewerBinding.inflate(inflater, parent, false)
    }

    /**
     * bindView casts the holder to PhotoViewHolder, which holds only because this method always
     * creates one.
     */
    override fun getViewHolder(binding: ItemPhotoViewerBinding): PhotoViewHolder {
        return PhotoViewHolder(binding)
    }

    override fun bindView(holder: BindingViewHolder<ItemPhotoViewerBinding>, payloads: List<Any>) {
        super.bindView(holder, payloads)
        (holder as PhotoViewHolder).bind(this)
    }

    class PhotoViewHolder(private val itemBinding: ItemPhotoViewerBinding) : BindingViewHolder<ItemPhotoViewerBinding>(itemBinding) {

        fun bind(item: PhotoItem) {
            // Glide.with(itemView) ties the request to the view's lifecycle, and SIZE_ORIGINAL
            // keeps Glide from scaling the image down to the view's size.
            Glide.with(itemView)
                .load(item.url)
                .override(Target.SIZE_ORIGINAL, Target.SIZE_ORIGINAL)
                .into(binding.photoView)
        }
    }
}
