/*
 * Converts GenerationResultNt to and from a JSON object holding one string under "code". fromJson
 * skips every other key and throws if code is null or absent. toJson writes only that key.
 */
package com.beldevia.data.model.network.loyalty_program.promo_code.generation

import com.squareup.moshi.internal.Util
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

@Suppress("unused")
public class GenerationResultNtJsonAdapter(moshi: Moshi) : JsonAdapter<GenerationResultNt>() {
  private val options: JsonReader.Options = JsonReader.Options.of("code")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "promoCode")

  public override fun toString(): String = buildString(40) {
      append("GeneratedJsonAdapter(").append("GenerationResultNt").append(')') }

  public override fun fromJson(reader: JsonReader): GenerationResultNt {
    var promoCode: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      // options lists only "code", so 0 is the only match and every other key gives -1.
      when (reader.selectName(options)) {
        // A JSON null throws here at once instead of reaching the missing-property check below.
        0 -> promoCode = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("promoCode", "code",
            reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // For example, {"other":1} ends the loop with promoCode still null and fails here with
    // missingProperty.
    return GenerationResultNt(
        promoCode = promoCode ?: throw Util.missingProperty("promoCode", "code", reader),
        )
  }

  public override fun toJson(writer: JsonWriter, `value`: GenerationResultNt?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("code")
    stringAdapter.toJson(writer, value.promoCode)
    writer.endObject()
  }
}
