package com.beldevia.data.model.network.notifications

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class CatalogPayloadJsonAdapter(moshi: Moshi) : JsonAdapter<CatalogPayload>() {
    private val options: JsonReader.Options = JsonReader.Options.of("city", "type", "id", "pk", "article", "project", "building")

    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "city")

    override fun toString(): String = "GeneratedJsonAdapter(CatalogPayload)"

    override fun fromJson(reader: JsonReader): CatalogPayload {
        var city: String? = null
        var type: String? = null
        var id: String? = null
        var pk: String? = null
        var article: String? = null
        var project: String? = null
        var building: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> city = nullableStringAdapter.fromJson(reader)
                1 -> type = nullableStringAdapter.fromJson(reader)
                2 -> id = nullableStringAdapter.fromJson(reader)
                3 -> pk = nullableStringAdapter.fromJson(reader)
                4 -> article = nullableStringAdapter.fromJson(reader)
                5 -> project = nullableStringAdapter.fromJson(reader)
                6 -> building = nullableStringAdapter.fromJson(reader)
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return CatalogPayload(
            city = city,
            type = type,
            id = id,
            pk = pk,
            article = article,
            project = project,
            building = building
        )
    }

    override fun toJson(writer: JsonWriter, value_: CatalogPayload?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("city")
        nullableStringAdapter.toJson(writer, value_.city)
        writer.name("type")
        nullableStringAdapter.toJson(writer, value_.type)
        writer.name("id")
        nullableStringAdapter.toJson(writer, value_.id)
        writer.name("pk")
        nullableStringAdapter.toJson(writer, value_.pk)
        writer.name("article")
        nullableStringAdapter.toJson(writer, value_.article)
        writer.name("project")
        nullableStringAdapter.toJson(writer, value_.project)
        writer.name("building")
        nullableStringAdapter.toJson(writer, value_.building)
        writer.endObject()
    }
}
