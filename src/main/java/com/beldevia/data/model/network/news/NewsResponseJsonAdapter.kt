/*
 * Converts a NewsResponse to and from a JSON object with the keys results, next and count. It
 * reads the same way as the news item adapter: values go into local nullables in any key order,
 * unknown keys are skipped, and required fields are checked after the closing brace. Each element
 * of results is handled by whatever adapter Moshi supplies for NewsNt.
 */
package com.beldevia.data.model.network.news

import com.squareup.moshi.internal.Util
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

class NewsResponseJsonAdapter(moshi: Moshi) : JsonAdapter<NewsResponse>() {

    private val options: JsonReader.Options = JsonReader.Options.of(
        "results",
        "next",
        "count"
    )

    /**
     * A parameterized List<NewsNt> type is built because List::class.java alone would lose the
     * element type that Moshi needs to choose the element adapter.
     */
    private val listOfNewsNtAdapter: JsonAdapter<List<NewsNt>> =
        moshi.adapter(Types.newParameterizedType(List::class.java, NewsNt::class.java), emptySet(), "results")

    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(
        String::class.java,
        emptySet(), "next"
    )

    private val intAdapter: JsonAdapter<Int> = moshi.adapter(
        Int::class.java,
        emptySet(), "count"
    )

    override fun toJson(writer: JsonWriter, value: NewsResponse?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("results")
        listOfNewsNtAdapter.toJson(writer, value.results)
        writer.name("next")
        nullableStringAdapter.toJson(writer, value.next)
        writer.name("count")
        intAdapter.toJson(writer, value.count)
        writer.endObject()
    }

    override fun fromJson(reader: JsonReader): NewsResponse {
        var results: List<NewsNt>? = null
        var next: String? = null
        var count: Int? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // An empty array is accepted and gives an empty list; this branch rejects only a
                // JSON null for results.
                0 -> results = listOfNewsNtAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "results",
                    "results",
                    reader
                )
                1 -> next = nullableStringAdapter.fromJson(reader)
                2 -> count = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "count",
                    "count",
                    reader
                )
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Only results and count are required, so {"results":[],"count":0} gives an empty page
        // with next set to null.
        return NewsResponse(
            results = results ?: throw Util.missingProperty("results", "results", reader),
            next = next,
            count = count ?: throw Util.missingProperty("count", "count", reader)
        )
    }

    override fun toString(): String = "GeneratedJsonAdapter(${"NewsResponse"})"
}
