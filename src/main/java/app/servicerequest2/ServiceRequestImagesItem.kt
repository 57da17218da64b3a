package app.servicerequest2

import android.os.Parcelable
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.beldevia.strana_android.R
import app.ids.SpacingItemDecoration

class ServiceRequestImagesItem(
    val items: List<ServiceRequestUserImageItem>,
    val states: MutableMap<Long, Parcelable?>,
    private val viewPool: RecyclerView.RecycledViewPool,
    val onImageClicked: (imageUrl: String) -> Unit
) : s9.a_2<ServiceRequestImagesItem.ServiceRequestImagesViewHolder>() {

    /**
     * No item data enters this value, so every instance gives the same one and shares one slot in
     * states.
     */
    override fun b(): Long = getType().hashCode().toLong()

    override fun j(id: Long) {}

    override fun getType(): Int = R.id.service_request_user_image_list_id

    override fun q(): Int = R.layout.item_service_request_user_image_list

    override fun r(v: View) = ServiceRequestImagesViewHolder(v, viewPool)

    class ServiceRequestImagesViewHolder(
        private val containerView: View,
        viewPool: RecyclerView.RecycledViewPool
    ) : o9.b_2.b_3<ServiceRequestImagesItem>(containerView) {

        private val innerAdapter = p9.a_2<ServiceRequestUserImageItem>()
        private val adapter = o9.b_2.t
            .f(innerAdapter)

        init {
            (itemView as RecyclerView).apply {
                val linearLayoutManager = LinearLayoutManager(context)
                linearLayoutManager.orientation = LinearLayoutManager.HORIZONTAL
                setHasFixedSize(true)
                layoutManager = linearLayoutManager
                addItemDecoration(SpacingItemDecoration().withOffsets(0, 10, 0, 0))
                // The shared pool lets inner image holders be reused across every list using it.
                setRecycledViewPool(viewPool)
                adapter = this@ServiceRequestImagesViewHolder.adapter
            }
        }

        override fun c(item: ServiceRequestImagesItem, payloads: List<Any>) {
            o9.i_2.a_2.a(innerAdapter, item.items, false, 2, null)
            // Восстанавливаем сохранённое состояние прокрутки списка
            val imageState = item.states.remove(item.b())
            if (imageState != null) {
                (itemView as RecyclerView).layoutManager?.onRestoreInstanceState(imageState)
            }
            // Set again on each bind so clicks reach the callback of the item bound now.
            adapter.P { _, _, imageItem, _ ->
                item.onImageClicked(imageItem.image)
                true
            }
        }

        override fun f(item: ServiceRequestImagesItem) {
            // Pairs with the remove in c: state saved here is consumed by the next bind of an item
            // with the same value.
            saveState(item)
        }

        // Сохраняем состояние прокрутки списка по идентификатору элемента
        private fun saveState(item: ServiceRequestImagesItem) {
            // Stores null when there is no layout manager, and the next bind then skips restoring.
            item.states[item.b()] = (itemView as RecyclerView).layoutManager?.onSaveInstanceState()
        }
    }
}
