/*
 * Reads and writes EmailNt as a two-key JSON object in which both keys are required. fromJson
 * rejects an explicit null at the key itself, but detects a missing key only after the whole
 * object has been read. Unknown keys are skipped. toJson writes id, then email.
 */
package com.beldevia.data.model.network.property

import com.squareup.moshi.internal.Util
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

@Suppress("DEPRECATION")
class EmailNtJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<EmailNt>() {
    private val options: JsonReader.Options = JsonReader.Options.of(
        "id",
        "email",
    )

    /**
     * Used for both keys; the id argument is only a label. A JSON null returns null, which the
     * branches below turn into an error.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(
        String::class.java,
        emptySet(),
        "id",
    )

    override fun fromJson(reader: JsonReader): EmailNt {
        var id: String? = null
        var email: String? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    id = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "id",
                        "id",
                        reader,
                    )
                }
                1 -> {
                    // For example, {"id":"1","email":null} fails here for email before endObject
                    // is reached.
                    email = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "email",
                        "email",
                        reader,
                    )
                }
            }
        }
        reader.endObject()
        // A key never seen leaves its local null: {"id":"1"} throws missingProperty for email.
        return EmailNt(
            id = id ?: throw Util.missingProperty(
                "id",
                "id",
                reader,
            ),
            email = email ?: throw Util.missingProperty("email", "email", reader),
        )
    }

    override fun toJson(writer: JsonWriter, value_: EmailNt?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("id")
        stringAdapter.toJson(writer, value_.id)
        writer.name("email")
        stringAdapter.toJson(writer, value_.email)
        writer.endObject()
    }

    /**
     * 29 = 21 prefix characters + 7 for EmailNt + 1 for the parenthesis.
     */
    override fun toString(): String = StringBuilder(29).apply { append("GeneratedJsonAdapter(") }
        .append("EmailNt").append(')').toString()
}
