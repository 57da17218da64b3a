/*
 * Converts OutageEventNt to and from a JSON object whose keys are snake_case, such as outage_type
 * and short_details_text, while the Kotlin properties use names such as type and details. The
 * constructor resolves one delegate adapter per value type from the given Moshi instance, and both
 * directions reuse those delegates: stringAdapter serves title, details and phone, and
 * dateAtLongDateAdapter serves both plan dates. fromJson fills one nullable local per key and
 * builds the object only after the whole JSON object is consumed. toJson writes all eleven keys in
 * a fixed order under the same names fromJson reads, so its output can be read back.
 */
package com.beldevia.data.model.network.service_requests

import com.beldevia.data.model.converters.LongDate
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.util.Date

class OutageEventNtJsonAdapter(
    moshi: Moshi
) : JsonAdapter<OutageEventNt>() {

    /**
     * Position in this list is the index selectName returns, and the when branches in fromJson
     * match on those indexes, so inserting or reordering a key here without changing those
     * branches would send values into the wrong fields.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "id",
        "outage_type",
        "title",
        "plan_deactivation_date",
        "plan_activation_date",
        "is_extended",
        "company",
        "status",
        "resource",
        "short_details_text",
        "phone_number"
    )

    /**
     * The last argument of each moshi.adapter call is a field name Moshi uses only when it reports
     * a failed lookup; the JSON keys actually read and written come from options.
     */
    private val longAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.java, emptySet(), "id")

    private val outageTypeNtAdapter: JsonAdapter<OutageTypeNt> = moshi.adapter(OutageTypeNt::class.java, emptySet(), "type")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "title")

    /**
     * Both plan dates go through the adapter registered for the LongDate qualifier, so the Moshi
     * instance passed in must provide one or building this adapter fails.
     */
    private val dateAtLongDateAdapter: JsonAdapter<Date> = moshi.adapter(Date::class.java, setOf(LongDate()), "deactivationDate")

    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.java, emptySet(), "isExtended")

    private val companyLinkNtAdapter: JsonAdapter<CompanyLinkNt> = moshi.adapter(CompanyLinkNt::class.java, emptySet(), "company")

    private val outageStatusNtAdapter: JsonAdapter<OutageStatusNt> = moshi.adapter(OutageStatusNt::class.java, emptySet(), "status")

    private val resourceClientNtAdapter: JsonAdapter<ResourceClientNt> =
        moshi.adapter(ResourceClientNt::class.java, emptySet(), "resource")

    override fun fromJson(
        reader: JsonReader
    ): OutageEventNt {
        reader.beginObject()
        // A null local means the key has not been seen yet; if a key appears twice, the later
        // value overwrites the earlier one.
        var id: Long? = null
        var type: OutageTypeNt? = null
        var title: String? = null
        var deactivationDate: Date? = null
        var activationDate: Date? = null
        var isExtended: Boolean? = null
        var company: CompanyLinkNt? = null
        var status: OutageStatusNt? = null
        var resource: ResourceClientNt? = null
        var details: String? = null
        var phone: String? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // A key present with an explicit JSON null fails here through unexpectedNull,
                // which is separate from an absent key, reported later by missingProperty; for
                // example id: null fails on this line, naming both id and its JSON key.
                0 -> id = longAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id", reader)
                1 -> type = outageTypeNtAdapter.fromJson(reader) ?: throw Util.unexpectedNull("type", "outage_type", reader)
                2 -> title = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("title", "title", reader)
                3 -> deactivationDate = dateAtLongDateAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("deactivationDate", "plan_deactivation_date", reader)
                4 -> activationDate = dateAtLongDateAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("activationDate", "plan_activation_date", reader)
                5 -> isExtended = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("isExtended", "is_extended", reader)
                6 -> company = companyLinkNtAdapter.fromJson(reader) ?: throw Util.unexpectedNull("company", "company", reader)
                7 -> status = outageStatusNtAdapter.fromJson(reader) ?: throw Util.unexpectedNull("status", "status", reader)
                8 -> resource = resourceClientNtAdapter.fromJson(reader) ?: throw Util.unexpectedNull("resource", "resource", reader)
                9 -> details = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("details", "short_details_text", reader)
                10 -> phone = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("phone", "phone_number", reader)
                -1 -> {
                    // selectName returns -1 without consuming an unrecognised name, so the name
                    // and then its value, however nested, are both skipped to keep the reader
                    // aligned; an extra key such as priority is accepted and ignored.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Required fields are checked in argument order, so for an empty object the error names
        // id, the first of them, even though every field is missing.
        return OutageEventNt(
            id = id ?: throw Util.missingProperty("id", "id", reader),
            type = type ?: throw Util.missingProperty("type", "outage_type", reader),
            title = title ?: throw Util.missingProperty("title", "title", reader),
            deactivationDate = deactivationDate
                ?: throw Util.missingProperty("deactivationDate", "plan_deactivation_date", reader),
            activationDate = activationDate
                ?: throw Util.missingProperty("activationDate", "plan_activation_date", reader),
            isExtended = isExtended ?: throw Util.missingProperty("isExtended", "is_extended", reader),
            company = company ?: throw Util.missingProperty("company", "company", reader),
            status = status ?: throw Util.missingProperty("status", "status", reader),
            resource = resource ?: throw Util.missingProperty("resource", "resource", reader),
            details = details ?: throw Util.missingProperty("details", "short_details_text", reader),
            phone = phone ?: throw Util.missingProperty("phone", "phone_number", reader)
        )
    }

    override fun toJson(
        writer: JsonWriter,
        value: OutageEventNt?
    ) {
        // A null OutageEventNt is rejected instead of being written as JSON null; callers that
        // need null output wrap this adapter with nullSafe.
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // Keys follow the order of options and use the JSON names, so type is written as
        // outage_type and details as short_details_text.
        writer.beginObject()
        writer.name("id")
        longAdapter.toJson(writer, value.id)
        writer.name("outage_type")
        outageTypeNtAdapter.toJson(writer, value.type)
        writer.name("title")
        stringAdapter.toJson(writer, value.title)
        writer.name("plan_deactivation_date")
        dateAtLongDateAdapter.toJson(writer, value.deactivationDate)
        writer.name("plan_activation_date")
        dateAtLongDateAdapter.toJson(writer, value.activationDate)
        writer.name("is_extended")
        booleanAdapter.toJson(writer, value.isExtended)
        writer.name("company")
        companyLinkNtAdapter.toJson(writer, value.company)
        writer.name("status")
        outageStatusNtAdapter.toJson(writer, value.status)
        writer.name("resource")
        resourceClientNtAdapter.toJson(writer, value.resource)
        writer.name("short_details_text")
        stringAdapter.toJson(writer, value.details)
        writer.name("phone_number")
        stringAdapter.toJson(writer, value.phone)
        writer.endObject()
    }

    override fun toString(): String {
        return "GeneratedJsonAdapter(OutageEventNt)"
    }
}
