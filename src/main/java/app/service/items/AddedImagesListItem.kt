/*
 * Renders one parent's attached images as a nested horizontal strip of AddedImageItem children,
 * held in an ItemAdapter inside the holder's own FastAdapter. Binding replaces the children and
 * callbacks and restores any saved scroll state for this item's identifier. Unbinding writes the
 * current state into the caller-owned states map. Since the identifier ignores the image list, a
 * parent keeps its scroll offset while images are added or removed.
 */
package app.service.items

import android.os.Parcelable
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.ids.SpacingItemDecoration
import app.service.selection.FilePathKey
import com.mikepenz.fastadapter.FastAdapter
import com.mikepenz.fastadapter.adapters.ItemAdapter
import com.mikepenz.fastadapter.binding.AbstractBindingItem
import com.mikepenz.fastadapter.binding.BindingViewHolder
import com.beldevia.strana_android.R
import com.beldevia.strana_android.databinding.ItemServicesAddedImagesListBinding

class AddedImagesListItem(
    val parentId: String,
    val images: List<FilePathKey>,
    private val imagesViewPool: RecyclerView.RecycledViewPool,
    val onRemoveClickListener: (String, FilePathKey) -> Unit,
    val imageClickListener: (String, FilePathKey) -> Unit,
    val states: MutableMap<Long, Parcelable?>,
) : AbstractBindingItem<ItemServicesAddedImagesListBinding>() {

    /**
     * The identifier is type * 31 plus the parent id hash. For example, a type of 7 and a hash of
     * 2 give 219, and the images do not take part.
     */
    override val type: Int
        get() = R.id.item_services_added_images_list

    // The identifier is derived from the content, so assigned values are ignored.
    override var identifier: Long
        get() = type.hashCode().toLong() * 31 + parentId.hashCode()
        set(value) {}

    override fun createBinding(inflater: LayoutInflater, parent: ViewGroup?): ItemServicesAddedImagesListBinding =
        ItemServicesAddedImagesListBinding.inflate(inflater, parent, false)

    override fun getViewHolder(viewBinding: ItemServicesAddedImagesListBinding): AddedImagesListViewHolder =
        AddedImagesListViewHolder(viewBinding, imagesViewPool)

    override fun bindView(holder: BindingViewHolder<ItemServicesAddedImagesListBinding>, payloads: List<Any>) {
        super.bindView(holder, payloads)
        (holder as AddedImagesListViewHolder).bind(this)
    }

    /**
     * The offset is saved after the base unbind so the horizontal position is kept before the
     * holder takes another row.
     */
    override fun unbindView(holder: BindingViewHolder<ItemServicesAddedImagesListBinding>) {
        super.unbindView(holder)
        // The bare cast smart-casts holder for the next line and throws ClassCastException for any
        // other holder type.
        holder as AddedImagesListViewHolder
        holder.saveScrollState(this)
    }

    class AddedImagesListViewHolder(
        private val itemBinding: ItemServicesAddedImagesListBinding,
        viewPool: RecyclerView.RecycledViewPool,
    ) : BindingViewHolder<ItemServicesAddedImagesListBinding>(itemBinding) {

        private val mutableItems = ItemAdapter<AddedImageItem>()
        private val adapter: FastAdapter<AddedImageItem> = FastAdapter.with(mutableItems)

        /**
         * Runs once per holder. Layout, decoration, pool and adapter are set here, so bind only
         * swaps the data.
         */
        init {
            with(binding.root) {
                val manager = LinearLayoutManager(context)
                // The horizontal orientation turns the images into a sideways-scrolling strip
                // inside the vertical outer list.
                manager.orientation = RecyclerView.HORIZONTAL
                setHasFixedSize(true)
                layoutManager = manager
                addItemDecoration(SpacingItemDecoration().setDefaultOffsets(0, 10, 0, 0))
                // The shared pool lets thumbnails of different strips reuse each other's views
                // instead of inflating new ones.
                setRecycledViewPool(viewPool)
                // The qualified this selects the holder's FastAdapter, since a plain adapter
                // inside with(binding.root) means the RecyclerView property.
                adapter = this@AddedImagesListViewHolder.adapter
            }
        }

        fun bind(item: AddedImagesListItem) {
            // Builds one AddedImageItem per key in list order and replaces the previous children
            // entirely. No keys gives an empty strip.
            mutableItems.setNewList(List(item.images.size) { i ->
                item.images[i].run {
                    AddedImageItem(item.parentId, this, item.onRemoveClickListener)
                }
            })

            // Reassigned each bind so the click reaches the current item's callback. Returning
            // true marks the click as consumed.
            adapter.onClickListener = { _, _, imageItem, _ ->
                item.imageClickListener(imageItem.parentId, imageItem.image)
                true
            }

            // The saved state is removed as it is read, so it is restored once. A missing or null
            // entry leaves the current offset untouched.
            item.states.remove(item.identifier)?.let { scrollState ->
                with(binding.root) {
                    layoutManager?.onRestoreInstanceState(scrollState)
                }
            }
        }

        fun saveScrollState(item: AddedImagesListItem) {
            with(binding.root) {
                // A null is stored if no layout manager is attached.
                item.states[item.identifier] = layoutManager?.onSaveInstanceState()
            }
        }
    }
}
