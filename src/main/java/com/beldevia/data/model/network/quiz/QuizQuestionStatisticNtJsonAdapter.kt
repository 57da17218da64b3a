/*
 * Converts QuizQuestionStatisticNt to and from JSON, handing each field to a Moshi adapter picked
 * for its declared type. fromJson gathers keys in any order into nullable locals. It then requires
 * id, text, count and answers, while image and user_answer may be null or absent. toJson writes
 * the six keys back under the names that fromJson matches.
 */
package com.beldevia.data.model.network.quiz

import com.squareup.moshi.internal.Util
import com.beldevia.data.model.network.ImageNt
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

@Suppress("unused", "DEPRECATION")
class QuizQuestionStatisticNtJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<QuizQuestionStatisticNt>() {
    /**
     * The position of each name is the number returned by selectName and used in the when-branches
     * below, so the two must change together.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("id", "text", "count", "image", "answers", "user_answer")

    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaPrimitiveType!!, emptySet(), "id")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "text")

    /**
     * The nullable adapters for image and user answers return null for a JSON null without raising
     * an error, which is why their branches have no null check.
     */
    private val nullableImageNtAdapter: JsonAdapter<ImageNt?> = moshi.adapter(ImageNt::class.java, emptySet(), "image")

    private val listOfQuizAnswerStatisticNtAdapter: JsonAdapter<List<QuizAnswerStatisticNt>> =
        moshi.adapter(Types.newParameterizedType(List::class.java, QuizAnswerStatisticNt::class.java), emptySet(), "answers")

    private val nullableListOfQuizUserAnswerNtAdapter: JsonAdapter<List<QuizUserAnswerNt>?> =
        moshi.adapter(Types.newParameterizedType(List::class.java, QuizUserAnswerNt::class.java), emptySet(), "userAnswer")

    override fun toString(): String {
        // 45 is the exact length: 21 for "GeneratedJsonAdapter(", 23 for "QuizQuestionStatisticNt"
        // and 1 for ")".
        return StringBuilder(45)
            .append("GeneratedJsonAdapter(")
            .append("QuizQuestionStatisticNt")
            .append(')')
            .toString()
    }

    override fun fromJson(reader: JsonReader): QuizQuestionStatisticNt {
        reader.beginObject()
        var id: Int? = null
        var text: String? = null
        var count: Int? = null
        var image: ImageNt? = null
        var answers: List<QuizAnswerStatisticNt>? = null
        var userAnswer: List<QuizUserAnswerNt>? = null

        while (reader.hasNext()) {
            // A -1 means a key outside the options list; its name and value are skipped. A key
            // that appears twice ends with its last value.
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }

                0 -> {
                    id = intAdapter.fromJson(reader)
                    // An explicit null for a required field fails at once with unexpectedNull,
                    // apart from a key that never appears, which is caught after endObject.
                    if (id == null) {
                        throw Util.unexpectedNull("id", "id", reader)
                    }
                }

                1 -> {
                    text = stringAdapter.fromJson(reader)
                    if (text == null) {
                        throw Util.unexpectedNull("text", "text", reader)
                    }
                }

                2 -> {
                    count = intAdapter.fromJson(reader)
                    if (count == null) {
                        throw Util.unexpectedNull("count", "count", reader)
                    }
                }

                3 -> {
                    image = nullableImageNtAdapter.fromJson(reader)
                }

                4 -> {
                    answers = listOfQuizAnswerStatisticNtAdapter.fromJson(reader)
                    if (answers == null) {
                        throw Util.unexpectedNull("answers", "answers", reader)
                    }
                }

                5 -> {
                    userAnswer = nullableListOfQuizUserAnswerNtAdapter.fromJson(reader)
                }

                else -> {}
            }
        }
        // Only id, text, count and answers are checked here. For instance,
        // {"id":1,"text":"a","answers":[]} fails with missingProperty for count.
        reader.endObject()
        if (id == null) {
            throw Util.missingProperty("id", "id", reader)
        }
        if (text == null) {
            throw Util.missingProperty("text", "text", reader)
        }
        if (count == null) {
            throw Util.missingProperty("count", "count", reader)
        }
        if (answers == null) {
            throw Util.missingProperty("answers", "answers", reader)
        }
        // Arguments go by position and must match the constructor order of
        // QuizQuestionStatisticNt.
        return QuizQuestionStatisticNt(id, text, count, image, answers, userAnswer)
    }

    override fun toJson(
        writer: JsonWriter,
        value: QuizQuestionStatisticNt?,
    ) {
        // Writing a null directly is refused; nullSafe() wraps the adapter to write JSON null
        // instead.
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // With Moshi's default serializeNulls off, a null image or userAnswer drops its key from
        // the output.
        writer.beginObject()
        writer.name("id")
        intAdapter.toJson(
            writer,
            value.id,
        )
        writer.name("text")
        stringAdapter.toJson(
            writer,
            value.text,
        )
        writer.name("count")
        intAdapter.toJson(
            writer,
            value.count,
        )
        writer.name("image")
        nullableImageNtAdapter.toJson(
            writer,
            value.image,
        )
        writer.name("answers")
        listOfQuizAnswerStatisticNtAdapter.toJson(
            writer,
            value.answers,
        )
        writer.name("user_answer")
        nullableListOfQuizUserAnswerNtAdapter.toJson(
            writer,
            value.userAnswer,
        )
        writer.endObject()
    }
}
