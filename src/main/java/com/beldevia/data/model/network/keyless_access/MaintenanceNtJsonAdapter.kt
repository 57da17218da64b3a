/*
 * Converts MaintenanceNt to and from a JSON object with three required nested objects, each read
 * and written by its own adapter taken from the Moshi instance at construction. fromJson accepts
 * the keys in any order and skips unknown ones, then fails if any of the three is absent or null.
 * toJson writes companyContact, period and supportContact in that order.
 */
package com.beldevia.data.model.network.keyless_access

import com.squareup.moshi.internal.Util
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

public class MaintenanceNtJsonAdapter(moshi: Moshi) : JsonAdapter<MaintenanceNt>() {
  /**
   * Position gives the branch number: companyContact is 0, period is 1 and supportContact is 2.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("companyContact", "period",
      "supportContact")

  private val companyContactNtAdapter: JsonAdapter<CompanyContactNt> =
      moshi.adapter(CompanyContactNt::class.java, emptySet(), "companyContact")

  private val periodNtAdapter: JsonAdapter<PeriodNt> = moshi.adapter(PeriodNt::class.java, emptySet(),
      "period")

  private val supportContactNtAdapter: JsonAdapter<SupportContactNt> =
      moshi.adapter(SupportContactNt::class.java, emptySet(), "supportContact")

  /**
   * 35 is 21 characters of prefix, plus 13 for "MaintenanceNt", plus 1 for the closing
   * parenthesis.
   */
  override fun toString(): String = StringBuilder(35).append("GeneratedJsonAdapter(").append("MaintenanceNt").append(')').toString()

  public override fun fromJson(reader: JsonReader): MaintenanceNt {
    reader.beginObject()
    var companyContact: CompanyContactNt? = null
    var period: PeriodNt? = null
    var supportContact: SupportContactNt? = null
    // Each pass consumes exactly one name and its value, and the loop stops at the closing brace.
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          // A present but null companyContact fails here with unexpectedNull, which is distinct
          // from the missingProperty raised after the loop when the key is absent.
          companyContact = companyContactNtAdapter.fromJson(reader) ?: throw
              Util.unexpectedNull("companyContact", "companyContact", reader)
        }
        1 -> {
          period = periodNtAdapter.fromJson(reader) ?: throw Util.unexpectedNull("period", "period",
              reader)
        }
        2 -> {
          supportContact = supportContactNtAdapter.fromJson(reader) ?: throw
              Util.unexpectedNull("supportContact", "supportContact", reader)
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // Skipping the whole value stops nested objects under unknown keys from being read as
          // further names.
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Besides reporting absent keys, these checks let Kotlin smart-cast the locals to non-null for
    // the constructor call.
    if (companyContact == null) {
      throw Util.missingProperty("companyContact", "companyContact", reader)
    }
    if (period == null) {
      throw Util.missingProperty("period", "period", reader)
    }
    if (supportContact == null) {
      throw Util.missingProperty("supportContact", "supportContact", reader)
    }
    return MaintenanceNt(
        companyContact = companyContact,
        period = period,
        supportContact = supportContact
    )
  }

  public override fun toJson(writer: JsonWriter, value_: MaintenanceNt?) {
    // Throwing before beginObject means a null value leaves nothing partly written.
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("companyContact")
    companyContactNtAdapter.toJson(writer, value_.companyContact)
    writer.name("period")
    periodNtAdapter.toJson(writer, value_.period)
    writer.name("supportContact")
    supportContactNtAdapter.toJson(writer, value_.supportContact)
    writer.endObject()
  }
}
