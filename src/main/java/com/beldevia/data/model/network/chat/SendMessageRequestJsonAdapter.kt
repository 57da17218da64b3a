/*
 * Converts SendMessageRequest to and from JSON, where text is required and images and files are
 * optional integer lists. While reading, a bitmask records which optional keys appeared, so that
 * absent ones receive the data class defaults instead of a forced null. When both optional keys
 * appear, the ordinary constructor is called. Otherwise the Kotlin defaults constructor is found
 * by reflection on first use and cached.
 */
package com.beldevia.data.model.network.chat

import com.squareup.moshi.internal.Util
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import java.lang.reflect.Constructor

class SendMessageRequestJsonAdapter(moshi: Moshi) : JsonAdapter<SendMessageRequest>() {

  private val options: JsonReader.Options = JsonReader.Options.of("text", "images", "files")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, setOf(), "text")

  private val nullableListOfIntAdapter: JsonAdapter<List<Int>?> =
      moshi.adapter(Types.newParameterizedType(List::class.java, Int::class.javaObjectType),
      setOf(), "images")

  @Volatile
  private var constructorRef: Constructor<SendMessageRequest>? = null

  override fun fromJson(reader: JsonReader): SendMessageRequest {
    reader.beginObject()
    // The mask starts with every bit set. Bit value 2 is cleared when images is read and 4 when
    // files is read, and any bit left set tells the defaults constructor to use that parameter's
    // default.
    var constructorMask0 = -1
    var text: String? = null
    var images: List<Int>? = null
    var files: List<Int>? = null
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> text = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("text", "text",
            reader)
        1 -> {
          images = nullableListOfIntAdapter.fromJson(reader)
          constructorMask0 = constructorMask0 and 2.inv()
        }
        2 -> {
          files = nullableListOfIntAdapter.fromJson(reader)
          constructorMask0 = constructorMask0 and 4.inv()
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // -7 is -1 with the bits for 2 and 4 cleared, meaning both optional keys were present even if
    // their values were null. With only text and images, the mask is -3, so the reflective path
    // runs and files takes its default.
    if (constructorMask0 == -7) {
      return SendMessageRequest(
          text = text ?: throw Util.missingProperty("text", "text", reader),
          images = images,
          files = files
      )
    } else {
      @Suppress("UNCHECKED_CAST")
      val localConstructor: Constructor<SendMessageRequest> =
          this.constructorRef ?:
          SendMessageRequest::class.java.getDeclaredConstructor(String::class.java, List::class.java,
          List::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
          this.constructorRef = it }
      // The mask goes in the Int slot and the trailing null fills the default-constructor marker
      // parameter.
      return localConstructor.newInstance(
          text ?: throw Util.missingProperty("text", "text", reader),
          images,
          files,
          constructorMask0,
          null
      )
    }
  }

  override fun toJson(writer: JsonWriter, value_: SendMessageRequest?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("text")
    stringAdapter.toJson(writer, value_.text)
    writer.name("images")
    nullableListOfIntAdapter.toJson(writer, value_.images)
    writer.name("files")
    nullableListOfIntAdapter.toJson(writer, value_.files)
    writer.endObject()
  }

  /**
   * 40 is the length of "GeneratedJsonAdapter(SendMessageRequest)": 21 + 18 + 1 characters.
   */
  override fun toString(): String = buildString(40) {
      append("GeneratedJsonAdapter(").append("SendMessageRequest").append(')') }
}
