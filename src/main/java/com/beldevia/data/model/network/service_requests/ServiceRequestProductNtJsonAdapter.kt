/*
 * Converts ServiceRequestProductNt to and from a JSON object with Moshi. fromJson gathers the five
 * keys in any order, skips unknown ones, and builds the object after the closing brace. Four
 * fields are required and throw if absent or null. Only image accepts null. toJson writes the five
 * keys in a fixed order under the same names that fromJson reads.
 */
package com.beldevia.data.model.network.service_requests

import com.beldevia.data.model.network.ImageNt
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

/**
 * [Moshi][Moshi] compatible adapter to serialize an object of [ServiceRequestProductNt] into json
 * and vice versa.
 */
class ServiceRequestProductNtJsonAdapter(moshi: Moshi) : JsonAdapter<ServiceRequestProductNt>() {

    /**
     * Index positions 0 to 4 here drive the when branches in fromJson, so this order must match
     * them.
     */
    private val options = JsonReader.Options.of("id", "price", "title", "quantity", "image")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "id")

    /**
     * Primitive float and int adapters are used because price and quantity are non-null. A JSON
     * null for either throws unexpectedNull instead of producing a default such as 0.
     */
    private val floatAdapter: JsonAdapter<Float> = moshi.adapter(Float::class.javaPrimitiveType!!, emptySet(), "price")

    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaPrimitiveType!!, emptySet(), "quantity")

    /**
     * The image value is delegated to whatever adapter Moshi supplies for ImageNt.
     */
    private val nullableImageNtAdapter: JsonAdapter<ImageNt?> = moshi.adapter(ImageNt::class.java, emptySet(), "image")

    override fun fromJson(reader: JsonReader): ServiceRequestProductNt {
        var id: String? = null
        var price: Float? = null
        var title: String? = null
        var quantity: Int? = null
        var image: ImageNt? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> id = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id", reader)
                // Price is parsed as a Float, so JSON numbers with more precision than a float
                // holds are rounded on the way in.
                1 -> price = floatAdapter.fromJson(reader) ?: throw Util.unexpectedNull("price", "price", reader)
                2 -> title = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("title", "title", reader)
                3 -> quantity = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("quantity", "quantity", reader)
                // Image is the only property allowed to be an explicit null; it also stays null
                // when the key is absent.
                4 -> image = nullableImageNtAdapter.fromJson(reader)
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // A product object without "quantity", for example {"id":"1","price":9.5,"title":"x"},
        // fails here with missingProperty for quantity.
        return ServiceRequestProductNt(
            id = id ?: throw Util.missingProperty("id", "id", reader),
            price = price ?: throw Util.missingProperty("price", "price", reader),
            title = title ?: throw Util.missingProperty("title", "title", reader),
            quantity = quantity ?: throw Util.missingProperty("quantity", "quantity", reader),
            image = image
        )
    }

    /**
     * Writing a null product throws; nullable positions need the nullSafe wrapper.
     */
    override fun toJson(writer: JsonWriter, value_: ServiceRequestProductNt?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("id")
        stringAdapter.toJson(writer, value_.id)
        writer.name("price")
        floatAdapter.toJson(writer, value_.price)
        writer.name("title")
        stringAdapter.toJson(writer, value_.title)
        writer.name("quantity")
        intAdapter.toJson(writer, value_.quantity)
        writer.name("image")
        nullableImageNtAdapter.toJson(writer, value_.image)
        writer.endObject()
    }

    /**
     * The capacity 45 is 21 prefix characters, 23 for the type name and 1 for the closing
     * parenthesis.
     */
    override fun toString(): String = buildString(45) {
        append("GeneratedJsonAdapter(").append("ServiceRequestProductNt").append(')')
    }
}
