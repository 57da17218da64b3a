/*
 * Reads and writes OfferStatusNt as a JSON object that holds the single required Boolean
 * is_accept_offer. fromJson scans every key, keeps the last value seen for is_accept_offer and
 * skips all other keys, then checks that the key was present after endObject.
 */
package com.beldevia.data.model.network.loyalty_program

import com.squareup.moshi.internal.Util
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class OfferStatusNtJsonAdapter(
    moshi: Moshi
) : JsonAdapter<OfferStatusNt>() {
    private val options: JsonReader.Options = JsonReader.Options.of("is_accept_offer")

    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.java, emptySet(),
            "isAcceptOffer")

    /**
     * Capacity 35 matches the length of the result: 21 + 13 + 1 characters.
     */
    override fun toString(): String = buildString(35) {
            append("GeneratedJsonAdapter(").append("OfferStatusNt").append(')') }

    override fun fromJson(reader: JsonReader): OfferStatusNt {
        var isAcceptOffer: Boolean? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    // A JSON null here throws immediately, separately from the absent-key failure
                    // at construction.
                    isAcceptOffer =
                            booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("isAcceptOffer", "is_accept_offer",
                            reader)
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // skipValue discards the whole value, including any nested object or array,
                    // after skipName has dropped the unmatched key, so the reader stays aligned on
                    // the next name.
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Every OfferStatusNt built here holds a real Boolean; no default is filled in for a
        // missing key.
        return OfferStatusNt(
                isAcceptOffer = isAcceptOffer ?: throw Util.missingProperty("isAcceptOffer", "is_accept_offer", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value: OfferStatusNt?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("is_accept_offer")
        booleanAdapter.toJson(writer, value.isAcceptOffer)
        writer.endObject()
    }
}
