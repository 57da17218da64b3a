/*
 * Holds a display message and title; because it is an IOException, handlers that catch IOException
 * also catch it.
 */
package com.beldevia.datacore.errorhandling

import java.io.IOException
import app.notification2.UiText

open class ExceptionWithMessage(
    val messageContainer: UiText,
    val titleContainer: UiText
) : IOException()
