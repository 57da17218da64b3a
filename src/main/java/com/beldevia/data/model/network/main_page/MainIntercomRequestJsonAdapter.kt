/*
 * Writes MainIntercomRequest as a JSON object with "premise_id" and "main_intercom_only" and reads
 * it back the same way. premise_id is required: an explicit null throws through unexpectedNull,
 * and an absent key throws through missingProperty. The flag stays null when it is absent.
 */
package com.beldevia.data.model.network.main_page

import com.squareup.moshi.internal.Util
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

public class MainIntercomRequestJsonAdapter(
  moshi: Moshi
) : JsonAdapter<MainIntercomRequest>() {
  private val options: JsonReader.Options = JsonReader.Options.of("premise_id",
      "main_intercom_only")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "premiseId")

  /**
   * javaObjectType requests the boxed Boolean, so this adapter can read and write null, unlike a
   * primitive boolean adapter.
   */
  private val nullableBooleanAdapter: JsonAdapter<Boolean?> =
      moshi.adapter(Boolean::class.javaObjectType, emptySet(), "isMainOnly")

  public override fun fromJson(reader: JsonReader): MainIntercomRequest {
    var premiseId: String? = null
    var isMainOnly: Boolean? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> premiseId = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("premiseId",
            "premise_id", reader)
        1 -> isMainOnly = nullableBooleanAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return MainIntercomRequest(
        premiseId = premiseId ?: throw Util.missingProperty("premiseId", "premise_id", reader),
        isMainOnly = isMainOnly
    )
  }

  public override fun toJson(writer: JsonWriter, value_: MainIntercomRequest?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("premise_id")
    stringAdapter.toJson(writer, value_.premiseId)
    writer.name("main_intercom_only")
    // When isMainOnly is null, the writer's serializeNulls setting decides whether the key is kept
    // or dropped.
    nullableBooleanAdapter.toJson(writer, value_.isMainOnly)
    writer.endObject()
  }

  /**
   * 41 is 21 prefix characters plus 19 for the name plus 1 parenthesis, the exact result length.
   */
  public override fun toString(): String = buildString(41) {
      append("GeneratedJsonAdapter(").append("MainIntercomRequest").append(')') }
}
