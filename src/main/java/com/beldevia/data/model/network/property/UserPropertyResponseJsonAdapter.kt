/*
 * Converts a JSON object holding a single results array into UserPropertyResponse and back. Each
 * array element goes through the PropertyNt adapter that Moshi resolves for the parameterized List
 * type, so a failure in any element stops the whole read. Keys other than results are skipped;
 * results must be present and non-null.
 */
package com.beldevia.data.model.network.property

import com.squareup.moshi.internal.Util.missingProperty
import com.squareup.moshi.internal.Util.unexpectedNull
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

class UserPropertyResponseJsonAdapter(
    moshi: Moshi
) : JsonAdapter<UserPropertyResponse>() {
    private val options: JsonReader.Options = JsonReader.Options.of("results")

    /**
     * Types.newParameterizedType builds the List<PropertyNt> type, so Moshi returns a list adapter
     * that hands each element to the PropertyNt adapter.
     */
    private val listOfPropertyNtAdapter: JsonAdapter<List<PropertyNt>> =
        moshi.adapter(Types.newParameterizedType(List::class.java, PropertyNt::class.java),
            emptySet<Annotation>(), "results")

    /**
     * The capacity 42 equals the output length: 21 for the prefix, 20 for UserPropertyResponse and
     * 1 for the closing parenthesis.
     */
    override fun toString(): String = buildString(42) {
            append("GeneratedJsonAdapter(").append("UserPropertyResponse").append(')')
        }

    override fun fromJson(reader: JsonReader): UserPropertyResponse {
        var results: List<PropertyNt>? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // An empty array is accepted and gives an empty list; only a JSON null fails here.
                // A repeated results key keeps the last array.
                0 -> results = listOfPropertyNtAdapter.fromJson(reader) ?: throw unexpectedNull("results",
                        "results", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // selectName consumes no unmatched name, so the name and its value are both
                    // skipped, nested content included.
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Reaching the end of the object without a results key throws here rather than returning
        // an empty list.
        return UserPropertyResponse(
            results = results ?: throw missingProperty("results", "results", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value_: UserPropertyResponse?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("results")
        listOfPropertyNtAdapter.toJson(writer, value_.results)
        writer.endObject()
    }
}
