/*
 * Converts OwnerAccountNt to and from JSON through Moshi's streaming reader and writer, delegating
 * each property to an adapter fetched from the Moshi instance at construction. fromJson matches
 * keys against a fixed options table and buffers values in local nullables. It builds the object
 * only after the JSON object closes, so required keys are checked last. toJson emits all eleven
 * keys in one fixed order, whatever the input held.
 */
package com.beldevia.data.model.network.property

import com.squareup.moshi.internal.Util.missingProperty
import com.squareup.moshi.internal.Util.unexpectedNull
import com.beldevia.data.model.network.user.UserRoleResponse
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class OwnerAccountNtJsonAdapter(
    moshi: Moshi
) : JsonAdapter<OwnerAccountNt>() {
    /**
     * Key positions here are the numbers the when branches in fromJson test, so adding, removing
     * or reordering a key means renumbering those branches.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("id", "number", "is_active",
            "balance", "date_last_payment", "debt_periods_count", "premise", "company", "alt_company",
            "role", "status")

    /**
     * One non-null String adapter serves id, number and premise; a JSON null for any of them is
     * turned into an exception by fromJson.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter<String>(String::class.java,
            emptySet(), "id")

    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter<Boolean>(Boolean::class.java,
            emptySet(), "isActive")

    private val floatAdapter: JsonAdapter<Float> = moshi.adapter<Float>(Float::class.java,
            emptySet(), "balance")

    /**
     * Boxed Long type so the adapter can yield null; date_last_payment is the only numeric field
     * allowed to be null.
     */
    private val nullableLongAdapter: JsonAdapter<Long?> =
            moshi.adapter<Long?>(Long::class.javaObjectType, emptySet(), "lastPaymentDate")

    private val intAdapter: JsonAdapter<Int> = moshi.adapter<Int>(Int::class.java, emptySet(),
            "debtPeriodsCount")

    private val companyNtAdapter: JsonAdapter<CompanyNt> =
            moshi.adapter<CompanyNt>(CompanyNt::class.java, emptySet(), "company")

    /**
     * Same CompanyNt type as companyNtAdapter but typed nullable, so alt_company may be null while
     * company may not.
     */
    private val nullableCompanyNtAdapter: JsonAdapter<CompanyNt?> =
            moshi.adapter<CompanyNt?>(CompanyNt::class.java, emptySet(), "altCompany")

    private val nullableUserRoleResponseAdapter: JsonAdapter<UserRoleResponse?> =
            moshi.adapter<UserRoleResponse?>(UserRoleResponse::class.java, emptySet(), "role")

    private val nullableAccountStateNtAdapter: JsonAdapter<AccountStateNt?> =
            moshi.adapter<AccountStateNt?>(AccountStateNt::class.java, emptySet(), "status")

    /**
     * Capacity 36 equals the label length: 21 characters of prefix, 14 of the class name and the
     * closing parenthesis.
     */
    public override fun toString(): String = buildString(36) { append("GeneratedJsonAdapter(").append("OwnerAccountNt").append(')') }

    public override fun fromJson(reader: JsonReader): OwnerAccountNt {
        var _reader: JsonReader = reader
        _reader.beginObject()
        var id: String? = null
        var number: String? = null
        var isActive: Boolean? = null
        var balance: Float? = null
        var lastPaymentDate: Long? = null
        var debtPeriodsCount: Int? = null
        var premise: String? = null
        var company: CompanyNt? = null
        var altCompany: CompanyNt? = null
        var role: UserRoleResponse? = null
        var status: AccountStateNt? = null
        // Duplicate keys overwrite the earlier value, so the last occurrence wins.
        while (_reader.hasNext()) {
            when (_reader.selectName(options)) {
                // An explicit null on a required key fails at once with JsonDataException naming
                // both property and wire key, e.g. {"id": null}.
                0 -> id = stringAdapter.fromJson(_reader) ?: throw unexpectedNull("id", "id",
                        _reader)

                1 -> number = stringAdapter.fromJson(_reader) ?: throw unexpectedNull("number",
                        "number", _reader)

                2 -> isActive = booleanAdapter.fromJson(_reader) ?: throw unexpectedNull("isActive",
                        "is_active", _reader)

                3 -> balance = floatAdapter.fromJson(_reader) ?: throw unexpectedNull("balance",
                        "balance", _reader)

                // Absent and explicit null both leave lastPaymentDate null, so the model cannot
                // tell them apart.
                4 -> lastPaymentDate = nullableLongAdapter.fromJson(_reader)

                5 -> debtPeriodsCount = intAdapter.fromJson(_reader) ?: throw
                        unexpectedNull("debtPeriodsCount", "debt_periods_count", _reader)

                6 -> premise = stringAdapter.fromJson(_reader) ?: throw unexpectedNull("premise",
                        "premise", _reader)

                7 -> company = companyNtAdapter.fromJson(_reader) ?: throw unexpectedNull("company",
                        "company", _reader)

                8 -> altCompany = nullableCompanyNtAdapter.fromJson(_reader)

                9 -> role = nullableUserRoleResponseAdapter.fromJson(_reader)

                10 -> status = nullableAccountStateNtAdapter.fromJson(_reader)

                -1 -> {
                    // Unknown name, skip it.
                    _reader.skipName()
                    // selectName does not consume an unmatched name, so both the name and its
                    // value are skipped to leave the reader on the next key; an extra
                    // "owner":{...} is dropped whole.
                    _reader.skipValue()
                }
            }
        }
        _reader.endObject()
        // Required keys never seen in the loop fail here with missingProperty, so a body lacking
        // premise throws only after the whole object has been read.
        return OwnerAccountNt(
            id = id ?: throw missingProperty("id", "id", _reader),
            number = number ?: throw missingProperty("number", "number", _reader),
            isActive = isActive ?: throw missingProperty("isActive", "is_active", _reader),
            balance = balance ?: throw missingProperty("balance", "balance", _reader),
            lastPaymentDate = lastPaymentDate,
            debtPeriodsCount = debtPeriodsCount ?: throw missingProperty("debtPeriodsCount",
                    "debt_periods_count", _reader),
            premise = premise ?: throw missingProperty("premise", "premise", _reader),
            company = company ?: throw missingProperty("company", "company", _reader),
            altCompany = altCompany,
            role = role,
            status = status,
        )
    }

    public override fun toJson(writer: JsonWriter, value_: OwnerAccountNt?) {
        if (value_ == null) {
            // Callers with a possibly null OwnerAccountNt must wrap this adapter with nullSafe();
            // this method writes only whole objects.
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        var _writer: JsonWriter = writer
        _writer.beginObject()
        _writer.name("id")
        stringAdapter.toJson(_writer, value_.id)
        _writer.name("number")
        stringAdapter.toJson(_writer, value_.number)
        _writer.name("is_active")
        booleanAdapter.toJson(_writer, value_.isActive)
        _writer.name("balance")
        floatAdapter.toJson(_writer, value_.balance)
        _writer.name("date_last_payment")
        // A null lastPaymentDate is written as JSON null after its name; whether the key survives
        // depends on the writer's serializeNulls setting.
        nullableLongAdapter.toJson(_writer, value_.lastPaymentDate)
        _writer.name("debt_periods_count")
        intAdapter.toJson(_writer, value_.debtPeriodsCount)
        _writer.name("premise")
        stringAdapter.toJson(_writer, value_.premise)
        _writer.name("company")
        companyNtAdapter.toJson(_writer, value_.company)
        _writer.name("alt_company")
        nullableCompanyNtAdapter.toJson(_writer, value_.altCompany)
        _writer.name("role")
        nullableUserRoleResponseAdapter.toJson(_writer, value_.role)
        _writer.name("status")
        nullableAccountStateNtAdapter.toJson(_writer, value_.status)
        _writer.endObject()
    }
}
