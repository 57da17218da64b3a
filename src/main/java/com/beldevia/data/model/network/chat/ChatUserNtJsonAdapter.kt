/*
 * Converts a chat user between the ChatUserNt model and a JSON object whose id sits under the key
 * "user". Writing emits all five keys in a fixed order, with nulls for absent optional fields.
 * Reading walks the object key by key through the shared Options table, keeps the last value seen
 * for a repeated key, skips unknown keys, and builds the model only after the object is closed.
 * The id is required: an explicit null fails at once, and an absent key fails after endObject.
 */
package com.beldevia.data.model.network.chat

import com.squareup.moshi.internal.Util
import com.beldevia.data.model.network.ImageNt
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

public class ChatUserNtJsonAdapter(moshi: Moshi) : JsonAdapter<ChatUserNt>() {
  /**
   * Each name's position here is the index selectName returns, so the when branches in fromJson
   * must follow this order; reordering the names would route values into the wrong fields.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("user", "first_name",
      "middle_name", "last_name", "photo")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "id")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "firstName")

  private val nullableImageNtAdapter: JsonAdapter<ImageNt?> = moshi.adapter(ImageNt::class.java,
      emptySet(), "photo")

  public override fun toJson(writer: JsonWriter, value_: ChatUserNt?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("user")
    stringAdapter.toJson(writer, value_.id)
    writer.name("first_name")
    nullableStringAdapter.toJson(writer, value_.firstName)
    writer.name("middle_name")
    nullableStringAdapter.toJson(writer, value_.middleName)
    writer.name("last_name")
    nullableStringAdapter.toJson(writer, value_.lastName)
    writer.name("photo")
    nullableImageNtAdapter.toJson(writer, value_.photo)
    writer.endObject()
  }

  public override fun fromJson(reader: JsonReader): ChatUserNt {
    reader.beginObject()
    var id: String? = null
    var firstName: String? = null
    var middleName: String? = null
    var lastName: String? = null
    var photo: ImageNt? = null
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          id = stringAdapter.fromJson(reader)
          // A JSON null literal can still come back as null from stringAdapter, so this check
          // enforces the non-null id; for example {"user": null} fails here, naming both id and
          // user.
          if (id == null) {
            throw Util.unexpectedNull("id", "user", reader)
          }
        }
        1 -> {
          firstName = nullableStringAdapter.fromJson(reader)
        }
        2 -> {
          middleName = nullableStringAdapter.fromJson(reader)
        }
        3 -> {
          lastName = nullableStringAdapter.fromJson(reader)
        }
        4 -> {
          photo = nullableImageNtAdapter.fromJson(reader)
        }
        -1 -> {
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return ChatUserNt(
        id = id ?: throw Util.missingProperty("id", "user", reader),
        firstName = firstName,
        middleName = middleName,
        lastName = lastName,
        photo = photo
    )
  }

  public override fun toString(): String = buildString(32) {
      append("GeneratedJsonAdapter(").append("ChatUserNt").append(')') }
}
