/*
 * Converts a ServiceConstructorElementNt to and from JSON with Moshi, mapping snake_case keys such
 * as element_type and is_required onto the Kotlin properties. On reading, fromJson matches each
 * key against options and decodes its value with the matching delegate adapter. It records in
 * mask0 whether variants was supplied, then builds the object through the primary constructor, or
 * through Kotlin's default-argument constructor (found by reflection and cached in constructorRef)
 * when variants is absent. toJson writes all fifteen keys in a fixed order.
 */
package com.beldevia.data.model.network.service

import com.squareup.moshi.internal.Util
import com.beldevia.data.model.network.DocumentNt
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import java.lang.reflect.Constructor

/**
 * [JsonAdapter] for [ServiceConstructorElementNt].
 */
internal class ServiceConstructorElementNtJsonAdapter(moshi: Moshi) :
    JsonAdapter<ServiceConstructorElementNt>() {
  /**
   * The position of each key here is the index selectName returns, and the when in fromJson
   * matches those indices as 0 to 14, so adding or reordering keys means renumbering those
   * branches; timeSlots and order are read under their property names.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("id", "title", "text",
      "element_type", "is_required", "variants", "depends_on_element", "depends_on_variants",
      "files", "products", "default", "placeholder", "defaults", "timeSlots", "order")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "id")

  /**
   * Shared by text, depends_on_element, default and placeholder.
   */
  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "text")

  private val serviceElementTypeAdapter: JsonAdapter<ServiceElementType> =
      moshi.adapter(ServiceElementType::class.java, emptySet(), "elementType")

  private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.java, emptySet(),
      "required")

  private val listOfServiceConstructorVariantAdapter:
      JsonAdapter<List<ServiceConstructorVariant>> =
      moshi.adapter(Types.newParameterizedType(List::class.java, ServiceConstructorVariant::class.java),
      emptySet(), "variants")

  /**
   * Shared by depends_on_variants and defaults.
   */
  private val nullableListOfStringAdapter: JsonAdapter<List<String>?> =
      moshi.adapter(Types.newParameterizedType(List::class.java, String::class.java), emptySet(),
      "dependsOnOption")

  private val nullableListOfDocumentNtAdapter: JsonAdapter<List<DocumentNt>?> =
      moshi.adapter(Types.newParameterizedType(List::class.java, DocumentNt::class.java),
      emptySet(), "files")

  private val nullableListOfServiceProductNtAdapter: JsonAdapter<List<ServiceProductNt>?> =
      moshi.adapter(Types.newParameterizedType(List::class.java, ServiceProductNt::class.java),
      emptySet(), "products")

  private val nullableListOfDateAndTimeSlotAdapter: JsonAdapter<List<DateAndTimeSlot>?> =
      moshi.adapter(Types.newParameterizedType(List::class.java, DateAndTimeSlot::class.java),
      emptySet(), "timeSlots")

  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(), "order")

  @Volatile
  private var constructorRef: Constructor<ServiceConstructorElementNt>? = null

  override fun toString(): String = buildString(49) {
      append("GeneratedJsonAdapter(").append("ServiceConstructorElementNt").append(')') }

  /**
   * Keys may arrive in any order, and a repeated key overwrites the earlier value. The required
   * keys id, title, element_type, is_required and order throw missingProperty when absent and
   * unexpectedNull when given as JSON null, while omitted nullable keys stay null.
   */
  override fun fromJson(reader: JsonReader): ServiceConstructorElementNt {
    var id: String? = null
    var title: String? = null
    var text: String? = null
    var elementType: ServiceElementType? = null
    var required: Boolean? = null
    var variants: List<ServiceConstructorVariant>? = null
    var dependsOnElement: String? = null
    var dependsOnOption: List<String>? = null
    var files: List<DocumentNt>? = null
    var products: List<ServiceProductNt>? = null
    var default: String? = null
    var placeholder: String? = null
    var defaults: List<String>? = null
    var timeSlots: List<DateAndTimeSlot>? = null
    var order: Int? = null
    // Starts with every bit set, one bit per constructor parameter, and a set bit tells the
    // synthetic constructor to use that parameter's default; variants, parameter index 5, is the
    // only one with a default, so bit 32 is the only bit ever cleared.
    var mask0 = -1

    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> id = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id", reader)
        1 -> title = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("title", "title",
            reader)
        2 -> text = nullableStringAdapter.fromJson(reader)
        3 -> elementType = serviceElementTypeAdapter.fromJson(reader) ?: throw
            Util.unexpectedNull("elementType", "element_type", reader)
        4 -> required = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("required",
            "is_required", reader)
        5 -> {
          variants = listOfServiceConstructorVariantAdapter.fromJson(reader) ?: throw
              Util.unexpectedNull("variants", "variants", reader)
          // Since -1 and -33 keeps every bit except 32, mask0 becomes -33 once variants has been
          // read.
          mask0 = mask0 and -33
        }
        6 -> dependsOnElement = nullableStringAdapter.fromJson(reader)
        7 -> dependsOnOption = nullableListOfStringAdapter.fromJson(reader)
        8 -> files = nullableListOfDocumentNtAdapter.fromJson(reader)
        9 -> products = nullableListOfServiceProductNtAdapter.fromJson(reader)
        10 -> default = nullableStringAdapter.fromJson(reader)
        11 -> placeholder = nullableStringAdapter.fromJson(reader)
        12 -> defaults = nullableListOfStringAdapter.fromJson(reader)
        13 -> timeSlots = nullableListOfDateAndTimeSlotAdapter.fromJson(reader)
        14 -> order = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("order", "order",
            reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // skipValue also consumes a nested object or array, which keeps the reader positioned at
          // the next name.
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Because mask0 changes only in the variants branch, it is either -33 (variants present, so
    // the primary constructor can be called directly) or -1 (variants must fall back to its
    // default).
    if (mask0 == -33) {
      // The cast is unchecked only at compile time: variants is non-null here, because the mask is
      // cleared only after a non-null read.
      @Suppress("UNCHECKED_CAST")
      return ServiceConstructorElementNt(
        id = id ?: throw Util.missingProperty("id", "id", reader),
        title = title ?: throw Util.missingProperty("title", "title", reader),
        text = text,
        elementType = elementType ?: throw Util.missingProperty("elementType", "element_type",
            reader),
        required = required ?: throw Util.missingProperty("required", "is_required", reader),
        variants = variants as List<ServiceConstructorVariant>,
        dependsOnElement = dependsOnElement,
        dependsOnOption = dependsOnOption,
        files = files,
        products = products,
        default = default,
        placeholder = placeholder,
        defaults = defaults,
        timeSlots = timeSlots,
        order = order ?: throw Util.missingProperty("order", "order", reader)
      )
    } else {
      // The parameter types mirror the primary constructor, followed by one Int for the mask and
      // the marker type that identifies Kotlin's synthetic constructor; fifteen parameters fit in
      // the 32 bits of a single mask.
      val localConstructor: Constructor<ServiceConstructorElementNt> = this.constructorRef ?:
          ServiceConstructorElementNt::class.java.getDeclaredConstructor(String::class.java,
          String::class.java, String::class.java, ServiceElementType::class.java,
          Boolean::class.javaPrimitiveType, List::class.java, String::class.java, List::class.java,
          List::class.java, List::class.java, String::class.java, String::class.java,
          List::class.java, List::class.java, Int::class.javaPrimitiveType, Int::class.javaPrimitiveType,
          Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
      // variants goes in as null, and mask0 with bit 32 set makes the constructor substitute
      // emptyList(); the trailing null fills the marker parameter. Required values are still
      // checked before the call.
      return localConstructor.newInstance(
          id ?: throw Util.missingProperty("id", "id", reader),
          title ?: throw Util.missingProperty("title", "title", reader),
          text,
          elementType ?: throw Util.missingProperty("elementType", "element_type", reader),
          required ?: throw Util.missingProperty("required", "is_required", reader),
          variants,
          dependsOnElement,
          dependsOnOption,
          files,
          products,
          default,
          placeholder,
          defaults,
          timeSlots,
          order ?: throw Util.missingProperty("order", "order", reader),
          mask0,
          null
      )
    }
  }

  override fun toJson(writer: JsonWriter, value_: ServiceConstructorElementNt?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }

    // Every key is written, including nullable ones holding null, which JsonWriter drops unless
    // serializeNulls is on; the key names match those in options, so fromJson can read this output
    // back.
    writer.beginObject()
    writer.name("id")
    stringAdapter.toJson(writer, value_.id)

    writer.name("title")
    stringAdapter.toJson(writer, value_.title)

    writer.name("text")
    nullableStringAdapter.toJson(writer, value_.text)

    writer.name("element_type")
    serviceElementTypeAdapter.toJson(writer, value_.elementType)

    writer.name("is_required")
    booleanAdapter.toJson(writer, value_.required)

    writer.name("variants")
    listOfServiceConstructorVariantAdapter.toJson(writer, value_.variants)

    writer.name("depends_on_element")
    nullableStringAdapter.toJson(writer, value_.dependsOnElement)

    writer.name("depends_on_variants")
    nullableListOfStringAdapter.toJson(writer, value_.dependsOnOption)

    writer.name("files")
    nullableListOfDocumentNtAdapter.toJson(writer, value_.files)

    writer.name("products")
    nullableListOfServiceProductNtAdapter.toJson(writer, value_.products)

    writer.name("default")
    nullableStringAdapter.toJson(writer, value_.default)

    writer.name("placeholder")
    nullableStringAdapter.toJson(writer, value_.placeholder)

    writer.name("defaults")
    nullableListOfStringAdapter.toJson(writer, value_.defaults)

    writer.name("timeSlots")
    nullableListOfDateAndTimeSlotAdapter.toJson(writer, value_.timeSlots)

    writer.name("order")
    intAdapter.toJson(writer, value_.order)

    writer.endObject()
  }
}
