/*
 * A row that hosts a horizontal nested list of TimeSlotDayItem entries and keeps its scroll
 * position across recycling. On bind, the holder loads daysItems into its own adapter, sends day
 * clicks to onItemCLickListener and restores any saved layout state from states. On unbind, it
 * writes the current layout state back under the item's identifier. The states map is supplied by
 * the caller, so saved positions last only as long as that map does. The pool passed in is set on
 * the nested list, so holders given the same pool can share day views.
 */
package app.service.items

import android.os.Parcelable
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.ids.SpacingItemDecoration
import com.beldevia.strana_android.R
import com.beldevia.strana_android.databinding.ItemServiceTimeDaysListBinding
import com.mikepenz.fastadapter.binding.AbstractBindingItem
import com.mikepenz.fastadapter.binding.BindingViewHolder
import com.mikepenz.fastadapter.FastAdapter
import com.mikepenz.fastadapter.adapters.ItemAdapter

class TimeDaysItem(
    private val parentId: String,
    val daysItems: List<TimeSlotDayItem>,
    private val daysViewPool: RecyclerView.RecycledViewPool,
    val onItemCLickListener: (TimeSlotDayItem) -> Unit,
    val states: MutableMap<Long, Parcelable?>
) : AbstractBindingItem<ItemServiceTimeDaysListBinding>() {

    override var identifier: Long
        set(value) {}
        get() = type.hashCode() * 31L + parentId.hashCode()

    override val type: Int get() = R.id.serviceTimeDaysList


    /**
     * The cast holds because getViewHolder for this item always builds a DaysViewHolder.
     */
    override fun bindView(holder: BindingViewHolder<ItemServiceTimeDaysListBinding>, payloads: List<Any>) {
        super.bindView(holder, payloads)
        (holder as DaysViewHolder).bind(this)
    }

    /**
     * Saving here pairs with the remove in bind: the state is stored when the row is unbound and
     * consumed when it is bound again.
     */
    override fun unbindView(holder: BindingViewHolder<ItemServiceTimeDaysListBinding>) {
        super.unbindView(holder)
        (holder as DaysViewHolder).saveState(this)
    }

    override fun createBinding(
        inflater: LayoutInflater,
        parent: ViewGroup?,
    ) = ItemServiceTimeDaysListBinding.inflate(inflater, parent, false)


    /**
     * Each holder receives the pool given to this item and installs it as the nested list's
     * recycled view pool.
     */
    override fun getViewHolder(viewBinding: ItemServiceTimeDaysListBinding): DaysViewHolder =
        DaysViewHolder(viewBinding, daysViewPool)

    /**
     * Holds a horizontal nested list of days. Its scroll position is kept in the states map under
     * item.identifier.
     */
    class DaysViewHolder(
        binding: ItemServiceTimeDaysListBinding,
        viewPool: RecyclerView.RecycledViewPool,
    ) : BindingViewHolder<ItemServiceTimeDaysListBinding>(binding) {

        private val sectionAdapter = ItemAdapter<TimeSlotDayItem>()
        private val adapter: FastAdapter<TimeSlotDayItem> = FastAdapter.with(sectionAdapter)
        // Identifier of the item last bound here, or null before the first bind. It tells a rebind
        // of the same row apart from a switch to a different row.
        private var boundIdentifier: Long? = null

        init {
            with(binding.root) {
                // The layout manager's saved instance state is what saveState stores and what bind
                // restores.
                layoutManager = LinearLayoutManager(context).apply {
                    orientation = RecyclerView.HORIZONTAL
                }
                // The decoration is added once, in init, so rebinding never stacks spacing.
                addItemDecoration(
                    SpacingItemDecoration().setDefaultOffsets(0, 10, 0, 0)
                )
                setRecycledViewPool(viewPool)
                adapter = this@DaysViewHolder.adapter
            }
        }

        fun bind(item: TimeDaysItem) {
            // Sets the items; mask 2 leaves the second argument at its default
            sectionAdapter.setNewList( item.daysItems)
            // The listener is replaced on each bind, so a recycled holder sends clicks to the
            // newly bound item's callback. Returning true marks the click as consumed.
            this@DaysViewHolder.adapter.onClickListener = { _, _, dayItem, _ ->
                item.onItemCLickListener.invoke(dayItem)
                true
            }

            // remove() consumes the saved state, so it is restored only once. When no state is
            // stored and the holder showed another row, the list starts at its beginning.
            item.states.remove(item.identifier)?.let {
                binding.root.layoutManager?.onRestoreInstanceState(it)
            } ?: run { if (boundIdentifier != item.identifier) binding.root.scrollToPosition(0) }
            // This is recorded after the restore check, so the comparison above sees the
            // previously bound row.
            boundIdentifier = item.identifier
        }

        fun saveState(item: TimeDaysItem) {
            // If there is no layout manager, null is stored. bind then gets null from remove and
            // scrolls to the start only if the row changed.
            item.states[item.identifier] = binding.root.layoutManager?.onSaveInstanceState()
        }

    }
}
