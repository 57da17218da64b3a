/*
 * Converts MessageEvents to and from a JSON object with the keys "type" and "messages", and both
 * are required. Each element of the messages list goes through the List<MessageEvent> adapter
 * resolved from the same Moshi instance. Unknown keys are skipped. A null value fails immediately,
 * and an absent key fails after the object closes.
 */
package com.beldevia.data.model.network.chat

import com.squareup.moshi.internal.Util
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

class MessageEventsJsonAdapter(moshi: Moshi) : JsonAdapter<MessageEvents>() {

  private val options: JsonReader.Options = JsonReader.Options.of("type", "messages")

  private val socketEventTypeAdapter: JsonAdapter<SocketEventType> =
      moshi.adapter(SocketEventType::class.java, setOf(), "type")

  /**
   * A parameterized type is needed because a bare List class would lose the element type
   * MessageEvent.
   */
  private val listOfMessageEventAdapter: JsonAdapter<List<MessageEvent>> =
      moshi.adapter(Types.newParameterizedType(List::class.java, MessageEvent::class.java),
      setOf(), "messages")

  override fun fromJson(reader: JsonReader): MessageEvents {
    var type: SocketEventType? = null
    var messages: List<MessageEvent>? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> type = socketEventTypeAdapter.fromJson(reader) ?: throw Util.unexpectedNull("type",
            "type", reader)
        1 -> messages = listOfMessageEventAdapter.fromJson(reader) ?: throw
            Util.unexpectedNull("messages", "messages", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // An empty messages array is accepted and gives an empty list; only null or absence throws.
    return MessageEvents(
        type = type ?: throw Util.missingProperty("type", "type", reader),
        messages = messages ?: throw Util.missingProperty("messages", "messages", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value_: MessageEvents?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("type")
    socketEventTypeAdapter.toJson(writer, value_.type)
    writer.name("messages")
    listOfMessageEventAdapter.toJson(writer, value_.messages)
    writer.endObject()
  }

  /**
   * 35 is the length of "GeneratedJsonAdapter(MessageEvents)": 21 + 13 + 1 characters.
   */
  override fun toString(): String = buildString(35) {
      append("GeneratedJsonAdapter(").append("MessageEvents").append(')') }
}
