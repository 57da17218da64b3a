/*
 * Gives the current wall-clock time in milliseconds since the Unix epoch.
 */
package app.time

import java.text.SimpleDateFormat
import java.util.Locale

private val timeFormatter by lazy { SimpleDateFormat("HH:mm:ss.SSS", Locale.ROOT) }

fun now(): Long = System.currentTimeMillis()
