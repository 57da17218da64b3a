/*
 * Converts DiscountValueNt to and from JSON with Moshi. fromJson walks the object's keys, stores
 * each value in a nullable local, and skips unknown keys. It then requires only id and type before
 * building the data class. The three code fields are read independently of type. toJson writes all
 * five keys in a fixed order. The ImageNt adapter is shared by the QR and bar code fields, and
 * each adapter is fetched once in the constructor.
 */
package com.beldevia.data.model.network.service

import com.squareup.moshi.internal.Util
import com.beldevia.data.model.network.ImageNt
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class DiscountValueNtJsonAdapter(
    moshi: Moshi
) : JsonAdapter<DiscountValueNt>() {
    /**
     * The position of each name is the index selectName returns: id 0, type 1, promo_code 2,
     * qr_code 3, bar_code 4.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("id", "type", "promo_code",
        "qr_code", "bar_code")

    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter(String::class.java, emptySet(), "id")

    private val discountTypeAdapter: JsonAdapter<DiscountType> =
        moshi.adapter(DiscountType::class.java, emptySet(), "type")

    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "promocode")

    /**
     * One ImageNt adapter reads and writes both qrCode and barCode.
     */
    private val nullableImageNtAdapter: JsonAdapter<ImageNt?> =
        moshi.adapter(ImageNt::class.java, emptySet(), "qrCode")

    override fun toString(): String = "GeneratedJsonAdapter(${"DiscountValueNt"})"

    override fun fromJson(reader: JsonReader): DiscountValueNt {
        var id: String? = null
        var type: DiscountType? = null
        var promocode: String? = null
        var qrCode: ImageNt? = null
        var barCode: ImageNt? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // Only id and type reject an explicit JSON null. The other three fields accept it.
                0 -> id = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id",
                        reader)
                1 -> type = discountTypeAdapter.fromJson(reader) ?: throw Util.unexpectedNull("type",
                        "type", reader)
                // These fields are set whatever type says, so {"id":"1","type":"qr_code"} parses
                // with all three code fields null.
                2 -> promocode = nullableStringAdapter.fromJson(reader)
                3 -> qrCode = nullableImageNtAdapter.fromJson(reader)
                4 -> barCode = nullableImageNtAdapter.fromJson(reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // After the loop, only id and type must have appeared. The other fields keep whatever was
        // read, or null when their key was absent.
        return DiscountValueNt(
            id = id ?: throw Util.missingProperty("id", "id", reader),
            type = type ?: throw Util.missingProperty("type", "type", reader),
            promocode = promocode,
            qrCode = qrCode,
            barCode = barCode
        )
    }

    override fun toJson(writer: JsonWriter, value_: DiscountValueNt?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // Keys use the JSON names, so promocode is written back as promo_code.
        writer.beginObject()
        writer.name("id")
        stringAdapter.toJson(writer, value_.id)
        writer.name("type")
        discountTypeAdapter.toJson(writer, value_.type)
        writer.name("promo_code")
        nullableStringAdapter.toJson(writer, value_.promocode)
        writer.name("qr_code")
        nullableImageNtAdapter.toJson(writer, value_.qrCode)
        writer.name("bar_code")
        nullableImageNtAdapter.toJson(writer, value_.barCode)
        writer.endObject()
    }
}
