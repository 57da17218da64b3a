/*
 * Reads and writes UserProfileLinkNt as a JSON object with four keys, of which only first_name is
 * required. fromJson stores each matched key in a local by its index in options and skips unknown
 * keys. After endObject it fails only if first_name never appeared; the optional parts stay null
 * when they are absent or null. toJson writes all four names in a fixed order.
 */
package com.beldevia.data.model.network.loyalty_program

import com.squareup.moshi.internal.Util
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class UserProfileLinkNtJsonAdapter(
    moshi: Moshi
) : JsonAdapter<UserProfileLinkNt>() {
    private val options: JsonReader.Options = JsonReader.Options.of("first_name", "middle_name",
            "last_name", "phone_number")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
            "firstName")

    /**
     * One nullable String adapter serves middle_name, last_name and phone_number alike;
     * "middleName" is only the property name passed to the lookup.
     */
    private val nullableStringAdapter: JsonAdapter<String?> =
            moshi.adapter(String::class.java, emptySet(), "middleName")

    /**
     * Capacity 39 = 21 + 17 + 1 characters.
     */
    override fun toString(): String = buildString(39) {
            append("GeneratedJsonAdapter(").append("UserProfileLinkNt").append(')') }

    override fun fromJson(reader: JsonReader): UserProfileLinkNt {
        var firstName: String? = null
        var middleName: String? = null
        var lastName: String? = null
        var phoneNumber: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    // An explicit null for first_name throws immediately; a missing first_name
                    // throws later, when the object is built below.
                    firstName =
                            stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("firstName", "first_name", reader)
                }
                // Branches 1 to 3 follow the order of options: middle_name, last_name,
                // phone_number.
                1 -> middleName = nullableStringAdapter.fromJson(reader)
                2 -> lastName = nullableStringAdapter.fromJson(reader)
                3 -> phoneNumber = nullableStringAdapter.fromJson(reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return UserProfileLinkNt(
                firstName = firstName ?: throw Util.missingProperty("firstName", "first_name", reader),
                middleName = middleName,
                lastName = lastName,
                phoneNumber = phoneNumber
        )
    }

    override fun toJson(writer: JsonWriter, value: UserProfileLinkNt?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("first_name")
        stringAdapter.toJson(writer, value.firstName)
        writer.name("middle_name")
        nullableStringAdapter.toJson(writer, value.middleName)
        writer.name("last_name")
        nullableStringAdapter.toJson(writer, value.lastName)
        writer.name("phone_number")
        nullableStringAdapter.toJson(writer, value.phoneNumber)
        writer.endObject()
    }
}
