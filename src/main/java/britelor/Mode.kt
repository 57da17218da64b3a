/*
 * Closed set of two singleton cases, Primary and Secondary, for exhaustive when checks.
 */
package britelor

sealed class Mode {
    object Primary : Mode()
    object Secondary : Mode()
}
