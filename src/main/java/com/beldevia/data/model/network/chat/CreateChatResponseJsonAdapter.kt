/*
 * Converts CreateChatResponse to and from a JSON object holding one key, result, whose value is
 * handled by the ChatNt adapter obtained from Moshi. Reading skips every other key and requires
 * result: {"result": null} fails inside the loop, while {} reaches endObject and then fails as a
 * missing property.
 */
package com.beldevia.data.model.network.chat

import com.squareup.moshi.internal.Util
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

public class CreateChatResponseJsonAdapter(moshi: Moshi) : JsonAdapter<CreateChatResponse>() {
  private val options: JsonReader.Options = JsonReader.Options.of("result")

  private val chatNtAdapter: JsonAdapter<ChatNt> = moshi.adapter(ChatNt::class.java, emptySet(),
      "result")

  public override fun toJson(writer: JsonWriter, value_: CreateChatResponse?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("result")
    chatNtAdapter.toJson(writer, value_.result)
    writer.endObject()
  }

  public override fun fromJson(reader: JsonReader): CreateChatResponse {
    // Null here means the key has not been read yet; the elvis throw in the return turns that into
    // a missing-property error.
    var result_: ChatNt? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          result_ = chatNtAdapter.fromJson(reader)
          if (result_ == null) {
            throw Util.unexpectedNull("result", "result", reader)
          }
        }
        -1 -> {
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return CreateChatResponse(
        result = result_ ?: throw
        Util.missingProperty("result", "result", reader)
    )
  }

  public override fun toString(): String = buildString(40) {
      append("GeneratedJsonAdapter(").append("CreateChatResponse").append(')') }
}
