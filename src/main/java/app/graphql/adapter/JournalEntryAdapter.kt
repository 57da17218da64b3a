/*
 * Converts one news node of NewsQuery between JSON and NewsQuery.Node. fromJson reads seven named
 * fields in whatever order they arrive, and toJson writes them back in the fixed RESPONSE_NAMES
 * order. Scalar fields go through the library's String, nullable String and nullable Any adapters,
 * and the projects list is passed entry by entry to NameOnlyAdapter2. As in the other adapters
 * here, only bare fields are read and written, without opening or closing the JSON object.
 */
package app.graphql.adapter

import app.graphql.queries.NewsQuery
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.NullableAnyAdapter
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj

object JournalEntryAdapter : Adapter<NewsQuery.Node> {
    /**
     * A name's index must equal its branch number in fromJson; for example, "date" is 3.
     */
    private val RESPONSE_NAMES = listOf("slug", "cardImageDisplay", "title", "date", "start", "shortDescriptionJournal", "projects")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): NewsQuery.Node {
        var slug: String? = null
        var cardImageDisplay: String? = null
        var title: String? = null
        // date and start are read as untyped values, so whatever JSON value arrives, null
        // included, is stored as it is.
        var date: Any? = null
        var start: Any? = null
        var shortDescriptionJournal: String? = null
        var projects: List<NewsQuery.Project?>? = null

        while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                0 -> slug = StringAdapter.fromJson(reader, customScalarAdapters)
                1 -> cardImageDisplay = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                2 -> title = StringAdapter.fromJson(reader, customScalarAdapters)
                3 -> date = NullableAnyAdapter.fromJson(reader, customScalarAdapters)
                4 -> start = NullableAnyAdapter.fromJson(reader, customScalarAdapters)
                5 -> shortDescriptionJournal = StringAdapter.fromJson(reader, customScalarAdapters)
                // The outer nullable() lets the whole list be null, and the inner one lets single
                // entries be null. So {"projects":[null,{"name":"A"}]} yields a two-element list
                // whose first entry is null.
                6 -> projects = NameOnlyAdapter2.obj().nullable().list().nullable().fromJson(reader, customScalarAdapters)
                else -> break
            }
        }
        // slug, title and shortDescriptionJournal must have been read; if one is absent, its !!
        // throws NullPointerException. The four nullable fields simply stay null.
        return NewsQuery.Node(slug!!, cardImageDisplay, title!!, date, start, shortDescriptionJournal!!, projects)
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: NewsQuery.Node) {
        writer.name("slug")
        StringAdapter.toJson(writer, customScalarAdapters, value.slug)
        writer.name("cardImageDisplay")
        NullableStringAdapter.toJson(writer, customScalarAdapters, value.cardImageDisplay)
        writer.name("title")
        StringAdapter.toJson(writer, customScalarAdapters, value.title)
        writer.name("date")
        NullableAnyAdapter.toJson(writer, customScalarAdapters, value.date)
        writer.name("start")
        NullableAnyAdapter.toJson(writer, customScalarAdapters, value.start)
        writer.name("shortDescriptionJournal")
        StringAdapter.toJson(writer, customScalarAdapters, value.shortDescriptionJournal)
        writer.name("projects")
        NameOnlyAdapter2.obj().nullable().list().nullable().toJson(writer, customScalarAdapters, value.projects)
    }
}
