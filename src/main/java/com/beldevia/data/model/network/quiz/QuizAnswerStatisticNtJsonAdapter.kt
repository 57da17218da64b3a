/*
 * Reads and writes QuizAnswerStatisticNt as JSON through Moshi, mapping the wire names value_count
 * and points_qty to count and pointsQty. Delegate adapters are resolved once in the constructor.
 * fromJson gathers values into local variables while streaming the object and constructs the model
 * after endObject. toJson emits all six keys in a fixed order. Only id is required, and every
 * other field accepts null or absence.
 */
package com.beldevia.data.model.network.quiz

import com.beldevia.data.model.network.ImageNt
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

internal class QuizAnswerStatisticNtJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<QuizAnswerStatisticNt>() {

  private val options: JsonReader.Options = JsonReader.Options.of("id",
      "text",
      "value_count",
      "image",
      "value",
      "points_qty")

  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(),
      "id")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "text")

  /**
   * Shared by count and pointsQty. javaObjectType requests the boxed Integer type, so a JSON null
   * decodes to null rather than failing.
   */
  private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType,
      emptySet(), "count")

  private val nullableImageNtAdapter: JsonAdapter<ImageNt?> = moshi.adapter(ImageNt::class.java,
      emptySet(), "image")

  private val nullableFloatAdapter: JsonAdapter<Float?> = moshi.adapter(Float::class.javaObjectType,
      emptySet(), "value")

  override fun toString(): String = "GeneratedJsonAdapter(QuizAnswerStatisticNt)"

  override fun fromJson(reader: JsonReader): QuizAnswerStatisticNt {
    var id: Int? = null
    var text: String? = null
    var count: Int? = null
    var image: ImageNt? = null
    var value: Float? = null
    var pointsQty: Int? = null
    reader.beginObject()
    while (reader.hasNext()) {
      // Indices follow the options order, so "points_qty" gives 5, and an unlisted name such as
      // "extra" gives -1, which skips both the name and its value.
      when (reader.selectName(options)) {
        0 -> {
          // Only id rejects an explicit null. Omitting it instead fails after the loop through
          // missingProperty.
          id = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id", reader)
        }
        1 -> {
          text = nullableStringAdapter.fromJson(reader)
        }
        2 -> {
          count = nullableIntAdapter.fromJson(reader)
        }
        3 -> {
          image = nullableImageNtAdapter.fromJson(reader)
        }
        4 -> {
          value = nullableFloatAdapter.fromJson(reader)
        }
        5 -> {
          pointsQty = nullableIntAdapter.fromJson(reader)
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Absent optional keys stay null, so {"id":4} yields a statistic with only id set and every
    // other field null.
    return QuizAnswerStatisticNt(
        id = id ?: throw Util.missingProperty("id", "id", reader),
        text = text,
        count = count,
        image = image,
        value = value,
        pointsQty = pointsQty
    )
  }

  override fun toJson(writer: JsonWriter, value_: QuizAnswerStatisticNt?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("id")
    intAdapter.toJson(writer, value_.id)
    writer.name("text")
    nullableStringAdapter.toJson(writer, value_.text)
    writer.name("value_count")
    nullableIntAdapter.toJson(writer, value_.count)
    writer.name("image")
    nullableImageNtAdapter.toJson(writer, value_.image)
    writer.name("value")
    nullableFloatAdapter.toJson(writer, value_.value)
    writer.name("points_qty")
    nullableIntAdapter.toJson(writer, value_.pointsQty)
    writer.endObject()
  }
}
