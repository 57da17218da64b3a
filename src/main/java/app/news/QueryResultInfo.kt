/*
 * Holds a possibly null query string alongside an integer total count.
 */
package app.news

data class QueryResultInfo(
    val query: String?,
    val total: Int
)
