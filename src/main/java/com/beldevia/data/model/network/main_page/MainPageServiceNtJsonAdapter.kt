/*
 * Converts MainPageServiceNt to and from JSON objects with Moshi's streaming reader and writer.
 * The constructor resolves one delegate adapter per distinct property type from the given Moshi.
 * fromJson and toJson send every field through these delegates. Reading collects values into
 * locals and checks required fields only after the object ends, while writing emits every key in a
 * fixed order.
 */
package com.beldevia.data.model.network.main_page

import com.squareup.moshi.internal.Util
import com.beldevia.data.model.network.ImageNt
import com.beldevia.data.model.network.service.ServiceTagNt
import com.beldevia.data.model.network.service.ServiceTypeNt
import com.beldevia.data.model.network.services.BuyerCatalogInfoNt
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

class MainPageServiceNtJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<MainPageServiceNt>() {
  /**
   * Each key's position in this list is the case number in fromJson's when, so adding or
   * reordering a key means renumbering those branches.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("id",
      "name", "service_type", "minimal_cost", "background_color", "tags", "banner_image",
      "buyer_catalog_info", "short_description", "open_url")

  /**
   * This one non-null String adapter is shared by id and name, and the last argument only names
   * the field for Moshi's diagnostics.
   */
  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "id")

  private val serviceTypeNtAdapter: JsonAdapter<ServiceTypeNt> =
      moshi.adapter(ServiceTypeNt::class.java, emptySet(), "serviceType")

  /**
   * javaObjectType asks for the boxed Float, so a JSON null can come back as null instead of
   * failing on a primitive.
   */
  private val nullableFloatAdapter: JsonAdapter<Float?> = moshi.adapter(Float::class.javaObjectType,
      emptySet(), "minimalCost")

  /**
   * One nullable String adapter serves background_color, short_description and open_url.
   */
  private val nullableStringAdapter: JsonAdapter<String?> =
      moshi.adapter(String::class.java, emptySet(), "backgroundColor")

  private val listOfServiceTagNtAdapter: JsonAdapter<List<ServiceTagNt>> =
      moshi.adapter(Types.newParameterizedType(List::class.java, ServiceTagNt::class.java),
          emptySet(), "tags")

  private val nullableImageNtAdapter: JsonAdapter<ImageNt?> = moshi.adapter(ImageNt::class.java,
      emptySet(), "image")

  private val nullableBuyerCatalogInfoNtAdapter: JsonAdapter<BuyerCatalogInfoNt?> =
      moshi.adapter(BuyerCatalogInfoNt::class.java, emptySet(), "catalogInfo")

  /**
   * Keys may arrive in any order, and a repeated key overwrites its local, so the last value wins.
   * A required key that is present but null fails at once with unexpectedNull, while an absent one
   * fails after endObject with missingProperty. For example, an object with only id, name,
   * service_type and tags:[] yields a service whose six other fields are null.
   */
  override fun fromJson(reader: JsonReader): MainPageServiceNt {
    var id: String? = null
    var name: String? = null
    var serviceType: ServiceTypeNt? = null
    var minimalCost: Float? = null
    var backgroundColor: String? = null
    var tags: List<ServiceTagNt>? = null
    var image: ImageNt? = null
    var catalogInfo: BuyerCatalogInfoNt? = null
    var description: String? = null
    var webUrl: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      // selectName returns the key's index in options, or -1 for any key it does not list.
      when (reader.selectName(options)) {
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // Both the unknown name and its whole value, nested objects included, must be skipped so
          // the reader lands on the next key.
          reader.skipValue()
        }
        0 -> {
          id = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id",
              reader)
        }
        1 -> {
          name = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("name", "name",
              reader)
        }
        2 -> {
          serviceType = serviceTypeNtAdapter.fromJson(reader) ?: throw
              Util.unexpectedNull("serviceType", "service_type", reader)
        }
        // Optional fields accept null directly, and an absent key leaves the local at its initial
        // null.
        3 -> minimalCost = nullableFloatAdapter.fromJson(reader)
        4 -> backgroundColor = nullableStringAdapter.fromJson(reader)
        5 -> {
          tags = listOfServiceTagNtAdapter.fromJson(reader) ?: throw
              Util.unexpectedNull("tags", "tags", reader)
        }
        6 -> image = nullableImageNtAdapter.fromJson(reader)
        7 -> catalogInfo = nullableBuyerCatalogInfoNtAdapter.fromJson(reader)
        8 -> description = nullableStringAdapter.fromJson(reader)
        9 -> webUrl = nullableStringAdapter.fromJson(reader)
      }
    }
    reader.endObject()
    // Required fields can only be checked here, after the whole object is consumed, because a key
    // may appear anywhere in it.
    return MainPageServiceNt(
        id = id ?: throw Util.missingProperty("id", "id", reader),
        name = name ?: throw Util.missingProperty("name", "name", reader),
        serviceType = serviceType ?: throw Util.missingProperty("serviceType", "service_type",
            reader),
        minimalCost = minimalCost,
        backgroundColor = backgroundColor,
        tags = tags ?: throw Util.missingProperty("tags", "tags", reader),
        image = image,
        catalogInfo = catalogInfo,
        description = description,
        webUrl = webUrl
    )
  }

  override fun toJson(writer: JsonWriter, value: MainPageServiceNt?) {
    // The delegates below handle null fields, but the object itself must not be null when this
    // method is called.
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    // Keys are written in the class's fixed order, whatever order they were read in.
    writer.beginObject()
    writer.name("id")
    stringAdapter.toJson(writer, value.id)
    writer.name("name")
    stringAdapter.toJson(writer, value.name)
    writer.name("service_type")
    serviceTypeNtAdapter.toJson(writer, value.serviceType)
    writer.name("minimal_cost")
    nullableFloatAdapter.toJson(writer, value.minimalCost)
    writer.name("background_color")
    nullableStringAdapter.toJson(writer, value.backgroundColor)
    writer.name("tags")
    listOfServiceTagNtAdapter.toJson(writer, value.tags)
    writer.name("banner_image")
    nullableImageNtAdapter.toJson(writer, value.image)
    writer.name("buyer_catalog_info")
    nullableBuyerCatalogInfoNtAdapter.toJson(writer, value.catalogInfo)
    writer.name("short_description")
    nullableStringAdapter.toJson(writer, value.description)
    writer.name("open_url")
    nullableStringAdapter.toJson(writer, value.webUrl)
    writer.endObject()
  }

  /**
   * 39 is the exact length of the text built here: 21 for the prefix, 17 for the class name and 1
   * for the parenthesis.
   */
  override fun toString(): String = buildString(39) {
      append("GeneratedJsonAdapter(").append("MainPageServiceNt").append(')') }
}
