/*
 * Reads and writes SelneRelPageNt as a JSON object, passing each field to an adapter created once
 * from the Moshi instance at construction. fromJson accepts keys in any order, keeps the last
 * value seen for each key, skips unknown keys, and builds the page only after the object is
 * closed. toJson writes count, next, previous and results in that order.
 */
package com.beldevia.feature.screens.bills_v2.history.data.network

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

internal class SelneRelPageNtJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<SelneRelPageNt>() {
    /**
     * selectName returns indices 0 to 3 in this key order, and the when in fromJson depends on
     * that order, so reordering these keys maps values to the wrong fields.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of("count", "next", "previous", "results")

    /**
     * The last argument is only the property name used in error messages.
     */
    private val intAdapter: JsonAdapter<Int> =
        moshi.adapter(Int::class.java, emptySet(), "count")

    /**
     * Shared by next and previous; a JSON null yields null instead of an error.
     */
    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "next")

    private val listOfSelneRelItemNtAdapter: JsonAdapter<List<SelneRelItemNt>> =
        moshi.adapter(
            Types.newParameterizedType(List::class.java, SelneRelItemNt::class.java),
            emptySet(),
            "results",
        )

    override fun toString(): String =
        buildString(40) { append("GeneratedJsonAdapter(").append("SelneRelPageNt").append(')') }

    override fun fromJson(reader: JsonReader): SelneRelPageNt {
        // Locals start as null so that a key absent from the input can be detected after the loop.
        var count: Int? = null
        var next: String? = null
        var previous: String? = null
        var results: List<SelneRelItemNt>? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // A JSON null for count throws here, while a count key that never appears is
                // caught after the loop by missingProperty.
                0 -> count = intAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("count", "count", reader)
                1 -> next = nullableStringAdapter.fromJson(reader)
                2 -> previous = nullableStringAdapter.fromJson(reader)
                3 -> results = listOfSelneRelItemNtAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("results", "results", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Example: {"count":3,"results":[]} gives next and previous as null, while {"results":[]}
        // throws missingProperty for count.
        return SelneRelPageNt(
            count = count ?: throw Util.missingProperty("count", "count", reader),
            next = next,
            previous = previous,
            results = results ?: throw Util.missingProperty("results", "results", reader),
        )
    }

    override fun toJson(writer: JsonWriter, value_: SelneRelPageNt?) {
        // Null pages are rejected here; to write null, callers must wrap this adapter with
        // nullSafe().
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("count")
        intAdapter.toJson(writer, value_.count)
        // If next is null and the writer does not serialize nulls, Moshi drops this name together
        // with its value.
        writer.name("next")
        nullableStringAdapter.toJson(writer, value_.next)
        writer.name("previous")
        nullableStringAdapter.toJson(writer, value_.previous)
        writer.name("results")
        listOfSelneRelItemNtAdapter.toJson(writer, value_.results)
        writer.endObject()
    }
}
