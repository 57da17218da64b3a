/*
 * A width and height pair; both default to zero when omitted.
 */
package ru.dgis.sdk

data class ScreenSize(val width: Int = 0, val height: Int = 0) {
    companion object
}
