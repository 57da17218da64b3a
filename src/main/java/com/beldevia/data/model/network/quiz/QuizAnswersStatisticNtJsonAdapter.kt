/*
 * Converts JSON objects to and from QuizAnswersStatisticNt values using Moshi. The constructor
 * fetches one delegate adapter per property type from the given Moshi instance. fromJson matches
 * each key to an index in a fixed name table, parks values in local nullable variables, then
 * builds the object once the JSON object closes. toJson writes all ten keys in the same fixed
 * order. The JSON key "end_date" corresponds to the Kotlin property finishDate in both directions.
 */
package com.beldevia.data.model.network.quiz

import com.squareup.moshi.internal.Util
import com.beldevia.data.model.network.ImageNt

class QuizAnswersStatisticNtJsonAdapter(moshi: com.squareup.moshi.Moshi) :
  com.squareup.moshi.JsonAdapter<QuizAnswersStatisticNt>() {
  public override fun toString(): String = buildString(44) {
      append("GeneratedJsonAdapter(").append("QuizAnswersStatisticNt").append(')')
    }

  /**
   * selectName returns a position in this table, so its order must match the numbered branches in
   * fromJson: for example, "status" is index 6 and "gallery" is index 9.
   */
  private val options: com.squareup.moshi.JsonReader.Options =
      com.squareup.moshi.JsonReader.Options.of("id", "title", "is_active", "start_date", "end_date",
      "description", "status", "image", "questions", "gallery")

  private val intAdapter: com.squareup.moshi.JsonAdapter<Int> =
      moshi.adapter(Int::class.java, kotlin.collections.emptySet(), "id")

  private val stringAdapter: com.squareup.moshi.JsonAdapter<String> =
      moshi.adapter(String::class.java, kotlin.collections.emptySet(), "title")

  private val booleanAdapter: com.squareup.moshi.JsonAdapter<Boolean> =
      moshi.adapter(Boolean::class.java, kotlin.collections.emptySet(), "isActive")

  /**
   * Shared by both "start_date" and "end_date", since both properties are Long.
   */
  private val longAdapter: com.squareup.moshi.JsonAdapter<Long> =
      moshi.adapter(Long::class.java, kotlin.collections.emptySet(), "startDate")

  /**
   * Its result is stored without a null check, so description may end up null whether the key is
   * absent or holds JSON null.
   */
  private val nullableStringAdapter: com.squareup.moshi.JsonAdapter<String?> =
      moshi.adapter(String::class.java, kotlin.collections.emptySet(), "description")

  private val quizStatusNtAdapter: com.squareup.moshi.JsonAdapter<QuizStatusNt> =
      moshi.adapter(QuizStatusNt::class.java, kotlin.collections.emptySet(), "status")

  private val nullableImageNtAdapter: com.squareup.moshi.JsonAdapter<ImageNt?> =
      moshi.adapter(ImageNt::class.java, kotlin.collections.emptySet(), "image")

  private val listOfQuizQuestionStatisticNtAdapter:
      com.squareup.moshi.JsonAdapter<List<QuizQuestionStatisticNt>> =
      moshi.adapter(com.squareup.moshi.Types.newParameterizedType(List::class.java,
      QuizQuestionStatisticNt::class.java), kotlin.collections.emptySet(), "questions")

  private val nullableListOfImageNtAdapter: com.squareup.moshi.JsonAdapter<List<ImageNt>?> =
      moshi.adapter(com.squareup.moshi.Types.newParameterizedType(List::class.java, ImageNt::class.java),
      kotlin.collections.emptySet(), "gallery")

  /**
   * Every local starts as null, so a key that never appears is caught only after the loop.
   * Required keys that hold an explicit JSON null throw unexpectedNull immediately. description,
   * image and gallery accept both cases.
   */
  public override fun fromJson(reader: com.squareup.moshi.JsonReader): QuizAnswersStatisticNt {
    var id: Int? = null
    var title: String? = null
    var isActive: Boolean? = null
    var startDate: Long? = null
    var finishDate: Long? = null
    var description: String? = null
    var status: QuizStatusNt? = null
    var image: ImageNt? = null
    var questions: List<QuizQuestionStatisticNt>? = null
    var gallery: List<ImageNt>? = null
    reader.beginObject()
    // If a key is repeated, each branch simply reassigns its variable, so the last occurrence
    // wins.
    while (reader.hasNext()) {
      // Keys missing from options yield -1 and are skipped, so extra server fields do not fail
      // parsing.
      when (reader.selectName(options)) {
        0 -> id = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id", reader)
        1 -> title = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("title", "title", reader)
        2 -> isActive = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("isActive", "is_active", reader)
        3 -> startDate = longAdapter.fromJson(reader) ?: throw Util.unexpectedNull("startDate",
            "start_date", reader)
        // The first argument is the Kotlin property name and the second is the JSON key, so errors
        // show both finishDate and end_date.
        4 -> finishDate = longAdapter.fromJson(reader) ?: throw Util.unexpectedNull("finishDate",
            "end_date", reader)
        5 -> description = nullableStringAdapter.fromJson(reader)
        6 -> status = quizStatusNtAdapter.fromJson(reader) ?: throw Util.unexpectedNull("status",
            "status", reader)
        7 -> image = nullableImageNtAdapter.fromJson(reader)
        8 -> questions = listOfQuizQuestionStatisticNtAdapter.fromJson(reader) ?:
            throw Util.unexpectedNull("questions", "questions", reader)
        9 -> gallery = nullableListOfImageNtAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Any required property still null here throws missingProperty. For example, an object
    // complete except for "questions" fails on questions, while one missing only "gallery" builds
    // with gallery = null.
    return QuizAnswersStatisticNt(
        id = id ?: throw Util.missingProperty("id", "id", reader),
        title = title ?: throw Util.missingProperty("title", "title", reader),
        isActive = isActive ?: throw Util.missingProperty("isActive", "is_active", reader),
        startDate = startDate ?: throw Util.missingProperty("startDate", "start_date", reader),
        finishDate = finishDate ?: throw Util.missingProperty("finishDate", "end_date", reader),
        description = description,
        status = status ?: throw Util.missingProperty("status", "status", reader),
        image = image,
        questions = questions ?: throw Util.missingProperty("questions", "questions", reader),
        gallery = gallery
    )
  }

  /**
   * A null argument is rejected outright. The output keys mirror the names in options, including
   * "end_date" for finishDate, so fromJson can read back what this writes.
   */
  public override fun toJson(writer: com.squareup.moshi.JsonWriter, value_: QuizAnswersStatisticNt?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("id")
    intAdapter.toJson(writer, value_.id)
    writer.name("title")
    stringAdapter.toJson(writer, value_.title)
    writer.name("is_active")
    booleanAdapter.toJson(writer, value_.isActive)
    writer.name("start_date")
    longAdapter.toJson(writer, value_.startDate)
    writer.name("end_date")
    longAdapter.toJson(writer, value_.finishDate)
    writer.name("description")
    nullableStringAdapter.toJson(writer, value_.description)
    writer.name("status")
    quizStatusNtAdapter.toJson(writer, value_.status)
    writer.name("image")
    nullableImageNtAdapter.toJson(writer, value_.image)
    writer.name("questions")
    listOfQuizQuestionStatisticNtAdapter.toJson(writer, value_.questions)
    writer.name("gallery")
    nullableListOfImageNtAdapter.toJson(writer, value_.gallery)
    writer.endObject()
  }
}
