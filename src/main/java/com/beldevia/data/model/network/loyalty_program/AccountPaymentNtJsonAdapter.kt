/*
 * Converts AccountPaymentNt to and from a JSON object keyed text and is_active. fromJson reads the
 * keys in any order and matches each against options by index. It keeps each value in a nullable
 * local and builds the object only after the whole object has been read. toJson always writes the
 * two keys in a fixed order, through the same delegate adapters that fromJson uses.
 */
package com.beldevia.data.model.network.loyalty_program

import com.squareup.moshi.internal.Util
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class AccountPaymentNtJsonAdapter(moshi: Moshi) : JsonAdapter<AccountPaymentNt>() {

    /**
     * Index order must match the when branches in fromJson, where 0 is text and 1 is is_active.
     */
    private val options = JsonReader.Options.of("text", "is_active")

    private val stringAdapter = moshi.adapter<String>(
        String::class.java,
        emptySet(), "text"
    )

    private val booleanAdapter = moshi.adapter<Boolean>(
        Boolean::class.javaPrimitiveType!!,
        emptySet(), "isActive"
    )

    override fun toString(): String = buildString(38) {
        append("GeneratedJsonAdapter(").append("AccountPaymentNt").append(')')
    }

    override fun toJson(writer: JsonWriter, value_: AccountPaymentNt?) {
        // A null object is rejected instead of written as JSON null.
        if (value_ == null) throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")

        writer.beginObject()
        writer.name("text")
        stringAdapter.toJson(writer, value_.text)
        writer.name("is_active")
        booleanAdapter.toJson(writer, value_.isActive)
        writer.endObject()
    }

    override fun fromJson(reader: JsonReader): AccountPaymentNt {
        var text_: String? = null
        var isActive_: Boolean? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // A key present with a null value fails here with unexpectedNull, which is a
                // separate error from the missing-key check below.
                0 -> text_ = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("text", "text", reader)
                1 -> isActive_ = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("isActive", "is_active", reader)
                -1 -> {
                    // Unknown keys are skipped along with their values, so extra server fields do
                    // not break parsing.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        val result = AccountPaymentNt(
            text = text_ ?: throw Util.missingProperty("text", "text", reader),
            isActive = isActive_ ?: throw Util.missingProperty("isActive", "is_active", reader)
        )
        return result
    }
}
