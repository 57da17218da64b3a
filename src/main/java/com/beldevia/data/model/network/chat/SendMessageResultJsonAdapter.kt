/*
 * Reads and writes a JSON object whose only required key, "result", holds a ChatMessageNt. The
 * nested object is delegated to the ChatMessageNt adapter resolved from Moshi. Other keys are
 * skipped, and a null or missing result throws.
 */
package com.beldevia.data.model.network.chat

import com.squareup.moshi.internal.Util
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class SendMessageResultJsonAdapter(moshi: Moshi) : JsonAdapter<SendMessageResult>() {

  private val options: JsonReader.Options = JsonReader.Options.of("result")

  private val chatMessageNtAdapter: JsonAdapter<ChatMessageNt> =
      moshi.adapter(ChatMessageNt::class.java, setOf(), "result")

  override fun fromJson(reader: JsonReader): SendMessageResult {
    var result: ChatMessageNt? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> result = chatMessageNtAdapter.fromJson(reader) ?: throw Util.unexpectedNull("result",
            "result", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // For {}, the loop ends with result still null, so missingProperty reports the property result
    // and the JSON key result.
    return SendMessageResult(
        result = result ?: throw Util.missingProperty("result", "result", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value_: SendMessageResult?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("result")
    chatMessageNtAdapter.toJson(writer, value_.result)
    writer.endObject()
  }

  /**
   * 39 is the length of "GeneratedJsonAdapter(SendMessageResult)": 21 + 17 + 1 characters.
   */
  override fun toString(): String = buildString(39) {
      append("GeneratedJsonAdapter(").append("SendMessageResult").append(')') }
}
