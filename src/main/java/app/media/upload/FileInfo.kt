package app.media.upload

/** A picked file's display name and size in bytes, as its content provider gives them. */
internal data class FileInfo(val name: String, val size: Int)
