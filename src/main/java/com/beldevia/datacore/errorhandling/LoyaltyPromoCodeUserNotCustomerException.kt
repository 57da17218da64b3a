/*
 * Uses the server's message text, empty when it is missing, and does not keep reasonInfo.
 */
package com.beldevia.datacore.errorhandling

import app.errors.ErrorInfo2
import app.notification2.UiText

class LoyaltyPromoCodeUserNotCustomerException(reasonInfo: ErrorInfo2) : ApiException(
    messageContainer = UiText.StringText(reasonInfo.apiMessage ?: ""),
)
