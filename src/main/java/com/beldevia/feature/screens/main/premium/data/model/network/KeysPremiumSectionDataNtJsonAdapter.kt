/*
 * Reads and writes KeysPremiumSectionDataNt as a JSON object with the keys id and service_type,
 * and hands each value to an adapter obtained from the Moshi instance given at construction.
 * Neither field is required: missing keys or JSON nulls leave the property null, and unknown keys
 * are skipped. Writing always names both keys in the same order and passes null values on to the
 * nested adapters and the writer to handle.
 */
package com.beldevia.feature.screens.main.premium.data.model.network

import com.beldevia.data.model.network.service.ServiceTypeNt
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class KeysPremiumSectionDataNtJsonAdapter(
    moshi: Moshi
) : JsonAdapter<KeysPremiumSectionDataNt>() {

    /**
     * Positions matter here: 0 is id and 1 is service_type, matching the branches in fromJson.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("id", "service_type")

    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(
        String::class.java, emptySet(), "serviceId")

    /**
     * Service type values are converted by whatever adapter Moshi supplies for ServiceTypeNt.
     */
    private val nullableServiceTypeNtAdapter: JsonAdapter<ServiceTypeNt?> =
        moshi.adapter(ServiceTypeNt::class.java, emptySet(), "serviceType")

    override fun toString(): String = buildString(46) {
        append("GeneratedJsonAdapter(").append("KeysPremiumSectionDataNt").append(')')
    }

    override fun fromJson(reader: JsonReader): KeysPremiumSectionDataNt {
        reader.beginObject()

        var serviceId: String? = null
        var serviceType: ServiceTypeNt? = null

        while (reader.hasNext()) {
            // Key order does not matter: for {"service_type":...,"id":"s7"}, selectName returns 1
            // and then 0. A repeated key simply overwrites the earlier value.
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }

                0 -> serviceId = nullableStringAdapter.fromJson(reader)

                1 -> serviceType = nullableServiceTypeNtAdapter.fromJson(reader)
            }
        }
        reader.endObject()
        // No missing-property checks are made, so an empty object {} yields both fields as null.
        return KeysPremiumSectionDataNt(
            serviceId = serviceId,
            serviceType = serviceType
        )
    }

    override fun toJson(writer: JsonWriter, value: KeysPremiumSectionDataNt?) {
        // Only a non-null value can be written; use nullSafe() to allow null.
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("id")
        nullableStringAdapter.toJson(writer, value.serviceId)
        writer.name("service_type")
        nullableServiceTypeNtAdapter.toJson(writer, value.serviceType)
        writer.endObject()
    }
}
