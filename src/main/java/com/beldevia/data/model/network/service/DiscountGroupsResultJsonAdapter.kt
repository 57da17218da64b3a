/*
 * Converts DiscountGroupsResult to and from JSON using Moshi's streaming reader and writer. The
 * constructor gets one adapter per field type from the Moshi instance and keeps it for every call.
 * fromJson collects each field into a nullable local while it walks the object's keys, then checks
 * the locals and builds the data class. toJson writes the two keys in a fixed order through the
 * same member adapters.
 */
package com.beldevia.data.model.network.service

import com.squareup.moshi.internal.Util
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

class DiscountGroupsResultJsonAdapter(
    moshi: Moshi
) : JsonAdapter<DiscountGroupsResult>() {
    /**
     * Each name's position is what selectName returns below: 0 for results, 1 for next, and -1 for
     * any other key.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("results", "next")

    private val listOfDiscountGroupNtAdapter: JsonAdapter<List<DiscountGroupNt>> =
        moshi.adapter(Types.newParameterizedType(List::class.java, DiscountGroupNt::class.java),
            emptySet(), "results")

    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "next")

    override fun toString(): String = "GeneratedJsonAdapter(${"DiscountGroupsResult"})"

    override fun fromJson(reader: JsonReader): DiscountGroupsResult {
        var results: List<DiscountGroupNt>? = null
        var next: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // An explicit JSON null for results fails here at once. A missing results key is
                // only caught after the loop.
                0 -> results =
                        listOfDiscountGroupNtAdapter.fromJson(reader) ?:
                        throw Util.unexpectedNull("results", "results", reader)
                // next accepts a string or null, and stays null if the key never appears.
                1 -> next = nullableStringAdapter.fromJson(reader)
                -1 -> {
                    // Unknown keys are skipped with their whole value, nested objects included, so
                    // extra fields in the input do not stop parsing.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // missingProperty fires only when no results key was read at all.
        return DiscountGroupsResult(
            results = results ?: throw Util.missingProperty("results", "results", reader),
            next = next
        )
    }

    override fun toJson(writer: JsonWriter, value_: DiscountGroupsResult?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("results")
        listOfDiscountGroupNtAdapter.toJson(writer, value_.results)
        writer.name("next")
        nullableStringAdapter.toJson(writer, value_.next)
        writer.endObject()
    }
}
