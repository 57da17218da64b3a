/*
 * Reports that the request needs authorization, with a fixed resource message and the original
 * error details.
 */
package com.beldevia.datacore.errorhandling

import app.errors.ErrorInfo2
import res.StringResources
import app.notification2.UiText

class AuthorizationRequiredException(reasonInfo: ErrorInfo2) : ApiException(
    messageContainer = UiText.ResIdText(StringResources.error_authorization_required),
    reasonInfo = reasonInfo,
)
