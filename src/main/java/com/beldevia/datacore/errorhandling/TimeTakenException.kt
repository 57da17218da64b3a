/*
 * Displays the server's message, empty when it is absent, and also keeps reasonInfo for callers.
 */
package com.beldevia.datacore.errorhandling

import app.errors.ErrorInfo2
import app.notification2.UiText

class TimeTakenException(reasonInfo: ErrorInfo2) : ApiException(
    messageContainer = UiText.StringText(reasonInfo.apiMessage ?: ""),
    reasonInfo = reasonInfo,
)
