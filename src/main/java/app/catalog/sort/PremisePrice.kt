/*
 * Derives discount and sale status from the stored prices and flag.
 */
package app.catalog.sort

data class PremisePrice(
    val base: Long?,
    val afterDiscount: Long?,
    val replacedPrice: String?,
    private val sold: Boolean,
) {

    /**
     * Null if either price is missing; for example, base 100 and afterDiscount 80 give 20.
     */
    val discountAmount: Long?
        get() = afterDiscount?.let { discountedPrice ->
            base?.minus(discountedPrice)
        }

    val isSold: Boolean get() = sold

    val isDiscounted: Boolean get() = replacedPrice != null || sold
}
