/*
 * Reads and writes AnsweredQuestionNt as a JSON object, mapping the keys user_answer and
 * scale_answer to userAnswer and scaleAnswers. Four adapters built once from Moshi handle the int,
 * the list of ints, the string and the list of ScaleAnswerNt. toJson writes the four keys in a
 * fixed order, and fromJson collects them in any order before building the object. Only question
 * must be present and non-null.
 */
package com.beldevia.data.model.network.quiz

import com.squareup.moshi.internal.Util
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

@Suppress("DEPRECATION", "UNCHECKED_CAST", "PLATFORM_CLASS_MAPPED_TO_KOTLIN")
class AnsweredQuestionNtJsonAdapter(
    moshi: Moshi
) : JsonAdapter<AnsweredQuestionNt>() {

    /**
     * Positions here are the branch numbers in fromJson, running from question at 0 to
     * scale_answer at 3.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("question", "answers",
        "user_answer", "scale_answer")

    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(), "question")

    /**
     * Int::class.javaObjectType gives the boxed Integer, which is needed as the type argument of
     * List.
     */
    private val nullableListOfIntAdapter: JsonAdapter<List<Int>?> =
        moshi.adapter(Types.newParameterizedType(List::class.java, Int::class.javaObjectType), emptySet(),
        "answers")

    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "userAnswer")

    private val nullableListOfScaleAnswerNtAdapter: JsonAdapter<List<ScaleAnswerNt>?> =
        moshi.adapter(Types.newParameterizedType(List::class.java, ScaleAnswerNt::class.java),
        emptySet(), "scaleAnswers")

    override fun toJson(writer: JsonWriter, value: AnsweredQuestionNt?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("question")
        intAdapter.toJson(writer, value.question)
        writer.name("answers")
        nullableListOfIntAdapter.toJson(writer, value.answers)
        writer.name("user_answer")
        nullableStringAdapter.toJson(writer, value.userAnswer)
        writer.name("scale_answer")
        nullableListOfScaleAnswerNtAdapter.toJson(writer, value.scaleAnswers)
        writer.endObject()
    }

    override fun fromJson(reader: JsonReader): AnsweredQuestionNt {
        reader.beginObject()
        // question is a nullable local so that a key never seen can be told apart from one that
        // was read.
        var question: Int? = null
        var answers: List<Int>? = null
        var userAnswer: String? = null
        var scaleAnswers: List<ScaleAnswerNt>? = null

        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    question = intAdapter.fromJson(reader)
                    // Reports a question that is present but null, naming both the Kotlin property
                    // and its JSON key.
                    if (question == null) {
                        throw Util.unexpectedNull("question", "question", reader)
                    }
                }
                1 -> {
                    answers = nullableListOfIntAdapter.fromJson(reader)
                }
                2 -> {
                    userAnswer = nullableStringAdapter.fromJson(reader)
                }
                3 -> {
                    scaleAnswers = nullableListOfScaleAnswerNtAdapter.fromJson(reader)
                }
                -1 -> {
                    // Unknown keys are skipped whole, so extra fields in the input do not break
                    // parsing.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()

        // A missing question key is only reported here, after the whole object has been consumed;
        // the other fields fall back to null.
        return AnsweredQuestionNt(
        question = question ?: throw Util.missingProperty("question", "question", reader),
        answers = answers,
        userAnswer = userAnswer,
        scaleAnswers = scaleAnswers
        )
    }

    /**
     * 40 is the exact length: 21 for the prefix, 18 for AnsweredQuestionNt and 1 for the bracket.
     */
    override fun toString(): String = buildString(40) {
        append("GeneratedJsonAdapter(").append("AnsweredQuestionNt").append(')')
    }
}
