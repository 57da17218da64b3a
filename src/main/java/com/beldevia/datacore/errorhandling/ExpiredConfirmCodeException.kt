/*
 * Reports an expired confirmation code with a fixed resource message, and keeps the original error
 * details.
 */
package com.beldevia.datacore.errorhandling

import app.errors.ErrorInfo2
import res.StringResources
import app.notification2.UiText

class ExpiredConfirmCodeException(reasonInfo: ErrorInfo2) : ApiException(
    messageContainer = UiText.ResIdText(StringResources.error_expired_confirm_code),
    reasonInfo = reasonInfo
)
