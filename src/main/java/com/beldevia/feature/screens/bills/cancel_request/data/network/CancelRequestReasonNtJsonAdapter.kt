/*
 * Converts CancelRequestReasonNt to and from JSON for Moshi. fromJson walks the object's keys
 * once, matches each against the options table and stores the value in a local. It builds the
 * model only after endObject, so key order in the input does not matter and a repeated key keeps
 * its last value. toJson writes the three keys in a fixed order through the same two delegate
 * adapters.
 */
package com.beldevia.feature.screens.bills.cancel_request.data.network

import com.squareup.moshi.internal.Util
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

public class CancelRequestReasonNtJsonAdapter(moshi: Moshi) :
    JsonAdapter<CancelRequestReasonNt>() {
  /**
   * Index order here must match the when branches in fromJson: code is 0, name is 1 and
   * is_comment_required is 2.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("code", "name",
      "is_comment_required")

  /**
   * One String adapter serves both code and name.
   */
  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "code")

  private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.java,
      emptySet(), "requireComment")

  /**
   * Capacity 43 is the exact length of the built text: 21 for the prefix, 21 for the class name
   * and 1 for the closing parenthesis.
   */
  public override fun toString(): String = buildString(43) {
      append("GeneratedJsonAdapter(").append("CancelRequestReasonNt").append(')') }

  public override fun fromJson(reader: JsonReader): CancelRequestReasonNt {
    var code: String? = null
    var name: String? = null
    var requireComment: Boolean? = null
    reader.beginObject()
    while (reader.hasNext()) {
      // selectName gives -1 for any key not in options.
      when (reader.selectName(options)) {
        // An explicit JSON null for a present key throws here, while an absent key is caught later
        // by missingProperty.
        0 -> code = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("code", "code",
            reader)
        1 -> name = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("name", "name",
            reader)
        2 -> requireComment = booleanAdapter.fromJson(reader) ?:
            throw Util.unexpectedNull("requireComment", "is_comment_required", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Example: {"code":"A","name":"B"} ends the loop with requireComment still null, so this
    // throws for is_comment_required.
    return CancelRequestReasonNt(
        code = code ?: throw Util.missingProperty("code", "code", reader),
        name = name ?: throw Util.missingProperty("name", "name", reader),
        requireComment = requireComment ?: throw Util.missingProperty("requireComment",
            "is_comment_required", reader)
    )
  }

  public override fun toJson(writer: JsonWriter, value_: CancelRequestReasonNt?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("code")
    stringAdapter.toJson(writer, value_.code)
    writer.name("name")
    stringAdapter.toJson(writer, value_.name)
    writer.name("is_comment_required")
    booleanAdapter.toJson(writer, value_.requireComment)
    writer.endObject()
  }
}
