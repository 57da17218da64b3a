/*
 * Reads and writes CompanyInfoNt as a JSON object, mapping keys such as company_type, office_info
 * and company_requisites onto the properties type, workTime and elteLio. Per-type adapters are
 * fetched from Moshi once in the constructor and used in both directions, and the nested logo,
 * company type, phone list and work time values are handed to them. Writing emits the eleven keys
 * in declaration order. Reading takes them in any order and fails when name, company_type, phones
 * or company_requisites is absent or null. The other seven properties stay null when missing.
 */
package com.beldevia.data.model.network.company_info

import com.squareup.moshi.internal.Util
import com.beldevia.data.model.network.ImageNt
import com.beldevia.data.model.network.common.CompanyTypeNt
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

class CompanyInfoNtJsonAdapter(moshi: Moshi) : JsonAdapter<CompanyInfoNt>() {
    /**
     * Positions 0 to 10 here are the branch numbers in fromJson, so inserting a key means
     * renumbering those branches.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of("logo", "name", "address", "company_type", "coordinates", "phones", "site_link", "office_info", "vk_link", "instagram_link", "company_requisites")
    private val nullableImageNtAdapter: JsonAdapter<ImageNt?> = moshi.adapter(ImageNt::class.java, emptySet(), "logo")
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "name")
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "address")
    private val companyTypeNtAdapter: JsonAdapter<CompanyTypeNt> = moshi.adapter(CompanyTypeNt::class.java, emptySet(), "type")
    /**
     * A parameterized List<PhoneNt> type makes Moshi build a collection adapter whose elements are
     * read and written as PhoneNt rather than as untyped values.
     */
    private val listOfPhoneNtAdapter: JsonAdapter<List<PhoneNt>> = moshi.adapter(Types.newParameterizedType(List::class.java, PhoneNt::class.java), emptySet(), "phones")
    private val nullableWorkTimeNtV2Adapter: JsonAdapter<WorkTimeNtV2?> = moshi.adapter(WorkTimeNtV2::class.java, emptySet(), "workTime")
    /**
     * The primitive boolean class is used, and for Boolean it is never null, so the !! cannot
     * fail.
     */
    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.javaPrimitiveType!!, emptySet(), "elteLio")

    override fun toString(): String {
        // Capacity 35 equals 21 prefix characters, 13 for the type name and 1 for the closing
        // parenthesis.
        return StringBuilder(35).append("GeneratedJsonAdapter(").append("CompanyInfoNt").append(')').toString()
    }

    /**
     * Throws rather than writing null, so a nullable use needs nullSafe(). Null optional fields
     * are passed on, and the writer's null setting decides whether they appear.
     */
    override fun toJson(writer: JsonWriter, value: CompanyInfoNt?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("logo")
        nullableImageNtAdapter.toJson(writer, value.logo)
        writer.name("name")
        stringAdapter.toJson(writer, value.name)
        writer.name("address")
        nullableStringAdapter.toJson(writer, value.address)
        writer.name("company_type")
        companyTypeNtAdapter.toJson(writer, value.type)
        writer.name("coordinates")
        nullableStringAdapter.toJson(writer, value.coordinates)
        writer.name("phones")
        listOfPhoneNtAdapter.toJson(writer, value.phones)
        writer.name("site_link")
        nullableStringAdapter.toJson(writer, value.siteLink)
        writer.name("office_info")
        nullableWorkTimeNtV2Adapter.toJson(writer, value.workTime)
        writer.name("vk_link")
        nullableStringAdapter.toJson(writer, value.vkLink)
        writer.name("instagram_link")
        nullableStringAdapter.toJson(writer, value.instagramLink)
        writer.name("company_requisites")
        booleanAdapter.toJson(writer, value.elteLio)
        writer.endObject()
    }

    override fun fromJson(reader: JsonReader): CompanyInfoNt? {
        var logo: ImageNt? = null
        var name: String? = null
        var address: String? = null
        var companyType: CompanyTypeNt? = null
        var coordinates: String? = null
        var phones: List<PhoneNt>? = null
        var siteLink: String? = null
        var workTime: WorkTimeNtV2? = null
        var vkLink: String? = null
        var instagramLink: String? = null
        // Boolean? rather than Boolean lets null mark a company_requisites key that has not been
        // seen yet.
        var elteLio: Boolean? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // selectName matches against the fixed options table, and -1 means an unknown key
            // whose name and value are both skipped. A later duplicate key overwrites the earlier
            // value.
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> logo = nullableImageNtAdapter.fromJson(reader)
                1 -> {
                    name = stringAdapter.fromJson(reader)
                    if (name == null) {
                        throw Util.unexpectedNull("name", "name",
                        reader)
                    }
                }
                2 -> address = nullableStringAdapter.fromJson(reader)
                // Error messages give the property name type together with the JSON key
                // company_type, so both spellings appear when this fails.
                3 -> {
                    companyType = companyTypeNtAdapter.fromJson(reader)
                    if (companyType == null) {
                        throw Util.unexpectedNull("type",
                        "company_type", reader)
                    }
                }
                4 -> coordinates = nullableStringAdapter.fromJson(reader)
                // An empty array is accepted as an empty list. Only an explicit null is rejected
                // here.
                5 -> {
                    phones = listOfPhoneNtAdapter.fromJson(reader)
                    if (phones == null) {
                        throw Util.unexpectedNull("phones", "phones", reader)
                    }
                }
                6 -> siteLink = nullableStringAdapter.fromJson(reader)
                7 -> workTime = nullableWorkTimeNtV2Adapter.fromJson(reader)
                8 -> vkLink = nullableStringAdapter.fromJson(reader)
                9 -> instagramLink = nullableStringAdapter.fromJson(reader)
                10 -> {
                    elteLio = booleanAdapter.fromJson(reader)
                    if (elteLio == null) {
                        throw Util.unexpectedNull("elteLio",
                        "company_requisites", reader)
                    }
                }
            }
        }
        reader.endObject()
        // These checks after endObject catch required keys that never appeared, as opposed to the
        // in-loop checks for explicit nulls. For example, an object with name, company_type and
        // phones but no company_requisites passes the first three checks and fails on elteLio.
        if (name == null) {
            throw Util.missingProperty("name", "name",
            reader)
        }
        if (companyType == null) {
            throw Util.missingProperty("type", "company_type",
            reader)
        }
        if (phones == null) {
            throw Util.missingProperty("phones", "phones",
            reader)
        }
        if (elteLio == null) {
            throw Util.missingProperty("elteLio", "company_requisites",
            reader)
        }
        // Named arguments bind the local companyType to the property type even though the two
        // names differ.
        return CompanyInfoNt(
            logo = logo,
            name = name,
            address = address,
            type = companyType,
            coordinates = coordinates,
            phones = phones,
            siteLink = siteLink,
            workTime = workTime,
            vkLink = vkLink,
            instagramLink = instagramLink,
            elteLio = elteLio
        )
    }
}
