/*
 * A stateful channel whose current value callers may also assign.
 */
package ru.dgis.sdk

interface MutableStatefulChannel<T> : StatefulChannel<T> {
    override var value: T
}
