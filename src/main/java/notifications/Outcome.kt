/*
 * Sealed result type with the singleton case Empty.
 */
package notifications

sealed class Outcome {
    object Empty : Outcome()
}
