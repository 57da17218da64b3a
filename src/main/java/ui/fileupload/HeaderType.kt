package ui.fileupload

/**
 * How an upload section lays out its header: the button beside the title, or under it.
 */
enum class HeaderType {
    ROW,
    COLUMN
}
