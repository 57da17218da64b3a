/*
 * Reads and writes CompanyResponse as a JSON object with seven snake_case keys. Adapters for each
 * field type are fetched once from the Moshi instance at construction and reused on every call.
 * fromJson walks the object in whatever key order arrives, stores each value in a nullable local
 * chosen by its options index, skips unknown keys, and constructs the result only after endObject.
 * toJson writes the keys in declaration order and leaves the optional fields to the nullable
 * adapters.
 */
package com.beldevia.data.model.network.premise_info.company_section

import com.squareup.moshi.internal.Util

import com.beldevia.data.model.network.ImageNt
import com.beldevia.data.model.network.common.CompanyTypeNt
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

internal class CompanyResponseJsonAdapter(moshi: Moshi) : JsonAdapter<CompanyResponse>() {

    /**
     * Position in this list is the index selectName returns, so reordering it means renumbering
     * the when branches in fromJson, e.g. doc_buttons is 6.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("company_id", "company_name",
        "company_type", "company_logo", "address_company", "phone", "doc_buttons")

    /**
     * Shared by id and name; both reject JSON null in fromJson.
     */
    private val stringAdapter: JsonAdapter<Any> = moshi.adapter(String::class.java, emptySet(), "id")

    private val companyTypeNtAdapter: JsonAdapter<Any> = moshi.adapter(CompanyTypeNt::class.java,
        emptySet(), "type")

    private val nullableImageNtAdapter: JsonAdapter<Any> = moshi.adapter(ImageNt::class.java,
        emptySet(), "logo")

    /**
     * Same String type as stringAdapter, but used for the optional address and phone, whose JSON
     * null is stored as null instead of throwing.
     */
    private val nullableStringAdapter: JsonAdapter<Any> = moshi.adapter(String::class.java,
        emptySet(), "address")

    /**
     * The element type is passed through Types.newParameterizedType, so the fetched adapter
     * decodes each array element as a PremiseDocButtonNt.
     */
    private val nullableListOfPremiseDocButtonNtAdapter: JsonAdapter<Any> =
            moshi.adapter(Types.newParameterizedType(List::class.java, PremiseDocButtonNt::class.java),
        emptySet(), "documents")

    override fun fromJson(reader: JsonReader): CompanyResponse {
        var id: String? = null
        var name: String? = null
        var type: CompanyTypeNt? = null
        var logo: ImageNt? = null
        var address: String? = null
        var phone: String? = null
        var documents: List<PremiseDocButtonNt>? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> id = stringAdapter.fromJson(reader) as String? ?: throw
                        Util.unexpectedNull("id", "company_id", reader)
                1 -> name = stringAdapter.fromJson(reader) as String? ?: throw
                        Util.unexpectedNull("name", "company_name", reader)
                // company_type is required: a JSON null throws here rather than leaving type
                // unset.
                2 -> type = companyTypeNtAdapter.fromJson(reader) as CompanyTypeNt? ?: throw
                        Util.unexpectedNull("type", "company_type", reader)
                // Optional fields take JSON null as is, so an explicit null and a missing key both
                // end up null.
                3 -> logo = nullableImageNtAdapter.fromJson(reader) as ImageNt?
                4 -> address = nullableStringAdapter.fromJson(reader) as String?
                5 -> phone = nullableStringAdapter.fromJson(reader) as String?
                6 -> documents =
                        nullableListOfPremiseDocButtonNtAdapter.fromJson(reader) as List<PremiseDocButtonNt>?
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // Consumes the unmatched value, including any nested object or array, so the
                    // loop resumes at the next key.
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Required fields are checked only here: a payload with company_name and company_type but
        // no company_id fails on id with missingProperty after the whole object has been read.
        return CompanyResponse(
            id = id ?: throw Util.missingProperty("id", "company_id", reader),
            name = name ?: throw Util.missingProperty("name", "company_name", reader),
            type = type ?: throw Util.missingProperty("type", "company_type", reader),
            logo = logo,
            address = address,
            phone = phone,
            documents = documents
        )
    }

    /**
     * There is no null form for the whole object here; callers that need one must wrap the adapter
     * with nullSafe, as the message states.
     */
    override fun toJson(writer: JsonWriter, value_: CompanyResponse?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("company_id")
        stringAdapter.toJson(writer, value_.id)
        writer.name("company_name")
        stringAdapter.toJson(writer, value_.name)
        writer.name("company_type")
        companyTypeNtAdapter.toJson(writer, value_.type)
        // The logo, address, phone and document values may be null; how a null is written depends
        // on the nullable adapters and the writer's settings.
        writer.name("company_logo")
        nullableImageNtAdapter.toJson(writer, value_.logo)
        writer.name("address_company")
        nullableStringAdapter.toJson(writer, value_.address)
        writer.name("phone")
        nullableStringAdapter.toJson(writer, value_.phone)
        writer.name("doc_buttons")
        nullableListOfPremiseDocButtonNtAdapter.toJson(writer, value_.documents)
        writer.endObject()
    }

    override fun toString(): String = buildString(37) {
        append("GeneratedJsonAdapter(").append("CompanyResponse").append(')')
    }
}
