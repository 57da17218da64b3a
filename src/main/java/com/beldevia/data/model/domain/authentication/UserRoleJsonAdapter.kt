/*
 * Reads and writes UserRole as a JSON object with the keys id, name, code and image through Moshi.
 * fromJson walks the object once, matches each key by its index in options and skips unknown keys,
 * then builds the UserRole. toJson writes all four keys in a fixed order and includes image even
 * when it is null. id, name and code must be present and non-null, while image may be absent or
 * null.
 */
package com.beldevia.data.model.domain.authentication

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

import com.squareup.moshi.internal.Util

class UserRoleJsonAdapter(moshi: Moshi) : JsonAdapter<UserRole>() {
    /**
     * The order of this list sets the indexes 0 to 3 that selectName returns in fromJson, so
     * reordering it means the when branches must change too.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("id", "name", "code", "image")
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java,
            emptySet(), "id")
    private val nullableStringAdapter: JsonAdapter<String?> =
            moshi.adapter(String::class.java, emptySet(), "image")

    override fun fromJson(reader: JsonReader): UserRole {
        var id: String? = null
        var name: String? = null
        var code: String? = null
        var image: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // A key that is present but null fails here at once, while an absent key fails
                // later in missingProperty; a repeated key overwrites the earlier value.
                0 -> id = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id", reader)
                1 -> name = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("name", "name", reader)
                2 -> code = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("code", "code", reader)
                3 -> image = nullableStringAdapter.fromJson(reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return UserRole(
            id = id ?: throw Util.missingProperty("id", "id", reader),
            name = name ?: throw Util.missingProperty("name", "name", reader),
            code = code ?: throw Util.missingProperty("code", "code", reader),
            image = image
        )
    }

    override fun toJson(writer: JsonWriter, value: UserRole?) {
        if (value == null) {
            // A nullable field such as image is written as JSON null, but a null UserRole as a
            // whole is rejected here.
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("id")
        stringAdapter.toJson(writer, value.id)
        writer.name("name")
        stringAdapter.toJson(writer, value.name)
        writer.name("code")
        stringAdapter.toJson(writer, value.code)
        writer.name("image")
        nullableStringAdapter.toJson(writer, value.image)
        writer.endObject()
    }

    override fun toString(): String = buildString(30) {
        append("GeneratedJsonAdapter(").append("UserRole").append(')') }
}
