/*
 * Base for API failures: subclasses supply a message and optionally the raw error info, and get a
 * default title unless they pass one.
 */
package com.beldevia.datacore.errorhandling

import app.errors.ErrorInfo2
import res.StringResources
import app.notification2.UiText

abstract class ApiException(
    messageContainer: UiText,
    titleContainer: UiText = UiText.ResIdText(StringResources.default_title),
    val reasonInfo: ErrorInfo2? = null
) : ExceptionWithMessage(messageContainer, titleContainer)
