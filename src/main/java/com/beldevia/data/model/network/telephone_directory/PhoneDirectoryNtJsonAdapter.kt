/*
 * Maps the whole phone directory to and from JSON with Moshi's streaming API. fromJson reads the
 * two lists into nullable locals, skips unknown keys, and builds PhoneDirectoryNt after endObject
 * only once both lists are present. toJson writes public_organizations and then
 * communal_provider_types. Each list element goes to the adapters Moshi resolves for
 * OrganizationNt and ProvidersTypeNt, so a failure deep inside one organization's phones aborts
 * the whole directory.
 */
package com.beldevia.data.model.network.telephone_directory

import com.squareup.moshi.internal.Util
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

class PhoneDirectoryNtJsonAdapter(
    moshi: Moshi
) : JsonAdapter<PhoneDirectoryNt>() {
    /**
     * Index 0 is public_organizations and 1 is communal_provider_types, so keep this order in step
     * with the when branches.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of("public_organizations", "communal_provider_types")

    private val listOfOrganizationNtAdapter: JsonAdapter<List<OrganizationNt>> =
        moshi.adapter(Types.newParameterizedType(List::class.java, OrganizationNt::class.java),
            emptySet(), "organizations")

    private val listOfProvidersTypeNtAdapter: JsonAdapter<List<ProvidersTypeNt>> =
        moshi.adapter(Types.newParameterizedType(List::class.java, ProvidersTypeNt::class.java),
            emptySet(), "providersTypes")

    /**
     * 38 is 21 prefix characters, plus 16 for PhoneDirectoryNt, plus 1 parenthesis.
     */
    override fun toString(): String = buildString(38) {
            append("GeneratedJsonAdapter(").append("PhoneDirectoryNt").append(')')
        }

    @Suppress("UNCHECKED_CAST")
    override fun fromJson(reader: JsonReader): PhoneDirectoryNt {
        var organizations: List<OrganizationNt>? = null
        var providersTypes: List<ProvidersTypeNt>? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    // Either list may be empty; only a JSON null or a missing key is rejected.
                    organizations = listOfOrganizationNtAdapter.fromJson(reader) ?:
                    throw Util.unexpectedNull("organizations", "public_organizations", reader)
                }

                1 -> {
                    providersTypes = listOfProvidersTypeNtAdapter.fromJson(reader) ?: throw
                    Util.unexpectedNull("providersTypes", "communal_provider_types", reader)
                }

                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return PhoneDirectoryNt(organizations = organizations ?:
        throw Util.missingProperty("organizations", "public_organizations", reader),
            providersTypes = providersTypes ?: throw Util.missingProperty("providersTypes",
                "communal_provider_types", reader))
    }

    override fun toJson(writer: JsonWriter, value_: PhoneDirectoryNt?) {
        // Null input is refused here, so callers that need nullable output wrap this adapter with
        // nullSafe, as the message says.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("public_organizations")
        listOfOrganizationNtAdapter.toJson(writer, value_.organizations)
        writer.name("communal_provider_types")
        listOfProvidersTypeNtAdapter.toJson(writer, value_.providersTypes)
        writer.endObject()
    }
}
