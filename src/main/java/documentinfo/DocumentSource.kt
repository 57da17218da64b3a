package documentinfo

/**
 * Where the documents step picks files from: the file picker, a photo, or the gallery.
 */
enum class DocumentSource {
    FILE,
    PHOTO,
    GALLERY
}
