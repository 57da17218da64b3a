package app.photo

import android.view.LayoutInflater
import android.view.ViewGroup
import com.bumptech.glide.Glide
import com.bumptech.glide.request.target.Target
import com.beldevia.strana_android.R
import com.beldevia.strana_android.databinding.ItemPhotoViewerBinding
import q9.a_2
import q9.b_2

internal class PhotoItem(
    val url: String,
) : a_2<ItemPhotoViewerBinding>() {

    override fun b(): Long {
        // The type is widened to Long before multiplying by 31, so the product cannot overflow
        // Int. For example, type 10 and url hash 5 give 315.
        return type.toLong() * 31 + url.hashCode()
    }

    override val type: Int
        get() = R.id.item_photo_viewer

    // The identifier is derived from the type and url, so it is never stored.
    override fun j(identifier: Long) {}

    override fun t(inflater: LayoutInflater, parent: ViewGroup?): ItemPhotoViewerBinding {
        return ItemPhotoViewerBinding.inflate(inflater, parent, false)
    }

    override fun x(binding: ItemPhotoViewerBinding): PhotoViewHolder {
        return PhotoViewHolder(binding)
    }

    override fun s(holder: b_2<ItemPhotoViewerBinding>, payloads: List<Any>) {
        super.s(holder, payloads)
        (holder as PhotoViewHolder).bind(this)
    }

    class PhotoViewHolder(private val itemBinding: ItemPhotoViewerBinding) : b_2<ItemPhotoViewerBinding>(itemBinding) {

        fun bind(item: PhotoItem) {
            // SIZE_ORIGINAL for both sides loads the image at its full pixel size instead of
            // scaling it to the view's bounds.
            Glide.with(itemView)
                .load(item.url)
                .override(Target.SIZE_ORIGINAL, Target.SIZE_ORIGINAL)
                .into(b().photoView)
        }
    }
}
