/*
 * Maps API failures from promo code generation to user-facing error text, giving text only for
 * three known loyalty promo code exceptions.
 */
package app.promo

import app.loyalty.generation.ReservationFormContent
import app.uikit.ComposeTextContainer
import com.beldevia.datacore.errorhandling.ApiException
import com.beldevia.datacore.errorhandling.LoyaltyPromoCodeUserAlreadyExistException
import com.beldevia.datacore.errorhandling.LoyaltyPromoCodeUserForbiddenException
import com.beldevia.datacore.errorhandling.LoyaltyPromoCodeUserNotCustomerException

fun ApiException.toErrorState(): ComposeTextContainer? {
    // Any ApiException outside these three types yields null, so callers must handle a missing
    // title themselves.
    return when (this) {
        is LoyaltyPromoCodeUserAlreadyExistException -> {
            // Each known case wraps a ReservationFormContent resource in a ResourceContainer
            // rather than a literal string.
            ComposeTextContainer.ResourceContainer(
                ReservationFormContent.promoCodeUserAlreadyExist,
            )
        }

        is LoyaltyPromoCodeUserForbiddenException -> {
            ComposeTextContainer.ResourceContainer(
                ReservationFormContent.promoCodeUserForbidden,
            )
        }

        is LoyaltyPromoCodeUserNotCustomerException -> {
            ComposeTextContainer.ResourceContainer(
                ReservationFormContent.promoCodeUserNotCustomer,
            )
        }

        else -> null
    }
}
