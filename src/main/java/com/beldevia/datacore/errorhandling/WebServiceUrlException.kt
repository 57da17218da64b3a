/*
 * Reports a problem with the web service URL; it takes no error details.
 */
package com.beldevia.datacore.errorhandling

import res.StringResources
import app.notification2.UiText

class WebServiceUrlException : ApiException(
    messageContainer = UiText.ResIdText(StringResources.error_web_service_url),
)
