/*
 * Reports a missing account with a fixed resource message, and keeps the server error details in
 * reasonInfo.
 */
package com.beldevia.datacore.errorhandling

import app.errors.ErrorInfo2
import res.StringResources
import app.notification2.UiText

class AccountNotFoundException(reasonInfo: ErrorInfo2) : ApiException(
    messageContainer = UiText.ResIdText(StringResources.error_account_not_found),
    reasonInfo = reasonInfo,
)
