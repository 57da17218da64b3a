package com.beldevia.data.model.network.checklists

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class PremiseChecklistsNtJsonAdapter(moshi: Moshi) : JsonAdapter<PremiseChecklistsNt>() {
    private val options: JsonReader.Options = JsonReader.Options.of("data")

    private val checklistNtAdapter: JsonAdapter<ChecklistNt> =
        moshi.adapter(ChecklistNt::class.java, emptySet(), "data")

    override fun toString(): String = "GeneratedJsonAdapter(PremiseChecklistsNt)"

    override fun fromJson(reader: JsonReader): PremiseChecklistsNt {
        var data: ChecklistNt? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> data = checklistNtAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("data", "data", reader)
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return PremiseChecklistsNt(
            data = data ?: throw Util.missingProperty("data", "data", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value_: PremiseChecklistsNt?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("data")
        checklistNtAdapter.toJson(writer, value_.data)
        writer.endObject()
    }
}
