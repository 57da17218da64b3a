/*
 * Converts the RecordingChangeNt JSON object to and from Kotlin with Moshi, covering eleven keys
 * such as time_zone, date_time, office and sections. Every key is required. fromJson collects
 * values in nullable locals and rejects an explicit null at once; after the closing brace it
 * rejects any key that never appeared. Nested objects and the section list go to child adapters
 * obtained from Moshi at construction, and toJson writes all eleven keys back in the order of the
 * option table.
 */
package com.beldevia.data.model.network.issuing_key

import com.beldevia.data.model.network.ImageNt
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.`internal`.Util.missingProperty
import com.squareup.moshi.`internal`.Util.unexpectedNull
import com.beldevia.data.model.converters.LongDate
import java.util.Date

/**
 * The Moshi passed in must supply adapters for OfficeInfoNt, NortaViaNt, ImageNt, the section list
 * and the LongDate-qualified Date, or construction fails.
 */
class RecordingChangeNtJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<RecordingChangeNt>() {
    /**
     * Positions here drive fromJson's branches: 0 is time_zone, 3 is date_time and 10 is sections;
     * calendar_event_element feeds calendarEvent and appeals_status feeds appealStatus, so JSON
     * and property names differ.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of(
            "time_zone",
            "calendar_event_element",
            "appeals_status",
            "date_time",
            "message",
            "title",
            "ticket_id",
            "office",
            "premise",
            "image",
            "sections",
        )
    /**
     * One adapter covers all six string keys (time_zone, calendar_event_element, appeals_status,
     * message, title and ticket_id); the "timeZone" label only identifies the field in lookup
     * errors.
     */
    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter(
            String::class.java,
            emptySet(),
            "timeZone",
        )
    /**
     * date_time is decoded through the adapter registered for Date with the LongDate qualifier,
     * not through a default Date conversion.
     */
    private val dateAtLongDateAdapter: JsonAdapter<Date> =
        moshi.adapter(
            Date::class.java,
            setOf(
                LongDate(),
            ),
            "dateTime",
        )
    private val officeInfoNtAdapter: JsonAdapter<OfficeInfoNt> =
        moshi.adapter(
            OfficeInfoNt::class.java,
            emptySet(),
            "office",
        )
    private val nortaViaNtAdapter: JsonAdapter<NortaViaNt> =
        moshi.adapter(
            NortaViaNt::class.java,
            emptySet(),
            "premise",
        )
    private val imageNtAdapter: JsonAdapter<ImageNt> =
        moshi.adapter(
            ImageNt::class.java,
            emptySet(),
            "image",
        )
    /**
     * Yields a non-null list; an empty JSON array is accepted and gives an empty list.
     */
    private val listOfRecordingChangeSectionNtAdapter: JsonAdapter<List<RecordingChangeSectionNt>> =
        moshi.adapter(
            Types.newParameterizedType(
                List::class.java,
                RecordingChangeSectionNt::class.java,
            ),
            emptySet(),
            "sections",
        )

    /**
     * Each local stays null until its key is read; a repeated key overwrites, so the last value in
     * the object is kept.
     */
    override fun fromJson(reader: JsonReader): RecordingChangeNt {
        var timeZone: String? = null
        var calendarEvent: String? = null
        var appealStatus: String? = null
        var dateTime: Date? = null
        var message: String? = null
        var title: String? = null
        var ticketId: String? = null
        var office: OfficeInfoNt? = null
        var premise: NortaViaNt? = null
        var image: ImageNt? = null
        var sections: List<RecordingChangeSectionNt>? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // A matched name is consumed and its index returned; an unmatched name gives -1 and
            // stays in the reader.
            when (reader.selectName(options)) {
                // A null here ends parsing through unexpectedNull, which names the property, the
                // JSON key and the reader path; for example, "time_zone": null fails before any
                // later key is read.
                0 ->
                    timeZone =
                        stringAdapter.fromJson(reader) ?: throw unexpectedNull(
                            "timeZone",
                            "time_zone",
                            reader,
                        )
                1 ->
                    calendarEvent =
                        stringAdapter.fromJson(reader) ?: throw unexpectedNull(
                            "calendarEvent",
                            "calendar_event_element",
                            reader,
                        )
                2 ->
                    appealStatus =
                        stringAdapter.fromJson(reader) ?: throw unexpectedNull(
                            "appealStatus",
                            "appeals_status",
                            reader,
                        )
                3 ->
                    dateTime =
                        dateAtLongDateAdapter.fromJson(reader) ?: throw unexpectedNull(
                            "dateTime",
                            "date_time",
                            reader,
                        )
                4 ->
                    message =
                        stringAdapter.fromJson(reader) ?: throw unexpectedNull(
                            "message",
                            "message",
                            reader,
                        )
                5 ->
                    title =
                        stringAdapter.fromJson(reader) ?: throw unexpectedNull(
                            "title",
                            "title",
                            reader,
                        )
                6 ->
                    ticketId =
                        stringAdapter.fromJson(reader) ?: throw unexpectedNull(
                            "ticketId",
                            "ticket_id",
                            reader,
                        )
                // office, premise and image are nested objects parsed by their own adapters, and
                // any exception raised inside them propagates out of this call.
                7 ->
                    office =
                        officeInfoNtAdapter.fromJson(reader) ?: throw unexpectedNull(
                            "office",
                            "office",
                            reader,
                        )
                8 ->
                    premise =
                        nortaViaNtAdapter.fromJson(reader) ?: throw unexpectedNull(
                            "premise",
                            "premise",
                            reader,
                        )
                9 ->
                    image =
                        imageNtAdapter.fromJson(reader) ?: throw unexpectedNull(
                            "image",
                            "image",
                            reader,
                        )
                10 ->
                    sections =
                        listOfRecordingChangeSectionNtAdapter.fromJson(reader) ?: throw unexpectedNull(
                            "sections",
                            "sections",
                            reader,
                        )
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // The value is skipped too, whatever its shape, so the loop resumes at the
                    // next name.
                    reader.skipValue()
                }
            }
        }
        // Consumes the closing brace so the enclosing reader continues after this object.
        reader.endObject()
        // Missing keys are checked in argument order, so an object lacking both title and sections
        // reports title.
        return RecordingChangeNt(
            timeZone = timeZone ?: throw missingProperty("timeZone", "time_zone", reader),
            calendarEvent =
                calendarEvent ?: throw missingProperty(
                    "calendarEvent",
                    "calendar_event_element",
                    reader,
                ),
            appealStatus =
                appealStatus ?: throw missingProperty(
                    "appealStatus",
                    "appeals_status",
                    reader,
                ),
            dateTime = dateTime ?: throw missingProperty("dateTime", "date_time", reader),
            message = message ?: throw missingProperty("message", "message", reader),
            title = title ?: throw missingProperty("title", "title", reader),
            ticketId = ticketId ?: throw missingProperty("ticketId", "ticket_id", reader),
            office = office ?: throw missingProperty("office", "office", reader),
            premise = premise ?: throw missingProperty("premise", "premise", reader),
            image = image ?: throw missingProperty("image", "image", reader),
            sections = sections ?: throw missingProperty("sections", "sections", reader),
        )
    }

    override fun toJson(
        writer: JsonWriter,
        value: RecordingChangeNt?,
    ) {
        // Requires non-null input; nullSafe() on this adapter gives one that accepts null and
        // writes a JSON null.
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // Every property is non-null, so each of the eleven names is followed by a value, in
        // option-table order.
        writer.beginObject()
        writer.name("time_zone")
        stringAdapter.toJson(writer, value.timeZone)
        writer.name("calendar_event_element")
        stringAdapter.toJson(writer, value.calendarEvent)
        writer.name("appeals_status")
        stringAdapter.toJson(writer, value.appealStatus)
        writer.name("date_time")
        dateAtLongDateAdapter.toJson(writer, value.dateTime)
        writer.name("message")
        stringAdapter.toJson(writer, value.message)
        writer.name("title")
        stringAdapter.toJson(writer, value.title)
        writer.name("ticket_id")
        stringAdapter.toJson(writer, value.ticketId)
        writer.name("office")
        officeInfoNtAdapter.toJson(writer, value.office)
        writer.name("premise")
        nortaViaNtAdapter.toJson(writer, value.premise)
        writer.name("image")
        imageNtAdapter.toJson(writer, value.image)
        writer.name("sections")
        listOfRecordingChangeSectionNtAdapter.toJson(writer, value.sections)
        writer.endObject()
    }

    /**
     * Capacity 39 is the label's exact length: 21 for "GeneratedJsonAdapter(", 17 for
     * "RecordingChangeNt" and 1 for ")".
     */
    override fun toString(): String =
        buildString(39) {
            append("GeneratedJsonAdapter(").append("RecordingChangeNt").append(')')
        }
}
