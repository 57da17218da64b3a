/*
 * Holds a file's name and its size as an Int.
 */
package files

internal data class FileDescription(
    val name: String,
    val size: Int,
)
