/*
 * Raised when confirmation attempts run out; it shows a fixed resource message and keeps the error
 * details.
 */
package com.beldevia.datacore.errorhandling

import app.errors.ErrorInfo2
import res.StringResources
import app.notification2.UiText

class ConfirmAttemptsIsExhaustedException(reasonInfo: ErrorInfo2) : ApiException(
    messageContainer = UiText.ResIdText(StringResources.error_confirm_attempts_exhausted),
    reasonInfo = reasonInfo
)
