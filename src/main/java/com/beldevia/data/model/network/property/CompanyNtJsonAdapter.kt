/*
 * Converts a company record between JSON and CompanyNt using Moshi's streaming reader and writer.
 * fromJson matches each key against a fixed name table and fills one local per property. It skips
 * unknown keys and builds the object only after the closing brace, so the required-field checks
 * run once the whole object has been read. toJson writes the same thirteen keys in table order,
 * passing each value to a per-type adapter taken from the Moshi instance at construction. id, name
 * and company_type are required; every other property may be null or absent.
 */
package com.beldevia.data.model.network.property

import com.squareup.moshi.internal.Util
import com.beldevia.data.model.network.ImageNt
import com.beldevia.data.model.network.common.CompanyTypeNt
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

@Suppress("DEPRECATION")
class CompanyNtJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<CompanyNt>() {
    /**
     * selectName returns a key's position in this list, so the when branches in fromJson depend on
     * this exact order. A new key must be added here and given the matching index there. The same
     * name must also be written in toJson, or the output will not read back.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "id",
        "name",
        "address",
        "logo",
        "work_time",
        "coordinates",
        "instagram_link",
        "vk_link",
        "site_link",
        "phones",
        "emails",
        "service_for_message",
        "company_type",
    )

    /**
     * One instance serves both id and name; the last argument is only the label Moshi uses to
     * describe this adapter, not a key it reads. A JSON null comes back as null, and fromJson
     * turns that into an error for these required fields.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(
        String::class.java,
        emptySet(),
        "id",
    )

    /**
     * Shared by address, coordinates, the three link fields and service_for_message, despite its
     * address label.
     */
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(
        String::class.java,
        emptySet(),
        "address",
    )

    private val nullableImageNtAdapter: JsonAdapter<ImageNt?> = moshi.adapter(
        ImageNt::class.java,
        emptySet(),
        "logo",
    )

    private val nullableWorkTimeNtAdapter: JsonAdapter<WorkTimeNt?> = moshi.adapter(
        WorkTimeNt::class.java,
        emptySet(),
        "workTime",
    )

    private val nullableListOfPhoneNtAdapter: JsonAdapter<List<PhoneNt>?> = moshi.adapter(
        Types.newParameterizedType(List::class.java, PhoneNt::class.java),
        emptySet(),
        "phones",
    )

    private val nullableListOfEmailNtAdapter: JsonAdapter<List<EmailNt>?> = moshi.adapter(
        Types.newParameterizedType(List::class.java, EmailNt::class.java),
        emptySet(),
        "emails",
    )

    private val companyTypeNtAdapter: JsonAdapter<CompanyTypeNt> = moshi.adapter(
        CompanyTypeNt::class.java,
        emptySet(),
        "type",
    )

    override fun fromJson(reader: JsonReader): CompanyNt {
        var id: String? = null
        var name: String? = null
        var address: String? = null
        var logo: ImageNt? = null
        var workTime: WorkTimeNt? = null
        var coordinates: String? = null
        var instagramLink: String? = null
        var vkLink: String? = null
        var siteLink: String? = null
        var phones: List<PhoneNt>? = null
        var emails: List<EmailNt>? = null
        var serviceForMessages: String? = null
        var type: CompanyTypeNt? = null

        reader.beginObject()
        while (reader.hasNext()) {
            // Duplicate keys are not rejected: a later occurrence overwrites the local set by an
            // earlier one.
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // The name and its value must both be consumed, or the next selectName would
                    // start on the unread value. skipValue also steps over nested objects and
                    // arrays.
                    reader.skipValue()
                }
                0 -> {
                    // A key present with a null value fails here, at that key: {"id": null} throws
                    // unexpectedNull for id, whereas an absent id is only detected after
                    // endObject.
                    id = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "id",
                        "id",
                        reader,
                    )
                }
                1 -> {
                    name = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "name",
                        "name",
                        reader,
                    )
                }
                // Optional fields: an explicit null and an absent key both leave the local null.
                2 -> address = nullableStringAdapter.fromJson(reader)
                3 -> logo = nullableImageNtAdapter.fromJson(reader)
                4 -> workTime = nullableWorkTimeNtAdapter.fromJson(reader)
                5 -> coordinates = nullableStringAdapter.fromJson(reader)
                6 -> instagramLink = nullableStringAdapter.fromJson(reader)
                7 -> vkLink = nullableStringAdapter.fromJson(reader)
                8 -> siteLink = nullableStringAdapter.fromJson(reader)
                9 -> phones = nullableListOfPhoneNtAdapter.fromJson(reader)
                10 -> emails = nullableListOfEmailNtAdapter.fromJson(reader)
                11 -> serviceForMessages = nullableStringAdapter.fromJson(reader)
                // company_type is the third required field, so a null value is rejected
                // immediately, as for id and name.
                12 -> type = companyTypeNtAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("type", "company_type", reader)
            }
        }
        reader.endObject()
        // Required locals still null here were never present in the object. For example,
        // {"id":"7","name":"A"} reaches this point and throws missingProperty for company_type.
        return CompanyNt(
            id = id ?: throw Util.missingProperty("id", "id", reader),
            name = name ?: throw Util.missingProperty("name", "name", reader),
            address = address,
            logo = logo,
            workTime = workTime,
            coordinates = coordinates,
            instagramLink = instagramLink,
            vkLink = vkLink,
            siteLink = siteLink,
            phones = phones,
            emails = emails,
            serviceForMessages = serviceForMessages,
            type = type
                ?: throw Util.missingProperty(
                    "type",
                    "company_type",
                    reader,
                ),
        )
    }

    override fun toJson(writer: JsonWriter, value_: CompanyNt?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // Every key is emitted even when its value is null; whether null-valued keys survive in
        // the output depends on the writer's serializeNulls setting.
        writer.beginObject()
        writer.name("id")
        stringAdapter.toJson(writer, value_.id)
        writer.name("name")
        stringAdapter.toJson(writer, value_.name)
        writer.name("address")
        nullableStringAdapter.toJson(writer, value_.address)
        writer.name("logo")
        nullableImageNtAdapter.toJson(writer, value_.logo)
        writer.name("work_time")
        nullableWorkTimeNtAdapter.toJson(writer, value_.workTime)
        writer.name("coordinates")
        nullableStringAdapter.toJson(writer, value_.coordinates)
        writer.name("instagram_link")
        nullableStringAdapter.toJson(writer, value_.instagramLink)
        writer.name("vk_link")
        nullableStringAdapter.toJson(writer, value_.vkLink)
        writer.name("site_link")
        nullableStringAdapter.toJson(writer, value_.siteLink)
        writer.name("phones")
        nullableListOfPhoneNtAdapter.toJson(writer, value_.phones)
        writer.name("emails")
        nullableListOfEmailNtAdapter.toJson(writer, value_.emails)
        writer.name("service_for_message")
        nullableStringAdapter.toJson(writer, value_.serviceForMessages)
        writer.name("company_type")
        companyTypeNtAdapter.toJson(writer, value_.type)
        writer.endObject()
    }

    /**
     * Capacity 31 is the final length: 21 characters of prefix, 9 for CompanyNt and 1 for the
     * closing parenthesis.
     */
    override fun toString(): String = StringBuilder(31).apply { append("GeneratedJsonAdapter(") }
        .append("CompanyNt").append(')').toString()
}
