/*
 * Reads and writes AccountDataNt as a JSON object with one required string key, "number". Reading
 * skips unrecognized keys and throws on a JSON null value. After the object closes, it also throws
 * if "number" never appeared. Writing refuses a null value outright.
 */
package com.beldevia.data.model.network.premise_info

import com.squareup.moshi.internal.Util
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

public class AccountDataNtJsonAdapter(moshi: Moshi) : JsonAdapter<AccountDataNt>() {
  private val options: JsonReader.Options = JsonReader.Options.of("number")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "number")

  override fun fromJson(reader: JsonReader): AccountDataNt {
    var number: String? = null

    reader.beginObject()
    while (reader.hasNext()) {
      // selectName gives 0 for "number" and -1 for any other key.
      when (reader.selectName(options)) {
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
        0 -> {
          number = stringAdapter.fromJson(reader)
              ?: throw Util.unexpectedNull("number", "number", reader)
        }
      }
    }
    reader.endObject()
    return AccountDataNt(
        number = number ?: throw Util.missingProperty("number", "number", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value: AccountDataNt?) {
    // Null input is refused here, so callers that need null output wrap this adapter with
    // nullSafe().
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("number")
    stringAdapter.toJson(writer, value.number)
    writer.endObject()
  }

  override fun toString(): String = buildString(35) {
      append("GeneratedJsonAdapter(").append("AccountDataNt").append(')')
  }
}
