/*
 * Converts ServiceRequestBlockNt.Catalog to and from a JSON object with keys id, title and
 * products. Child adapters come from Moshi once in the constructor. The products adapter handles
 * the whole list and delegates each element to the adapter Moshi holds for
 * ServiceRequestProductNt. All three fields are required and non-null, so reading fails on a
 * missing key or an explicit null, while unknown keys are skipped.
 */
package com.beldevia.data.model.network.service_requests

import com.squareup.moshi.internal.Util
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

class ServiceRequestBlockNt_CatalogJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<ServiceRequestBlockNt.Catalog>() {
    /**
     * The index in this list is the branch number in fromJson, so "products" gives 2.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("id", "title", "products")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(
        String::class.java,
        emptySet(), "id"
    )

    /**
     * It is built from a parameterized List type so that the element type survives to the lookup;
     * List::class.java alone would lose it.
     */
    private val listOfServiceRequestProductNtAdapter: JsonAdapter<List<ServiceRequestProductNt>> =
        moshi.adapter(
            Types.newParameterizedType(List::class.java, ServiceRequestProductNt::class.java),
            emptySet(), "products"
        )

    /**
     * 51 = 21 for the prefix + 29 for the type name + 1 for the parenthesis.
     */
    override fun toString(): String = buildString(51) {
        append("GeneratedJsonAdapter(").append("ServiceRequestBlockNt.Catalog").append(')')
    }

    override fun fromJson(reader: JsonReader): ServiceRequestBlockNt.Catalog {
        var id: String? = null
        var title: String? = null
        var products: List<ServiceRequestProductNt>? = null

        reader.beginObject()
        while (reader.hasNext()) {
            // Keys may arrive in any order; each branch fills one local, and a repeated key keeps
            // the last value.
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }

                0 -> {
                    id = stringAdapter.fromJson(reader)
                    if (id == null) {
                        throw Util.unexpectedNull(
                            "id",
                            "id", reader
                        )
                    }
                }

                1 -> {
                    title = stringAdapter.fromJson(reader)
                    if (title == null) {
                        throw Util.unexpectedNull(
                            "title",
                            "title", reader
                        )
                    }
                }

                2 -> {
                    // An empty array is accepted; only null is rejected.
                    products = listOfServiceRequestProductNtAdapter.fromJson(reader)
                    if (products == null) {
                        throw Util.unexpectedNull(
                            "products",
                            "products", reader
                        )
                    }
                }
            }
        }
        reader.endObject()

        // Absent keys surface here, checked in the order id, title, products, so only the first
        // missing one is reported.
        return ServiceRequestBlockNt.Catalog(
            id = id ?: throw Util.missingProperty(
                "id",
                "id", reader
            ),
            title = title ?: throw Util.missingProperty(
                "title",
                "title", reader
            ),
            products = products ?: throw Util.missingProperty(
                "products",
                "products", reader
            )
        )
    }

    /**
     * Keys are written in the fixed order id, title, products, whatever order the input had.
     */
    override fun toJson(writer: JsonWriter, value_: ServiceRequestBlockNt.Catalog?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()

        writer.name("id")
        stringAdapter.toJson(writer, value_.id)

        writer.name("title")
        stringAdapter.toJson(writer, value_.title)

        writer.name("products")
        listOfServiceRequestProductNtAdapter.toJson(writer, value_.products)

        writer.endObject()
    }
}
