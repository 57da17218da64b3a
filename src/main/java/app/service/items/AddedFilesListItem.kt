/*
 * Renders one parent's attached files as a nested vertical list, turning each FilePathKey into an
 * AddedFileItem inside the holder's own FastAdapter. On bind the outer item pushes its keys and
 * callbacks into the holder. On unbind it stores the inner layout manager's scroll state in the
 * caller-owned states map under its identifier. The next bind with that identifier takes the state
 * back out and restores it. The identifier depends only on type and parent id, so the scroll
 * position survives changes to that parent's file list.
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
import com.beldevia.strana_android.databinding.ItemServicesAddedFilesListBinding

class AddedFilesListItem(
    val parentId: String,
    val images: List<FilePathKey>,
    private val imagesViewPool: RecyclerView.RecycledViewPool,
    val onRemoveClickListener: (String, FilePathKey) -> Unit,
    val imageClickListener: (String, FilePathKey) -> Unit,
    val states: MutableMap<Long, Parcelable?>,
) : AbstractBindingItem<ItemServicesAddedFilesListBinding>() {

    /**
     * The type feeds the identifier. With a type of 7 and a parent id hashing to 2, it is 7 * 31 +
     * 2 = 219, and this does not change when the images change.
     */
    override val type: Int
        get() = R.id.item_services_added_files_list

    // The identifier is derived from the content, so assigned values are ignored.
    override var identifier: Long
        get() = type.hashCode().toLong() * 31 + parentId.hashCode()
        set(value) {}

    override fun createBinding(inflater: LayoutInflater, parent: ViewGroup?): ItemServicesAddedFilesListBinding =
        ItemServicesAddedFilesListBinding.inflate(inflater, parent, false)

    override fun getViewHolder(viewBinding: ItemServicesAddedFilesListBinding): AddedFilesListViewHolder =
        AddedFilesListViewHolder(viewBinding, imagesViewPool)

    override fun bindView(holder: BindingViewHolder<ItemServicesAddedFilesListBinding>, payloads: List<Any>) {
        super.bindView(holder, payloads)
        (holder as AddedFilesListViewHolder).bind(this)
    }

    /**
     * The inner list's position is saved after the base unbind and before the holder is reused for
     * another row.
     */
    override fun unbindView(holder: BindingViewHolder<ItemServicesAddedFilesListBinding>) {
        super.unbindView(holder)
        // This bare cast smart-casts holder for the next call and throws if the holder is of
        // another type.
        holder as AddedFilesListViewHolder
        holder.saveScrollState(this)
    }

    class AddedFilesListViewHolder(
        private val itemBinding: ItemServicesAddedFilesListBinding,
        viewPool: RecyclerView.RecycledViewPool,
    ) : BindingViewHolder<ItemServicesAddedFilesListBinding>(itemBinding) {

        private val mutableItems = ItemAdapter<AddedFileItem>()
        private val adapter: FastAdapter<AddedFileItem> = FastAdapter.with(mutableItems)

        /**
         * Setup runs once per holder, not per bind: layout, decoration and the shared pool stay
         * fixed, and only the items change.
         */
        init {
            with(binding.root) {
                val manager = LinearLayoutManager(context)
                manager.orientation = RecyclerView.VERTICAL
                setHasFixedSize(true)
                layoutManager = manager
                addItemDecoration(SpacingItemDecoration().setDefaultOffsets(0, 0, 8, 8))
                // The pool comes from the outer item and is shared, so inner lists in different
                // outer rows can reuse each other's row views.
                setRecycledViewPool(viewPool)
                // The qualified this is needed because, inside with(binding.root), a plain adapter
                // would name the RecyclerView's own property.
                adapter = this@AddedFilesListViewHolder.adapter
            }
        }

        fun bind(item: AddedFilesListItem) {
            // Replaces the whole inner list on each bind, with one AddedFileItem per key in the
            // order of images. An empty images list leaves the inner list empty.
            mutableItems.setNewList(List(item.images.size) { i ->
                item.images[i].run {
                    AddedFileItem(item.parentId, this, item.onRemoveClickListener)
                }
            })

            // The listener is reassigned on every bind so clicks reach the callback of the item
            // now bound. Returning true marks the click as handled.
            adapter.onClickListener = { _, _, imageItem, _ ->
                item.imageClickListener(imageItem.parentId, imageItem.image)
                true
            }

            // Using remove rather than get means a stored state is applied once and then dropped.
            // A later bind without a fresh save keeps the current position, and a null stored
            // state is skipped.
            item.states.remove(item.identifier)?.let { scrollState ->
                with(binding.root) {
                    layoutManager?.onRestoreInstanceState(scrollState)
                }
            }
        }

        fun saveScrollState(item: AddedFilesListItem) {
            with(binding.root) {
                // Stores null when no layout manager is attached.
                item.states[item.identifier] = layoutManager?.onSaveInstanceState()
            }
        }
    }
}
