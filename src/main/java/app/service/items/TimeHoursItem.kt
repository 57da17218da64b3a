/*
 * A row holding a horizontal nested list of TimeSlotHourItem entries, laid out with reverseLayout.
 * The holder creates its adapter and layout once in init. Each bind replaces the list contents and
 * the click callback with those of the bound item. Unlike the days row, it saves no scroll state
 * and does not override unbindView.
 */
package app.service.items

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.ids.SpacingItemDecoration
import com.beldevia.strana_android.R
import com.beldevia.strana_android.databinding.ItemServiceTimeHoursListBinding
import com.mikepenz.fastadapter.binding.AbstractBindingItem
import com.mikepenz.fastadapter.binding.BindingViewHolder
import com.mikepenz.fastadapter.FastAdapter
import com.mikepenz.fastadapter.adapters.ItemAdapter

class TimeHoursItem(
    private val parentId: String,
    val hoursItems: List<TimeSlotHourItem>,
    private val hoursViewPool: RecyclerView.RecycledViewPool,
    val itemClickListener: (TimeSlotHourItem) -> Unit,
) : AbstractBindingItem<ItemServiceTimeHoursListBinding>() {

    /**
     * Class.hashCode is identity based, so this value only holds within one process. It also
     * ignores type.
     */
    override var identifier: Long
        set(value) {}
        get() = TimeHoursItem::class.java.hashCode().toLong() + parentId.hashCode()

    override val type: Int get() = R.id.serviceTimeHoursList


    override fun createBinding(
        inflater: LayoutInflater,
        parent: ViewGroup?,
    ) = ItemServiceTimeHoursListBinding.inflate(inflater, parent, false)

    /**
     * getViewHolder always returns a HoursViewHolder, which makes this cast valid.
     */
    override fun bindView(holder: BindingViewHolder<ItemServiceTimeHoursListBinding>, payloads: List<Any>) {
        super.bindView(holder, payloads)
        (holder as HoursViewHolder).bind(this)
    }

    /**
     * Passes this item's pool to the holder, which installs it on the nested list.
     */
    override fun getViewHolder(viewBinding: ItemServiceTimeHoursListBinding): HoursViewHolder =
        HoursViewHolder(viewBinding, hoursViewPool)

    class HoursViewHolder(
        binding: ItemServiceTimeHoursListBinding,
        viewPool: RecyclerView.RecycledViewPool,
    ) : BindingViewHolder<ItemServiceTimeHoursListBinding>(binding) {

        private val sectionAdapter = ItemAdapter<TimeSlotHourItem>()
        private val adapter: FastAdapter<TimeSlotHourItem> = FastAdapter.with(sectionAdapter)

        init {
            with(binding.root) {
                layoutManager = LinearLayoutManager(context).apply {
                    // With reverseLayout on a horizontal list, the first hour item is placed at
                    // the end of the row and the list extends back toward the start.
                    reverseLayout = true
                    orientation = RecyclerView.HORIZONTAL
                }
                // Added once here, because adding it in bind would pile up spacing on every
                // rebind.
                addItemDecoration(
                    SpacingItemDecoration().setDefaultOffsets(0, 10, 0, 0)
                )
                setRecycledViewPool(viewPool)
                adapter = this@HoursViewHolder.adapter
            }
        }

        fun bind(item: TimeHoursItem) {
            // Sets the items; mask 2 leaves the second argument at its default
            sectionAdapter.setNewList( item.hoursItems)
            // Replaced on every bind, so a recycled holder reports clicks to the newly bound
            // item's callback. Returning true consumes the click.
            this@HoursViewHolder.adapter.onClickListener = { _, _, hourItem, _ ->
                item.itemClickListener.invoke(hourItem)
                true
            }

        }
    }
}
