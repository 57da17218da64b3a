/*
 * Converts ServiceConstructorNt to and from JSON for Moshi. The constructor asks Moshi once for a
 * delegate adapter for each field type, and fromJson and toJson reuse those delegates. fromJson
 * matches each key to an index in a fixed options table and stores each value in a local nullable
 * variable. It builds the object only after the closing brace, so it checks the required fields
 * together at the end. toJson writes the same twelve keys in the same order.
 */
package com.beldevia.data.model.network.service

import com.squareup.moshi.internal.Util
import com.beldevia.data.model.network.ImageNt
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

public class ServiceConstructorNtJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<ServiceConstructorNt>() {
  /**
   * The position of each name here is the index that selectName returns, so this list must stay in
   * step with the branches in fromJson. Reordering one without the other would put values into the
   * wrong fields.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("id", "name", "description",
      "image_detail", "elements", "is_auto_invoice", "button_title", "is_rated",
      "ticket_department", "ticket_kind", "ticket_type", "max_total_time")

  /**
   * Shared by id and name. The last argument only labels the field in error messages.
   */
  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "id")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "description")

  private val nullableImageNtAdapter: JsonAdapter<ImageNt?> = moshi.adapter(ImageNt::class.java,
      emptySet(), "detailImage")

  private val listOfServiceConstructorElementNtAdapter:
      JsonAdapter<List<ServiceConstructorElementNt>> =
      moshi.adapter(Types.newParameterizedType(List::class.java,
      ServiceConstructorElementNt::class.java), emptySet(), "elements")

  /**
   * Built from the primitive boolean type and reused for both isAutoInvoice and isRated.
   * maxTotalTime below uses the boxed Int type, which matches its nullable field.
   */
  private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.javaPrimitiveType,
      emptySet(), "isAutoInvoice")

  private val nullableTicketTypeNtAdapter: JsonAdapter<TicketTypeNt?> =
      moshi.adapter(TicketTypeNt::class.java, emptySet(), "ticketType")

  private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType,
      emptySet(), "maxTotalTime")

  /**
   * The capacity 42 is the exact length of the result: 21 characters for the prefix, 20 for the
   * class name and one for the closing parenthesis.
   */
  override fun toString(): String = buildString(42) {
      append("GeneratedJsonAdapter(").append("ServiceConstructorNt").append(')') }

  override fun fromJson(reader: JsonReader): ServiceConstructorNt {
    // Every field starts as null, so after the loop an absent key can be told apart from a present
    // one. If a key appears twice, its last value wins.
    var id: String? = null
    var name: String? = null
    var description: String? = null
    var detailImage: ImageNt? = null
    var elements: List<ServiceConstructorElementNt>? = null
    var isAutoInvoice: Boolean? = null
    var buttonTitle: String? = null
    var isRated: Boolean? = null
    var ticketDepartment: String? = null
    var ticketKind: String? = null
    var ticketType: TicketTypeNt? = null
    var maxTotalTime: Int? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // A JSON null for id, name, elements or either flag throws at once as an unexpected null,
        // naming both the Kotlin and the JSON name. Nullable fields just keep the null.
        0 -> id = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id",
            reader)
        1 -> name = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("name",
            "name", reader)
        2 -> description = nullableStringAdapter.fromJson(reader)
        3 -> detailImage = nullableImageNtAdapter.fromJson(reader)
        4 -> elements = listOfServiceConstructorElementNtAdapter.fromJson(reader) ?:
            throw Util.unexpectedNull("elements", "elements", reader)
        5 -> isAutoInvoice = booleanAdapter.fromJson(reader) ?: throw
            Util.unexpectedNull("isAutoInvoice", "is_auto_invoice", reader)
        6 -> buttonTitle = nullableStringAdapter.fromJson(reader)
        7 -> isRated = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("isRated",
            "is_rated", reader)
        8 -> ticketDepartment = nullableStringAdapter.fromJson(reader)
        9 -> ticketKind = nullableStringAdapter.fromJson(reader)
        10 -> ticketType = nullableTicketTypeNtAdapter.fromJson(reader)
        11 -> maxTotalTime = nullableIntAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // A required key that never appeared throws a missing-property error here, and absent optional
    // keys become null. For example,
    // {"id":"a","name":"b","elements":[],"is_auto_invoice":true,"is_rated":false} gives a null
    // description and a null maxTotalTime.
    return ServiceConstructorNt(
        id = id ?: throw Util.missingProperty("id", "id", reader),
        name = name ?: throw Util.missingProperty("name", "name", reader),
        description = description,
        detailImage = detailImage,
        elements = elements ?: throw Util.missingProperty("elements", "elements", reader),
        isAutoInvoice = isAutoInvoice ?: throw Util.missingProperty("isAutoInvoice",
            "is_auto_invoice", reader),
        buttonTitle = buttonTitle,
        isRated = isRated ?: throw Util.missingProperty("isRated", "is_rated", reader),
        ticketDepartment = ticketDepartment,
        ticketKind = ticketKind,
        ticketType = ticketType,
        maxTotalTime = maxTotalTime,
    )
  }

  /**
   * Writes every key each time and passes nulls for empty optional fields to their nullable
   * delegates. Whether those null pairs appear in the output depends on the writer's
   * serializeNulls setting.
   */
  override fun toJson(writer: JsonWriter, value: ServiceConstructorNt?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("id")
    stringAdapter.toJson(writer, value.id)
    writer.name("name")
    stringAdapter.toJson(writer, value.name)
    writer.name("description")
    nullableStringAdapter.toJson(writer, value.description)
    writer.name("image_detail")
    nullableImageNtAdapter.toJson(writer, value.detailImage)
    writer.name("elements")
    listOfServiceConstructorElementNtAdapter.toJson(writer, value.elements)
    writer.name("is_auto_invoice")
    booleanAdapter.toJson(writer, value.isAutoInvoice)
    writer.name("button_title")
    nullableStringAdapter.toJson(writer, value.buttonTitle)
    writer.name("is_rated")
    booleanAdapter.toJson(writer, value.isRated)
    writer.name("ticket_department")
    nullableStringAdapter.toJson(writer, value.ticketDepartment)
    writer.name("ticket_kind")
    nullableStringAdapter.toJson(writer, value.ticketKind)
    writer.name("ticket_type")
    nullableTicketTypeNtAdapter.toJson(writer, value.ticketType)
    writer.name("max_total_time")
    nullableIntAdapter.toJson(writer, value.maxTotalTime)
    writer.endObject()
  }
}
