/*
 * Reads and writes KeyIssueServiceParams as a JSON object with the keys id and premise_id, both
 * required non-null strings that share one String adapter. Unknown keys are skipped, and a
 * repeated key keeps its last value. A null value or an absent key raises an exception that names
 * both the Kotlin property and the JSON key. Output always has id first, then premise_id.
 */
package com.beldevia.feature.screens.issuing_keys.data.network

import com.squareup.moshi.internal.Util.missingProperty
import com.squareup.moshi.internal.Util.unexpectedNull
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class KeyIssueServiceParamsJsonAdapter(
  moshi: Moshi
) : JsonAdapter<KeyIssueServiceParams>() {
  private val options: JsonReader.Options = JsonReader.Options.of("id", "premise_id")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(
    String::class.java,
    emptySet(),
    "id"
  )

  override fun fromJson(reader: JsonReader): KeyIssueServiceParams {
    var id: String? = null
    var premiseId: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> id = stringAdapter.fromJson(reader) ?: throw unexpectedNull("id",
            "id", reader)
        // The error names premiseId alongside premise_id, so the failure can be traced from either
        // side of the mapping.
        1 -> premiseId = stringAdapter.fromJson(reader) ?: throw
            unexpectedNull("premiseId", "premise_id", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return KeyIssueServiceParams(
        id = id ?: throw missingProperty("id", "id", reader),
        premiseId = premiseId ?: throw missingProperty("premiseId", "premise_id",
        reader)
    )
  }

  override fun toJson(writer: JsonWriter, value_: KeyIssueServiceParams?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("id")
    stringAdapter.toJson(writer, value_.id)
    writer.name("premise_id")
    stringAdapter.toJson(writer, value_.premiseId)
    writer.endObject()
  }

  /**
   * The capacity of 43 is a 21-character prefix, a 21-character type name and one closing
   * parenthesis.
   */
  override fun toString(): String = buildString(43) { append("GeneratedJsonAdapter(").append("KeyIssueServiceParams").append(')')
      }
}
