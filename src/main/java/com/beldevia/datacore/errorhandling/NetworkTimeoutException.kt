/*
 * Reports a network timeout with a fixed resource message, and keeps the error details for
 * callers.
 */
package com.beldevia.datacore.errorhandling

import app.errors.ErrorInfo2
import res.StringResources
import app.notification2.UiText

class NetworkTimeoutException(reasonInfo: ErrorInfo2) : ApiException(
    messageContainer = UiText.ResIdText(StringResources.error_network_timeout),
    reasonInfo = reasonInfo
)
