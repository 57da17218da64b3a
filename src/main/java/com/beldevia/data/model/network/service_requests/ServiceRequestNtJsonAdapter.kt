/*
 * Converts between JSON objects and ServiceRequestNt using Moshi's streaming reader and writer.
 * fromJson collects fields in whatever order they arrive into local holders, then builds the
 * object only after the closing brace, so a missing required field is detected once the whole
 * object is read. Nested values such as status, service and feedback are handed to adapters that
 * the same Moshi instance supplies at construction. toJson writes all thirteen properties in a
 * fixed order under the same JSON names that fromJson expects, so its output can be read back.
 */
package com.beldevia.data.model.network.service_requests

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

/**
 * [Moshi][Moshi] compatible adapter to serialize an object of [ServiceRequestNt] into json
 * and vice versa.
 */
class ServiceRequestNtJsonAdapter(moshi: Moshi) : JsonAdapter<ServiceRequestNt>() {

    /**
     * selectName returns the position of the matched name in this list, and the when branches in
     * fromJson depend on those positions (0 for "id" through 12 for "csi_rate_availability"), so
     * reordering or inserting names here changes which property each value lands in. Several JSON
     * names differ from the Kotlin names, for example "date_complete" fills dateCompletion and
     * "csi_rate_availability" fills isRateAwaiting.
     */
    private val options = JsonReader.Options.of(
        "id", "number", "text", "date", "status", "service", "feedback", "chat",
        "date_planned_completion", "date_complete", "overdue_days",
        "date_specialist_arrival", "csi_rate_availability"
    )

    /**
     * Shared by id and number; both reject a JSON null at the point it is read.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "id")

    /**
     * Shared by text and chat, which both accept an explicit null.
     */
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "text")

    /**
     * Built for the primitive long type, used only for date, which is required.
     */
    private val longAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.javaPrimitiveType!!, emptySet(), "date")

    private val serviceRequestStatusNtAdapter: JsonAdapter<ServiceRequestStatusNt> =
        moshi.adapter(ServiceRequestStatusNt::class.java, emptySet(), "status")

    private val serviceRequestParentAdapter: JsonAdapter<ServiceRequestParent> =
        moshi.adapter(ServiceRequestParent::class.java, emptySet(), "service")

    private val nullableServiceRequestFeedbackNtAdapter: JsonAdapter<ServiceRequestFeedbackNt?> =
        moshi.adapter(ServiceRequestFeedbackNt::class.java, emptySet(), "feedback")

    /**
     * Boxed Long so a JSON null becomes a Kotlin null; reused for the three optional timestamp
     * fields date_planned_completion, date_complete and date_specialist_arrival.
     */
    private val nullableLongAdapter: JsonAdapter<Long?> =
        moshi.adapter(Long::class.javaObjectType, emptySet(), "datePlannedCompletion")

    private val nullableIntAdapter: JsonAdapter<Int?> =
        moshi.adapter(Int::class.javaObjectType, emptySet(), "overdueDays")

    private val nullableBooleanAdapter: JsonAdapter<Boolean?> =
        moshi.adapter(Boolean::class.javaObjectType, emptySet(), "isRateAwaiting")

    override fun fromJson(reader: JsonReader): ServiceRequestNt {
        var id: String? = null
        var number: String? = null
        var text: String? = null
        var date: Long? = null
        var status: ServiceRequestStatusNt? = null
        var service: ServiceRequestParent? = null
        var feedback: ServiceRequestFeedbackNt? = null
        var chat: String? = null
        var datePlannedCompletion: Long? = null
        var dateComplete: Long? = null
        var overdueDays: Int? = null
        var dateSpecialistArrival: Long? = null
        var isRateAwaiting: Boolean? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // An explicit null for a required key fails here, at its position in the stream. A
                // key that is absent instead fails later, when the object is built. A key that
                // appears twice keeps its last value.
                0 -> id = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id", reader)
                1 -> number = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("number", "number", reader)
                2 -> text = nullableStringAdapter.fromJson(reader)
                3 -> date = longAdapter.fromJson(reader) ?: throw Util.unexpectedNull("date", "date", reader)
                4 -> status = serviceRequestStatusNtAdapter.fromJson(reader) ?: throw Util.unexpectedNull("status", "status", reader)
                5 -> service = serviceRequestParentAdapter.fromJson(reader) ?: throw Util.unexpectedNull("service", "service", reader)
                6 -> feedback = nullableServiceRequestFeedbackNtAdapter.fromJson(reader)
                7 -> chat = nullableStringAdapter.fromJson(reader)
                8 -> datePlannedCompletion = nullableLongAdapter.fromJson(reader)
                9 -> dateComplete = nullableLongAdapter.fromJson(reader)
                10 -> overdueDays = nullableIntAdapter.fromJson(reader)
                11 -> dateSpecialistArrival = nullableLongAdapter.fromJson(reader)
                12 -> isRateAwaiting = nullableBooleanAdapter.fromJson(reader)
                -1 -> {
                    // Unknown names are dropped by skipping both the name and its value, which
                    // keeps the reader aligned on the next name; skipping only the name would
                    // leave the value to be read as the next key.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        // Consumes the closing brace before construction, so the reader is positioned after this
        // object even when a missing-property error follows.
        reader.endObject()
        // Optional properties that never appeared pass through as null. For example,
        // {"id":"7","number":"A-1","date":0,"status":{...}} has no "service" key, so the
        // missingProperty check for service throws.
        return ServiceRequestNt(
            id = id ?: throw Util.missingProperty("id", "id", reader),
            number = number ?: throw Util.missingProperty("number", "number", reader),
            text = text,
            date = date ?: throw Util.missingProperty("date", "date", reader),
            status = status ?: throw Util.missingProperty("status", "status", reader),
            service = service ?: throw Util.missingProperty("service", "service", reader),
            feedback = feedback,
            chat = chat,
            datePlannedCompletion = datePlannedCompletion,
            dateCompletion = dateComplete,
            overdueDays = overdueDays,
            dateSpecialistArrival = dateSpecialistArrival,
            isRateAwaiting = isRateAwaiting,
        )
    }

    /**
     * A null value throws rather than writing JSON null; nullable call sites must use the nullSafe
     * wrapper.
     */
    override fun toJson(writer: JsonWriter, value_: ServiceRequestNt?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("id")
        stringAdapter.toJson(writer, value_.id)
        writer.name("number")
        stringAdapter.toJson(writer, value_.number)
        writer.name("text")
        nullableStringAdapter.toJson(writer, value_.text)
        writer.name("date")
        longAdapter.toJson(writer, value_.date)
        writer.name("status")
        serviceRequestStatusNtAdapter.toJson(writer, value_.status)
        writer.name("service")
        serviceRequestParentAdapter.toJson(writer, value_.service)
        writer.name("feedback")
        nullableServiceRequestFeedbackNtAdapter.toJson(writer, value_.feedback)
        writer.name("chat")
        nullableStringAdapter.toJson(writer, value_.chat)
        // The snake_case names here must stay identical to the options list, or a written object
        // would no longer read back into the same fields.
        writer.name("date_planned_completion")
        nullableLongAdapter.toJson(writer, value_.datePlannedCompletion)
        writer.name("date_complete")
        nullableLongAdapter.toJson(writer, value_.dateCompletion)
        writer.name("overdue_days")
        nullableIntAdapter.toJson(writer, value_.overdueDays)
        writer.name("date_specialist_arrival")
        nullableLongAdapter.toJson(writer, value_.dateSpecialistArrival)
        writer.name("csi_rate_availability")
        nullableBooleanAdapter.toJson(writer, value_.isRateAwaiting)
        writer.endObject()
    }

    /**
     * The capacity 38 is the length of "GeneratedJsonAdapter(ServiceRequestNt)": 21 characters for
     * the prefix with its parenthesis, 16 for the type name and 1 for the closing parenthesis.
     */
    override fun toString(): String = buildString(38) {
        append("GeneratedJsonAdapter(").append("ServiceRequestNt").append(')')
    }
}
