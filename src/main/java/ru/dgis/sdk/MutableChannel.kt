/*
 * A channel that callers can also push values into through send.
 */
package ru.dgis.sdk

interface MutableChannel<T> : Channel<T> {
    fun send(value: T)
}
