/*
 * Serializes QuizAnswersRequest to and from JSON with Moshi. The quiz id goes through an Int
 * adapter, and the question list goes through a parameterized list adapter resolved once at
 * construction. Both keys are required when reading.
 */
package com.beldevia.data.model.network.quiz

import com.squareup.moshi.internal.Util
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

internal class QuizAnswersRequestJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<QuizAnswersRequest>() {

  private val options: JsonReader.Options = JsonReader.Options.of("quiz", "questions")

  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(),
      "quiz")

  /**
   * The type is built with Types.newParameterizedType because a plain class literal would lose the
   * element type. Each element is then handled by the adapter Moshi holds for AnsweredQuestionNt.
   */
  private val listOfAnsweredQuestionNtAdapter: JsonAdapter<List<AnsweredQuestionNt>> =
      moshi.adapter(Types.newParameterizedType(List::class.java, AnsweredQuestionNt::class.java),
      emptySet(), "questions")

  override fun toString(): String = "GeneratedJsonAdapter(QuizAnswersRequest)"

  override fun fromJson(reader: JsonReader): QuizAnswersRequest {
    var quiz: Int? = null
    var questions: List<AnsweredQuestionNt>? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          quiz = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("quiz", "quiz",
              reader)
        }
        1 -> {
          // A null list is rejected, but an empty array [] is accepted and yields an empty list.
          questions = listOfAnsweredQuestionNtAdapter.fromJson(reader) ?:
              throw Util.unexpectedNull("questions", "questions", reader)
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Both required checks run after endObject, so the order of keys in the input does not matter,
    // and a repeated key keeps its last value.
    return QuizAnswersRequest(
        quiz = quiz ?: throw Util.missingProperty("quiz", "quiz", reader),
        questions = questions ?: throw Util.missingProperty("questions", "questions",
            reader)
    )
  }

  override fun toJson(writer: JsonWriter, value_: QuizAnswersRequest?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("quiz")
    intAdapter.toJson(writer, value_.quiz)
    writer.name("questions")
    listOfAnsweredQuestionNtAdapter.toJson(writer, value_.questions)
    writer.endObject()
  }
}
