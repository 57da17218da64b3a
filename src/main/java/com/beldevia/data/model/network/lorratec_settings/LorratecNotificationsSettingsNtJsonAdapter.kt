/*
 * Converts LorratecNotificationsSettingsNt to and from JSON. Only is_intercom_call is required and
 * the five schedule keys are optional. Four adapters are resolved once: a primitive Boolean
 * adapter for the required flag, and nullable Boolean, String and Long adapters shared across the
 * optional keys. fromJson fails only if is_intercom_call is null or absent.
 */
package com.beldevia.data.model.network.lorratec_settings

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.`internal`.Util

class LorratecNotificationsSettingsNtJsonAdapter(moshi: Moshi) : JsonAdapter<LorratecNotificationsSettingsNt>() {

    /**
     * Indices 0 to 5 follow this order in the when branches below, and any other key gives -1.
     */
    private val options = JsonReader.Options.of(
        "is_intercom_call",
        "is_active",
        "period_type",
        "time_start",
        "time_end",
        "is_daily"
    )

    /**
     * Boolean::class.java is the primitive type. It is used only for the field that must not be
     * null.
     */
    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.java, emptySet(), "isEnabled")
    /**
     * javaObjectType requests the boxed Boolean, so a JSON null can pass through. This adapter
     * serves both is_active and is_daily.
     */
    private val nullableBooleanAdapter: JsonAdapter<Boolean?> =
        moshi.adapter(Boolean::class.javaObjectType, emptySet(), "scheduleIsActive")
    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "scheduleType")
    /**
     * This adapter is shared by time_start and time_end, and both are read as Long with no
     * conversion.
     */
    private val nullableLongAdapter: JsonAdapter<Long?> =
        moshi.adapter(Long::class.javaObjectType, emptySet(), "timeStart")

    override fun fromJson(reader: JsonReader): LorratecNotificationsSettingsNt {
        var isEnabled: Boolean? = null
        var scheduleIsActive: Boolean? = null
        var scheduleType: String? = null
        var timeStart: Long? = null
        var timeEnd: Long? = null
        var isDaily: Boolean? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // Only this key rejects a JSON null; the other keys simply store null.
                0 -> isEnabled = booleanAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("isEnabled", "is_intercom_call", reader)
                // For the optional keys, an absent key and an explicit null both end up as null,
                // so callers cannot tell the two apart.
                1 -> scheduleIsActive = nullableBooleanAdapter.fromJson(reader)
                2 -> scheduleType = nullableStringAdapter.fromJson(reader)
                3 -> timeStart = nullableLongAdapter.fromJson(reader)
                4 -> timeEnd = nullableLongAdapter.fromJson(reader)
                5 -> isDaily = nullableBooleanAdapter.fromJson(reader)
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return LorratecNotificationsSettingsNt(
            isEnabled = isEnabled ?: throw Util.missingProperty("isEnabled", "is_intercom_call", reader),
            scheduleIsActive = scheduleIsActive,
            scheduleType = scheduleType,
            timeStart = timeStart,
            timeEnd = timeEnd,
            isDaily = isDaily
        )
    }

    override fun toJson(writer: JsonWriter, value_: LorratecNotificationsSettingsNt?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("is_intercom_call")
        booleanAdapter.toJson(writer, value_.isEnabled)
        writer.name("is_active")
        // The name is written even when an optional field is null. Whether the key then appears as
        // null or is dropped depends on the writer's serializeNulls setting.
        nullableBooleanAdapter.toJson(writer, value_.scheduleIsActive)
        writer.name("period_type")
        nullableStringAdapter.toJson(writer, value_.scheduleType)
        writer.name("time_start")
        nullableLongAdapter.toJson(writer, value_.timeStart)
        writer.name("time_end")
        nullableLongAdapter.toJson(writer, value_.timeEnd)
        writer.name("is_daily")
        nullableBooleanAdapter.toJson(writer, value_.isDaily)
        writer.endObject()
    }

    override fun toString(): String = buildString(54) {
        append("GeneratedJsonAdapter(").append("LorratecNotificationsSettingsNt").append(')')
    }
}
