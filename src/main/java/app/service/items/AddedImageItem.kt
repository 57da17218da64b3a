/*
 * Shows one attached image as a thumbnail with a progress overlay and a remove control, as a child
 * of the horizontal list in AddedImagesListItem. Each bind loads the image from its local file
 * path with Glide and sets the overlay from the key's position. It also wires the remove callback
 * with the parent id and key. The identifier adds the parent id hash to the key hash: hashes 10
 * and 5 give 15.
 */
package app.service.items

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.view.isVisible
import app.ids.resolveThemeResourceId
import app.service.selection.FilePathKey
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.request.RequestOptions
import com.mikepenz.fastadapter.binding.AbstractBindingItem
import com.mikepenz.fastadapter.binding.BindingViewHolder
import com.beldevia.strana_android.R
import com.beldevia.strana_android.databinding.ItemServiceAddedImageBinding

class AddedImageItem(
    val parentId: String,
    val image: FilePathKey,
    val onRemoveClickListener: (String, FilePathKey) -> Unit,
) : AbstractBindingItem<ItemServiceAddedImageBinding>() {

    override val type: Int
        get() = R.id.item_added_image

    // The identifier is derived from the content, so assigned values are ignored.
    override var identifier: Long
        get() = parentId.hashCode().toLong() + image.hashCode()
        set(value) {}

    override fun createBinding(inflater: LayoutInflater, parent: ViewGroup?): ItemServiceAddedImageBinding =
        ItemServiceAddedImageBinding.inflate(inflater, parent, false)

    override fun getViewHolder(viewBinding: ItemServiceAddedImageBinding): AddedImageViewHolder =
        AddedImageViewHolder(viewBinding)

    /**
     * The cast holds because getViewHolder only builds AddedImageViewHolder.
     */
    override fun bindView(holder: BindingViewHolder<ItemServiceAddedImageBinding>, payloads: List<Any>) {
        super.bindView(holder, payloads)
        (holder as AddedImageViewHolder).bind(this)
    }

    class AddedImageViewHolder(
        private val itemBinding: ItemServiceAddedImageBinding,
    ) : BindingViewHolder<ItemServiceAddedImageBinding>(itemBinding) {

        fun bind(item: AddedImageItem) {
            with(binding) {
                // One theme-resolved value serves as both placeholder and error image, so a failed
                // load looks the same as a pending one.
                val placeholderColor = image.context.resolveThemeResourceId(R.attr.colorSurfaceVariant)
                val requestOptions = RequestOptions().centerCrop().placeholder(placeholderColor).error(placeholderColor)
                // Glide is bound to the image view, so binding a recycled holder replaces any
                // earlier request for that view. The path is loaded without writing to Glide's
                // disk cache.
                Glide.with(image)
                    .load(item.image.filePath)
                    .apply(requestOptions)
                    .diskCacheStrategy(DiskCacheStrategy.NONE)
                    .into(image)
                // Progress stays visible until the upload has a position.
                frame.isVisible = item.image.position == null
                // Taps on roundRect report the parent id and key captured at this bind.
                roundRect.setOnClickListener {
                    item.onRemoveClickListener(item.parentId, item.image)
                }
            }
        }
    }
}
