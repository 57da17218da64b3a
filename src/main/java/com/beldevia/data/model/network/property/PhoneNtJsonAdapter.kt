/*
 * Reads and writes PhoneNt as a four-key JSON object through Moshi delegate adapters. id and phone
 * are required: a null value fails immediately, and an absent key fails after the object closes.
 * code and comment_for_client accept both null and absence. Unknown keys are skipped, and toJson
 * always writes all four keys in the same order.
 */
package com.beldevia.data.model.network.property

import com.squareup.moshi.internal.Util.missingProperty
import com.squareup.moshi.internal.Util.unexpectedNull
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class PhoneNtJsonAdapter(
    moshi: Moshi
) : JsonAdapter<PhoneNt>() {
    /**
     * Indices 0 to 3 here are the values the when in fromJson switches on, so the order must stay
     * in step with those branches.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("id", "phone", "code",
            "comment_for_client")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter<String>(String::class.java,
            emptySet(), "id")

    /**
     * Shared by code and comment; it yields null for JSON null instead of throwing.
     */
    private val nullableStringAdapter: JsonAdapter<String?> =
            moshi.adapter<String?>(String::class.java, emptySet(), "code")

    /**
     * Capacity 29 is the exact label length: 21 for the prefix, 7 for PhoneNt, 1 for the
     * parenthesis.
     */
    public override fun toString(): String = buildString(29) { append("GeneratedJsonAdapter(").append("PhoneNt").append(')') }

    public override fun toJson(writer: JsonWriter, value_: PhoneNt?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        var _writer: JsonWriter = writer
        _writer.beginObject()
        _writer.name("id")
        stringAdapter.toJson(_writer, value_.id)
        _writer.name("phone")
        stringAdapter.toJson(_writer, value_.phone)
        _writer.name("code")
        // A null code is written as JSON null, so the key is kept or dropped according to the
        // writer's serializeNulls setting.
        nullableStringAdapter.toJson(_writer, value_.code)
        _writer.name("comment_for_client")
        nullableStringAdapter.toJson(_writer, value_.comment)
        _writer.endObject()
    }

    public override fun fromJson(reader: JsonReader): PhoneNt {
        var _reader: JsonReader = reader
        _reader.beginObject()
        var id: String? = null
        var phone: String? = null
        var code: String? = null
        var comment: String? = null
        while (_reader.hasNext()) {
            when (_reader.selectName(options)) {
                0 -> id = stringAdapter.fromJson(_reader) ?: throw unexpectedNull("id", "id",
                        _reader)

                1 -> phone = stringAdapter.fromJson(_reader) ?: throw unexpectedNull("phone",
                        "phone", _reader)

                2 -> code = nullableStringAdapter.fromJson(_reader)

                3 -> comment = nullableStringAdapter.fromJson(_reader)

                -1 -> {
                    // Unknown name, skip it.
                    _reader.skipName()
                    // The unmatched name is still unread, so it is skipped before its value.
                    _reader.skipValue()
                }
            }
        }
        _reader.endObject()
        return PhoneNt(
            id = id ?: throw missingProperty("id", "id", _reader),
            phone = phone ?: throw missingProperty("phone", "phone", _reader),
            code = code,
            comment = comment,
        )
    }
}
