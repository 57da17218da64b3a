/*
 * A Channel that also exposes its current value for reading on demand.
 */
package ru.dgis.sdk

interface StatefulChannel<T> : Channel<T> {
    val value: T
}
