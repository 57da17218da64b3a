/*
 * Reads and writes ServiceItemNt with Moshi's streaming JsonReader and JsonWriter. The constructor
 * fetches one delegate adapter per property type from the given Moshi instance, and fromJson and
 * toJson route each JSON name to its delegate. Reading collects values into nullable locals and
 * builds the object only after the whole JSON object is consumed, so the required fields can be
 * checked at the end. Writing emits all ten names in one fixed order.
 */
package com.beldevia.data.model.network.service

import com.squareup.moshi.internal.Util
import com.beldevia.data.model.network.ImageNt
import com.beldevia.data.model.network.services.BuyerCatalogInfoNt
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class ServiceItemNtJsonAdapter(
    moshi: Moshi
) : JsonAdapter<ServiceItemNt>() {
    /**
     * Indexes here are what selectName returns, and they must match the when branches in fromJson:
     * for example, "rating" sits at index 6 and is handled by branch 6, so reordering this list
     * without the branches would store values in the wrong fields.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("id", "service_name",
            "group_name", "service_type", "minimal_cost", "icon", "rating", "tag",
            "banner_image", "buyer_catalog_info")
    /**
     * Shared by id, service_name and group_name, which are all non-null strings.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "id")
    private val serviceTypeNtAdapter: JsonAdapter<ServiceTypeNt> =
            moshi.adapter(ServiceTypeNt::class.java, emptySet(), "serviceType")
    /**
     * Uses the boxed Float type so that a JSON null can yield null; shared by minimal_cost and
     * rating.
     */
    private val nullableFloatAdapter: JsonAdapter<Float?> =
            moshi.adapter(Float::class.javaObjectType, emptySet(), "minimalCost")
    /**
     * Shared by icon and banner_image.
     */
    private val nullableImageNtAdapter: JsonAdapter<ImageNt?> =
            moshi.adapter(ImageNt::class.java, emptySet(), "icon")
    private val nullableServiceTagNtAdapter: JsonAdapter<ServiceTagNt?> =
            moshi.adapter(ServiceTagNt::class.java, emptySet(), "tag")
    private val nullableBuyerCatalogInfoNtAdapter: JsonAdapter<BuyerCatalogInfoNt?> =
            moshi.adapter(BuyerCatalogInfoNt::class.java, emptySet(), "catalogInfo")

    /**
     * A name seen twice overwrites the earlier value, so the last occurrence wins.
     */
    override fun fromJson(reader: JsonReader): ServiceItemNt {
        var id: String? = null
        var serviceName: String? = null
        var groupName: String? = null
        var serviceType: ServiceTypeNt? = null
        var minimalCost: Float? = null
        var icon: ImageNt? = null
        var rating: Float? = null
        var tag: ServiceTagNt? = null
        var bannerImage: ImageNt? = null
        var catalogInfo: BuyerCatalogInfoNt? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown name: skip it together with its value
                    reader.skipName()
                    reader.skipValue()
                }
                // An explicit JSON null for a required field fails here at once, for example
                // {"id": null}, rather than when the object is built.
                0 -> id = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id", reader)
                1 -> serviceName = stringAdapter.fromJson(reader) ?:
                    throw Util.unexpectedNull("serviceName", "service_name", reader)
                2 -> groupName = stringAdapter.fromJson(reader) ?:
                    throw Util.unexpectedNull("groupName", "group_name", reader)
                3 -> serviceType = serviceTypeNtAdapter.fromJson(reader) ?:
                    throw Util.unexpectedNull("serviceType", "service_type", reader)
                // Optional fields keep null both for a JSON null and when the name never appears.
                4 -> minimalCost = nullableFloatAdapter.fromJson(reader)
                5 -> icon = nullableImageNtAdapter.fromJson(reader)
                6 -> rating = nullableFloatAdapter.fromJson(reader)
                7 -> tag = nullableServiceTagNtAdapter.fromJson(reader)
                8 -> bannerImage = nullableImageNtAdapter.fromJson(reader)
                9 -> catalogInfo = nullableBuyerCatalogInfoNtAdapter.fromJson(reader)
            }
        }
        reader.endObject()

        // Required fields that never appeared fail here, checked in the order id, serviceName,
        // groupName, serviceType, so only the first missing one is reported.
        return ServiceItemNt(
            id = id ?: throw Util.missingProperty("id", "id", reader),
            serviceName = serviceName ?: throw Util.missingProperty("serviceName", "service_name", reader),
            groupName = groupName ?: throw Util.missingProperty("groupName", "group_name", reader),
            serviceType = serviceType ?: throw Util.missingProperty("serviceType", "service_type", reader),
            minimalCost = minimalCost,
            icon = icon,
            rating = rating,
            tag = tag,
            bannerImage = bannerImage,
            catalogInfo = catalogInfo
        )
    }

    /**
     * A null value is rejected; callers that need null output must wrap the adapter with
     * nullSafe().
     */
    override fun toJson(writer: JsonWriter, value: ServiceItemNt?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("id")
        stringAdapter.toJson(writer, value.id)
        writer.name("service_name")
        stringAdapter.toJson(writer, value.serviceName)
        writer.name("group_name")
        stringAdapter.toJson(writer, value.groupName)
        writer.name("service_type")
        serviceTypeNtAdapter.toJson(writer, value.serviceType)
        writer.name("minimal_cost")
        nullableFloatAdapter.toJson(writer, value.minimalCost)
        writer.name("icon")
        nullableImageNtAdapter.toJson(writer, value.icon)
        writer.name("rating")
        nullableFloatAdapter.toJson(writer, value.rating)
        writer.name("tag")
        nullableServiceTagNtAdapter.toJson(writer, value.tag)
        writer.name("banner_image")
        nullableImageNtAdapter.toJson(writer, value.bannerImage)
        writer.name("buyer_catalog_info")
        nullableBuyerCatalogInfoNtAdapter.toJson(writer, value.catalogInfo)
        writer.endObject()
    }

    /**
     * The capacity 35 is the exact length of "GeneratedJsonAdapter(ServiceItemNt)": 21 + 13 + 1
     * characters.
     */
    override fun toString(): String {
        return buildString(35) {
            append("GeneratedJsonAdapter(").append("ServiceItemNt")
            append(')')
        }
    }
}
