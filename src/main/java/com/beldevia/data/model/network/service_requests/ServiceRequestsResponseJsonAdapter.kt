/*
 * Reads and writes ServiceRequestsResponse as a JSON object whose only known key is results.
 * fromJson scans every name and hands the results array to a list adapter that Moshi resolves for
 * List<ServiceRequestNt>. It skips any other key. After endObject it requires that results was
 * present. toJson writes that single key back.
 */
package com.beldevia.data.model.network.service_requests

import com.squareup.moshi.internal.Util
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import kotlin.collections.emptySet

public class ServiceRequestsResponseJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<ServiceRequestsResponse>() {
    /**
     * There is a single option, so selectName yields 0 for results and -1 for anything else.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("results")

    /**
     * Parsing of each element is left to whatever adapter Moshi resolves for ServiceRequestNt.
     */
    private val listOfServiceRequestNtAdapter: JsonAdapter<List<ServiceRequestNt>> =
            moshi.adapter(Types.newParameterizedType(List::class.java, ServiceRequestNt::class.java),
            emptySet(), "results")

    public override fun fromJson(reader: JsonReader): ServiceRequestsResponse {
        var results: List<ServiceRequestNt>? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    // "results": null throws at once, while an empty array gives an empty list.
                    results = listOfServiceRequestNtAdapter.fromJson(reader) ?: throw
                            Util.unexpectedNull("results", "results", reader)
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // If results appears twice, the later value overwrites the earlier one before this check.
        return ServiceRequestsResponse(
            results = results ?: throw Util.missingProperty("results", "results", reader)
        )
    }

    public override fun toJson(writer: JsonWriter, value_: ServiceRequestsResponse?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("results")
        listOfServiceRequestNtAdapter.toJson(writer, value_.results)
        writer.endObject()
    }

    public override fun toString(): String = buildString(45) {
            append("GeneratedJsonAdapter(").append("ServiceRequestsResponse").append(')')
        }
}
