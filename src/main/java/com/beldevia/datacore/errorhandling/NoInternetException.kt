/*
 * Reports missing internet connectivity with a fixed resource message and the original error
 * details.
 */
package com.beldevia.datacore.errorhandling

import app.errors.ErrorInfo2
import res.StringResources
import app.notification2.UiText

class NoInternetException(reasonInfo: ErrorInfo2) : ApiException(
    messageContainer = UiText.ResIdText(StringResources.error_no_internet),
    reasonInfo = reasonInfo
)
