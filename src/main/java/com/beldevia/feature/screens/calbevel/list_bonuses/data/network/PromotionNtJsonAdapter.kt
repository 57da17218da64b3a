/*
 * Converts between JSON objects and PromotionNt values with Moshi. It reads id, company, name,
 * tags and date_finish into locals in any key order, then builds the PromotionNt after the object
 * ends. All fields except date_finish are required. A JSON null for a required field fails on the
 * spot, and a missing key fails at construction. toJson writes the same five keys back in a fixed
 * order through the same child adapters.
 */
package com.beldevia.feature.screens.calbevel.list_bonuses.data.network

import com.beldevia.data.model.converters.LongDate
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.util.Date

class PromotionNtJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<PromotionNt>() {
    /**
     * Branch indices in fromJson follow this list, so 4 means date_finish. Reordering it remaps
     * every branch.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of(
            "id",
            "company",
            "name",
            "tags",
            "date_finish",
        )

    /**
     * Used for both id and name.
     */
    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter(
            String::class.java,
            emptySet(),
            "id",
        )

    private val partnerBonusCompanyNtAdapter: JsonAdapter<PartnerBonusCompanyNt> =
        moshi.adapter(
            PartnerBonusCompanyNt::class.java,
            emptySet(),
            "company",
        )

    /**
     * Elements here are TagNt, looked up through a parameterized List type.
     */
    private val listOfTagNtAdapter: JsonAdapter<List<TagNt>> =
        moshi.adapter(
            Types.newParameterizedType(
                List::class.java,
                TagNt::class.java,
            ),
            emptySet(),
            "tags",
        )

    /**
     * The qualifier instance routes date_finish through the Date adapter registered for
     * LongDate.
     */
    private val nullableDateAtLongDateAdapter: JsonAdapter<Date?> =
        moshi.adapter(
            Date::class.java,
            setOf(LongDate()),
            "dateFinish",
        )

    override fun fromJson(reader: JsonReader): PromotionNt {
        var id: String? = null
        var company: PartnerBonusCompanyNt? = null
        var name: String? = null
        var tags: List<TagNt>? = null
        var dateFinish: Date? = null

        reader.beginObject()
        // Keys may come in any order. A repeated key keeps its last value, since branches only
        // assign.
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // An explicit null for a required field throws at once, naming the property and
                // the JSON key.
                0 -> {
                    id =
                        stringAdapter.fromJson(reader)
                            ?: throw Util.unexpectedNull(
                                "id",
                                "id",
                                reader,
                            )
                }

                1 -> {
                    company =
                        partnerBonusCompanyNtAdapter.fromJson(reader)
                            ?: throw Util.unexpectedNull(
                                "company",
                                "company",
                                reader,
                            )
                }

                2 -> {
                    name =
                        stringAdapter.fromJson(reader)
                            ?: throw Util.unexpectedNull(
                                "name",
                                "name",
                                reader,
                            )
                }

                3 -> {
                    tags =
                        listOfTagNtAdapter.fromJson(reader)
                            ?: throw Util.unexpectedNull(
                                "tags",
                                "tags",
                                reader,
                            )
                }

                4 -> {
                    // The only optional field: a null or absent date_finish leaves dateFinish
                    // null.
                    dateFinish = nullableDateAtLongDateAdapter.fromJson(reader)
                }

                -1 -> {
                    // Unknown keys are skipped along with their full value. For example, an object
                    // that also carries promo_code and description still reads as a PromotionNt,
                    // with those two keys ignored.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()

        // Missing required keys are checked in the order id, company, name, tags, so the first
        // absent one in that order is the one reported.
        return PromotionNt(
            id =
                id ?: throw Util.missingProperty(
                    "id",
                    "id",
                    reader,
                ),
            company =
                company ?: throw Util.missingProperty(
                    "company",
                    "company",
                    reader,
                ),
            name =
                name ?: throw Util.missingProperty(
                    "name",
                    "name",
                    reader,
                ),
            tags =
                tags ?: throw Util.missingProperty(
                    "tags",
                    "tags",
                    reader,
                ),
            dateFinish = dateFinish,
        )
    }

    override fun toJson(
        writer: JsonWriter,
        value_: PromotionNt?,
    ) {
        // A null PromotionNt cannot be written as JSON null here, only through the nullSafe()
        // wrapper.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("id")
        stringAdapter.toJson(
            writer,
            value_.id,
        )
        writer.name("company")
        partnerBonusCompanyNtAdapter.toJson(
            writer,
            value_.company,
        )
        writer.name("name")
        stringAdapter.toJson(
            writer,
            value_.name,
        )
        writer.name("tags")
        listOfTagNtAdapter.toJson(
            writer,
            value_.tags,
        )
        writer.name("date_finish")
        nullableDateAtLongDateAdapter.toJson(
            writer,
            value_.dateFinish,
        )
        writer.endObject()
    }

    /**
     * The capacity of 33 is 21 for "GeneratedJsonAdapter(", plus 11 for "PromotionNt", plus 1 for
     * ")".
     */
    override fun toString(): String = buildString(33) {
        append("GeneratedJsonAdapter(")
        append("PromotionNt")
        append(')')
    }
}
