/*
 * Maps promo code statuses to UI details: whether a code is not yet applied, and which icon
 * resource, if any, to show.
 */
package promo.codes.state

import app.uikit.ComposeTextContainer
import com.beldevia.data.model.domain.loyalty_program.codes_history.PromoCodeStatus
import promocode.history.PromoCodeIcons

internal fun PromoCodeStatus.isNotApplied(): Boolean = this == PromoCodeStatus.NOT_APPLIED

internal fun PromoCodeStatus.toStatusIcon(): ComposeTextContainer? =
    when (this) {
        PromoCodeStatus.RECEIVED -> PromoCodeIcons.receivedIcon
        PromoCodeStatus.NOT_APPLIED -> PromoCodeIcons.notAppliedIcon
        // Unknown status yields no icon.
        PromoCodeStatus.UNKNOWN -> null
    }?.let { icon ->
        ComposeTextContainer.ResourceContainer(icon)
    }
