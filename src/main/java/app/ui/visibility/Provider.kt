/*
 * Generic supplier contract: get returns a value of type T.
 */
package app.ui.visibility

interface Provider<T> {
    fun get(): T
}
