/*
 * Converts RecordingChangeParams to and from a JSON object with one string key, id. Reading
 * matches each name against a one-entry option table and keeps the last id seen. Any other key is
 * skipped together with its value. The object is built only after the closing brace, so a missing
 * or null id raises an exception instead of taking a default. Writing always emits exactly that
 * one key.
 */
package com.beldevia.feature.screens.issuing_keys.change_recording.data.network

import com.squareup.moshi.internal.Util.missingProperty
import com.squareup.moshi.internal.Util.unexpectedNull
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class RecordingChangeParamsJsonAdapter(
  moshi: Moshi
) : JsonAdapter<RecordingChangeParams>() {
  private val options: JsonReader.Options = JsonReader.Options.of("id")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(
    String::class.java,
    emptySet(),
    "id"
  )

  override fun fromJson(reader: JsonReader): RecordingChangeParams {
    var id: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> id = stringAdapter.fromJson(reader) ?: throw unexpectedNull("id", "id", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // This check runs only after endObject, so input such as {"other":1} is read to the end before
    // the missing-id error is raised.
    return RecordingChangeParams(
      id = id ?: throw missingProperty("id", "id", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value_: RecordingChangeParams?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("id")
    stringAdapter.toJson(writer, value_.id)
    writer.endObject()
  }

  /**
   * The capacity of 43 is 21 characters for the prefix, 21 for the type name and 1 for the closing
   * parenthesis.
   */
  override fun toString(): String = buildString(43) {
      append("GeneratedJsonAdapter(").append("RecordingChangeParams").append(')')
    }
}
