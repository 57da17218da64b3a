/*
 * Holds a file's name and its size as an Int.
 */
package app.net

internal data class FileDescription(val name: String, val size: Int)
