package news.model

/**
 * A project a news article is about (app.article.parse.toLinks): its id and name.
 */
data class ItemDto(val id: String, val name: String)
