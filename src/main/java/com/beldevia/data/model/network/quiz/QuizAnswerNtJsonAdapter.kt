/*
 * Converts a quiz answer between a JSON object and QuizAnswerNt using Moshi. The constructor
 * resolves one delegate adapter per value type from the given Moshi. fromJson streams the object's
 * names into local nullable variables and builds the model only after the whole object is read.
 * toJson writes the four keys back in a fixed order. id, text and question are required, while
 * image may be null or absent.
 */
package com.beldevia.data.model.network.quiz

import com.squareup.moshi.internal.Util
import com.beldevia.data.model.network.ImageNt
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

internal class QuizAnswerNtJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<QuizAnswerNt>() {

  /**
   * Order matters here: selectName returns the position of the matched name, so "question" gives
   * 2, and any name not listed gives -1.
   */
  private val options: JsonReader.Options = JsonReader.Options.of(
      "id",
      "text",
      "question",
      "image")

  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(),
      "id")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "text")

  private val nullableImageNtAdapter: JsonAdapter<ImageNt?> = moshi.adapter(ImageNt::class.java,
      emptySet(), "image")

  override fun toString(): String = "GeneratedJsonAdapter(QuizAnswerNt)"

  override fun fromJson(reader: JsonReader): QuizAnswerNt {
    var id: Int? = null
    var text: String? = null
    var question: Int? = null
    var image: ImageNt? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          // An explicit JSON null for a required key fails at once, while a missing key is caught
          // only after the loop. If a key repeats, the later value overwrites the earlier one.
          id = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id", reader)
        }
        1 -> {
          text = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("text",
              "text", reader)
        }
        2 -> {
          question = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("question",
              "question", reader)
        }
        3 -> {
          image = nullableImageNtAdapter.fromJson(reader)
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // The required checks run after endObject, so {"question":7,"text":"A","id":3} still succeeds
    // because key order in the input does not matter.
    return QuizAnswerNt(
        id = id ?: throw Util.missingProperty("id", "id", reader),
        text = text ?: throw Util.missingProperty("text", "text", reader),
        question = question ?: throw Util.missingProperty("question", "question",
            reader),
        image = image
    )
  }

  override fun toJson(writer: JsonWriter, value_: QuizAnswerNt?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("id")
    intAdapter.toJson(writer, value_.id)
    writer.name("text")
    stringAdapter.toJson(writer, value_.text)
    writer.name("question")
    intAdapter.toJson(writer, value_.question)
    writer.name("image")
    nullableImageNtAdapter.toJson(writer, value_.image)
    writer.endObject()
  }
}
