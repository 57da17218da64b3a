/*
 * Converts ServiceNt to and from JSON with Moshi, handling each property by hand instead of
 * through reflection. The constructor asks the given Moshi instance once for an adapter per
 * property type, and every later call reuses those adapters. fromJson walks the object and stores
 * each value in a nullable local. It checks the required fields only after the whole object has
 * been read. toJson writes the properties in a fixed order and passes nulls to the nullable
 * adapters.
 */
package com.beldevia.data.model.network.categories_page

import com.squareup.moshi.internal.Util

import com.beldevia.data.model.network.ImageNt
import com.beldevia.data.model.network.service.ServiceTypeNt
import com.beldevia.data.model.network.services.BuyerCatalogInfoNt
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

@Suppress("unused")
class ServiceNtJsonAdapter(moshi: Moshi) : JsonAdapter<ServiceNt>() {
    /**
     * The index order here is the contract for the when branches in fromJson: selectName returns 0
     * for "id" through 7 for "open_url", and -1 for any other key. Adding or reordering a key
     * means renumbering those branches.
     */
    private val options = JsonReader.Options.of("id", "category_id", "name", "service_type",
            "minimal_cost", "banner_image", "buyer_catalog_info", "open_url")

    /**
     * One String adapter is shared by the three required string properties: id, category_id and
     * name.
     */
    private val stringAdapter = moshi.adapter<String>(String::class.java, emptySet(), "id")
    private val serviceTypeNtAdapter = moshi.adapter<ServiceTypeNt>(ServiceTypeNt::class.java,
            emptySet(), "serviceType")
    /**
     * Float::class.javaObjectType asks for the boxed Float type, so a JSON null can come back as
     * null rather than needing a primitive value.
     */
    private val nullableFloatAdapter = moshi.adapter<Float?>(Float::class.javaObjectType, emptySet(),
            "minimalCost")
    private val nullableImageNtAdapter = moshi.adapter<ImageNt?>(ImageNt::class.java, emptySet(),
            "bannerImage")
    private val nullableBuyerCatalogInfoNtAdapter =
            moshi.adapter<BuyerCatalogInfoNt?>(BuyerCatalogInfoNt::class.java, emptySet(),
                    "catalogInfo")
    private val nullableStringAdapter = moshi.adapter<String?>(String::class.java, emptySet(),
            "webUrl")

    override fun fromJson(reader: JsonReader): ServiceNt {
        // A null local means "not seen yet". The required fields are checked after the loop, so
        // key order in the JSON does not matter.
        var id: String? = null
        var categoryId: String? = null
        var name: String? = null
        var serviceType: ServiceTypeNt? = null
        var minimalCost: Float? = null
        var bannerImage: ImageNt? = null
        var catalogInfo: BuyerCatalogInfoNt? = null
        var webUrl: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // A required key that is present but null fails here at once with unexpectedNull.
                // This is a different error from the missingProperty raised after the loop when
                // the key never appears at all.
                0 -> id = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id",
                        reader)
                1 -> categoryId = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("categoryId",
                        "category_id", reader)
                2 -> name = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("name", "name",
                        reader)
                3 -> serviceType = serviceTypeNtAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("serviceType", "service_type", reader)
                // Optional fields accept null. As in every branch, a key repeated in the JSON
                // overwrites the earlier value, so the last occurrence wins.
                4 -> minimalCost = nullableFloatAdapter.fromJson(reader)
                5 -> bannerImage = nullableImageNtAdapter.fromJson(reader)
                6 -> catalogInfo = nullableBuyerCatalogInfoNtAdapter.fromJson(reader)
                7 -> webUrl = nullableStringAdapter.fromJson(reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        // The closing brace is consumed before the result is built, so the reader is past this
        // object when the value goes back to any enclosing adapter.
        reader.endObject()
        // Example: an object with id, name and service_type but no category_id throws
        // missingProperty for categoryId. An optional key absent from the JSON simply stays null.
        return ServiceNt(
                id = id ?: throw Util.missingProperty("id", "id", reader),
                categoryId = categoryId ?: throw Util.missingProperty("categoryId", "category_id", reader),
                name = name ?: throw Util.missingProperty("name", "name", reader),
                serviceType = serviceType ?: throw Util.missingProperty("serviceType", "service_type",
                        reader),
                minimalCost = minimalCost,
                bannerImage = bannerImage,
                catalogInfo = catalogInfo,
                webUrl = webUrl
        )
    }

    override fun toJson(writer: JsonWriter, value_: ServiceNt?) {
        // Only non-null values are accepted here; null handling comes from wrapping this adapter
        // with nullSafe().
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // Keys are written in the same order as the options list, each followed by its value from
        // the matching adapter.
        writer.beginObject()
        writer.name("id")
        stringAdapter.toJson(writer, value_.id)
        writer.name("category_id")
        stringAdapter.toJson(writer, value_.categoryId)
        writer.name("name")
        stringAdapter.toJson(writer, value_.name)
        writer.name("service_type")
        serviceTypeNtAdapter.toJson(writer, value_.serviceType)
        writer.name("minimal_cost")
        nullableFloatAdapter.toJson(writer, value_.minimalCost)
        writer.name("banner_image")
        nullableImageNtAdapter.toJson(writer, value_.bannerImage)
        writer.name("buyer_catalog_info")
        nullableBuyerCatalogInfoNtAdapter.toJson(writer, value_.catalogInfo)
        writer.name("open_url")
        nullableStringAdapter.toJson(writer, value_.webUrl)
        writer.endObject()
    }

    /**
     * The builder capacity of 31 equals the length of the returned label, so the builder never
     * needs to grow.
     */
    override fun toString(): String = buildString(31) {
        append("GeneratedJsonAdapter(").append("ServiceNt").append(')')
    }
}
