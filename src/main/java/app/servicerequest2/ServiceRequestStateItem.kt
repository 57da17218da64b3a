/*
 * Shows a request's rating state as the label, a "rated/total" counter and buttons for rating or
 * changing a rating. The item passes itself to its own view holder, which fills the binding's
 * views. Which rating controls are shown depends on the count, the rateAllowed flag and the
 * canChangeRate flag. Both buttons run the same callback.
 */
package app.servicerequest2

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isVisible
import com.beldevia.data.model.domain.requests.ServiceRequestState
import com.beldevia.strana_android.R
import com.beldevia.strana_android.databinding.ItemServiceRequestStateBinding
import com.mikepenz.fastadapter.binding.AbstractBindingItem
import com.mikepenz.fastadapter.binding.BindingViewHolder

class ServiceRequestStateItem(
    private val state: ServiceRequestState?,
    val rateAllowed: Boolean,
    val label: String,
    val rateCount: Int,
    val total: Int,
    val canChangeRate: Boolean,
    val onChangeRateButtonClick: () -> Unit
) : AbstractBindingItem<ItemServiceRequestStateBinding>() {

    override var identifier: Long
        set(value) {}
        get() = type.hashCode().toLong() * 31 + state.hashCode()


    override val type: Int get() = R.id.service_request_state_id

    override fun createBinding(
        inflater: LayoutInflater,
        parent: ViewGroup?
    ): ItemServiceRequestStateBinding {
        return ItemServiceRequestStateBinding.inflate(inflater, parent, false)
    }

    override fun bindView(holder: BindingViewHolder<ItemServiceRequestStateBinding>, payloads: List<Any>) {
        // The cast below works because getViewHolder always returns this holder type.
        super.bindView(holder, payloads)
        (holder as ServiceRequestStateViewHolder).bind(this)
    }

    override fun unbindView(holder: BindingViewHolder<ItemServiceRequestStateBinding>) {
        super.unbindView(holder)
        (holder as ServiceRequestStateViewHolder).unbind(this)
    }

    /**
     * Both handlers run the same callback, so the change button and the rate button behave the
     * same way.
     */
    private fun onChangeRateClicked(view: View) {
        onChangeRateButtonClick()
    }

    private fun onRateButtonClicked(view: View) {
        onChangeRateButtonClick()
    }

    override fun getViewHolder(viewBinding: ItemServiceRequestStateBinding): BindingViewHolder<ItemServiceRequestStateBinding> {
        return ServiceRequestStateViewHolder(viewBinding)
    }

    class ServiceRequestStateViewHolder(
        binding: ItemServiceRequestStateBinding
    ) : BindingViewHolder<ItemServiceRequestStateBinding>(binding) {

        /**
         * For example, rateCount 2 and total 5 give the text "2/5". The rating rectangle is then
         * shown and the rate button is hidden. With rateCount 0, the rectangle is hidden, and the
         * rate button is shown only if rateAllowed is true.
         */
        fun bind(item: ServiceRequestStateItem) {
            val rateText = "${item.rateCount}/${item.total}"
            val rated = item.rateCount > 0
            binding.apply {
                secondText.text = item.label
                // The listeners are set again on every bind, so a reused holder calls the handlers
                // of the item now bound.
                mbChangeRate.setOnClickListener(item::onChangeRateClicked)
                firstButton.setOnClickListener(item::onRateButtonClicked)
                firstText.text = rateText
                rectRate.isVisible = rated
                rrvButtonRate.isVisible = !rated && item.rateAllowed
                // This flag is independent of the rated state, so the change button can appear
                // next to either rating control.
                mbChangeRate.isVisible = item.canChangeRate
            }
        }

        fun unbind(item: ServiceRequestStateItem) {}
    }
}
