/*
 * Reads and writes OfferInformationNt as a JSON object, with is_send_notifications as a required
 * Boolean and email as an optional String. fromJson takes keys in any order, stores each value in
 * a local and builds the instance only after endObject. toJson writes both names in a fixed order.
 * Each key's position in options is the branch number that fromJson matches on.
 */
package com.beldevia.data.model.network.loyalty_program

import com.squareup.moshi.internal.Util
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class OfferInformationNtJsonAdapter(
    moshi: Moshi
) : JsonAdapter<OfferInformationNt>() {
    private val options: JsonReader.Options = JsonReader.Options.of("is_send_notifications", "email")

    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.java, emptySet(),
            "isSendNotifications")

    private val nullableStringAdapter: JsonAdapter<String?> =
            moshi.adapter(String::class.java, emptySet(), "email")

    /**
     * Capacity 40 is the exact length of the result: 21 + 18 + 1 characters.
     */
    override fun toString(): String = buildString(40) {
            append("GeneratedJsonAdapter(").append("OfferInformationNt").append(')') }

    override fun fromJson(reader: JsonReader): OfferInformationNt {
        var isSendNotifications: Boolean? = null
        var email: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    // An explicit JSON null for this key throws at once, before the missing-key
                    // check runs; a repeated key simply overwrites the earlier value.
                    isSendNotifications =
                            booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("isSendNotifications", "is_send_notifications", reader)
                }
                1 -> {
                    // email accepts null, so an explicit null and an absent key both leave it
                    // null.
                    email = nullableStringAdapter.fromJson(reader)
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Only a key that never appeared fails here, and the error gives both its Kotlin and its
        // JSON name.
        return OfferInformationNt(
                isSendNotifications = isSendNotifications ?: throw Util.missingProperty("isSendNotifications", "is_send_notifications", reader),
                email = email
        )
    }

    override fun toJson(writer: JsonWriter, value: OfferInformationNt?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("is_send_notifications")
        booleanAdapter.toJson(writer, value.isSendNotifications)
        writer.name("email")
        nullableStringAdapter.toJson(writer, value.email)
        writer.endObject()
    }
}
