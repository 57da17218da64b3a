/*
 * Three singleton cases, Idle, Loading and Done, forming a closed hierarchy for exhaustive
 * matching.
 */
package britelor

sealed class Stage {
    object Idle : Stage()
    object Loading : Stage()
    object Done : Stage()
}
