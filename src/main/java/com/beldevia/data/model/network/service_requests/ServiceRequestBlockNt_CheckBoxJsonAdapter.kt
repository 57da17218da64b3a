/*
 * Converts ServiceRequestBlockNt.CheckBox to and from a JSON object with keys id, title and
 * variants, where variants is a list of ServiceRequestTextVariantNt. Moshi supplies the child
 * adapters once at construction. fromJson reads keys in any order into locals and builds the
 * object after endObject, and toJson writes the same three keys back. Every field is required: a
 * null value throws during the loop, and an absent key throws at construction.
 */
package com.beldevia.data.model.network.service_requests

import com.squareup.moshi.internal.Util
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

class ServiceRequestBlockNt_CheckBoxJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<ServiceRequestBlockNt.CheckBox>() {
    /**
     * Index order is id 0, title 1, variants 2; any other key yields -1.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("id", "title", "variants")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(
        String::class.java,
        emptySet(), "id"
    )

    /**
     * Types.newParameterizedType keeps the element type, which a raw List class would not carry.
     */
    private val listOfServiceRequestTextVariantNtAdapter: JsonAdapter<List<ServiceRequestTextVariantNt>> =
        moshi.adapter(
            Types.newParameterizedType(List::class.java, ServiceRequestTextVariantNt::class.java),
            emptySet(), "variants"
        )

    /**
     * 52 = 21 for the prefix + 30 for the type name + 1 for the parenthesis.
     */
    override fun toString(): String = buildString(52) {
        append("GeneratedJsonAdapter(").append("ServiceRequestBlockNt.CheckBox").append(')')
    }

    override fun fromJson(reader: JsonReader): ServiceRequestBlockNt.CheckBox {
        var id: String? = null
        var title: String? = null
        var variants: List<ServiceRequestTextVariantNt>? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // selectName leaves an unmatched name unconsumed, so skipName must run before
                    // skipValue.
                    reader.skipName()
                    reader.skipValue()
                }

                0 -> {
                    id = stringAdapter.fromJson(reader)
                    if (id == null) {
                        throw Util.unexpectedNull(
                            "id",
                            "id", reader
                        )
                    }
                }

                1 -> {
                    title = stringAdapter.fromJson(reader)
                    if (title == null) {
                        throw Util.unexpectedNull(
                            "title",
                            "title", reader
                        )
                    }
                }

                2 -> {
                    // An empty list passes; only a null list is rejected.
                    variants = listOfServiceRequestTextVariantNtAdapter.fromJson(reader)
                    if (variants == null) {
                        throw Util.unexpectedNull(
                            "variants",
                            "variants", reader
                        )
                    }
                }
            }
        }
        // endObject must follow the loop so that the reader is positioned after this object for
        // the caller.
        reader.endObject()

        return ServiceRequestBlockNt.CheckBox(
            id = id ?: throw Util.missingProperty(
                "id",
                "id", reader
            ),
            title = title ?: throw Util.missingProperty(
                "title",
                "title", reader
            ),
            variants = variants ?: throw Util.missingProperty(
                "variants",
                "variants", reader
            )
        )
    }

    /**
     * Writes id, title and variants in that order; a null argument is rejected instead of emitting
     * JSON null.
     */
    override fun toJson(writer: JsonWriter, value_: ServiceRequestBlockNt.CheckBox?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()

        writer.name("id")
        stringAdapter.toJson(writer, value_.id)

        writer.name("title")
        stringAdapter.toJson(writer, value_.title)

        writer.name("variants")
        listOfServiceRequestTextVariantNtAdapter.toJson(writer, value_.variants)

        writer.endObject()
    }
}
