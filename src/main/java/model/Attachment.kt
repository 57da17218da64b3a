package model

/**
 * The buyer pager's pages that show a stub page (caldano's StubPageFragment): no file held it. The
 * values are the ones StubPageUi maps to a title, a text and an image.
 */
enum class Attachment {
    MAIN,
    NEWS,
    FAVORITES,
}
