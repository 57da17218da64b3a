package tordezo

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import app.ids.SpacingItemDecoration
import com.beldevia.strana_android.R
import com.beldevia.strana_android.databinding.ItemElvaLinPageBinding
import app.list.items.i_2
import q9.a_2
import q9.b_2
import ui.smart.SmartDeviceUi

class ElvaLinPageItem(
    val title: String?,
    val smartDevices: List<SmartDeviceUi>,
    val onItemClickListener: (SmartDeviceUi) -> Unit,
    private val viewPool: RecyclerView.RecycledViewPool
) : a_2<ItemElvaLinPageBinding>() {

    override fun getType(): Int = R.id.item_smart_apartment_page

    override fun t(inflater: LayoutInflater, parent: ViewGroup?): ItemElvaLinPageBinding =
        ItemElvaLinPageBinding.inflate(inflater, parent, false)

    override fun x(viewBinding: ItemElvaLinPageBinding): ApartmentPageViewHolder =
        ApartmentPageViewHolder(viewBinding, viewPool)

    /**
     * Built from the type and title only, so a page keeps its id when its devices change. A null
     * title makes the product 0.
     */
    override fun b(): Long = getType().hashCode().toLong() * 31 * (title?.hashCode() ?: 0)

    override fun j(l: Long) {}

    override fun s(holder: b_2<ItemElvaLinPageBinding>, payloads: List<Any>) {
        super.s(holder, payloads)
        (holder as ApartmentPageViewHolder).bind(this)
    }

    class ApartmentPageViewHolder(
        binding: ItemElvaLinPageBinding,
        viewPool: RecyclerView.RecycledViewPool
    ) : b_2<ItemElvaLinPageBinding>(binding) {

        /**
         * Each holder has its own diff helper and adapter. Rebinding a recycled holder replaces
         * that adapter's items.
         */
        private val diffHelper = p9.a_2<SmartDeviceItem>()
        private val adapter = o9.b_2.t.f(diffHelper)

        init {
            // Set up once per holder. Adding the decoration in bind would stack another spacing on
            // every rebind.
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
                // Device views come from the pool shared across pages, so inner rows are reused
                // between pages.
                recycledViewPool = viewPool
            }
        }

        fun bind(item: ElvaLinPageItem) {
            with(b()) {
                // Exactly one of the list and the empty text is visible.
                rvDevices.isVisible = item.smartDevices.isNotEmpty()
                tvNoDevices.isVisible = item.smartDevices.isEmpty()

                val list = item.smartDevices.map { SmartDeviceItem(it) }
                // Replaces the adapter's items, using the default for the second argument
                i_2.a_2.a(diffHelper, list, false, 2, null)
                // Set again on every bind, because the reused holder must send clicks to the page
                // it now shows.
                adapter.P { _, _, itemClicked, _ ->
                    item.onItemClickListener(itemClicked.smartDevice)
                    false
                }
            }
        }
    }
}
