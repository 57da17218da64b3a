/*
 * Converts NotificationNt to and from a JSON object with nine keys. fromJson reads each key into a
 * nullable local, in whatever order the input uses, and builds the object only after the whole
 * object is read. Five values are required, and four may be absent or null. toJson writes all nine
 * keys back in a fixed order through the same delegate adapters.
 */
package com.beldevia.data.model.network.notifications

import com.squareup.moshi.internal.Util
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class NotificationNtJsonAdapter(moshi: Moshi) : JsonAdapter<NotificationNt>() {
    /**
     * selectName returns a key's position in this list, so the numbered branches in fromJson
     * depend on this order, and inserting a key here shifts every later branch.
     */
    private val options = JsonReader.Options.of("id",
    "date",
    "text",
    "type",
    "title",
    "entity",
    "premises",
    "entity_id",
    "catalog_payload")

    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java,
        emptySet(), "id")

    private val longAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.java,
        emptySet(), "date")

    /**
     * This one instance serves text, type and title alike.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
        "text")

    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
        emptySet(), "entity")

    private val nullableCatalogPayloadAdapter: JsonAdapter<CatalogPayload?> =
        moshi.adapter(CatalogPayload::class.java, emptySet(), "catalogPayload")

    override fun fromJson(reader: JsonReader): NotificationNt {
        var id: Int? = null
        var date: Long? = null
        var text: String? = null
        var type: String? = null
        var title: String? = null
        var entity: String? = null
        var premises: String? = null
        var entityId: String? = null
        var catalogPayload: CatalogPayload? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // selectName gives the index of the matched name in options, or -1 for any other name.
            when (reader.selectName(options)) {
                // Unknown name: skip it together with its value
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                // When a required field's adapter returns null, reading stops at once with
                // unexpectedNull, which names the property and the JSON key. A repeated key simply
                // overwrites the earlier value.
                0 -> id = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id", reader)
                1 -> date = longAdapter.fromJson(reader) ?: throw Util.unexpectedNull("date", "date",
                        reader)
                2 -> text = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("text", "text",
                        reader)
                3 -> type = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("type", "type",
                        reader)
                4 -> title = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("title", "title",
                        reader)
                // An absent key and a JSON null both leave the local at null, so the two cases
                // cannot be told apart afterwards.
                5 -> entity = nullableStringAdapter.fromJson(reader)
                6 -> premises = nullableStringAdapter.fromJson(reader)
                7 -> entityId = nullableStringAdapter.fromJson(reader)
                8 -> catalogPayload = nullableCatalogPayloadAdapter.fromJson(reader)
            }
        }
        reader.endObject()
        // A required local that is still null here means its key never appeared. The first such
        // value in constructor order raises missingProperty; for example, input with only id and
        // text fails on date.
        return NotificationNt(
            id = id ?: throw Util.missingProperty("id", "id", reader),
            date = date ?: throw Util.missingProperty("date", "date", reader),
            text = text ?: throw Util.missingProperty("text", "text", reader),
            type = type ?: throw Util.missingProperty("type", "type", reader),
            title = title ?: throw Util.missingProperty("title", "title", reader),
            entity = entity,
            premises = premises,
            entityId = entityId,
            catalogPayload = catalogPayload
        )
    }

    override fun toJson(writer: JsonWriter, value_: NotificationNt?) {
        // Null is rejected, so callers writing nullable notifications must use nullSafe().
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        // Keys go out in the same order as options, spelled as the JSON keys (entity_id,
        // catalog_payload) rather than as the property names.
        writer.name("id")
        intAdapter.toJson(writer, value_.id)
        writer.name("date")
        longAdapter.toJson(writer, value_.date)
        writer.name("text")
        stringAdapter.toJson(writer, value_.text)
        writer.name("type")
        stringAdapter.toJson(writer, value_.type)
        writer.name("title")
        stringAdapter.toJson(writer, value_.title)
        writer.name("entity")
        nullableStringAdapter.toJson(writer, value_.entity)
        writer.name("premises")
        nullableStringAdapter.toJson(writer, value_.premises)
        writer.name("entity_id")
        nullableStringAdapter.toJson(writer, value_.entityId)
        writer.name("catalog_payload")
        nullableCatalogPayloadAdapter.toJson(writer, value_.catalogPayload)
        writer.endObject()
    }

    /**
     * Capacity 36 is the exact length: 21 for the prefix, 14 for the class name and 1 for the
     * closing bracket.
     */
    override fun toString(): String = buildString(36) {
        append("GeneratedJsonAdapter(").append("NotificationNt").append(')')
    }
}
