/*
 * Converts ServicesGroupNt to and from JSON with Moshi, using the property names as the JSON
 * names. The services list is decoded element by element through the adapter Moshi supplies for
 * ServiceNt. An exception thrown for one service therefore stops the whole group read. name and
 * services are required, while icon may be missing or null.
 */
package com.beldevia.data.model.network.premise_info

import com.squareup.moshi.internal.Util
import com.beldevia.data.model.network.ImageNt
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

class ServicesGroupNtJsonAdapter(moshi: Moshi): JsonAdapter<ServicesGroupNt>() {

    /**
     * selectName returns 0, 1 or 2 according to each name's position in this list, matching the
     * when branches below.
     */
    private val options = JsonReader.Options.of("name", "icon", "services")

    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter(String::class.java, emptySet(), "name")
    private val nullableImageNtAdapter: JsonAdapter<ImageNt?> =
        moshi.adapter(ImageNt::class.java, emptySet(), "icon")
    private val listOfServiceNtAdapter: JsonAdapter<List<ServiceNt>> =
        moshi.adapter(Types.newParameterizedType(List::class.java, ServiceNt::class.java),
            emptySet(), "services")

    override fun fromJson(reader: JsonReader): ServicesGroupNt {
        var name: String? = null
        var icon: ImageNt? = null
        var services: List<ServiceNt>? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 ->
                    name = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "name", "name",
                        reader
                    )
                1 -> icon =
                    nullableImageNtAdapter.fromJson(reader)
                // An empty JSON array is accepted and gives an empty list. Only null or a missing
                // key is rejected.
                2 ->
                    services =
                        listOfServiceNtAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                            "services", "services",
                            reader
                        )

                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // After endObject, a required local that is still null means its name never appeared.
        // missingProperty reports this with the JSON name.
        return ServicesGroupNt(
            name = name ?: throw Util.missingProperty("name", "name", reader),
            icon = icon,
            services = services ?: throw Util.missingProperty("services", "services", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value_: ServicesGroupNt?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("name")
        stringAdapter.toJson(writer, value_.name)
        writer.name("icon")
        nullableImageNtAdapter.toJson(writer, value_.icon)
        writer.name("services")
        listOfServiceNtAdapter.toJson(writer, value_.services)
        writer.endObject()
    }

    /**
     * Capacity 37 is 21 for the prefix, 15 for ServicesGroupNt and 1 for the closing parenthesis.
     */
    override fun toString() = buildString(37) {
        append("GeneratedJsonAdapter(").append("ServicesGroupNt").append(')') }

}
