package app.events

import java.util.TimeZone

/**
 * Создает объект [TimeZone] из смещения в формате GMT с учётом знака.
 */
fun String.gmtZone(): java.util.TimeZone = java.util.TimeZone.getTimeZone("GMT$this")
