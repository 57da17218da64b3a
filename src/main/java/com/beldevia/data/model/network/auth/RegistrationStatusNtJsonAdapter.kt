/*
 * Converts JSON objects to and from RegistrationStatusNt. fromJson reads "code" through the enum's
 * adapter and "label" as a string, skips other keys, and fails if either field is null or missing.
 * toJson writes both fields in the same order.
 */
package com.beldevia.data.model.network.auth

import com.squareup.moshi.internal.Util

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

@Suppress("unused")
class RegistrationStatusNtJsonAdapter(moshi: Moshi) : JsonAdapter<RegistrationStatusNt>() {
  /**
   * Index 0 is "code" and index 1 is "label", which must match the branches in fromJson.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("code", "label")

  private val registrationStatusTypeNtAdapter: JsonAdapter<RegistrationStatusTypeNt> =
      moshi.adapter(RegistrationStatusTypeNt::class.java, emptySet(), "code")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "label")

  override fun fromJson(reader: JsonReader): RegistrationStatusNt {
    var code: RegistrationStatusTypeNt? = null
    var label: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          // The code string is mapped through the enum's @Json names, such as "in_progress". A
          // value not listed there is rejected by Moshi's enum handling.
          code = registrationStatusTypeNtAdapter.fromJson(reader)
          if (code == null) {
            throw Util.unexpectedNull("code", "code", reader)
          }
        }

        1 -> {
          label = stringAdapter.fromJson(reader)
          if (label == null) {
            throw Util.unexpectedNull("label", "label", reader)
          }
        }

        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // code is checked before label, so an empty object reports the missing code first.
    return RegistrationStatusNt(
        code = code ?: throw Util.missingProperty("code", "code", reader),
        label = label ?: throw Util.missingProperty("label", "label", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value: RegistrationStatusNt?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("code")
    registrationStatusTypeNtAdapter.toJson(writer, value.code)
    writer.name("label")
    stringAdapter.toJson(writer, value.label)
    writer.endObject()
  }

  /**
   * 42 = 21 characters for the prefix, 20 for "RegistrationStatusNt" and 1 for ")".
   */
  override fun toString(): String = buildString(42) {
      append("GeneratedJsonAdapter(").append("RegistrationStatusNt").append(')')
    }
}
