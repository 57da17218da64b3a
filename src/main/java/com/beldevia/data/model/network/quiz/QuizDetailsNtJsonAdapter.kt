/*
 * Converts a quiz details JSON object to and from QuizDetailsNt with Moshi, passing each property
 * to an adapter that is looked up once in the constructor. Reading matches each key against the
 * options table, whose positions are the numbered when branches, skips unknown keys, and builds
 * the object only after the whole JSON object is consumed. Non-null properties fail with
 * unexpectedNull when the JSON holds an explicit null, and with missingProperty when the key never
 * appears. Writing emits all thirteen keys in the table's order, so is_ready round-trips into
 * isPassed.
 */
package com.beldevia.data.model.network.quiz

import com.squareup.moshi.internal.Util

import com.beldevia.data.model.network.ImageNt
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

@Suppress("UNCHECKED_CAST", "RedundantNullableReturnType")
public class QuizDetailsNtJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<QuizDetailsNt>() {
  /**
   * A name's position in this list is the index selectName returns, so inserting or reordering a
   * name shifts every numbered branch in fromJson; for example "status" is index 6.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("id", "title", "description",
      "is_active", "start_date", "end_date", "status", "image", "questions", "is_ready", "gallery",
      "category", "is_send_to_email")

  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(), "id")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "title")

  private val nullableStringAdapter: JsonAdapter<String?> =
      moshi.adapter(String::class.java, emptySet(), "description")

  /**
   * Shared by is_active and is_ready, so a change here affects both properties.
   */
  private val booleanAdapter: JsonAdapter<Boolean> =
      moshi.adapter(Boolean::class.java, emptySet(), "isActive")

  /**
   * Reads both start_date and end_date as Long values.
   */
  private val longAdapter: JsonAdapter<Long> =
      moshi.adapter(Long::class.java, emptySet(), "startDate")

  private val quizStatusNtAdapter: JsonAdapter<QuizStatusNt> =
      moshi.adapter(QuizStatusNt::class.java, emptySet(), "status")

  private val nullableImageNtAdapter: JsonAdapter<ImageNt?> =
      moshi.adapter(ImageNt::class.java, emptySet(), "image")

  private val listOfQuizQuestionNtAdapter: JsonAdapter<List<QuizQuestionNt>> =
      moshi.adapter(Types.newParameterizedType(List::class.java, QuizQuestionNt::class.java), emptySet(),
      "questions")

  private val nullableListOfImageNtAdapter: JsonAdapter<List<ImageNt>?> =
      moshi.adapter(Types.newParameterizedType(List::class.java, ImageNt::class.java), emptySet(), "gallery")

  private val nullableNewsCategoryNtAdapter: JsonAdapter<NewsCategoryNt?> =
      moshi.adapter(NewsCategoryNt::class.java, emptySet(), "category")

  /**
   * Built from the boxed Boolean type, so is_send_to_email may be null or absent without failing.
   */
  private val nullableBooleanAdapter: JsonAdapter<Boolean?> =
      moshi.adapter(Boolean::class.javaObjectType, emptySet(), "iSendToEmail")

  override fun fromJson(reader: JsonReader): QuizDetailsNt? {
    // Each local stays null until its key is read, and a null at the end marks a required key as
    // missing.
    var id: Int? = null
    var title: String? = null
    var description: String? = null
    var isActive: Boolean? = null
    var startDate: Long? = null
    var endDate: Long? = null
    var status: QuizStatusNt? = null
    var image: ImageNt? = null
    var questions: List<QuizQuestionNt>? = null
    // Filled from the JSON key is_ready, not from a key named after the property.
    var isPassed: Boolean? = null
    var gallery: List<ImageNt>? = null
    var category: NewsCategoryNt? = null
    var iSendToEmail: Boolean? = null
    reader.beginObject()
    while (reader.hasNext()) {
      // If a key repeats, the later value overwrites the earlier one.
      when (reader.selectName(options)) {
        // Unknown name: skip it together with its value
        -1 -> {
          reader.skipName()
          reader.skipValue()
        }
        0 -> {
          id = intAdapter.fromJson(reader)
          // Rejects an explicit JSON null for a required property; an absent key is reported
          // later, after endObject.
          if (id == null) {
            throw Util.unexpectedNull("id", "id", reader)
          }
        }
        1 -> {
          title = stringAdapter.fromJson(reader)
          if (title == null) {
            throw Util.unexpectedNull("title", "title", reader)
          }
        }
        // Optional properties accept null and stay null when their key is missing.
        2 -> description = nullableStringAdapter.fromJson(reader)
        3 -> {
          isActive = booleanAdapter.fromJson(reader)
          if (isActive == null) {
            throw Util.unexpectedNull("isActive", "is_active", reader)
          }
        }
        4 -> {
          startDate = longAdapter.fromJson(reader)
          if (startDate == null) {
            throw Util.unexpectedNull("startDate", "start_date", reader)
          }
        }
        5 -> {
          endDate = longAdapter.fromJson(reader)
          if (endDate == null) {
            throw Util.unexpectedNull("endDate", "end_date", reader)
          }
        }
        6 -> {
          status = quizStatusNtAdapter.fromJson(reader)
          if (status == null) {
            throw Util.unexpectedNull("status", "status", reader)
          }
        }
        7 -> image = nullableImageNtAdapter.fromJson(reader)
        8 -> {
          questions = listOfQuizQuestionNtAdapter.fromJson(reader)
          if (questions == null) {
            throw Util.unexpectedNull("questions", "questions", reader)
          }
        }
        9 -> {
          isPassed = booleanAdapter.fromJson(reader)
          if (isPassed == null) {
            throw Util.unexpectedNull("isPassed", "is_ready", reader)
          }
        }
        10 -> gallery = nullableListOfImageNtAdapter.fromJson(reader)
        11 -> category = nullableNewsCategoryNtAdapter.fromJson(reader)
        12 -> iSendToEmail = nullableBooleanAdapter.fromJson(reader)
      }
    }
    // Consumes the closing brace before the required-property checks, so a missing key is detected
    // only once the whole object has been read.
    reader.endObject()
    // Each elvis throw reports both the Kotlin property name and the JSON key; for a payload
    // lacking end_date, the error names endDate and end_date.
    return QuizDetailsNt(
        id = id ?: throw Util.missingProperty("id", "id", reader),
        title = title ?: throw Util.missingProperty("title", "title", reader),
        description = description,
        isActive = isActive ?: throw Util.missingProperty("isActive", "is_active", reader),
        startDate = startDate ?: throw Util.missingProperty("startDate", "start_date", reader),
        endDate = endDate ?: throw Util.missingProperty("endDate", "end_date", reader),
        status = status ?: throw Util.missingProperty("status", "status", reader),
        image = image,
        questions = questions ?: throw Util.missingProperty("questions", "questions", reader),
        isPassed = isPassed ?: throw Util.missingProperty("isPassed", "is_ready", reader),
        gallery = gallery,
        category = category,
        iSendToEmail = iSendToEmail)
  }

  /**
   * A null value is refused here; nullable writes need the nullSafe wrapper named in the message.
   */
  override fun toJson(writer: JsonWriter, `value`: QuizDetailsNt?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    // Every key is written in the same order as the options table, including optional keys whose
    // value is null.
    writer.beginObject()
    writer.name("id")
    intAdapter.toJson(writer, value.id)
    writer.name("title")
    stringAdapter.toJson(writer, value.title)
    writer.name("description")
    nullableStringAdapter.toJson(writer, value.description)
    writer.name("is_active")
    booleanAdapter.toJson(writer, value.isActive)
    writer.name("start_date")
    longAdapter.toJson(writer, value.startDate)
    writer.name("end_date")
    longAdapter.toJson(writer, value.endDate)
    writer.name("status")
    quizStatusNtAdapter.toJson(writer, value.status)
    writer.name("image")
    nullableImageNtAdapter.toJson(writer, value.image)
    writer.name("questions")
    listOfQuizQuestionNtAdapter.toJson(writer, value.questions)
    // Keeps the is_ready key, so fromJson fills isPassed again when it reads this output back.
    writer.name("is_ready")
    booleanAdapter.toJson(writer, value.isPassed)
    writer.name("gallery")
    nullableListOfImageNtAdapter.toJson(writer, value.gallery)
    writer.name("category")
    nullableNewsCategoryNtAdapter.toJson(writer, value.category)
    writer.name("is_send_to_email")
    nullableBooleanAdapter.toJson(writer, value.iSendToEmail)
    writer.endObject()
  }

  /**
   * The capacity of 35 equals the length of the returned label: 21 + 13 + 1 characters.
   */
  public override fun toString(): String = buildString(35) {
      append("GeneratedJsonAdapter(").append("QuizDetailsNt").append(')') }
}
