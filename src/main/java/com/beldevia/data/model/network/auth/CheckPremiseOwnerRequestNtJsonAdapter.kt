package com.beldevia.data.model.network.auth

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class CheckPremiseOwnerRequestNtJsonAdapter(moshi: Moshi) : JsonAdapter<CheckPremiseOwnerRequestNt>() {
    private val options: JsonReader.Options = JsonReader.Options.of("premise_id", "owner_phone")

    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter(String::class.java, emptySet(), "premiseId")

    override fun toString(): String = "GeneratedJsonAdapter(CheckPremiseOwnerRequestNt)"

    override fun fromJson(reader: JsonReader): CheckPremiseOwnerRequestNt {
        var premiseId: String? = null
        var ownerPhone: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> premiseId = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("premiseId", "premise_id", reader)
                1 -> ownerPhone = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("ownerPhone", "owner_phone", reader)
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return CheckPremiseOwnerRequestNt(
            premiseId = premiseId ?: throw Util.missingProperty("premiseId", "premise_id", reader),
            ownerPhone = ownerPhone ?: throw Util.missingProperty("ownerPhone", "owner_phone", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value_: CheckPremiseOwnerRequestNt?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("premise_id")
        stringAdapter.toJson(writer, value_.premiseId)
        writer.name("owner_phone")
        stringAdapter.toJson(writer, value_.ownerPhone)
        writer.endObject()
    }
}
