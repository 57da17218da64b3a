package app.service.items

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.ids.SpacingItemDecoration
import com.beldevia.strana_android.R
import com.beldevia.strana_android.databinding.ItemServiceTimeHoursListBinding

class TimeHoursItem(
    private val parentId: String,
    val hoursItems: List<TimeSlotHourItem>,
    private val hoursViewPool: RecyclerView.RecycledViewPool,
    val itemClickListener: (TimeSlotHourItem) -> Unit,
) : q9.a_2<ItemServiceTimeHoursListBinding>() {

    /**
     * Class.hashCode is identity based, so this value only holds within one process. It also
     * ignores getType().
     */
    override fun b(): Long = ServiceTimeItem::class.java.hashCode().toLong() + parentId.hashCode()

    override fun getType(): Int = R.id.serviceTimeHoursList

    override fun j(id: Long) {}

    override fun t(
        inflater: LayoutInflater,
        parent: ViewGroup?,
    ) = ItemServiceTimeHoursListBinding.inflate(inflater, parent, false)

    override fun s(holder: q9.b_2<ItemServiceTimeHoursListBinding>, payloads: List<Any>) {
        super.s(holder, payloads)
        (holder as HoursViewHolder).bind(this)
    }

    override fun x(viewBinding: ItemServiceTimeHoursListBinding): HoursViewHolder =
        HoursViewHolder(viewBinding, hoursViewPool)

    /**
     * Holds a horizontal nested list of hour slots and shares the pool passed in.
     */
    class HoursViewHolder(
        private val binding: ItemServiceTimeHoursListBinding,
        viewPool: RecyclerView.RecycledViewPool,
    ) : q9.b_2<ItemServiceTimeHoursListBinding>(binding) {

        private val sectionAdapter = p9.a_2<TimeSlotHourItem>()
        private val adapter: o9.b_2<TimeSlotHourItem> = o9.b_2.t.f(sectionAdapter)

        init {
            with(binding.root) {
                layoutManager = LinearLayoutManager(context).apply {
                    // With reverseLayout the first hour is laid out at the end edge, not the
                    // start.
                    reverseLayout = true
                    orientation = RecyclerView.HORIZONTAL
                }
                // Added once in init. Adding it on every bind would stack the offsets.
                addItemDecoration(
                    SpacingItemDecoration().setDefaultOffsets(0, 10, 0, 0)
                )
                setRecycledViewPool(viewPool)
                adapter = this@HoursViewHolder.adapter
            }
        }

        fun bind(item: TimeHoursItem) {
            // Sets the items; mask 2 leaves the second argument at its default
            o9.i_2.a_2.a(sectionAdapter, item.hoursItems, false, 2, null)
            this@HoursViewHolder.adapter.P { _, _, hourItem, _ ->
                item.itemClickListener.invoke(hourItem)
                true
            }

        }
    }
}
