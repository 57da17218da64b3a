package app.servicerequest2

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isVisible
import com.beldevia.data.model.domain.requests.ServiceRequestState
import com.beldevia.strana_android.R
import com.beldevia.strana_android.databinding.ItemServiceRequestStateBinding

class ServiceRequestStateItem(
    private val state: ServiceRequestState,
    val rateAllowed: Boolean,
    val label: String,
    val rateCount: Int,
    val total: Int,
    val canChangeRate: Boolean,
    val onChangeRateButtonClick: () -> Unit
) : q9.a_2<ItemServiceRequestStateBinding>() {

    /**
     * Mixes the view type into the value, so a different item type whose state hash matches still
     * yields another value; equal states of this type always match. The Long math cannot overflow.
     */
    override fun b(): Long = getType().hashCode().toLong() * 31 + state.hashCode()

    override fun j(id: Long) {}

    override fun getType(): Int = R.id.service_request_state_id

    override fun t(
        inflater: LayoutInflater,
        parent: ViewGroup?
    ): ItemServiceRequestStateBinding {
        return ItemServiceRequestStateBinding.inflate(inflater, parent, false)
    }

    override fun s(holder: q9.b_2<ItemServiceRequestStateBinding>, payloads: List<Any>) {
        super.s(holder, payloads)
        (holder as ServiceRequestStateViewHolder).bind(this)
    }

    override fun z(holder: q9.b_2<ItemServiceRequestStateBinding>) {
        super.z(holder)
        (holder as ServiceRequestStateViewHolder).unbind(this)
    }

    private fun onChangeRateClicked(view: View) {
        onChangeRateButtonClick()
    }

    private fun onRateButtonClicked(view: View) {
        onChangeRateButtonClick()
    }

    override fun x(viewBinding: ItemServiceRequestStateBinding): q9.b_2<ItemServiceRequestStateBinding> {
        return ServiceRequestStateViewHolder(viewBinding)
    }

    class ServiceRequestStateViewHolder(
        private val binding: ItemServiceRequestStateBinding
    ) : q9.b_2<ItemServiceRequestStateBinding>(binding) {

        fun bind(item: ServiceRequestStateItem) {
            // Shows count over total, e.g. 2 and 5 give "2/5"; nothing keeps rateCount within
            // total.
            val rateText = "${item.rateCount}/${item.total}"
            val rated = item.rateCount > 0
            binding.apply {
                secondText.text = item.label
                // Both buttons end in the same onChangeRateButtonClick callback.
                mbChangeRate.setOnClickListener(item::onChangeRateClicked)
                firstButton.setOnClickListener(item::onRateButtonClicked)
                firstText.text = rateText
                // The rate mark and the rate button are never visible together: the mark needs at
                // least one rating, the button needs none plus rateAllowed.
                rectRate.isVisible = rated
                rrvButtonRate.isVisible = !rated && item.rateAllowed
                mbChangeRate.isVisible = item.canChangeRate
            }
        }

        fun unbind(item: ServiceRequestStateItem) {}
    }
}
