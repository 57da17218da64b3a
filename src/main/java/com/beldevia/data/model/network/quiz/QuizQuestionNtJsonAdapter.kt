/*
 * Converts QuizQuestionNt to and from a JSON object whose keys are snake_case, such as
 * "is_required" for isRequired. fromJson reads keys in any order into local nullable variables and
 * hands each value to a per-type Moshi adapter. Once the object closes, it checks that every
 * required field was present and then builds the object by position. toJson writes all eleven keys
 * in a fixed order with the same spellings, so its output can be read back by fromJson.
 */
package com.beldevia.data.model.network.quiz

import com.squareup.moshi.internal.Util
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

@Suppress("unused", "DEPRECATION")
class QuizQuestionNtJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<QuizQuestionNt>() {
    /**
     * selectName returns the position of a key in this list, and each when-branch in fromJson is
     * keyed to that position, so inserting or reordering a name means renumbering the branches.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of(
            "id",
            "text",
            "type",
            "quiz",
            "answers",
            "code",
            "depends_on_answers",
            "depends_on_questions",
            "is_required",
            "page",
            "points_qty",
        )

    /**
     * This one adapter serves id, quiz and page; the "id" label only names the property in Moshi's
     * error if no adapter can be found.
     */
    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaPrimitiveType!!, emptySet(), "id")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "text")

    private val quizQuestionTypeNtAdapter: JsonAdapter<QuizQuestionTypeNt> =
        moshi.adapter(QuizQuestionTypeNt::class.java, emptySet(), "type")

    private val listOfQuizAnswerNtAdapter: JsonAdapter<List<QuizAnswerNt>> =
        moshi.adapter(Types.newParameterizedType(List::class.java, QuizAnswerNt::class.java), emptySet(), "answers")

    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "code")

    /**
     * Shared by depends_on_answers and depends_on_questions; the element type is the boxed Integer
     * class because a List's type argument cannot be primitive.
     */
    private val nullableListOfIntAdapter: JsonAdapter<List<Int>?> =
        moshi.adapter(Types.newParameterizedType(List::class.java, java.lang.Integer::class.java), emptySet(), "dependsOnAnswers")

    private val booleanAdapter: JsonAdapter<Boolean> =
        moshi.adapter(Boolean::class.javaPrimitiveType!!, emptySet(), "isRequired")

    private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(java.lang.Integer::class.java, emptySet(), "pointsQty")

    override fun toString(): String {
        // The capacity of 36 is exactly "GeneratedJsonAdapter(" (21) plus "QuizQuestionNt" (14)
        // plus ")" (1).
        return StringBuilder(36)
            .append("GeneratedJsonAdapter(")
            .append("QuizQuestionNt")
            .append(')')
            .toString()
    }

    override fun fromJson(reader: JsonReader): QuizQuestionNt {
        reader.beginObject()
        // Every field starts as null, so after the loop null means either that the key never
        // appeared or that it held an allowed null.
        var id: Int? = null
        var text: String? = null
        var type: QuizQuestionTypeNt? = null
        var quiz: Int? = null
        var answers: List<QuizAnswerNt>? = null
        var code: String? = null
        var dependsOnAnswers: List<Int>? = null
        var dependsOnQuestions: List<Int>? = null
        var isRequired: Boolean? = null
        var page: Int? = null
        var pointsQty: Int? = null
        while (reader.hasNext()) {
            // An unknown key gives -1, and both its name and its value are skipped so the reader
            // stays aligned. A key that repeats overwrites the earlier value.
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }

                0 ->
                    {
                        id = intAdapter.fromJson(reader)
                        if (id == null) {
                            throw Util.unexpectedNull("id", "id", reader)
                        }
                    }

                1 ->
                    {
                        text = stringAdapter.fromJson(reader)
                        if (text == null) {
                            throw Util.unexpectedNull("text", "text", reader)
                        }
                    }

                2 ->
                    {
                        type = quizQuestionTypeNtAdapter.fromJson(reader)
                        if (type == null) {
                            throw Util.unexpectedNull("type", "type", reader)
                        }
                    }

                3 ->
                    {
                        quiz = intAdapter.fromJson(reader)
                        if (quiz == null) {
                            throw Util.unexpectedNull("quiz", "quiz", reader)
                        }
                    }

                4 ->
                    {
                        answers = listOfQuizAnswerNtAdapter.fromJson(reader)
                        if (answers == null) {
                            throw Util.unexpectedNull("answers", "answers", reader)
                        }
                    }

                // Optional fields have no check, so an explicit null and a missing key both leave
                // null.
                5 -> code = nullableStringAdapter.fromJson(reader)
                6 -> dependsOnAnswers = nullableListOfIntAdapter.fromJson(reader)
                7 -> dependsOnQuestions = nullableListOfIntAdapter.fromJson(reader)
                8 ->
                    {
                        isRequired = booleanAdapter.fromJson(reader)
                        if (isRequired == null) {
                            // unexpectedNull rejects an explicit JSON null; it takes the Kotlin
                            // name first and the JSON key second, so here the message names both
                            // isRequired and is_required.
                            throw Util.unexpectedNull("isRequired", "is_required", reader)
                        }
                    }

                9 ->
                    {
                        page = intAdapter.fromJson(reader)
                        if (page == null) {
                            throw Util.unexpectedNull("page", "page", reader)
                        }
                    }

                10 -> pointsQty = nullableIntAdapter.fromJson(reader)
                else -> Unit
            }
        }
        // The object must be closed before the required checks. An input without "page", for
        // example, is read to the end and then fails here with missingProperty.
        reader.endObject()
        if (id == null) {
            throw Util.missingProperty("id", "id", reader)
        }
        if (text == null) {
            throw Util.missingProperty("text", "text", reader)
        }
        if (type == null) {
            throw Util.missingProperty("type", "type", reader)
        }
        if (quiz == null) {
            throw Util.missingProperty("quiz", "quiz", reader)
        }
        if (answers == null) {
            throw Util.missingProperty("answers", "answers", reader)
        }
        if (isRequired == null) {
            throw Util.missingProperty("isRequired", "is_required", reader)
        }
        if (page == null) {
            throw Util.missingProperty("page", "page", reader)
        }
        // Arguments are passed by position, so their order has to follow QuizQuestionNt's
        // constructor parameters.
        return QuizQuestionNt(id, text, type, quiz, answers, code, dependsOnAnswers, dependsOnQuestions, isRequired, page, pointsQty)
    }

    override fun toJson(
        writer: JsonWriter,
        value: QuizQuestionNt?,
    ) {
        // A null value is refused instead of being written as JSON null; callers wrap this adapter
        // in nullSafe() to allow it.
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // With Moshi's default writer (serializeNulls off), a null code, dependency list or
        // points_qty omits its key rather than writing null.
        writer.beginObject()
        writer.name("id")
        intAdapter.toJson(writer, value.id)
        writer.name("text")
        stringAdapter.toJson(writer, value.text)
        writer.name("type")
        quizQuestionTypeNtAdapter.toJson(writer, value.type)
        writer.name("quiz")
        intAdapter.toJson(writer, value.quiz)
        writer.name("answers")
        listOfQuizAnswerNtAdapter.toJson(writer, value.answers)
        writer.name("code")
        nullableStringAdapter.toJson(writer, value.code)
        writer.name("depends_on_answers")
        nullableListOfIntAdapter.toJson(writer, value.dependsOnAnswers)
        writer.name("depends_on_questions")
        nullableListOfIntAdapter.toJson(writer, value.dependsOnQuestions)
        writer.name("is_required")
        booleanAdapter.toJson(writer, value.isRequired)
        writer.name("page")
        intAdapter.toJson(writer, value.page)
        writer.name("points_qty")
        nullableIntAdapter.toJson(writer, value.pointsQty)
        writer.endObject()
    }
}
