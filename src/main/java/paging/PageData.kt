/*
 * Holds one loaded page's items and the nullable number of the page after it.
 */
package paging

data class PageData(val content: List<Any>, val nextPage: Int?)
