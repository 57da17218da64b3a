/*
 * Reads and writes ServiceManagerNt as JSON. fromJson walks the keys once, matching each by its
 * index in options and storing the value in a local variable, then builds the object after
 * endObject. Only user is required: a JSON null for it throws as it is read, and its absence
 * throws when the object is built. The three name fields and photo accept null or absence and stay
 * null. toJson writes all five keys in a fixed order.
 */
package com.beldevia.data.model.network.service_requests

import com.squareup.moshi.internal.Util
import com.beldevia.data.model.network.ImageNt
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class ServiceManagerNtJsonAdapter(
    moshi: Moshi
) : JsonAdapter<ServiceManagerNt>() {
    /**
     * This order fixes the indexes used below: user is 0, first_name 1, middle_name 2, last_name 3
     * and photo 4.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("user", "first_name",
            "middle_name", "last_name", "photo")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "user")

    /**
     * One nullable string adapter serves first_name, middle_name and last_name alike.
     */
    private val nullableStringAdapter: JsonAdapter<String?> =
            moshi.adapter(String::class.java, emptySet(), "firstName")

    private val nullableImageNtAdapter: JsonAdapter<ImageNt?> =
            moshi.adapter(ImageNt::class.java, emptySet(), "photo")

    override fun fromJson(reader: JsonReader): ServiceManagerNt {
        var user: String? = null
        var firstName: String? = null
        var middleName: String? = null
        var lastName: String? = null
        var photo: ImageNt? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // For an unknown key, skipping the name and the value keeps the reader aligned
                    // on the next key.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> user = stringAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("user", "user", reader)
                1 -> firstName = nullableStringAdapter.fromJson(reader)
                2 -> middleName = nullableStringAdapter.fromJson(reader)
                3 -> lastName = nullableStringAdapter.fromJson(reader)
                4 -> photo = nullableImageNtAdapter.fromJson(reader)
            }
        }
        reader.endObject()
        // If a key appears twice, the later value is the one kept.
        return ServiceManagerNt(
                user = user ?: throw Util.missingProperty("user", "user", reader),
                firstName = firstName,
                middleName = middleName,
                lastName = lastName,
                photo = photo
        )
    }

    override fun toJson(writer: JsonWriter, value_: ServiceManagerNt?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("user")
        stringAdapter.toJson(writer, value_.user)
        writer.name("first_name")
        nullableStringAdapter.toJson(writer, value_.firstName)
        writer.name("middle_name")
        nullableStringAdapter.toJson(writer, value_.middleName)
        writer.name("last_name")
        nullableStringAdapter.toJson(writer, value_.lastName)
        writer.name("photo")
        nullableImageNtAdapter.toJson(writer, value_.photo)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(ServiceManagerNt)"
}
