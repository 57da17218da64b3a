/*
 * Keys compare by path only, since equals and hashCode ignore position.
 */
package app.service.selection

class FilePathKey(
    val filePath: String,
    val position: Int?
) {
    override fun equals(other: Any?): Boolean {
        return other is FilePathKey && other.filePath == filePath
    }

    override fun hashCode(): Int {
        return filePath.hashCode()
    }
}
