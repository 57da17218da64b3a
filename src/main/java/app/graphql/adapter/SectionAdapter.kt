/*
 * Converts one news item of NewsPageQuery between JSON and NewsPageQuery.News. fromJson gathers
 * keys into locals in whatever order they come, then builds News, requiring slug, title, text and
 * buttonLink. toJson writes every key, writing null fields as JSON null. kind is delegated to
 * NameAdapter4, and projects to ProjectAdapter9 through a nullable list of nullable objects. The
 * untyped fields pass through NullableAnyAdapter as plain Kotlin values.
 */
package app.graphql.adapter

import app.graphql.queries.NewsPageQuery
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

/**
 * Reads and writes one NewsPageQuery.News object. toJson writes the fields in the same order as
 * RESPONSE_KEYS.
 */
object SectionAdapter : Adapter<NewsPageQuery.News> {
    /**
     * selectName returns a position in this list, and the when branches in fromJson hard-code
     * those positions, so the list and the branches must change together.
     */
    private val RESPONSE_KEYS = listOf(
        "slug",
        "kind",
        "title",
        "text",
        "contentJson",
        "start",
        "end",
        "imageDisplay",
        "buttonLink",
        "projects",
    )

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): NewsPageQuery.News {
      var slug: String? = null
      var kind: NewsPageQuery.Kind? = null
      var title: String? = null
      var text: String? = null
      // contentJson, start and end are held as Any? because NullableAnyAdapter returns whatever
      // JSON value arrives, such as a map, a list, a string or a number.
      var contentJson: Any? = null
      var start: Any? = null
      var end: Any? = null
      var imageDisplay: String? = null
      var buttonLink: String? = null
      var projects: List<NewsPageQuery.Project?>? = null

      while (true) {
        when (reader.selectName(RESPONSE_KEYS)) {
          0 -> slug = StringAdapter.fromJson(reader, customScalarAdapters)
          1 -> kind = NameAdapter4.obj().nullable().fromJson(reader, customScalarAdapters)
          2 -> title = StringAdapter.fromJson(reader, customScalarAdapters)
          3 -> text = StringAdapter.fromJson(reader, customScalarAdapters)
          4 -> contentJson = NullableAnyAdapter.fromJson(reader, customScalarAdapters)
          5 -> start = NullableAnyAdapter.fromJson(reader, customScalarAdapters)
          6 -> end = NullableAnyAdapter.fromJson(reader, customScalarAdapters)
          7 -> imageDisplay = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          8 -> buttonLink = StringAdapter.fromJson(reader, customScalarAdapters)
          // There are two nullable() layers here. The outer one lets projects itself be null, and
          // the inner one lets single list entries be null. So [null, {...}] gives a list whose
          // first element is null.
          9 -> projects = ProjectAdapter9.obj().nullable().list().nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      // A news item with only slug, title, text and buttonLink yields News with kind, contentJson,
      // start, end, imageDisplay and projects all null. Dropping any of those four required keys
      // makes !! throw.
      return NewsPageQuery.News(slug!!, kind, title!!, text!!, contentJson, start, end, imageDisplay, buttonLink!!, projects)
    }

    override fun toJson(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        value: NewsPageQuery.News
    ) {
        writer.name("slug")
        StringAdapter.toJson(writer, customScalarAdapters, value.slug)
        writer.name("kind")
        NameAdapter4.obj().nullable().toJson(writer, customScalarAdapters, value.kind)
        writer.name("title")
        StringAdapter.toJson(writer, customScalarAdapters, value.title)
        writer.name("text")
        StringAdapter.toJson(writer, customScalarAdapters, value.text)
        writer.name("contentJson")
        NullableAnyAdapter.toJson(writer, customScalarAdapters, value.contentJson)
        writer.name("start")
        NullableAnyAdapter.toJson(writer, customScalarAdapters, value.start)
        writer.name("end")
        NullableAnyAdapter.toJson(writer, customScalarAdapters, value.end)
        writer.name("imageDisplay")
        NullableStringAdapter.toJson(writer, customScalarAdapters, value.imageDisplay)
        writer.name("buttonLink")
        StringAdapter.toJson(writer, customScalarAdapters, value.buttonLink)
        writer.name("projects")
        ProjectAdapter9.obj().nullable().list().nullable().toJson(writer, customScalarAdapters, value.projects)
    }
}
