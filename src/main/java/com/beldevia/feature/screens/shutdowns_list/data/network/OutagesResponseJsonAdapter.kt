package com.beldevia.feature.screens.shutdowns_list.data.network

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

class OutagesResponseJsonAdapter(moshi: Moshi) : JsonAdapter<OutagesResponse>() {
    private val options: JsonReader.Options = JsonReader.Options.of("results")

    private val nullableListOfOutageNtAdapter: JsonAdapter<List<OutageNt>?> =
        moshi.adapter(Types.newParameterizedType(List::class.java, OutageNt::class.java), emptySet(), "outages")

    override fun toString(): String = "GeneratedJsonAdapter(OutagesResponse)"

    override fun fromJson(reader: JsonReader): OutagesResponse {
        var outages: List<OutageNt>? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> outages = nullableListOfOutageNtAdapter.fromJson(reader)
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return OutagesResponse(
            outages = outages
        )
    }

    override fun toJson(writer: JsonWriter, value_: OutagesResponse?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("results")
        nullableListOfOutageNtAdapter.toJson(writer, value_.outages)
        writer.endObject()
    }
}
