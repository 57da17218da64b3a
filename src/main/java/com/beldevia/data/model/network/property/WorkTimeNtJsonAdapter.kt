/*
 * Converts WorkTimeNt to and from a JSON object keyed by weekday name, holding one nullable
 * WorkTimeDayNt per day. The constructor builds a single day adapter from the given Moshi, and
 * both toJson and fromJson route every day through it. options holds the key names that fromJson
 * matches against. Neither method keeps state between calls, so one instance can serve repeated
 * reads and writes.
 */
package com.beldevia.data.model.network.property

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

@Suppress("DEPRECATION", "UNCHECKED_CAST", "PLATFORM_CLASS_MAPPED_TO_KOTLIN")
class WorkTimeNtJsonAdapter(
    moshi: Moshi
) : JsonAdapter<WorkTimeNt>() {

    /**
     * selectName returns a key's position in this list, so the branch numbers in fromJson follow
     * this exact order, with thursday at 3 and wednesday at 4. Reordering one without the other
     * would swap days.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("sunday", "monday", "tuesday",
        "thursday", "wednesday", "friday", "saturday")

    /**
     * One adapter serves all seven days; the trailing name only labels the property in Moshi's
     * lookup errors.
     */
    private val nullableWorkTimeDayNtAdapter: JsonAdapter<WorkTimeDayNt?> =
        moshi.adapter(WorkTimeDayNt::class.java, emptySet(), "sunday")

    override fun toJson(writer: JsonWriter, value: WorkTimeNt?) {
        // A null WorkTimeNt is rejected at the top level, while the individual day values below
        // may be null.
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // Keys are written in the same order as options, thursday before wednesday; that order
        // does not matter when reading back, since fromJson matches keys by name.
        writer.beginObject()
        writer.name("sunday")
        nullableWorkTimeDayNtAdapter.toJson(writer, value.sunday)
        writer.name("monday")
        nullableWorkTimeDayNtAdapter.toJson(writer, value.monday)
        writer.name("tuesday")
        nullableWorkTimeDayNtAdapter.toJson(writer, value.tuesday)
        writer.name("thursday")
        nullableWorkTimeDayNtAdapter.toJson(writer, value.thursday)
        writer.name("wednesday")
        nullableWorkTimeDayNtAdapter.toJson(writer, value.wednesday)
        writer.name("friday")
        nullableWorkTimeDayNtAdapter.toJson(writer, value.friday)
        writer.name("saturday")
        nullableWorkTimeDayNtAdapter.toJson(writer, value.saturday)
        writer.endObject()
    }

    override fun fromJson(reader: JsonReader): WorkTimeNt {
        reader.beginObject()
        var sunday: WorkTimeDayNt? = null
        var monday: WorkTimeDayNt? = null
        var tuesday: WorkTimeDayNt? = null
        var thursday: WorkTimeDayNt? = null
        var wednesday: WorkTimeDayNt? = null
        var friday: WorkTimeDayNt? = null
        var saturday: WorkTimeDayNt? = null
        // Each known key overwrites its local, so a repeated key keeps its last value and an
        // absent key leaves that day null; for example, an object with only a monday key yields a
        // WorkTimeNt with six null days.
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    sunday = nullableWorkTimeDayNtAdapter.fromJson(reader)
                }
                1 -> {
                    monday = nullableWorkTimeDayNtAdapter.fromJson(reader)
                }
                2 -> {
                    tuesday = nullableWorkTimeDayNtAdapter.fromJson(reader)
                }
                3 -> {
                    thursday = nullableWorkTimeDayNtAdapter.fromJson(reader)
                }
                4 -> {
                    wednesday = nullableWorkTimeDayNtAdapter.fromJson(reader)
                }
                5 -> {
                    friday = nullableWorkTimeDayNtAdapter.fromJson(reader)
                }
                6 -> {
                    saturday = nullableWorkTimeDayNtAdapter.fromJson(reader)
                }
                -1 -> {
                    // An unmatched key gives -1, and both its name and its value must be consumed
                    // before hasNext can move on to the next pair.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // No day is required, so a missing key never makes construction fail.
        return WorkTimeNt(
        sunday = sunday,
        monday = monday,
        tuesday = tuesday,
        thursday = thursday,
        wednesday = wednesday,
        friday = friday,
        saturday = saturday
        )
    }

    /**
     * A capacity of 32 fits the result exactly: 21 characters for the prefix, 10 for WorkTimeNt
     * and 1 for the closing bracket.
     */
    override fun toString(): String = buildString(32) {
        append("GeneratedJsonAdapter(").append("WorkTimeNt").append(')')
    }
}
