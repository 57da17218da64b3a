/*
 * Converts SendNpsFeedbackResponseNt to and from a JSON object with the keys feedback,
 * need_rating, link and feedback_source. fromJson matches each key to an index in options, hands
 * the value to that field's delegate adapter, and builds the object only after the closing brace.
 * toJson writes the four keys in a fixed order through the same delegates. feedback and
 * need_rating are required, while link and feedback_source may be absent or null.
 */
package com.beldevia.data.model.network.feedback.nps

import com.squareup.moshi.internal.Util
import com.beldevia.data.model.network.feedback.FeedbackSourceTypeNt
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class SendNpsFeedbackResponseNtJsonAdapter(
  moshi: Moshi
) : JsonAdapter<SendNpsFeedbackResponseNt>() {
  /**
   * Key order fixes the indices selectName returns, so adding a key in the middle shifts every
   * later branch in fromJson.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("feedback",
      "need_rating", "link", "feedback_source")

  /**
   * The third argument is the Kotlin property name, which Moshi uses only in its error messages.
   */
  private val ntNpsFeedbackDetailAdapter: JsonAdapter<NtNpsFeedbackDetail> =
      moshi.adapter(NtNpsFeedbackDetail::class.java, emptySet(), "feedback")

  private val booleanAdapter: JsonAdapter<Boolean> =
      moshi.adapter(Boolean::class.java, emptySet(), "needRating")

  private val nullableStringAdapter: JsonAdapter<String?> =
      moshi.adapter(String::class.java, emptySet(), "ratingLink")

  private val nullableFeedbackSourceTypeNtAdapter: JsonAdapter<FeedbackSourceTypeNt?> =
      moshi.adapter(FeedbackSourceTypeNt::class.java, emptySet(), "feedbackSourceType")

  override fun toString(): String = "GeneratedJsonAdapter(${"SendNpsFeedbackResponseNt"})"

  override fun fromJson(reader: JsonReader): SendNpsFeedbackResponseNt {
    reader.beginObject()

    var feedback: NtNpsFeedbackDetail? = null
    var needRating: Boolean? = null
    var ratingLink: String? = null
    var feedbackSourceType: FeedbackSourceTypeNt? = null
    while (reader.hasNext()) {
      // Index -1 is any unlisted key; skipping both its name and its value lets unknown server
      // fields pass without failing.
      when (reader.selectName(options)) {
        -1 -> {
          reader.skipName()
          reader.skipValue()
        }
        0 -> {
          // An explicit JSON null fails here with both the Kotlin and JSON names, unlike an absent
          // key, which is caught after endObject.
          feedback = ntNpsFeedbackDetailAdapter.fromJson(reader) ?: throw Util.unexpectedNull("feedback",
              "feedback", reader)
        }
        1 -> {
          needRating = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("needRating",
              "need_rating", reader)
        }
        // An absent key and a JSON null both leave ratingLink null.
        2 -> ratingLink = nullableStringAdapter.fromJson(reader)
        3 -> feedbackSourceType = nullableFeedbackSourceTypeNtAdapter.fromJson(reader)
      }
    }
    reader.endObject()
    // The locals start null, so a required key that never appeared is detected here; a repeated
    // key keeps its last value.
    return SendNpsFeedbackResponseNt(feedback ?: throw Util.missingProperty("feedback",
        "feedback", reader), needRating ?: throw Util.missingProperty("needRating",
        "need_rating", reader), ratingLink, feedbackSourceType)
  }

  override fun toJson(writer: JsonWriter, response: SendNpsFeedbackResponseNt?) {
    // A null value is rejected rather than written, so callers needing null output must use
    // nullSafe().
    if (response == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("feedback")
    ntNpsFeedbackDetailAdapter.toJson(writer, response.feedback)
    writer.name("need_rating")
    booleanAdapter.toJson(writer, response.needRating)
    writer.name("link")
    nullableStringAdapter.toJson(writer, response.ratingLink)
    writer.name("feedback_source")
    nullableFeedbackSourceTypeNtAdapter.toJson(writer, response.feedbackSourceType)
    writer.endObject()
  }
}
