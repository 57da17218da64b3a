/*
 * Describes one GraphQL read for the Apollo runtime. Given a lot id, it fetches a building's
 * compass azimuth and street labels, its mini plan with size and section centers, the section's
 * hover value and the mini plan point angles. serializeVariables writes the id variable, and
 * adapter() supplies the parser that turns the response into the nested data classes below. Those
 * classes mirror the selection set field by field, so the query text, the classes and the adapters
 * must change together.
 */
package app.graphql.queries

import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.ObjectType
import com.apollographql.apollo3.api.*
import com.apollographql.apollo3.api.json.JsonWriter
import app.graphql.adapter.PremiseCompassAdapter
import app.graphql.adapter.ResultFieldAdapter

data class PremiseCompassQuery(
    val id: String
) : Query<PremiseCompassQuery.Data> {
    override fun adapter(): Adapter<Data> {
        return ResultFieldAdapter.obj()

            }

    override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters) {
        PremiseCompassAdapter.write(writer, customScalarAdapters, this)

            }

    override fun id(): String {
        // A fixed string returned as the operation id; it is not derived from the query text at
        // runtime, so editing getQueryText leaves it unchanged.
        return "29f9f0a4622afd1ceea5f739f1adc44a0bb36e9257c24a737061faca1e3ab73f"

            }

    override fun document(): String {
        return getQueryText()

            }

    override fun rootField(): CompiledField = CompiledField.Builder("data", ObjectType.Builder("Query").build()).build()

    override fun name(): String {
        return "PremiseCompass"

            }

    companion object {
        fun getQueryText(): String {
            // The alias result makes the lotDetailInfo payload arrive under Data.result, and $id
            // is declared ID!, which matches the non-null id property.
            return "query PremiseCompass(\$id: ID!) { result: lotDetailInfo(id: \$id) { building { compassAzimuth compassStreetTop compassStreetRight compassStreetBottom compassStreetLeft miniPlan miniPlanWidth miniPlanHeight sectionSet { number miniPlanCenter } } section { miniPlanHover } miniPlanPoint { miniplanpointangleSet { id angle } ppoi } } }"

            }

    }

    data class Building(
        val compassAzimuth: Int,
        val compassStreetTop: String,
        val compassStreetRight: String,
        val compassStreetBottom: String,
        val compassStreetLeft: String,
        val miniPlan: Any?,
        val miniPlanWidth: Int?,
        val miniPlanHeight: Int?,
        val sectionSet: List<SectionSet?>?
    )

    data class Data(
        val result: Result?
    ) : Query.Data

    data class MiniPlanPoint(
        val miniplanpointangleSet: List<MiniplanpointangleSet>,
        val ppoi: String?
    )

    data class MiniplanpointangleSet(
        val id: String,
        val angle: Int
    )

    data class Result(
        val building: Building?,
        val section: Section?,
        val miniPlanPoint: MiniPlanPoint?
    )

    data class Section(
        val miniPlanHover: String?
    )

    data class SectionSet(
        val number: String,
        val miniPlanCenter: List<Double?>?
    )
}
