package ui.requests.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.view.isVisible
import app.config.Formatters
import app.ids.TextStyler
import com.beldevia.data.model.domain.requests.ServiceRequest
import com.beldevia.data.model.domain.requests.ServiceRequestState
import com.beldevia.strana_android.R
import com.beldevia.strana_android.databinding.ItemUserRequestBinding
import com.mikepenz.fastadapter.binding.AbstractBindingItem
import com.mikepenz.fastadapter.binding.BindingViewHolder

class RequestItem(
    val request: ServiceRequest,
    val maxRating: Int,
) : AbstractBindingItem<ItemUserRequestBinding>() {

    override val type: Int
        get() = R.id.itemRequest

    override fun createBinding(inflater: LayoutInflater, parentV: ViewGroup?): ItemUserRequestBinding {
        return ItemUserRequestBinding.inflate(inflater, parentV, false)
    }

    override fun getViewHolder(viewBinding: ItemUserRequestBinding): BindingViewHolder<ItemUserRequestBinding> {
        return RequestViewHolder(viewBinding)
    }

    override var identifier: Long
        get() = (type.toLong() * 31L) + request.id.hashCode()
        set(value) {}

    override fun bindView(holder: BindingViewHolder<ItemUserRequestBinding>, payloads: List<Any>) {
        super.bindView(holder, payloads)
        (holder as RequestViewHolder).bindItem(this)
    }

    override fun unbindView(holder: BindingViewHolder<ItemUserRequestBinding>) {
        super.unbindView(holder)
        (holder as RequestViewHolder).unbindItem(this)
    }

    class RequestViewHolder(private val itemBinding: ItemUserRequestBinding) : BindingViewHolder<ItemUserRequestBinding>(itemBinding) {

        fun bindItem(item: RequestItem) {
            with(itemBinding) {
                commentText.text = "\u2116${item.request.number}"
                counterText.text = item.request.name
                priceText.text = item.request.description
                // Hidden first so a recycled view starts from a known state; bindRating below
                // decides the final visibility.
                rectRate.isVisible = false
                footerText.text = item.request.stateLabel
                // Rated and awaiting-rate requests show no state label here.
                footerText.isVisible = item.request.state !in listOf(
                    ServiceRequestState.RATED,
                    ServiceRequestState.WAITING_FOR_RATE,
                )
                // States not listed leave the text style from whatever request this view showed
                // before.
                when (item.request.state) {
                    ServiceRequestState.CANCELED,
                    ServiceRequestState.WAITING_FOR_PAYMENT,
                    -> TextStyler.applyStyle(footerText, R.attr.textRed)
                    ServiceRequestState.DONE,
                    -> TextStyler.applyStyle(footerText, R.attr.textGreen)
                    ServiceRequestState.WAITING,
                    -> TextStyler.applyStyle(footerText, R.attr.textYellow)
                    ServiceRequestState.PAID,
                    ServiceRequestState.WAITING_FOR_CHECK,
                    -> TextStyler.applyStyle(footerText, R.attr.textBlue)
                    ServiceRequestState.IN_PROGRESS,
                    -> TextStyler.applyStyle(footerText, R.attr.textOrange)
                    else -> {}
                }

                // The unread count takes the place of the open button and reuses dateText.
                if (item.request.unreadMessages > 0) {
                    btOpen.isVisible = false
                    rectMessagesCount.isVisible = true
                    dateText.text = item.request.unreadMessages.toString()
                } else {
                    btOpen.isVisible = true
                    rectMessagesCount.isVisible = false
                }
                addressText.text = Formatters.dShortTime(item.request.date)
                bindRating(item)
                bindStatus(item)
            }
        }

        fun unbindItem(item: RequestItem) {
        }

        /**
         * A score such as "4/5" appears only for rated or canceled requests with a nonzero rating.
         * All others show the no-rating text, including a nonzero rating in another state.
         */
        private fun formatRating(item: RequestItem): String =
            when {
                item.request.rating != 0 &&
                    item.request.state in listOf(
                        ServiceRequestState.RATED,
                        ServiceRequestState.CANCELED,
                    )
                -> "${item.request.rating}/${item.maxRating}"
                else -> itemBinding.root.context.getString(R.string.text_no_rating)
            }

        private fun bindRating(item: RequestItem) {
            // Only the exact value "can_change" shows the re-rate control.
            val isActive = item.request.feedbackStatus == "can_change"
            val isRateAwaiting = item.request.isRateAwaiting
            val hasRating = item.request.rating != 0

            with(itemBinding) {
                // The rating block stays visible while a rating is awaited, even when the rating
                // is 0.
                rectRate.isVisible = hasRating || isRateAwaiting
                timeText.text = formatRating(item)
                tvRerate.isVisible = isActive
            }
        }

        private fun bindStatus(item: RequestItem) {
            with(itemBinding) {
                val serviceRequest = item.request
                root.context.apply {
                    groupCompletion.isVisible = serviceRequest.hasDatePlannedCompletion || serviceRequest.isCompleted
                    subtitleText.text =
                        when {
                            serviceRequest.isCompleted -> getString(R.string.status_completed)
                            serviceRequest.hasDateArrival -> getString(R.string.status_arrived)
                            else -> getString(R.string.status_planned)
                        }
                    bindDateLabel(serviceRequest)
                }
            }
        }

        /**
         * Uses the same priority as the status text. Each flag requires its date: a set flag with
         * a null date throws IllegalArgumentException. With no flag set, the text is cleared.
         */
        private fun bindDateLabel(request: ServiceRequest): TextView {
            val style =
                if (request.isOverdue) R.attr.textRed else R.attr.textSubtitle
            return with(itemBinding.headerText) {
                text =
                    when {
                        request.isCompleted -> Formatters.dShort(requireNotNull(request.dateCompletion))
                        request.hasDateArrival -> Formatters.dShort(requireNotNull(request.dateSpecialistArrival))
                        request.hasDatePlannedCompletion -> Formatters.dShort(requireNotNull(request.datePlannedCompletion))
                        else -> null
                    }
                TextStyler.applyStyle(this, style)
                this
            }
        }
    }

    companion object
}
