/*
 * Maps ServiceCategoryNt to and from JSON with three required keys. The id and name keys share one
 * String adapter, and services uses a List<ServiceNt> adapter built from a parameterized type.
 * fromJson fills nullable locals while scanning the object and ignores unknown keys. It constructs
 * the category only once every key has been seen with a non-null value.
 */
package com.beldevia.data.model.network.service

import com.squareup.moshi.internal.Util
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

@Suppress("unused", "NestedLambdaShadowedImplicitParameter")
class ServiceCategoryNtJsonAdapter(moshi: Moshi) : JsonAdapter<ServiceCategoryNt>() {
    private val options: JsonReader.Options = JsonReader.Options.of("id", "name", "services")

    /**
     * Reused for both id and name, since both are non-null strings.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "id")

    /**
     * Types.newParameterizedType keeps the ServiceNt element type, so each list item goes through
     * Moshi's adapter for ServiceNt.
     */
    private val listOfServiceNtAdapter: JsonAdapter<List<ServiceNt>> =
        moshi.adapter(Types.newParameterizedType(List::class.java, ServiceNt::class.java), emptySet(), "services")

    override fun toString(): String = StringBuilder(39).append("GeneratedJsonAdapter(").append("ServiceCategoryNt").append(')')
        .toString()

    override fun fromJson(reader: JsonReader): ServiceCategoryNt {
        reader.beginObject()
        var id: String? = null
        var name: String? = null
        var services: List<ServiceNt>? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // A repeated key overwrites the value read earlier.
                0 -> id = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id", reader)
                1 -> name = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("name", "name", reader)
                // An empty array is accepted as an empty list. Only a JSON null for services
                // fails.
                2 -> services = listOfServiceNtAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "services",
                    "services", reader
                )
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // The checks run in declaration order, so an object missing both id and name reports id.
        return ServiceCategoryNt(
            id = id ?: throw Util.missingProperty("id", "id", reader),
            name = name ?: throw Util.missingProperty("name", "name", reader),
            services = services ?: throw Util.missingProperty("services", "services", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value_: ServiceCategoryNt?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("id")
        stringAdapter.toJson(writer, value_.id)
        writer.name("name")
        stringAdapter.toJson(writer, value_.name)
        writer.name("services")
        listOfServiceNtAdapter.toJson(writer, value_.services)
        writer.endObject()
    }
}
