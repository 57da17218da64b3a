package news.model

/**
 * The design of a link block in a news article's content JSON, by the id the server writes
 * (app.article.parse: only a button becomes a block). The ids are assumed.
 */
enum class BlockKind(val id: String) {
    BUTTON("button"),
    UNKNOWN(""),
}
