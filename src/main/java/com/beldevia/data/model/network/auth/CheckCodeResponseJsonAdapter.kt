package com.beldevia.data.model.network.auth

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class CheckCodeResponseJsonAdapter(moshi: Moshi) : JsonAdapter<CheckCodeResponse>() {
    private val options: JsonReader.Options = JsonReader.Options.of("token", "client_status")

    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter(String::class.java, emptySet(), "token")

    private val clientStatusNtAdapter: JsonAdapter<ClientStatusNt> =
        moshi.adapter(ClientStatusNt::class.java, emptySet(), "clientStatus")

    override fun toString(): String = "GeneratedJsonAdapter(CheckCodeResponse)"

    override fun fromJson(reader: JsonReader): CheckCodeResponse {
        var token: String? = null
        var clientStatus: ClientStatusNt? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> token = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("token", "token", reader)
                1 -> clientStatus = clientStatusNtAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("clientStatus", "client_status", reader)
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return CheckCodeResponse(
            token = token ?: throw Util.missingProperty("token", "token", reader),
            clientStatus = clientStatus ?: throw Util.missingProperty("clientStatus", "client_status", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value_: CheckCodeResponse?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("token")
        stringAdapter.toJson(writer, value_.token)
        writer.name("client_status")
        clientStatusNtAdapter.toJson(writer, value_.clientStatus)
        writer.endObject()
    }
}
