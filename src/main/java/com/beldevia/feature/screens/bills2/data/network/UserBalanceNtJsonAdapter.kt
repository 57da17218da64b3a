/*
 * Converts between the balance JSON object and UserBalanceNt. The decimal goes to a BigDecimal
 * adapter and the account list to a list adapter, both fetched once from Moshi at construction.
 * fromJson collects both values before building the object, so a missing or null key fails with
 * its JSON name and the reader's path. toJson writes total_debt before accounts.
 */
package com.beldevia.feature.screens.bills2.data.network

import com.squareup.moshi.internal.Util
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import java.math.BigDecimal

public class UserBalanceNtJsonAdapter(moshi: Moshi) : JsonAdapter<UserBalanceNt>() {
  private val options: JsonReader.Options = JsonReader.Options.of("total_debt", "accounts")

  private val bigDecimalAdapter: JsonAdapter<BigDecimal> = moshi.adapter(BigDecimal::class.java,
      emptySet(), "totalDebt")

  private val listOfAccountBalanceNtAdapter: JsonAdapter<List<AccountBalanceNt>> =
      moshi.adapter(Types.newParameterizedType(List::class.java, AccountBalanceNt::class.java), emptySet(), "accounts")

  /**
   * 35 is the exact length: 21 prefix characters, 13 for the type name and one parenthesis.
   */
  public override fun toString(): String = buildString(35) {
      append("GeneratedJsonAdapter(").append("UserBalanceNt").append(')') }

  public override fun fromJson(reader: JsonReader): UserBalanceNt {
    var totalDebt: BigDecimal? = null
    var accounts: List<AccountBalanceNt>? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        -1 -> {
          reader.skipName()
          reader.skipValue()
        }
        // Both keys are required and non-null, so a JSON null here throws rather than falling
        // through to the missing-key check below.
        0 -> totalDebt = bigDecimalAdapter.fromJson(reader) ?: throw Util.unexpectedNull("totalDebt",
            "total_debt", reader)
        1 -> accounts = listOfAccountBalanceNtAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
            "accounts", "accounts", reader)
      }
    }
    reader.endObject()
    // An empty accounts array is accepted; only an absent key fails here.
    return UserBalanceNt(
        totalDebt = totalDebt ?: throw Util.missingProperty("totalDebt", "total_debt", reader),
        accounts = accounts ?: throw Util.missingProperty("accounts", "accounts", reader)
    )
  }

  public override fun toJson(writer: JsonWriter, value_: UserBalanceNt?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("total_debt")
    bigDecimalAdapter.toJson(writer, value_.totalDebt)
    writer.name("accounts")
    listOfAccountBalanceNtAdapter.toJson(writer, value_.accounts)
    writer.endObject()
  }
}
