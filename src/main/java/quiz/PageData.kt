/*
 * Holds a page index, page count and version, defaulting to -1, -1 and 0.
 */
package quiz

data class PageData(val page: Int = -1, val pagesCount: Int = -1, val version: Long = 0L)
