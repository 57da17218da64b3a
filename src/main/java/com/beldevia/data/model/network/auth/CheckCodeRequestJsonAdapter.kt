package com.beldevia.data.model.network.auth

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class CheckCodeRequestJsonAdapter(moshi: Moshi) : JsonAdapter<CheckCodeRequest>() {
    private val options: JsonReader.Options = JsonReader.Options.of("phone", "confirm_code")

    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter(String::class.java, emptySet(), "phone")

    override fun toString(): String = "GeneratedJsonAdapter(CheckCodeRequest)"

    override fun fromJson(reader: JsonReader): CheckCodeRequest {
        var phone: String? = null
        var confirmCode: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> phone = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("phone", "phone", reader)
                1 -> confirmCode = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("confirmCode", "confirm_code", reader)
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return CheckCodeRequest(
            phone = phone ?: throw Util.missingProperty("phone", "phone", reader),
            confirmCode = confirmCode ?: throw Util.missingProperty("confirmCode", "confirm_code", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value_: CheckCodeRequest?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("phone")
        stringAdapter.toJson(writer, value_.phone)
        writer.name("confirm_code")
        stringAdapter.toJson(writer, value_.confirmCode)
        writer.endObject()
    }
}
