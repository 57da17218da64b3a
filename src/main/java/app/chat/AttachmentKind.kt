package app.chat

/**
 * Kind of a picked chat attachment: pictures and videos go into the media list, documents into the
 * document list. value is the format sent with the file (a sent file's extension is compared with
 * it); fileName and fileExtension name the cache file a camera capture of this kind is written to.
 */
enum class AttachmentKind(val value: String, val fileName: String, val fileExtension: String) {
    PICTURE("jpg", "picture", "jpg"),
    VIDEO("mp4", "video", "mp4"),
    DOCUMENT("pdf", "document", "pdf")
}
