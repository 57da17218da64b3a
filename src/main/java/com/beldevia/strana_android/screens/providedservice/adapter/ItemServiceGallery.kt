/*
 * Shows a list of image items as one FastAdapter row holding a horizontal, page-snapping gallery
 * that wraps from its last page to its first and back. bindView hands the images to the holder's
 * inner ItemAdapter and opens a Main-dispatcher scope. The layout manager launches delayed wrap
 * jumps in that scope, and unbindView cancels it so no pending jump outlives the binding.
 */
package com.beldevia.strana_android.screens.providedservice.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.PagerSnapHelper
import com.mikepenz.fastadapter.FastAdapter
import com.mikepenz.fastadapter.GenericItem
import com.mikepenz.fastadapter.adapters.ItemAdapter
import com.mikepenz.fastadapter.binding.AbstractBindingItem
import com.mikepenz.fastadapter.binding.BindingViewHolder
import com.beldevia.strana_android.R
import com.beldevia.strana_android.databinding.ItemServiceGalleryBinding
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.cancel
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class ItemServiceGallery(val images: List<GenericItem>) : AbstractBindingItem<ItemServiceGalleryBinding>() {

    companion object {}

    override val type: Int
        get() = R.id.item_service_gallery

    /**
     * Derived on each read from the type and the list's hashCode, so lists with equal contents
     * give equal ids; assignments are ignored.
     */
    override var identifier: Long
        get() = type.hashCode() * 31L + images.hashCode()
        set(value) {}

    override fun createBinding(inflater: LayoutInflater, parent: ViewGroup?): ItemServiceGalleryBinding =
        ItemServiceGalleryBinding.inflate(inflater, parent, false)

    override fun bindView(holder: BindingViewHolder<ItemServiceGalleryBinding>, payloads: List<Any>) {
        super.bindView(holder, payloads)
        (holder as ViewHolder).bind(this)
    }

    override fun getViewHolder(viewBinding: ItemServiceGalleryBinding) = ViewHolder(viewBinding)

    override fun unbindView(holder: BindingViewHolder<ItemServiceGalleryBinding>) {
        super.unbindView(holder)
        (holder as ViewHolder).cancelScroll()
    }

    class ViewHolder(private val itemBinding: ItemServiceGalleryBinding) : BindingViewHolder<ItemServiceGalleryBinding>(itemBinding) {
        private val imageAdapter = ItemAdapter<GenericItem>()
        private val concatAdapter: FastAdapter<GenericItem> = FastAdapter.with(imageAdapter)
        private val linearLayoutManager =
            object : LinearLayoutManager(binding.root.context, LinearLayoutManager.HORIZONTAL, false) {
                override fun scrollHorizontallyBy(dx: Int, recycler: RecyclerView.Recycler, state: RecyclerView.State): Int {
                    val scrolled = super.scrollHorizontallyBy(dx, recycler, state)
                    // This is the part of dx the list could not scroll. At the last page a drag
                    // with dx 40 scrolls 0, leaving 40, so position 0 is chosen; a negative rest
                    // picks itemCount - 1. While job is still null, nothing is launched.
                    val overscroll = dx - scrolled
                    // Scrolling past an edge wraps around to the opposite end after a short delay
                    if (overscroll != 0) {
                        val toPos = if (overscroll > 0) 0 else itemCount - 1
                        job?.launch {
                            delay(100)
                            scrollToPositionWithOffset(toPos, 0)
                        }
                    }
                    return scrolled
                }
            }

        private var job: CoroutineScope? = null

        fun bind(item: ItemServiceGallery) {
            // A fresh scope is needed on each bind, since cancelScroll leaves the previous one
            // cancelled and it would run no more jobs.
            job = CoroutineScope(Dispatchers.Main)
            imageAdapter.setNewList(item.images)
        }

        /**
         * Runs after the property initializers above it, so the layout manager and adapter already
         * exist; it wires them up once per holder, not once per bind.
         */
        init {
            binding.recyclerView.run {
                layoutManager = linearLayoutManager
                adapter = concatAdapter
                PagerSnapHelper().attachToRecyclerView(this)
            }
            binding.indicator.attachToRecyclerView(binding.recyclerView)
        }

        fun cancelScroll() {
            job?.cancel()
        }
    }
}
