package com.beldevia.data.model.network.user

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class AllowedUserResponseJsonAdapter(moshi: Moshi) : JsonAdapter<AllowedUserResponse>() {
    private val options: JsonReader.Options = JsonReader.Options.of("role", "user")

    private val userRoleResponseAdapter: JsonAdapter<UserRoleResponse> =
        moshi.adapter(UserRoleResponse::class.java, emptySet(), "role")

    private val userResponseAdapter: JsonAdapter<UserResponse> =
        moshi.adapter(UserResponse::class.java, emptySet(), "user")

    override fun toString(): String = "GeneratedJsonAdapter(AllowedUserResponse)"

    override fun fromJson(reader: JsonReader): AllowedUserResponse {
        var role: UserRoleResponse? = null
        var user: UserResponse? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> role = userRoleResponseAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("role", "role", reader)
                1 -> user = userResponseAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("user", "user", reader)
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return AllowedUserResponse(
            role = role ?: throw Util.missingProperty("role", "role", reader),
            user = user ?: throw Util.missingProperty("user", "user", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value_: AllowedUserResponse?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("role")
        userRoleResponseAdapter.toJson(writer, value_.role)
        writer.name("user")
        userResponseAdapter.toJson(writer, value_.user)
        writer.endObject()
    }
}
