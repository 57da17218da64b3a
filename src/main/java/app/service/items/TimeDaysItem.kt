package app.service.items

import android.os.Parcelable
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.ids.SpacingItemDecoration
import com.beldevia.strana_android.R
import com.beldevia.strana_android.databinding.ItemServiceTimeDaysListBinding

class TimeDaysItem(
    private val parentId: String,
    val daysItems: List<TimeSlotDayItem>,
    private val daysViewPool: RecyclerView.RecycledViewPool,
    val onItemCLickListener: (TimeSlotDayItem) -> Unit,
    val states: MutableMap<Long, Parcelable?>
) : q9.a_2<ItemServiceTimeDaysListBinding>() {

    /**
     * The type value times 31 plus the parentId hash. Two TimeDaysItem rows with the same parentId
     * get equal values and share one saved-state slot.
     */
    override fun b(): Long = getType().hashCode() * 31L + parentId.hashCode()

    override fun getType(): Int = R.id.serviceTimeDaysList

    override fun j(id: Long) {}

    override fun s(holder: q9.b_2<ItemServiceTimeDaysListBinding>, payloads: List<Any>) {
        super.s(holder, payloads)
        (holder as DaysViewHolder).bind(this)
    }

    override fun z(holder: q9.b_2<ItemServiceTimeDaysListBinding>) {
        super.z(holder)
        (holder as DaysViewHolder).saveState(this)
    }

    override fun t(
        inflater: LayoutInflater,
        parent: ViewGroup?,
    ) = ItemServiceTimeDaysListBinding.inflate(inflater, parent, false)


    override fun x(viewBinding: ItemServiceTimeDaysListBinding): DaysViewHolder =
        DaysViewHolder(viewBinding, daysViewPool)

    /**
     * Holds a horizontal nested list of days. Its scroll position is kept in the states map under
     * item.b().
     */
    class DaysViewHolder(
        private val binding: ItemServiceTimeDaysListBinding,
        viewPool: RecyclerView.RecycledViewPool,
    ) : q9.b_2<ItemServiceTimeDaysListBinding>(binding) {

        private val sectionAdapter = p9.a_2<TimeSlotDayItem>()
        private val adapter: o9.b_2<TimeSlotDayItem> = o9.b_2.t.f(sectionAdapter)

        init {
            with(binding.root) {
                layoutManager = LinearLayoutManager(context).apply {
                    orientation = RecyclerView.HORIZONTAL
                }
                // Added once in init. Adding it on every bind would stack the offsets.
                addItemDecoration(
                    SpacingItemDecoration().setDefaultOffsets(0, 10, 0, 0)
                )
                // The shared pool lets day views be reused across every row that gets this pool.
                setRecycledViewPool(viewPool)
                adapter = this@DaysViewHolder.adapter
            }
        }

        fun bind(item: TimeDaysItem) {
            // Sets the items; mask 2 leaves the second argument at its default
            o9.i_2.a_2.a(sectionAdapter, item.daysItems, false, 2, null)
            this@DaysViewHolder.adapter.P { _, _, dayItem, _ ->
                item.onItemCLickListener.invoke(dayItem)
                true
            }

            // remove() consumes the saved state, so it is restored only once. When no state is
            // stored, the layout is left as it is.
            item.states.remove(item.b())?.let {
                binding.root.layoutManager?.onRestoreInstanceState(it)
            }
        }

        fun saveState(item: TimeDaysItem) {
            // A null value is stored when there is no layoutManager. The map accepts null values.
            item.states[item.b()] = binding.root.layoutManager?.onSaveInstanceState()
        }

    }
}
