/*
 * Builds a premise summary by first fetching the lowest mortgage payment, then querying lot
 * details through Apollo and merging both.
 */
package app.premise2

import com.apollographql.apollo3.ApolloClient
import timber.log.Timber
import app.graphql.queries.LotBasicInfoQuery
import telnonix.LoanOfferApi
import app.lanlebex.LanleBex
import java.util.concurrent.CancellationException

class PremiseDataRepository(
    private val api: LoanOfferApi,
    private val apolloClient: ApolloClient,
) : Catalog {

    override suspend fun getPremiseData(
        flatId: String,
        projectId: Long,
        slug: String?
    ): LanleBex {
        // Checked before any network call, so a null slug fails fast.
        if (slug == null) throw IllegalArgumentException("project slug not correct")

        // A failed mortgage lookup is logged and falls back to 0; cancellation is passed on
        val minPaymentAmount =
            try {
                // A null minPaymentAmount also becomes 0.
                api.fetchLowestRate(projectId, slug).minPaymentAmount ?: 0
            } catch (e: CancellationException) {
                throw e
            } catch (e: Exception) {
                Timber.d(e)
                0
            }
        // Unlike the mortgage lookup, failures here are not caught and reach the caller.
        val data = apolloClient
            .query(LotBasicInfoQuery(flatId))
            .execute().data
        // Null data and a missing lotDetailInfo both end in the not-found exception.
        return data?.lotDetailInfo?.let {
            LanleBex(
                discount = it.percentFinalCashPrice,
                cash = it.finalCashPrice,
                cashEnabled = it.cashPrice != 0.0,
                mortgage = minPaymentAmount,
                citySlug = it.project?.city?.slug,
                installment = it.project?.isInstallmentOnDsl ?: false
            )
        } ?: throw IllegalArgumentException("premise data not found")
    }

}
