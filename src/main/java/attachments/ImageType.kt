package attachments

/**
 * Supported image types
 */
enum class ImageType private constructor(
    /**
     * Get the MIME type subtype (after "image/")
     */
    val mimeSubtype: String,
) {
    JPEG("jpeg"),
    PNG("png"),
    HEIC("heic"),
    HEIF("heif"),
    WEBP("webp"),
    BMP("bmp"),
    GIF("gif");

    /**
     * Get the file extension
     */

    val fileExtension: String
        get() = when (this) {
            // JPEG uses "jpg" rather than its subtype name.
            JPEG -> "jpg"
            else -> name.lowercase()
        }

    companion object {
        /**
         * Subtypes are checked in declaration order by substring. An unmatched type yields "jpg".
         */
        fun String.findExtension(): String =
            entries.firstOrNull { this.contains(it.mimeSubtype) }?.fileExtension ?: JPEG.fileExtension
    }
}
