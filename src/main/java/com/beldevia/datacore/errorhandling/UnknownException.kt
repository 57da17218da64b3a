/*
 * Reports an unclassified failure with a fixed generic message, while keeping the error details.
 */
package com.beldevia.datacore.errorhandling

import app.errors.ErrorInfo2
import res.StringResources
import app.notification2.UiText

class UnknownException(reasonInfo: ErrorInfo2) : ApiException(
    messageContainer = UiText.ResIdText(StringResources.error_unknown),
    reasonInfo = reasonInfo
)
