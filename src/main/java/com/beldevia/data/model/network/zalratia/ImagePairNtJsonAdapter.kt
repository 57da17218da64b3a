package com.beldevia.data.model.network.zalratia

import com.beldevia.data.model.network.ImageNt
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class ImagePairNtJsonAdapter(moshi: Moshi) : JsonAdapter<ImagePairNt>() {
    private val options: JsonReader.Options = JsonReader.Options.of("photo_before", "photo_after")

    private val imageNtAdapter: JsonAdapter<ImageNt> =
        moshi.adapter(ImageNt::class.java, emptySet(), "before")

    override fun toString(): String = "GeneratedJsonAdapter(ImagePairNt)"

    override fun fromJson(reader: JsonReader): ImagePairNt {
        var before: ImageNt? = null
        var after: ImageNt? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> before = imageNtAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("before", "photo_before", reader)
                1 -> after = imageNtAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("after", "photo_after", reader)
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return ImagePairNt(
            before = before ?: throw Util.missingProperty("before", "photo_before", reader),
            after = after ?: throw Util.missingProperty("after", "photo_after", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value_: ImagePairNt?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("photo_before")
        imageNtAdapter.toJson(writer, value_.before)
        writer.name("photo_after")
        imageNtAdapter.toJson(writer, value_.after)
        writer.endObject()
    }
}
