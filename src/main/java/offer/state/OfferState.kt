/*
 * Only readOnly must be given; otherwise starts loading with no offer text.
 */
package offer.state

data class OfferState(
    val readOnly: Boolean,
    val offerText: String? = null,
    val emailState: EmailState = EmailState(),
    val loading: Boolean = true,
)
