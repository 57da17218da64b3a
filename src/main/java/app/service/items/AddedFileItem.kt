/*
 * Shows one attached file as a row holding its name and a removal callback, as a child of the
 * vertical list built by AddedFilesListItem. The item carries the parent id and file key, and its
 * holder reads them again on every bind, so one holder can be rebound to any file. The identifier
 * adds the parent id hash to the key hash: hashes 10 and 5 give 15.
 */
package app.service.items

import android.view.LayoutInflater
import android.view.ViewGroup
import app.service.selection.FilePathKey
import com.mikepenz.fastadapter.binding.AbstractBindingItem
import com.mikepenz.fastadapter.binding.BindingViewHolder
import com.beldevia.strana_android.R
import com.beldevia.strana_android.databinding.ItemServiceAddedFileBinding

class AddedFileItem(
    val parentId: String,
    val image: FilePathKey,
    val onRemoveClickListener: (String, FilePathKey) -> Unit,
) : AbstractBindingItem<ItemServiceAddedFileBinding>() {

    override val type: Int
        get() = R.id.item_added_file

    // The identifier is derived from the content, so assigned values are ignored.
    override var identifier: Long
        get() = parentId.hashCode().toLong() + image.hashCode()
        set(value) {}

    override fun createBinding(inflater: LayoutInflater, parent: ViewGroup?): ItemServiceAddedFileBinding =
        ItemServiceAddedFileBinding.inflate(inflater, parent, false)

    override fun getViewHolder(viewBinding: ItemServiceAddedFileBinding): AddedFileViewHolder =
        AddedFileViewHolder(viewBinding)

    /**
     * The cast holds because getViewHolder only builds AddedFileViewHolder. A holder of any other
     * type would throw ClassCastException here.
     */
    override fun bindView(holder: BindingViewHolder<ItemServiceAddedFileBinding>, payloads: List<Any>) {
        super.bindView(holder, payloads)
        (holder as AddedFileViewHolder).bind(this)
    }

    class AddedFileViewHolder(
        private val itemBinding: ItemServiceAddedFileBinding,
    ) : BindingViewHolder<ItemServiceAddedFileBinding>(itemBinding) {

        fun bind(item: AddedFileItem) {
            with(binding) {
                // Keeps the text after the last slash, so "/data/docs/report.pdf" shows
                // "report.pdf". A path with no slash is shown whole.
                tvFileName.text = item.image.filePath.substringAfterLast("/")
                // The callback captures the parent id and key of this bind, so a recycled holder
                // reports the file it currently shows.
                DrawableClickHelper.setupDrawableClick(tvFileName) {
                    item.onRemoveClickListener(item.parentId, item.image)
                }
            }
        }
    }
}
