/*
 * Converts NewsCategoryNt to and from a JSON object with the keys id, is_active, name and order.
 * Three adapters built from Moshi cover the value types, and the int adapter is shared by id and
 * order. fromJson accepts the keys in any order and skips unknown ones, but all four fields must
 * be present and non-null, or a JsonDataException is thrown.
 */
package com.beldevia.data.model.network.quiz

import com.squareup.moshi.internal.Util
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

@Suppress("DEPRECATION", "UNCHECKED_CAST", "PLATFORM_CLASS_MAPPED_TO_KOTLIN")
class NewsCategoryNtJsonAdapter(
    moshi: Moshi
) : JsonAdapter<NewsCategoryNt>() {

    private val options: JsonReader.Options = JsonReader.Options.of("id", "is_active", "name",
        "order")

    /**
     * Used for both id and order, since one Int adapter handles any int field.
     */
    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(), "id")

    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.java, emptySet(),
        "isActive")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
        "name")

    override fun toJson(writer: JsonWriter, value: NewsCategoryNt?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("id")
        intAdapter.toJson(writer, value.id)
        writer.name("is_active")
        booleanAdapter.toJson(writer, value.isActive)
        writer.name("name")
        stringAdapter.toJson(writer, value.name)
        writer.name("order")
        intAdapter.toJson(writer, value.order)
        writer.endObject()
    }

    override fun fromJson(reader: JsonReader): NewsCategoryNt {
        reader.beginObject()
        // Each local starts as null to mark its key as unseen, and a second occurrence of the same
        // key replaces the first.
        var id: Int? = null
        var isActive: Boolean? = null
        var name: String? = null
        var order: Int? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    id = intAdapter.fromJson(reader)
                    if (id == null) {
                        throw Util.unexpectedNull("id", "id", reader)
                    }
                }
                1 -> {
                    isActive = booleanAdapter.fromJson(reader)
                    if (isActive == null) {
                        // The key is matched by its JSON name is_active but reported under
                        // isActive, so both names appear in the error.
                        throw Util.unexpectedNull("isActive", "is_active", reader)
                    }
                }
                2 -> {
                    name = stringAdapter.fromJson(reader)
                    if (name == null) {
                        throw Util.unexpectedNull("name", "name", reader)
                    }
                }
                3 -> {
                    order = intAdapter.fromJson(reader)
                    if (order == null) {
                        throw Util.unexpectedNull("order", "order", reader)
                    }
                }
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // The missing keys are checked in field order, so an object lacking both id and name
        // reports id first.
        return NewsCategoryNt(
        id = id ?: throw Util.missingProperty("id", "id", reader),
        isActive = isActive ?: throw Util.missingProperty("isActive", "is_active", reader),
        name = name ?: throw Util.missingProperty("name", "name", reader),
        order = order ?: throw Util.missingProperty("order", "order", reader)
        )
    }

    /**
     * 36 matches the result length: 21 for the prefix, 14 for NewsCategoryNt and 1 for the
     * bracket.
     */
    override fun toString(): String = buildString(36) {
        append("GeneratedJsonAdapter(").append("NewsCategoryNt").append(')')
    }
}
