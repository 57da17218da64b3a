/*
 * Shows one page of smart devices. The page item carries a title, a device list and a click
 * callback, and its view holder hosts a nested RecyclerView whose adapter is built once per
 * holder. On each bind, the holder maps the devices to SmartDeviceItem rows, swaps them into its
 * ItemAdapter, switches between the list and the empty message, and rewires clicks to the bound
 * page's callback. Every page receives the same RecycledViewPool from its creator, so device row
 * views can be reused across pages.
 */
package tordezo

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import app.ids.SpacingItemDecoration
import com.beldevia.strana_android.R
import com.beldevia.strana_android.databinding.ItemElvaLinPageBinding
import ui.smart.SmartDeviceUi
import com.mikepenz.fastadapter.FastAdapter
import com.mikepenz.fastadapter.adapters.ItemAdapter
import com.mikepenz.fastadapter.binding.AbstractBindingItem
import com.mikepenz.fastadapter.binding.BindingViewHolder

class ElvaLinPageItem(
    val title: String?,
    val smartDevices: List<SmartDeviceUi>,
    val onItemClickListener: (SmartDeviceUi) -> Unit,
    private val viewPool: RecyclerView.RecycledViewPool
) : AbstractBindingItem<ItemElvaLinPageBinding>() {

    override val type: Int get() = R.id.item_smart_apartment_page

    override fun createBinding(inflater: LayoutInflater, parent: ViewGroup?): ItemElvaLinPageBinding =
        ItemElvaLinPageBinding.inflate(inflater, parent, false)

    override fun getViewHolder(viewBinding: ItemElvaLinPageBinding): ApartmentPageViewHolder =
        ApartmentPageViewHolder(viewBinding, viewPool)

    /**
     * The setter ignores assignments, so the id is always recomputed from type and title. Pages
     * with equal titles get equal ids, and a null title makes the product 0.
     */
    override var identifier: Long
        set(value) {}
        get() = type.hashCode().toLong() * 31 * (title?.hashCode() ?: 0)


    /**
     * The cast holds because getViewHolder builds every holder of this item as an
     * ApartmentPageViewHolder.
     */
    override fun bindView(holder: BindingViewHolder<ItemElvaLinPageBinding>, payloads: List<Any>) {
        super.bindView(holder, payloads)
        (holder as ApartmentPageViewHolder).bind(this)
    }

    class ApartmentPageViewHolder(
        binding: ItemElvaLinPageBinding,
        viewPool: RecyclerView.RecycledViewPool
    ) : BindingViewHolder<ItemElvaLinPageBinding>(binding) {

        private val diffHelper = ItemAdapter<SmartDeviceItem>()
        private val adapter = FastAdapter.with(diffHelper)

        /**
         * This runs once per holder, so the spacing decoration is added a single time; adding it
         * in bind would stack the offsets on every rebind.
         */
        init {
            with(binding.rvDevices) {
                adapter = this@ApartmentPageViewHolder.adapter
                addItemDecoration(
                    SpacingItemDecoration().setDefaultOffsets(
                        resources.getInteger(R.integer.spacing_regular),
                        resources.getInteger(R.integer.spacing_regular),
                        resources.getInteger(R.integer.spacing_regular),
                        resources.getInteger(R.integer.spacing_regular)
                    )
                )
                setRecycledViewPool(viewPool)
            }
        }

        fun bind(item: ElvaLinPageItem) {
            with(binding) {
                // An empty device list hides the RecyclerView and shows the no-devices text
                // instead.
                rvDevices.isVisible = item.smartDevices.isNotEmpty()
                tvNoDevices.isVisible = item.smartDevices.isEmpty()

                val list = item.smartDevices.map { SmartDeviceItem(it) }
                // Replaces the adapter's items, using the default for the second argument
                diffHelper.setNewList( list)
                // The listener is reassigned on every bind because the holder is recycled across
                // pages. Returning false leaves the click unconsumed.
                adapter.onClickListener = { _, _, itemClicked, _ ->
                    item.onItemClickListener(itemClicked.smartDevice)
                    false
                }
            }
        }
    }
}
