/*
 * Converts DiscountDetailsNt to and from JSON, handing each property to a child adapter fetched
 * once from Moshi in the constructor. toJson writes all eleven keys in a fixed order. fromJson
 * reads keys in any order into nullable locals, matches them through the options table, and builds
 * the object after the closing brace. Every property except shop_location and promotions is
 * required.
 */
package com.beldevia.data.model.network.service

import com.squareup.moshi.internal.Util

import com.beldevia.data.model.network.ImageNt
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

public class DiscountDetailsNtJsonAdapter(moshi: Moshi) : JsonAdapter<DiscountDetailsNt>() {
  /**
   * Key order here fixes the indices that selectName returns, so index 0 is id and 10 is
   * is_favorite; inserting or reordering a key means renumbering every branch in fromJson.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("id", "name", "discount_amount",
      "card_color", "company", "discount_value", "description", "current_promotions", "shop_location",
      "promotions", "is_favorite")

  /**
   * One String adapter serves all seven String properties; the last argument only names a property
   * for Moshi's error messages, so passing id does not limit where the adapter is used.
   */
  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "id")

  private val discountCompanyNtAdapter: JsonAdapter<DiscountCompanyNt> =
      moshi.adapter(DiscountCompanyNt::class.java, emptySet(), "company")

  private val discountValueNtAdapter: JsonAdapter<DiscountValueNt> =
      moshi.adapter(DiscountValueNt::class.java, emptySet(), "discountValue")

  private val nullableImageNtAdapter: JsonAdapter<ImageNt?> =
      moshi.adapter(ImageNt::class.java, emptySet(), "shopLocation")

  private val nullableListOfBonusActionNtAdapter: JsonAdapter<List<BonusActionNt>?> =
      moshi.adapter(Types.newParameterizedType(List::class.java, BonusActionNt::class.java),
      emptySet(), "promotions")

  private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.java,
      emptySet(), "isFavorite")

  /**
   * Capacity 39 is the exact length of the result: 21 characters for the prefix, 17 for the class
   * name and 1 for the closing parenthesis.
   */
  override fun toString(): String = buildString(39) {
      append("GeneratedJsonAdapter(").append("DiscountDetailsNt").append(')') }

  override fun toJson(writer: JsonWriter, value_: DiscountDetailsNt?) {
    // A null value is rejected directly; a caller that needs to write null must wrap the adapter
    // with nullSafe(), as the message says.
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("id")
    stringAdapter.toJson(writer, value_.id)
    writer.name("name")
    stringAdapter.toJson(writer, value_.name)
    writer.name("discount_amount")
    stringAdapter.toJson(writer, value_.discountAmount)
    writer.name("card_color")
    stringAdapter.toJson(writer, value_.cardColor)
    writer.name("company")
    discountCompanyNtAdapter.toJson(writer, value_.company)
    writer.name("discount_value")
    discountValueNtAdapter.toJson(writer, value_.discountValue)
    writer.name("description")
    stringAdapter.toJson(writer, value_.description)
    writer.name("current_promotions")
    stringAdapter.toJson(writer, value_.currentPromotions)
    writer.name("shop_location")
    nullableImageNtAdapter.toJson(writer, value_.shopLocation)
    writer.name("promotions")
    nullableListOfBonusActionNtAdapter.toJson(writer, value_.promotions)
    writer.name("is_favorite")
    booleanAdapter.toJson(writer, value_.isFavorite)
    writer.endObject()
  }

  @Suppress("DEPRECATION")
  override fun fromJson(reader: JsonReader): DiscountDetailsNt {
    var id: String? = null
    var name: String? = null
    var discountAmount: String? = null
    var cardColor: String? = null
    var company: DiscountCompanyNt? = null
    var discountValue: DiscountValueNt? = null
    var description: String? = null
    var currentPromotions: String? = null
    var shopLocation: ImageNt? = null
    var promotions: List<BonusActionNt>? = null
    var isFavorite: Boolean? = null

    reader.beginObject()
    while (reader.hasNext()) {
      // Keys may arrive in any order, and a key repeated in the input overwrites its earlier
      // value, so the last occurrence wins.
      when (reader.selectName(options)) {
        // If the delegate yields null for a required key, as with {"id": null}, parsing stops with
        // an error that names both the Kotlin and the JSON name.
        0 -> id = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id", reader)
        1 -> name = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("name", "name", reader)
        2 -> discountAmount = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("discountAmount", "discount_amount",
            reader)
        3 -> cardColor = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("cardColor", "card_color", reader)
        4 -> company = discountCompanyNtAdapter.fromJson(reader) ?: throw Util.unexpectedNull("company", "company", reader)
        5 -> discountValue = discountValueNtAdapter.fromJson(reader) ?: throw Util.unexpectedNull("discountValue",
            "discount_value", reader)
        6 -> description = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("description", "description",
            reader)
        7 -> currentPromotions = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("currentPromotions",
            "current_promotions", reader)
        // Optional keys accept null without error, so an explicit null and a missing key give the
        // same result.
        8 -> shopLocation = nullableImageNtAdapter.fromJson(reader)
        9 -> promotions = nullableListOfBonusActionNtAdapter.fromJson(reader)
        10 -> isFavorite = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("isFavorite", "is_favorite", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // Skipping the value as well leaves the reader on the next name, so keys the server adds
          // are ignored instead of failing the parse.
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // A required local that is still null here means its key never appeared; for example, a body
    // without is_favorite throws missingProperty for isFavorite, while shopLocation and promotions
    // simply stay null.
    return DiscountDetailsNt(
        id = id ?: throw Util.missingProperty("id", "id", reader),
        name = name ?: throw Util.missingProperty("name", "name", reader),
        discountAmount = discountAmount ?: throw Util.missingProperty("discountAmount", "discount_amount", reader),
        cardColor = cardColor ?: throw Util.missingProperty("cardColor", "card_color", reader),
        company = company ?: throw Util.missingProperty("company", "company", reader),
        discountValue = discountValue ?: throw Util.missingProperty("discountValue", "discount_value", reader),
        description = description ?: throw Util.missingProperty("description", "description", reader),
        currentPromotions = currentPromotions ?: throw Util.missingProperty("currentPromotions", "current_promotions",
            reader),
        shopLocation = shopLocation,
        promotions = promotions,
        isFavorite = isFavorite ?: throw Util.missingProperty("isFavorite", "is_favorite", reader)
    )
  }
}
