/*
 * Moshi adapter for CancelServiceRequest that reads the object's keys in any order into locals and
 * builds the model at the end. Only appeal_id is enforced: a null or missing value throws, while
 * cancel_reason and cancel_comment may be null or absent and then stay null. toJson writes all
 * three keys in a fixed order.
 */
package com.beldevia.feature.screens.bills.cancel_request.data.network

import com.squareup.moshi.internal.Util
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

public class CancelServiceRequestJsonAdapter(moshi: Moshi) :
    JsonAdapter<CancelServiceRequest>() {
  private val options: JsonReader.Options = JsonReader.Options.of("appeal_id", "cancel_reason",
      "cancel_comment")

  /**
   * Non-null String adapter, used only for appealId.
   */
  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "appealId")

  /**
   * Separate nullable adapter so reason and comment accept JSON null instead of throwing.
   */
  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "reason")

  /**
   * 42 is 21 for the prefix, 20 for the class name and 1 for the closing parenthesis.
   */
  public override fun toString(): String = buildString(42) {
      append("GeneratedJsonAdapter(").append("CancelServiceRequest").append(')') }

  public override fun fromJson(reader: JsonReader): CancelServiceRequest {
    var appealId: String? = null
    var reason: String? = null
    var comment: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> appealId = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("appealId",
            "appeal_id", reader)
        // No null check: a missing cancel_reason and a null one both leave reason null, so the two
        // cases cannot be told apart after parsing.
        1 -> reason = nullableStringAdapter.fromJson(reader)
        2 -> comment = nullableStringAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return CancelServiceRequest(
        appealId = appealId ?: throw Util.missingProperty("appealId", "appeal_id", reader),
        reason = reason,
        comment = comment
    )
  }

  public override fun toJson(writer: JsonWriter, value_: CancelServiceRequest?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("appeal_id")
    stringAdapter.toJson(writer, value_.appealId)
    writer.name("cancel_reason")
    nullableStringAdapter.toJson(writer, value_.reason)
    writer.name("cancel_comment")
    nullableStringAdapter.toJson(writer, value_.comment)
    writer.endObject()
  }
}
