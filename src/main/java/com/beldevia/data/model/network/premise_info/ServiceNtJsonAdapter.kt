/*
 * Reads and writes ServiceNt objects as JSON through Moshi. The JSON names "service_name" and
 * "service_type" map to the name and type properties, and one String adapter serves both id and
 * name. id, name and type are required. icon may be absent or null, and in either case it stays
 * null. Unknown names are skipped, so extra fields in the payload are tolerated.
 */
package com.beldevia.data.model.network.premise_info

import com.squareup.moshi.internal.Util
import com.beldevia.data.model.network.ImageNt
import com.beldevia.data.model.network.service.ServiceTypeNt
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class ServiceNtJsonAdapter(moshi: Moshi): JsonAdapter<ServiceNt>() {

    /**
     * The order here must match the when branches in fromJson, so "icon" is index 3.
     */
    private val options = JsonReader.Options.of(
        "id",
        "service_name",
        "service_type",
        "icon",
    )

    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter(String::class.java, emptySet(), "id")
    private val serviceTypeNtAdapter: JsonAdapter<ServiceTypeNt> =
        moshi.adapter(ServiceTypeNt::class.java, emptySet(), "type")
    private val nullableImageNtAdapter: JsonAdapter<ImageNt?> =
        moshi.adapter(ImageNt::class.java, emptySet(), "icon")

    override fun fromJson(reader: JsonReader): ServiceNt {
        var id: String? = null
        var name: String? = null
        var type: ServiceTypeNt? = null
        var icon: ImageNt? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 ->
                    id = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "id", "id",
                        reader
                    )
                1 ->
                    name = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "name", "service_name",
                        reader
                    )
                2 -> type =
                    serviceTypeNtAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "type", "service_type",
                        reader
                    )
                // Unlike the required branches, this one has no null check, so a JSON null for
                // "icon" is stored as null.
                3 -> icon =
                    nullableImageNtAdapter.fromJson(reader)

                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // selectName leaves an unmatched name unread. The name is therefore skipped
                    // first, then its value, which may be a whole nested object or array.
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // icon has no missingProperty check, so a payload with only id, service_name and
        // service_type still builds a ServiceNt with icon set to null.
        return ServiceNt(
            id = id ?: throw Util.missingProperty("id", "id", reader),
            name = name ?: throw Util.missingProperty("name", "service_name", reader),
            type = type ?: throw Util.missingProperty("type", "service_type", reader),
            icon = icon,
        )
    }


    override fun toJson(writer: JsonWriter, value_: ServiceNt?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("id")
        stringAdapter.toJson(writer, value_.id)
        writer.name("service_name")
        stringAdapter.toJson(writer, value_.name)
        writer.name("service_type")
        serviceTypeNtAdapter.toJson(writer, value_.type)
        writer.name("icon")
        nullableImageNtAdapter.toJson(writer, value_.icon)
        writer.endObject()
    }

    /**
     * Capacity 31 is 21 for the prefix, 9 for ServiceNt and 1 for the closing parenthesis.
     */
    override fun toString() = buildString(31) {
        append("GeneratedJsonAdapter(").append("ServiceNt").append(')') }

}
