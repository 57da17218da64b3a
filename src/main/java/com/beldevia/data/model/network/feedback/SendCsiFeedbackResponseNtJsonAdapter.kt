/*
 * Converts SendCsiFeedbackResponseNt to and from a JSON object with five keys. Each field goes
 * through a delegate adapter taken from Moshi at construction, so the JSON shape of
 * NtCsiFeedbackDetail and FeedbackSourceTypeNt depends on how Moshi resolves those classes.
 * fromJson collects values into nullable locals and checks the required ones only after the object
 * closes.
 */
package com.beldevia.data.model.network.feedback

import com.squareup.moshi.internal.Util
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class SendCsiFeedbackResponseNtJsonAdapter(
  moshi: Moshi
) : JsonAdapter<SendCsiFeedbackResponseNt>() {
  /**
   * The index order here must match the when branches in fromJson: feedback is 0, tip_url 1,
   * need_rating 2, link 3 and feedback_source 4.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("feedback", "tip_url",
      "need_rating", "link", "feedback_source")

  private val ntCsiFeedbackDetailAdapter: JsonAdapter<NtCsiFeedbackDetail> =
      moshi.adapter(NtCsiFeedbackDetail::class.java, setOf(), "feedback")

  /**
   * Both tip_url and link use this adapter, since both are nullable strings.
   */
  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      setOf(), "tipsUrl")

  private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.javaPrimitiveType,
      setOf(), "needRating")

  private val nullableFeedbackSourceTypeNtAdapter: JsonAdapter<FeedbackSourceTypeNt?> =
      moshi.adapter(FeedbackSourceTypeNt::class.java, setOf(), "feedbackSourceType")

  public override fun toJson(writer: JsonWriter, value: SendCsiFeedbackResponseNt?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    // Keys are written in a fixed order, and the nullable fields pass null straight to their
    // delegate.
    writer.beginObject()
    writer.name("feedback")
    ntCsiFeedbackDetailAdapter.toJson(writer, value.feedback)
    writer.name("tip_url")
    nullableStringAdapter.toJson(writer, value.tipsUrl)
    writer.name("need_rating")
    booleanAdapter.toJson(writer, value.needRating)
    writer.name("link")
    nullableStringAdapter.toJson(writer, value.ratingLink)
    writer.name("feedback_source")
    nullableFeedbackSourceTypeNtAdapter.toJson(writer, value.feedbackSourceType)
    writer.endObject()
  }

  public override fun fromJson(reader: JsonReader): SendCsiFeedbackResponseNt {
    var feedback: NtCsiFeedbackDetail? = null
    var tipsUrl: String? = null
    // A boxed Boolean lets null mean "not seen yet", which stays distinct from false.
    var needRating: Boolean? = null
    var ratingLink: String? = null
    var feedbackSourceType: FeedbackSourceTypeNt? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          // feedback
          feedback = ntCsiFeedbackDetailAdapter.fromJson(reader) ?: throw
              Util.unexpectedNull("feedback", "feedback", reader)
        }
        1 -> {
          // tipsUrl
          tipsUrl = nullableStringAdapter.fromJson(reader)
        }
        2 -> {
          // needRating
          needRating = booleanAdapter.fromJson(reader) ?: throw
              // Unlike the nullable fields, a null need_rating fails at once rather than becoming
              // false.
              Util.unexpectedNull("needRating", "need_rating", reader)
        }
        3 -> {
          // ratingLink
          ratingLink = nullableStringAdapter.fromJson(reader)
        }
        4 -> {
          // feedbackSourceType
          feedbackSourceType = nullableFeedbackSourceTypeNtAdapter.fromJson(reader)
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Required fields are checked only after endObject. An object without feedback fails here with
    // an error naming both feedback names, and a later duplicate key has already overwritten any
    // earlier value.
    return SendCsiFeedbackResponseNt(
        feedback = feedback ?: throw Util.missingProperty("feedback", "feedback",
            reader),
        tipsUrl = tipsUrl,
        needRating = needRating ?: throw Util.missingProperty("needRating", "need_rating",
            reader),
        ratingLink = ratingLink,
        feedbackSourceType = feedbackSourceType
    )
  }

  /**
   * The capacity 47 equals the built length: 21 for the prefix, 25 for the class name and 1 for
   * the parenthesis.
   */
  public override fun toString(): String = buildString(47) {
      append("GeneratedJsonAdapter(").append("SendCsiFeedbackResponseNt").append(')')
  }
}
