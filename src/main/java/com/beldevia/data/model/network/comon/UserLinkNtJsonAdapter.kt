/*
 * Converts UserLinkNt values to and from JSON objects with Moshi, using snake_case keys such as
 * first_name for the Kotlin properties. The constructor asks the given Moshi for the field
 * adapters once and keeps them with a fixed key table. toJson and fromJson only read this state.
 * Writing emits all seven keys in a fixed order. Reading accepts keys in any order, skips unknown
 * ones and requires that id and first_name are present and not null.
 */
package com.beldevia.data.model.network.comon

import com.squareup.moshi.internal.Util
import com.beldevia.data.model.network.ImageNt
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

@Suppress("UNCHECKED_CAST")
class UserLinkNtJsonAdapter(moshi: Moshi) : JsonAdapter<UserLinkNt>() {
    /**
     * The index order here is what fromJson's when branches match: selectName returns 0 for "id"
     * through 6 for "email", and -1 for any other key.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("id", "first_name", "middle_name", "last_name", "photo", "phone", "email")
    /**
     * The last argument is the property name Moshi uses in its lookup messages. One non-null
     * String adapter serves both id and first_name, and the nullable one below serves the other
     * four text fields.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "id")
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "middleName")
    private val nullableImageNtAdapter: JsonAdapter<ImageNt?> = moshi.adapter(ImageNt::class.java, emptySet(),
    "photo")

    override fun toString(): String {
        // Capacity 32 is exactly the length of the result: 21 characters of prefix, 10 for the
        // type name and 1 for the closing parenthesis.
        return StringBuilder(32).append("GeneratedJsonAdapter(").append("UserLinkNt").append(')').toString()
    }

    /**
     * A null value is rejected instead of written as JSON null, so nullable uses go through
     * nullSafe(). Null properties are still handed to the writer, and its own null setting decides
     * whether such a key appears.
     */
    override fun toJson(writer: JsonWriter, value_: UserLinkNt?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("id")
        stringAdapter.toJson(writer, value_.id)
        writer.name("first_name")
        stringAdapter.toJson(writer, value_.firstName)
        writer.name("middle_name")
        nullableStringAdapter.toJson(writer, value_.middleName)
        writer.name("last_name")
        nullableStringAdapter.toJson(writer, value_.lastName)
        writer.name("photo")
        nullableImageNtAdapter.toJson(writer, value_.photo)
        writer.name("phone")
        nullableStringAdapter.toJson(writer, value_.phone)
        writer.name("email")
        nullableStringAdapter.toJson(writer, value_.email)
        writer.endObject()
    }

    /**
     * The required fields id and firstName are checked twice: inside the loop for an explicit JSON
     * null, and after the loop for a key that never appeared. For example,
     * {"id":"7","first_name":"Ann","x":1} skips x and yields a value whose five optional fields
     * are null. {"id":"7"} fails on the missing first_name.
     */
    override fun fromJson(reader: JsonReader): UserLinkNt? {
        var id: String? = null
        var firstName: String? = null
        var middleName: String? = null
        var lastName: String? = null
        var photo: ImageNt? = null
        var phone: String? = null
        var email: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // A repeated key overwrites the earlier value, so the last occurrence wins.
            when (reader.selectName(options)) {
                -1 -> {
                    // Both the name and its value are skipped so the reader is left at the next
                    // key.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    id = stringAdapter.fromJson(reader)
                    if (id == null) {
                        throw Util.unexpectedNull("id",
                        "id", reader)
                    }
                }
                1 -> {
                    firstName = stringAdapter.fromJson(reader)
                    if (firstName == null) {
                        throw Util.unexpectedNull("firstName", "first_name", reader)
                    }
                }
                2 -> middleName = nullableStringAdapter.fromJson(reader)
                3 -> lastName = nullableStringAdapter.fromJson(reader)
                4 -> photo = nullableImageNtAdapter.fromJson(reader)
                5 -> phone = nullableStringAdapter.fromJson(reader)
                6 -> email = nullableStringAdapter.fromJson(reader)
            }
        }
        reader.endObject()
        if (id == null) {
            throw Util.missingProperty("id", "id", reader)
        }
        if (firstName == null) {
            throw Util.missingProperty("firstName", "first_name", reader)
        }
        return UserLinkNt(id = id, firstName = firstName, middleName = middleName, lastName = lastName, photo = photo, phone = phone, email = email)
    }
}
