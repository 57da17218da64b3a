/*
 * Reports a wrong confirmation code, and keeps the server error details for callers.
 */
package com.beldevia.datacore.errorhandling

import app.errors.ErrorInfo2
import res.StringResources
import app.notification2.UiText

class WrongConfirmCodeException(reasonInfo: ErrorInfo2) : ApiException(
    // Shares its message with ExpiredConfirmCodeException.
    messageContainer = UiText.ResIdText(StringResources.error_expired_confirm_code),
    reasonInfo = reasonInfo
)
