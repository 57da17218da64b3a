/*
 * Converts CheckRequest to and from a JSON object keyed appeal_id, is_done and comment. Writing
 * always emits all three keys, with comment written as null when absent. Reading matches keys
 * through the Options table, skips unknown ones and keeps the last value for a repeated key. Both
 * appealId and isDone are required, so a JSON null for either fails immediately, and a missing key
 * fails once the object ends.
 */
package com.beldevia.data.model.network.chat

import com.squareup.moshi.internal.Util
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

public class CheckRequestJsonAdapter(moshi: Moshi) : JsonAdapter<CheckRequest>() {
  private val options: JsonReader.Options = JsonReader.Options.of("appeal_id", "is_done", "comment")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "appealId")

  private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.java,
      emptySet(), "isDone")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "comment")

  public override fun toJson(writer: JsonWriter, value_: CheckRequest?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("appeal_id")
    stringAdapter.toJson(writer, value_.appealId)
    writer.name("is_done")
    booleanAdapter.toJson(writer, value_.isDone)
    writer.name("comment")
    nullableStringAdapter.toJson(writer, value_.comment)
    writer.endObject()
  }

  public override fun fromJson(reader: JsonReader): CheckRequest {
    reader.beginObject()
    var appealId: String? = null
    // Boxed Boolean, so null can mean the key was never seen; a plain false could not be told
    // apart from an explicit false.
    var isDone: Boolean? = null
    var comment: String? = null
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          appealId = stringAdapter.fromJson(reader)
          if (appealId == null) {
            throw Util.unexpectedNull("appealId", "appeal_id", reader)
          }
        }
        1 -> {
          isDone = booleanAdapter.fromJson(reader)
          if (isDone == null) {
            throw Util.unexpectedNull("isDone", "is_done", reader)
          }
        }
        2 -> {
          comment = nullableStringAdapter.fromJson(reader)
        }
        -1 -> {
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return CheckRequest(
        appealId = appealId ?: throw Util.missingProperty("appealId", "appeal_id", reader),
        isDone = isDone ?: throw Util.missingProperty("isDone", "is_done", reader),
        comment = comment
    )
  }

  public override fun toString(): String = buildString(34) {
      append("GeneratedJsonAdapter(").append("CheckRequest").append(')') }
}
