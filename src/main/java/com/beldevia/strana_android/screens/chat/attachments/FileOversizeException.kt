/*
 * Declares a data-class exception, so instances with equal messages compare equal.
 */
package com.beldevia.strana_android.screens.chat.attachments

data class FileOversizeException(override val message: String) : Exception()
