/*
 * Builds a TimeZone from an offset suffix, so "+3" gives GMT+3.
 */
package app.network

import java.util.TimeZone

fun String.gmtZone(): TimeZone {
    return TimeZone.getTimeZone("GMT$this")
}
