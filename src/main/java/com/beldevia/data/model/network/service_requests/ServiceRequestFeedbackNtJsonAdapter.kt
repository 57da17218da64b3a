/*
 * Reads and writes ServiceRequestFeedbackNt as a JSON object through Moshi. fromJson stores each
 * known key in a local variable through a shared delegate adapter, skips unknown keys, and fails
 * only when id is absent or null. toJson rejects a null value and writes all six keys in a fixed
 * order.
 */
package com.beldevia.data.model.network.service_requests

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class ServiceRequestFeedbackNtJsonAdapter(moshi: Moshi) :
    JsonAdapter<ServiceRequestFeedbackNt>() {
  /**
   * The when branches in fromJson use each name's index here, from 0 for id to 5 for
   * feedback_points, so the two must stay in step.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("id", "text", "csi_poll",
      "feedback_status", "feedback_rating", "feedback_points")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java,
      emptySet(), "id")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "text")

  /**
   * Boxed Int adapter shared by csi_poll and feedback_rating, both of which may be null.
   */
  private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType,
      emptySet(), "csiPoll")

  /**
   * Types.newParameterizedType builds the List<Integer> type, so Moshi can supply a list adapter
   * with boxed Int elements for feedback_points.
   */
  private val nullableListOfIntAdapter: JsonAdapter<List<Int>?> =
      moshi.adapter<List<Int>?>(Types.newParameterizedType(List::class.java, Int::class.javaObjectType
          ), emptySet(), "feedbackPoints")

  override fun fromJson(reader: JsonReader): ServiceRequestFeedbackNt {
    var id1: String? = null
    var text: String? = null
    var csiPoll: Int? = null
    var feedbackStatus: String? = null
    var feedbackRating: Int? = null
    var feedbackPoints: List<Int>? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // Example: {"id": null} throws here, while a missing id passes the loop and fails in the
        // constructor call below; the other fields stay null either way.
        0 -> id1 = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id", reader)
        1 -> text = nullableStringAdapter.fromJson(reader)
        2 -> csiPoll = nullableIntAdapter.fromJson(reader)
        3 -> feedbackStatus = nullableStringAdapter.fromJson(reader)
        4 -> feedbackRating = nullableIntAdapter.fromJson(reader)
        5 -> feedbackPoints = nullableListOfIntAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return ServiceRequestFeedbackNt(
        id = id1 ?: throw Util.missingProperty("id", "id", reader),
        text = text,
        csiPoll = csiPoll,
        feedbackStatus = feedbackStatus,
        feedbackRating = feedbackRating,
        feedbackPoints = feedbackPoints
    )
  }

  /**
   * A null value must go through nullSafe(); the keys written mirror options, so fromJson can read
   * the output back.
   */
  override fun toJson(writer: JsonWriter, value_: ServiceRequestFeedbackNt?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("id")
    stringAdapter.toJson(writer, value_.id)
    writer.name("text")
    nullableStringAdapter.toJson(writer, value_.text)
    writer.name("csi_poll")
    nullableIntAdapter.toJson(writer, value_.csiPoll)
    writer.name("feedback_status")
    nullableStringAdapter.toJson(writer, value_.feedbackStatus)
    writer.name("feedback_rating")
    nullableIntAdapter.toJson(writer, value_.feedbackRating)
    writer.name("feedback_points")
    nullableListOfIntAdapter.toJson(writer, value_.feedbackPoints)
    writer.endObject()
  }

  /**
   * The capacity 46 equals the built text's length: 21 + 24 + 1 characters.
   */
  override fun toString(): String = buildString(46) {
    append("GeneratedJsonAdapter(").append("ServiceRequestFeedbackNt").append(')')
  }
}
