package com.beldevia.data.model.network.user

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class UserFormRequestJsonAdapter(moshi: Moshi) : JsonAdapter<UserFormRequest>() {
    private val options: JsonReader.Options = JsonReader.Options.of(
        "first_name", "middle_name", "last_name", "email", "phone_number", "role"
    )

    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter(String::class.java, emptySet(), "firstName")

    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "middleName")

    private val userRoleResponseAdapter: JsonAdapter<UserRoleResponse> =
        moshi.adapter(UserRoleResponse::class.java, emptySet(), "role")

    override fun toString(): String = "GeneratedJsonAdapter(UserFormRequest)"

    override fun fromJson(reader: JsonReader): UserFormRequest {
        var firstName: String? = null
        var middleName: String? = null
        var lastName: String? = null
        var email: String? = null
        var phone: String? = null
        var role: UserRoleResponse? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> firstName = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("firstName", "first_name", reader)
                1 -> middleName = nullableStringAdapter.fromJson(reader)
                2 -> lastName = nullableStringAdapter.fromJson(reader)
                3 -> email = nullableStringAdapter.fromJson(reader)
                4 -> phone = nullableStringAdapter.fromJson(reader)
                5 -> role = userRoleResponseAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("role", "role", reader)
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return UserFormRequest(
            firstName = firstName ?: throw Util.missingProperty("firstName", "first_name", reader),
            middleName = middleName,
            lastName = lastName,
            email = email,
            phone = phone,
            role = role ?: throw Util.missingProperty("role", "role", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value_: UserFormRequest?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("first_name")
        stringAdapter.toJson(writer, value_.firstName)
        writer.name("middle_name")
        nullableStringAdapter.toJson(writer, value_.middleName)
        writer.name("last_name")
        nullableStringAdapter.toJson(writer, value_.lastName)
        writer.name("email")
        nullableStringAdapter.toJson(writer, value_.email)
        writer.name("phone_number")
        nullableStringAdapter.toJson(writer, value_.phone)
        writer.name("role")
        userRoleResponseAdapter.toJson(writer, value_.role)
        writer.endObject()
    }
}
