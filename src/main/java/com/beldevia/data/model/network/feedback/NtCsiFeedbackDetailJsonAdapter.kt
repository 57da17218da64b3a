/*
 * Converts NtCsiFeedbackDetail to and from a JSON object with keys id, text, csi_poll,
 * feedback_rating and feedback_points, using one Moshi sub-adapter per value type. fromJson reads
 * the object once and matches each key against the options table. It keeps values in local
 * variables until the closing brace, then builds the object. id and text must be present and
 * non-null, while the other three may be absent or null. toJson writes the same five keys in a
 * fixed order.
 */
package com.beldevia.data.model.network.feedback

import com.squareup.moshi.internal.Util

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

class NtCsiFeedbackDetailJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<NtCsiFeedbackDetail>() {
  /**
   * The position of each key in this table is the branch number selectName returns in fromJson, so
   * reordering these keys means renumbering the when cases.
   */
  private val options: JsonReader.Options = JsonReader.Options.of(
      "id",
      "text",
      "csi_poll",
      "feedback_rating",
      "feedback_points"
  )

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "id")

  private val nullableStringAdapter: JsonAdapter<String?> =
      moshi.adapter(String::class.java, emptySet(), "csiPoll")

  /**
   * javaObjectType asks for the boxed Integer adapter, which can return null for a JSON null.
   */
  private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType,
      emptySet(), "rating")

  private val nullableListOfIntAdapter: JsonAdapter<List<Int>?> =
      moshi.adapter(Types.newParameterizedType(List::class.java, Int::class.javaObjectType),
      emptySet(), "points")

  /**
   * 41 is the exact length of "GeneratedJsonAdapter(NtCsiFeedbackDetail)": 21 + 19 + 1.
   */
  override fun toString(): String = buildString(41) {
      append("GeneratedJsonAdapter(").append("NtCsiFeedbackDetail").append(')') }

  override fun fromJson(reader: JsonReader): NtCsiFeedbackDetail {
    var id: String? = null
    var text: String? = null
    var csiPoll: String? = null
    var rating: Int? = null
    var points: List<Int>? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // The String adapter hands back null for a JSON null, so the elvis turns that into an
        // error naming both the property and its JSON key.
        0 -> id = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id", reader)
        1 -> text = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("text", "text", reader)
        2 -> csiPoll = nullableStringAdapter.fromJson(reader)
        3 -> rating = nullableIntAdapter.fromJson(reader)
        4 -> points = nullableListOfIntAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return NtCsiFeedbackDetail(
      id = id ?: throw Util.missingProperty("id", "id", reader),
      text = text ?: throw Util.missingProperty("text", "text", reader),
      csiPoll = csiPoll,
      rating = rating,
      points = points
    )
  }

  override fun toJson(writer: JsonWriter, value: NtCsiFeedbackDetail?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("id")
    stringAdapter.toJson(writer, value.id)
    writer.name("text")
    stringAdapter.toJson(writer, value.text)
    writer.name("csi_poll")
    nullableStringAdapter.toJson(writer, value.csiPoll)
    writer.name("feedback_rating")
    nullableIntAdapter.toJson(writer, value.rating)
    writer.name("feedback_points")
    nullableListOfIntAdapter.toJson(writer, value.points)
    writer.endObject()
  }
}
