package app.graphql

import app.graphql.queries.CitiesListQuery
import app.graphql.queries.NewsQuery
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Optional
import com.apollographql.apollo3.api.json.MapJsonWriter
import com.apollographql.apollo3.api.parseJsonResponse
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test

class GraphqlAdaptersTest {

    @Test
    fun citiesResponseIsReadThroughTheQueryAdapters() {
        val json = """{"data":{"allCities":{"totalCount":2,"edges":[{"node":{"name":"Sample City","id":"city-1","slug":"sample-city"}},null]}}}"""

        val allCities = CitiesListQuery().parseJsonResponse(json).dataAssertNoErrors.allCities!!

        assertEquals(2, allCities.totalCount)
        assertEquals(CitiesListQuery.Node("Sample City", "city-1", "sample-city"), allCities.edges[0]?.node)
        assertNull(allCities.edges[1])
    }

    @Test
    fun absentVariablesAreLeftOutAndPresentNullIsSent() {
        val writer = MapJsonWriter()
        writer.beginObject()
        NewsQuery(first = Optional.present(5), after = Optional.present(null))
            .serializeVariables(writer, CustomScalarAdapters.Empty)
        writer.endObject()

        assertEquals(mapOf("first" to 5, "after" to null), writer.root())
    }
}
