package news.model

/**
 * One block of a news article's content, as app.article.parse reads it from the page's content JSON:
 * HTML text, plain text, or the separator that stands for a button link into the catalogue.
 */
sealed class Block {
    data class HtmlBlock(val html: String) : Block()
    data class TextBlock(val text: String) : Block()
    object Separator : Block()
}
