/*
 * Reads and writes a LorratecNotificationsSettingsRequest as a JSON object with Moshi, mapping
 * each property to its snake_case key. fromJson walks the object once and keeps each value in a
 * nullable local. It builds the data class only after endObject, and throws if a required key was
 * absent. toJson writes all six keys in a fixed order. The three delegate adapters come from the
 * Moshi instance passed in and are reused across calls.
 */
package com.beldevia.data.model.network.lorratec_settings

import com.squareup.moshi.internal.Util
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class LorratecNotificationsSettingsRequestJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<LorratecNotificationsSettingsRequest>() {
  /**
   * The order of these keys fixes the indexes that selectName returns: 0 is timezone and 5 is
   * time_end, matching the when branches below.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("timezone", "is_active",
      "period_type", "is_daily", "time_start", "time_end")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "timezoneId")

  private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.javaPrimitiveType,
      emptySet(), "scheduleIsActive")

  /**
   * A boxed Long adapter, so a JSON null for time_start or time_end can be read as null.
   */
  private val nullableLongAdapter: JsonAdapter<Long?> = moshi.adapter(Long::class.javaObjectType,
      emptySet(), "timeStart")

  override fun fromJson(reader: JsonReader): LorratecNotificationsSettingsRequest {
    var timezoneId: String? = null
    var scheduleIsActive: Boolean? = null
    var selectedOptionType: String? = null
    var isDaily: Boolean? = null
    var timeStart: Long? = null
    var timeEnd: Long? = null
    reader.beginObject()
    while (reader.hasNext()) {
      // A repeated key overwrites the earlier value, and any name not in options yields -1.
      when (reader.selectName(options)) {
        0 -> timezoneId = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("timezoneId",
            "timezone", reader)
        1 -> scheduleIsActive = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("scheduleIsActive",
            "is_active", reader)
        2 -> selectedOptionType = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("selectedOptionType",
            "period_type", reader)
        3 -> isDaily = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("isDaily",
            "is_daily", reader)
        // There is no null check here, so an absent time and a null time both leave the local
        // null.
        4 -> timeStart = nullableLongAdapter.fromJson(reader)
        5 -> timeEnd = nullableLongAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Required fields are checked only here. An object missing, for example, is_daily fails with
    // missingProperty even if every other key parsed.
    return LorratecNotificationsSettingsRequest(
        timezoneId = timezoneId ?: throw Util.missingProperty("timezoneId", "timezone", reader),
        scheduleIsActive = scheduleIsActive ?: throw Util.missingProperty("scheduleIsActive",
            "is_active", reader),
        selectedOptionType = selectedOptionType ?: throw Util.missingProperty("selectedOptionType",
            "period_type", reader),
        isDaily = isDaily ?: throw Util.missingProperty("isDaily", "is_daily", reader),
        timeStart = timeStart,
        timeEnd = timeEnd
    )
  }

  override fun toJson(writer: JsonWriter, value_: LorratecNotificationsSettingsRequest?) {
    // Only non-null values can be written, so callers that need null must wrap this adapter with
    // nullSafe().
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("timezone")
    stringAdapter.toJson(writer, value_.timezoneId)
    writer.name("is_active")
    booleanAdapter.toJson(writer, value_.scheduleIsActive)
    writer.name("period_type")
    stringAdapter.toJson(writer, value_.selectedOptionType)
    writer.name("is_daily")
    booleanAdapter.toJson(writer, value_.isDaily)
    writer.name("time_start")
    nullableLongAdapter.toJson(writer, value_.timeStart)
    writer.name("time_end")
    nullableLongAdapter.toJson(writer, value_.timeEnd)
    writer.endObject()
  }

  /**
   * The 59 passed to buildString is only an initial capacity; the resulting text,
   * GeneratedJsonAdapter(LorratecNotificationsSettingsRequest), is 58 characters.
   */
  override fun toString(): String = buildString(59) {
      append("GeneratedJsonAdapter(").append("LorratecNotificationsSettingsRequest")
      append(')')
    }
}
