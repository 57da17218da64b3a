/*
 * Reads {"results": [...]} into OutageListNt.items and writes it back. The Kotlin property name
 * items differs from the JSON key results, so error messages pass both names. Each event is
 * decoded by Moshi's adapter for List<OutageEventNt>. Unknown keys are skipped, and a missing or
 * null "results" raises an error.
 */
package com.beldevia.data.model.network.service_requests

import com.squareup.moshi.internal.Util
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

public class OutageListNtJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<OutageListNt>() {
    private val options: JsonReader.Options = JsonReader.Options.of("results")

    /**
     * The last argument, "items", is the property name Moshi reports if it cannot build this list
     * adapter.
     */
    private val listOfOutageEventNtAdapter: JsonAdapter<List<OutageEventNt>> =
        moshi.adapter(Types.newParameterizedType(List::class.java, OutageEventNt::class.java),
            emptySet(), "items")

    public override fun fromJson(reader: JsonReader): OutageListNt {
        var items: List<OutageEventNt>? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> items = listOfOutageEventNtAdapter.fromJson(reader) ?: throw
                        // A JSON null for results fails here, naming property items and JSON key
                        // results.
                        Util.unexpectedNull("items", "results", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // If the key never appeared, items is still null and missingProperty is thrown.
        return OutageListNt(
            items = items ?: throw Util.missingProperty("items", "results", reader)
        )
    }

    public override fun toJson(writer: JsonWriter, value_: OutageListNt?) {
        if (value_ == null) {
            // Nullable input is refused here, so callers must wrap the adapter with nullSafe() to
            // write null.
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("results")
        listOfOutageEventNtAdapter.toJson(writer, value_.items)
        writer.endObject()
    }

    /**
     * 34 is 21 for "GeneratedJsonAdapter(" plus 12 for "OutageListNt" plus 1 for ")".
     */
    public override fun toString(): String = buildString(34) {
        append("GeneratedJsonAdapter(").append("OutageListNt").append(')')
    }
}
