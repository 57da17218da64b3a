/*
 * Shows a request's user images as a horizontal list nested inside one row of an outer list. The
 * item carries the image items, a shared map of saved scroll states, a view pool shared with other
 * rows and a click callback. The view holder sets up its inner list once, when it is created. On
 * each bind it loads the images, restores any saved scroll position and routes clicks to the
 * callback. On unbind it writes the scroll position back into the map under the item's identifier.
 */
package app.servicerequest2

import android.os.Parcelable
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.beldevia.strana_android.R
import app.ids.SpacingItemDecoration
import com.mikepenz.fastadapter.items.AbstractItem
import com.mikepenz.fastadapter.FastAdapter
import com.mikepenz.fastadapter.adapters.ItemAdapter

class ServiceRequestImagesItem(
    val items: List<ServiceRequestUserImageItem>,
    val states: MutableMap<Long, Parcelable?>,
    private val viewPool: RecyclerView.RecycledViewPool,
    val onImageClicked: (imageUrl: String) -> Unit
) : AbstractItem<ServiceRequestImagesItem.ServiceRequestImagesViewHolder>() {

    /**
     * The identifier depends only on the type, so every instance has the same value and the same
     * key in the states map. Assigned values are ignored.
     */
    override var identifier: Long
        set(value) {}
        get() = type.hashCode().toLong()


    override val type: Int get() = R.id.service_request_user_image_list_id

    override val layoutRes: Int get() = R.layout.item_service_request_user_image_list

    override fun getViewHolder(v: View) = ServiceRequestImagesViewHolder(v, viewPool)

    class ServiceRequestImagesViewHolder(
        private val containerView: View,
        viewPool: RecyclerView.RecycledViewPool
    ) : FastAdapter.ViewHolder<ServiceRequestImagesItem>(containerView) {

        // The inner adapter is created once per holder and reused by every item bound to it.
        private val innerAdapter = ItemAdapter<ServiceRequestUserImageItem>()
        private val adapter = FastAdapter.with(innerAdapter)

        init {
            (itemView as RecyclerView).apply {
                val linearLayoutManager = LinearLayoutManager(context)
                linearLayoutManager.orientation = LinearLayoutManager.HORIZONTAL
                // Fixed size lets the inner list skip re-measuring itself when its contents
                // change.
                setHasFixedSize(true)
                layoutManager = linearLayoutManager
                // Of the four offsets, only the second is non-zero, so the images get a 10-pixel
                // gap on that side.
                addItemDecoration(SpacingItemDecoration().setDefaultOffsets(0, 10, 0, 0))
                // Sharing the pool lets image views move between several inner lists instead of
                // being inflated again.
                setRecycledViewPool(viewPool)
                adapter = this@ServiceRequestImagesViewHolder.adapter
            }
        }

        override fun bindView(item: ServiceRequestImagesItem, payloads: List<Any>) {
            innerAdapter.setNewList( item.items)
            // Восстанавливаем сохранённое состояние прокрутки списка
            val imageState = item.states.remove(item.identifier)
            if (imageState != null) {
                (itemView as RecyclerView).layoutManager?.onRestoreInstanceState(imageState)
            }
            // The listener is set again on each bind so that it calls the callback of the item now
            // bound. Returning true marks the click as handled.
            adapter.onClickListener = { _, _, imageItem, _ ->
                item.onImageClicked(imageItem.image)
                true
            }
        }

        override fun unbindView(item: ServiceRequestImagesItem) {
            // This saves before the holder is reused, so a row scrolled away keeps its position
            // when it comes back.
            saveState(item)
        }

        // Сохраняем состояние прокрутки списка по идентификатору элемента
        private fun saveState(item: ServiceRequestImagesItem) {
            // If the layout manager is null, null is stored, and the next bind skips the restore.
            item.states[item.identifier] = (itemView as RecyclerView).layoutManager?.onSaveInstanceState()
        }
    }
}
