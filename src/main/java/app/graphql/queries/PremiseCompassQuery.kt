package app.graphql.queries

import adapter.PremiseCompassAdapter
import app.graphql.adapter.ResultFieldAdapter

/**
 * Looks up one lot by id. The query declares $id as ID!, so id is always sent as a required value.
 */
data class PremiseCompassQuery(
    val id: String
) : K3.E_2 {
    override fun b(): K3.b_2<Data> {
        return K3.d_2.d(ResultFieldAdapter, false)

            }

    override fun a(writer: O3.g_2, customScalarAdapters: K3.o_2) {
        PremiseCompassAdapter.write(writer, customScalarAdapters, this)

            }

    override fun c(): String {
        return "29f9f0a4622afd1ceea5f739f1adc44a0bb36e9257c24a737061faca1e3ab73f"

            }

    override fun d(): String {
        return getQueryText()

            }

    override fun name(): String {
        return "PremiseCompass"

            }

    companion object {
        fun getQueryText(): String {
            // lotDetailInfo is aliased to result, the name Data exposes, so renaming the alias
            // means renaming Data.result as well.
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
        val sectionSet: List<SectionSet>?
    )

    data class Data(
        val result: Result?
    ) : K3.A_2.a_2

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

    /**
     * miniPlanCenter is a list of untyped values, so element types are left to whoever reads it.
     */
    data class SectionSet(
        val number: String,
        val miniPlanCenter: List<Any?>?
    )
}
