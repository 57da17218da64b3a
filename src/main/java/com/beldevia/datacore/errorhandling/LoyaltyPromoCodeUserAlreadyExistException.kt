/*
 * Shows the server's message, or empty text if there is none; reasonInfo is not stored, so the
 * base field stays null.
 */
package com.beldevia.datacore.errorhandling

import app.errors.ErrorInfo2
import app.notification2.UiText

class LoyaltyPromoCodeUserAlreadyExistException(reasonInfo: ErrorInfo2) : ApiException(
    messageContainer = UiText.StringText(reasonInfo.apiMessage ?: ""),
)
