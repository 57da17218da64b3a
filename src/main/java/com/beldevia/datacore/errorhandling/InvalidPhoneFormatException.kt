/*
 * Reports a phone number in the wrong format, with a fixed resource message and the error details.
 */
package com.beldevia.datacore.errorhandling

import app.errors.ErrorInfo2
import res.StringResources
import app.notification2.UiText

class InvalidPhoneFormatException(reasonInfo: ErrorInfo2) : ApiException(
    messageContainer = UiText.ResIdText(StringResources.error_invalid_phone_format),
    reasonInfo = reasonInfo
)
