/*
 * Converts between OutageListNt and a JSON object whose "results" array holds outage events.
 * fromJson passes the "results" value to a list adapter taken from the Moshi instance and skips
 * every other key. It builds the result only after the closing brace, so a missing or null
 * "results" throws a JsonDataException rather than giving an empty list. toJson writes only the
 * "results" key.
 */
package com.beldevia.feature.screens.shutdowns_startup.data.network

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

@OptIn(ExperimentalStdlibApi::class)
internal class OutageListNtJsonAdapter(moshi: Moshi) : JsonAdapter<OutageListNt>() {

    /**
     * selectName returns index 0 for "results" and -1 for any other key, which picks the branches
     * below.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("results")

    private val listOfOutageEventNtAdapter: JsonAdapter<List<OutageEventNt>> =
        moshi.adapter(
            Types.newParameterizedType(List::class.java, OutageEventNt::class.java),
            emptySet(),
            "items",
        )

    @Suppress("UNCHECKED_CAST")
    override fun fromJson(reader: JsonReader): OutageListNt {
        var items: List<OutageEventNt>? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> items =
                    listOfOutageEventNtAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("items", "results", reader)

                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // For {} the loop never assigns items, so this throws an error that names both the items
        // property and the results key.
        return OutageListNt(
            items = items ?: throw Util.missingProperty("items", "results", reader),
        )
    }

    override fun toJson(writer: JsonWriter, value_: OutageListNt?) {
        if (value_ == null) {
            throw NullPointerException(
                "value_ was null! Wrap in .nullSafe() to write nullable values.",
            )
        }
        writer.beginObject()
        writer.name("results")
        listOfOutageEventNtAdapter.toJson(writer, value_.items)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(${"OutageListNt"})"
}
