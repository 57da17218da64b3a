/*
 * Reports that the phone number was not found, with a fixed message and the error details.
 */
package com.beldevia.datacore.errorhandling

import app.errors.ErrorInfo2
import res.StringResources
import app.notification2.UiText

class PhoneNotFoundException(reasonInfo: ErrorInfo2) : ApiException(
    messageContainer = UiText.ResIdText(StringResources.error_phone_not_found),
    reasonInfo = reasonInfo
)
