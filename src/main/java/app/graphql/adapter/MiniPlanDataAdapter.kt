/*
 * Reads and writes PremiseCompassQuery.Building, which has five required compass fields, three
 * optional mini-plan fields and an optional list of section objects parsed by
 * NumberMiniPlanCenterAdapter. fromJson fills one local per field while selectName keeps matching,
 * then checks the required ones with !! as it builds the result. toJson writes all nine keys in
 * RESPONSE_NAMES order, whatever order they were read in.
 */
package app.graphql.adapter

import com.apollographql.apollo3.api.*
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import app.graphql.queries.PremiseCompassQuery

object MiniPlanDataAdapter : Adapter<PremiseCompassQuery.Building> {
    /**
     * Each name's index is its branch number in fromJson, so reordering this list means
     * renumbering the when branches to match.
     */
    private val RESPONSE_NAMES = listOf("compassAzimuth", "compassStreetTop", "compassStreetRight", "compassStreetBottom", "compassStreetLeft", "miniPlan", "miniPlanWidth", "miniPlanHeight", "sectionSet")

    override fun fromJson(
        reader: JsonReader,
        customScalarAdapters: CustomScalarAdapters,
    ): PremiseCompassQuery.Building {
        var compassAzimuth: Int? = null
        var compassStreetTop: String? = null
        var compassStreetRight: String? = null
        var compassStreetBottom: String? = null
        var compassStreetLeft: String? = null
        var miniPlan: Any? = null
        var miniPlanWidth: Int? = null
        var miniPlanHeight: Int? = null
        var sectionSet: List<PremiseCompassQuery.SectionSet?>? = null
        while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                // Branches 0 to 4 use the non-null IntAdapter and StringAdapter, so these five
                // fields expect a value, not JSON null.
                0 -> compassAzimuth = IntAdapter.fromJson(reader, customScalarAdapters)
                1 -> compassStreetTop = StringAdapter.fromJson(reader, customScalarAdapters)
                2 -> compassStreetRight = StringAdapter.fromJson(reader, customScalarAdapters)
                3 -> compassStreetBottom = StringAdapter.fromJson(reader, customScalarAdapters)
                4 -> compassStreetLeft = StringAdapter.fromJson(reader, customScalarAdapters)
                5 -> miniPlan = NullableAnyAdapter.fromJson(reader, customScalarAdapters)
                6 -> miniPlanWidth = NullableIntAdapter.fromJson(reader, customScalarAdapters)
                7 -> miniPlanHeight = NullableIntAdapter.fromJson(reader, customScalarAdapters)
                // The adapters wrap from the inside out: obj() parses one object, the first
                // nullable() allows a null element, list() reads the array, and the outer
                // nullable() allows the whole field to be null. For example, [null, {...}] gives a
                // two-item list whose first item is null.
                8 -> sectionSet = NumberMiniPlanCenterAdapter.obj().nullable().list().nullable().fromJson(reader, customScalarAdapters)
                else -> break
            }
        }
        // If any of the five compass keys was absent, its local is still null and the matching !!
        // throws NullPointerException here, after the whole object has been read.
        return PremiseCompassQuery.Building(
            compassAzimuth = compassAzimuth!!,
            compassStreetTop = compassStreetTop!!,
            compassStreetRight = compassStreetRight!!,
            compassStreetBottom = compassStreetBottom!!,
            compassStreetLeft = compassStreetLeft!!,
            miniPlan = miniPlan,
            miniPlanWidth = miniPlanWidth,
            miniPlanHeight = miniPlanHeight,
            sectionSet = sectionSet
        )
    }

    override fun toJson(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        value: PremiseCompassQuery.Building,
    ) {
        // Only names and values are written here. Opening and closing the object is left to the
        // caller or to an obj() wrapper.
        writer.name("compassAzimuth")
        IntAdapter.toJson(writer, customScalarAdapters, value.compassAzimuth)
        writer.name("compassStreetTop")
        StringAdapter.toJson(writer, customScalarAdapters, value.compassStreetTop)
        writer.name("compassStreetRight")
        StringAdapter.toJson(writer, customScalarAdapters, value.compassStreetRight)
        writer.name("compassStreetBottom")
        StringAdapter.toJson(writer, customScalarAdapters, value.compassStreetBottom)
        writer.name("compassStreetLeft")
        StringAdapter.toJson(writer, customScalarAdapters, value.compassStreetLeft)
        writer.name("miniPlan")
        NullableAnyAdapter.toJson(writer, customScalarAdapters, value.miniPlan)
        writer.name("miniPlanWidth")
        NullableIntAdapter.toJson(writer, customScalarAdapters, value.miniPlanWidth)
        writer.name("miniPlanHeight")
        NullableIntAdapter.toJson(writer, customScalarAdapters, value.miniPlanHeight)
        writer.name("sectionSet")
        NumberMiniPlanCenterAdapter.obj().nullable().list().nullable().toJson(writer, customScalarAdapters, value.sectionSet)
    }
}
