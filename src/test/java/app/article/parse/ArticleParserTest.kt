package app.article.parse

import app.graphql.queries.NewsPageQuery
import news.model.Block
import news.model.NewsCatalogFilters
import org.junit.Assert.assertEquals
import org.junit.Test

/**
 * How a news page's server answer becomes the page's blocks: paragraphs (HTML or plain text), a
 * button link (the catalogue button) only where it leads to flats, parking or commercial premises,
 * the page's text when the content has no block it reads; the catalogue filters by city.
 */
class ArticleParserTest {

    private fun news(contentJson: Any?, text: String = "", buttonLink: String = "", projects: List<NewsPageQuery.Project?>? = null) =
        NewsPageQuery.News("slug", null, "Title", text, contentJson, "2026-11-20T09:00:00+03:00", null, null, buttonLink, projects)

    private fun link(reference: String, design: String = "button") =
        mapOf("type" to "link", "data" to mapOf("design" to design, "link" to mapOf("reference" to reference)))

    @Test
    fun blocksAreReadFromTheContent() {
        val page = news(mapOf("blocks" to listOf(
            mapOf("type" to "paragraph", "data" to mapOf("text" to "Keys&nbsp;handed over")),
            mapOf("type" to "paragraph", "data" to mapOf("text" to "<b>Every day</b>")),
            link("/projects/river-park"),
            link("/flats/12"),
            link("/projects/green-hill", design = "text"),
            mapOf("type" to "image", "data" to emptyMap<String, Any>()),
        ))).toArticle()

        assertEquals(listOf(Block.TextBlock("Keys handed over"), Block.HtmlBlock("<b>Every day</b>"), Block.Separator), page.content)
        assertEquals(2026, page.startDateTime?.year)
    }

    @Test
    fun withoutBlocksThePageTextIsShown() {
        assertEquals(listOf(Block.HtmlBlock("<p>Text</p>")), news(null, "<p>Text</p>", "/projects/x").toArticle().content)
        assertEquals(listOf(Block.HtmlBlock("<p>Text</p>"), Block.Separator), news(mapOf("blocks" to emptyList<Any>()), "<p>Text</p>", "/parking/?a=1").toArticle().content)
        assertEquals(listOf(Block.Separator), news(null, "", "/commercial").toArticle().content)
    }

    @Test
    fun catalogueFiltersAreGroupedByCity() {
        val city1 = NewsPageQuery.City("city-1", "One")
        val city2 = NewsPageQuery.City("city-2", "Two")
        val page = news(null, projects = listOf(
            NewsPageQuery.Project("p1", "River Park", city1),
            NewsPageQuery.Project("p2", "Green Hill", city2),
            NewsPageQuery.Project("p3", "Lake", city1),
            NewsPageQuery.Project("p4", "Nowhere", null),
            null,
        )).toArticle()

        assertEquals(listOf(NewsCatalogFilters("city-1", listOf("p1", "p3")), NewsCatalogFilters("city-2", listOf("p2"))), page.catalogFilters)
        assertEquals(listOf("River Park", "Green Hill", "Lake", "Nowhere"), page.projects.map { it.name })
    }
}
