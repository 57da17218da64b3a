/*
 * Converts RequestServiceNt to and from JSON with Moshi. fromJson reads the object's keys once and
 * matches each to an index in options. It decodes the value with that field's adapter into a local
 * variable and skips unknown keys. The object is built only after endObject, so an absent key
 * fails there as missing, while an explicit JSON null fails at once as unexpected. toJson writes
 * all four keys in a fixed order.
 */
package com.beldevia.data.model.network.service_requests

import com.squareup.moshi.internal.Util
import com.beldevia.data.model.network.service.ServiceTypeNt
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

class RequestServiceNtJsonAdapter(
    moshi: Moshi
) : JsonAdapter<RequestServiceNt>() {
    /**
     * The index order here must match the when branches in fromJson: 0 is id, 1 is name, 2 is
     * service_type and 3 is elements.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("id", "name", "service_type",
            "elements")

    /**
     * Shared by id and name, since both are non-null strings.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "id")

    private val serviceTypeNtAdapter: JsonAdapter<ServiceTypeNt> =
            moshi.adapter(ServiceTypeNt::class.java, emptySet(), "serviceType")

    /**
     * A parameterized type keeps the element type of List<ServiceRequestBlockNt>, which plain
     * List::class.java would not carry.
     */
    private val listOfServiceRequestBlockNtAdapter: JsonAdapter<List<ServiceRequestBlockNt>> =
            moshi.adapter(Types.newParameterizedType(List::class.java, ServiceRequestBlockNt::class.java), emptySet(),
            "elements")

    override fun fromJson(reader: JsonReader): RequestServiceNt {
        var id: String? = null
        var name: String? = null
        var serviceType: ServiceTypeNt? = null
        var elements: List<ServiceRequestBlockNt>? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // For a key not in options, skipping both the name and the value leaves the
                    // reader positioned at the next key.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> id = stringAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("id", "id", reader)
                1 -> name = stringAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("name", "name", reader)
                2 -> serviceType = serviceTypeNtAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("serviceType", "service_type", reader)
                3 -> elements = listOfServiceRequestBlockNtAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("elements", "elements", reader)
            }
        }
        reader.endObject()
        // A duplicated key overwrites the earlier value, so the last one wins, and a key absent
        // from the object throws missingProperty here.
        return RequestServiceNt(
                id = id ?: throw Util.missingProperty("id", "id", reader),
                name = name ?: throw Util.missingProperty("name", "name", reader),
                serviceType = serviceType ?: throw Util.missingProperty("serviceType", "service_type",
                        reader),
                elements = elements ?: throw Util.missingProperty("elements", "elements", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value_: RequestServiceNt?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("id")
        stringAdapter.toJson(writer, value_.id)
        writer.name("name")
        stringAdapter.toJson(writer, value_.name)
        writer.name("service_type")
        serviceTypeNtAdapter.toJson(writer, value_.serviceType)
        writer.name("elements")
        listOfServiceRequestBlockNtAdapter.toJson(writer, value_.elements)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(RequestServiceNt)"
}
