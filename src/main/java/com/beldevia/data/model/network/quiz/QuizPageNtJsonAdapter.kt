/*
 * Converts a JSON object with pages_count and data keys to and from QuizPageNt. The page count
 * goes to an Int adapter, and the nested quiz object goes to the QuizDetailsNt adapter obtained
 * from the same Moshi instance. Both properties are required: an explicit null fails during the
 * read, an absent key fails after the object closes, and unknown keys are skipped.
 */
package com.beldevia.data.model.network.quiz

import com.squareup.moshi.internal.Util

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

@Suppress("UNCHECKED_CAST", "RedundantNullableReturnType")
public class QuizPageNtJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<QuizPageNt>() {
  /**
   * Index 0 is pages_count and index 1 is data, matching the when branches below.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("pages_count", "data")

  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(),
      "pagesCount")

  private val quizDetailsNtAdapter: JsonAdapter<QuizDetailsNt> =
      moshi.adapter(QuizDetailsNt::class.java, emptySet(), "quiz")

  override fun fromJson(reader: JsonReader): QuizPageNt? {
    var pagesCount: Int? = null
    var quiz: QuizDetailsNt? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // Unknown name: skip it together with its value
        -1 -> {
          reader.skipName()
          reader.skipValue()
        }
        0 -> {
          pagesCount = intAdapter.fromJson(reader)
          if (pagesCount == null) {
            throw Util.unexpectedNull("pagesCount", "pages_count", reader)
          }
        }
        1 -> {
          // The details adapter reads the whole nested object, so a null or missing required field
          // inside it also fails here.
          quiz = quizDetailsNtAdapter.fromJson(reader)
          if (quiz == null) {
            throw Util.unexpectedNull("quiz", "data", reader)
          }
        }
      }
    }
    reader.endObject()
    return QuizPageNt(
        pagesCount = pagesCount ?: throw Util.missingProperty("pagesCount", "pages_count", reader),
        quiz = quiz ?: throw Util.missingProperty("quiz", "data", reader)
    )
  }

  /**
   * Writes pages_count and then data; a null page must go through nullSafe.
   */
  override fun toJson(writer: JsonWriter, `value`: QuizPageNt?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("pages_count")
    intAdapter.toJson(writer, value.pagesCount)
    writer.name("data")
    quizDetailsNtAdapter.toJson(writer, value.quiz)
    writer.endObject()
  }

  public override fun toString(): String = buildString(32) {
      append("GeneratedJsonAdapter(").append("QuizPageNt").append(')') }
}
