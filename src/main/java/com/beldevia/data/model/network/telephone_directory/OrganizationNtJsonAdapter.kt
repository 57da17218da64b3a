/*
 * Maps OrganizationNt to and from a JSON object with Moshi's streaming API. fromJson fills two
 * nullable locals key by key and builds the object after endObject, and toJson writes name and
 * then company_details. The list adapter is resolved once from Moshi for List of PhoneDataNt, so
 * each phone element is parsed by whatever adapter Moshi holds for PhoneDataNt.
 */
package com.beldevia.data.model.network.telephone_directory

import com.squareup.moshi.internal.Util
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

class OrganizationNtJsonAdapter(
    moshi: Moshi
) : JsonAdapter<OrganizationNt>() {
    /**
     * Index 0 is name and 1 is company_details, and the when branches depend on this order.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of("name", "company_details")

    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter(String::class.java,
            emptySet(), "name")

    private val listOfPhoneDataNtAdapter: JsonAdapter<List<PhoneDataNt>> =
        moshi.adapter(Types.newParameterizedType(List::class.java, PhoneDataNt::class.java),
            emptySet(), "phones")

    /**
     * 36 is the label length: 21 prefix characters, 14 for OrganizationNt and 1 parenthesis.
     */
    override fun toString(): String = buildString(36) {
            append("GeneratedJsonAdapter(").append("OrganizationNt").append(')')
        }

    @Suppress("UNCHECKED_CAST")
    override fun fromJson(reader: JsonReader): OrganizationNt {
        var name: String? = null
        var phones: List<PhoneDataNt>? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    name = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("name",
                        "name",
                        reader)
                }

                1 -> {
                    // An empty array is accepted and gives an empty list. Only a JSON null for
                    // company_details throws here.
                    phones = listOfPhoneDataNtAdapter.fromJson(reader) ?: throw
                    Util.unexpectedNull("phones", "company_details", reader)
                }

                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Both keys must appear, and a missing one throws with both the Kotlin property name and
        // the JSON key.
        return OrganizationNt(name = name ?: throw Util.missingProperty("name", "name", reader),
            phones = phones ?: throw Util.missingProperty("phones", "company_details", reader))
    }

    override fun toJson(writer: JsonWriter, value_: OrganizationNt?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("name")
        stringAdapter.toJson(writer, value_.name)
        writer.name("company_details")
        listOfPhoneDataNtAdapter.toJson(writer, value_.phones)
        writer.endObject()
    }
}
