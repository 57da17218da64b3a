/*
 * Converts ServiceInfoNt to and from JSON, mapping snake_case keys such as service_type and
 * image_gallery onto the Kotlin properties. fromJson scans the object, puts each value into a
 * nullable local and skips keys it does not know. It builds the object at the end, where only id,
 * name and service_type are enforced. toJson writes all eleven keys in one fixed order, passing
 * each value to the delegate adapter for its type. The delegates are created once from the
 * constructor's Moshi and are shared between properties of the same type.
 */
package com.beldevia.data.model.network.service

import com.squareup.moshi.internal.Util
import com.beldevia.data.model.network.DocumentNt
import com.beldevia.data.model.network.ImageNt
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

class ServiceInfoNtJsonAdapter(moshi: Moshi) : JsonAdapter<ServiceInfoNt>() {
    /**
     * Positions here are the branch numbers in fromJson, from id at 0 to parent_service_name at
     * 10, so adding or reordering a key means changing both together.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("id", "name", "service_type",
            "subtitle", "description", "image_detail", "image_gallery", "documents",
            "parent_service", "parent_service_type", "parent_service_name")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java,
            emptySet(), "id")

    private val serviceTypeNtAdapter: JsonAdapter<ServiceTypeNt> =
            moshi.adapter(ServiceTypeNt::class.java, emptySet(), "serviceType")

    /**
     * Shared by subtitle, description, parent_service and parent_service_name, the four optional
     * strings.
     */
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
            emptySet(), "subtitle")

    private val nullableImageNtAdapter: JsonAdapter<ImageNt?> = moshi.adapter(ImageNt::class.java,
            emptySet(), "detailImage")

    private val nullableListOfImageNtAdapter: JsonAdapter<List<ImageNt>?> =
            moshi.adapter(Types.newParameterizedType(List::class.java, ImageNt::class.java),
            emptySet(), "gallery")

    private val nullableListOfDocumentNtAdapter: JsonAdapter<List<DocumentNt>?> =
            moshi.adapter(Types.newParameterizedType(List::class.java, DocumentNt::class.java),
            emptySet(), "documents")

    /**
     * Uses the same ServiceTypeNt conversion as serviceTypeNtAdapter, but is typed nullable so
     * that a missing or null parent_service_type is allowed.
     */
    private val nullableServiceTypeNtAdapter: JsonAdapter<ServiceTypeNt?> =
            moshi.adapter(ServiceTypeNt::class.java, emptySet(), "parentServiceType")

    override fun toString(): String = buildString(35) {
        append("GeneratedJsonAdapter(").append("ServiceInfoNt").append(')')
    }

    override fun fromJson(reader: JsonReader): ServiceInfoNt {
        var id: String? = null
        var name: String? = null
        var serviceType: ServiceTypeNt? = null
        var subtitle: String? = null
        var description: String? = null
        var detailImage: ImageNt? = null
        var gallery: List<ImageNt>? = null
        var documents: List<DocumentNt>? = null
        var parentService: String? = null
        var parentServiceType: ServiceTypeNt? = null
        var parentServiceName: String? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> id = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id",
                        reader)
                1 -> name = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("name",
                        "name", reader)
                // The error names both the property serviceType and the JSON key service_type, so
                // a bad payload can be traced from either side.
                2 -> serviceType = serviceTypeNtAdapter.fromJson(reader) ?: throw
                        Util.unexpectedNull("serviceType", "service_type", reader)
                // Optional fields take JSON null as it is, so an explicit null and an absent key
                // both end up null; a repeated key keeps the last value.
                3 -> subtitle = nullableStringAdapter.fromJson(reader)
                4 -> description = nullableStringAdapter.fromJson(reader)
                5 -> detailImage = nullableImageNtAdapter.fromJson(reader)
                6 -> gallery = nullableListOfImageNtAdapter.fromJson(reader)
                7 -> documents = nullableListOfDocumentNtAdapter.fromJson(reader)
                8 -> parentService = nullableStringAdapter.fromJson(reader)
                9 -> parentServiceType = nullableServiceTypeNtAdapter.fromJson(reader)
                10 -> parentServiceName = nullableStringAdapter.fromJson(reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Only the three required fields are checked here; for example, {"id":"1","name":"x"}
        // without service_type throws a missing-property error after the whole object has been
        // read.
        return ServiceInfoNt(
                id = id ?: throw Util.missingProperty("id", "id", reader),
                name = name ?: throw Util.missingProperty("name", "name", reader),
                serviceType = serviceType ?: throw Util.missingProperty("serviceType",
                        "service_type", reader),
                subtitle = subtitle,
                description = description,
                detailImage = detailImage,
                gallery = gallery,
                documents = documents,
                parentService = parentService,
                parentServiceType = parentServiceType,
                parentServiceName = parentServiceName
        )
    }

    override fun toJson(writer: JsonWriter, value_: ServiceInfoNt?) {
        if (value_ == null) {
            // A null root value is rejected instead of being written as JSON null; wrapping the
            // adapter with nullSafe() allows it.
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("id")
        stringAdapter.toJson(writer, value_.id)
        writer.name("name")
        stringAdapter.toJson(writer, value_.name)
        writer.name("service_type")
        serviceTypeNtAdapter.toJson(writer, value_.serviceType)
        // Null optional values go through the delegate's null handling, so whether keys like
        // subtitle appear with null or are dropped depends on the writer's serializeNulls setting.
        writer.name("subtitle")
        nullableStringAdapter.toJson(writer, value_.subtitle)
        writer.name("description")
        nullableStringAdapter.toJson(writer, value_.description)
        writer.name("image_detail")
        nullableImageNtAdapter.toJson(writer, value_.detailImage)
        writer.name("image_gallery")
        nullableListOfImageNtAdapter.toJson(writer, value_.gallery)
        writer.name("documents")
        nullableListOfDocumentNtAdapter.toJson(writer, value_.documents)
        writer.name("parent_service")
        nullableStringAdapter.toJson(writer, value_.parentService)
        writer.name("parent_service_type")
        nullableServiceTypeNtAdapter.toJson(writer, value_.parentServiceType)
        writer.name("parent_service_name")
        nullableStringAdapter.toJson(writer, value_.parentServiceName)
        writer.endObject()
    }
}
