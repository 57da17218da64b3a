/*
 * Converts MessageEvent to and from JSON objects through Moshi, mapping snake_case keys such as
 * author_id and message_id to the Kotlin properties. The per-field adapters are resolved once from
 * the Moshi instance when the adapter is built, and both fromJson and toJson reuse them. Reading
 * stores each key's value in a nullable local, then builds the event after the object closes. It
 * fails if date, author_id, type, message_id or chat_id is null or absent, while text, files,
 * images and is_read may be either. Writing emits the keys in a fixed order.
 */
package com.beldevia.data.model.network.chat

import com.squareup.moshi.internal.Util
import com.beldevia.data.model.network.DocumentNt
import com.beldevia.data.model.network.ImageNt
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

class MessageEventJsonAdapter(moshi: Moshi) : JsonAdapter<MessageEvent>() {

  /**
   * The key order fixes the indexes that selectName returns in fromJson: 0 is "date" and 8 is
   * "is_read". Reordering this list means renumbering the when branches to match.
   */
  private val options: JsonReader.Options = JsonReader.Options.of(
      "date",
      "author_id",
      "type",
      "message_id",
      "chat_id",
      "text",
      "files",
      "images",
      "is_read"
  )

  private val longAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.javaPrimitiveType,
      setOf(), "date")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, setOf(),
      "authorId")

  private val socketEventTypeAdapter: JsonAdapter<SocketEventType> =
      moshi.adapter(SocketEventType::class.java, setOf(), "type")

  /**
   * Resolves to the same String type as stringAdapter but is typed nullable, so text may come back
   * as null without an error.
   */
  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      setOf(), "text")

  private val nullableListOfDocumentNtAdapter: JsonAdapter<List<DocumentNt>?> =
      moshi.adapter(Types.newParameterizedType(List::class.java, DocumentNt::class.java), setOf(),
      "files")

  private val nullableListOfImageNtAdapter: JsonAdapter<List<ImageNt>?> = moshi.adapter(
      Types.newParameterizedType(List::class.java, ImageNt::class.java), setOf(), "images")

  /**
   * The boxed Boolean type lets a JSON null for is_read yield null rather than failing a primitive
   * read.
   */
  private val nullableBooleanAdapter: JsonAdapter<Boolean?> = moshi.adapter(Boolean::class.javaObjectType,
      setOf(), "isRead")

  override fun fromJson(reader: JsonReader): MessageEvent {
    var date: Long? = null
    var authorId: String? = null
    var type: SocketEventType? = null
    var id: String? = null
    var chatId: String? = null
    var text: String? = null
    var files: List<DocumentNt>? = null
    var images: List<ImageNt>? = null
    var isRead: Boolean? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // For a required field, an explicit JSON null throws at once and names both the property
        // and the JSON key. A key that never appears is caught only after the loop ends.
        0 -> date = longAdapter.fromJson(reader) ?: throw Util.unexpectedNull("date", "date",
            reader)
        // One stringAdapter serves author_id, message_id and chat_id. If a key repeats, each
        // assignment overwrites the earlier value, so the last one wins.
        1 -> authorId = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("authorId",
            "author_id", reader)
        2 -> type = socketEventTypeAdapter.fromJson(reader) ?: throw Util.unexpectedNull("type",
            "type", reader)
        3 -> id = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "message_id",
            reader)
        4 -> chatId = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("chatId",
            "chat_id", reader)
        // Optional fields accept null and simply leave the local as null, which matches the value
        // they would have if the key were absent.
        5 -> text = nullableStringAdapter.fromJson(reader)
        6 -> files = nullableListOfDocumentNtAdapter.fromJson(reader)
        7 -> images = nullableListOfImageNtAdapter.fromJson(reader)
        8 -> isRead = nullableBooleanAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // The value must be skipped as well as the name, or the reader would still sit on the
          // value when the loop asks for the next name.
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Required properties are checked in argument order. For example,
    // {"date":1,"type":"new_message"} fails on authorId first.
    return MessageEvent(
        date = date ?: throw Util.missingProperty("date", "date", reader),
        authorId = authorId ?: throw Util.missingProperty("authorId", "author_id", reader),
        type = type ?: throw Util.missingProperty("type", "type", reader),
        id = id ?: throw Util.missingProperty("id", "message_id", reader),
        chatId = chatId ?: throw Util.missingProperty("chatId", "chat_id", reader),
        text = text,
        files = files,
        images = images,
        isRead = isRead
    )
  }

  override fun toJson(writer: JsonWriter, value_: MessageEvent?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("date")
    longAdapter.toJson(writer, value_.date)
    writer.name("author_id")
    stringAdapter.toJson(writer, value_.authorId)
    writer.name("type")
    socketEventTypeAdapter.toJson(writer, value_.type)
    writer.name("message_id")
    stringAdapter.toJson(writer, value_.id)
    writer.name("chat_id")
    stringAdapter.toJson(writer, value_.chatId)
    writer.name("text")
    nullableStringAdapter.toJson(writer, value_.text)
    writer.name("files")
    nullableListOfDocumentNtAdapter.toJson(writer, value_.files)
    writer.name("images")
    nullableListOfImageNtAdapter.toJson(writer, value_.images)
    writer.name("is_read")
    nullableBooleanAdapter.toJson(writer, value_.isRead)
    writer.endObject()
  }

  /**
   * A capacity of 34 is exactly the length of "GeneratedJsonAdapter(MessageEvent)": 21 + 12 + 1
   * characters.
   */
  override fun toString(): String = buildString(34) {
      append("GeneratedJsonAdapter(").append("MessageEvent").append(')') }
}
