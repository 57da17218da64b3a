/*
 * Displays the server-sent message, or empty text if there is none; reasonInfo is not stored and
 * stays null.
 */
package com.beldevia.datacore.errorhandling

import app.errors.ErrorInfo2
import app.notification2.UiText

class LoyaltyPromoCodeUserForbiddenException(reasonInfo: ErrorInfo2) : ApiException(
    messageContainer = UiText.StringText(reasonInfo.apiMessage ?: ""),
)
