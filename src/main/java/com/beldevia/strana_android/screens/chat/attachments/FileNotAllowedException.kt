/*
 * Declares an exception carrying its message through the overridden message property.
 */
package com.beldevia.strana_android.screens.chat.attachments

class FileNotAllowedException(override val message: String) : Exception()
