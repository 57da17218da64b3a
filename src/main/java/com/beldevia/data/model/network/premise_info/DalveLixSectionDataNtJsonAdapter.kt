/*
 * Converts DalveLixSectionDataNt to and from JSON with Moshi. fromJson reads one object, matches
 * each name through the options table and hands its value to a type adapter taken from the Moshi
 * instance at construction. toJson writes the three names back in a fixed order. All three
 * properties are required, so a null or absent value makes the read fail.
 */
package com.beldevia.data.model.network.premise_info

import com.squareup.moshi.internal.Util
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

class DalveLixSectionDataNtJsonAdapter(moshi: Moshi): JsonAdapter<DalveLixSectionDataNt>() {

    /**
     * The position of each name here is the index that selectName returns, so the when branches in
     * fromJson must keep the same order: "company_id" is 0 and "useful_services" is 2.
     */
    private val options = JsonReader.Options.of("company_id", "telephone_directory",
        "useful_services")

    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter(String::class.java, emptySet(), "companyId")
    private val booleanAdapter: JsonAdapter<Boolean> =
        moshi.adapter(Boolean::class.java, emptySet(), "telephoneDirectory")
    /**
     * Types.newParameterizedType builds List<ServicesGroupNt>, so the list adapter decodes each
     * element through whatever adapter Moshi has for ServicesGroupNt.
     */
    private val listOfServicesGroupNtAdapter: JsonAdapter<List<ServicesGroupNt>> =
        moshi.adapter(Types.newParameterizedType(List::class.java, ServicesGroupNt::class.java),
            emptySet(), "servicesGroups")

    override fun fromJson(reader: JsonReader): DalveLixSectionDataNt {
        // The locals start as null so that a null after the loop means the name never appeared. An
        // explicit JSON null is rejected earlier, inside the loop.
        var companyId: String? = null
        var telephoneDirectory: Boolean? = null
        var servicesGroups: List<ServicesGroupNt>? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // A value that is present but null throws here through unexpectedNull. This is a
                // separate error from the missingProperty error raised after the loop.
                0 -> companyId = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "companyId", "company_id", reader)
                1 -> telephoneDirectory = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "telephoneDirectory", "telephone_directory", reader)
                2 -> servicesGroups = listOfServicesGroupNtAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "servicesGroups", "useful_services", reader)

                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // If a key appears twice, the last value read wins, because each branch simply overwrites
        // its local.
        return DalveLixSectionDataNt(
            companyId = companyId ?: throw Util.missingProperty("companyId", "company_id", reader),
            telephoneDirectory = telephoneDirectory ?: throw Util.missingProperty("telephoneDirectory", "telephone_directory", reader),
            servicesGroups = servicesGroups ?: throw Util.missingProperty("servicesGroups", "useful_services", reader),
        )
    }

    override fun toJson(writer: JsonWriter, value_: DalveLixSectionDataNt?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("company_id")
        stringAdapter.toJson(writer, value_.companyId)
        writer.name("telephone_directory")
        booleanAdapter.toJson(writer, value_.telephoneDirectory)
        writer.name("useful_services")
        listOfServicesGroupNtAdapter.toJson(writer, value_.servicesGroups)
        writer.endObject()
    }

    /**
     * Capacity 45 is 21 for the prefix, 23 for DalveLixSectionDataNt and 1 for the closing
     * parenthesis.
     */
    override fun toString() = buildString(45) {
        append("GeneratedJsonAdapter(").append("DalveLixSectionDataNt").append(')') }

}
