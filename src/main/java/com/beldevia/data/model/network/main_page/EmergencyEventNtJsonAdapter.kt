/*
 * Maps an emergency event between JSON and EmergencyEventNt through Moshi, with eight keys that
 * are all required and non-null. The child adapters for Long, String, LongDate-qualified Date,
 * Boolean and the two link types are resolved once, when this adapter is built, and reused on
 * every call. fromJson takes keys in whatever order they arrive and stores each one into a
 * nullable local. Only after the object closes does it check that all eight were seen, and then it
 * calls the constructor. toJson emits the same keys in the declared order, so a round trip can
 * change key order but not key names.
 */
package com.beldevia.data.model.network.main_page

import com.beldevia.data.model.converters.LongDate
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.`internal`.Util.missingProperty
import com.squareup.moshi.`internal`.Util.unexpectedNull
import java.util.Date

class EmergencyEventNtJsonAdapter(moshi: Moshi) :
    JsonAdapter<EmergencyEventNt>() {
    /**
     * selectName maps these names to indexes 0 through 7, matching the when branches below.
     * "show_provider" is index 7 and feeds hasContractorContact.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "id",
        "title",
        "plan_deactivation_date",
        "plan_activation_date",
        "is_extended",
        "resource",
        "company",
        "show_provider"
    )

    /**
     * Used only for "id"; the "id" argument just labels the lookup in Moshi's error messages.
     */
    private val longAdapter: JsonAdapter<Long> =
        moshi.adapter(
            Long::class.java,
            emptySet(), "id"
        )

    private val stringAdapter: JsonAdapter<String?> =
        moshi.adapter(
            String::class.java,
            emptySet(), "title"
        )

    /**
     * One qualified Date adapter reads and writes both plan dates. The "deactivationDate" label
     * applies to lookup errors only, even when the value being read is activationDate.
     */
    private val dateAtLongDateAdapter: JsonAdapter<Date?> =
        moshi.adapter(
            Date::class.java,
            setOf(LongDate()), "deactivationDate"
        )

    /**
     * Shared by the two boolean keys, is_extended and show_provider.
     */
    private val booleanAdapter: JsonAdapter<Boolean?> =
        moshi.adapter(
            Boolean::class.java,
            emptySet(), "isExtended"
        )

    /**
     * Nested link objects are handed whole to the adapters Moshi supplies for ResourceLinkNt and
     * CompanyLinkNt. Those adapters must consume the entire value so the loop resumes at the next
     * key.
     */
    private val resourceLinkNtAdapter: JsonAdapter<ResourceLinkNt?> =
        moshi.adapter(
            ResourceLinkNt::class.java,
            emptySet(), "resource"
        )

    private val companyLinkNtAdapter: JsonAdapter<CompanyLinkNt?> =
        moshi.adapter(
            CompanyLinkNt::class.java,
            emptySet(), "company"
        )

    /**
     * A null local marks a key not yet read. A repeated key overwrites the earlier value.
     */
    override fun fromJson(reader: JsonReader): EmergencyEventNt? {
        var id: Long? = null
        var title: String? = null
        var deactivationDate: Date? = null
        var activationDate: Date? = null
        var isExtended: Boolean? = null
        var resource: ResourceLinkNt? = null
        var company: CompanyLinkNt? = null
        var hasContractorContact: Boolean? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // Each branch rejects a null result at once through unexpectedNull, which reports
                // the property name and the JSON key, before any later key is read.
                0 -> id = longAdapter.fromJson(reader)
                    ?: throw unexpectedNull("id", "id", reader)

                1 -> title = stringAdapter.fromJson(reader)
                    ?: throw unexpectedNull("title", "title", reader)

                2 -> deactivationDate = dateAtLongDateAdapter.fromJson(reader)
                    ?: throw unexpectedNull(
                        "deactivationDate", "plan_deactivation_date", reader
                    )

                3 -> activationDate = dateAtLongDateAdapter.fromJson(reader)
                    ?: throw unexpectedNull(
                        "activationDate", "plan_activation_date", reader
                    )

                4 -> isExtended = booleanAdapter.fromJson(reader)
                    ?: throw unexpectedNull(
                        "isExtended", "is_extended", reader
                    )

                5 -> resource = resourceLinkNtAdapter.fromJson(reader)
                    ?: throw unexpectedNull("resource", "resource", reader)

                6 -> company = companyLinkNtAdapter.fromJson(reader)
                    ?: throw unexpectedNull("company", "company", reader)

                // The key "show_provider" fills hasContractorContact; for example,
                // {"show_provider": true} gives hasContractorContact = true.
                7 -> hasContractorContact = booleanAdapter.fromJson(reader)
                    ?: throw unexpectedNull(
                        "hasContractorContact", "show_provider", reader
                    )

                -1 -> {
                    // An unknown name is still pending when selectName returns -1. It must be
                    // skipped along with its value to keep the reader aligned on the next name.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Reaching this point does not prove every key was present, so each argument falls back to
        // missingProperty, which names the property and its JSON key.
        return EmergencyEventNt(
            id = id ?: throw missingProperty("id", "id", reader),
            title = title ?: throw missingProperty("title", "title", reader),
            deactivationDate = deactivationDate
                ?: throw missingProperty("deactivationDate", "plan_deactivation_date", reader),
            activationDate = activationDate
                ?: throw missingProperty("activationDate", "plan_activation_date", reader),
            isExtended = isExtended ?: throw missingProperty("isExtended", "is_extended", reader),
            resource = resource ?: throw missingProperty("resource", "resource", reader),
            company = company ?: throw missingProperty("company", "company", reader),
            hasContractorContact = hasContractorContact
                ?: throw missingProperty("hasContractorContact", "show_provider", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value_: EmergencyEventNt?) {
        // Writing a null event is refused; nullable values must be written through nullSafe().
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("id")
        longAdapter.toJson(writer, value_.id)
        writer.name("title")
        stringAdapter.toJson(writer, value_.title)
        writer.name("plan_deactivation_date")
        dateAtLongDateAdapter.toJson(writer, value_.deactivationDate)
        writer.name("plan_activation_date")
        dateAtLongDateAdapter.toJson(writer, value_.activationDate)
        writer.name("is_extended")
        booleanAdapter.toJson(writer, value_.isExtended)
        writer.name("resource")
        resourceLinkNtAdapter.toJson(writer, value_.resource)
        writer.name("company")
        companyLinkNtAdapter.toJson(writer, value_.company)
        // Writes hasContractorContact under "show_provider", the same key fromJson reads, so the
        // differing names map consistently in both directions.
        writer.name("show_provider")
        booleanAdapter.toJson(writer, value_.hasContractorContact)
        writer.endObject()
    }

    /**
     * 38 is the exact length: 21 characters for "GeneratedJsonAdapter(", 16 for "EmergencyEventNt"
     * and 1 for ")".
     */
    override fun toString(): String = buildString(38) {
        append("GeneratedJsonAdapter(")
        append("EmergencyEventNt")
        append(')')
    }
}
