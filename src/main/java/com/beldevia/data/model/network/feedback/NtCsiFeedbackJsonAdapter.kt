/*
 * Reads and writes NtCsiFeedback as a JSON object of seven keys. fromJson reads keys in any order
 * and collects values in local variables. Only after endObject does it check that comment,
 * csi_poll, premise, rating and feedback_points were all seen, throwing JsonDataException
 * otherwise. service and ticket are optional and may be null. A key seen twice keeps its last
 * value, and toJson emits the seven keys in declaration order.
 */
package com.beldevia.data.model.network.feedback

import com.squareup.moshi.internal.Util

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

class NtCsiFeedbackJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<NtCsiFeedback>() {
  private val options: JsonReader.Options = JsonReader.Options.of(
      "comment",
      "csi_poll",
      "premise",
      "rating",
      "feedback_points",
      "service",
      "ticket"
  )

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "comment")

  /**
   * Int::class.java is the primitive int, so a JSON null for csi_poll or rating fails inside this
   * adapter instead of producing null.
   */
  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(), "csiPoll")

  /**
   * Types.newParameterizedType rebuilds List<Integer> at runtime, because List::class.java alone
   * carries no element type.
   */
  private val listOfIntAdapter: JsonAdapter<List<Int>> =
      moshi.adapter(Types.newParameterizedType(List::class.java, Int::class.javaObjectType),
          emptySet(), "points")

  private val nullableStringAdapter: JsonAdapter<String?> =
      moshi.adapter(String::class.java, emptySet(), "service")

  override fun toString(): String = buildString(35) {
      append("GeneratedJsonAdapter(").append("NtCsiFeedback").append(')') }

  override fun fromJson(reader: JsonReader): NtCsiFeedback {
    var comment: String? = null
    var csiPoll: Int? = null
    var premise: String? = null
    var rating: Int? = null
    var points: List<Int>? = null
    var service: String? = null
    var ticket: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> comment = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("comment", "comment", reader)
        // csi_poll is read as an Int here, while NtCsiFeedbackDetail reads the same key as a
        // String.
        1 -> csiPoll = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("csiPoll", "csi_poll", reader)
        2 -> premise = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("premise", "premise", reader)
        3 -> rating = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("rating", "rating", reader)
        4 -> points = listOfIntAdapter.fromJson(reader) ?: throw Util.unexpectedNull("points", "feedback_points",
            reader)
        5 -> service = nullableStringAdapter.fromJson(reader)
        6 -> ticket = nullableStringAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    // Required fields are checked only now, after the whole object is consumed. For
    // {"comment":"a","csi_poll":1,"premise":"p","rating":5} the loop finishes but points is still
    // null, so missingProperty throws for feedback_points.
    reader.endObject()
    return NtCsiFeedback(
      comment = comment ?: throw Util.missingProperty("comment", "comment", reader),
      csiPoll = csiPoll ?: throw Util.missingProperty("csiPoll", "csi_poll", reader),
      premise = premise ?: throw Util.missingProperty("premise", "premise", reader),
      rating = rating ?: throw Util.missingProperty("rating", "rating", reader),
      points = points ?: throw Util.missingProperty("points", "feedback_points", reader),
      service = service,
      ticket = ticket
    )
  }

  /**
   * Null top-level values are refused; the nullSafe() wrapper named in the message writes JSON
   * null instead.
   */
  override fun toJson(writer: JsonWriter, value: NtCsiFeedback?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("comment")
    stringAdapter.toJson(writer, value.comment)
    writer.name("csi_poll")
    intAdapter.toJson(writer, value.csiPoll)
    writer.name("premise")
    stringAdapter.toJson(writer, value.premise)
    writer.name("rating")
    intAdapter.toJson(writer, value.rating)
    writer.name("feedback_points")
    listOfIntAdapter.toJson(writer, value.points)
    // Whether the "service" and "ticket" keys appear when their values are null depends on the
    // writer's serializeNulls setting.
    writer.name("service")
    nullableStringAdapter.toJson(writer, value.service)
    writer.name("ticket")
    nullableStringAdapter.toJson(writer, value.ticket)
    writer.endObject()
  }
}
