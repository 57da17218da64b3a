package payment.ui

import com.beldevia.data.model.domain.Photo

/** A payment method's description: its text, a short title and the logos of the banks it takes. */
data class PaymentDescription(
    val description: String,
    val shortDescription: String,
    val icons: List<Photo>,
)
