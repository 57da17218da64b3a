/*
 * Converts AcceptanceResultsResponse to and from a JSON object whose only known key is "data". The
 * nested value is read and written through the WelbeTiaNt adapter that Moshi supplies. fromJson
 * fills a nullable local while it walks the keys, and it builds the response only after endObject.
 */
package com.beldevia.data.model.network.acceptanceservice

import com.squareup.moshi.internal.Util
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class AcceptanceResultsResponseJsonAdapter(
    moshi: Moshi
) : JsonAdapter<AcceptanceResultsResponse>() {
    /**
     * selectName returns 0 for "data" and -1 for any other name.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("data")

    /**
     * The nested object goes through the WelbeTiaNt adapter from Moshi, so its four
     * required fields apply inside "data".
     */
    private val welbeTiaNtAdapter: JsonAdapter<WelbeTiaNt> =
        moshi.adapter(WelbeTiaNt::class.java, emptySet(), "data")

    override fun fromJson(reader: JsonReader): AcceptanceResultsResponse {
        var data: WelbeTiaNt? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // A JSON null throws here at once, so it is never treated as a missing key. If
                // "data" appears twice, the later value wins.
                0 -> data = welbeTiaNtAdapter.fromJson(reader) ?: throw Util.unexpectedNull("data_", "data", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // This check runs only after the whole object is consumed, so an absent "data" key is
        // reported with the reader's path.
        return AcceptanceResultsResponse(
                data = data ?: throw Util.missingProperty("data_", "data", reader))
    }

    override fun toJson(writer: JsonWriter, value_: AcceptanceResultsResponse?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("data")
        welbeTiaNtAdapter.toJson(writer, value_.data)
        writer.endObject()
    }

    /**
     * The capacity of 47 is exactly the length of
     * "GeneratedJsonAdapter(AcceptanceResultsResponse)".
     */
    override fun toString(): String = buildString(47) {
        append("GeneratedJsonAdapter(").append("AcceptanceResultsResponse").append(')')
    }
}
