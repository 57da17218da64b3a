/*
 * Wraps any caller-supplied text as the message, with no error details attached.
 */
package com.beldevia.datacore.errorhandling

import app.notification2.UiText

class SmartException(text: String) : ApiException(
    messageContainer = UiText.StringText(text),
)
