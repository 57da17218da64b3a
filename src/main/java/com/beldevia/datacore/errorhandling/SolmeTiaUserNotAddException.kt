/*
 * Shows the server's message, or empty text if it is absent; reasonInfo is not kept.
 */
package com.beldevia.datacore.errorhandling

import app.errors.ErrorInfo2
import app.notification2.UiText

class SolmeTiaUserNotAddException(reasonInfo: ErrorInfo2) : ApiException(
    messageContainer = UiText.StringText(reasonInfo.apiMessage ?: ""),
)
