package app.premise2

import app.lanlebex.LanleBex

/**
 * The payment terms of one premise: cash price and discount, the lowest mortgage payment for its
 * cost in its project, and whether instalments are offered (PremiseDataRepository).
 */
interface Catalog {
    suspend fun getPremiseData(flatId: String, projectId: Long, slug: String?): LanleBex
}
