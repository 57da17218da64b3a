package com.beldevia.data.model.network.auth

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class InactiveUserProfileNtJsonAdapter(moshi: Moshi) : JsonAdapter<InactiveUserProfileNt>() {
    private val options: JsonReader.Options = JsonReader.Options.of("user", "first_name", "middle_name", "last_name", "fcm_token")

    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter(String::class.java, emptySet(), "id")

    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "middleName")

    override fun toString(): String = "GeneratedJsonAdapter(InactiveUserProfileNt)"

    override fun fromJson(reader: JsonReader): InactiveUserProfileNt {
        var id: String? = null
        var firstName: String? = null
        var middleName: String? = null
        var lastName: String? = null
        var fcmToken: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> id = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("id", "user", reader)
                1 -> firstName = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("firstName", "first_name", reader)
                2 -> middleName = nullableStringAdapter.fromJson(reader)
                3 -> lastName = nullableStringAdapter.fromJson(reader)
                4 -> fcmToken = nullableStringAdapter.fromJson(reader)
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return InactiveUserProfileNt(
            id = id ?: throw Util.missingProperty("id", "user", reader),
            firstName = firstName ?: throw Util.missingProperty("firstName", "first_name", reader),
            middleName = middleName,
            lastName = lastName,
            fcmToken = fcmToken
        )
    }

    override fun toJson(writer: JsonWriter, value_: InactiveUserProfileNt?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("user")
        stringAdapter.toJson(writer, value_.id)
        writer.name("first_name")
        stringAdapter.toJson(writer, value_.firstName)
        writer.name("middle_name")
        nullableStringAdapter.toJson(writer, value_.middleName)
        writer.name("last_name")
        nullableStringAdapter.toJson(writer, value_.lastName)
        writer.name("fcm_token")
        nullableStringAdapter.toJson(writer, value_.fcmToken)
        writer.endObject()
    }
}
