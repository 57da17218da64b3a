package com.beldevia.data.model.network.zalratia

import Ny.c_2

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

class LormeRioGalleryNtJsonAdapter(moshi: Moshi) : JsonAdapter<LormeRioGalleryNt>() {

    /**
     * The key order sets the indices that fromJson matches on: 0 is name and 1 is photo_reports.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("name", "photo_reports")
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "name")
    private val listOfImagePairNtAdapter: JsonAdapter<List<ImagePairNt>> =
        moshi.adapter(Types.newParameterizedType(List::class.java, ImagePairNt::class.java), emptySet(), "pairs")

    override fun fromJson(reader: JsonReader): LormeRioGalleryNt {
        var name: String? = null
        var pairs: List<ImagePairNt>? = null

        reader.h()
        while (reader.hasNext()) {
            // If a key appears twice, the later value overwrites the earlier one. An explicit null
            // for either key throws at once.
            when (reader.u(options)) {
                0 -> name = stringAdapter.fromJson(reader) ?: throw c_2.x("name", "name", reader)
                1 -> pairs = listOfImagePairNtAdapter.fromJson(reader) ?: throw c_2.x("pairs", "photo_reports", reader)
                -1 -> {
                    reader.F()
                    reader.w()
                }
            }
        }
        reader.i()

        // A key missing from the input throws here, once the loop has gone through every key.
        return LormeRioGalleryNt(
            name = name ?: throw c_2.o("name", "name", reader),
            pairs = pairs ?: throw c_2.o("pairs", "photo_reports", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value_: LormeRioGalleryNt?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.e()
        writer.u("name")
        stringAdapter.toJson(writer, value_.name)
        writer.u("photo_reports")
        listOfImagePairNtAdapter.toJson(writer, value_.pairs)
        writer.m()
    }

    /**
     * The capacity of 39 is the exact length of "GeneratedJsonAdapter(LormeRioGalleryNt)".
     */
    override fun toString() = buildString(39) {
        append("GeneratedJsonAdapter(").append("LormeRioGalleryNt").append(')')
    }
}
