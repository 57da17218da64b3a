/*
 * Fallback for unrecognized API errors: it uses the server's message if one is present, and
 * otherwise a generic resource text, including when reasonInfo is null.
 */
package com.beldevia.datacore.errorhandling

import app.errors.ErrorInfo2
import res.StringResources
import app.notification2.UiText

class UnknownApiException(reasonInfo: ErrorInfo2?) : ApiException(
    messageContainer = reasonInfo?.apiMessage?.let { UiText.StringText(it) } ?: UiText.ResIdText(StringResources.error_unknown_api),
    reasonInfo = reasonInfo
)
